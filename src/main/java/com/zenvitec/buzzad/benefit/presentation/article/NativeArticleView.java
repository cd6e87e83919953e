/*
 * Hosts an article's views in a FrameLayout and forwards two events to its NativeArticle. A tap on
 * any registered clickable view calls onClick with this view's context. Every layout pass that
 * finds the view shown and with a non-zero size calls onImpression. setNativeArticle requests a
 * layout, so a newly set article gets that check on the next pass.
 */
package com.zenvitec.buzzad.benefit.presentation.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The container of an article's views: it reports the article's impression once laid out on
 * screen, and a tap on a clickable view opens the article.
 */
public class NativeArticleView extends FrameLayout {
    @Nullable
    private NativeArticle nativeArticle;
    /**
     * Views that currently hold this view's click listener, kept so the next setClickableViews can
     * detach them.
     */
    private final List<View> clickableViews = new ArrayList<>();

    public NativeArticleView(Context context) {
        super(context);
    }

    public NativeArticleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeArticleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public NativeArticle getNativeArticle() {
        return nativeArticle;
    }

    public void setNativeArticle(@Nullable NativeArticle nativeArticle) {
        this.nativeArticle = nativeArticle;
        requestLayout();
    }

    public void setClickableViews(Collection<? extends View> views) {
        // Old listeners are cleared before the new set is registered, so a view dropped from the
        // list no longer opens the article.
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
        clickableViews.addAll(views);
        for (View view : clickableViews) {
            // nativeArticle is read at tap time, so views registered before setNativeArticle open
            // the later article, and a tap while it is null does nothing.
            view.setOnClickListener(v -> {
                if (nativeArticle != null) {
                    nativeArticle.onClick(getContext());
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs on every qualifying layout pass, not just the first; a hidden or zero-sized
        // view reports nothing.
        if (nativeArticle != null && isShown() && getWidth() > 0 && getHeight() > 0) {
            nativeArticle.onImpression();
        }
    }
}
