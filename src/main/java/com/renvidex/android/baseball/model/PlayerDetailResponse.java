/*
 * Models the player detail reply as a chain: Data holds PlayerInfo, and PlayerInfo splits into the
 * player's detail object and a PlayerRecord with two lists. No field is initialised, so any link
 * may be null, and callers walking getData().getPlayer_info() must check each step.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

/**
 * 선수 단건 정보
 */
public class PlayerDetailResponse extends CommonResponse {
	private Data data;
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}
	/**
	 * Data, PlayerInfo and PlayerRecord are inner classes, not static ones, so building one by
	 * hand needs an enclosing instance, as in response.new Data().
	 */
	public class Data {
		private PlayerInfo player_info;

		public PlayerInfo getPlayer_info() {
			return player_info;
		}

		public void setPlayer_info(PlayerInfo player_info) {
			this.player_info = player_info;
		}
	}

	public class PlayerInfo {
		private PlayerDetail player_detail;
		private PlayerRecord record;

		public PlayerDetail getPlayer_detail() {
			return player_detail;
		}

		public void setPlayer_detail(PlayerDetail player_detail) {
			this.player_detail = player_detail;
		}

		public PlayerRecord getRecord() {
			return record;
		}

		public void setRecord(PlayerRecord record) {
			this.record = record;
		}
	}

	public class PlayerRecord {
		private List<PlayerRecordMonth> month;
		private List<PlayerRecordPrevious> previous5;

		public List<PlayerRecordMonth> getMonth() {
			return month;
		}

		public void setMonth(List<PlayerRecordMonth> month) {
			this.month = month;
		}

		public List<PlayerRecordPrevious> getPrevious5() {
			return previous5;
		}

		public void setPrevious5(List<PlayerRecordPrevious> previous5) {
			this.previous5 = previous5;
		}
	}
}
