/*
 * Extends CommonResponse with a Data payload that combines one MyVoteRank with a list of
 * MyVoteHistory entries.
 */
package com.renvidex.android.baseball.model;

import java.util.List;

public class MyVoteRankResponse extends CommonResponse {

  private Data data;
  
  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  /**
   * Data is a non-static inner class, so each instance holds a reference to an enclosing
   * MyVoteRankResponse and can only be created through one.
   */
  public class Data {
    private MyVoteRank vot_MyPage;

    public MyVoteRank getVot_MyPage() {
      return vot_MyPage;
    }

    public void setVot_MyPage(MyVoteRank vot_MyPage) {
      this.vot_MyPage = vot_MyPage;
    }

    
    private List<MyVoteHistory> vot_Mylist;

    public List<MyVoteHistory> getVot_Mylist() {
      return vot_Mylist;
    }

    public void setVot_Mylist(List<MyVoteHistory> vot_Mylist) {
      this.vot_Mylist = vot_Mylist;
    }

    
  }
}
