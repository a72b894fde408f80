package stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server stand-in's forms: gives a form, and checks and keeps what is submitted to it. */
final class Forms {
	private Forms() {
	}

	static JSONObject form(JSONObject state, Map<String, String> p) throws Exception {
		JSONObject form = state.getJSONObject("forms").optJSONObject(p.getOrDefault("Form", ""));
		if (form == null) {
			return Server.fail("表单不存在");
		}
		if (!"1".equals(p.get("Submit"))) {
			return Routes.merge(Server.ok(), form);
		}
		JSONObject fields = new JSONObject();
		JSONArray entries = form.getJSONArray("entries");
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = entries.getJSONObject(i);
			String value = p.getOrDefault(entry.getString("title"), "");
			if (entry.optBoolean("required") && value.equals("")) {
				return Server.fail(entry.getString("label") + "不能为空");
			}
			fields.put(entry.getString("title"), value);
		}
		state.getJSONArray("submissions").put(new JSONObject().put("form", p.get("Form")).put("fields", fields));
		return Routes.merge(Server.ok(), form.getJSONObject("answer"));
	}
}
