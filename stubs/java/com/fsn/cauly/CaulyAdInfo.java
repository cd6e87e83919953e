// Stand-in written for this project: the Cauly ad SDK is not served by any registry. Only the
// members the project calls, serving a plain placeholder ad.
package com.fsn.cauly;

/** The app code an ad request is made for. */
public class CaulyAdInfo {

    final String appCode;

    CaulyAdInfo(String appCode) {
        this.appCode = appCode;
    }
}
