package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.AlbumActivity;
import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.HtmlModeActivity;
import cn.zhui.client2766255.MediaPlayerActivity;
import cn.zhui.client2766255.PhoneGap;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.InnerWebView;

/** Opens an action by its type, and shows the results that the loads bring back. */
public final class ActionDispatcher {
	/** Opens a list in the view of its view type (ListOpenTask). */
	public static final int TYPE_LIST = 1;
	/** Open content pages (PageLoadTask2): article, commodity, weibo and person. */
	public static final int TYPE_CONTENT = 0;
	public static final int TYPE_COMMODITY = 2;
	public static final int TYPE_WEIBO = 3;
	public static final int TYPE_PERSON = 301;
	/** Opens an album of the pictures its parameter lists, comma separated. */
	public static final int TYPE_ALBUM = 6;
	/** Plays the media at its address. */
	public static final int TYPE_MEDIA = 7;
	/** Opens a server form (ActionLoadTask). */
	public static final int TYPE_FORM = 5;
	/** Opens a module page (PageLoadTask). */
	public static final int TYPE_MODULE_PAGE = 4;
	/** Open a web app at the action's address: in the Cordova view, or in the html mode. */
	public static final int TYPE_PHONEGAP = 8;
	public static final int TYPE_HTML_MODE = 9;
	/** The user's cart (CartTask), an order to confirm (OrderSubmitTask) and its payment (PayTask). */
	public static final int TYPE_CART = 200006;
	public static final int TYPE_ORDER_CONFIRM = 234;
	public static final int TYPE_PAY = 235;
	/** The finished-order page that a submitted cart opens. */
	public static final int TYPE_FINISH = 200003;
	/** Opens the user's info, with their orders by state and their tasks (a list). */
	public static final int TYPE_USER_INFO = 260;
	public static final int TYPE_USER_TASKS = 262;
	/** Open a product's comments or its questions (LoadCommentsTask). */
	public static final int TYPE_COMMENTS = 221;
	public static final int TYPE_QUESTIONS = 222;
	/** Open the friends' posts, the last messages, and a conversation (its parameter names the user). */
	public static final int TYPE_DYNAMICS = 270;
	public static final int TYPE_LAST_MESSAGES = 271;
	public static final int TYPE_MESSAGES = 272;
	/** Opens the login by phone code. */
	public static final int TYPE_PHONE_LOGIN = 250;
	/** Opens a user's page (ActionLoadTask2); its parameter names the user. */
	public static final int TYPE_PERSONAL_CENTER = 200009;
	/** Follows the user that the parameter names, and tells the answer. */
	public static final int TYPE_FOLLOW = 240;
	/** Opens the user's orders of the states that its parameter names. */
	public static final int TYPE_MY_ORDERS = 232;
	/** Opens the way of an order's parcels (LogisticTask). */
	public static final int TYPE_LOGISTIC = 233;
	/** Opens the user's receivers (ReceiverActionTask); the places' screens open BaseActivity. */
	public static final int TYPE_RECEIVERS = 210;
	public static final int TYPE_RECEIVER_ADD = 211;
	public static final int TYPE_RECEIVER_MODIFY = 213;
	public static final int TYPE_RECEIVER_DETAIL = 200004;
	public static final int TYPE_CITY = 200005;
	/** Opens a product's page (ItemDetailTask); its source id is the product's. */
	public static final int TYPE_ITEM = 200001;
	/** Opens a shop's home (ShopHomeLoadTask); its parameter names the shop. */
	public static final int TYPE_SHOP_HOME = 200010;
	/** Opens a web address in the in-app browser. */
	public static final int TYPE_URL = 20;

	private ActionDispatcher() {
	}

	/** Opens the action; from a screen, for its result (60234), which the screens' listeners await. */
	public static void dispatch(Context context, ActionItem2 item, InnerItem innerItem) {
		// Only an Activity can start a screen for a result, so any other context uses mode 0.
		open(context, item, innerItem, context instanceof Activity ? 1 : 0, null, null);
	}

