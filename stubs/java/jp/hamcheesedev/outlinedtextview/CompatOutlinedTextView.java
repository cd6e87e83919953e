// Stand-in written for this project: outlinedtextview's CompatOutlinedTextView (not served by any
// registry), written from the app's uses: a TextView whose text has an outline.
package jp.hamcheesedev.outlinedtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

// the R that aapt writes for this package (tools/aapt.sh makes one for each imported R package)
import jp.hamcheesedev.outlinedtextview.R;

/**
 * Draws the text's outline (layout attributes outlineColor and outlineWidth; black, 1dp by default)
 * and then the text itself on top of it.
 */
public class CompatOutlinedTextView extends AppCompatTextView {
    private int mOutlineColor = Color.BLACK;
    private float mOutlineWidth;

    public CompatOutlinedTextView(Context context) { this(context, null); }

    public CompatOutlinedTextView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.textViewStyle); }

    public CompatOutlinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOutlineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompatOutlinedTextView, defStyleAttr, 0);
        mOutlineColor = a.getColor(R.styleable.CompatOutlinedTextView_outlineColor, mOutlineColor);
        mOutlineWidth = a.getDimension(R.styleable.CompatOutlinedTextView_outlineWidth, mOutlineWidth);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null && mOutlineWidth > 0) {
            TextPaint paint = getPaint();
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(mOutlineWidth);
            paint.setColor(mOutlineColor);
            int space = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom() - layout.getHeight();
            int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            int offset = space <= 0 || gravity == Gravity.TOP ? 0 : gravity == Gravity.BOTTOM ? space : space / 2;
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + offset);
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
