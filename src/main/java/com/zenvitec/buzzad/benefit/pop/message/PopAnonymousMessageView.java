/*
 * Marker base for the signed-out user's preview message; it adds nothing to PopMessageView's
 * contract.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;

/** The preview message shown to a user who has not signed in. */
public abstract class PopAnonymousMessageView extends PopMessageView {
    public PopAnonymousMessageView(Context context) {
        super(context);
    }
}
