/*
 * Describes the weather for one scheduled game: schedule_info_seq, game_date, stadium area and
 * name, five weather_ strings with numeric suffixes, pm10 and temp. Every value except game_date
 * is a String kept as received. Parsing temp or pm10 into numbers is left to callers, and a
 * missing value arrives as null.
 */
package com.renvidex.android.baseball.model;

public class WeatherDetail {
    /**
     * Uses the same field name as VoteGame and is also a String, so comparing the two values needs
     * equals, not ==.
     */
    private String schedule_info_seq;
    /**
     * This is a primitive long, unlike the rest, so it reads 0 when never set. It carries no unit
     * or time zone here, and how it becomes a date is up to the caller.
     */
    private long game_date;
    private String stadium_area;
    private String stadium_name;
    /**
     * These are five separate fields, one per suffix 12, 15, 18, 21 and 24, rather than a list.
     * Adding a slot therefore means a new field, getter and setter, and code that walks all slots
     * must call each getter by name.
     */
    private String weather_12;
    private String weather_15;
    private String weather_18;
    private String weather_21;
    private String weather_24;
    private String pm10;
    private String temp;

    public String getSchedule_info_seq() {
        return schedule_info_seq;
    }

    public void setSchedule_info_seq(String schedule_info_seq) {
        this.schedule_info_seq = schedule_info_seq;
    }

    public long getGame_date() {
        return game_date;
    }

    public void setGame_date(long game_date) {
        this.game_date = game_date;
    }

    public String getStadium_area() {
        return stadium_area;
    }

    public void setStadium_area(String stadium_area) {
        this.stadium_area = stadium_area;
    }

    public String getStadium_name() {
        return stadium_name;
    }

    public void setStadium_name(String stadium_name) {
        this.stadium_name = stadium_name;
    }

    public String getWeather_12() {
        return weather_12;
    }

    public void setWeather_12(String weather_12) {
        this.weather_12 = weather_12;
    }

    public String getWeather_15() {
        return weather_15;
    }

    public void setWeather_15(String weather_15) {
        this.weather_15 = weather_15;
    }

    public String getWeather_18() {
        return weather_18;
    }

    public void setWeather_18(String weather_18) {
        this.weather_18 = weather_18;
    }

    public String getWeather_21() {
        return weather_21;
    }

    public void setWeather_21(String weather_21) {
        this.weather_21 = weather_21;
    }

    public String getWeather_24() {
        return weather_24;
    }

    public void setWeather_24(String weather_24) {
        this.weather_24 = weather_24;
    }

    public String getPm10() {
        return pm10;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }
}
