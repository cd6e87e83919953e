// Stand-in written for this project: the AdMan ad SDK is not served by any registry. Only the
// members the project calls.
package com.mmc.man;

/** What an AdManView reports: status "200" on a fill, events such as "click" and "close". */
public interface AdListener {
    void onAdSuccessCode(Object v, String id, String type, String status, String jsonDataString);

    void onAdFailCode(Object v, String id, String type, String status, String jsonDataString);

    void onAdErrorCode(Object v, String id, String type, String status, String failingUrl);

    void onAdEvent(Object v, String id, String type, String status, String jsonDataString);

    void onPermissionSetting(Object v, String id);
}
