// Stand-in for the app's server, written for this project: the seed league and a month of games
// around today. Each played game is worked out plate appearance by plate appearance from a fixed
// seed, so scores, box scores, line-ups, records and ranks all come from the same plays.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SplittableRandom;

final class Games {
	static final String[] POS = {"", "투수", "포수", "1루수", "2루수", "3루수", "유격수", "좌익수", "중견수", "우익수", "지명타자"};

	static final class Team {
		String seq, shortName, name, en, area, stadium, video, director;
		int idx;
		List<String> history;
		final List<Player> pitchers = new ArrayList<>(), batters = new ArrayList<>();
	}

	static final class Player {
		String seq, name;
		Team team;
		int pos, number, idx;
	}

	/** One plate appearance; outs, bases and score are the state after it. */
	static final class Pa {
		int inning, half, rbi, outs, away, home, np;
		String kind;
		Player batter, pitcher, stealer;
		final List<Player> scored = new ArrayList<>();
		Player[] bases;
	}

	static final class Game {
		String seq, state;
		LocalDateTime time;
		Team home, away;
		int slot, livePa;
		List<Pa> all = List.of();

		/** The plays so far: all of a finished game, the first livePa of a live one. */
		List<Pa> pas() {
			if (state.equals("e")) return all;
			return state.equals("i") && !all.isEmpty() ? all.subList(0, Math.min(livePa, all.size() - 1)) : List.of();
		}

		long epoch() { return time.atZone(ZoneId.systemDefault()).toEpochSecond(); }
		Team side(int s) { return s == 0 ? away : home; }
		Team other(Team t) { return t == home ? away : home; }

		int[] score() {
			List<Pa> p = pas();
			return p.isEmpty() ? new int[2] : new int[]{p.get(p.size() - 1).away, p.get(p.size() - 1).home};
		}
	}

	/**
	 * Figures by name. Batting: g pa ab h b2 b3 hr rbi r bb so sb; pitching: outs ph phr pbb pso pr np
	 * w l s hold; teams also d e ws (runs scored) ls (runs allowed). fig() adds avg obp slg wrate era ip.
	 */
	static final class Line extends HashMap<String, Integer> {
		int n(String k) { return getOrDefault(k, 0); }
		void add(String k, int v) { merge(k, v, Integer::sum); }
		double era() { return n("outs") == 0 ? 0 : n("pr") * 27.0 / n("outs"); }
		static String f3(int a, int b) { return String.format("%.3f", b == 0 ? 0 : a / (double) b); }

		String fig(String k) {
			switch (k) {
				case "avg": return f3(n("h"), n("ab"));
				case "obp": return f3(n("h") + n("bb"), n("pa"));
				case "slg": return f3(n("h") + n("b2") + 2 * n("b3") + 3 * n("hr"), n("ab"));
				case "wrate": return f3(n("w"), n("w") + n("l"));
				case "era": return String.format("%.2f", era());
				case "ip": return n("outs") / 3 + (n("outs") % 3 == 0 ? "" : " " + n("outs") % 3 + "/3");
				default: return String.valueOf(n(k));
			}
		}
	}

	final List<Team> teams = new ArrayList<>();
	final Map<String, Team> teamBySeq = new HashMap<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	final List<Game> games = new ArrayList<>();
	final Map<String, Game> bySeq = new HashMap<>();
	final LocalDate today;

