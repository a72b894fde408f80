/*
 * Robolectric tests for AlertDialogActivity and ActionDispatcher.showResult. A result that carries
 * actions is shown by starting the dialog activity for a result, and a result without actions
 * falls back to a plain dialog on the caller. The activity's positive button either hands the
 * return code back to its caller or goes back to main, depending on the code. Each activity test
 * builds its screen through open, which packs the return code, the status text and an action item
 * into the launch intent.
 */
package cn.zhui.client2766255.component;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.zhui.client2766255.main;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.PageResult;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogActivityTest {
	/**
	 * Builds and fully sets up the activity with the extras it reads. ReturnCode chooses what the
	 * button does, Status becomes the dialog message, and the action item's title becomes the
	 * positive button label, as backClosesIt checks.
	 */
	private AlertDialogActivity open(int code) {
		ActionItem2 action = new ActionItem2();
		action.title = "去看看";
		Intent intent = new Intent().putExtra("ReturnCode", code).putExtra("Status", "已提交")
				.putExtra("ActionItem", action);
		return Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
	}

	@Test
	public void resultWithActionsOpensTheDialogActivityElseAPlainDialog() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PageResult result = new PageResult();
		result.message = "已提交";
		result.returnCode = 2;
		result.actions.add(new ActionItem2());
		// A result with one action must start the dialog activity under request code 60234 rather
		// than show a dialog in place.
		ActionDispatcher.showResult(activity, result.message, result);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(60234, started.requestCode);
		assertEquals(2, started.intent.getIntExtra("ReturnCode", 0));
		assertEquals("已提交", started.intent.getStringExtra("Status"));
		// A null result has no actions, so the message goes into an ordinary dialog on the calling
		// activity instead.
		ActionDispatcher.showResult(activity, "没有数据", null);
		assertEquals("没有数据", shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void buttonSetsResultCodesOrGoesBackToMain() {
		// Codes 1, 2 and 6 are each passed back unchanged as the result code, and each closes the
		// activity.
		for (int code : new int[] {1, 2, 6}) {
			AlertDialogActivity activity = open(code);
			assertEquals("已提交", shadowOf(dialog()).getMessage().toString());
			click(dialog(), AlertDialog.BUTTON_POSITIVE);
			assertEquals(code, shadowOf(activity).getResultCode());
			assertTrue(activity.isFinishing());
		}
		// Code 8 instead leaves the activity open and starts main with RELOAD set, clearing
		// everything above an existing main instance. Code 7 also goes to main, but without
		// RELOAD.
		AlertDialogActivity activity = open(8);
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		assertTrue(back.getBooleanExtra("RELOAD", false));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
		assertFalse(activity.isFinishing());
		activity = open(7);
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra("RELOAD"));
	}

	@Test
	public void backClosesIt() {
		AlertDialogActivity activity = open(0);
		assertEquals("去看看", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// Back on the dialog dismisses it and finishes the activity as well, so no empty screen is
		// left behind.
		dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog().isShowing());
		assertTrue(activity.isFinishing());
	}
}
