// Stand-in for the cash-button SDK's reward server (https://api.reward.example and
// https://{name}.reward.example), written for this project; not the real service. It answers each
// call of the SDK's core/repository/remote/Api* objects and of its account API (/user/*) with the
// JSON their Res* classes read, from the seed stubs/server/reward-seed.json, and keeps in memory what
// the SDK writes for its users (sign-in, cash used, exchanges, transfers, picks, boxes, tickets,
// invites, phone verification), so that a read after a write shows it. As the SDK's Envelope sends
// and reads it: GET/DELETE arguments in the query, POST/PUT arguments as a JSON body; Basic
// (appID:appSecret) or bearer (an access token given out by /user/login or /user/link), else 401;
// a success is the bare JSON answer; a failure is {"status","code","message"} with its HTTP status;
// 503 with the inspection body while the seed's inspection is on or a test calls answer(503).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Api.m;
import static stubserver.Api.v;
import static stubserver.Games.str;

/**
 * Serves each reward call from in-memory state built from a JSON seed: call checks the forced
 * status and the seed's inspection flag, merges query and JSON-body fields into one string map,
 * resolves the caller through auth, then hands "METHOD path" to route, which returns a body or
 * null for 404. Basic app credentials give no user, so they reach only OPEN paths; a bearer token
 * maps to a User, and each new token replaces that user's last. After creation, cash changes only
 * through credit and debit, which add history rows. call is synchronized, so calls through it run
 * one at a time.
 */
public final class Reward {
	private static volatile int forced;

	/** For tests: 403 or 503 makes every reward call answer that status (503 with the seed's inspection body); 0 ends it. */
	public static void answer(int status) { forced = status; }

	/** Calls that need no user: the Basic calls of the Api objects and a few public reads. */
	static final Set<String> OPEN = Set.of("/user/login", "/user/recovery", "/app/settings", "/app/dashboard", "/app/main",
			"/app/dashboard/offerwall", "/app/referrer/check", "/app/referrer", "/app/useCategories", "/advertising/offerwall/tabs",
			"/advertising/external", "/banking/banks", "/banking/realname", "/banking/product", "/shop/exchange/list", "/invite",
			"/log/crash", "/log/event", "/itempick/pick/winner", "/itempick/pickitems", "/itempick/pickitem", "/support/notices",
			"/support/notice", "/support/popups", "/support/contact/reward/info", "/roulette/games", "/roulette/game",
			"/roulette/ranking", "/news/contents", "/client/event", "/version");
	/** Inventory item status: 0 checked, 1 used, 2 expired; item type 1 cash, 2 voucher. */
	static final int CHECKED = 0, USED = 1, EXPIRED = 2, CASH_ITEM = 1;

	static final class Fail extends RuntimeException {
		final int status;
		final String code;

		Fail(int status, String code, String message) {
			super(message);
			this.status = status;
			this.code = code;
		}
	}

	/** A cash history row: type 1 accumulate, 2 use, 3 cancel (relation 1 accumulate, 2 use). */
	static final class Row {
		LocalDateTime at = LocalDateTime.now();
		int type, relation, cash;
		boolean button;
		String subject, description;
	}

	static final class User {
		String id, token, provider = "guest", providerUserID = "", email = "", phone = "", nickname, gender = "", birthDate = "", inviteCode, invitedBy;
		boolean phoneVerified, emailVerified;
		int cash, coin, attendance;
		final List<Row> history = new ArrayList<>();
		final List<JsonObject> inventory = new ArrayList<>(), contacts = new ArrayList<>();
		final Map<String, Integer> tickets = new HashMap<>();
		/** Ticket item id + give type (1 touch, 2 video) -> when each ticket was received. */
		final Map<String, List<LocalDateTime>> received = new HashMap<>();
		/** What the user did on which day (boxes, the banner reward, attendance). */
		final Map<String, LocalDate> days = new HashMap<>();
		/** One-time rewards taken (news, clicks, mission gives, offerwall ads). */
		final Set<String> done = new HashSet<>();
	}

	static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
	final JsonObject seed, settings;
	final String appId, appSecret;
	final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
	/** click id -> what it rewards ("ow:advertiseID", "cpc", "box"). */
	final Map<String, String> clicks = new HashMap<>();
	/** verification id -> {user id, phone}. */
	final Map<String, String[]> verifications = new HashMap<>();
	final Set<String> referrers = new HashSet<>();
	final List<JsonObject> ranking = new ArrayList<>(), winners = new ArrayList<>();
	final Map<String, Integer> entries = new HashMap<>(), reads = new HashMap<>();
	private int next = 1;

