// Stand-in for the app's server, written for this project: the seed file and what the app writes
// (members, cheers, photos, comments, likes, votes, push settings), kept in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.Games.str;

final class Store {
	static final class Member {
		String id = "", pwd = "", email = "", nick = "", type = "B", key, snsKey = "", photo = "", team = "";
	}

	/** A cheer ('c', parent = game), a gallery photo ('p') or a comment on a photo ('m', parent = photo). */
	static final class Post {
		char type;
		String seq, parent, userKey, team, comment, img = "";
		long date = System.currentTimeMillis() / 1000;
		final Set<String> likes = new HashSet<>(), reports = new HashSet<>();
	}

	final JsonObject seed;
	final Games games;
	final Map<String, Member> members = new LinkedHashMap<>();
	final List<Post> posts = new ArrayList<>();
	/** user key -> game seq -> "h" or "a". */
	final Map<String, Map<String, String>> votes = new HashMap<>();
	/** device id (or user key) -> push setting -> value. */
	final Map<String, Map<String, String>> push = new HashMap<>();
	final Set<String> eventEntries = new HashSet<>();
	final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
	final Map<String, Long> lastLogins = new HashMap<>();
	private int nextSeq = 1;

	Store(Path seedFile) throws java.io.IOException {
		seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
		games = new Games(seed, LocalDate.now());
		for (JsonElement e : seed.getAsJsonArray("members")) {
			JsonObject o = e.getAsJsonObject();
			Member m = new Member();
			m.id = str(o, "id"); m.pwd = str(o, "pwd"); m.email = str(o, "email"); m.nick = str(o, "nick"); m.team = str(o, "team");
			add(m);
		}
		for (JsonElement e : seed.getAsJsonArray("photos")) {
			JsonObject o = e.getAsJsonObject();
			Post p = post('p', "", byId(str(o, "member")), str(o, "team"), str(o, "comment"));
			p.date += o.get("days").getAsLong() * 86400;
			p.img = "http://media.example/img/gallery/" + p.seq + ".png";
		}
		for (JsonElement e : seed.getAsJsonArray("cheers")) {
			JsonObject o = e.getAsJsonObject();
			List<Games.Game> day = games.onDate(games.today.plusDays(o.get("days").getAsLong()));
			if (!day.isEmpty()) post('c', day.get(o.get("slot").getAsInt() % day.size()).seq, byId(str(o, "member")), str(o, "team"), str(o, "comment"));
		}
		// Past picks: the n-th letter is the pick for the n-th game of that day.
		for (JsonElement e : seed.getAsJsonArray("votes")) {
			JsonObject o = e.getAsJsonObject();
			List<Games.Game> day = games.onDate(games.today.plusDays(o.get("days").getAsLong()));
			String picks = str(o, "picks");
			for (int i = 0; i < Math.min(picks.length(), day.size()); i++)
				votes.computeIfAbsent(byId(str(o, "member")).key, k -> new HashMap<>()).put(day.get(i).seq, picks.substring(i, i + 1));
		}
	}

	/** Keys a member: the login type letter and an md5 of the id (or of the SNS key). */
	Member add(Member m) {
		try {
			StringBuilder b = new StringBuilder(m.type);
			byte[] d = MessageDigest.getInstance("MD5").digest((m.type.equals("B") ? m.id : m.snsKey).getBytes(StandardCharsets.UTF_8));
			for (int i = 0; i < 8; i++) b.append(String.format("%02x", d[i]));
			m.key = b.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		members.put(m.key, m);
		return m;
	}

	Post post(char type, String parent, Member m, String team, String comment) {
		Post p = new Post();
		p.type = type; p.seq = newSeq(); p.parent = parent; p.userKey = m == null ? "" : m.key; p.team = team; p.comment = comment;
		posts.add(p);
		return p;
	}

	String newSeq() { return String.valueOf(nextSeq++); }

	Member member(String key) { return members.get(key); }

	Member find(Predicate<Member> f) {
		for (Member m : members.values()) if (f.test(m)) return m;
		return null;
	}

	Member byId(String id) { return find(m -> m.type.equals("B") && m.id.equalsIgnoreCase(id)); }

	Member byEmail(String email) { return email.isEmpty() ? null : find(m -> m.email.equalsIgnoreCase(email)); }

	Post find(char type, String seq) {
		for (Post p : posts) if (p.type == type && p.seq.equals(seq)) return p;
		return null;
	}

	/** Posts of a type that pass the filter, newest first. */
	List<Post> list(char type, Predicate<Post> f) {
		List<Post> l = new ArrayList<>();
		for (int i = posts.size() - 1; i >= 0; i--) if (posts.get(i).type == type && f.test(posts.get(i))) l.add(posts.get(i));
		l.sort(java.util.Comparator.comparingLong(p -> -p.date));
		return l;
	}
}
