// Stand-in written for this project: the Five ad SDK is not served by any registry. Only the
// members the project calls.
package com.five_corp.ad;

public enum FiveAdFormat {
    CUSTOM_LAYOUT
}
