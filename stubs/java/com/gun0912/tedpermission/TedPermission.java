// Stand-in written for this project: TedPermission 2.x's builder (that API is not served by any
// registry), with the members the app calls, written from its callers.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks runtime permissions: when all are held the listener hears so at once; otherwise the
 * missing ones are requested through TedPermissionActivity, which reports the outcome (after a
 * dialog that leads to the app's settings, when a denied message is set).
 */
public class TedPermission {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        PermissionListener mListener;
        private String[] mPermissions = {};
        CharSequence mDeniedTitle, mDeniedMessage, mSettingButtonText;

        Builder(Context context) { mContext = context; }

        public Builder setPermissionListener(PermissionListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public Builder setDeniedTitle(int stringRes) {
            mDeniedTitle = mContext.getText(stringRes);
            return this;
        }

        public Builder setDeniedMessage(int stringRes) {
            mDeniedMessage = mContext.getText(stringRes);
            return this;
        }

        public Builder setGotoSettingButtonText(int stringRes) {
            mSettingButtonText = mContext.getText(stringRes);
            return this;
        }

        public void check() {
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // With no permissions set, this reports all granted, and without a listener it returns
            // silently, whereas TedPermission throws IllegalArgumentException when either is
            // missing.
            if (missing.isEmpty()) {
                if (mListener != null) mListener.onPermissionGranted();
                return;
            }
            TedPermissionActivity.sPending = this;
            Intent intent = new Intent(mContext, TedPermissionActivity.class)
                    .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
            if (!(mContext instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