	Games(JsonObject seed, LocalDate today) {
		this.today = today;
		List<String> sur = strs(seed, "surnames"), syl = strs(seed, "syllables"), lineup = strs(seed, "lineup_positions");
		for (JsonElement e : seed.getAsJsonArray("teams")) {
			JsonObject o = e.getAsJsonObject();
			Team t = new Team();
			t.seq = str(o, "seq"); t.shortName = str(o, "short"); t.name = str(o, "name"); t.en = str(o, "en");
			t.area = str(o, "area"); t.stadium = str(o, "stadium"); t.video = str(o, "video"); t.history = strs(o, "history");
			t.idx = teams.size();
			SplittableRandom r = new SplittableRandom(t.seq.hashCode());
			t.director = name(r, sur, syl);
			for (int i = 0; i < 14; i++) {
				Player p = new Player();
				p.team = t; p.idx = i < 5 ? i : i - 5; p.name = name(r, sur, syl); p.seq = t.seq + String.format("%02d", i + 1);
				p.pos = i < 5 ? 1 : Integer.parseInt(lineup.get(i - 5));
				p.number = i < 5 ? 11 + i * 7 + t.idx % 7 : 2 + (i - 5) * 6 + t.idx % 5;
				(i < 5 ? t.pitchers : t.batters).add(p);
				players.put(p.seq, p);
			}
			teams.add(t);
			teamBySeq.put(t.seq, t);
		}
		JsonObject sc = seed.getAsJsonObject("schedule");
		List<String> times = strs(sc, "start_times"), states = strs(sc, "today_states"), live = strs(sc, "today_live_pa");
		int n = teams.size();
		for (int d = -sc.get("days_before").getAsInt(); d <= sc.get("days_after").getAsInt(); d++) {
			LocalDate day = today.plusDays(d);
			long ep = day.toEpochDay();
			// Round-robin "circle" pairing: team 0 stays put, the others turn one place a day.
			Team[] arr = new Team[n];
			arr[0] = teams.get(0);
			for (int k = 1; k < n; k++) arr[k] = teams.get(1 + (int) Math.floorMod(k - 1 + ep, (long) n - 1));
			for (int i = 0; i < n / 2; i++) {
				Game g = new Game();
				boolean flip = (ep / 9 + i) % 2 == 0;
				g.home = flip ? arr[i] : arr[n - 1 - i];
				g.away = flip ? arr[n - 1 - i] : arr[i];
				g.slot = i;
				g.seq = day.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%02d", i + 1);
				g.time = day.atTime(LocalTime.parse(times.get(i % times.size())));
				g.state = d > 0 ? "a" : d == 0 ? states.get(i % states.size())
						: Math.floorMod(g.seq.hashCode(), sc.get("cancel_every").getAsInt()) == 0 ? "c" : "e";
				// a game in play has started, also when its slot time is still to come today
				if (g.state.equals("i") && g.time.isAfter(LocalDateTime.now())) g.time = LocalDateTime.now().withSecond(0).withNano(0);
				g.livePa = Integer.parseInt(live.get(i % live.size()));
				if (g.state.equals("e") || g.state.equals("i")) g.all = play(g);
				games.add(g);
				bySeq.put(g.seq, g);
			}
		}
	}

