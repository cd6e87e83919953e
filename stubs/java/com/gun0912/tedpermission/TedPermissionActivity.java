// Stand-in written for this project: the see-through screen through which the TedPermission 2.x
// stand-in asks for permissions (declared in src/main/AndroidManifest.xml).
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/** Requests the missing permissions and hands the outcome to the pending builder's listener. */
public class TedPermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 10;
    static TedPermission.Builder sPending;
    private TedPermission.Builder mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequest = sPending;
        sPending = null;
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (mRequest == null || permissions == null) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || mRequest == null) return;
        final ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        if (denied.isEmpty() || mRequest.mDeniedMessage == null) {
            deliver(denied);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                    .setTitle(mRequest.mDeniedTitle)
                    .setMessage(mRequest.mDeniedMessage)
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, (d, which) -> deliver(denied));
            if (mRequest.mSettingButtonText != null) {
                // Delivers the denied list as soon as the settings screen opens; TedPermission
                // instead waits for the return from settings and checks the permissions again.
                dialog.setPositiveButton(mRequest.mSettingButtonText, (d, which) -> {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null)));
                    deliver(denied);
                });
            }
            dialog.show();
        }
    }

    private void deliver(ArrayList<String> denied) {
        PermissionListener listener = mRequest.mListener;
        mRequest = null;
        finish();
        if (listener == null) return;
        if (denied.isEmpty()) listener.onPermissionGranted();
        else listener.onPermissionDenied(denied);
    }
}
