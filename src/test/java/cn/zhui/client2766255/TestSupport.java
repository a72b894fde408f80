package cn.zhui.client2766255;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.util.concurrent.Callable;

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
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	public static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	public static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
