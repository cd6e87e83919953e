/*
 * Extends CommonResponse with a Data payload that holds an is_more string, a list of News and a
 * Daily value.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class NewsResponse extends CommonResponse {
    private Data data;
    
    public Data getData() {
      return data;
    }

    public void setData(Data data) {
      this.data = data;
    }

    public class Data {
      private String is_more;
      
      public String getIs_more() {
        return is_more;
      }

      public void setIs_more(String is_more) {
        this.is_more = is_more;
      }

      /**
       * The field starts with a capital N while the setter parameter is lowercase, which is why
       * the unqualified assignment in setNews_list writes the field. Giving both the same name
       * would turn it into a self-assignment.
       */
      private List<News> News_list;
      
      public List<News> getNews_list() {
        return News_list;
      }

      public void setNews_list(List<News> news_list) {
        News_list = news_list;
      }

      
      private Daily daily;
      
      public Daily getDaily() {
        return daily;
      }

      public void setDaily(Daily daily) {
        this.daily = daily;
      }
    }
}
