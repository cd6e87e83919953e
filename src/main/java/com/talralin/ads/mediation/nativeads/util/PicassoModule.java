/*
 * Loads an image from a URL into the given ImageView with Picasso and reports the result to the
 * listener. An optional timer on the main looper competes with Picasso's success and error
 * callbacks. All three share mIsFinished, so whichever arrives first is reported and later ones
 * stay silent. A timeout of zero or less disables the timer, and then Picasso alone decides the
 * outcome.
 */
package com.talralin.ads.mediation.nativeads.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PicassoModule {

    public static final String TAG = PicassoModule.class.getSimpleName();

    private Context mContext;
    private ImageModuleEventListener mImageEventListener;

    private ImageView mImageView;
    /**
     * Set by whichever of the timer, onSuccess or onError runs first; every path that notifies
     * through a callback checks it before notifying.
     */
    private boolean mIsFinished;
    private Handler mHandler;

    public PicassoModule(Context context, ImageView imageView, ImageModuleEventListener listener) {
        mContext = context;
        mImageView = imageView;
        mImageEventListener = listener;
    }

    /**
     * timeout is in milliseconds because it goes straight to postDelayed; the listener only hears
     * the timeout failure if neither Picasso callback ran earlier.
     */
    public void load(String imageUrl, long timeout) {
        try {
            if (timeout > 0) {
                // Bound to the main looper, so the timeout runnable runs on the main thread
                // whatever thread calls load.
                mHandler = new Handler(Looper.getMainLooper());

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with timeout 3000 and an image that takes 5000 ms, this
                        // runnable reports failure at 3000 and the later onSuccess finds the flag
                        // set and returns silently.
                        if (!mIsFinished) {
                            mIsFinished = true;
                            if (mImageEventListener != null) {
                                mImageEventListener.onFailedToLoad("Image loading time is delayed.");
                            }
                        }
                    }
                }, timeout);
            }

            Picasso.with(mContext)
                    .load(imageUrl)
                    .into(mImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (!mIsFinished) {
                                mIsFinished = true;
                                if (mImageEventListener != null) {
                                    mImageEventListener.onLoaded("");
                                }
                            }
                        }

                        @Override
                        public void onError() {
                            if (!mIsFinished) {
                                mIsFinished = true;
                                if (mImageEventListener != null) {
                                    mImageEventListener.onFailedToLoad("");
                                }
                            }
                        }
                    });
        } catch (Throwable e) {
            // Exceptions thrown while starting the request are reported here directly, with the
            // exception message appended.
            if (mImageEventListener != null) {
                mImageEventListener.onFailedToLoad("exception : " + e.getMessage());
            }
        }
    }
}
