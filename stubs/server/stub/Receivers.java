package stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server stand-in's receivers of each user, and the places to pick them from. */
final class Receivers {
	private Receivers() {
	}

	static Object answer(Server server, String path, Map<String, String> p) throws Exception {
		JSONObject state = server.state;
		if (path.equals("/weshop/user/WsCityList")) {
			JSONArray cities = state.getJSONObject("cities").optJSONArray(p.getOrDefault("ParentID", ""));
			if (cities == null) {
				return Server.fail("地区不存在");
			}
			return Server.ok().put("hasCities", cities.length() > 0).put("cities", cities);
		}
		JSONObject user = server.user(p);
		if (user == null) {
			return Server.fail("请先登录");
		}
		JSONArray receivers = state.getJSONArray("receivers");
		switch (path) {
		case "/weshop/user/WsReceiverList": {
			JSONArray mine = new JSONArray();
			for (boolean defaults : new boolean[] {true, false}) {
				for (int i = 0; i < receivers.length(); i++) {
					JSONObject receiver = receivers.getJSONObject(i);
					if (receiver.getString("user").equals(user.getString("username")) && receiver.getBoolean("isDefault") == defaults) {
						mine.put(receiver);
					}
				}
			}
			return Server.ok().put("hasData", mine.length() > 0).put("receivers", mine);
		}
		case "/weshop/user/WsReceiverAdd":
		case "/weshop/user/WsReceiverEdit": {
			JSONObject receiver = null;
			for (int i = 0; i < receivers.length(); i++) {
				if (receivers.getJSONObject(i).getString("id").equals(p.get("ID"))
						&& receivers.getJSONObject(i).getString("user").equals(user.getString("username"))) {
					receiver = receivers.getJSONObject(i);
				}
			}
			if (path.endsWith("Add")) {
				receiver = new JSONObject().put("id", receivers.length() + 1).put("user", user.getString("username"));
				receivers.put(receiver);
			} else if (receiver == null) {
				return Server.fail("收货地址不存在");
			}
			String place = name(state, p.get("Province")) + " " + name(state, p.get("City")) + " " + name(state, p.get("District"));
			receiver.put("provinceId", Long.parseLong(p.get("Province"))).put("cityId", Long.parseLong(p.get("City")))
					.put("districtId", Long.parseLong(p.get("District"))).put("address", p.get("address"))
					.put("fullAddress", place + " " + p.get("address")).put("receiverName", p.get("receiverName"))
					.put("mobileNumber", p.get("mobileNumber")).put("postCode", p.get("postCode"))
					.put("isDefault", Boolean.parseBoolean(p.get("IsDefault")));
			if (receiver.getBoolean("isDefault")) {
				for (int i = 0; i < receivers.length(); i++) {
					JSONObject other = receivers.getJSONObject(i);
					if (other != receiver && other.getString("user").equals(user.getString("username"))) {
						other.put("isDefault", false);
					}
				}
			}
			return Server.ok().put("id", receiver.get("id"));
		}
		default:
			return null;
		}
	}

	/** The name of the place of the id. */
	static String name(JSONObject state, String id) throws Exception {
		JSONObject tree = state.getJSONObject("cities");
		for (java.util.Iterator<String> keys = tree.keys(); keys.hasNext();) {
			JSONArray places = tree.getJSONArray(keys.next());
			for (int i = 0; i < places.length(); i++) {
				if (places.getJSONObject(i).getString("id").equals(id)) {
					return places.getJSONObject(i).getString("name");
				}
			}
		}
		return "";
	}
}
