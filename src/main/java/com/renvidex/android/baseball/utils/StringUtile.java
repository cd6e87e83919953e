/*
 * Builds a query-style string by joining each ParamItem as key=value with "&" between items, in
 * list order.
 */
package com.renvidex.android.baseball.utils;

import com.renvidex.android.baseball.model.ParamItem;

import java.util.ArrayList;

public class StringUtile {


    //key=value を & で連結したパラメータ文字列を作成
    public static String getParam(ArrayList<ParamItem> getList){

        StringBuffer strResult = new StringBuffer();
        // Example: items (a,1),(b,2) give "a=1&b=2"; an empty list gives "". Keys and values are
        // appended as given, with no escaping.
        for(int i = 0; i< getList.size(); i++) {
            // The buffer is empty only before the first item, so that item gets no leading "&".
            if (strResult.length() > 0) {
                strResult.append("&");
                strResult.append(getList.get(i).getKey());
                strResult.append("=");
                strResult.append(getList.get(i).getValue());
            } else {
                strResult.append(getList.get(i).getKey());
                strResult.append("=");
                strResult.append(getList.get(i).getValue());
            }
        }
        return strResult.toString();
    }
}
