/*
 * Reply of a weather request: beyond the common response fields, its data block holds a cache_set
 * string and the weather_detail list of WeatherDetail entries.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class WeatherResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String cache_set;
        private List<WeatherDetail> weather_detail;

        public String getCache_set() {
            return cache_set;
        }

        public List<WeatherDetail> getWeather_detail() {
            return weather_detail;
        }
    }
}