	Reward(Path seedFile) throws java.io.IOException {
		seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
		settings = seed.getAsJsonObject("settings");
		appId = System.getProperty("stub.reward.appId", str(seed, "appId"));
		appSecret = System.getProperty("stub.reward.appSecret", str(seed, "appSecret"));
		for (JsonElement e : seed.getAsJsonArray("winners")) winners.add(dated(e.getAsJsonObject(), "createDateTime"));
		for (JsonElement e : seed.getAsJsonArray("ranking")) ranking.add(dated(e.getAsJsonObject(), "createDateTime"));
	}

	static String iso(LocalDateTime t) { return t.truncatedTo(ChronoUnit.SECONDS).atZone(ZoneId.systemDefault()).format(ISO); }

	/** A copy of a seed entry whose "days" (before today) and "at" (HH:mm) become a date-time under the key. */
	static JsonObject dated(JsonObject o, String key) {
		JsonObject c = o.deepCopy();
		c.remove("days");
		c.remove("at");
		c.addProperty(key, iso(when(o)));
		return c;
	}

	static LocalDateTime when(JsonObject o) {
		LocalTime t = o.has("at") ? LocalTime.parse(str(o, "at")) : LocalTime.of(9, 0);
		return LocalDate.now().minusDays(o.has("days") ? o.get("days").getAsLong() : 0).atTime(t);
	}

