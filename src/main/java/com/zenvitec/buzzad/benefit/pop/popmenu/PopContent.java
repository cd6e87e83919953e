/*
 * Supplies the hover menu's panel content as a single blank View that is created on first request
 * and reused afterwards, and reports itself as full-screen.
 */
package com.zenvitec.buzzad.benefit.pop.popmenu;

import android.content.Context;
import android.view.View;

import io.mattcarroll.hover.Content;

/**
 * Full-screen {@link io.mattcarroll.hover.Content} backed by an empty view.
 */
public class PopContent implements Content {

    private final Context context;
    private View contentView;

    public PopContent(Context context) {
        this.context = context;
    }

    @Override
    public View getView() {
        // The view is made lazily, so repeated getView calls return the same instance.
        if (contentView == null) {
            contentView = new View(context);
        }

        return contentView;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

}
