package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

/** The server's pages: builds each request, reads the answer into its model, and logs. */
public final class ApiClient {
	private ApiClient() {
	}

	public static void log(String message) {
		Log.d("ZhuiDebug", message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	/** Gets path.extension with the query and the common parameters. */
	static byte[] request(Context context, String path, String query) throws Exception {
		// The query goes right after "?" and the common parameters follow it, each starting with
		// "&"; path "/site/Index" with an empty query gives the base URL +
		// "/site/Index.aspx?&AppID=...". Callers encode the query's values themselves.
		return HttpClient.request(context, ApiConfig.getBaseUrl(context, "") + path + "."
				+ ApiConfig.extension + "?" + query + ApiConfig.getCommonParams(context), 0, true, false);
	}

	/** The address of a picture at the given size (0: as it is); paths are on the server. */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		// A missing picture gives an empty address, so no request is made for it.
		if (url == null || url.equals("")) {
			return "";
		}
		String full = absoluteUrl(context, url);
		// "/a.jpg" at 100 by 50 gives the base URL + "/a.jpg?w=100&h=50"; an address that already
		// has "?" gets "&w=". A width of 0 or less leaves the size off and ignores the height.
		return width <= 0 ? full : full + (full.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** A path on the server as a whole address; other addresses stay. */
	public static String absoluteUrl(Context context, String url) {
		// Only a leading "/" marks a server path; any other text is returned as it is.
		return url.startsWith("/") ? ApiConfig.getBaseUrl(context, "") + url : url;
	}

	public static String buildImageUrl(Context context, String url, int width) {
		// Height 0 is sent as it is.
		return buildImageUrl(context, url, width, 0);
	}

	/** The module page at apiPath (the module page path when empty) with the parameter. */
	public static ModulePage fetchModulePage(Context context, String apiPath, String param) throws Exception {
		// Only the parameter is encoded; apiPath is used as it is.
		return new ModulePage(request(context, apiPath.equals("") ? "/page/Module" : apiPath,
				"Param=" + java.net.URLEncoder.encode(param)));
	}

	/** A server form, or the answer to the submitted one whose fields param carries. */
	public static FormResult loadForm(Context context, int zid, int actionId, String sourceId, String param,
			ActionItem2 action, boolean fresh) throws Exception {
		// param is added raw, so it must be encoded already and start with "&"; the action's host,
		// if any, replaces the server, and its timeout applies.
		return new FormResult(HttpClient.request(context, ApiConfig.getBaseUrl(context, action.host)
				+ "/action/Form." + ApiConfig.extension + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + java.net.URLEncoder.encode(sourceId) + param
				+ ApiConfig.getCommonParams(context), action.timeout, true, fresh));
	}

	/**
	 * A page of the list that the action names (its parameter and the list key); a page size of 0
	 * takes the server's. Fresh asks past any cache.
	 */
	public static ListInfo loadListInfo(Context context, ActionItem2 action, String listKey, int page,
			int pageSize, boolean fresh) throws Exception {
		// The action's parameter and the list key are encoded together as one Param value;
		// PageSize is left out when pageSize is 0 or less.
		return new ListInfo(HttpClient.request(context, ApiConfig.getBaseUrl(context, action.host)
				+ "/list/List." + ApiConfig.extension + "?ZID=" + action.zid + "&ActionID=" + action.actionId
				+ "&Param=" + java.net.URLEncoder.encode(action.actionParam + listKey) + "&Page=" + page
				+ (pageSize > 0 ? "&PageSize=" + pageSize : "") + ApiConfig.getCommonParams(context),
				action.timeout, true, fresh));
	}

	/** Items that a shake of the action brings, their pictures at the icon size. */
	public static ListInfo fetchShakeItems(Context context, ActionItem2 action, String listKey, int page,
			int iconSize, boolean fresh) throws Exception {
		// As for a list page, but with the icon size and no page size.
		return new ListInfo(HttpClient.request(context, ApiConfig.getBaseUrl(context, action.host)
				+ "/list/Shake." + ApiConfig.extension + "?Param=" + java.net.URLEncoder.encode(action.actionParam + listKey)
				+ "&Page=" + page + "&IconSize=" + iconSize + ApiConfig.getCommonParams(context), action.timeout, true, fresh));
	}

	/**
	 * A content or detail page of the action at page page, with the display mode, a keyword and
	 * extra parameters, its pictures fitted to width; detail asks for the detail form.
	 */
	public static HtmlPage loadHtmlPage(Context context, int zid, int actionId, String sourceId, String param,
			int page, int mode, String keyword, String extra, int width, ActionItem2 action, boolean detail) throws Exception {
		// extra is added raw, so it must be encoded already and start with "&"; Detail is sent as
		// 1 or 0.
		return new HtmlPage(HttpClient.request(context, ApiConfig.getBaseUrl(context, action.host)
				+ "/content/Page." + ApiConfig.extension + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + java.net.URLEncoder.encode(sourceId) + "&Param=" + java.net.URLEncoder.encode(param)
				+ "&Page=" + page + "&Mode=" + mode + "&Keyword=" + java.net.URLEncoder.encode(keyword) + extra
				+ "&Width=" + width + "&Detail=" + (detail ? 1 : 0) + ApiConfig.getCommonParams(context),
				action.timeout, true, false));
	}

	/** A page of the replies that the key names. */
	public static HtmlPage loadReplies(Context context, String key, int page, boolean fresh) throws Exception {
		return new HtmlPage(request(context, "/content/Replies", "Key=" + java.net.URLEncoder.encode(key) + "&Page=" + page));
	}

	/** The notices newer than lastId. */
	public static java.util.ArrayList<AlarmInfo> checkNotices(Context context, long lastId) throws Exception {
		return Json.fill(new Notices(), Json.parse(request(context, "/apns/Check", "LastID=" + lastId + "&TOKEN="
				+ java.net.URLEncoder.encode(cn.zhui.client2766255.main.token)))).notices;
	}

	/**
	 * The holder that Json.fill fills from the answer's "notices" array.
	 */
	private static final class Notices {
		java.util.ArrayList<AlarmInfo> notices = new java.util.ArrayList<AlarmInfo>();
	}

	/** The splash advert of the web app modes; its picture's address is whole. */
	public static AdvConfig loadAdvConfig(Context context) throws Exception {
		AdvConfig config = Json.fill(new AdvConfig(), Json.parse(request(context, "/utility/Adv", "")));
		// Width 0 adds no size, so this only makes a server path whole; an empty address stays
		// empty.
		config.imageUrl = buildImageUrl(context, config.imageUrl, 0);
		return config;
	}

	/** Adds the product to the user's favourites, or takes it off. */
	public static byte[] setFavorite(Context context, long itemId, boolean add) throws Exception {
		return request(context, "/weshop/item/WsItemFavorite", "itemId=" + itemId + "&Add=" + (add ? 1 : 0));
	}

	/**
	 * Posts a review of the product: its text, the ids of the comment that it answers (0: none),
	 * the seller, the name answered and its pictures.
	 */
	public static CommentPostResult postComment(Context context, long itemId, String text, long sinceId, long maxId,
			long userId, String replyName, String images) throws Exception {
		// Posts a review, never a question.
		return postComment(context, itemId, text, sinceId, maxId, userId, replyName, images, false);
	}

	/** Posts a review of the product, or a question about it. */
	public static CommentPostResult postComment(Context context, long itemId, String text, long sinceId, long maxId,
			long userId, String replyName, String images, boolean question) throws Exception {
		return new CommentPostResult(request(context, "/weshop/comment/WsCommentAdd", "itemId=" + itemId
				+ "&Content=" + java.net.URLEncoder.encode(text) + "&SinceID=" + sinceId + "&MaxID=" + maxId
				+ "&ToUID=" + userId + "&ReplyName=" + java.net.URLEncoder.encode(replyName) + "&Images="
				+ java.net.URLEncoder.encode(images) + (question ? "&Question=1" : "")));
	}

	/** A page of the questions that the parameter names. */
	public static CommentListResult loadQuestionList(Context context, String param, int page, int size) throws Exception {
		// The question flag is added after the caller's parameter, so that parameter must start
		// with "&" or be empty.
		return fetchComments(context, param + "&Question=1", page, size);
	}

	/** Likes the comment, or marks the question useful. */
	public static CommentPostResult likeComment(Context context, long id) throws Exception {
		return new CommentPostResult(request(context, "/weshop/comment/WsCommentLike", "ID=" + id));
	}

	/** A page of the comments that the parameter names. */
	public static CommentListResult fetchComments(Context context, String param, int page, int size) throws Exception {
		// param is added raw after PageSize, so it must start with "&" or be empty.
		return new CommentListResult(request(context, "/weshop/comment/WsCommentList", "CurrentPage=" + page
				+ "&PageSize=" + size + param));
	}

	/** A page of the user's orders of the states that the parameter names. */
	public static OrderInfo getOrderList(Context context, String param, int pageSize, int pageIndex) throws Exception {
		// "&" is added only when param lacks one: "State=1" at page 2 gives
		// "PageSize=10&CurrentPage=2&State=1"; an empty param adds nothing.
		return new OrderInfo(request(context, "/weshop/order/WsOrderList", "PageSize=" + pageSize + "&CurrentPage="
				+ pageIndex + (param.startsWith("&") || param.isEmpty() ? "" : "&") + param));
	}

	/** The way of the parcel of the order that the parameter names, and the order's parcels. */
	public static LogisticResult requestLogistic(Context context, String param) throws Exception {
		// param is the whole query here, so it needs no leading "&".
		return new LogisticResult(request(context, "/weshop/order/WsLogistic", param));
	}

	/** The places under the place of the id (1: the country). */
	public static CityListResult getCityList(Context context, long parentId) throws Exception {
		return new CityListResult(request(context, "/weshop/user/WsCityList", "ParentID=" + parentId));
	}

	/** The user's receivers. */
	public static AddressInfo getReceiverList(Context context) throws Exception {
		return new AddressInfo(request(context, "/weshop/user/WsReceiverList", ""));
	}

	/** Saves the changes of one of the user's receivers. */
	public static PageResult saveReceiver(Context context, ReceiverInfo info) throws Exception {
		// IsDefault is sent as the text "true" or "false"; the text fields are encoded and the ids
		// are sent as numbers.
		return new PageResult(request(context, "/weshop/user/WsReceiverEdit", "ID=" + info.id + "&Province="
				+ info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId + "&postCode="
				+ java.net.URLEncoder.encode(info.postCode) + "&address=" + java.net.URLEncoder.encode(info.address)
				+ "&receiverName=" + java.net.URLEncoder.encode(info.receiverName) + "&mobileNumber="
				+ java.net.URLEncoder.encode(info.mobileNumber) + "&IsDefault=" + info.isDefault));
	}

	/** The user's cart. */
	public static CartListResult requestCart(Context context) throws Exception {
		return new CartListResult(request(context, "/weshop/order/WsShopCartListSimple", ""));
	}

	/** What the orders or the user of the query are to be paid. */
	public static cn.zhui.client2766255.PaylistActivity.PayInfo getPayInfo(Context context, String query) throws Exception {
		return Json.fill(new cn.zhui.client2766255.PaylistActivity.PayInfo(), Json.parse(request(context,
				"/weshop/order/WsPayInfo", query)));
	}

	/** Follows the user that the parameter names. */
	public static PageResult follow(Context context, String param) throws Exception {
		return new PageResult(request(context, "/weshop/user/WsFollow", param));
	}

	/** A notice with its title, text and icon. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		// A null listener on the button still closes the dialog, as AlertDialog buttons do.
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(cn.zhui.client2766255.R.string.OK, null).show();
	}

	/** A page of the user's page that the parameter names. */
	public static HomePageResult getHomePage(Context context, String param, int page, int size) throws Exception {
		return new HomePageResult(request(context, "/weshop/user/WsHomePage", "CurrentPage=" + page + "&PageSize="
				+ size + param));
	}

	/** Stops following the user. */
	public static CountResult unfollow(Context context, long userId) throws Exception {
		return new CountResult(request(context, "/weshop/user/WsUnfollow", "toUID=" + userId));
	}

	/** A page of the friends' posts. */
	public static DynamicResult fetchDynamics(Context context, int page, int size) throws Exception {
		return new DynamicResult(request(context, "/weshop/user/WsDynamicList", "CurrentPage=" + page + "&PageSize=" + size));
	}

	/** A page of the conversation that the parameter names, the latest first. */
	public static MessageResult fetchMessages(Context context, String param, int page) throws Exception {
		// param is added raw after the page, so it must start with "&" or be empty.
		return new MessageResult(request(context, "/weshop/user/WsMsgList", "CurrentPage=" + page + param));
	}

	/** The last message of each of the user's conversations. */
	public static MessageResult fetchLastMessages(Context context) throws Exception {
		return new MessageResult(request(context, "/weshop/user/WsMsgLast", ""));
	}

	public static SiteData loadSite(Context context) throws Exception {
		return new SiteData(request(context, "/site/Index", ""));
	}

	/**
	 * Reads an app link: "action:N" and "actiongroup:N" name an action or group of the site;
	 * "actionitems:N" loads group N from the server and opens it; anything else is a web link.
	 */
	public static LinkInfo parseLink(final Context context, String url) {
		LinkInfo info = new LinkInfo();
		// Without a colon, the scheme is empty and the id is the whole link.
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon);
		info.id = url.substring(colon + 1);
		if (scheme.equals("action")) {
			info.type = ActionType.ACTION;
		} else if (scheme.equals("actiongroup")) {
			info.type = ActionType.ACTIONGROUP;
		} else if (scheme.equals("actionitems")) {
			info.type = ActionType.ACTIONITEMS;
			final String groupId = info.id;
			// The group loads in the background: parseLink returns at once with type ACTIONITEMS,
			// and the group opens later by itself.
			new AsyncTask<Object, Object, ActionGroup>() {
				@Override
				protected ActionGroup doInBackground(Object... params) {
					try {
						JSONObject json = Json.parse(request(context, "/action/ActionItems", "GroupID=" + groupId));
						// Only a success status fills the group; a failed status or any exception
						// gives null.
						if (json.getJSONObject("status").getBoolean("success")) {
							return Json.fill(new ActionGroup(), json);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				protected void onPostExecute(ActionGroup group) {
					// context must be an Activity, since the failure message is shown through one.
					if (group == null || group.actions.isEmpty()) {
						ActionDispatcher.showResult((Activity) context,
								context.getString(cn.zhui.client2766255.R.string.failed_loading_page), null);
					} else {
						// A group of one opens with no tabs; a larger group is passed along so its
						// actions open as tabs, the first one shown.
						ActionDispatcher.dispatch(context, group.actions.get(0),
								group.actions.size() > 1 ? new InnerItem(true, group, null) : null);
					}
				}
			}.execute();
		} else {
			info.type = ActionType.URL;
			// Any scheme other than the three above is treated as a web link and opened outside
			// the app's actions.
			info.external = true;
		}
		return info;
	}
}
