package stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server stand-in's shop: its home and categories, and the search of its products. */
final class Shop {
	private Shop() {
	}

	/** Makes the products of the seed: each name in several styles, in its category, with pictures. */
	static void seed(JSONObject state) throws Exception {
		JSONArray names = state.getJSONArray("productNames");
		JSONArray products = new JSONArray();
		for (int style = 1; style <= 9; style++) {
			for (int i = 0; i < names.length(); i++) {
				JSONArray name = names.getJSONArray(i);
				int id = products.length() + 1;
				products.put(new JSONObject().put("itemId", id).put("shopId", 1 + id % 2).put("cid", name.getLong(1))
						.put("title", name.getString(0) + " " + style + "号款").put("price", name.getInt(2) + style)
						.put("imageUrls", new JSONArray().put("/img/p" + id + ".png").put("/img/p" + id + "b.png")));
			}
		}
		state.put("products", products);
		JSONArray comments = new JSONArray();
		String[] words = {"质量很好", "物流很快", "和图片一样", "尺码合适", "还会再来"};
		for (int i = 0; i < 60; i++) {
			comments.put(new JSONObject().put("id", i + 1).put("itemId", 1 + i % 2).put("question", i >= 50)
					.put("userName", "买家" + (i % 7 + 1)).put("avatarUrl", "/img/u" + (i % 7 + 1) + ".png")
					.put("text", (i >= 50 ? "请问有货吗？" : words[i % 5]) + " #" + (i + 1)).put("time", "2026-11-" + (10 + i % 20))
					.put("rating", i % 3).put("likeCount", i % 4).put("device", "Android").put("canReply", true)
					.put("userAction", new JSONObject().put("actionType", 200009).put("actionParam", "&hpUid=3")));
		}
		state.put("comments", comments);
	}

	/** The shop that sells the product. */
	static JSONObject shop(JSONObject state, JSONObject product) throws Exception {
		return state.getJSONObject("shops").getJSONObject(product.getString("shopId"));
	}

	/** The product of the id, or null. */
	static JSONObject product(JSONObject state, long id) throws Exception {
		JSONArray products = state.getJSONArray("products");
		return id < 1 || id > products.length() ? null : products.getJSONObject((int) id - 1);
	}