	static String str(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

	static List<String> strs(JsonObject o, String k) {
		List<String> l = new ArrayList<>();
		if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
		return l;
	}

	private static String name(SplittableRandom r, List<String> sur, List<String> syl) {
		return sur.get(r.nextInt(sur.size())) + syl.get(r.nextInt(syl.size())) + syl.get(r.nextInt(syl.size()));
	}

	/** Starter (one of three, turning daily) to the 6th, set-up man in the 7th and 8th, closer after. */
	static Player pitcherFor(Game g, int side, int inning) {
		Team t = g.side(side);
		return t.pitchers.get(inning <= 6 ? (int) Math.floorMod(g.time.toLocalDate().toEpochDay() + t.idx, 3L) : inning <= 8 ? 3 : 4);
	}

	/** Plays the game: up to 12 innings; the home half is skipped or ends once home leads from the 9th. */
	static List<Pa> play(Game g) {
		SplittableRandom r = new SplittableRandom(g.seq.hashCode() * 7919L);
		List<Pa> out = new ArrayList<>();
		int[] runs = new int[2], next = new int[2];
		for (int inn = 1; inn <= 12; inn++) {
			for (int half = 0; half < 2; half++) {
				if (inn >= 9 && half == 1 && runs[1] > runs[0]) return out;
				Player[] b = new Player[3];
				int outs = 0;
				while (outs < 3) {
					Pa pa = new Pa();
					pa.inning = inn; pa.half = half; pa.pitcher = pitcherFor(g, 1 - half, inn); pa.np = 2 + r.nextInt(5);
					if (b[0] != null && b[1] == null && r.nextInt(100) < 7) { pa.stealer = b[0]; b[1] = b[0]; b[0] = null; }
					Player bat = pa.batter = g.side(half).batters.get(next[half]++ % 9);
					int x = r.nextInt(100);
					pa.kind = x < 21 ? "SO" : x < 68 ? "GO" : x < 76 ? "BB" : x < 90 ? "1B" : x < 94 ? "2B" : x < 95 ? "3B" : x < 97 ? "HR" : "GO";
					int adv = pa.kind.equals("BB") ? -1 : pa.kind.equals("HR") ? 4 : Character.isDigit(pa.kind.charAt(0)) ? pa.kind.charAt(0) - '0' : 0;
					if (adv == 0) {
						outs++;
						if (outs < 3 && pa.kind.equals("GO") && b[2] != null && r.nextInt(3) == 0) { pa.scored.add(b[2]); b[2] = null; }
					} else if (adv < 0) {
						if (b[0] != null) {
							if (b[1] != null) {
								if (b[2] != null) pa.scored.add(b[2]);
								b[2] = b[1];
							}
							b[1] = b[0];
						}
						b[0] = bat;
					} else {
						for (int i = 2; i >= 0; i--) {
							if (b[i] == null) continue;
							if (i + adv >= 3) pa.scored.add(b[i]); else b[i + adv] = b[i];
							b[i] = null;
						}
						if (adv == 4) pa.scored.add(bat); else b[adv - 1] = bat;
					}
					runs[half] += pa.rbi = pa.scored.size();
					pa.outs = outs; pa.bases = b.clone(); pa.away = runs[0]; pa.home = runs[1];
					out.add(pa);
					if (inn >= 9 && half == 1 && runs[1] > runs[0]) return out;
				}
			}
			if (inn >= 9 && runs[0] != runs[1]) return out;
		}
		return out;
	}

	/** The live situation after the plays so far. */
	static final class Live {
		int inning = 1, half, outs, bo;
		Player[] bases = new Player[3];
		Player batter, pitcher;
	}

	static Live live(Game g) {
		List<Pa> p = g.pas();
		Live l = new Live();
		if (!p.isEmpty()) {
			Pa last = p.get(p.size() - 1);
			if (last.outs == 3) { l.half = 1 - last.half; l.inning = last.inning + last.half; }
			else { l.half = last.half; l.inning = last.inning; l.outs = last.outs; l.bases = last.bases; }
		}
		for (Pa x : p) if (x.half == l.half) l.bo++;
		l.bo %= 9;
		l.batter = g.side(l.half).batters.get(l.bo);
		l.pitcher = pitcherFor(g, 1 - l.half, l.inning);
		return l;
	}

	/** Winning side (0 away, 1 home) of a finished game, -1 for a draw or an unfinished game. */
	static int winner(Game g) {
		int[] s = g.score();
		return !g.state.equals("e") || s[0] == s[1] ? -1 : s[1] > s[0] ? 1 : 0;
	}

	/** The play that gave the winner the lead it kept. */
	static Pa goAhead(Game g) {
		int w = winner(g), pw = 0, pl = 0;
		Pa go = null;
		if (w >= 0) for (Pa x : g.all) {
			int nw = w == 1 ? x.home : x.away, nl = w == 1 ? x.away : x.home;
			if (pw <= pl && nw > nl) go = x;
			pw = nw; pl = nl;
		}
		return go;
	}

	/** Win, loss, save and hold pitchers of a finished game (nulls where none). */
	static Player[] decisions(Game g) {
		Pa go = goAhead(g);
		if (go == null) return new Player[4];
		int w = winner(g), last = g.all.get(g.all.size() - 1).inning;
		int[] s = g.score();
		Player win = pitcherFor(g, w, go.inning), closer = g.side(w).pitchers.get(4), setup = g.side(w).pitchers.get(3);
		Player save = last >= 9 && Math.abs(s[0] - s[1]) <= 3 && win != closer ? closer : null;
		return new Player[]{win, go.pitcher, save, last >= 7 && win != setup && save != null ? setup : null};
	}

	static int errors(Game g, int side) {
		return g.pas().isEmpty() || Math.floorMod((g.seq + side).hashCode(), 4) != 0 ? 0 : 1;
	}

	static Line line(Map<Object, Line> m, Object k) { return m.computeIfAbsent(k, x -> new Line()); }

	static Line of(Map<Object, Line> m, Object k) { return m.getOrDefault(k, new Line()); }

	/** Adds up the plays of the games by player and by team; decisions count for finished games. */
	static Map<Object, Line> agg(Collection<Game> gs) {
		Map<Object, Line> m = new HashMap<>();
		for (Game g : gs) {
			if (g.pas().isEmpty()) continue;
			Set<Object> seen = new HashSet<>();
			for (Pa pa : g.pas()) {
				seen.add(pa.batter); seen.add(pa.pitcher);
				int hit = pa.kind.equals("HR") ? 4 : Character.isDigit(pa.kind.charAt(0)) ? pa.kind.charAt(0) - '0' : 0;
				boolean bb = pa.kind.equals("BB"), so = pa.kind.equals("SO");
				for (Line x : new Line[]{line(m, pa.batter), line(m, pa.batter.team)}) {
					x.add("pa", 1); x.add("ab", bb ? 0 : 1); x.add("h", hit > 0 ? 1 : 0); x.add("b2", hit == 2 ? 1 : 0);
					x.add("b3", hit == 3 ? 1 : 0); x.add("hr", hit == 4 ? 1 : 0); x.add("bb", bb ? 1 : 0); x.add("so", so ? 1 : 0);
					x.add("rbi", pa.rbi);
				}
				for (Line x : new Line[]{line(m, pa.pitcher), line(m, pa.pitcher.team)}) {
					x.add("outs", hit == 0 && !bb ? 1 : 0); x.add("ph", hit > 0 ? 1 : 0); x.add("phr", hit == 4 ? 1 : 0);
					x.add("pbb", bb ? 1 : 0); x.add("pso", so ? 1 : 0); x.add("pr", pa.rbi); x.add("np", pa.np);
				}
				for (Player sc : pa.scored) { line(m, sc).add("r", 1); line(m, sc.team).add("r", 1); }
				if (pa.stealer != null) { line(m, pa.stealer).add("sb", 1); line(m, pa.stealer.team).add("sb", 1); }
			}
			for (Object o : seen) line(m, o).add("g", 1);
			int[] s = g.score();
			for (int side = 0; side < 2; side++) {
				Line t = line(m, g.side(side));
				t.add("g", 1); t.add("e", errors(g, side)); t.add("ws", s[side]); t.add("ls", s[1 - side]);
			}
			if (!g.state.equals("e")) continue;
			int w = winner(g);
			if (w < 0) { line(m, g.home).add("d", 1); line(m, g.away).add("d", 1); continue; }
			line(m, g.side(w)).add("w", 1);
			line(m, g.side(1 - w)).add("l", 1);
			Player[] dec = decisions(g);
			String[] keys = {"w", "l", "s", "hold"};
			for (int i = 0; i < 4; i++) if (dec[i] != null) line(m, dec[i]).add(keys[i], 1);
		}
		return m;
	}

	private final Map<Integer, Map<Object, Line>> seasons = new HashMap<>();

	/** Figures of the year's finished games (the league has no other data to change them). */
	synchronized Map<Object, Line> season(int year) {
		return seasons.computeIfAbsent(year, y -> {
			List<Game> l = new ArrayList<>();
			for (Game g : games) if (g.state.equals("e") && g.time.getYear() == y) l.add(g);
			return agg(l);
		});
	}

	List<Game> onDate(LocalDate d) {
		List<Game> l = new ArrayList<>();
		for (Game g : games) if (g.time.toLocalDate().equals(d)) l.add(g);
		return l;
	}

	/** Finished games of a team (against opp when given, before a time when given), newest first. */
	List<Game> ofTeam(Team t, Team opp, LocalDateTime before) {
		List<Game> l = new ArrayList<>();
		for (int i = games.size() - 1; i >= 0; i--) {
			Game g = games.get(i);
			if (g.state.equals("e") && (g.home == t || g.away == t) && (opp == null || g.other(t) == opp)
					&& (before == null || g.time.isBefore(before))) l.add(g);
		}
		return l;
	}
}
