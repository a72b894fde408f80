/*
 * Background share request guarded by a sharing flag on the activity. The URL carries the
 * serialized action item, title, share type, image URL, description and common parameters. A
 * successful FormResult opens BaseActivity with a TYPE_WEIBO action item, the result and the share
 * type, then dismisses the dialog and finishes. Otherwise the flag is cleared and a message task
 * is posted.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
final ShareItemClickListener parent;
	private int position;

	ShareTask(ShareItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void run() {
		try {
			// While the flag is set, a further run does nothing.
			if (!ShareActivity.isSharing(parent.activity)) {
				ShareActivity.setSharing(parent.activity, true);

				String path = "/content/share2aiidnew." + ApiConfig.extension;

				String baseUrl = ApiConfig.getBaseUrl(parent.activity.getBaseContext(), "");

				String url = baseUrl + path + "?ActionItem=" + URLEncoder.encode(ShareActivity.getActionItem(parent.activity).serialize()) + "&title=" + URLEncoder.encode(ShareActivity.getShareTitle(parent.activity)) 
				+ "&sharetype=" + ShareActivity.getItems(parent.activity).get(position).shareType 
				+ "&imgurl=" + URLEncoder.encode(ShareActivity.getShareImageUrl(parent.activity)) 
				+ "&description=" + URLEncoder.encode(ShareActivity.getShareDescription(parent.activity)) 
				+ ApiConfig.getCommonParams(parent.activity.getBaseContext());
				
				// The result is stored on the activity so that ShareSuccessTask can read its
				// message later on the UI thread.
				ShareActivity.setFormResult(parent.activity, new FormResult(HttpClient.request(parent.activity.getBaseContext(), url, 0, true, false)));

				if (ShareActivity.getFormResult(parent.activity).status.success) {
					Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);

					ActionItem2 actionItem = new ActionItem2();
					actionItem.actionType = ActionDispatcher.TYPE_WEIBO;
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ApiFormShowList", ShareActivity.getFormResult(parent.activity));
					intent.putExtra("ShareType", ShareActivity.getItems(parent.activity).get(position).shareType);
					parent.activity.startActivity(intent);

					ShareActivity.getLoadingDialog(parent.activity).dismiss();
					// The sharing flag stays set here because the activity is finishing.
					parent.activity.finish();
				} else {
					ShareActivity.getLoadingDialog(parent.activity).dismiss();
					ShareActivity.setSharing(parent.activity, false);
					ShareActivity.getHandler(parent.activity).post(new ShareSuccessTask(this));
				}
			}
		} catch (Exception e) {
			// Errors from the request, from parsing, or from encoding a null field all land here.
			// The flag is reset so that another tap can retry.
			ShareActivity.getLoadingDialog(parent.activity).dismiss();
			ShareActivity.setSharing(parent.activity, false);
			ShareActivity.getHandler(parent.activity).post(new ShareErrorTask(this, e));
			e.printStackTrace();
		}
	}
}
