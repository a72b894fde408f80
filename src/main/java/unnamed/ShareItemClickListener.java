/*
 * Handles a tap on a share entry. Types 1 and 2 are refused with share_no_weixin when wxApi exists
 * and reports its app as not installed. Otherwise a new loading dialog is created and shown, and
 * ShareTask runs on a new thread for the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2766255.MyApplication;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
final ShareActivity activity;
	
	public ShareItemClickListener(ShareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// When wxApi is null this check is skipped and the share goes ahead.
		if ((ShareActivity.getItems(activity).get(position).shareType == 1 || ShareActivity.getItems(activity).get(position).shareType == 2)
				&& MyApplication.wxApi != null  && !MyApplication.wxApi.isWXAppInstalled()) {
			String text = activity.getString(R.string.share_no_weixin);
			ShareActivity.showMessage(activity, activity, text);
		} else {
			ShareActivity.setLoadingDialog(activity, LoadingDialog.create(activity));
			ShareActivity.getLoadingDialog(activity).show();

			new Thread(new ShareTask(this, position)).start();
		}
	}
}
