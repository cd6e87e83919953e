// Stand-in written for this project: the Taboola SDK's entry point (not served by any registry),
// with only the members the app calls. It shows a plain placeholder and reports it.
package com.taboola.android;

/** Hands out the page object from which recommendation units are built. */
public class Taboola {
    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage(pageUrl, pageType);
    }
}
