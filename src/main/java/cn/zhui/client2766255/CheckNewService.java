/*
 * Runs a repeating check on the main handler. Each run starts a worker thread that fetches notices
 * newer than the stored last id, and then schedules itself again. The results come back to the
 * main thread, where the stored id is raised and each notice becomes a notification unless the
 * hour is quiet.
 */
package cn.zhui.client2766255;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AlarmInfo;
import unnamed.ApiClient;

/**
 * The background check of the http mode: asks the server for new notices at the set interval,
 * and posts a notification for each one outside the quiet hours; its tap shows the notice.
 */
public class CheckNewService extends Service {
	private final Handler handler = new Handler();
	/**
	 * Reschedules itself right after starting the worker, so checks go on even when one fails. The
	 * interval is in minutes: "30" gives 1,800,000 ms.
	 */
	private final Runnable check = new Runnable() {
		@Override
		public void run() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					checkNow();
				}
			}).start();
			handler.postDelayed(this, Long.parseLong(prefs().getString("interval", "30")) * 60000L);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** Each start checks at once and then at the interval. */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Pending runs are removed first, so repeated starts do not stack two loops.
		handler.removeCallbacks(check);
		handler.post(check);
		// START_STICKY asks the system to recreate the service if it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(check);
		super.onDestroy();
	}

	private SharedPreferences prefs() {
		return getSharedPreferences("cn.zhui.client2766255_preferences", Context.MODE_PRIVATE);
	}

	void checkNow() {
		try {
			// The network call runs on the worker thread. Any exception is only logged, and the
			// next check is already scheduled.
			final ArrayList<AlarmInfo> notices = ApiClient.checkNotices(this, prefs().getLong("lastNoticeId", 0));
			handler.post(new Runnable() {
				@Override
				public void run() {
					for (AlarmInfo notice : notices) {
						// The stored id only grows, as the max of the stored id and the notice's
						// id. It is written even in quiet hours, so notices skipped then are never
						// posted later.
						prefs().edit().putLong("lastNoticeId", Math.max(prefs().getLong("lastNoticeId", 0), notice.newLastId)).commit();
						if (!quiet()) {
							post(notice);
						}
					}
				}
			});
		} catch (Exception e) {
			ApiClient.log("check: " + e);
		}
	}

	/** Whether now lies in the quiet hours, from the start hour to the end hour. */
	private boolean quiet() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int start = Integer.parseInt(prefs().getString("starttime", "0"));
		int end = Integer.parseInt(prefs().getString("endtime", "0"));
		// With start 22 and end 7 the range wraps midnight: hours 23 and 3 are quiet, hour 12 is
		// not. With 9 and 17, hours 9 to 16 are quiet. Equal values, such as the 0 and 0 defaults,
		// are never quiet.
		return start <= end ? hour >= start && hour < end : hour >= start || hour < end;
	}

	private void post(AlarmInfo notice) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The channel is created on each post; on Android, creating an existing channel again
		// changes nothing.
		manager.createNotificationChannel(new NotificationChannel("notices", getString(R.string.app_name),
				NotificationManager.IMPORTANCE_DEFAULT));
		// NEW_TASK is needed because the alert screen is started from a service; the notice's
		// fields travel as extras.
		Intent open = new Intent(this, AlarmAlert.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.putExtra("SCID", notice.scid).putExtra("SoftID", notice.softId).putExtra("NewLastID", notice.newLastId)
				.putExtra("NewContent", notice.newContent).putExtra("ZhuiType", notice.zhuiType).putExtra("ZhuiID", notice.zhuiId);
		// The notice id, cast to int, is both the notification id and the request code, so each
		// notice gets its own notification and pending intent; a repeated id replaces the earlier
		// one.
		manager.notify((int) notice.newLastId, new Notification.Builder(this, "notices")
				.setSmallIcon(R.drawable.icon).setContentTitle(getString(R.string.app_name))
				.setContentText(notice.newContent).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, (int) notice.newLastId, open,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
		if (prefs().getBoolean("vibrate", false)) {
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(300);
		}
	}
}
