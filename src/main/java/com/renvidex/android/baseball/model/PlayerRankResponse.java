/*
 * Models the ranking reply as data, then rank, then two groups: Batter with eight category lists
 * and Pitcher with six, every list holding PlayerRank rows. A caller picks a group and then a
 * category getter. Each getter returns the list field as it was set, or null when it was never
 * filled, so an absent category differs from an empty one.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;
import java.util.List;

/**
 * 랭킹 정보
 */
public class PlayerRankResponse extends CommonResponse {
	private Data data;
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}
	public class Data {
		private Rank rank;

		public Rank getRank() {
			return rank;
		}

		public void setRank(Rank rank) {
			this.rank = rank;
		}
	}

	/**
	 * Rank, Batter and Pitcher implement Serializable, but as inner classes each also holds a
	 * hidden reference to the enclosing PlayerRankResponse, and Java serialization writes that
	 * reference along with the lists.
	 */
	public class Rank implements Serializable {
		private Batter batter;
		private Pitcher pitcher;

		public Batter getBatter() {
			return batter;
		}

		public void setBatter(Batter batter) {
			this.batter = batter;
		}

		public Pitcher getPitcher() {
			return pitcher;
		}

		public void setPitcher(Pitcher pitcher) {
			this.pitcher = pitcher;
		}
	}

	/**
	 * The eight lists are independent fields with no shared state, so one category can be null
	 * while another is filled.
	 */
	public class Batter  implements Serializable {
		private List<PlayerRank> avg;
		private List<PlayerRank> hit;
		private List<PlayerRank> hr;
		private List<PlayerRank> obp;
		private List<PlayerRank> r;
		private List<PlayerRank> rib;
		private List<PlayerRank> sb;
		private List<PlayerRank> slg;

		public List<PlayerRank> getHit() {
			return hit;
		}

		public void setHit(List<PlayerRank> hit) {
			this.hit = hit;
		}

		public List<PlayerRank> getHr() {
			return hr;
		}

		public void setHr(List<PlayerRank> hr) {
			this.hr = hr;
		}

		public List<PlayerRank> getAvg() {
			return avg;
		}

		public void setAvg(List<PlayerRank> avg) {
			this.avg = avg;
		}

		public List<PlayerRank> getObp() {
			return obp;
		}

		public void setObp(List<PlayerRank> obp) {
			this.obp = obp;
		}

		public List<PlayerRank> getRib() {
			return rib;
		}

		public void setRib(List<PlayerRank> rib) {
			this.rib = rib;
		}

		public List<PlayerRank> getR() {
			return r;
		}

		public void setR(List<PlayerRank> r) {
			this.r = r;
		}

		public List<PlayerRank> getSb() {
			return sb;
		}

		public void setSb(List<PlayerRank> sb) {
			this.sb = sb;
		}

		public List<PlayerRank> getSlg() {
			return slg;
		}

		public void setSlg(List<PlayerRank> slg) {
			this.slg = slg;
		}
	}

	/**
	 * Pitcher has the same shape as Batter, with six lists of PlayerRank, so code handling one
	 * category list can treat either group's lists alike.
	 */
	public class Pitcher implements Serializable {
		private List<PlayerRank> era;
		private List<PlayerRank> hold;
		private List<PlayerRank> so;
		private List<PlayerRank> save;
		private List<PlayerRank> win;
		private List<PlayerRank> winavg;

		public List<PlayerRank> getEra() {
			return era;
		}

		public void setEra(List<PlayerRank> era) {
			this.era = era;
		}

		public List<PlayerRank> getHold() {
			return hold;
		}

		public void setHold(List<PlayerRank> hold) {
			this.hold = hold;
		}

		public List<PlayerRank> getSo() {
			return so;
		}

		public void setSo(List<PlayerRank> so) {
			this.so = so;
		}

		public List<PlayerRank> getSave() {
			return save;
		}

		public void setSave(List<PlayerRank> save) {
			this.save = save;
		}

		public List<PlayerRank> getWin() {
			return win;
		}

		public void setWin(List<PlayerRank> win) {
			this.win = win;
		}

		public List<PlayerRank> getWinavg() {
			return winavg;
		}

		public void setWinavg(List<PlayerRank> winavg) {
			this.winavg = winavg;
		}
	}
}
