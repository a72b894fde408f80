/*
 * A ListView of each conversation's latest message, filled once init fetches the list on a new
 * thread and posts the result back through its handler. On an unsuccessful status the message and
 * status go to ActionDispatcher.showResult and the list is left as it was; on success the records
 * replace the list and a new adapter is set. An exception is only logged.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionDispatcher;
import unnamed.ApiClient;
import unnamed.HistoryEntry;
import unnamed.LastMessageAdapter;
import unnamed.MessageResult;

/** The latest message of each conversation, its unread count; a tap opens the conversation. */
public class WeShopMessageLastListView extends ListView {
	/**
	 * Created at construction, so the result is applied on the thread that built the list.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ArrayList<HistoryEntry> lastMessages = new ArrayList<HistoryEntry>();

	public WeShopMessageLastListView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final MessageResult result = ApiClient.fetchLastMessages(WeShopMessageLastListView.this.activity);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (!result.status.success) {
								ActionDispatcher.showResult(WeShopMessageLastListView.this.activity, result.status.message, result.status);
								return;
							}
							// The fetched records replace the list outright, and each call to init
							// sets a new adapter.
							lastMessages = result.records;
							setAdapter(new LastMessageAdapter(WeShopMessageLastListView.this, WeShopMessageLastListView.this.activity, lastMessages));
						}
					});
				} catch (Exception e) {
					ApiClient.log("no messages: " + e);
				}
			}
		}).start();
	}
}
