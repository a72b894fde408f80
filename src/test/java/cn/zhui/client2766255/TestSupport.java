package cn.zhui.client2766255;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.Server;

/** What the tests share: the server stand-in and waiting for the app's background work. */
public final class TestSupport {
	private TestSupport() {
	}

	public static Server server() throws Exception {
		return Server.start();
	}

	/** Runs the main looper until the condition holds, for up to 10 s of background work. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		// 200 checks with 50 ms sleeps make the 10 s. The looper is idled before every check so
		// posted results land, and the first check comes before any sleep.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/** The first view of the type under root, depth first. */
	public static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		// null when nothing under root is of the type.
		return null;
	}

	/** The first text view under root that shows the text. */
	public static TextView text(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = text(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Starts the main screen from the launcher and waits for its site. */
	public static main startMain() throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		waitUntil(() -> main.getSiteData(activity) != null);
		return activity;
	}

	/** Starts the main screen and waits for its home page; as the seed's user "tester" when asked. */
	public static main startHome(boolean asTester) throws Exception {
		if (asTester) {
			org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
					.putString("loginstr", "t0k3n").putString("username", "tester").commit();
			unnamed.ApiConfig.loginString = "t0k3n";
		}
		main home = startMain();
		waitUntil(() -> main.getContentView(home).getVisibility() == View.VISIBLE);
		return home;
	}

	/** Taps the entry of the given title in the home page's lists and opens what it starts. */
	public static BaseActivity openEntry(main home, String title) throws Exception {
		tapEntry(home, title);
		return waitForNext(home, BaseActivity.class);
	}

	/** Taps the entry of the given title in the home page's lists. */
	public static void tapEntry(main home, String title) throws Exception {
		View row = text(main.getContentView(home), title);
		// Walks up from the title's text to its ListView. A title that is not shown makes text
		// return null and fails here.
		while (!(row instanceof ListView)) {
			row = (View) row.getParent();
		}
		ListView list = (ListView) row;
		// Matching goes by the item's title, not the view text, and every item with that title is
		// clicked.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((unnamed.ChoiceModel) list.getAdapter().getItem(i)).title.equals(title)) {
				// Clicked with a null view and id 0, so the item listener must not need either.
				list.performItemClick(null, i, 0);
			}
		}
	}

	/** Opens the activity that the given one started last, as the system would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		// getNextStartedActivity removes the intent, so each started activity is opened only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("nothing started");
		}
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the activity that the given one started last, keeping its lifecycle at hand. */
	public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) throws Exception {
		// peek keeps the intent queued for the get below.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
	}

	/** Waits until the activity starts another one, then opens that one. */
	public static <T extends Activity> T waitForNext(Activity from, Class<T> type) throws Exception {
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, type);
	}

	/** Waits for a shown dialog whose title or message holds the text. */
	public static AlertDialog waitForDialog(String text) throws Exception {
		// Only showing AlertDialogs count. When several match, the last one shown is returned.
		waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof AlertDialog
				&& (String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(text)
						|| String.valueOf(shadowOf((AlertDialog) d).getTitle()).contains(text))));
		return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof AlertDialog
				&& (String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(text)
						|| String.valueOf(shadowOf((AlertDialog) d).getTitle()).contains(text))).reduce((a, b) -> b).get();
	}

	/**
	 * null when no dialog was shown. A ClassCastException when the latest one is not an
	 * AlertDialog.
	 */
	public static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	public static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling runs what the button posted, such as the dismissal and any started work.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
