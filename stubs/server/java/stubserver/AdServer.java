package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in written for this project: a plain replacement of the benefit SDK's ad service (the
 * hosts of lib/endpoint/ServerUrlSettings, *.adplatform.example and *.adsdk.example). It answers
 * the calls of the SDK's Retrofit interfaces from stubs/server/ad-seed.json: sessions (a session key
 * per user, the auth token of later calls), a unit's native ads and articles (their images are
 * solid-colour PNGs served here; ads and articles in pages by query key, ads of the categories asked), a feed unit's tabs, remote config, the point balance, the error tracker's reports
 * (taken, not kept); it records impressions,
 * clicks and reward requests, and pays an ad's reward (the one the seed gives it) once per user.
 */
public final class AdServer {
	private static final String BASE = "https://screen.adplatform.example";
	private static JsonObject seed;
	private static final Map<String, String> sessions = new HashMap<>();
	private static final AtomicInteger sessionCount = new AtomicInteger();
	private static final Set<String> rewarded = new HashSet<>();
	private static final Map<String, Integer> balances = new HashMap<>();
	private static final Map<String, String> extauthAccounts = new HashMap<>();
	/** What the SDK reported, in order: "impression:101", "click:101", "reward:101"... */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
	/** The profile form's submit (a session asked with birth year and gender): user id to "1990/FEMALE". */
	public static final Map<String, String> profiles = Collections.synchronizedMap(new HashMap<>());

	private AdServer() {
	}

	static boolean serves(String host) {
		return host.endsWith(".adplatform.example") || host.endsWith(".adsdk.example");
	}

