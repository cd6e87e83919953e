// Stand-in written for this project: the AdMan ad SDK is not served by any registry. Only the
// members the project calls.
package com.mmc.man.data;

/** The request of an AdManView: the slot (major), the user (minor) and the age level. */
public class AdData {
    public String id;
    public int publisherCode;
    public int mediaCode;
    public int sectionCode;
    public int width;
    public int height;
    public String userId;
    public int userAgeLevel;

    public void major(String id, String version, int publisherCode, int mediaCode, int sectionCode,
                      String storeUrl, String packageName, String appName, int width, int height) {
        this.id = id;
        this.publisherCode = publisherCode;
        this.mediaCode = mediaCode;
        this.sectionCode = sectionCode;
        this.width = width;
        this.height = height;
    }

    public void minor(String gender, String age, String userId, String email) {
        this.userId = userId;
    }

    public void setUserAgeLevel(int level) {
        this.userAgeLevel = level;
    }

    @Override
    public String toString() {
        return "AdData{" + id + " " + publisherCode + "/" + mediaCode + "/" + sectionCode + " " + width + "x" + height + "}";
    }
}
