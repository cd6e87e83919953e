// Stand-in written for this project: the Cauly ad SDK is not served by any registry. Only the
// members the project calls, serving a plain placeholder ad.
package com.fsn.cauly;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class ImageCacheManager {

    private static ImageCacheManager sInstance;

    public static synchronized ImageCacheManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ImageCacheManager();
        }
        return sInstance;
    }

    /** The placeholder ad's image: one solid colour at the banner's 320x50 dp, whatever the url. */
    public void setImageBitmap(String url, ImageView imageView) {
        DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        Bitmap image = Bitmap.createBitmap(metrics, Math.round(320 * metrics.density), Math.round(50 * metrics.density), Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(0x2e, 0x7d, 0x32));
        imageView.setImageBitmap(image);
    }
}
