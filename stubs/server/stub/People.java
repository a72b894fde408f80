package stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server stand-in's users' pages: their products, their posts, and who follows them. */
final class People {
	private People() {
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