	/**
	 * Starts the load of the action's type. Mode 0 opens the loaded screen, 1 opens it for a
	 * result, a negative mode embeds its view into the container.
	 */
	public static void open(Context context, ActionItem2 item, InnerItem innerItem, int mode,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		switch (item.actionType) {
		case TYPE_MY_ORDERS:
		case TYPE_PHONE_LOGIN:
		case TYPE_USER_INFO:
		case TYPE_DYNAMICS:
		case TYPE_LAST_MESSAGES:
		case TYPE_MESSAGES:
			// These types open the screen with only the item. Any mode but 1, negative included,
			// starts it rather than embedding it.
			Intent screen = new Intent(context, BaseActivity.class).putExtra("ActionItem", item);
			if (mode == 1) {
				((Activity) context).startActivityForResult(screen, 60234);
			} else {
				context.startActivity(screen);
			}
			break;
		case TYPE_URL:
			// Modes 0 and 1 also pass the inner item. A negative mode needs a BaseActivity context
			// and a non-null container and params.
			if (mode >= 0) {
				Intent intent = new Intent(context, BaseActivity.class).putExtra("ActionItem", item)
						.putExtra("InnerItem", innerItem);
				if (mode == 0) {
					context.startActivity(intent);
				} else {
					((Activity) context).startActivityForResult(intent, 60234);
				}
			} else {
				InnerWebView view = new InnerWebView(context);
				view.setLayoutParams(params);
				view.init((BaseActivity) context, item);
				container.addView(view);
			}
			break;
		case TYPE_COMMENTS:
		case TYPE_QUESTIONS:
			new LoadCommentsTask(context, item, mode, innerItem, container, params).execute();
			break;
		case TYPE_USER_TASKS:
			// The same list task as TYPE_LIST, but with "tasks" in place of "".
			new ListOpenTask(context, item, "tasks", mode, innerItem, container, params).execute();
			break;
		case TYPE_LIST:
			new ListOpenTask(context, item, "", mode, innerItem, container, params).execute();
			break;
		case TYPE_CONTENT:
		case TYPE_COMMODITY:
		case TYPE_WEIBO:
		case TYPE_PERSON:
			new PageLoadTask2(context, item, "", mode, innerItem, container, params).execute();
			break;
		// Album, media and web apps ignore the mode. They always start a new screen, never embed
		// and never wait for a result.
		case TYPE_ALBUM:
			context.startActivity(new Intent(context, AlbumActivity.class).putExtra("ActionItem", item)
					.putExtra("piclist", item.actionParam.split(",")));
			break;
		case TYPE_MEDIA:
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("url",
					ApiClient.absoluteUrl(context, item.url)));
			break;
		case TYPE_FORM:
			new ActionLoadTask(context, item, "", 0, mode, innerItem, container, params).execute();
			break;
		case TYPE_PHONEGAP:
		case TYPE_HTML_MODE:
			// Type 8 opens PhoneGap, and 9 opens HtmlModeActivity.
			context.startActivity(new Intent(context, item.actionType == TYPE_PHONEGAP ? PhoneGap.class
					: HtmlModeActivity.class).putExtra("url", ApiClient.absoluteUrl(context, item.url)));
			break;
		case TYPE_PERSONAL_CENTER:
			new ActionLoadTask2(context, item, mode, innerItem, container, params).execute();
			break;
		case TYPE_CART:
			new CartTask(context, item, mode, innerItem, container, params).execute();
			break;
		case TYPE_ORDER_CONFIRM:
			new OrderSubmitTask(context, item, mode, innerItem, container, params).execute();
			break;
		case TYPE_PAY:
			// Pay takes neither the mode nor a container.
			new PayTask(context, item).execute();
			break;
		case TYPE_FOLLOW:
			// Follow casts the context to an Activity, so it needs one. The call runs off the main
			// thread, and its answer returns through runOnUiThread.
			final Activity activity = (Activity) context;
			final String param = item.actionParam;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						PageResult result = ApiClient.follow(activity, param);
						showResult(activity, result.message, result);
					} catch (Exception e) {
						// Any failure shows the connection message with no result.
						showResult(activity, activity.getString(R.string.connection_failed), null);
					}
				}
			}).start();
			break;
		case TYPE_RECEIVERS:
			new ReceiverActionTask(context, item, mode, innerItem, container, params).execute();
			break;
		case TYPE_LOGISTIC:
			new LogisticTask(context, item, mode, innerItem, container, params).execute();
			break;
		case TYPE_ITEM:
			new ItemDetailTask(context, item, mode, innerItem, container, params).execute();
			break;
		case TYPE_SHOP_HOME:
			new ShopHomeLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case TYPE_MODULE_PAGE:
			new PageLoadTask(context, item, "", mode, innerItem, container, params).execute();
			break;
		default:
			// An unknown type opens nothing and is only logged.
			ApiClient.log("no screen for action type " + item.actionType);
		}
	}

	/** The action of several that is marked default, else the first; null when there is none. */
	public static ActionItem2 defaultAction(java.util.List<ActionItem2> actions) {
		// The first action marked default wins. An empty list gives null.
		for (ActionItem2 action : actions) {
			if (action.isDefault) {
				return action;
			}
		}
		return actions.isEmpty() ? null : actions.get(0);
	}

	/** Shows a result's message, or its actions through the alert dialog activity. */
	public static void showResult(Activity activity, String message, PageResult result) {
		// The dialog is built on the UI thread, so any thread may call this.
		activity.runOnUiThread(new ResultDialogTask(result, activity, message));
	}
}
