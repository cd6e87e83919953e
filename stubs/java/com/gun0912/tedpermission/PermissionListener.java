// Stand-in written for this project: TedPermission 2.x's listener (that API is not served by any
// registry), with the members the app implements.
package com.gun0912.tedpermission;

import java.util.ArrayList;

/** The outcome of a permission check: all granted, or the ones still denied. */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
