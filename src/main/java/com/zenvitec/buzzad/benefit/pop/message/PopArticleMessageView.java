/*
 * Marker base for preview messages that carry article content; it adds nothing to PopMessageView's
 * contract.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;

/** A preview message that shows article content. */
public abstract class PopArticleMessageView extends PopMessageView {
    public PopArticleMessageView(Context context) {
        super(context);
    }
}
