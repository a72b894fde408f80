/*
 * Shows the user's receivers through InitReceiverMgtTask, run once by init and posted again after
 * a reload. refreshList loads the list on a new thread with LoadReceiverListTask, and
 * showReceiverList posts the rebuild through the handler. getReceiverList and setReceiverList hold
 * the list between loading and showing.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.AddressInfo;
import unnamed.InitReceiverMgtTask;
import unnamed.LoadReceiverListTask;
import unnamed.LoadingDialog;
import unnamed.ReceiverMgtResultHandler;

/** The user's receivers to pick, edit or add to. */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private AddressInfo receiverList;
	private LoadingDialog progressDialog;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, AddressInfo info) {
		this.activity = activity;
		this.receiverList = info;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_receiver_mgt, this);
		progressDialog = LoadingDialog.create(activity);
		// The result handler is registered before the first show.
		activity.addActivityResultListener(new ReceiverMgtResultHandler(this));
		// Run directly on init's thread, not posted.
		new InitReceiverMgtTask(this).run();
	}

	/** Shows the list that was loaded again. */
	public static void showReceiverList(WeShopReceiverAddressMgtView view) {
		// Posted rather than run, so it can be called from the loading thread and still rebuild on
		// the handler's thread.
		view.handler.post(new InitReceiverMgtTask(view));
	}

	/** Loads the list again. */
	public static void refreshList(WeShopReceiverAddressMgtView view) {
		new Thread(new LoadReceiverListTask(view)).start();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.findViewById(R.id.receiver_add);
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return (ListView) view.findViewById(R.id.receiver_list);
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static AddressInfo getReceiverList(WeShopReceiverAddressMgtView view) {
		return view.receiverList;
	}

	public static void setReceiverList(WeShopReceiverAddressMgtView view, AddressInfo info) {
		view.receiverList = info;
	}
}
