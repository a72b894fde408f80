package stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server stand-in's users' pages: their products, their posts, and who follows them. */
final class People {
	private People() {
	}

	/** Makes the friends' posts of the seed: each kind in turn, some full posts without a picture. */
	static void seed(JSONObject state) throws Exception {
		JSONArray posts = new JSONArray();
		for (int i = 1; i <= 45; i++) {
			int type = 1 + (i - 1) % 4;
			JSONObject content = new JSONObject().put("text", "动态" + i).put("images", new JSONArray().put("/img/d" + i + "a.png")
					.put("/img/d" + i + "b.png"));
			if (type == 2 || type == 4 && i % 8 != 0) {
				content.put("image", "/img/d" + i + ".png");
			}
			posts.put(new JSONObject().put("type", type).put("userName", i % 2 == 0 ? "店主小王" : "好友小李")
					.put("avatarUrl", "/img/u" + (2 + i % 2) + ".png").put("time", "2026-12-" + (10 + i % 2)).put("content", content)
					.put("praiseCount", i % 7).put("commentCount", i % 3));
		}
		state.put("dynamics", posts);
	}

	static Object messages(Server server, String path, Map<String, String> p) throws Exception {
		JSONObject state = server.state;
		if (path.equals("/weshop/user/WsDynamicList")) {
			int size = Integer.parseInt(p.get("PageSize"));
			JSONObject page = Shop.page(state.getJSONArray("dynamics"), Integer.parseInt(p.get("CurrentPage")), size, false);
			JSONObject info = page.getJSONObject("pageInfo");
			return page.put("paging", new JSONObject().put("page", info.get("pageIndex")).put("pageCount", info.get("pageCount"))
					.put("maxId", state.getJSONArray("dynamics").length()));
		}
		JSONObject user = server.user(p);
		if (user == null) {
			return Server.fail("请先登录");
		}
		String name = user.getString("username");
		JSONArray all = state.getJSONArray("messages");
		switch (path) {
		case "/weshop/user/WsMsgAdd": {
			if (p.getOrDefault("Msg", "").trim().isEmpty()) {
				return Server.fail("消息不能为空");
			}
			JSONObject record = new JSONObject().put("user", name).put("with", p.get("toUID")).put("userName", name)
					.put("content", p.get("Msg")).put("mine", true)
					.put("sendTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
			all.put(record);
			return Server.ok().put("record", record);
		}
		case "/weshop/user/WsMsgList": {
			JSONArray mine = new JSONArray();
			for (int i = all.length() - 1; i >= 0; i--) {
				JSONObject message = all.getJSONObject(i);
				if (message.getString("user").equals(name) && message.getString("with").equals(p.get("toUID"))) {
					mine.put(message);
				}
			}
			JSONObject page = Shop.page(mine, Integer.parseInt(p.get("CurrentPage")), 10, false);
			JSONArray newestFirst = page.getJSONArray("items");
			JSONArray records = new JSONArray();
			for (int i = newestFirst.length() - 1; i >= 0; i--) {
				records.put(newestFirst.get(i));
			}
			return Server.ok().put("records", records).put("pageCount", page.getJSONObject("pageInfo").get("pageCount"));
		}
		case "/weshop/user/WsMsgLast": {
			JSONArray last = new JSONArray();
			java.util.Set<String> seen = new java.util.HashSet<String>();
			for (int i = all.length() - 1; i >= 0; i--) {
				JSONObject message = all.getJSONObject(i);
				if (message.getString("user").equals(name) && seen.add(message.getString("with"))) {
					JSONObject home = state.getJSONObject("homePages").getJSONObject(message.getString("with"));
					last.put(new JSONObject(message.toString()).put("userName", home.get("nickname")).put("avatarUrl", home.get("avatarUrl"))
							.put("count", message.optInt("unread")).put("action", new JSONObject().put("actionType", 272)
									.put("title", home.get("nickname")).put("actionParam", "&toUID=" + message.getString("with"))));
				}
			}
			return Server.ok().put("records", last);
		}
		default:
			return null;
		}
	}

	static Object answer(Server server, String path, Map<String, String> p) throws Exception {
		JSONObject state = server.state;
		JSONObject user = server.user(p);
		String uid = p.getOrDefault("hpUid", p.getOrDefault("toUID", ""));
		JSONObject page = state.getJSONObject("homePages").optJSONObject(uid);
		if (page == null) {
			return Server.fail("用户不存在");
		}
		JSONArray follows = state.getJSONArray("follows");
		switch (path) {
		case "/weshop/user/WsUnfollow":
			if (user == null) {
				return Server.fail("请先登录");
			}
			for (int i = follows.length() - 1; i >= 0; i--) {
				if (follows.getJSONObject(i).getString("toUID").equals(uid)
						&& follows.getJSONObject(i).getString("user").equals(user.getString("username"))) {
					follows.remove(i);
				}
			}
			return Server.ok().put("followKey", "FK-" + uid);
		case "/weshop/user/WsHomePage": {
			int followers = page.getInt("followerCount");
			boolean followed = false;
			for (int i = 0; i < follows.length(); i++) {
				if (follows.getJSONObject(i).getString("toUID").equals(uid)) {
					followers++;
					followed |= user != null && follows.getJSONObject(i).getString("user").equals(user.getString("username"));
				}
			}
			JSONObject info = new JSONObject().put("user", new JSONObject().put("userId", Long.parseLong(uid))
					.put("nickname", page.get("nickname")).put("avatarUrl", page.get("avatarUrl"))).put("bannerUrl", page.get("bannerUrl"))
					.put("followed", followed).put("followerCount", followers);
			int index = Integer.parseInt(p.get("CurrentPage"));
			int size = Integer.parseInt(p.get("PageSize"));
			JSONObject products = Shop.page(state.getJSONArray("products"), index, size, true);
			JSONArray items = products.getJSONArray("items");
			if ("2".equals(p.get("kid"))) {
				JSONArray sections = new JSONArray();
				for (int i = 0; i < items.length(); i += 4) {
					JSONArray part = new JSONArray();
					for (int j = i; j < Math.min(i + 4, items.length()); j++) {
						part.put(items.get(j));
					}
					sections.put(new JSONObject().put("content", new JSONObject().put("items", part)));
				}
				items = sections;
			}
			JSONObject paging = products.getJSONObject("pageInfo");
			return Server.ok().put("shopInfo", info).put("posts", index == 1 ? page.getJSONArray("posts") : new JSONArray())
					.put("items", items).put("paging", paging).put("data", paging);
		}
		default:
			return null;
		}
	}
}
