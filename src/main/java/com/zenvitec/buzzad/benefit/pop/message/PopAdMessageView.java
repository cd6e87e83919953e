/*
 * Marker base for preview messages that carry ad content; it adds nothing to PopMessageView's
 * contract.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;

/** A preview message that shows ad content. */
public abstract class PopAdMessageView extends PopMessageView {
    public PopAdMessageView(Context context) {
        super(context);
    }
}
