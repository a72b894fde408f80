package stub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server stand-in's orders: the user's orders by state, their parcels' way, and receipt. */
final class Orders {
	static final String[] LABELS = {"", "", "", "待付款", "待发货", "已发货", "已收货", "", "已取消"};

	private Orders() {
	}

	/**
	 * Gives the seed's user its past orders, each of one shop's products, in turn in each state. Then come
	 * the data's orders of other users, with lines of [product, count].
	 */
	static void seed(JSONObject state) throws Exception {
		JSONArray orders = new JSONArray();
		int[] codes = {5, 6, 3, 4, 8};
		for (int i = 0; i < 25; i++) {
			JSONArray items = new JSONArray().put(line(Shop.product(state, i + 1), 1));
			if (i % 3 == 0) {
				items.put(line(Shop.product(state, i + 3), 2));
			}
			orders.put(new JSONObject().put("id", i + 1).put("user", "tester").put("status", codes[(i + 1) % 5]).put("items", items));
		}
		JSONArray others = state.getJSONArray("orders");
		for (int i = 0; i < others.length(); i++) {
			JSONArray lines = others.getJSONObject(i).getJSONArray("items");
			JSONArray items = new JSONArray();
			for (int j = 0; j < lines.length(); j++) {
				items.put(line(Shop.product(state, lines.getJSONArray(j).getLong(0)), lines.getJSONArray(j).getInt(1)));
			}
			orders.put(others.getJSONObject(i).put("id", orders.length() + 1).put("items", items));
		}
		state.put("orders", orders);
	}

	static JSONObject line(JSONObject product, int count) throws Exception {
		return new JSONObject().put("itemId", product.get("itemId")).put("title", product.get("title"))
				.put("imageUrl", product.getJSONArray("imageUrls").get(0)).put("price", product.get("price")).put("count", count);
	}

	static Object answer(Server server, String path, Map<String, String> p) throws Exception {
		JSONObject user = server.user(p);
		if (user == null) {
			return Server.fail("请先登录");
		}
		switch (path) {
		case "/weshop/order/WsOrderList": {
			JSONArray mine = new JSONArray();
			JSONArray orders = server.state.getJSONArray("orders");
			for (int i = orders.length() - 1; i >= 0; i--) {
				JSONObject order = orders.getJSONObject(i);
				if (order.getString("user").equals(user.getString("username"))
						&& (!p.containsKey("FilterType") || p.get("FilterType").equals(order.getString("status")))) {
					mine.put(group(server.state, order));
				}
			}
			JSONObject page = Shop.page(mine, Integer.parseInt(p.get("CurrentPage")), Integer.parseInt(p.get("PageSize")), false);
			return page.put("orders", page.remove("items")).put("pageCount", page.getJSONObject("pageInfo").get("pageCount"));
		}
		case "/weshop/order/WsLogistic": {
			JSONObject order = order(server.state, user, p.get("OID"));
			if (order == null || order.getInt("status") < 5 || order.getInt("status") > 6) {
				return Server.fail("暂无物流信息");
			}
			int parcel = Integer.parseInt(p.getOrDefault("Parcel", "1"));
			JSONArray parcels = new JSONArray();
			for (int i = 1; i <= order.getJSONArray("items").length(); i++) {
				parcels.put(new JSONObject().put("title", "包裹" + i).put("selected", i == parcel)
						.put("actionParam", "&OID=" + order.get("id") + "&Parcel=" + i));
			}
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			java.util.Calendar day = java.util.Calendar.getInstance();
			day.set(java.util.Calendar.HOUR_OF_DAY, 0);
			String[] steps = {"已签收", "派送中", "到达分拣中心", "已揽件"};
			int[] hours = {10, 8, -12, -60 - parcel};
			JSONArray items = new JSONArray();
			for (int i = order.getInt("status") == 6 ? 0 : 1; i < steps.length; i++) {
				items.put(new JSONObject().put("time", format.format(new Date(day.getTimeInMillis() + hours[i] * 3600000L)))
						.put("content", "包裹" + parcel + steps[i]));
			}
			return Server.ok().put("data", new JSONObject().put("items", items).put("parcels", parcels));
		}
		default:
			return null;
		}
	}

	/** Confirms the receipt of a shipped order of the user. */
	static JSONObject receive(Server server, Map<String, String> p) throws Exception {
		JSONObject order = order(server.state, server.user(p), p.get("OID"));
		if (order == null || order.getInt("status") != 5 || !p.getOrDefault("itemid", "").equals(
				order.getJSONArray("items").getJSONObject(0).getString("itemId"))) {
			return Server.fail("订单不能确认收货");
		}
		order.put("status", 6);
		return Server.ok().put("title", "确认收货").put("submitText", "").put("entries", new JSONArray());
	}

	static JSONObject order(JSONObject state, JSONObject user, String id) throws Exception {
		JSONArray orders = state.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (user != null && order.getString("id").equals(id) && order.getString("user").equals(user.getString("username"))) {
				return order;
			}
		}
		return null;
	}

	/** An order as the list shows it, with the actions of its state. */
	static JSONObject group(JSONObject state, JSONObject order) throws Exception {
		JSONArray lines = order.getJSONArray("items");
		JSONArray items = new JSONArray();
		double total = 0;
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			total += line.getDouble("price") * line.getInt("count");
			items.put(new JSONObject().put("itemId", line.get("itemId")).put("orderId", order.get("id")).put("title", line.get("title"))
					.put("imageUrl", line.get("imageUrl")).put("priceText", String.format("¥%.2f x%d", line.getDouble("price"), line.getInt("count"))));
		}
		int status = order.getInt("status");
		JSONArray actions = new JSONArray();
		if (status == 5 || status == 6) {
			actions.put(new JSONObject().put("actionType", 233).put("title", "查看物流").put("actionParam", "&OID=" + order.get("id")));
		}
		if (status == 5) {
			actions.put(new JSONObject().put("actionType", 5).put("title", "确认收货").put("actionParam", "&Form=receive"));
		}
		JSONObject shop = Shop.shop(state, Shop.product(state, lines.getJSONObject(0).getLong("itemId")));
		return new JSONObject().put("id", order.get("id")).put("title", shop.get("shopName") + " · 订单" + order.get("id"))
				.put("summary", String.format("合计：¥%.2f", total)).put("sellerId", shop.get("sellerId"))
				.put("status", new JSONObject().put("code", status).put("label", LABELS[status])).put("items", items).put("actions", actions);
	}
}
