/*
 * Startup coordinator that runs off the UI thread using two latches from PhoneGap: advShownLatch
 * for the image step and advDoneLatch for closing the advert. Every view change is posted to the
 * activity's handler. Each await blocks only this thread while the UI thread builds, shows and
 * hides the advert.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2766255.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

// 启动流程
// 1. 按弹出间隔判断是否显示广告，需要时显示广告容器并下载广告图
// 2. 注册 Cordova 插件
// 3. 广告处理完成后加载目标地址

public final class SplashAdvTask implements Runnable {
final PhoneGap phoneGap;
	
	public SplashAdvTask(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	@Override
	public final void run() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = new Date();
		
		SharedPreferences prefs = phoneGap.getSharedPreferences("login", Activity.MODE_PRIVATE);
		PhoneGap.setPrefs(phoneGap, new AdvPrefs(prefs));
		
		try {
			boolean showAdv;
			
			// 如果有广告设置
			if ( phoneGap.config != null ) {
				String lastPopupDate = PhoneGap.getPrefs(phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00");
				// 计算距离时间
				Date lastPopupDateObj = sdf.parse(lastPopupDate);
				// With intervalMinutes 30 and a last popup at 10:00:00, the advert qualifies only
				// after 10:30:00. The 1900 default makes a first launch always qualify.
				lastPopupDateObj.setTime(lastPopupDateObj.getTime() + phoneGap.config.intervalMinutes * 1000 * 60);
				// 距离时间到了，或第一次打开
				if ( lastPopupDateObj.before(today) ) {
					// 异步通知下载广告图
					phoneGap.handler.post(new AdvShowTask(this));
				} else {
					// 不满足广告条件，就直接完成广告图下载
					PhoneGap.advShownLatch().countDown();
				}
			} else {
				// 没设置广告，就直接完成广告图下载
				PhoneGap.advShownLatch().countDown();
			}
			
			// 等待下载广告图完成
			PhoneGap.advShownLatch().await();
			
			// Read only after the latch opens, so anything the image task set in onPostExecute is
			// visible here.
			showAdv = PhoneGap.shouldShowAdv(phoneGap);
			
			if ( showAdv ) {
				// 异步通知隐藏广告容器
				// 并记录用户打开时间
				phoneGap.handler.post(new AdvHideTask(this));
				
				// The popup time is saved only when the advert is shown, so a skipped advert does
				// not restart the interval.
				PhoneGap.getPrefs(phoneGap).putString("LastAdvPopupDate", sdf.format(today));
			} else {
				// 不显示广告，就直接完成广告处理，进行下一步加载 Web服务
				PhoneGap.advDoneLatch().countDown();
			}
			
			// 异步通知 插件注册
			phoneGap.handler.post(new PluginRegisterTask(this));
			
			// 等待完成广告处理
			PhoneGap.advDoneLatch().await();
			
			// 异步通知显示URL内容
			phoneGap.handler.post(new OpenUrlTask(this));
		} catch (Exception e) {
			// If anything throws, such as an unparsable saved date or an interrupted await,
			// OpenUrlTask is never posted.
			e.printStackTrace();
		}
	}
}
