/*
 * Shows a page's title and a list of four share targets, each a ShareItem with an icon, a label
 * and a type number from 1 to 4. Clicks go to ShareItemClickListener. The static accessors let
 * outside code read the "ActionItem", "Title", "ImageURL" and "Description" extras, with a missing
 * text extra turned into empty text. They also keep the form result, loading dialog and sharing
 * flag on the activity. showMessage opens an alert whose OK button goes to
 * ShareDialogClickListener.
 */
package cn.zhui.client2766255;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem2;
import unnamed.FormResult;
import unnamed.LoadingDialog;
import unnamed.ShareDialogClickListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/** Shares a page: its title, picture and action go to the target picked from the list. */
public class ShareActivity extends Activity {
	private final Handler handler = new Handler();
	private final ArrayList<ShareItem> items = new ArrayList<ShareItem>();
	private ActionItem2 actionItem;
	private FormResult formResult;
	/**
	 * Null until setLoadingDialog is called, because this class never creates one.
	 */
	private LoadingDialog loadingDialog;
	/**
	 * False until setSharing changes it.
	 */
	private boolean sharing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		// Null when the intent has no such extra, and getActionItem then returns null.
		actionItem = (ActionItem2) getIntent().getSerializableExtra("ActionItem");
		((TextView) findViewById(R.id.share_title)).setText(getShareTitle(this));
		// The last argument numbers the target, from 1 to 4 in list order.
		items.add(new ShareItem(this, R.drawable.share_weixin, getString(R.string.share_weixin), 1));
		items.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		items.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		items.add(new ShareItem(this, R.drawable.share_qzone, getString(R.string.share_qzone), 4));
		ListView list = (ListView) findViewById(R.id.share_list);
		list.setAdapter(new ShareItemAdapter(this, this, items));
		list.setOnItemClickListener(new ShareItemClickListener(this));
	}

	/**
	 * The alert is built on owner, which can be a different activity from the one passed to the
	 * button's listener.
	 */
	public static void showMessage(ShareActivity activity, Activity owner, String message) {
		new AlertDialog.Builder(owner).setTitle(R.string.share).setMessage(message)
				.setPositiveButton(R.string.ok, new ShareDialogClickListener(activity)).show();
	}

	public static ArrayList<ShareItem> getItems(ShareActivity activity) {
		return activity.items;
	}

	public static ActionItem2 getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		// A missing extra becomes empty text, so callers never get null. The image and description
		// getters below do the same.
		String title = activity.getIntent().getStringExtra("Title");
		return title == null ? "" : title;
	}

	public static String getShareImageUrl(ShareActivity activity) {
		String url = activity.getIntent().getStringExtra("ImageURL");
		return url == null ? "" : url;
	}

	public static String getShareDescription(ShareActivity activity) {
		String description = activity.getIntent().getStringExtra("Description");
		return description == null ? "" : description;
	}

	public static FormResult getFormResult(ShareActivity activity) {
		return activity.formResult;
	}

	public static void setFormResult(ShareActivity activity, FormResult result) {
		activity.formResult = result;
	}

	public static LoadingDialog getLoadingDialog(ShareActivity activity) {
		return activity.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.loadingDialog = dialog;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}
}
