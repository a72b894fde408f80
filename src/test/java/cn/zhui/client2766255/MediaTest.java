/*
 * Tests for the media screens reached from the home page: a form's image, the image dialog and
 * viewer, the album and the media player. setUp starts a server and waits for the home page
 * without the tester login. Each test taps a home entry by its title and then builds the activity
 * it started through next, because Robolectric only records started intents and does not create
 * their activities.
 */
package cn.zhui.client2766255;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.zhui.client2766255.view.ActionView;
import stub.Server;
import unnamed.ActionPanelLayout;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	private Server server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(false);
	}

	@Test
	public void formImageOpensTheDialogThenTheViewerWithItsControls() throws Exception {
		// openEntry waits until the tap has started a BaseActivity subclass and builds it.
		BaseActivity form = openEntry(home, "意见反馈");
		// Takes the first ActionView under base_content, then the first ActionPanelLayout inside
		// that view's form_fields.
		ActionPanelLayout panel = find(find(form.findViewById(R.id.base_content), ActionView.class).findViewById(R.id.form_fields), ActionPanelLayout.class);
		panel.image.performClick();
		ImageViewDialogActivity dialog = next(form, ImageViewDialogActivity.class);
		dialog.findViewById(R.id.dialog_open).performClick();
		// The dialog finishes itself once it has started the viewer.
		assertTrue(dialog.isFinishing());
		ImageViewerActivity viewer = next(dialog, ImageViewerActivity.class);
		assertEquals("s1", viewer.getIntent().getStringExtra("SourceID"));
		ListView actions = viewer.findViewById(R.id.viewer_actions);
		// The actions adapter is only set after a background load, so the test waits for it before
		// checking the web URL and the three rows.
		waitUntil(() -> actions.getAdapter() != null);
		assertTrue(shadowOf((WebView) viewer.findViewById(R.id.viewer_web)).getLastLoadedUrl().endsWith("/content/Pictures.aspx?SourceID=s1"));
		assertEquals(3, actions.getAdapter().getCount());
		View panelView = viewer.findViewById(R.id.viewer_controls);
		// A touch down on the web view shows the control panel, and the toggle button then hides
		// it again.
		viewer.findViewById(R.id.viewer_web).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.VISIBLE, panelView.getVisibility());
		viewer.findViewById(R.id.viewer_toggle).performClick();
		assertEquals(View.GONE, panelView.getVisibility());
		// A fresh view for row 1 is built and clicked; the test expects the count of
		// /content/Viewer requests to reach two.
		actions.getAdapter().getView(1, null, actions).performClick();
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/content/Viewer")).count() == 2);
		// Row 0 starts main.
		actions.getAdapter().getView(0, null, actions).performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void albumIndicatorFollowsTheSelection() throws Exception {
		tapEntry(home, "相册图片");
		AlbumActivity album = next(home, AlbumActivity.class);
		TextView indicator = album.findViewById(R.id.indicator);
		// The indicator shows position + 1 over the count: selecting position 2 of 3 pictures
		// shows "3/3".
		assertEquals("1/3", indicator.getText().toString());
		Gallery gallery = album.findViewById(R.id.gallery);
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 2);
		assertEquals("3/3", indicator.getText().toString());
		// A selection made through the listener must leave no swipe under way on the touch layer.
		assertFalse(album.touchLayer.swipeActive);
		// A picture without a path still gets a view.
		AlbumActivity gap = Robolectric.buildActivity(AlbumActivity.class, new Intent(album.getIntent()).putExtra("piclist", new String[] {""})).setup().get();
		Gallery pictures = gap.findViewById(R.id.gallery);
		assertNotNull(pictures.getAdapter().getView(0, null, pictures));
	}

	@Test
	public void playerPlaysPausesSeeksAndFollowsTheProgress() throws Exception {
		String url = home.getString(R.string.server_url) + "/media/intro.wav";
		// ShadowMediaPlayer only prepares data sources it has media info for; this one is
		// registered as 60 000 ms long with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
		tapEntry(home, "视频");
		MediaPlayerActivity player = next(home, MediaPlayerActivity.class);
		// Idling the looper lets preparation finish, which hides media_loading and starts
		// playback.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
		// The time label ends with the total, " / 1:00", worked out from the 60 000 ms duration.
		waitUntil(() -> ((TextView) player.findViewById(R.id.media_time)).getText().toString().endsWith(" / 1:00"));
		ImageView play = player.findViewById(R.id.media_play);
		// Each click on play toggles the player: pause, play, then pause again before the seek.
		play.performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		play.performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
		play.performClick();
		SeekBar seek = player.findViewById(R.id.media_seek);
		// Progress 500 is passed as a user change; the test expects it to mean half of the 60 000
		// ms, so the player seeks to 30 000 ms.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(30000, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
	}
}