	/** The answer to one call: status, content type, body. */
	static synchronized Object[] handle(HttpExchange ex, String path, Map<String, String> p) throws Exception {
		if (seed == null) {
			seed = JsonParser.parseString(Files.readString(
					Paths.get(System.getProperty("stubs.dir", "stubs"), "server", "ad-seed.json"))).getAsJsonObject();
		}
		String method = ex.getRequestMethod();
		String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^(Token|Bearer) ", "");
		String user = sessions.get(auth);
		if (path.startsWith("/img/")) {
			return new Object[]{200, "image/png", png(colorOf(path.substring(5).replace(".png", "")))};
		}
		if (path.startsWith("/api/v1/extauth/") || path.equals("/extauth/login")) {
			return extauth(ex, path, p);
		}
		JsonObject out = new JsonObject();
		int status = 200;
		if (method.equals("POST") && path.equals("/api/v3/sessions")) {
			String key = "sk-" + sessionCount.incrementAndGet() + "-" + p.get("user_id");
			sessions.put(key, p.get("user_id"));
			if (p.get("birth_year") != null && p.get("gender") != null) {
				profiles.put(p.get("user_id"), p.get("birth_year") + "/" + p.get("gender"));
			}
			JsonObject r = new JsonObject();
			r.addProperty("session_key", key);
			r.addProperty("user_id", p.get("user_id"));
			ok(out, r);
		} else if (path.equals("/api/v3/ads")) {
			JsonObject r = new JsonObject();
			// pages as for articles; "categories" (comma-separated) keeps the ads of those categories
			String key = p.get("query_key"), categories = p.get("categories");
			int from = key == null ? 0 : parseInt(key.substring(1), 0), size = parseInt(p.get("size"), 1);
			JsonArray all = new JsonArray(), page = new JsonArray();
			for (JsonElement ad : campaigns(p.get("unit_id"), "ads", Integer.MAX_VALUE)) {
				JsonElement category = ad.getAsJsonObject().get("category");
				if (categories == null || category != null && List.of(categories.split(",")).contains(category.getAsString())) all.add(ad);
			}
			for (int i = from; i < Math.min(all.size(), from + size); i++) page.add(all.get(i));
			r.add("ads", page);
			if (from + size < all.size()) r.addProperty("query_key", "p" + (from + size));
			ok(out, r);
		} else if (path.equals("/api/v3/articles")) {
			JsonObject r = new JsonObject();
			// pages: the query key names the offset of the next page ("p2"); the last page gives none
			String key = p.get("query_key");
			int from = key == null ? 0 : parseInt(key.substring(1), 0), size = parseInt(p.get("size"), 10);
			JsonArray all = campaigns(p.get("unit_id"), "articles", Integer.MAX_VALUE), page = new JsonArray();
			for (int i = from; i < Math.min(all.size(), from + size); i++) page.add(all.get(i));
			r.add("articles", page);
			if (from + size < all.size()) r.addProperty("query_key", "p" + (from + size));
			ok(out, r);
		} else if (path.equals("/api/v3/feed-config")) {
			JsonObject r = new JsonObject();
			JsonObject unit = seed.getAsJsonObject("units").getAsJsonObject(String.valueOf(p.get("unit_id")));
			if (unit != null && unit.has("feed_config")) r.add("config", unit.get("feed_config"));
			r.addProperty("ttl", 3600);
			ok(out, r);
		} else if (path.startsWith("/api/v3/events/")) {
			events.add(path.substring(15) + ":" + p.get("campaign_id"));
			ok(out, new JsonObject());
		} else if (method.equals("POST") && path.equals("/api/v3/rewards")) {
			String id = p.get("campaign_id");
			events.add("reward:" + id);
			JsonObject ad = find("ads", id);
			if (user == null || ad == null) {
				status = 401;
				out.addProperty("code", 401);
				out.addProperty("message", user == null ? "no session" : "no such campaign");
			} else if (!rewarded.add(user + "/" + id)) {
				status = 409;
				out.addProperty("code", 409);
				out.addProperty("message", "already rewarded");
			} else {
				int reward = ad.get("reward").getAsInt();
				balances.merge(user, reward, Integer::sum);
				JsonObject r = new JsonObject();
				r.addProperty("campaign_id", Long.parseLong(id));
				r.addProperty("reward", reward);
				ok(out, r);
			}
		} else if (path.equals("/api/v3/rewards")) {
			JsonObject r = new JsonObject();
			r.addProperty("campaign_id", 0);
			r.addProperty("reward", user == null ? 0 : balances.getOrDefault(user, 0));
			ok(out, r);
		} else if (path.equals("/v1/balance")) {
			out.addProperty("amount", user == null ? 0 : balances.getOrDefault(user, 0));
		} else if (path.equals("/v1/app-config")) {
			out = seed.getAsJsonObject("point");
		} else if (path.equals("/api/v1/configs")) {
			JsonArray configs = new JsonArray();
			for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("configs").entrySet()) {
				JsonObject c = new JsonObject();
				c.addProperty("key", e.getKey());
				c.addProperty("value", e.getValue().getAsString());
				configs.add(c);
			}
			out.add("configs", configs);
		} else if (method.equals("POST") && path.matches("/api/\\d+/envelope/")) {
			// the SDK's error tracker (its DSN, bz_sentry_dsn, names this host): taken and dropped
			out = new JsonObject();
		} else {
			status = 404;
			out.addProperty("code", 404);
			out.addProperty("message", "no such call: " + method + " " + path);
		}
		return new Object[]{status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8)};
	}

	/**
	 * Ext-auth (the seed's "extauth"): the provider list hands the device an ext-auth session
	 * (X-Extauth-Session) and login pages bound to it; the login page signs that session in
	 * (account "ext-<n>") and sends the browser back to the return url; the account and its
	 * authorization state answer by that session (401 / not granted before the login).
	 */
	private static Object[] extauth(HttpExchange ex, String path, Map<String, String> p) {
		String session = ex.getRequestHeaders().getFirst("X-Extauth-Session");
		JsonObject conf = seed.getAsJsonObject("extauth");
		int status = 200;
		JsonElement out;
		if (path.equals("/api/v1/extauth/providers")) {
			if (session == null) session = "xs-" + sessionCount.incrementAndGet();
			ex.getResponseHeaders().set("X-Extauth-Session", session);
			JsonArray list = conf.getAsJsonArray("providers").deepCopy();
			for (JsonElement e : list) {
				e.getAsJsonObject().addProperty("auth_url", "https://auth.adplatform.example/extauth/login?session=" + session
						+ "&return_url=" + java.net.URLEncoder.encode(p.get("return_url"), StandardCharsets.UTF_8));
			}
			out = list;
		} else if (path.equals("/extauth/login")) {
			extauthAccounts.put(p.get("session"), "ext-" + sessionCount.incrementAndGet());
			ex.getResponseHeaders().set("Location", p.get("return_url"));
			return new Object[]{302, "text/plain", new byte[0]};
		} else if (path.endsWith("/authorization-state")) {
			JsonObject r = new JsonObject();
			r.addProperty("success", extauthAccounts.containsKey(session));
			out = r;
		} else if (path.equals("/api/v1/extauth/account") && extauthAccounts.containsKey(session)) {
			JsonObject r = conf.getAsJsonObject("account").deepCopy();
			r.addProperty("account_id", extauthAccounts.get(session));
			out = r;
		} else {
			status = 401;
			JsonObject r = new JsonObject();
			r.addProperty("message", "not signed in");
			out = r;
		}
		return new Object[]{status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8)};
	}

	/** Forgets the rewards paid and the events (the sessions stay open). */
	public static synchronized void reset() {
		rewarded.clear();
		balances.clear();
		events.clear();
	}

	private static void ok(JsonObject out, JsonObject result) {
		out.addProperty("code", 0);
		out.addProperty("message", "ok");
		out.add("result", result);
	}

	private static JsonArray campaigns(String unitId, String kind, int size) {
		JsonArray list = new JsonArray();
		JsonObject unit = unitId == null ? null : seed.getAsJsonObject("units").getAsJsonObject(unitId);
		if (unit == null || !unit.has(kind)) return list;
		for (JsonElement id : unit.getAsJsonArray(kind)) {
			if (list.size() >= size) break;
			JsonObject c = find(kind, id.getAsString());
			if (c != null) list.add(kind.equals("ads") ? ad(c) : article(c));
		}
		return list;
	}

	private static JsonObject find(String kind, String id) {
		for (JsonElement e : seed.getAsJsonArray(kind)) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
		}
		return null;
	}

	private static JsonObject ad(JsonObject s) {
		JsonObject a = s.deepCopy();
		String id = s.get("id").getAsString();
		a.remove("color");
		a.addProperty("icon_url", BASE + "/img/icon-" + id + ".png");
		a.add("creative", creative(id));
		a.addProperty("click_url", BASE + "/api/v3/events/click?campaign_id=" + id);
		JsonArray imp = new JsonArray();
		imp.add(BASE + "/api/v3/events/impression?campaign_id=" + id);
		a.add("impression_urls", imp);
		return a;
	}

	private static JsonObject article(JsonObject s) {
		JsonObject a = new JsonObject();
		String id = s.get("id").getAsString();
		a.addProperty("id", s.get("id").getAsLong());
		a.addProperty("title", s.get("title").getAsString());
		a.addProperty("created_at", System.currentTimeMillis() / 1000 - 3600);
		a.addProperty("landing_url", s.get("landing_url").getAsString());
		JsonObject ch = new JsonObject();
		ch.addProperty("name", s.get("channel").getAsString());
		ch.addProperty("icon_url", BASE + "/img/icon-" + id + ".png");
		a.add("channel", ch);
		a.add("creative", creative(id));
		a.addProperty("click_url", BASE + "/api/v3/events/click?campaign_id=" + id);
		JsonArray imp = new JsonArray();
		imp.add(BASE + "/api/v3/events/impression?campaign_id=" + id);
		a.add("impression_urls", imp);
		return a;
	}

	private static JsonObject creative(String id) {
		JsonObject c = new JsonObject();
		c.addProperty("type", "NATIVE");
		c.addProperty("image_url", BASE + "/img/creative-" + id + ".png");
		c.addProperty("width", 1200);
		c.addProperty("height", 627);
		c.addProperty("click_url", BASE + "/api/v3/events/click?campaign_id=" + id);
		return c;
	}

	/** The seed colour of a campaign's image ("creative-101" → ad 101's colour); grey if none. */
	private static int colorOf(String name) {
		String id = name.replaceAll("\\D", "");
		JsonObject c = find("ads", id);
		if (c == null) c = find("articles", id);
		String hex = c == null ? "#9E9E9E" : c.get("color").getAsString();
		int rgb = Integer.parseInt(hex.substring(1), 16);
		return name.startsWith("icon") ? (rgb & 0xFEFEFE) >> 1 : rgb;
	}

	/** A 64x32 PNG of one colour. */
	private static byte[] png(int rgb) throws Exception {
		int w = 64, h = 32;
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0, i = 0; y < h; y++) {
			raw[i++] = 0;
			for (int x = 0; x < w; x++) {
				raw[i++] = (byte) (rgb >> 16);
				raw[i++] = (byte) (rgb >> 8);
				raw[i++] = (byte) rgb;
			}
		}
		Deflater d = new Deflater();
		d.setInput(raw);
		d.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!d.finished()) z.write(buf, 0, d.deflate(buf));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
		chunk(png, "IHDR", ihdr.array());
		chunk(png, "IDAT", z.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(data);
		out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
		out.writeBytes(data);
		out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	private static int parseInt(String s, int dflt) {
		try {
			return Integer.parseInt(s);
		} catch (RuntimeException e) {
			return dflt;
		}
	}
}
