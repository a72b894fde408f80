package cn.zhui.client2766255;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	@Test
	public void launcherStartsMainWithItsStartScreen() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("cn.zhui.client2766255");
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		main activity = Robolectric.buildActivity(main.class, intent).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.load_view).getVisibility());
	}
}
