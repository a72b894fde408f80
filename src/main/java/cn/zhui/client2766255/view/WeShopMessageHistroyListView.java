/*
 * Shows one conversation, fetching a page of messages on a worker thread and putting each page
 * above the ones already shown. init inflates the layout, attaches a scroll listener and a send
 * listener that both receive this view, and starts the first fetch. Helpers load more by advancing
 * currentPage and running the shared loadTask again. loading is set when a fetch starts and
 * cleared when its page reaches showPage on the UI thread. lastSendTime follows the last message
 * in the list.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.MySendMessage;
import unnamed.ActionItem2;
import unnamed.ApiClient;
import unnamed.HistoryEntry;
import unnamed.HistoryListLoader;
import unnamed.HistoryScrollListener;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageResult;

/** A conversation: its messages, older ones at the top as it scrolls up, and the input to send. */
public class WeShopMessageHistroyListView extends LinearLayout {
	private final Handler uiHandler = new Handler();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private BaseActivity activity;
	private ActionItem2 chatItem;
	private final ArrayList<HistoryEntry> messages = new ArrayList<HistoryEntry>();
	public MessageHistoryAdapter adapter;
	/**
	 * Empty until a page with messages has been shown.
	 */
	private String lastSendTime = "";
	/**
	 * currentPage is read when loadTask runs, so advancePage must be called before that for the
	 * next page to be fetched.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	private boolean loading;
	/**
	 * One shared Runnable, handed out through getLoadTask so helpers can start it on their own
	 * threads.
	 */
	private final Runnable loadTask = new Runnable() {
		@Override
		public void run() {
			loading = true;
			try {
				// Runs on the worker thread. The page is then handed to the UI thread, which alone
				// touches the list.
				final MessageResult older = ApiClient.fetchMessages(activity, chatItem.actionParam, currentPage);
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						showPage(older);
					}
				});
			} catch (Exception e) {
				ApiClient.log("no messages: " + e);
			}
		}
	};

	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem2 chatItem) {
		this.activity = activity;
		this.chatItem = chatItem;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_messages, this);
		final HistoryListLoader loader = new HistoryListLoader(this);
		getMessageInput(this).setSendListener(new MySendMessage.SendListener() {
			@Override
			public void onSend() {
				loader.refresh();
			}
		});
		getListView(this).setOnScrollListener(new HistoryScrollListener(this));
		new Thread(loadTask).start();
	}

	/** Puts a page of older messages above the shown ones. */
	private void showPage(MessageResult older) {
		loading = false;
		// On a server failure a dialog shows its message, and pageCount and the list stay as they
		// were.
		if (!older.status.success) {
			showMessageDialog(this, activity, older.status.message);
			return;
		}
		pageCount = older.pageCount;
		// Inserting at index 0 keeps the page's order above the shown messages: with [c, d] shown
		// and [a, b] fetched, the list becomes [a, b, c, d].
		messages.addAll(0, older.records);
		// The first page creates the adapter and selects the last message; later pages only notify
		// the existing adapter.
		if (adapter == null) {
			adapter = new MessageHistoryAdapter(this, activity, messages);
			getListView(this).setAdapter(adapter);
			getListView(this).setSelection(messages.size() - 1);
		} else {
			adapter.notifyDataSetChanged();
		}
		if (!messages.isEmpty()) {
			// Taken from the last entry in the list; it stays unchanged on an empty list.
			lastSendTime = messages.get(messages.size() - 1).sendTime;
		}
	}

	public static void showMessageDialog(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		// With a null button listener, OK just closes the dialog.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.OK, null).show();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static ActionItem2 getChatItem(WeShopMessageHistroyListView view) {
		return view.chatItem;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view) {
		return view.uiHandler;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static String getLastSendTime(WeShopMessageHistroyListView view) {
		return view.lastSendTime;
	}

	public static void setLastSendTime(WeShopMessageHistroyListView view, String time) {
		view.lastSendTime = time;
	}

	public static ArrayList<HistoryEntry> getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return (ListView) view.findViewById(R.id.message_list);
	}

	public static MySendMessage getMessageInput(WeShopMessageHistroyListView view) {
		return (MySendMessage) view.findViewById(R.id.message_input);
	}

	public static int getCurrentPage(WeShopMessageHistroyListView view) {
		return view.currentPage;
	}

	public static void advancePage(WeShopMessageHistroyListView view) {
		view.currentPage++;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}
}
