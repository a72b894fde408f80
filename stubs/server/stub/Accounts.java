package stub;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server stand-in's accounts: login, registration, name and password changes, logout. */
final class Accounts {
	private static final Random random = new Random();

	private Accounts() {
	}

	static JSONObject answer(Server server, String path, Map<String, String> p) throws Exception {
		JSONArray users = server.state.getJSONArray("users");
		JSONObject user = server.user(p);
		switch (path) {
		case "/passport/UserLogin": {
			JSONObject named = find(users, p.get("u"));
			if (named == null || !named.getString("password").equals(p.get("p"))) {
				return Server.fail("用户名或密码错误");
			}
			named.put("loginString", Long.toHexString(random.nextLong()));
			return Server.ok().put("loginString", named.getString("loginString"));
		}
		case "/passport/UserReg": {
			if (find(users, p.get("UserName")) != null) {
				return Server.fail("用户名已存在");
			}
			JSONObject created = new JSONObject().put("username", p.get("UserName")).put("password", p.get("PassWord"))
					.put("phone", p.getOrDefault("UserPhone", "")).put("email", p.getOrDefault("UserEmail", ""))
					.put("loginString", Long.toHexString(random.nextLong()));
			users.put(created);
			return Server.ok().put("loginString", created.getString("loginString"));
		}
		case "/passport/UserNameEdit":
			if (user == null || !user.getString("password").equals(p.get("PassWord"))) {
				return Server.fail("密码错误");
			}
			if (find(users, p.get("NewUserName")) != null) {
				return Server.fail("用户名已存在");
			}
			user.put("username", p.get("NewUserName"));
			return Server.ok().put("loginString", user.getString("loginString"))
					.put("status", new JSONObject().put("success", true).put("message", "用户名已修改"));
		case "/passport/UserPswEdit":
			if (user == null || !user.getString("password").equals(p.get("OldPassWord"))) {
				return Server.fail("原密码错误");
			}
			user.put("password", p.get("NewPassWord"));
			return new JSONObject().put("status", new JSONObject().put("success", true).put("message", "密码已修改"));
		default:
			if (user == null) {
				return Server.fail("没有登录");
			}
			user.put("loginString", "");
			server.sessions.remove(p.get("_cookie"));
			return Server.ok();
		}
	}

	private static JSONObject find(JSONArray users, String name) throws Exception {
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("username").equals(name)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * The login by phone: a code is made for the phone and kept; the right code logs its user in and
	 * starts a session for the user.
	 */
	static JSONObject phone(Server server, String path, Map<String, String> p) throws Exception {
		JSONObject codes = server.state.getJSONObject("phoneCodes");
		String phone = p.getOrDefault("phone", "");
		if (!phone.matches("1\\d{10}")) {
			return Server.fail("手机号码无效");
		}
		if (path.equals("/weshop/login/WsUserLoginSendPhoneCode")) {
			codes.put(phone, String.valueOf(100000 + random.nextInt(900000)));
			return Server.ok();
		}
		if (!p.getOrDefault("code", "").equals(codes.optString(phone, null))) {
			return Server.fail("验证码错误");
		}
		codes.remove(phone);
		JSONArray users = server.state.getJSONArray("users");
		JSONObject user = null;
		for (int i = 0; i < users.length(); i++) {
			if (phone.equals(users.getJSONObject(i).optString("phone"))) {
				user = users.getJSONObject(i);
			}
		}
		if (user == null) {
			user = new JSONObject().put("username", phone).put("password", "").put("phone", phone);
			users.put(user);
		}
		user.put("loginString", Long.toHexString(random.nextLong()));
		p.put("_setCookie", "SID=" + Long.toHexString(random.nextLong()));
		server.sessions.put(p.get("_setCookie"), user);
		return new JSONObject().put("status", new JSONObject().put("success", true).put("message", "登录成功"))
				.put("loginString", user.getString("loginString")).put("userInfo", new JSONObject()
						.put("userId", String.valueOf(Shop.userId(server.state, user))).put("name", user.getString("username")).put("phone", phone));
	}
}
