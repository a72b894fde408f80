package stub;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server stand-in's lists: pages of rows or pictures (50 a page unless asked), an album's
 * photos, and a shake's random item. A list's "rows" template makes its rows when the state is
 * seeded.
 */
final class Lists {
	private static final Random random = new Random();

	private Lists() {
	}

	/** Expands each list's row templates: "%d" in a text takes the row's number. */
	static void seed(JSONObject lists) throws Exception {
		for (java.util.Iterator<String> keys = lists.keys(); keys.hasNext();) {
			JSONObject list = lists.getJSONObject(keys.next());
			if (list.has("albums")) {
				seed(list.getJSONObject("albums"));
			}
			for (String kind : new String[] {"listItems", "galleryItems"}) {
				JSONObject template = list.optJSONObject(kind + "Template");
				if (template == null) {
					continue;
				}
				JSONArray rows = list.has(kind) ? list.getJSONArray(kind) : new JSONArray();
				for (int i = 1; i <= template.getInt("count"); i++) {
					JSONObject row = new JSONObject(template.toString().replace("%d", String.valueOf(i)));
					row.remove("count");
					rows.put(row);
				}
				list.put(kind, rows);
			}
		}
	}

	static JSONObject list(JSONObject state, Map<String, String> p) throws Exception {
		String[] param = p.getOrDefault("Param", "").split("&");
		JSONObject list = state.getJSONObject("lists").optJSONObject(param[0]);
		for (int i = 1; list != null && i < param.length; i++) {
			if (param[i].startsWith("ItemID=")) {
				list = list.getJSONObject("albums").optJSONObject(param[i].substring(7));
			}
		}
		if (list == null || list.has("message")) {
			return result(Server.fail(list == null ? "列表不存在" : list.getString("message")));
		}
		int page = Integer.parseInt(p.getOrDefault("Page", "1"));
		int size = Integer.parseInt(p.getOrDefault("PageSize", "50"));
		JSONObject answer = Server.ok();
		int count = 0;
		for (String kind : new String[] {"listItems", "galleryItems"}) {
			JSONArray all = list.optJSONArray(kind);
			JSONArray rows = new JSONArray();
			for (int i = (page - 1) * size; all != null && i < Math.min(all.length(), page * size); i++) {
				rows.put(all.get(i));
			}
			answer.put(kind, rows);
			count = Math.max(count, all == null ? 0 : all.length());
		}
		answer.put("paging", new JSONObject().put("pageNumber", page).put("pageCount", Math.max(1, (count + size - 1) / size)));
		answer.put("header", list.optJSONObject("header") == null ? new JSONObject() : list.getJSONObject("header"));
		answer.put("tabs", list.optJSONArray("tabs") == null ? new JSONArray() : list.getJSONArray("tabs"));
		return result(answer);
	}

	/** A list carries its status as its result. */
	private static JSONObject result(JSONObject answer) throws Exception {
		return answer.put("result", answer.remove("status"));
	}

	static JSONObject shake(JSONObject state, Map<String, String> p) throws Exception {
		JSONObject list = state.getJSONObject("lists").optJSONObject(p.getOrDefault("Param", ""));
		if (list == null || list.getJSONArray("listItems").length() == 0) {
			return result(Server.fail("没有可摇的内容"));
		}
		JSONArray items = list.getJSONArray("listItems");
		return result(Server.ok().put("listItems", new JSONArray().put(items.get(random.nextInt(items.length())))));
	}
}
