/*
 * Adds an icon setter and an updateView overload that takes text to the preview contract. The
 * plain countdown tick is routed through getMessage into that overload, so subclasses draw text
 * and seconds in one place.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;

import androidx.annotation.Nullable;

/** A preview message of the publisher's own: a text and an icon. */
public abstract class PopCustomMessageView extends PopMessageView {
    public PopCustomMessageView(Context context) {
        super(context);
    }

    public abstract void updateIcon(@Nullable String iconUrl);

    public abstract void updateView(@Nullable String message, int remainSeconds);

    @Override
    public void updateView(int remainSeconds) {
        updateView(getMessage(), remainSeconds);
    }
}
