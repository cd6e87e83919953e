// Stand-in for the app's server, written for this project: answers each call of the app's API
// (com.renvidex.android.baseball.api.API) from the seed league and from what the app wrote, in the
// JSON shapes its model classes read ("code" "00" = success, the payload under "data").
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import stubserver.Games.Game;
import stubserver.Games.Line;
import stubserver.Games.Pa;
import stubserver.Games.Player;
import stubserver.Games.Team;
import stubserver.Store.Member;
import stubserver.Store.Post;

import static stubserver.Games.of;
import static stubserver.Games.str;

final class Api {
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), YMD = DateTimeFormatter.BASIC_ISO_DATE;
	static final String IMG = "http://media.example/img/", UP = "http://media.example/upload/";
	static final Map<String, String> KIND = Map.of("SO", "삼진 아웃", "GO", "범타 아웃", "BB", "볼넷", "1B", "안타", "2B", "2루타", "3B", "3루타", "HR", "홈런");
	static final Map<String, Object> NO_GAME = res("01", "경기 정보가 없습니다."), LOGIN = res("01", "로그인이 필요합니다."),
			NO_MEMBER = verdict("01", "회원 정보가 없습니다.", Map.of());
	static final String PITCHING = "era ip win=w lose=l so=pso h=ph hr=phr bb=pbb";

	final Store st;
	final Games gm;
	final JsonObject seed;
	final long started = now();

	Api(Store st) {
		this.st = st;
		gm = st.games;
		seed = st.seed;
	}

	static long now() { return System.currentTimeMillis() / 1000; }

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) r.put((String) kv[i], kv[i + 1]);
		return r;
	}

	static Map<String, Object> ok(Object data) { return m("code", "00", "message", "success", "data", data); }

	static Map<String, Object> res(String code, String msg) { return m("code", code, "message", msg); }

	/** Member calls: the call went through ("00"); data.code and data.msg give the verdict. */
	static Map<String, Object> verdict(String code, String msg) { return verdict(code, msg, Map.of()); }

	static Map<String, Object> verdict(String code, String msg, Map<String, Object> more) {
		Map<String, Object> d = new LinkedHashMap<>(more);
		d.put("code", code);
		d.put("msg", msg);
		return m("code", "00", "message", msg, "data", d);
	}

	static String v(Map<String, String> p, String k) { return p.getOrDefault(k, "").trim(); }

	static String s(Object o) { return String.valueOf(o); }

	/** Figures of a Line as a map, from a spec of "key" or "key=figure" words (see Games.Line). */
	static Map<String, Object> fig(Line l, String spec) {
		Map<String, Object> r = m();
		for (String t : spec.split(" ")) r.put(t.replaceAll("=.*", ""), l.fig(t.replaceAll(".*=", "")));
		return r;
	}

	static <T> Map<String, Object> paged(List<T> all, Map<String, String> p, int size, String key, Function<T, Object> f) {
		int page = Math.max(1, v(p, "page").matches("\\d+") ? Integer.parseInt(v(p, "page")) : 1), from = Math.min(all.size(), (page - 1) * size);
		List<Object> out = new ArrayList<>();
		for (T t : all.subList(from, Math.min(all.size(), from + size))) out.add(f.apply(t));
		return m(key, out, "is_more", all.size() > page * size ? "TRUE" : "FALSE", "list_count", all.size());
	}

	static String fmt(long sec) { return DT.format(LocalDateTime.ofInstant(Instant.ofEpochSecond(sec), ZoneId.systemDefault())); }

	LocalDate date(String s) {
		String d = s.replaceAll("\\D", "");
		return d.length() == 8 ? LocalDate.parse(d, YMD) : gm.today;
	}

	int year(Map<String, String> p) { return v(p, "year").matches("\\d{4}") ? Integer.parseInt(v(p, "year")) : gm.today.getYear(); }

	static String photo(Player p) { return IMG + "player/" + p.seq + ".png"; }

	static String nick(Member u) { return u == null ? "" : u.nick; }

	static String pic(Member u) { return u == null ? "" : u.photo; }

	/** The JSON answer of one API call, or null for a path the API does not have. */
	synchronized Object call(String method, String path, Map<String, String> p, Map<String, byte[]> files) {
		String[] s = (path + "/").substring(1).split("/", -1);
		String arg = s.length > 2 ? s[2] : "", user = v(p, "user_key");
		Member u = st.member(user);
		Game g = gm.bySeq.get(arg);
		switch (method + " " + s[0] + "/" + s[1]) {
			case "GET extra/Notice": return notice(v(p, "version"));
			case "POST member/Join": {
				String kind = v(p, "kind"), bad = problem(kind, v(p, kind.equals("pwdmatch") ? "pwd" : kind), v(p, "repwd"));
				return bad != null ? verdict("01", bad) : verdict("00", kind.equals("pwdmatch") ? "비밀번호가 일치합니다." : "사용 가능합니다.");
			}
			case "PUT member/Join": return join(p);
			case "GET member/Modify": return st.byEmail(v(p, "email")) == null ? verdict("01", "가입되지 않은 이메일입니다.")
					: verdict("00", "임시 비밀번호를 이메일로 보냈습니다.");
			case "PUT member/Modify": return myTeam(u, v(p, "myteam"));
			case "POST member/Modify": return modify(u, p);
			case "GET member/EmailReSend": return emailResend(st.byEmail(v(p, "origin_email")), v(p, "email"));
			case "POST member/Login": {
				Member b = st.byId(v(p, "id")) != null ? st.byId(v(p, "id")) : st.byEmail(v(p, "email"));
				return b == null || !b.pwd.equals(v(p, "pwd")) ? verdict("01", "아이디 또는 비밀번호가 올바르지 않습니다.")
						: verdict("00", "로그인되었습니다.", memberData(b));
			}
			case "PUT member/Join_SNS": {
				Member b = st.find(x -> x.type.equals(v(p, "sns_type")) && x.snsKey.equals(v(p, "sns_key")));
				return b == null ? verdict("01", "가입되지 않은 계정입니다.") : verdict("00", "로그인되었습니다.", memberData(b));
			}
			case "POST member/Join_SNS": return joinSns(p);
			case "DELETE member/MemberExit":
				if (u == null) return NO_MEMBER;
				st.members.remove(user);
				st.votes.remove(user);
				return verdict("00", "탈퇴되었습니다.");
			case "GET member/MyPage_Point": return u == null ? res("01", "회원 정보가 없습니다.") : ok(m("point", points(u)));
			case "POST member/Profile_update": {
				byte[] f = files.get("profile_img");
				if (u == null || f == null || f.length == 0) return verdict("01", u == null ? "회원 정보가 없습니다." : "사진이 없습니다.");
				String name = "p" + st.newSeq() + ".jpg";
				st.uploads.put(name, f);
				u.photo = UP + name;
				return verdict("00", "프로필 사진이 변경되었습니다.", m("member_photo", u.photo));
			}
			case "POST member/last_login": st.lastLogins.put(arg, now()); // and answer as the GET does
			case "GET member/last_login": return ok(m("lastLoginTime", st.lastLogins.containsKey(arg) ? fmt(st.lastLogins.get(arg)) : ""));
			case "GET member/MyPage_Cheer": return ok(paged(st.list('c', c -> c.userKey.equals(user)), p, 20, "list", c -> {
				Game cg = gm.bySeq.get(c.parent);
				return m("home", cg.home.shortName, "away", cg.away.shortName, "comment", c.comment, "game_date", cg.epoch(), "date", c.date,
						"schedule_info_seq", c.parent);
			}));
			case "GET member/MyPage_Gallery": return ok(paged(st.list('p', c -> c.userKey.equals(user)), p, 20, "list", x -> m("no", x.seq,
					"user_key", x.userKey, "login_nick", nick(u), "profile", pic(u), "profile_thumb", pic(u), "like_yn", x.likes.contains(user) ? "Y" : "N",
					"like_cnt", s(x.likes.size()), "comment", x.comment, "is_admin", "N", "attatch", x.img, "attatch_thumb", x.img, "date", x.date)));
			case "GET app/renew":
				if (u == null) return LOGIN;
				return st.eventEntries.add(user) ? res("00", "이벤트에 응모되었습니다.") : res("01", "이미 응모하셨습니다.");
			case "GET videocenter/Vedio_List": return videos(p);
			case "GET extra/News": {
				JsonObject daily = seed.getAsJsonObject("daily");
				Map<String, Object> d = feed("news", arg, p, "News_list", (i, o) -> m("art_date", ago(o), "art_title", str(o, "title"),
						"doc_image", IMG + "news/" + i + ".png", "art_doc", str(o, "text"), "news_key", "n" + i));
				d.put("daily", m("seq", str(daily, "seq"), "title", str(daily, "title"), "native_thumb", IMG + "daily/" + str(daily, "seq") + ".png"));
				return ok(d);
			}
			case "GET extra/sns": return ok(feed("sns", arg, p, "sns_list", (i, o) -> m("f_no", s(i + 1), "f_team_info_seq", str(o, "team"),
					"f_team_name", gm.teamBySeq.get(str(o, "team")).shortName, "f_message", str(o, "text"), "f_picture", IMG + "sns/" + i + ".png",
					"f_created_datetime", ago(o))));
			case "GET cheer/cheer": return ok(paged(st.list('c', c -> c.parent.equals(arg)), p, 20, "list", c -> {
				Member w = st.member(c.userKey);
				return m("no", c.seq, "schedule_info_seq", c.parent, "user_key", c.userKey, "nickname", nick(w), "profile", pic(w),
						"profile_thumb", pic(w), "comment", c.comment, "team_info_seq", c.team, "date", c.date,
						"blind", c.reports.size() >= 3 ? "Y" : "N", "delete_yn", "N", "is_admin", "N");
			}));
			case "POST cheer/cheer":
				if (u == null) return LOGIN;
				if (!gm.bySeq.containsKey(arg) || v(p, "comment").isEmpty()) return res("01", "내용을 입력해 주세요.");
				st.post('c', arg, u, v(p, "team_info_seq"), v(p, "comment"));
				return res("00", "응원글이 등록되었습니다.");
			case "PUT cheer/cheer": return report(st.find('c', arg), p);
			case "DELETE cheer/cheer": return remove(st.find('c', arg), user);
			case "GET gallery/gallery": return gallery(arg, p);
			case "POST gallery/gallery": {
				byte[] f = files.get("attatch_image");
				if (u == null) return LOGIN;
				if (!gm.teamBySeq.containsKey(arg) || f == null || f.length == 0) return res("01", "구단과 사진을 선택해 주세요.");
				Post x = st.post('p', "", u, arg, v(p, "comment"));
				st.uploads.put("g" + x.seq + ".jpg", f);
				x.img = UP + "g" + x.seq + ".jpg";
				return res("00", "사진이 등록되었습니다.");
			}
			case "PUT gallery/gallery": return report(st.find('p', arg), p);
			case "GET gallery/Gallery_Detail": return galleryDetail(st.find('p', arg), p);
			case "PUT gallery/Gallery_Like": {
				Post x = st.find('p', arg);
				String who = who(p);
				if (x == null || who.isEmpty()) return res("01", "사진이 없습니다.");
				if (x.likes.remove(who)) return res("13", "좋아요를 취소했습니다.");
				x.likes.add(who);
				return res("00", "좋아요를 눌렀습니다.");
			}
			case "POST gallery/Gallery_Comment": {
				Post x = st.find('p', arg);
				if (u == null) return LOGIN;
				if (x == null || v(p, "comment").isEmpty()) return res("01", "내용을 입력해 주세요.");
				st.post('m', arg, u, x.team, v(p, "comment"));
				return res("00", "댓글이 등록되었습니다.");
			}
			case "PUT gallery/Gallery_Comment": return report(st.find('m', arg), p);
			case "DELETE gallery/Gallery_Comment": return remove(st.find('m', arg), user);
			case "DELETE gallery/Gallery_Edit": return remove(st.find('p', arg), user);
			case "POST gallery/Gallery_Edit": {
				Post x = st.find('p', arg);
				if (x == null || !x.userKey.equals(user)) return res("01", "본인 글만 수정할 수 있습니다.");
				if (gm.teamBySeq.containsKey(v(p, "team_info_seq"))) x.team = v(p, "team_info_seq");
				x.comment = v(p, "comment");
				return res("00", "수정되었습니다.");
			}
			case "GET vot/vot": return voteList(date(arg), user);
			case "PUT vot/vot": return vote(date(arg), u, v(p, "vot_data"));
			case "GET vot/Vot_MyList": return myVotes(user, date(v(p, "tx_game_date")));
			case "GET vot/Vot_Rank": {
				List<Object> rows = new ArrayList<>();
				for (String k : voters()) rows.add(voterRow(k));
				return ok(m("getVotRank", rows, "getVotMyRank", voterRow(user), "VotRank_seq", s(gm.today.getYear())));
			}
			case "GET live/Schedule_Month": return month(arg.replaceAll("\\D", ""), v(p, "team_info_seq"), v(p, "home_away"));
			case "GET live/Schedule_Day": return day(date(arg), v(p, "team_info_seq"));
			case "GET live/schedule": return g == null ? NO_GAME : gameDetail(g);
			case "GET live/schedule_LiveUrl": {
				if (g == null) return NO_GAME;
				JsonObject urls = seed.getAsJsonObject("schedule").getAsJsonObject("stream_urls");
				Map<String, Object> d = m("schedule_info_seq", g.seq);
				for (String[] k : new String[][]{{"naver_url", "naver"}, {"kako_url", "kakao"}, {"uplus_url", "uplus"}})
					d.put(k[0], g.state.equals("i") ? str(urls, k[1]) + g.seq : "");
				return ok(m("live_data", d));
			}
			case "GET extra/Team_Select": {
				List<Object> l = new ArrayList<>();
				for (Team t : gm.teams) l.add(m("team_ifno_seq", t.seq, "team_info_seq", t.seq, "short_name", t.shortName, "name", t.name, "videocenter", t.video));
				return ok(m("team_info", l));
			}
			case "GET extra/Team_Info": {
				Team t = gm.teamBySeq.get(v(p, "team_info_seq"));
				if (t == null) return res("01", "구단 정보가 없습니다.");
				List<Object> l = new ArrayList<>();
				for (Player x : v(p, "player_position").equals("bs2") ? t.batters : t.pitchers)
					l.add(m("img", photo(x), "c_number", s(x.number), "name", x.name, "seq", x.seq));
				return ok(m("team_info", m("team_detail", m("name", t.name, "en_simple_name", t.en, "stadium_name", t.stadium,
						"rep_img_url", IMG + "team/" + t.seq + ".png", "director", t.director, "team_history", t.history), "player_list", l)));
			}
			case "GET extra/Player_Info": return gm.players.containsKey(arg) ? playerInfo(gm.players.get(arg)) : res("01", "선수 정보가 없습니다.");
			case "GET extra/lineup": return g == null ? NO_GAME : lineup(g);
			case "GET extra/statistics": return g == null ? NO_GAME : statistics(g);
			case "GET extra/Weather_Info": return weather(date(arg));
			case "GET extra/Live_comment": return g == null ? NO_GAME : liveComments(g);
			case "GET rank/League_Rank": return ok(m("rank", standings(year(p))));
			case "GET rank/Sector_Rank": return playerRanks(year(p));
			case "GET rank/League_Sector_Rank": return sectorRank(year(p), v(p, "sector").equals("d"), v(p, "sector_detail"));
			case "GET query/baseball": return push(arg, p);
			default: return null;
		}
	}

	Object notice(String version) {
		JsonObject up = seed.getAsJsonObject("update"), nt = seed.getAsJsonObject("notice");
		String[] a = version.split("\\D+"), b = str(up, "version").split("\\D+");
		int cmp = 0;
		for (int i = 0; i < Math.max(a.length, b.length) && cmp == 0 && !version.isEmpty(); i++)
			cmp = Long.compare(i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0, i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0);
		return ok(m("config", seed.get("config"), "event", m(), "season", m("state", str(seed, "season")),
				"notice", m("notice_uid", str(nt, "uid"), "notice_url", str(nt, "image"), "next_action", "",
						"notice_show_date", gm.today.plusDays(nt.get("from").getAsLong()) + "|" + gm.today.plusDays(nt.get("to").getAsLong())),
				"server", m("server_message", str(seed, "server_message"), "next_action", ""),
				"update", m("update_message", cmp < 0 ? str(up, "message") : "", "next_action", cmp < 0 ? str(up, "action") : "")));
	}

	// ---- members ----

	Map<String, Object> memberData(Member u) {
		Team t = gm.teamBySeq.get(u.team);
		return m("id", u.id, "type", u.type, "sns_type", u.type, "user_key", u.key, "nick", u.nick, "email", u.email, "photo", u.photo,
				"point", s(points(u)), "myteam_seq", u.team, "myteam_name", t == null ? "" : t.name, "myteam_short_name", t == null ? "" : t.shortName);
	}

	/** What is wrong with one value of the sign-up form, or null when it may be used. */
	String problem(String kind, String val, String repwd) {
		switch (kind) {
			case "id": return !val.matches("\\w{4,20}") ? "아이디는 영문, 숫자 4~20자입니다." : st.byId(val) != null ? "이미 사용 중인 아이디입니다." : null;
			case "nick": return val.length() < 2 || val.length() > 10 ? "닉네임은 2~10자입니다." : st.find(x -> x.nick.equals(val)) != null ? "이미 사용 중인 닉네임입니다." : null;
			case "email": return !val.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "이메일 형식이 올바르지 않습니다." : st.byEmail(val) != null ? "이미 사용 중인 이메일입니다." : null;
			case "pwdmatch": return val.length() < 4 ? "비밀번호는 4자 이상입니다." : !val.equals(repwd) ? "비밀번호가 일치하지 않습니다." : null;
			default: return "확인할 수 없는 항목입니다.";
		}
	}

	Object join(Map<String, String> p) {
		for (String k : new String[]{"id", "nick", "email", "pwdmatch"}) {
			String bad = problem(k, v(p, k.equals("pwdmatch") ? "pwd" : k), v(p, "repwd"));
			if (bad != null) return verdict("01", bad);
		}
		Member u = new Member();
		u.id = v(p, "id"); u.nick = v(p, "nick"); u.email = v(p, "email"); u.pwd = v(p, "pwd"); u.team = v(p, "myteam_code");
		return verdict("00", "회원가입이 완료되었습니다.", m("user_key", st.add(u).key));
	}

	Object joinSns(Map<String, String> p) {
		String type = v(p, "sns_type"), key = v(p, "sns_key");
		if (!type.matches("[GFKN]") || key.isEmpty()) return verdict("01", "SNS 계정 정보가 없습니다.");
		Member u = st.find(x -> x.type.equals(type) && x.snsKey.equals(key));
		if (u == null) {
			String bad = problem("nick", v(p, "nick"), "");
			if (bad != null) return verdict("01", bad);
			u = new Member();
			u.type = type; u.snsKey = key; u.nick = v(p, "nick"); u.email = v(p, "email"); u.photo = v(p, "sns_profile"); u.team = v(p, "myteam_code");
			st.add(u);
		}
		return verdict("00", "로그인되었습니다.", memberData(u));
	}

	Object myTeam(Member u, String team) {
		if (u == null || !gm.teamBySeq.containsKey(team)) return verdict("01", u == null ? "회원 정보가 없습니다." : "구단 정보가 없습니다.");
		u.team = team;
		return verdict("00", "응원팀이 변경되었습니다.", memberData(u));
	}

	Object modify(Member u, Map<String, String> p) {
		if (u == null) return NO_MEMBER;
		String nick = v(p, "nick"), pwd = v(p, "pwd");
		String bad = !nick.isEmpty() && !nick.equals(u.nick) ? problem("nick", nick, "") : null;
		if (bad == null && !pwd.isEmpty()) bad = problem("pwdmatch", pwd, v(p, "repwd"));
		if (bad != null) return verdict("01", bad);
		if (!nick.isEmpty()) u.nick = nick;
		if (!pwd.isEmpty()) u.pwd = pwd;
		return verdict("00", "회원 정보가 수정되었습니다.", memberData(u));
	}

	Object emailResend(Member u, String email) {
		if (u == null) return verdict("01", "가입되지 않은 이메일입니다.");
		if (!email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
			String bad = problem("email", email, "");
			if (bad != null) return verdict("01", bad);
			u.email = email;
		}
		return verdict("00", "인증 메일을 다시 보냈습니다.");
	}

	/** Points: 10 for each right pick of a finished game. */
	int points(Member u) { return 10 * voteStats(u.key)[1]; }

	// ---- cheers, photos, comments ----

	static String who(Map<String, String> p) { return v(p, "user_key").isEmpty() ? v(p, "device_id") : v(p, "user_key"); }

	Object report(Post x, Map<String, String> p) {
		String who = who(p);
		if (x == null || who.isEmpty() || who.equals(x.userKey)) return res("01", "신고할 수 없는 글입니다.");
		return x.reports.add(who) ? res("00", "신고가 접수되었습니다.") : res("01", "이미 신고하셨습니다.");
	}

	Object remove(Post x, String user) {
		if (x == null || !x.userKey.equals(user)) return res("01", "본인 글만 삭제할 수 있습니다.");
		st.posts.remove(x);
		st.posts.removeIf(c -> c.type == 'm' && c.parent.equals(x.seq) && x.type == 'p');
		return res("00", "삭제되었습니다.");
	}

	Object gallery(String team, Map<String, String> p) {
		String home = v(p, "home_team_info_seq"), away = v(p, "away_team_info_seq"), type = v(p, "date"), viewer = who(p);
		boolean all = type.isEmpty() || type.equals("all");
		LocalDate from = date(v(p, "s_date")), to = v(p, "e_date").isEmpty() ? gm.today : date(v(p, "e_date"));
		List<Post> l = st.list('p', x -> {
			LocalDate d = LocalDateTime.ofInstant(Instant.ofEpochSecond(x.date), ZoneId.systemDefault()).toLocalDate();
			return (!team.isEmpty() ? x.team.equals(team) : home.isEmpty() && away.isEmpty() || x.team.equals(home) || x.team.equals(away))
					&& (all || !d.isBefore(from) && !d.isAfter(to));
		});
		if (!all) l.sort(Comparator.comparingInt(x -> -x.likes.size()));
		Map<String, Object> d = paged(l, p, 20, "list", x -> m("seq", x.seq, "team_info_seq", x.team, "img_url", x.img,
				"like_yn", x.likes.contains(viewer) ? "Y" : "N", "like_cnt", s(x.likes.size())));
		d.put("this_week", s(from.get(WeekFields.ISO.weekOfWeekBasedYear())));
		return ok(d);
	}

	Object galleryDetail(Post x, Map<String, String> p) {
		if (x == null) return ok(m("gallery_detail_data", m("team_info_seq", "")));
		Member u = st.member(x.userKey);
		return ok(m("gallery_detail_data", m("comment", x.comment, "r_date", x.date, "img_url_l", x.img, "img_url", x.img, "user_key", x.userKey,
						"like_yn", x.likes.contains(who(p)) ? "Y" : "N", "like_cnt", x.likes.size(), "login_photo", pic(u), "login_photo_l", pic(u),
						"login_nick", nick(u), "team_info_seq", x.team),
				"comment", paged(st.list('m', c -> c.parent.equals(x.seq)), p, 20, "list", c -> {
					Member w = st.member(c.userKey);
					return m("member_photo", pic(w), "member_photo_L", pic(w), "r_date", c.date, "member_nick", nick(w), "comment", c.comment,
							"user_key", c.userKey, "baseball_gallery_comment_seq", c.seq);
				})));
	}

	// ---- news, SNS, videos: seed items, newest first ----

	Map<String, Object> feed(String key, String team, Map<String, String> p, String listKey, java.util.function.BiFunction<Integer, JsonObject, Object> f) {
		JsonArray a = seed.getAsJsonArray(key);
		List<Integer> idx = new ArrayList<>();
		for (int i = 0; i < a.size(); i++) if (team.isEmpty() || team.equals(str(a.get(i).getAsJsonObject(), "team"))) idx.add(i);
		idx.sort(Comparator.comparingLong(i -> a.get(i).getAsJsonObject().get("hours").getAsLong()));
		return paged(idx, p, 10, listKey, i -> f.apply(i, a.get(i).getAsJsonObject()));
	}

	long ago(JsonObject o) { return started - o.get("hours").getAsLong() * 3600; }

	Object videos(Map<String, String> p) {
		Map<String, Object> d = feed("videos", v(p, "team_info_seq"), p, "Video_list", (i, o) -> m("seq", s(i + 1), "title", str(o, "title"),
				"team_info_seq", str(o, "team"), "team_name", gm.teamBySeq.get(str(o, "team")).shortName, "content", str(o, "text"),
				"img_url", IMG + "video/" + i + ".png", "redirect_url", "https://webview.example/webview/video/" + (i + 1), "youtube_r_date", fmt(ago(o))));
		List<String> contract = new ArrayList<>();
		for (Team t : gm.teams) if (t.video.equals("y")) contract.add(t.seq);
		d.putAll(m("is_more", d.get("is_more").equals("TRUE"), "contract_team", contract, "resource", "stand-in", "cache_set", fmt(now()),
				"cache_second", "60", "execution_time", "0"));
		return ok(d);
	}

	// ---- votes ----

	/** "h" or "a" for the winner of a finished game, "d" for a draw, null before the end. */
	static String result(Game g) { return !g.state.equals("e") ? null : new String[]{"d", "a", "h"}[Games.winner(g) + 1]; }

	/** {decided picks, right picks} of a member. */
	int[] voteStats(String key) {
		int[] r = new int[2];
		st.votes.getOrDefault(key, Map.of()).forEach((seq, pick) -> {
			String res = result(gm.bySeq.get(seq));
			if (res != null) { r[0]++; r[1] += res.equals(pick) ? 1 : 0; }
		});
		return r;
	}

	Object voteList(LocalDate d, String user) {
		Map<String, String> mine = st.votes.getOrDefault(user, Map.of());
		List<Object> l = new ArrayList<>();
		for (Game g : gm.onDate(d)) {
			if (!g.state.equals("a") && !(mine.containsKey(g.seq) && !g.state.equals("c"))) continue;
			int[] n = new int[3];
			for (Map<String, String> x : st.votes.values()) if (x.containsKey(g.seq)) n[x.get(g.seq).equals("h") ? 1 : 2]++;
			l.add(m("schedule_info_seq", g.seq, "home_team_info_seq", g.home.seq, "home_team_name", g.home.shortName,
					"home_pitcher", Games.pitcherFor(g, 1, 1).name, "away_team_info_seq", g.away.seq, "away_team_name", g.away.shortName,
					"away_pitcher", Games.pitcherFor(g, 0, 1).name, "game_start_time", DateTimeFormatter.ofPattern("HH:mm").format(g.time),
					"choice", mine.get(g.seq), "home_choice_per", n[1] + n[2] == 0 ? 0 : Math.round(n[1] * 1000f / (n[1] + n[2])) / 10f,
					"away_choice_per", n[1] + n[2] == 0 ? 0 : Math.round(n[2] * 1000f / (n[1] + n[2])) / 10f));
		}
		return ok(m("vot_list", l));
	}

	Object vote(LocalDate d, Member u, String data) {
		if (u == null) return LOGIN;
		Map<String, String> mine = st.votes.computeIfAbsent(u.key, k -> new HashMap<>()), add = new LinkedHashMap<>();
		try {
			for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
				Game g = gm.bySeq.get(str(e.getAsJsonObject(), "schedule_info_seq"));
				String pick = str(e.getAsJsonObject(), "vot");
				if (g == null || !g.time.toLocalDate().equals(d) || !g.state.equals("a")) return res("01", "투표가 마감된 경기입니다.");
				if (mine.containsKey(g.seq)) return res("01", "이미 투표하셨습니다.");
				if (pick.matches("[ha]")) add.put(g.seq, pick);
			}
		} catch (RuntimeException e) {
			return res("01", "투표 정보가 올바르지 않습니다.");
		}
		if (add.isEmpty()) return res("01", "승리 팀을 선택해 주세요.");
		mine.putAll(add);
		return res("00", "투표가 완료되었습니다.");
	}

	/** Members who voted, most right picks first (then the best share). */
	List<String> voters() {
		List<String> l = new ArrayList<>();
		for (String k : st.votes.keySet()) if (st.member(k) != null) l.add(k);
		l.sort(Comparator.comparingDouble(k -> -voteStats(k)[1] * 1000.0 - share(k)));
		return l;
	}

	double share(String k) {
		int[] s = voteStats(k);
		return s[0] == 0 ? 0 : Math.round(s[1] * 10000.0 / s[0]) / 100.0;
	}

	Map<String, Object> voterRow(String key) {
		List<String> all = voters();
		int i = all.indexOf(key), rank = i + 1;
		if (i < 0) return null;
		while (rank > 1 && voteStats(all.get(rank - 2))[1] == voteStats(key)[1] && share(all.get(rank - 2)) == share(key)) rank--;
		int[] s = voteStats(key);
		return m("rank", s(rank), "member_key", key, "member_name", st.member(key).nick, "cnt", s(s[0]), "vot_acertar_cnt", s(s[1]),
				"vot_acertar_per", share(key), "point", s(points(st.member(key))));
	}

	Object myVotes(String user, LocalDate d) {
		Map<String, String> mine = st.votes.getOrDefault(user, Map.of());
		List<Object> l = new ArrayList<>();
		for (Game g : gm.onDate(d)) {
			String pick = mine.get(g.seq), r = result(g);
			if (pick != null) l.add(m("home_team_name", g.home.shortName, "away_team_name", g.away.shortName, "home_pitcher", Games.pitcherFor(g, 1, 1).name,
					"away_pitcher", Games.pitcherFor(g, 0, 1).name, "result", r == null ? null : r.equals(pick) ? "Y" : "N", "vot", pick));
		}
		return ok(m("vot_MyPage", voterRow(user), "vot_Mylist", l));
	}

	// ---- schedules and games ----

	Map<String, Object> monthGame(Game g) {
		int[] sc = g.score();
		return m("seq", g.seq, "schedule_info_seq", g.seq, "state", g.state, "game_date", DT.format(g.time), "home_score", sc[1], "away_score", sc[0],
				"home_team_info_seq", g.home.seq, "away_team_info_seq", g.away.seq, "home_team_name", g.home.shortName,
				"away_team_name", g.away.shortName, "home_area", g.home.area);
	}

	Object month(String ym, String team, String ha) {
		YearMonth want = ym.length() >= 6 ? YearMonth.of(Integer.parseInt(ym.substring(0, 4)), Integer.parseInt(ym.substring(4, 6))) : YearMonth.from(gm.today);
		List<Object> l = new ArrayList<>();
		for (Game g : gm.games) {
			boolean h = g.home.seq.equals(team), a = g.away.seq.equals(team);
			if (YearMonth.from(g.time).equals(want) && (team.isEmpty() || (ha.equals("h") ? h : ha.equals("a") ? a : h || a))) l.add(monthGame(g));
		}
		return ok(m("Schedule_Month", l));
	}

	/** "bs{inning}_{1 top, 2 bottom}" of the half being played, or of the last one played. */
	static String inning(Game g) {
		List<Pa> p = g.pas();
		if (g.state.equals("i")) return "bs" + Games.live(g).inning + "_" + (Games.live(g).half + 1);
		return p.isEmpty() ? "" : "bs" + p.get(p.size() - 1).inning + "_" + (p.get(p.size() - 1).half + 1);
	}

	String attack(Game g) { return g.state.equals("i") ? g.side(Games.live(g).half).seq : ""; }

	Object day(LocalDate d, String team) {
		List<Object> l = new ArrayList<>();
		boolean open = false;
		for (Game g : gm.onDate(d)) {
			open |= g.state.equals("a");
			Map<String, Object> x = monthGame(g);
			x.putAll(m("detail", detail(g), "game_timestamp", s(g.epoch()), "inning", inning(g), "weather", weatherCode(g.home, d, g.time.getHour()),
					"away_pitcher", Games.pitcherFor(g, 0, 1).name, "home_pitcher", Games.pitcherFor(g, 1, 1).name, "live_comment", headline(g),
					"attack_team_info_seq", attack(g)));
			l.add(g.home.seq.equals(team) || g.away.seq.equals(team) ? 0 : l.size(), x);
		}
		return ok(m("Schedule_Day", l, "Vot_posible", open ? "" : "투표가 마감되었습니다.", "league_rank", m("rank", standings(d.getYear()))));
	}

	static String hand(Player p) { return p.seq.hashCode() % 4 == 0 ? "좌투좌타" : "우투우타"; }

	Map<String, Object> pitcher(Player p, Map<Object, Line> season) {
		Map<String, Object> r = fig(of(season, p), "play_cnt=g " + PITCHING);
		r.putAll(m("player_info_seq", p.seq, "name", p.name, "team_info_seq", p.team.seq, "photo", photo(p), "number", s(p.number), "p_position", hand(p)));
		return r;
	}

	/** The game's play state: start pitchers, decisions once over, count, bases and who is up while live. */
	Map<String, Object> detail(Game g) {
		Map<Object, Line> season = gm.season(g.time.getYear());
		Map<String, Object> d = m("balls", 0, "strikes", 0, "outs", 0);
		for (int side = 0; side < 2; side++) {
			Player p = Games.pitcherFor(g, side, 1);
			Team opp = g.side(1 - side);
			String ha = side == 1 ? "home" : "away";
			Map<String, Object> rec = fig(of(season, p), "g era ip wcnt=w lcnt=l scnt=s hcnt=hold so=pso h=ph hr=phr bb=pbb");
			rec.putAll(m("player_info_seq", p.seq, "name", p.name, "home_away", ha.substring(0, 1), "team_info_seq", p.team.seq,
					"c_number", s(p.number), "img_s", photo(p), "p_position", hand(p)));
			Map<String, Object> cmp = fig(of(Games.agg(gm.ofTeam(p.team, opp, g.time)), p), "ip play_cnt=g h=ph hr=phr bb=pbb so=pso r=pr wcnt=w lcnt=l era wlate=wrate");
			cmp.put("opposite_team_name", opp.shortName);
			d.putAll(m(ha + "_start_pitcher_record", rec, ha + "_start_pitcher_compare_record", cmp, ha + "_pitcher", pitcher(p, season)));
		}
		Player[] dec = Games.decisions(g);
		if (dec[0] != null) d.putAll(m("win_pitcher", pitcher(dec[0], season), "lose_pitcher", pitcher(dec[1], season)));
		if (!g.state.equals("i")) return d;
		Games.Live l = Games.live(g);
		Map<Object, Line> today = Games.agg(List.of(g));
		StringBuilder hist = new StringBuilder();
		for (Pa x : g.pas()) if (x.batter == l.batter) hist.append(x.inning).append("회 ").append(KIND.get(x.kind)).append('|');
		List<Player> order = g.side(l.half).batters;
		int n = g.pas().size();
		d.putAll(fig(of(today, l.batter), "ab b_h=h b_hr=hr rbi batter_ab=ab batter_h=h batter_rbi=rbi batter_hr=hr"));
		d.putAll(fig(of(today, l.pitcher), "ip np so=pso p_h=ph p_hr=phr pitcher_ip=ip pitcher_np=np pitcher_so=pso pitcher_h=ph pitcher_hr=phr"));
		String avg = of(season, l.batter).fig("avg"), era = of(season, l.pitcher).fig("era");
		for (String[] who : new String[][]{{"batter", "0"}, {"pitcher", "1"}}) {
			Player p = who[1].equals("0") ? l.batter : l.pitcher;
			String c = "current_" + who[0] + "_";
			d.putAll(m(c + "info_seq", p.seq, c + "name", p.name, c + "photo", photo(p), c + "img_s", photo(p), c + "c_number", s(p.number),
					c + "hand", hand(p), c + "team_info_seq", p.team.seq));
		}
		d.putAll(m("first_base", l.bases[0] == null ? null : l.bases[0].name, "second_base", l.bases[1] == null ? null : l.bases[1].name,
				"third_base", l.bases[2] == null ? null : l.bases[2].name, "balls", n % 4, "strikes", n % 3, "outs", l.outs,
				"bo", s(l.bo + 1), "batter_bo", s(l.bo + 1), "avg", avg, "batter_avg", avg, "era", era, "pitcher_era", era, "hbp", "0", "pitcher_hbp", "0",
				"batter_history", hist.toString(), "next_up_batter", order.get((l.bo + 1) % 9).name,
				"next_up_batter_two", order.get((l.bo + 2) % 9).name, "next_up_batter_three", order.get((l.bo + 3) % 9).name));
		return d;
	}

	/** Runs by inning (15 places, null where not played) and R, H, E, B of both sides. */
	Map<String, Object> box(Game g) {
		List<List<String>> inn = new ArrayList<>(), rheb = new ArrayList<>();
		Map<Object, Line> t = Games.agg(List.of(g));
		for (int side = 0; side < 2; side++) {
			List<String> l = new ArrayList<>(java.util.Collections.nCopies(15, (String) null));
			for (Pa x : g.pas()) if (x.half == side) l.set(x.inning - 1, s((l.get(x.inning - 1) == null ? 0 : Integer.parseInt(l.get(x.inning - 1))) + x.rbi));
			inn.add(l);
			rheb.add(List.of(s(g.score()[side]), of(t, g.side(side)).fig("h"), s(Games.errors(g, side)), of(t, g.side(side)).fig("bb")));
		}
		return m("home_score", inn.get(1), "home_RHEB", rheb.get(1), "away_score", inn.get(0), "away_RHEB", rheb.get(0));
	}

	static String playText(Pa x) { return x.batter.name + " : " + KIND.get(x.kind) + (x.rbi > 0 ? " (" + x.rbi + "득점)" : ""); }

	/** The last play as text while live; the best hitter of the winners once over. */
	String headline(Game g) {
		List<Pa> p = g.pas();
		if (!g.state.equals("e")) return p.isEmpty() ? "" : playText(p.get(p.size() - 1));
		Map<Object, Line> t = Games.agg(List.of(g));
		Player best = null;
		for (Player x : gm.players.values())
			if (t.containsKey(x) && x.pos != 1 && (Games.winner(g) < 0 || x.team == g.side(Games.winner(g))) && (best == null || mvp(t.get(x)) > mvp(t.get(best)))) best = x;
		return best == null ? "" : "MVP " + best.name + " (" + t.get(best).fig("ab") + "타수 " + t.get(best).fig("h") + "안타 " + t.get(best).fig("rbi") + "타점)";
	}

	static double mvp(Line l) { return l.n("h") + 2 * l.n("hr") + l.n("rbi") + l.n("r") * 0.5; }

	Map<String, Object> summary(Game g) {
		Map<String, StringBuilder> notes = new HashMap<>();
		for (Pa x : g.pas()) {
			if (x.kind.equals("2B") || x.kind.equals("HR")) note(notes, x.kind, x.batter, x.inning);
			if (x.stealer != null) note(notes, "SB", x.stealer, x.inning);
		}
		Player[] dec = Games.decisions(g);
		Pa go = Games.goAhead(g);
		Map<Object, Line> t = Games.agg(List.of(g));
		Map<String, Object> r = m("pitcher_batter_record", m("win_pitcher", dec[0] == null ? "" : dec[0].name, "lose_pitcher", dec[1] == null ? "" : dec[1].name,
				"save_pitcher", dec[2] == null ? "" : dec[2].name, "hold_pitcher", dec[3] == null ? "" : dec[3].name, "doubleplay", "", "error", "", "referee", "",
				"stealbase", s(notes.getOrDefault("SB", new StringBuilder())), "twobase_hit", s(notes.getOrDefault("2B", new StringBuilder())),
				"homerun_hit", s(notes.getOrDefault("HR", new StringBuilder())), "winning_hit", go == null ? "" : go.batter.name + "(" + go.inning + "회)"));
		for (int side = 0; side < 2; side++) {
			Map<String, Object> st = fig(of(t, g.side(side)), "h hr sb so");
			st.putAll(m("team_info_seq", g.side(side).seq, "gidp", 0, "e", Games.errors(g, side)));
			r.put(side == 1 ? "home_stats" : "away_stats", st);
		}
		return r;
	}

	static void note(Map<String, StringBuilder> notes, String k, Player p, int inning) {
		StringBuilder b = notes.computeIfAbsent(k, x -> new StringBuilder());
		b.append(b.length() > 0 ? ", " : "").append(p.name).append('(').append(inning).append("회)");
	}

	Object gameDetail(Game g) {
		int[] sc = g.score();
		List<Object> others = new ArrayList<>(), defence = new ArrayList<>();
		for (Game o : gm.onDate(g.time.toLocalDate()))
			if (o != g) others.add(m("schedule_info_seq", o.seq, "state", o.state, "inning", inning(o), "home_area", o.home.area,
					"home_team_info_seq", o.home.seq, "home_team_name", o.home.shortName, "away_team_info_seq", o.away.seq,
					"away_team_name", o.away.shortName, "home_score", s(o.score()[1]), "away_score", s(o.score()[0])));
		boolean live = g.state.equals("i");
		if (live) for (Player p : g.side(1 - Games.live(g).half).batters) if (p.pos != 10) defence.add(m("position", s(p.pos), "name", p.name));
		Map<String, Object> rank = m();
		for (Map<String, Object> r : standings(g.time.getYear())) {
			String ha = r.get("team_inf_seq").equals(g.home.seq) ? "home" : r.get("team_inf_seq").equals(g.away.seq) ? "away" : null;
			if (ha != null) rank.putAll(m(ha + "_rank", r.get("rank"), ha + "_rank_detail", r.get("win_count") + "승 " + r.get("lose_count") + "패 " + r.get("draw_count") + "무"));
		}
		JsonObject sched = seed.getAsJsonObject("schedule");
		Map<String, Object> info = m("league_info_seq", str(seed, "league_info_seq"), "schedule_info_seq", g.seq, "attack_team_info_seq", attack(g),
				"home_area", g.home.area, "stadium_name", g.home.stadium, "home_team_info_seq", g.home.seq, "home_team_name", g.home.shortName,
				"home_score", sc[1], "away_score", sc[0], "away_team_info_seq", g.away.seq, "away_team_name", g.away.shortName,
				"other_game_state", others, "state", g.state, "game_timestamp", s(g.epoch()), "neutral_game", "N",
				"game_result", result(g) == null ? "" : result(g), "live_tv", Games.strs(sched, "live_tv").get(g.slot % 5),
				"ticket_link", str(sched, "ticket_url") + g.seq, "game_date", DateTimeFormatter.ofPattern("MM.dd(E) HH:mm", Locale.KOREAN).format(g.time),
				"rank", rank, "weather", weatherCode(g.home, g.time.toLocalDate(), g.time.getHour()), "detail", detail(g), "live_comment", headline(g),
				"boxscore", box(g), "defence_player_list", defence, "inning", inning(g), "end_summary", g.state.equals("e") ? summary(g) : null);
		Pa last = g.pas().isEmpty() ? null : g.pas().get(g.pas().size() - 1);
		return ok(m("detail_info", info, "livecomment", last == null ? null : m("comment_time", last.inning + "회" + (last.half == 0 ? "초" : "말"),
				"comment_type", live ? last.kind : "end", "comment_content", live ? playText(last) : "경기종료",
				"comment_team_name", g.side(last.half).shortName, "state", g.state, "comment_status", g.state)));
	}

	Object liveComments(Game g) {
		List<Object> l = new ArrayList<>();
		List<Pa> p = g.pas();
		for (int i = p.size() - 1; i >= 0; i--) {
			Pa x = p.get(i);
			String when = x.inning + "회" + (x.half == 0 ? "초" : "말");
			l.add(m("comment_id", i + 1, "id", s(i + 1), "home_away", x.half == 0 ? "a" : "h", "comment_status", g.state, "comment_time", when,
					"comment_type", x.kind, "comment_team_name", g.side(x.half).shortName, "comment_title", when + " " + g.side(x.half).shortName + " 공격",
					"comment_content", playText(x), "m_date", "", "home_score", x.home, "away_score", x.away, "hitter_history", List.of(),
					"sports", "bs", "homeSeq", g.home.seq, "awaySeq", g.away.seq));
		}
		return ok(m("top_info", topInfo(g, true), "comment", m("list", l)));
	}

	/** The score header of a game; played innings only in the box score. */
	Map<String, Object> topInfo(Game g, boolean text) {
		Map<String, Object> b = box(g);
		for (String k : new String[]{"home_score", "away_score"}) ((List<?>) b.get(k)).removeIf(java.util.Objects::isNull);
		b.keySet().removeIf(k -> k.endsWith("RHEB"));
		b.putAll(m("home_ext_score", "", "away_ext_score", "", "home_pk_score", "", "away_pk_score", ""));
		int[] sc = g.score();
		return m("schedule_info_seq", g.seq, "state", g.state, "status", g.state, "sports", "bs", "code", 0, "score_type", "", "ext_result", "",
				"game_result", result(g) == null ? "" : result(g), "game_date", text ? DT.format(g.time) : g.epoch(),
				"home_team_info_seq", g.home.seq, "home_team_name", g.home.shortName, "home_score", sc[1],
				"away_team_info_seq", g.away.seq, "away_team_name", g.away.shortName, "away_score", sc[0], "boxscore", b);
	}

	// ---- line-ups and analysis ----

	Object lineup(Game g) {
		Map<Object, Line> today = Games.agg(List.of(g)), season = gm.season(g.time.getYear());
		List<Game> before = gm.ofTeam(g.home, g.away, g.time);
		if (before.isEmpty()) before = gm.ofTeam(g.home, null, g.time);
		Game pg = before.isEmpty() ? null : before.get(0);
		Map<String, Object> now = m(), prev = pg == null ? null : m("detail", m("away_score", pg.score()[0], "home_score", pg.score()[1],
				"away_team_info_seq", pg.away.seq, "home_team_info_seq", pg.home.seq, "schedule_info_seq", pg.seq, "game_date", pg.epoch(), "home_area", pg.home.area));
		for (int side = 0; side < 2; side++) {
			List<Object> ps = new ArrayList<>(), bs = new ArrayList<>(), pps = new ArrayList<>(), pbs = new ArrayList<>();
			for (Player p : pitchersUsed(g, side)) {
				Map<String, Object> r = fig(of(today, p), "ip np h=ph hr=phr so=pso bb=pbb r=pr er=pr");
				r.putAll(m("name", p.name, "player_info_seq", p.seq, "era", of(season, p).fig("era")));
				ps.add(r);
			}
			for (Player p : g.side(side).batters) {
				Map<String, Object> r = fig(of(today, p), "ab h rbi r hr so bb sb");
				r.putAll(m("bo", s(p.idx + 1), "position", Games.POS[p.pos], "name", p.name, "player_info_seq", p.seq, "avg", of(season, p).fig("avg")));
				bs.add(r);
			}
			now.put(side == 1 ? "home" : "away", m("pitcher", ps, "batter", bs));
			if (pg == null) continue;
			for (Player p : pitchersUsed(pg, side)) pps.add(m("name", p.name, "player_info_seq", p.seq));
			for (Player p : pg.side(side).batters) pbs.add(m("bo", s(p.idx + 1), "position", Games.POS[p.pos], "name", p.name, "player_info_seq", p.seq));
			prev.put(side == 1 ? "home" : "away", m("pitcher", pps, "batter", pbs));
		}
		return ok(m("lineup", now, "previous_lineup", prev));
	}

	static List<Player> pitchersUsed(Game g, int side) {
		List<Player> l = new ArrayList<>();
		for (Pa x : g.pas()) if (x.half != side && !l.contains(x.pitcher)) l.add(x.pitcher);
		if (l.isEmpty()) l.add(Games.pitcherFor(g, side, 1));
		return l;
	}

	static final String RECORD = "win=w draw=d lose=l total=g wscore=ws lscore=ls";

	/** A team's record over the games: all, at home, away, and its shut-outs and best scores. */
	Map<String, Object> teamRecord(Team t, List<Game> gs) {
		List<Game> home = new ArrayList<>(), away = new ArrayList<>();
		int shutWin = 0, scoreless = 0, best = 0, worst = 0;
		for (Game g : gs) {
			(g.home == t ? home : away).add(g);
			int mine = g.score()[g.home == t ? 1 : 0], theirs = g.score()[g.home == t ? 0 : 1];
			shutWin += theirs == 0 && mine > 0 ? 1 : 0;
			scoreless += mine == 0 ? 1 : 0;
			best = Math.max(best, mine);
			worst = Math.max(worst, theirs);
		}
		return m("total", fig(of(Games.agg(gs), t), RECORD), "home", fig(of(Games.agg(home), t), RECORD), "away", fig(of(Games.agg(away), t), RECORD),
				"score", m("clean_sheet", shutWin, "score_less", scoreless, "best_score", best, "best_lose", worst));
	}

	Object statistics(Game g) {
		String term = s(g.time.getYear());
		List<List<Game>> recent = new ArrayList<>();
		for (Team[] t : new Team[][]{{g.home, g.away}, {g.home, null}, {g.away, null}}) {
			List<Game> l = new ArrayList<>();
			for (Game x : gm.ofTeam(t[0], t[1], g.time)) if (x.time.getYear() == g.time.getYear()) l.add(x);
			recent.add(l);
		}
		List<Map<String, Object>> latest = new ArrayList<>();
		for (List<Game> l : recent) {
			List<Object> rows = new ArrayList<>();
			for (Game x : l.subList(0, Math.min(10, l.size()))) {
				Map<String, Object> r = topInfo(x, false);
				r.put("league_name", "KBO");
				rows.add(r);
			}
			latest.add(m("schedule", rows));
		}
		Map<String, Object> match = teamRecord(g.home, recent.get(0));
		match.remove("score");
		match.put("term", term);
		return ok(m("statistics", m("season_record", m("term", term, "home", teamRecord(g.home, recent.get(1)), "away", teamRecord(g.away, recent.get(2))),
				"latest_record", m("match", latest.get(0), "home", latest.get(1), "away", latest.get(2)), "season_match", match), "top_info", topInfo(g, false)));
	}

	// ---- players and ranks ----

	Object playerInfo(Player p) {
		java.util.SplittableRandom r = new java.util.SplittableRandom(p.seq.hashCode());
		String spec = "era win=w lose=l save=s hold inning=ip games=g avg ab b2 b3 rbi sb " + (p.pos == 1 ? "h=ph hr=phr bb=pbb so=pso r=pr" : "h hr bb so r");
		List<Game> mine = new ArrayList<>();
		for (Game g : gm.ofTeam(p.team, null, null)) if (g.time.getYear() == gm.today.getYear() && Games.agg(List.of(g)).containsKey(p)) mine.add(g);
		Map<Integer, List<Game>> byMonth = new java.util.TreeMap<>();
		for (Game g : mine) byMonth.computeIfAbsent(g.time.getMonthValue(), k -> new ArrayList<>()).add(g);
		byMonth.put(13, mine);
		List<Object> months = new ArrayList<>(), prev = new ArrayList<>();
		byMonth.forEach((mo, gs) -> {
			Map<String, Object> row = fig(of(Games.agg(gs), p), spec);
			row.put("month", s(mo));
			months.add(row);
		});
		for (Game g : mine.subList(0, Math.min(5, mine.size()))) {
			Map<String, Object> row = fig(of(Games.agg(List.of(g)), p), spec + " np er=pr");
			row.putAll(m("game_date", g.time.format(YMD), "matchteamname", g.other(p.team).shortName, "ip", row.get("inning"), "hbp", "0", "bo", s(p.idx + 1)));
			prev.add(row);
		}
		String pos = p.pos == 1 ? "투수" : p.pos == 2 ? "포수" : p.pos <= 6 ? "내야수" : p.pos <= 9 ? "외야수" : "지명타자";
		return ok(m("player_info", m("player_detail", m("name", p.name, "c_position", pos, "c_number", s(p.number), "p_position", hand(p), "img_s", photo(p),
						"birth_day", String.format("%d-%02d-%02d", 1988 + r.nextInt(16), 1 + r.nextInt(12), 1 + r.nextInt(28)), "height", s(172 + r.nextInt(18)),
						"weight", s(70 + r.nextInt(30)), "school", p.team.area + "고", "join_year", s(2008 + r.nextInt(16)), "national", "대한민국",
						"join_down_payment", (1 + r.nextInt(30)) + "천만원", "income", (3 + r.nextInt(50)) + "천만원",
						"n_ranking", (1 + r.nextInt(10)) + "라운드 " + (1 + r.nextInt(10)) + "순위"),
				"record", m("month", months, "previous5", prev))));
	}

	/** League table: wins over wins and losses, games behind the leader, current streak. Empty for a year with no games. */
	List<Map<String, Object>> standings(int year) {
		Map<Object, Line> agg = gm.season(year);
		List<Map<String, Object>> l = new ArrayList<>();
		if (agg.isEmpty()) return l;
		List<Team> order = new ArrayList<>(gm.teams);
		order.sort(Comparator.comparingDouble((Team t) -> -Double.parseDouble(of(agg, t).fig("wrate"))).thenComparingInt(t -> -of(agg, t).n("w")));
		Line top = of(agg, order.get(0));
		for (int i = 0, rank = 0; i < order.size(); i++) {
			Team t = order.get(i);
			Line x = of(agg, t);
			if (i == 0 || !x.fig("wrate").equals(of(agg, order.get(i - 1)).fig("wrate"))) rank = i + 1;
			double gb = (top.n("w") - top.n("l") - x.n("w") + x.n("l")) / 2.0;
			String streak = "";
			int n = 0;
			for (Game g : gm.ofTeam(t, null, null)) {
				String r = Games.winner(g) < 0 ? "무" : g.side(Games.winner(g)) == t ? "승" : "패";
				if (g.time.getYear() != year || n > 0 && !r.equals(streak)) break;
				streak = r;
				n++;
			}
			Map<String, Object> row = fig(x, "player_count=g win_count=w lose_count=l draw_count=d win_rate=wrate");
			row.putAll(m("rank", s(rank), "team_inf_seq", t.seq, "simple_name", t.shortName, "win_distinction", gb <= 0 ? "-" : s(gb), "straight", n + streak));
			l.add(row);
		}
		return l;
	}

	/** Team ranking by one figure; each row carries the sector's five figures. */
	Object sectorRank(int year, boolean defense, String detail) {
		String[] cols = (defense ? "era p_h=ph p_hr=phr r=pr so=pso" : "hra=avg b_h=h b_hr=hr rbi sb").split(" ");
		String key = cols[0];
		for (String c : cols) if (c.startsWith(detail + "=") || c.equals(detail)) key = c;
		String f = key.replaceAll(".*=", "");
		int dir = defense && !f.equals("pso") ? 1 : -1;
		Map<Object, Line> agg = gm.season(year);
		List<Team> order = new ArrayList<>(gm.teams);
		order.removeIf(t -> !agg.containsKey(t));
		order.sort(Comparator.comparingDouble(t -> dir * Double.parseDouble(agg.get(t).fig(f))));
		List<Object> l = new ArrayList<>();
		for (int i = 0, rank = 0; i < order.size(); i++) {
			Team t = order.get(i);
			Map<String, Object> row = fig(agg.get(t), "one=" + cols[0] + " two=" + cols[1] + " three=" + cols[2] + " four=" + cols[3] + " five=" + cols[4]);
			if (i == 0 || !agg.get(t).fig(f).equals(agg.get(order.get(i - 1)).fig(f))) rank = i + 1;
			for (String c : cols) row.put(c.replaceAll("=.*", ""), agg.get(t).fig(c.replaceAll(".*=", "")));
			row.putAll(m("teamInfSeq", t.seq, "team_inf_seq", t.seq, "rank", s(rank), "simpleName", t.shortName, "simple_name", t.shortName));
			l.add(row);
		}
		return ok(m("rank", l));
	}

	/**
	 * Player leaders, top 30 of each category "code:label:figure[:flag]"; flag q = qualified only (at
	 * bats or innings for the games played), l = lower is better, d = three decisions or more.
	 */
	Object playerRanks(int year) {
		Map<Object, Line> agg = gm.season(year);
		int games = 0;
		for (Team t : gm.teams) games = Math.max(games, of(agg, t).n("g"));
		Map<String, Object> out = m();
		for (String side : new String[]{"batter:avg:타율:avg:q hit:안타:h hr:홈런:hr obp:출루율:obp:q r:득점:r rib:타점:rbi sb:도루:sb slg:장타율:slg:q",
				"pitcher:era:평균자책점:era:ql hold:홀드:hold so:탈삼진:pso save:세이브:s win:승리:w winavg:승률:wrate:d"}) {
			Map<String, Object> cats = m();
			boolean pit = side.startsWith("p");
			for (String cat : side.substring(side.indexOf(':') + 1).split(" ")) {
				String[] c = (cat + ":").split(":", -1);
				List<Player> ps = new ArrayList<>();
				for (Player p : gm.players.values()) {
					Line x = agg.get(p);
					if (x == null || (p.pos == 1) != pit) continue;
					boolean qualified = !c[3].contains("q") || (pit ? x.n("outs") >= 3 * games : x.n("ab") >= 2 * games);
					if (qualified && (!c[3].contains("d") || x.n("w") + x.n("l") >= 3) && (c[3].contains("l") || Double.parseDouble(x.fig(c[2])) > 0)) ps.add(p);
				}
				int dir = c[3].contains("l") ? 1 : -1;
				ps.sort(Comparator.comparingDouble(p -> dir * Double.parseDouble(agg.get(p).fig(c[2]))));
				List<Object> l = new ArrayList<>();
				for (int i = 0, rank = 0; i < Math.min(30, ps.size()); i++) {
					Player p = ps.get(i);
					if (i == 0 || !agg.get(p).fig(c[2]).equals(agg.get(ps.get(i - 1)).fig(c[2]))) rank = i + 1;
					l.add(m("name", p.name, "player_info_seq", p.seq, "player_photo", photo(p), "simple_name", p.team.shortName, "sub_rank", "",
							"sector", c[1], "sector_code", c[0], "rank", s(rank), "record", agg.get(p).fig(c[2]), "team_info_seq", p.team.seq,
							"team_logo", IMG + "team/" + p.team.seq + ".png"));
				}
				cats.put(c[0], l);
			}
			out.put(side.substring(0, side.indexOf(':')), cats);
		}
		return ok(m("rank", out));
	}

	// ---- weather and push ----

	/** A ballpark's weather code at an hour: rain where a game was called off, else one of the seed codes. */
	String weatherCode(Team park, LocalDate d, int hour) {
		for (Game g : gm.onDate(d)) if (g.home.stadium.equals(park.stadium) && g.state.equals("c")) return "w10";
		List<String> codes = Games.strs(seed, "weather_codes");
		return codes.get(Math.floorMod((d + park.area + hour / 3).hashCode(), codes.size() - 1));
	}

	Object weather(LocalDate d) {
		List<Object> l = new ArrayList<>();
		List<String> parks = new ArrayList<>();
		for (Team t : gm.teams) {
			if (parks.contains(t.stadium)) continue;
			parks.add(t.stadium);
			Game game = null;
			for (Game g : gm.onDate(d)) if (g.home.stadium.equals(t.stadium)) game = g;
			int h = Math.floorMod((d + t.area).hashCode(), 1000);
			Map<String, Object> row = m("schedule_info_seq", game == null ? "" : game.seq, "stadium_area", t.area, "stadium_name", t.stadium,
					"game_date", game == null ? d.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond() : game.epoch(),
					"pm10", s(10 + h % 120), "temp", s(8 + h % 22));
			for (int hour = 12; hour <= 24; hour += 3) row.put("weather_" + hour, weatherCode(t, d, hour));
			l.add(row);
		}
		return ok(m("cache_set", DT.format(LocalDateTime.now().withMinute(0).withSecond(0).withNano(0)), "weather_detail", l));
	}

	/** The push host's three calls; settings are kept per device id (or user key). */
	Object push(String call, Map<String, String> p) {
		String dev = v(p, "device_id").isEmpty() ? v(p, "user_key") : v(p, "device_id");
		Map<String, String> s = st.push.computeIfAbsent(dev, k -> new HashMap<>());
		switch (call) {
			case "get_push_setup.php":
				Map<String, Object> setup = m();
				for (String k : "notice_enable game_enable myteam_enable_a myteam_enable_s myteam_enable_e myteam_enable_p".split(" ")) setup.put(k, s.getOrDefault(k, "y"));
				return m("code", "00", "message", "success", "setup", setup);
			case "set_push_token.php":
				if (dev.isEmpty()) return res("01", "기기 정보가 없습니다.");
				p.forEach((k, val) -> { if (k.endsWith("_enable") || k.equals("push_token") || k.equals("team_info_seq")) s.put(k, val); });
				return res("00", "저장되었습니다.");
			case "set_game_push.php":
				String seq = v(p, "schedule_info_seq");
				if (dev.isEmpty() || !gm.bySeq.containsKey(seq)) return res("01", "경기 정보가 없습니다.");
				boolean on = false;
				for (String k : new String[]{"a", "s", "e", "p"}) {
					s.put(seq + "_" + k, v(p, k + "_push").equals("y") ? "y" : "n");
					on |= v(p, k + "_push").equals("y");
				}
				return res("00", on ? "경기 알림이 설정되었습니다." : "경기 알림이 해제되었습니다.");
			default:
				return null;
		}
	}

	/** A small HTML page for the web views and the notice board. */
	String page(String path) {
		Map<String, String> titles = Map.of("Daily_news", "매일매일 야구뉴스", "PersonalData", "개인정보처리방침", "OpenSource_License", "오픈소스 라이선스", "AccessTerms", "이용약관");
		String part = path.startsWith("/webview/") ? path.substring(9).split("/")[0] : "board", title = titles.getOrDefault(part, part.equals("board") ? "공지사항" : part);
		StringBuilder b = new StringBuilder();
		int i = 0;
		if (part.equals("Daily_news")) for (JsonElement e : seed.getAsJsonArray("news")) b.append("<li>").append(str(e.getAsJsonObject(), "title")).append("</li>");
		if (part.equals("board")) for (JsonElement e : seed.getAsJsonArray("board")) b.append("<li>").append(gm.today.minusDays(7L * i++)).append(' ').append(e.getAsString()).append("</li>");
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><ul>" + b + "</ul></body></html>";
	}
}
