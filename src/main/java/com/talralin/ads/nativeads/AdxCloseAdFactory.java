/*
 * Keeps one process-wide close-confirmation dialog that shows a native ad for a single ad unit,
 * all in static state. init stores the ad unit and exit message, initialises AdxNativeAdFactory
 * and registers a view binder that maps the dialog layout's views for that unit. preloadAd and
 * showCloseAd use the stored unit, so they depend on init having succeeded first. Each showCloseAd
 * replaces any earlier dialog, and destroy releases the current one.
 */
package com.talralin.ads.nativeads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.talralin.library.nativead.R;

public class AdxCloseAdFactory {
    private final static String TAG = AdxCloseAdFactory.class.getSimpleName();

    /**
     * Static, so the first successful init configures the factory for the whole process; later
     * init calls return early.
     */
    private static boolean mIsInitialized;
    private static AdxCloseNativeAdDialog mCloseNativeAdDialog;
    private static String mAdUnitId;
    private static String mExitMessage;
    private static Context mContext;

    /**
     * A null context or empty adUnitId returns before the flag is set, so a later call can still
     * initialise. Once initialised, further calls are ignored even with a different ad unit or
     * message.
     */
    public static void init(Context context, String adUnitId, String exitMessage) {
        if (context == null) {
            Log.d(TAG, "Context cannot be null");
            return;
        }

        if (TextUtils.isEmpty(adUnitId)) {
            Log.d(TAG, "adUnitId cannot be empty");
            return;
        }

        if (mIsInitialized) {
            Log.d(TAG, "CloseAdFactory already initialized");
            return;
        }

        mContext = context;
        mIsInitialized = true;
        mAdUnitId = adUnitId;
        mExitMessage = exitMessage;

        AdxNativeAdFactory.init(context);

        // Binds the ad fields to views in the close-dialog layout: media container, logo, title,
        // body text, ad-choices container and call-to-action button.
        AdxNativeAdFactory.setAdxViewBinder(adUnitId,
                new AdxViewBinder.Builder(R.layout.adx_close_native_ad_layout_ex)
                        .mediaViewContainerId(R.id.big_imageview_container)
                        .iconImageId(R.id.logo_imageview)
                        .titleId(R.id.title_textview)
                        .textId(R.id.content_textview)
                        .adChoiceContainerId(R.id.sponsored_container)
                        .callToActionId(R.id.call_to_action_button)
                        .build());
    }

    /**
     * Uses the ad unit stored by init; before a successful init this passes null.
     */
    public static void preloadAd() {
        AdxNativeAdFactory.preloadAd(mAdUnitId);
    }

    /**
     * A dialog left over from an earlier call is dismissed and destroyed first; exceptions from
     * that cleanup are swallowed so they cannot stop the new dialog from showing.
     */
    public static void showCloseAd(final Activity activity,
                                   final DialogInterface.OnClickListener positiveButtonClickListener,
                                   final DialogInterface.OnCancelListener cancelListener) {
        if (mCloseNativeAdDialog != null) {
            try {
                mCloseNativeAdDialog.dismiss();
                mCloseNativeAdDialog.destroy();
            } catch (Exception ignored) {
            }
        }

        mCloseNativeAdDialog = new AdxCloseNativeAdDialog(activity, mAdUnitId, mExitMessage);
        mCloseNativeAdDialog.setCancelable(true);
        // With no positive listener, confirming finishes the activity, which is the default exit
        // behaviour.
        mCloseNativeAdDialog.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (positiveButtonClickListener != null) {
                    positiveButtonClickListener.onClick(dialog, which);
                } else {
                    activity.finish();
                }
            }
        });

        // The negative button and a back-key cancel (allowed by setCancelable(true)) both go to
        // the same cancelListener, so the caller handles "stay" in one place.
        mCloseNativeAdDialog.setNegativeButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                }
            }
        });

        mCloseNativeAdDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                }
            }
        });

        mCloseNativeAdDialog.show();
    }

    /**
     * Clears only the context and the dialog; the stored ad unit, exit message and initialised
     * flag keep their values.
     */
    public static void destroy() {
        mContext = null;
        if (mCloseNativeAdDialog != null) {
            mCloseNativeAdDialog.destroy();
            mCloseNativeAdDialog = null;
        }
    }

}
