/*
 * The matrix is rebuilt in setFrame, which runs when layout assigns the view its bounds; both
 * constructors switch to MATRIX scaling, without which the image matrix is ignored.
 */
package com.renvidex.android.baseball.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that scales the image to cover the whole view and keeps its top edge, cropping only
 * the bottom (or both sides evenly).
 */
public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Example: a 1000x500 view and a 200x200 image give scale max(5, 2.5) = 5, a 1000x1000
            // image with x shift 0 and no y shift, so its lower 500 px fall outside.
            float scale = Math.max((float) (r - l) / drawable.getIntrinsicWidth(), (float) (b - t) / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(((r - l) - drawable.getIntrinsicWidth() * scale) / 2f, 0);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
