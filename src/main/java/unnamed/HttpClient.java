package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Plain HTTP to the server: the response body as bytes. */
public final class HttpClient {
	/**
	 * Only the name=value part of the server's cookie, shared by every session request; null until
	 * the server sets one.
	 */
	private static String sessionCookie;

	private HttpClient() {
	}

	/**
	 * Gets the url. A timeout of 0 takes the default of 15 s; with session the server's session
	 * cookie is kept and sent back; fresh skips any cache on the way.
	 */
	public static byte[] request(Context context, String url, int timeout, boolean session,
			boolean fresh) throws IOException {
		// No form, so the request is a plain GET.
		return request(context, url, null, timeout, session, fresh);
	}

	/** The same, with a form that goes as a POST body when there is one: for passwords, which stay out of the url. */
	public static byte[] request(Context context, String url, String form, int timeout, boolean session,
			boolean fresh) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Timeouts are in seconds, and 0 or less gives 15000 ms: 20 gives 20000 ms.
		connection.setConnectTimeout(timeout > 0 ? timeout * 1000 : 15000);
		connection.setReadTimeout(timeout > 0 ? timeout * 1000 : 15000);
		// fresh turns off the connection's cache use.
		connection.setUseCaches(!fresh);
		if (session && sessionCookie != null) {
			connection.setRequestProperty("Cookie", sessionCookie);
		}
		try {
			// Writing a body makes this a POST.
			if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream body = connection.getOutputStream();
				body.write(form.getBytes("UTF-8"));
				body.close();
			}
			// Any status other than 200, even another 2xx, throws with the code and the url.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
			}
			if (session && connection.getHeaderField("Set-Cookie") != null) {
				// Keeps the text before the first ';' and drops attributes such as path and
				// expiry.
				sessionCookie = connection.getHeaderField("Set-Cookie").split(";")[0];
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read gives -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			// Runs on every path, whether the request fails or not.
			connection.disconnect();
		}
	}

	/** Downloads a picture. */
	public static Bitmap fetchBitmap(Context context, String url) throws IOException {
		byte[] data = request(context, url, 0, false, false);
		// decodeByteArray returns null for bytes that are no picture.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
