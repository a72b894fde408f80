package stub;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/** The paths of the server stand-in and the work each does on the state. */
final class Routes {
	private static final Random random = new Random();

	private Routes() {
	}

	static Object answer(Server server, String path, Map<String, String> p) throws Exception {
		JSONObject state = server.state;
		switch (path) {
		case "/site/Index": {
			JSONObject site = new JSONObject(state.getJSONObject("site").toString());
			for (String key : new String[] {"homeUrl", "noticeUrl", "firstOptionUrl", "secondOptionUrl"}) {
				if (site.optString(key).startsWith("/")) {
					site.put(key, p.get("_host") + site.getString(key));
				}
			}
			return merge(Server.ok(), site);
		}
		case "/site/Home":
			return state.getString("homePage");
		case "/passport/UserRegAuto": {
			if (state.optBoolean("registrationClosed")) {
				return Server.fail("暂停自动注册");
			}
			JSONArray users = state.getJSONArray("users");
			JSONObject user = new JSONObject().put("username", "user" + (1000 + users.length()))
					.put("password", String.valueOf(100000 + random.nextInt(900000)))
					.put("loginString", Long.toHexString(random.nextLong())).put("device", p.get("DevName"));
			users.put(user);
			return merge(Server.ok(), new JSONObject(user, new String[] {"username", "password", "loginString"}));
		}
		case "/passport/UserLogin":
		case "/passport/UserReg":
		case "/passport/UserNameEdit":
		case "/passport/UserPswEdit":
		case "/weshop/login/WsUserLogout":
			return Accounts.answer(server, path, p);
		case "/utility/Update": {
			JSONObject update = state.getJSONObject("update");
			if (Double.parseDouble(p.getOrDefault("Ver", "0")) >= update.getDouble("version")) {
				return Server.fail("已是最新版本");
			}
			return merge(Server.ok(), update);
		}
		case "/utility/Adv":
			return state.has("adv") ? merge(Server.ok(), state.getJSONObject("adv")) : Server.fail("没有广告");
		case "/apns/Check": {
			JSONArray notices = state.getJSONArray("notices");
			JSONArray fresh = new JSONArray();
			for (int i = 0; i < notices.length(); i++) {
				if (notices.getJSONObject(i).getLong("newLastId") > Long.parseLong(p.getOrDefault("LastID", "0"))) {
					fresh.put(notices.get(i));
				}
			}
			return Server.ok().put("notices", fresh);
		}
		case "/apns/Bind":
			if (p.getOrDefault("TOKEN", "").equals("")) {
				return Server.fail("没有推送标识");
			}
			state.getJSONArray("tokens").put(new JSONObject().put("token", p.get("TOKEN")).put("loginString", p.get("LoginStr")));
			return Server.ok();
		case "/action/ActionItems": {
			for (JSONArray groups : new JSONArray[] {state.getJSONObject("site").getJSONArray("actionGroups"), state.getJSONArray("moreGroups")}) {
				for (int i = 0; i < groups.length(); i++) {
					if (String.valueOf(groups.getJSONObject(i).getInt("id")).equals(p.get("GroupID"))) {
						return merge(Server.ok(), groups.getJSONObject(i));
					}
				}
			}
			return Server.fail("没有这个栏目");
		}
		case "/page/Module": {
			JSONObject pages = state.getJSONObject("pages");
			if (!pages.has(p.get("Param"))) {
				return Server.fail("页面不存在");
			}
			return merge(Server.ok(), pages.getJSONObject(p.get("Param")));
		}
		case "/search/Result": {
			StringBuilder html = new StringBuilder("<html><head><title>搜索</title></head><body><h1>")
					.append(p.get("q")).append("</h1><ul>");
			JSONArray modules = state.getJSONObject("site").getJSONObject("pageConfig").getJSONArray("modules");
			for (int i = 0; i < modules.length(); i++) {
				JSONArray items = modules.getJSONObject(i).optJSONArray("items");
				for (int j = 0; items != null && j < items.length(); j++) {
					if (items.getJSONObject(j).optString("title").contains(p.get("q"))) {
						html.append("<li>").append(items.getJSONObject(j).getString("title")).append("</li>");
					}
				}
			}
			return html.append("</ul></body></html>").toString();
		}
		case "/action/Form":
			return "receive".equals(p.get("Form")) ? Orders.receive(server, p) : Forms.form(state, p);
		case "/action/Catalog": {
			JSONObject catalog = state.getJSONObject("catalogs").optJSONObject(p.get("CataLogID"));
			if (catalog == null || !catalog.has(p.get("CataValue"))) {
				return Server.fail("没有可选项");
			}
			return Server.ok().put("items", catalog.getJSONArray(p.get("CataValue")));
		}
		case "/list/List":
			return Lists.list(state, p);
		case "/list/Shake":
			return Lists.shake(state, p);
		case "/content/Page": {
			JSONObject page = state.getJSONObject("contents").optJSONObject(p.get("Param"));
			if (page == null) {
				return result(Server.fail("内容不存在"));
			}
			return result(merge(Server.ok(), page));
		}
		case "/content/Replies": {
			JSONObject tab = state.getJSONObject("replies").optJSONObject(p.get("Key"));
			if (tab == null) {
				return result(Server.fail("没有回复"));
			}
			int page = Integer.parseInt(p.getOrDefault("Page", "1"));
			JSONArray all = tab.getJSONArray("list");
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * 10; i < Math.min(all.length(), page * 10); i++) {
				list.put(all.get(i));
			}
			JSONObject replies = new JSONObject().put("list", list);
			if (page * 10 < all.length()) {
				replies.put("nextCursor", String.valueOf(page + 1));
			}
			return result(Server.ok().put("content", new JSONObject().put("replies", replies))
					.put("pageInfo", new JSONObject().put("pageIndex", page)));
		}
		case "/content/share2aiidnew": {
			if (!p.getOrDefault("sharetype", "").matches("[1-4]")) {
				return Server.fail("不支持的分享方式");
			}
			state.getJSONArray("shares").put(new JSONObject().put("title", p.get("title")).put("sharetype", p.get("sharetype"))
					.put("action", new JSONObject(p.get("ActionItem"))).put("imgurl", p.get("imgurl")));
			return merge(Server.ok(), state.getJSONObject("shareAnswer"));
		}
		case "/content/Viewer": {
			JSONObject source = state.getJSONObject("sources").optJSONObject(p.getOrDefault("SourceID", ""));
			if (source == null) {
				return Server.fail("图片不存在");
			}
			return Server.ok().put("url", "/content/Pictures.aspx?SourceID=" + p.get("SourceID"))
					.put("actions", source.getJSONArray("actions"));
		}
		case "/content/Pictures": {
			JSONArray pictures = state.getJSONObject("sources").getJSONObject(p.get("SourceID")).getJSONArray("pictures");
			StringBuilder html = new StringBuilder("<html><body>");
			for (int i = 0; i < pictures.length(); i++) {
				html.append("<img src=\"").append(pictures.getString(i)).append("\"/>");
			}
			return html.append("</body></html>").toString();
		}
		case "/content/Cover":
			return Images.png(path + p.get("SourceID"), p);
		case "/content/PageInfo":
			state.getJSONArray("visits").put(p.get("Url"));
			return Server.ok();
		default:
			if (path.startsWith("/weshop/")) {
				return Shop.answer(server, path, p);
			}
			return path.startsWith("/img/") ? Images.png(path, p) : path.startsWith("/media/") ? Images.wav() : null;
		}
	}

	/** A content page carries its status as its result. */
	static JSONObject result(JSONObject answer) throws Exception {
		return answer.put("result", answer.remove("status"));
	}

	static JSONObject merge(JSONObject target, JSONObject source) throws Exception {
		for (java.util.Iterator<String> keys = source.keys(); keys.hasNext();) {
			String key = keys.next();
			target.put(key, source.get(key));
		}
		return target;
	}
}