	static int n(Map<String, String> p, String k, int def) {
		try {
			return Integer.parseInt(v(p, k));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	static JsonObject jo(Object... kv) { return Api.GSON.toJsonTree(m(kv)).getAsJsonObject(); }

	static Fail bad(String code, String message) { return new Fail(400, code, message); }

	/** The answer to one call: {HTTP status, JSON body}. */
	synchronized Object[] call(String method, String path, String auth, Map<String, String> query, byte[] body) {
		try {
			if (forced == 403) throw new Fail(403, "err_forbidden", "이용이 제한되었습니다.");
			JsonObject ins = seed.getAsJsonObject("inspection");
			if (forced == 503 || ins.get("on").getAsBoolean()) {
				LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
				return new Object[]{503, m("startDateTime", iso(now.plusHours(ins.get("fromHours").getAsLong())),
						"endDateTime", iso(now.plusHours(ins.get("toHours").getAsLong())), "message", str(ins, "message"), "link", str(ins, "link"))};
			}
			Map<String, String> p = new HashMap<>(query);
			String text = new String(body, StandardCharsets.UTF_8).trim();
			if (text.startsWith("{"))
				for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
					p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
			path = path.trim();
			User u = auth(auth);
			if (u == null && !OPEN.contains(path)) throw new Fail(401, "err_unauthorized", "로그인이 필요합니다.");
			Object o = route(method + " " + path, u, p);
			if (o == null) throw new Fail(404, "err_not_found", "no such call: " + method + " " + path);
			return new Object[]{200, o};
		} catch (Fail f) {
			return new Object[]{f.status, m("status", f.status, "code", f.code, "message", f.getMessage())};
		}
	}

	/** Basic must carry the app's id and secret (no user); bearer must carry a token this server gave out. */
	User auth(String header) {
		String h = header == null ? "" : header.trim();
		if (h.regionMatches(true, 0, "Basic ", 0, 6)) {
			try {
				if (new String(Base64.getMimeDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8).equals(appId + ":" + appSecret))
					return null;
			} catch (IllegalArgumentException ignored) {
				// not Base64: refused below
			}
			throw new Fail(401, "err_invalid_app", "앱 인증에 실패했습니다.");
		}
		User u = h.regionMatches(true, 0, "bearer ", 0, 7) ? tokens.get(h.substring(7).trim()) : null;
		if (u == null) throw new Fail(401, "err_invalid_token", "인증이 만료되었습니다.");
		return u;
	}

	Object route(String call, User u, Map<String, String> p) {
		switch (call) {
			// ---- account
			case "POST /user/login": {
				// the provider's user names the account; the stored userID only when none is sent
				User x = v(p, "providerUserID").isEmpty() ? users.get(v(p, "userID")) : null;
				for (User y : users.values())
					if (x == null && !v(p, "providerUserID").isEmpty() && y.providerUserID.equals(v(p, "providerUserID"))) x = y;
				if (x == null) x = newUser(users.containsKey(v(p, "userID")) ? "" : v(p, "userID"));
				profile(x, p);
				return m("accessToken", token(x), "tokenType", "bearer", "userID", x.id);
			}
			case "GET /user/me": return me(u);
			case "GET /user/token/verify": return m("userID", u.id);
			case "POST /user/link":
				profile(u, p);
				if (u.provider.equals("guest")) u.provider = "recovery";
				return m("accessToken", token(u), "tokenType", "bearer", "userID", u.id);
			case "POST /user/recovery": {
				for (User y : users.values())
					if (!v(p, "providerUserID").isEmpty() && y.providerUserID.equals(v(p, "providerUserID")))
						return m("email", y.email, "recoveryCode", y.providerUserID, "userID", y.id);
				throw bad("err_recovery_not_found", "복구할 계정이 없습니다.");
			}
			// ---- app
			case "GET /app/settings": {
				if (v(p, "keys").isEmpty()) return settings;
				JsonObject r = new JsonObject();
				for (String k : v(p, "keys").split(",")) if (settings.has(k.trim())) r.add(k.trim(), settings.get(k.trim()));
				return r;
			}
			case "GET /app/dashboard": return m("dashboardItems", seed.get("dashboard"));
			case "GET /app/main": return seed.get("main");
			case "GET /app/dashboard/offerwall": return m("offerwalls", seed.get("dashboardOfferwalls"));
			case "GET /app/referrer/check": return m("needUpdate", !referrers.contains(v(p, "uniqueID")));
			case "POST /app/referrer": referrers.add(v(p, "uniqueID")); return m();
			case "GET /app/useCategories": return m("categories", seed.get("useCategories"));
			// ---- advertising
			case "GET /advertising/offerwalls": case "GET /advertising/offerwalls/available": {
				List<JsonObject> l = new ArrayList<>();
				int sum = 0;
				for (JsonElement e : seed.getAsJsonArray("offerwalls")) {
					JsonObject o = e.getAsJsonObject().deepCopy();
					boolean taken = u.done.contains("ow:" + str(o, "advertiseID"));
					o.addProperty("participated", taken);
					l.add(o);
					if (!taken) sum += o.get("reward").getAsInt();
				}
				return call.endsWith("available") ? m("reward", sum, "count", l.size()) : m("tabs", seed.get("offerwallTabs"), "offerwalls", l);
			}
			case "GET /advertising/offerwall/tabs": return m("tabs", seed.get("offerwallTabs"));
			case "POST /advertising/offerwall/impression": return m("impressionID", "imp" + next++);
			case "POST /advertising/offerwall/click": {
				JsonObject ad = find("offerwalls", "advertiseID", v(p, "advertiseID"));
				return m("clickID", click("ow:" + str(ad, "advertiseID")), "landingUrl", str(ad, "landingUrl"));
			}
			case "POST /advertising/offerwall/conversion": case "PUT /advertising/rewardCPC": case "PUT /advertising/advertiseBox": {
				String what = clicks.get(v(p, "clickID"));
				if (what == null) throw bad("err_invalid_click", "참여 정보가 없습니다.");
				if (!u.done.add(what)) throw bad("err_already_rewarded", "이미 적립되었습니다.");
				JsonObject ad = what.startsWith("ow:") ? find("offerwalls", "advertiseID", what.substring(3)) : seed.getAsJsonObject(what);
				credit(u, ad.get("reward").getAsInt(), "적립", ad.has("title") ? str(ad, "title") : "광고 참여", false);
				return m();
			}
			case "POST /advertising/offerwall/close": return m();
			case "GET /advertising/postback/rewards": {
				List<Object> l = new ArrayList<>();
				for (Row r : rows(u, null)) if (r.type == 1) l.add(row(r));
				return m("rewards", page(l, n(p, "offset", 0), n(p, "limit", 50)), "totalCount", l.size());
			}
			case "GET /advertising/banner/direct/reward":
				return m("rewardable", !today(u, "banner"), "reward", seed.get("bannerDirectReward").getAsInt());
			case "POST /advertising/banner/direct/reward":
				once(u, "banner");
				credit(u, seed.get("bannerDirectReward").getAsInt(), "적립", "배너 보상", false);
				return m();
			case "GET /advertising/rewardCPC": return seed.get("rewardCpc");
			case "POST /advertising/rewardCPC": {
				JsonObject c = seed.getAsJsonObject("rewardCpc");
				return m("clickID", click("rewardCpc"), "landingUrl", str(c, "landingUrl"), "destUrl", str(c, "landingUrl"), "packageName", str(c, "packageName"));
			}
			case "GET /advertising/external": return seed.get("external");
			case "GET /advertising/advertiseBox": return seed.get("advertiseBox");
			case "POST /advertising/advertiseBox": return m("clickID", click("advertiseBox"), "landingUrl", str(seed.getAsJsonObject("advertiseBox"), "landingUrl"));
			// ---- cash
			case "GET /cash/balance": return m("cash", u.cash, "balance", u.cash);
			case "GET /cash/button": return m("coin", u.coin, "balance", u.coin);
			case "POST /cash/button":
				if (u.coin > 0) credit(u, u.coin, "캐시버튼", "버튼 적립", true);
				u.coin = 0;
				return m("coin", 0, "balance", 0, "cash", u.cash);
			case "POST /cash/use": {
				int cash = n(p, "cash", 0);
				if (cash <= 0) throw bad("err_invalid_cash", "사용할 캐시가 올바르지 않습니다.");
				String id = debit(u, cash, "사용", v(p, "description"));
				return m("cash", cash, "balance", u.cash, "cashTransactionID", id);
			}
			case "GET /cash/history": {
				LocalDate day = null;
				if (n(p, "year", 0) > 0 && n(p, "month", 0) > 0 && n(p, "date", 0) > 0) day = LocalDate.of(n(p, "year", 0), n(p, "month", 0), n(p, "date", 0));
				int button = 0;
				List<Object> l = new ArrayList<>();
				for (Row r : rows(u, day)) {
					l.add(row(r));
					if (r.button) button += r.cash;
				}
				int count = Math.max(1, n(p, "count", 20));
				return m("button", button, "history", page(l, (Math.max(1, n(p, "page", 1)) - 1) * count, count), "totalCount", l.size());
			}
			// ---- boxes
			case "GET /cashbox/user": case "GET /poppopbox/user": case "GET /attendanceBox/user":
				return m("isAvailable", !today(u, box(call)), "showInterstitial", true, "needAgeVerification", false);
			case "POST /cashbox/use": case "POST /poppopbox/use": case "POST /attendanceBox/use": {
				once(u, box(call));
				int reward = settings.getAsJsonObject(box(call)).get("reward").getAsInt();
				credit(u, reward, "상자", box(call), false);
				return m("isWin", true, "rewardText", reward + "캐시", "reward", reward);
			}
			case "GET /client/event": return m("events", seed.get("clientEvents"));
			// ---- inventory and tickets
			case "GET /inventory/items": return m("itemList", u.inventory);
			case "GET /inventory/item": return item(u, v(p, "storeID"));
			case "PUT /inventory/item/use": case "PUT /inventory/item/use/complete": {
				JsonObject it = item(u, v(p, "storeID"));
				int status = it.get("status").getAsInt();
				if (status == USED || status == EXPIRED) throw bad("err_already_used", "이미 사용한 상품입니다.");
				boolean complete = call.endsWith("complete") || it.get("itemType").getAsInt() == CASH_ITEM;
				if (it.has("cash") && complete) {
					JsonObject c = it.getAsJsonObject("cash");
					c.addProperty("cashTransactionID", credit(u, c.get("amount").getAsInt(), "보관함", str(it, "name"), false));
				}
				if (it.has("voucher") && complete) it.getAsJsonObject("voucher").addProperty("voucherUsed", true);
				it.addProperty("isUsed", true);
				it.addProperty("status", complete ? USED : CHECKED);
				return m();
			}
			case "GET /inventory/item/ticket/count": {
				List<Object> l = new ArrayList<>();
				int all = 0;
				for (String id : v(p, "itemIDs").split(",")) {
					int c = u.tickets.getOrDefault(id.trim(), 0);
					all += c;
					l.add(m("itemID", id.trim(), "count", c));
				}
				return m("tickets", l, "count", all);
			}
			case "GET /inventory/item/ticket": return ticket(u, v(p, "itemID"), v(p, "giveType"));
			case "POST /inventory/item/ticket": {
				String id = v(p, "itemID"), give = v(p, "giveType");
				if ((int) ticket(u, id, give).get("receivableCount") <= 0) throw bad("err_ticket_limit", "지금은 티켓을 더 받을 수 없습니다.");
				u.received.computeIfAbsent(id + give, k -> new ArrayList<>()).add(LocalDateTime.now());
				u.tickets.merge(id, 1, Integer::sum);
				return m();
			}
			// ---- invite
			case "GET /invite": {
				JsonObject i = seed.getAsJsonObject("invite");
				return m("imageUrl", str(i, "imageUrl"), "message", str(i, "message"), "reward", i.get("reward").getAsInt());
			}
			case "POST /invite/user": {
				String code = v(p, "inviteCode").toUpperCase();
				if (u.invitedBy != null) throw bad("err_already_invited", "이미 초대코드를 입력했습니다.");
				User owner = null;
				for (User y : users.values()) if (y.inviteCode.equals(code)) owner = y;
				if (owner == u || owner == null && !Games.strs(seed.getAsJsonObject("invite"), "friendCodes").contains(code))
					throw bad("err_invalid_invite_code", "초대코드를 확인해 주세요.");
				u.invitedBy = code;
				int reward = seed.getAsJsonObject("invite").get("reward").getAsInt();
				credit(u, reward, "친구초대", code, false);
				if (owner != null) credit(owner, reward, "친구초대", u.nickname, false);
				return m();
			}
			case "POST /invite/inviting": u.done.add("inviting:" + v(p, "userID")); return m();
			case "POST /log/crash": case "POST /log/event": return m();
			// ---- mission
			case "POST /mission/action":
				if (!today(u, "attendance")) {
					u.days.put("attendance", LocalDate.now());
					u.attendance++;
				}
				return mission(u);
			case "POST /mission/reward/give": {
				JsonObject g = null;
				for (JsonElement e : seed.getAsJsonObject("mission").getAsJsonArray("rewards"))
					if (str(e.getAsJsonObject(), "giveID").equals(v(p, "giveID"))) g = e.getAsJsonObject();
				if (g == null || u.attendance < g.get("count").getAsInt()) throw bad("err_not_achieved", "아직 받을 수 없습니다.");
				if (!u.done.add("give:" + str(g, "giveID"))) throw bad("err_already_rewarded", "이미 받았습니다.");
				credit(u, g.get("reward").getAsInt(), "미션", str(seed.getAsJsonObject("mission"), "title"), false);
				return mission(u);
			}
			case "GET /mission/user": return mission(u);
			case "GET /mission/user/popup": {
				Map<String, Object> r = mission(u);
				r.put("showPopup", !today(u, "attendance"));
				return r;
			}
			// ---- news
			case "GET /news/contents": {
				List<Object> l = new ArrayList<>();
				for (JsonElement e : seed.getAsJsonArray("news")) l.add(news(u, e.getAsJsonObject()));
				int pg = Math.max(1, n(p, "page", 1));
				return m("newsList", page(l, (pg - 1) * 20, 20), "page", pg, "hasNext", l.size() > pg * 20);
			}
			case "GET /news/content": return news(u, find("news", "newsID", v(p, "newsID")));
			case "POST /news/reward": {
				JsonObject o = find("news", "newsID", v(p, "newsID"));
				if (!u.done.add("news:" + str(o, "newsID"))) throw bad("err_already_rewarded", "이미 적립되었습니다.");
				credit(u, o.get("reward").getAsInt(), "뉴스적립", str(o, "title"), false);
				return news(u, o);
			}
			// ---- roulette
			case "GET /roulette/games": return m("games", seed.get("roulettes"));
			case "GET /roulette/game": return find("roulettes", "rouletteID", v(p, "rouletteID"));
			case "POST /roulette/participate": {
				JsonObject g = find("roulettes", "rouletteID", v(p, "rouletteID"));
				String t = str(g, "ticketItemID");
				if (u.tickets.getOrDefault(t, 0) < 1) throw bad("err_not_enough_ticket", "티켓이 부족합니다.");
				u.tickets.merge(t, -1, Integer::sum);
				JsonArray items = g.getAsJsonArray("participateItems");
				JsonObject won = items.get(next++ % items.size()).getAsJsonObject();
				credit(u, won.get("amount").getAsInt(), "룰렛", str(g, "title"), false);
				ranking.add(0, jo("nickname", u.nickname, "rewardText", str(won, "name") + " 당첨", "createDateTime", iso(LocalDateTime.now())));
				return m("itemID", str(won, "itemID"), "name", str(won, "name"), "amount", won.get("amount").getAsInt(),
						"rewardText", str(won, "name") + " 당첨", "ticketCount", u.tickets.get(t));
			}
			case "GET /roulette/ranking": return m("rankingList", ranking);
			// ---- support
			case "GET /support/notices": {
				List<Object> l = new ArrayList<>();
				for (JsonElement e : seed.getAsJsonArray("notices")) l.add(notice(e.getAsJsonObject(), false));
				return m("noticeList", page(l, n(p, "offset", 0), n(p, "limit", 50)));
			}
			case "GET /support/notice": return notice(find("notices", "noticeID", v(p, "noticeID")), true);
			case "POST /support/contact/reward": {
				JsonObject c = new JsonObject();
				for (String k : new String[]{"advertiseID", "title", "contents", "userName", "phone"}) c.addProperty(k, v(p, k));
				c.addProperty("contactID", v(p, "contactID").isEmpty() ? "ct" + next++ : v(p, "contactID"));
				c.addProperty("state", n(p, "state", 1));
				c.addProperty("createDateTime", iso(LocalDateTime.now()));
				u.contacts.add(0, c);
				return m();
			}
			case "GET /support/contact/rewards": return m("contactList", u.contacts);
			case "GET /support/contact/reward/info": return m("contactRequireMsg", str(seed, "contactRequireMsg"));
			case "GET /support/popups": return m("popupList", seed.get("popups"));
			// ---- item pick and purchase
			case "GET /itempick/pick/winner": {
				List<Object> l = new ArrayList<>();
				for (JsonObject w : winners) if (v(p, "pickItemID").isEmpty() || v(p, "pickItemID").equals(str(w, "pickItemID"))) l.add(w);
				return m("winnerList", page(l, n(p, "offset", 0), n(p, "limit", 50)));
			}
			case "GET /itempick/pickitems": {
				List<Object> l = new ArrayList<>();
				for (JsonElement e : seed.getAsJsonArray("pickItems")) {
					JsonObject g = e.getAsJsonObject();
					if (!v(p, "type").isEmpty() && !v(p, "type").equalsIgnoreCase(str(g, "type"))) continue;
					if (!v(p, "categoryID").isEmpty() && !v(p, "categoryID").equals(str(g, "categoryID"))) continue;
					JsonArray items = new JsonArray();
					for (JsonElement i : g.getAsJsonArray("items")) items.add(pickItem(i.getAsJsonObject()));
					l.add(m("name", str(g, "category"), "categoryID", str(g, "categoryID"), "type", str(g, "type"), "items", items));
				}
				return m("pickList", l);
			}
			case "GET /itempick/pickitem": return pickItem(pick(v(p, "pickItemID")));
			case "POST /itempick/pick": {
				JsonObject it = pick(v(p, "pickItemID"));
				debit(u, it.get("amount").getAsInt(), it.get("absolute").getAsBoolean() ? "구매" : "뽑기", str(it, "title"));
				entries.merge(str(it, "pickItemID"), 1, Integer::sum);
				JsonObject v = voucher(u, str(it, "pickItemID"), str(it, "name"), str(it, "imageUrl"), str(it, "brandName"));
				winners.add(0, jo("pickItemID", str(it, "pickItemID"), "nickname", u.nickname, "rewardText", str(it, "name") + " 당첨", "createDateTime", iso(LocalDateTime.now())));
				return m("pickItemID", str(it, "pickItemID"), "win", true, "storeID", str(v, "storeID"), "rewardText", str(it, "name") + " 당첨", "balance", u.cash);
			}
			// ---- exchange and banking
			case "GET /shop/exchange/list": {
				JsonArray l = seed.getAsJsonArray("exchange").deepCopy();
				for (JsonElement e : l) e.getAsJsonObject().addProperty("appID", appId);
				return l;
			}
			case "POST /shop/exchange": {
				JsonObject it = find("exchange", "exchangeItemID", v(p, "exchangeItemID"));
				String id = debit(u, it.get("useAmount").getAsInt(), "전환", str(it, "title"));
				return m("transactionID", id, "exchangeAmount", it.get("exchangeAmount").getAsInt(), "balance", u.cash);
			}
			case "GET /banking/banks": return m("banks", seed.get("banks"));
			case "GET /banking/realname": {
				JsonObject bank = find("banks", "bankCode", v(p, "bankCode"));
				if (!v(p, "accountNumber").matches("\\d{6,}")) throw bad("err_invalid_account", "계좌번호를 확인해 주세요.");
				return m("accountName", str(seed, "accountName"), "bankCode", str(bank, "bankCode"), "bankName", str(bank, "bankName"), "accountNumber", v(p, "accountNumber"));
			}
			case "GET /banking/product": {
				JsonObject w = settings.getAsJsonObject("cashWithdraw");
				return m("products", seed.get("products"), "minCash", w.get("minCash").getAsInt(), "fee", w.get("fee").getAsInt());
			}
			case "POST /banking/transfer": {
				if (seed.get("transferNeedsPhone").getAsBoolean() && !u.phoneVerified)
					throw bad("err_need_phone_verification", "휴대폰 인증이 필요합니다.");
				JsonObject bank = find("banks", "bankCode", v(p, "bankCode"));
				int cash = n(p, "cash", 0);
				if (cash <= 0 || n(p, "won", 0) <= 0) throw bad("err_invalid_cash", "이체 금액이 올바르지 않습니다.");
				String id = debit(u, cash, "계좌이체", str(bank, "bankName") + " " + v(p, "accountName") + " " + n(p, "won", 0) + "원");
				return m("transactionID", id, "won", n(p, "won", 0), "cash", cash, "balance", u.cash);
			}
			// ---- phone verification and version
			case "POST /phone/verification": {
				String phone = v(p, "phone").replaceAll("\\D", "");
				if (phone.length() < 10) throw bad("err_invalid_phone", "휴대폰 번호를 확인해 주세요.");
				String id = "vf" + next++;
				verifications.put(id, new String[]{u.id, phone});
				return m("verificationID", id);
			}
			case "PUT /phone/verification": {
				String[] vf = verifications.get(v(p, "verificationID"));
				if (vf == null || !vf[0].equals(u.id)) throw bad("err_invalid_verification", "인증 요청이 없습니다.");
				if (!v(p, "code").equals(str(seed, "verificationCode"))) throw bad("err_invalid_verification_code", "인증번호가 맞지 않습니다.");
				verifications.remove(v(p, "verificationID"));
				u.phone = vf[1];
				u.phoneVerified = true;
				return m("verified", true, "phone", u.phone, "verificationID", v(p, "verificationID"));
			}
			case "GET /version": {
				JsonObject o = dated(seed.getAsJsonObject("version"), "createDateTime");
				o.addProperty("osType", n(p, "osType", 1));
				return o;
			}
			default: return null;
		}
	}

	User newUser(String id) {
		User u = new User();
		u.id = id.isEmpty() ? "u" + (1000 + next++) : id;
		u.inviteCode = String.format("CB%04d", 1000 + next++);
		JsonObject s = seed.getAsJsonObject("newUser");
		u.cash = s.get("cash").getAsInt();
		u.coin = s.get("coin").getAsInt();
		u.nickname = str(s, "nickname");
		for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("tickets").entrySet()) u.tickets.put(e.getKey(), e.getValue().getAsInt());
		for (JsonElement e : s.getAsJsonArray("history")) {
			JsonObject o = e.getAsJsonObject();
			Row r = new Row();
			r.at = when(o);
			r.type = o.get("type").getAsInt();
			r.relation = o.has("relation") ? o.get("relation").getAsInt() : 0;
			r.cash = o.get("cash").getAsInt();
			r.button = o.has("button");
			r.subject = str(o, "subject");
			r.description = str(o, "description");
			u.history.add(r);
		}
		for (JsonElement e : s.getAsJsonArray("inventory")) {
			JsonObject o = e.getAsJsonObject();
			JsonObject it = dated(o, "expireDateTime");
			store(u, it, o.get("days").getAsInt() > 0);
			if (it.has("cash")) it.getAsJsonObject("cash").addProperty("cashTransactionID", "");
		}
		users.put(u.id, u);
		return u;
	}

	/** Takes the profile fields the account calls send (ReqUser, ReqUserLink: phone as "phone"). */
	static void profile(User u, Map<String, String> p) {
		if (!v(p, "provider").isEmpty()) u.provider = v(p, "provider").toLowerCase();
		if (!v(p, "providerUserID").isEmpty()) u.providerUserID = v(p, "providerUserID");
		if (!v(p, "phone").isEmpty()) u.phone = v(p, "phone");
		if (!v(p, "phoneVerified").isEmpty()) u.phoneVerified = Boolean.parseBoolean(v(p, "phoneVerified"));
		if (!v(p, "email").isEmpty()) u.email = v(p, "email");
		if (!v(p, "emailVerified").isEmpty()) u.emailVerified = Boolean.parseBoolean(v(p, "emailVerified"));
		if (!v(p, "nickname").isEmpty()) u.nickname = v(p, "nickname");
		if (!v(p, "gender").isEmpty()) u.gender = v(p, "gender");
		if (!v(p, "birthDate").isEmpty()) u.birthDate = v(p, "birthDate");
	}

	String token(User u) {
		if (u.token != null) tokens.remove(u.token);
		u.token = "tk-" + u.id + "-" + next++;
		tokens.put(u.token, u);
		return u.token;
	}

	Map<String, Object> me(User u) {
		return m("userID", u.id, "provider", u.provider, "providerUserID", u.providerUserID, "email", u.email, "emailVerified", u.emailVerified,
				"phone", u.phone, "phoneVerified", u.phoneVerified, "ageVerified", !u.birthDate.isEmpty(), "state", 1, "userGroupName", "",
				"appUser", m("appID", appId, "nickname", u.nickname, "gender", u.gender, "birthDate", u.birthDate, "state", 1, "inviteCode", u.inviteCode),
				"terms", seed.get("terms"));
	}

	String click(String what) {
		String id = "clk" + next++;
		clicks.put(id, what);
		return id;
	}

	JsonObject find(String list, String key, String value) {
		for (JsonElement e : seed.getAsJsonArray(list)) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
		throw bad("err_not_found", "정보를 찾을 수 없습니다: " + value);
	}

	static boolean today(User u, String what) { return LocalDate.now().equals(u.days.get(what)); }

	static void once(User u, String what) {
		if (today(u, what)) throw bad("err_already_used", "오늘은 이미 참여했습니다.");
		u.days.put(what, LocalDate.now());
	}

	static String box(String call) { return call.contains("/cashbox/") ? "cashBox" : call.contains("/poppopbox/") ? "poppopBox" : "attendanceBox"; }

	String credit(User u, int cash, String subject, String description, boolean button) {
		u.cash += cash;
		return add(u, 1, cash, subject, description, button);
	}

	String debit(User u, int cash, String subject, String description) {
		if (cash > u.cash) throw bad("err_not_enough_cash", "캐시가 부족합니다.");
		u.cash -= cash;
		return add(u, 2, cash, subject, description, false);
	}

	String add(User u, int type, int cash, String subject, String description, boolean button) {
		Row r = new Row();
		r.type = type;
		r.cash = cash;
		r.subject = subject;
		r.description = description;
		r.button = button;
		u.history.add(r);
		return "tx" + next++;
	}

	/** The user's rows of a day (all days for null), newest first. */
	static List<Row> rows(User u, LocalDate day) {
		List<Row> l = new ArrayList<>();
		for (Row r : u.history) if (day == null || r.at.toLocalDate().equals(day)) l.add(r);
		l.sort((a, b) -> b.at.compareTo(a.at));
		return l;
	}

	static Map<String, Object> row(Row r) {
		return m("historyType", r.type, "historyRelationType", r.relation, "subject", r.subject, "description", r.description,
				"cash", r.cash, "createDateTime", iso(r.at));
	}

	static List<Object> page(List<Object> l, int offset, int limit) {
		int from = Math.min(Math.max(0, offset), l.size());
		return new ArrayList<>(l.subList(from, Math.min(l.size(), from + Math.max(0, limit))));
	}

	JsonObject item(User u, String storeID) {
		for (JsonObject it : u.inventory) if (str(it, "storeID").equals(storeID)) return it;
		throw bad("err_not_found", "보관함에 없는 상품입니다.");
	}

	/** Puts an item into the inventory (newest first) under a new store id. */
	JsonObject store(User u, JsonObject it, boolean expired) {
		it.addProperty("storeID", "st" + next++);
		it.addProperty("inventoryID", "inv-" + u.id);
		it.addProperty("isUsed", false);
		it.addProperty("isDisplay", true);
		if (!it.has("imageUrl")) it.addProperty("imageUrl", "");
		if (expired) it.addProperty("status", EXPIRED);
		u.inventory.add(0, it);
		return it;
	}

	JsonObject voucher(User u, String itemID, String name, String imageUrl, String brand) {
		JsonObject it = new JsonObject(), v = new JsonObject();
		it.addProperty("itemID", itemID);
		it.addProperty("name", name);
		it.addProperty("itemType", 2);
		it.addProperty("status", CHECKED);
		it.addProperty("imageUrl", imageUrl);
		it.addProperty("expireDateTime", iso(LocalDate.now().plusDays(30).atStartOfDay()));
		v.addProperty("description", name);
		v.addProperty("usage", brand);
		v.addProperty("productID", itemID);
		v.addProperty("pinNumber", String.format("%04d-%04d-%04d", next % 10000, next * 7 % 10000, next * 13 % 10000));
		v.addProperty("voucherUsed", false);
		it.add("voucher", v);
		return store(u, it, false);
	}

	/** A ticket's count and how many more the user can receive now by a touch (give type 1, settings ticket.cash) or a video (2, ticket.cashVideo; period in seconds). */
	Map<String, Object> ticket(User u, String id, String give) {
		JsonObject s = settings.getAsJsonObject("ticket").getAsJsonObject("2".equals(give) ? "cashVideo" : "cash");
		int period = s.get("period").getAsInt(), limit = s.get("limitCount").getAsInt(), recent = 0;
		for (LocalDateTime t : u.received.getOrDefault(id + give, List.of())) if (t.isAfter(LocalDateTime.now().minusSeconds(period))) recent++;
		return m("itemID", id, "count", u.tickets.getOrDefault(id, 0), "receivableCount", Math.max(0, limit - recent), "limitCount", limit, "period", period);
	}

	Map<String, Object> mission(User u) {
		JsonObject s = seed.getAsJsonObject("mission");
		List<Object> l = new ArrayList<>();
		for (JsonElement e : s.getAsJsonArray("rewards")) {
			JsonObject g = e.getAsJsonObject();
			l.add(m("giveID", str(g, "giveID"), "count", g.get("count").getAsInt(), "reward", g.get("reward").getAsInt(),
					"achieved", u.attendance >= g.get("count").getAsInt(), "given", u.done.contains("give:" + str(g, "giveID"))));
		}
		return m("missionID", str(s, "missionID"), "title", str(s, "title"), "actionCount", u.attendance, "todayDone", today(u, "attendance"), "rewards", l);
	}

	JsonObject news(User u, JsonObject o) {
		JsonObject c = dated(o, "createDateTime");
		c.addProperty("rewarded", u.done.contains("news:" + str(o, "newsID")));
		return c;
	}

	JsonObject notice(JsonObject o, boolean read) {
		String id = str(o, "noticeID");
		if (read) reads.merge(id, 1, Integer::sum);
		JsonObject c = dated(o, "noticeDateTime");
		c.addProperty("lastUpdateDateTime", str(c, "noticeDateTime"));
		c.addProperty("readCount", o.get("readCount").getAsInt() + reads.getOrDefault(id, 0));
		if (!read) c.remove("content");
		return c;
	}

	JsonObject pick(String id) {
		for (JsonElement g : seed.getAsJsonArray("pickItems"))
			for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items"))
				if (str(i.getAsJsonObject(), "pickItemID").equals(id)) return i.getAsJsonObject();
		throw bad("err_not_found", "상품을 찾을 수 없습니다: " + id);
	}

	/** A pick item with its entries so far and its last winner. */
	JsonObject pickItem(JsonObject it) {
		JsonObject c = it.deepCopy();
		c.addProperty("entryCount", it.get("entryCount").getAsInt() + entries.getOrDefault(str(it, "pickItemID"), 0));
		for (JsonObject w : winners)
			if (str(w, "pickItemID").equals(str(it, "pickItemID"))) {
				c.addProperty("nickname", str(w, "nickname"));
				c.addProperty("winDateTime", str(w, "createDateTime"));
				break;
			}
		return c;
	}
}
