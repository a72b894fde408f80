package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's server: answers the app's paths on 127.0.0.1:18266 from an in-memory state
 * that data.json seeds, and keeps what the app sends in that state.
 */
public final class Server {
	public static final int PORT = 18266;
	private static Server instance;

	/** The whole state: seeded from data.json at each start, changed by the requests. */
	public JSONObject state;
	/** Every path received, with its query, in order. */
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	/** The sessions that phone logins started: the cookie and its user. */
	final Map<String, JSONObject> sessions = new HashMap<String, JSONObject>();
	private final HttpServer http;

	private Server() throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		http.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				e.printStackTrace();
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			}
		});
		http.start();
	}

	/** Starts the server once, and gives every caller a fresh state. */
	public static synchronized Server start() throws Exception {
		if (instance == null) {
			instance = new Server();
		}
		instance.reset();
		return instance;
	}

	public synchronized void reset() throws Exception {
		try (InputStream in = Server.class.getResourceAsStream("/data.json")) {
			state = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			Lists.seed(state.getJSONObject("lists"));
			Shop.seed(state);
			Orders.seed(state);
			People.seed(state);
		}
		requests.clear();
		sessions.clear();
	}

	private void handle(HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getRawPath();
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> params = parse(query);
		params.put("_host", "http://" + exchange.getRequestHeaders().getFirst("Host"));
		params.put("_cookie", String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
		if ("POST".equals(exchange.getRequestMethod())) {
			params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		}
		Object answer;
		synchronized (this) {
			requests.add(path + (query == null ? "" : "?" + query));
			int dot = path.lastIndexOf('.');
			answer = Routes.answer(this, dot > path.lastIndexOf('/') ? path.substring(0, dot) : path, params);
		}
		if (params.containsKey("_setCookie")) {
			exchange.getResponseHeaders().set("Set-Cookie", params.get("_setCookie") + "; Path=/");
		}
		if (answer == null) {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		} else if (answer instanceof byte[]) {
			send(exchange, 200, path.startsWith("/media/") ? "audio/wav" : "image/png", (byte[]) answer);
		} else if (answer instanceof String) {
			send(exchange, 200, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static Map<String, String> parse(String query) throws Exception {
		Map<String, String> params = new LinkedHashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws java.io.IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * The user of the request's session, else the one that its login string names, or null. An empty
	 * login string names no one: it is what a logout leaves.
	 */
	public JSONObject user(Map<String, String> params) throws Exception {
		if (sessions.containsKey(params.get("_cookie"))) {
			return sessions.get(params.get("_cookie"));
		}
		JSONArray users = state.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (!params.getOrDefault("LoginStr", "").isEmpty() && users.getJSONObject(i).getString("loginString").equals(params.get("LoginStr"))) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	public static JSONObject ok() throws Exception {
		return new JSONObject().put("status", new JSONObject().put("success", true).put("message", ""));
	}

	public static JSONObject fail(String message) throws Exception {
		return new JSONObject().put("status", new JSONObject().put("success", false).put("message", message));
	}
}
