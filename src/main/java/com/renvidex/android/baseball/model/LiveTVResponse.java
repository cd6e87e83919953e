/*
 * Models a response whose data holds one LiveData: a schedule seq plus three stream URL strings,
 * each returned as given.
 */
package com.renvidex.android.baseball.model;

public class LiveTVResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        private LiveData live_data;

        public LiveData getLive_data() {
            return live_data;
        }

        public void setLive_data(LiveData live_data) {
            this.live_data = live_data;
        }
    }

    public class LiveData {

        private String schedule_info_seq;
        private String naver_url;
        /**
         * The field is named kako_url, with accessors getKako_url and setKako_url; any rename has
         * to match the key that fills it.
         */
        private String kako_url;
        /**
         * uplus_url has a getter but no setter, so only code inside this class or reflection can
         * assign it.
         */
        private String uplus_url;

        public String getSchedule_info_seq() {
            return schedule_info_seq;
        }

        public void setSchedule_info_seq(String schedule_info_seq) {
            this.schedule_info_seq = schedule_info_seq;
        }

        public String getKako_url() {
            return kako_url;
        }

        public void setKako_url(String kako_url) {
            this.kako_url = kako_url;
        }

        public String getNaver_url() {
            return naver_url;
        }

        public void setNaver_url(String naver_url) {
            this.naver_url = naver_url;
        }

        public String getUplus_url() {
            return uplus_url;
        }

    }
}
