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
				products.put(new JSONObject().put("itemId", id).put("shopId", 1).put("cid", name.getLong(1))
						.put("title", name.getString(0) + " " + style + "号款").put("price", name.getInt(2) + style)
						.put("imageUrls", new JSONArray().put("/img/p" + id + ".png").put("/img/p" + id + "b.png")));
			}
		}
		state.put("products", products);
	}

	static Object answer(Server server, String path, Map<String, String> p) throws Exception {
		JSONObject state = server.state;
		switch (path) {
		case "/weshop/shop/wsindex": {
			JSONObject shop = state.getJSONObject("shop");
			if (shop.getLong("shopId") != Long.parseLong(p.getOrDefault("shopId", "0"))) {
				return Server.fail("店铺不存在");
			}
			return Routes.merge(Server.ok(), shop);
		}
		case "/weshop/shop/WsSearchItems": {
			String words = p.getOrDefault("keywords", "");
			if (words.length() > 20) {
				return Server.fail("关键词太长");
			}
			long cid = Long.parseLong(p.getOrDefault("cid", "0"));
			JSONArray found = new JSONArray();
			JSONArray products = state.getJSONArray("products");
			for (int i = 0; i < products.length(); i++) {
				JSONObject product = products.getJSONObject(i);
				long category = product.getLong("cid");
				if ((cid == 0 || category == cid || category / 10 == cid) && product.getString("title").contains(words)) {
					found.put(product);
				}
			}
			return page(found, Integer.parseInt(p.get("CurrentPage")), Integer.parseInt(p.get("PageSize")));
		}
		default:
			return null;
		}
	}

	/** One page of the products, each with the action that opens it, and the paging. */
	static JSONObject page(JSONArray all, int index, int size) throws Exception {
		JSONArray items = new JSONArray();
		for (int i = (index - 1) * size; i < Math.min(all.length(), index * size); i++) {
			JSONObject product = all.getJSONObject(i);
			items.put(new JSONObject(product.toString()).put("action", new JSONObject().put("actionType", 200001)
					.put("title", product.getString("title")).put("actionParam", "&itemId=" + product.getInt("itemId"))));
		}
		return Server.ok().put("items", items).put("pageInfo", new JSONObject().put("pageIndex", index)
				.put("totalCount", all.length()).put("pageCount", Math.max(1, (all.length() + size - 1) / size)));
	}
}
