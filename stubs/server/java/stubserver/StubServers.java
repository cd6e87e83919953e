// Stand-in for the app's servers, written for this project (not the real services): one handler
// on 127.0.0.1 (HTTP 80, HTTPS 443 and 441) serves every host the app calls, routed by path: the
// app's REST API (Api), the web-view and notice-board pages, images; by host name the cash-button
// reward server (Reward), "{}" for the ad-SDK hosts and Facebook's login page (a sign-in stand-in).
// Host names reach it through a hosts file (stubs/hosts, -Djdk.net.hosts.file); the TLS key store
// comes from -Dstub.keystore (password -Dstub.keystore.password, default "changeit").
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServers {
	private static final List<HttpServer> servers = new ArrayList<>();
	private static ExecutorService pool;
	private static Api api;
	private static Reward reward;
	/** Each call the servers got, in order: its path and query, then its text body (JSON or form) after a space (tests read what the app asked for). */
	public static final java.util.Queue<String> calls = new java.util.concurrent.ConcurrentLinkedQueue<>();

	private StubServers() {
	}

	/** Starts the servers once; later calls do nothing. Returns when they listen. */
	public static synchronized void start() {
		if (!servers.isEmpty()) return;
		try {
			api = new Api(new Store(Paths.get(System.getProperty("stubs.dir", "stubs"), "server", "seed.json")));
			reward = new Reward(Paths.get(System.getProperty("stubs.dir", "stubs"), "server", "reward-seed.json"));
			String ks = System.getProperty("stub.keystore");
			if (ks == null) throw new IllegalStateException("system property stub.keystore is not set");
			char[] pw = System.getProperty("stub.keystore.password", "changeit").toCharArray();
			KeyStore store = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(ks)) {
				store.load(in, pw);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(store, pw);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			pool = Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stub-server");
				t.setDaemon(true);
				return t;
			});
			InetAddress lo = InetAddress.getByName("127.0.0.1");
			servers.add(HttpServer.create(new InetSocketAddress(lo, 80), 50));
			for (int port : new int[]{443, 441}) {
				HttpsServer s = HttpsServer.create(new InetSocketAddress(lo, port), 50);
				s.setHttpsConfigurator(new HttpsConfigurator(ssl));
				servers.add(s);
			}
			for (HttpServer s : servers) {
				s.createContext("/", StubServers::handle);
				s.setExecutor(pool);
				s.start();
			}
		} catch (Exception e) {
			stop();
			throw new IllegalStateException("stand-in servers did not start", e);
		}
	}

	public static synchronized void stop() {
		for (HttpServer s : servers) s.stop(0);
		servers.clear();
		if (pool != null) pool.shutdownNow();
		pool = null;
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("stand-in servers listening on 127.0.0.1:80, :443, :441");
		Thread.currentThread().join();
	}

	private static void handle(HttpExchange ex) {
		try {
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
			String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
			byte[] in = ex.getRequestBody().readAllBytes(), out;
			int status = 200;
			Map<String, String> p = new HashMap<>();
			Map<String, byte[]> files = new HashMap<>();
			form(ex.getRequestURI().getRawQuery(), p);
			String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (ct.startsWith("multipart/")) multipart(in, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, files);
			else if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(in, StandardCharsets.UTF_8), p);
			String text = ct.startsWith("application/json") || ct.startsWith("application/x-www-form-urlencoded") ? new String(in, StandardCharsets.UTF_8) : "";
			calls.add(ex.getRequestURI() + (text.isEmpty() ? "" : " " + text));
			if (AdServer.serves(host)) { Object[] a = AdServer.handle(ex, path, p); status = (int) a[0]; type = (String) a[1]; out = (byte[]) a[2]; } else
			if (host.endsWith(".reward.example")) {
				Object[] r = reward.call(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("Authorization"), p, in);
				status = (int) r[0];
				out = Api.GSON.toJson(r[1]).getBytes(StandardCharsets.UTF_8);
			} else if (host.endsWith(".adplatform.example") || host.endsWith(".adsdk.example")) {
				out = "{}".getBytes(StandardCharsets.UTF_8);
			} else if (host.equals("m.facebook.com") && path.endsWith("/dialog/oauth")) {
				status = 302;
				out = new byte[0];
				ex.getResponseHeaders().set("Location", facebookLogin(p.get("redirect_uri"), p.getOrDefault("state", "")));
			} else if (path.startsWith("/webview/") || path.startsWith("/baseball/baseball_app/board/")) {
				type = "text/html; charset=utf-8";
				out = api.page(path).getBytes(StandardCharsets.UTF_8);
			} else if (path.startsWith("/img/")) {
				type = "image/png";
				out = PNG;
			} else if (path.startsWith("/upload/")) {
				type = "image/jpeg";
				out = api.st.uploads.get(path.substring(8));
				if (out == null) { status = 404; out = new byte[0]; }
			} else {
				Object o = api.call(ex.getRequestMethod(), path, p, files);
				if (o == null) { status = 404; o = Api.res("99", "no such call: " + ex.getRequestMethod() + " " + path); }
				out = Api.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
			if (out.length > 0) ex.getResponseBody().write(out);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
				// the answer was already started
			}
		} finally {
			ex.close();
		}
	}

	/**
	 * Facebook's login page, a sign-in stand-in: it sends the browser back to the app's redirect with
	 * a token of the account that the system property stub.signin.account names, else with a cancel.
	 */
	private static String facebookLogin(String redirect, String state) {
		String account = System.getProperty("stub.signin.account");
		redirect += "?state=" + java.net.URLEncoder.encode(state, StandardCharsets.UTF_8);
		// Facebook's real dialog shows a sign-in and consent page and redirects only after the
		// user acts, but this answers the first request at once. With no account set, it sends the
		// error=access_denied&error_reason=user_denied pair that Facebook sends when the user
		// cancels.
		if (account == null) return redirect + "&error=access_denied&error_reason=user_denied";
		String user = java.util.Base64.getEncoder().withoutPadding()
				.encodeToString(("{\"user_id\":\"" + Math.abs(account.hashCode()) + "\"}").getBytes(StandardCharsets.UTF_8));
		return redirect + "#access_token=facebook:" + account + "&expires_in=5184000&signed_request=stand-in." + user;
	}

	private static void form(String s, Map<String, String> into) {
		if (s == null) return;
		for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
					i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	/** Splits a multipart body: parts with a file name go to files, the others to the fields. */
	private static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0) continue;
			String h = part.substring(0, head), name = h.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
			byte[] data = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1);
			if (h.contains("filename=")) files.put(name, data);
			else fields.put(name, new String(data, StandardCharsets.UTF_8));
		}
	}

	/** The placeholder image: an 8x8 PNG of one grey. */
	static final byte[] PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPYsOMAVsQwtCQA5+OKAXge3+UAAAAASUVORK5CYII=");
}
