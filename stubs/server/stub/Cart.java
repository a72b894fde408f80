package stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server stand-in's carts: each user's cart, its freight and checkout, orders to confirm and pay. */
final class Cart {
	private Cart() {
	}

	static Object answer(Server server, String path, Map<String, String> p) throws Exception {
		JSONObject state = server.state;
		JSONObject user = server.user(p);
		if (user == null) {
			return Server.fail("请先登录");
		}
		String name = user.getString("username");
		JSONArray cart = state.getJSONObject("carts").optJSONArray(name);
		cart = cart == null ? new JSONArray() : cart;
		switch (path) {
		case "/weshop/order/WsShopCartListSimple": {
			JSONObject receiver = defaultReceiver(state, name);
			JSONArray shops = new JSONArray();
			int count = 0;
			for (int i = 0; i < cart.length(); i++) {
				JSONObject line = cart.getJSONObject(i);
				JSONObject product = Shop.product(state, line.getLong("itemId"));
				shop(state, shops, product.getLong("shopId")).getJSONArray("lines").put(new JSONObject()
						.put("id", product.get("itemId")).put("title", product.get("title")).put("price", product.get("price"))
						.put("imageUrl", product.getJSONArray("imageUrls").get(0)).put("count", line.getInt("count")));
				count += line.getInt("count");
			}
			return Server.ok().put("cartId", "C-" + name).put("orderIdentity", "OI-" + name).put("count", count)
					.put("hasReceiver", receiver != null).put("receiver", receiver == null ? JSONObject.NULL : receiver)
					.put("link", new JSONObject().put("actionType", 200010).put("title", "继续逛逛").put("actionParam", "&shopId="
							+ (cart.length() == 0 ? state.getJSONObject("shops").keys().next() : shopIds(state, cart).iterator().next())))
					.put("shops", shops);
		}
		case "/weshop/order/WsOrderCartYunfeiCalculator": {
			JSONArray items = new JSONArray();
			for (String shopId : shopIds(state, cart)) {
				JSONObject shop = state.getJSONObject("shops").getJSONObject(shopId);
				String refused = shop.getJSONObject("noDelivery").optString(p.getOrDefault("cityId", ""), null);
				JSONObject info = refused != null ? new JSONObject().put("state", -1).put("message", refused)
						: new JSONObject().put("state", 1).put("message", "快递").put("fee", shop.getString("fee"));
				items.put(new JSONObject().put("id", Long.parseLong(shopId)).put("info", info));
			}
			return Server.ok().put("items", items);
		}
		case "/weshop/order/WsOrderCartSubmit": {
			if (!("C-" + name).equals(p.get("CartID")) || cart.length() == 0) {
				return Server.fail("购物车是空的");
			}
			if (receiver(state, name, p.get("ReceiverId")) == null) {
				return Server.fail("收货地址无效");
			}
			boolean cod = state.optBoolean("cashOnDelivery");
			JSONArray orders = state.getJSONArray("orders");
			StringBuilder tids = new StringBuilder();
			for (String shopId : shopIds(state, cart)) {
				JSONArray items = new JSONArray();
				for (int i = 0; i < cart.length(); i++) {
					JSONObject product = Shop.product(state, cart.getJSONObject(i).getLong("itemId"));
					if (product.getString("shopId").equals(shopId)) {
						items.put(Orders.line(product, cart.getJSONObject(i).getInt("count")));
					}
				}
				if (items.length() > 0) {
					int id = orders.length() + 1;
					orders.put(new JSONObject().put("id", id).put("user", name).put("status", cod ? 4 : 3).put("items", items)
							.put("comment", p.getOrDefault("sellerComment_" + shopId, "")).put("receiverId", p.get("ReceiverId")));
					tids.append(tids.length() == 0 ? "" : ",").append(id);
				}
			}
			state.getJSONObject("carts").put(name, new JSONArray());
			return Server.ok().put("needPay", !cod).put("tids", tids.toString()).put("sellerId", Shop.shop(state, Shop.product(state, cart.getJSONObject(0).getLong("itemId"))).get("sellerId"));
		}
		case "/weshop/order/WsOrderConfirm": {
			JSONObject product = Shop.product(state, Long.parseLong(p.getOrDefault("itemId", "0")));
			if (product == null) {
				return Server.fail("商品不存在");
			}
			JSONArray orders = state.getJSONArray("orders");
			JSONObject order = new JSONObject().put("id", orders.length() + 1).put("user", name).put("status", 3)
					.put("items", new JSONArray().put(Orders.line(product, Integer.parseInt(p.getOrDefault("Count", "1")))));
			orders.put(order);
			JSONObject group = Orders.group(state, order);
			return Server.ok().put("order", group).put("totalText", group.getString("summary"))
					.put("payAction", new JSONObject().put("actionType", 235).put("title", "立即支付").put("actionParam", "&TID=" + order.get("id")));
		}
		case "/weshop/order/WsPayInfo": {
			String ids = p.containsKey("TIDs") ? p.get("TIDs") : p.getOrDefault("TID", "0");
			double amount = 0;
			boolean paid = true;
			for (String id : ids.split(",")) {
				JSONObject order = Orders.order(state, user, id);
				if (order == null) {
					return Server.fail("订单不存在");
				}
				amount += Double.parseDouble(Orders.group(state, order).getString("summary").substring(4));
				paid &= order.getInt("status") != 3;
			}
			String total = String.format("%.2f", amount);
			return Server.ok().put("amount", total).put("paid", paid)
					.put("orderInfo", "out_trade_no=\"" + ids + "\"&total_fee=\"" + total + "\"");
		}
		default:
			return null;
		}
	}

	static JSONObject shop(JSONObject state, JSONArray shops, long id) throws Exception {
		for (int i = 0; i < shops.length(); i++) {
			if (shops.getJSONObject(i).getLong("id") == id) {
				return shops.getJSONObject(i);
			}
		}
		JSONObject shop = new JSONObject().put("id", id).put("title", state.getJSONObject("shops").getJSONObject(String.valueOf(id)).getString("shopName"))
				.put("lines", new JSONArray());
		shops.put(shop);
		return shop;
	}

	/** The shops of the cart's lines, in the order of their ids. */
	static java.util.Set<String> shopIds(JSONObject state, JSONArray cart) throws Exception {
		java.util.Set<String> ids = new java.util.TreeSet<String>(java.util.Comparator.comparingLong(Long::parseLong));
		for (int i = 0; i < cart.length(); i++) {
			ids.add(Shop.product(state, cart.getJSONObject(i).getLong("itemId")).getString("shopId"));
		}
		return ids;
	}

	static JSONObject defaultReceiver(JSONObject state, String name) throws Exception {
		JSONArray receivers = state.getJSONArray("receivers");
		JSONObject found = null;
		for (int i = 0; i < receivers.length(); i++) {
			JSONObject receiver = receivers.getJSONObject(i);
			if (receiver.getString("user").equals(name) && (found == null || receiver.getBoolean("isDefault"))) {
				found = receiver;
			}
		}
		return found;
	}

	static JSONObject receiver(JSONObject state, String name, String id) throws Exception {
		JSONArray receivers = state.getJSONArray("receivers");
		for (int i = 0; i < receivers.length(); i++) {
			JSONObject receiver = receivers.getJSONObject(i);
			if (receiver.getString("user").equals(name) && receiver.getString("id").equals(id)) {
				return receiver;
			}
		}
		return null;
	}
}