	static Object answer(Server server, String path, Map<String, String> p) throws Exception {
		JSONObject state = server.state;
		if (path.startsWith("/weshop/order/Ws") && !path.equals("/weshop/order/WsOrderList") && !path.equals("/weshop/order/WsLogistic")) {
			return Cart.answer(server, path, p);
		}
		if (path.startsWith("/weshop/order/")) {
			return Orders.answer(server, path, p);
		}
		if (path.startsWith("/weshop/login/WsUserLogin")) {
			return Accounts.phone(server, path, p);
		}
		if (path.startsWith("/weshop/user/WsMsg") || path.equals("/weshop/user/WsDynamicList")) {
			return People.messages(server, path, p);
		}
		if (path.equals("/weshop/user/WsHomePage") || path.equals("/weshop/user/WsUnfollow")) {
			return People.answer(server, path, p);
		}
		if (path.startsWith("/weshop/user/WsCity") || path.startsWith("/weshop/user/WsReceiver")) {
			return Receivers.answer(server, path, p);
		}
		switch (path) {
		case "/weshop/shop/wsindex": {
			JSONObject shop = state.getJSONObject("shops").optJSONObject(p.getOrDefault("shopId", "0"));
			if (shop == null) {
				return Server.fail("店铺不存在");
			}
			return Routes.merge(Routes.merge(Server.ok(), state.getJSONObject("shopHome")), shop);
		}
		case "/weshop/shop/WsSearchItems": {
			String words = p.getOrDefault("keywords", "");
			if (words.length() > 20) {
				return Server.fail("关键词太长");
			}
			long cid = Long.parseLong(p.getOrDefault("cid", "0"));
			String shopId = p.get("shopId");
			JSONArray found = new JSONArray();
			JSONArray products = state.getJSONArray("products");
			for (int i = 0; i < products.length(); i++) {
				JSONObject product = products.getJSONObject(i);
				long category = product.getLong("cid");
				if ((cid == 0 || category == cid || category / 10 == cid) && product.getString("title").contains(words)
						&& (shopId == null || shopId.equals(product.getString("shopId")))) {
					found.put(product);
				}
			}
			return page(found, Integer.parseInt(p.get("CurrentPage")), Integer.parseInt(p.get("PageSize")), true);
		}
		case "/weshop/user/WsFollow": {
			JSONObject user = server.user(p);
			if (user == null) {
				return Server.fail("请先登录");
			}
			state.getJSONArray("follows").put(new JSONObject().put("user", user.getString("username")).put("toUID", p.get("toUID")));
			return Server.ok().put("status", new JSONObject().put("success", true).put("message", "已关注"));
		}
		case "/weshop/item/WsItemDetails": {
			JSONObject product = product(state, Long.parseLong(p.getOrDefault("itemId", "0")));
			if (product == null) {
				return Routes.result(Server.fail("商品不存在"));
			}
			return Routes.result(Routes.merge(Server.ok(), details(state, product, server.user(p))));
		}
		case "/weshop/item/WsItemFavorite": {
			JSONObject user = server.user(p);
			JSONObject product = product(state, Long.parseLong(p.getOrDefault("itemId", "0")));
			if (user == null || product == null) {
				return Server.fail("请先登录").put("detail", new JSONObject().put("text", "请先登录"));
			}
			JSONObject fan = new JSONObject().put("id", userId(state, user)).put("avatarUrl", "/img/avatar.png");
			JSONArray fans = product.optJSONArray("fans") == null ? new JSONArray() : product.getJSONArray("fans");
			for (int i = fans.length() - 1; i >= 0; i--) {
				if (fans.getJSONObject(i).getLong("id") == fan.getLong("id")) {
					fans.remove(i);
				}
			}
			if ("1".equals(p.get("Add"))) {
				fans.put(fan);
			}
			product.put("fans", fans);
			return Server.ok().put("listItem", fan).put("detail", new JSONObject().put("text", "1".equals(p.get("Add")) ? "已收藏" : "已取消收藏"));
		}
		case "/weshop/comment/WsCommentList": {
			if (product(state, Long.parseLong(p.getOrDefault("itemId", "0"))) == null) {
				return Server.fail("商品不存在");
			}
			JSONArray found = new JSONArray();
			JSONArray comments = state.getJSONArray("comments");
			boolean questions = "1".equals(p.get("Question"));
			for (int i = comments.length() - 1; i >= 0; i--) {
				JSONObject comment = comments.getJSONObject(i);
				if (comment.getString("itemId").equals(p.get("itemId")) && comment.getBoolean("question") == questions) {
					found.put(comment);
				}
			}
			JSONObject page = page(found, Integer.parseInt(p.get("CurrentPage")), Integer.parseInt(p.get("PageSize")), false);
			return page.put("itemId", Long.parseLong(p.get("itemId"))).put("paging", new JSONObject().put("page", p.get("CurrentPage"))
					.put("pageCount", page.getJSONObject("pageInfo").get("pageCount")));
		}
		case "/weshop/comment/WsCommentLike": {
			JSONArray comments = state.getJSONArray("comments");
			for (int i = 0; i < comments.length(); i++) {
				JSONObject comment = comments.getJSONObject(i);
				if (comment.getString("id").equals(p.get("ID"))) {
					comment.put("likeCount", comment.getInt("likeCount") + 1);
					return Server.ok().put("comment", comment);
				}
			}
			return Server.fail("评论不存在");
		}
		case "/weshop/comment/WsCommentAdd": {
			JSONObject user = server.user(p);
			if (user == null) {
				return Server.fail("请先登录");
			}
			if (p.getOrDefault("Content", "").trim().isEmpty()) {
				return Server.fail("评论内容不能为空");
			}
			JSONArray comments = state.getJSONArray("comments");
			JSONObject comment = new JSONObject().put("id", comments.length() + 1).put("itemId", Long.parseLong(p.get("itemId")))
					.put("question", "1".equals(p.get("Question"))).put("userName", user.getString("username"))
					.put("avatarUrl", "/img/avatar.png").put("text", p.get("Content")).put("time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))
					.put("rating", 5).put("likeCount", 0).put("device", "Android").put("canReply", true);
			comments.put(comment);
			return Server.ok().put("comment", comment);
		}
		default:
			return null;
		}
	}

	/** A user's number: its place among the users, from 1. */
	static int userId(JSONObject state, JSONObject user) throws Exception {
		JSONArray users = state.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.get(i) == user) {
				return i + 1;
			}
		}
		return 0;
	}

	/** A product's page for the user: pictures, price, seller, favourites, reviews and tabs. */
	static JSONObject details(JSONObject state, JSONObject product, JSONObject user) throws Exception {
		JSONArray fans = product.optJSONArray("fans") == null ? new JSONArray() : product.getJSONArray("fans");
		JSONArray latest = new JSONArray();
		boolean mine = false;
		for (int i = fans.length() - 1; i >= 0; i--) {
			if (latest.length() < 6) {
				latest.put(fans.get(i));
			}
			mine |= user != null && fans.getJSONObject(i).getInt("id") == userId(state, user);
		}
		long id = product.getLong("itemId");
		JSONObject shop = shop(state, product);
		JSONObject detail = new JSONObject().put("itemId", id).put("title", product.getString("title"))
				.put("description", product.getString("title") + "，正品保证，七天无理由退换。").put("imageUrls", product.get("imageUrls"))
				.put("priceInfo", new JSONObject().put("priceLabel", "合计：¥").put("price", product.get("price"))).put("stock", 99)
				.put("buyAction", new JSONObject().put("actionType", 234).put("title", "立即购买").put("actionParam", "&itemId=" + id + "&Count=1"))
				.put("loaded", mine).put("items", latest).put("count", fans.length());
		JSONArray tabs = new JSONArray();
		String[][] pages = {{"关于我们", "about"}, {"新品上市", "new"}, {"限时优惠", "sale"}};
		for (String[] page : pages) {
			tabs.put(new JSONObject().put("title", page[0])
					.put("action", new JSONObject().put("actionType", 4).put("title", page[0]).put("actionParam", page[1])));
		}
		JSONArray pictures = new JSONArray(product.getJSONArray("imageUrls").toString()).put("/img/p" + id + "c.png");
		return new JSONObject().put("detail", detail).put("tabs", tabs).put("pictures", pictures)
				.put("info", new JSONObject().put("userId", shop.get("sellerId")).put("friendId", shop.get("friendId"))
						.put("userName", state.getJSONObject("homePages").getJSONObject(shop.getString("sellerId")).get("nickname"))
						.put("friendName", state.getJSONObject("homePages").getJSONObject(shop.getString("friendId")).get("nickname"))
						.put("shopId", shop.get("shopId")).put("shopName", shop.get("shopName"))
						.put("shopAction", new JSONObject().put("actionType", 200010).put("title", shop.get("shopName")).put("actionParam", "&shopId=" + shop.get("shopId"))))
				.put("reviews", new JSONObject().put("action", new JSONObject().put("actionType", 221).put("title", "评价").put("actionParam", "&itemId=" + id)));
	}

	/** One page of the products, each with the action that opens it, and the paging. */
	static JSONObject page(JSONArray all, int index, int size, boolean products) throws Exception {
		JSONArray items = new JSONArray();
		for (int i = (index - 1) * size; i < Math.min(all.length(), index * size); i++) {
			JSONObject product = all.getJSONObject(i);
			items.put(!products ? product : new JSONObject(product.toString()).put("action", new JSONObject().put("actionType", 200001)
					.put("title", product.getString("title")).put("sourceId", product.getString("itemId"))));
		}
		return Server.ok().put("items", items).put("pageInfo", new JSONObject().put("pageIndex", index)
				.put("totalCount", all.length()).put("pageCount", Math.max(1, (all.length() + size - 1) / size)));
	}
}
