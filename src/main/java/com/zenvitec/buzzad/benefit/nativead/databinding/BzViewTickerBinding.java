/*
 * Binds a ticker view whose LinearLayout root is also exposed as layoutTickerMessage and holds one
 * message TextView. The inflate methods build the view and pass it to bind, which casts the root
 * and then looks up the text view by id. bind throws a NullPointerException naming the id if the
 * text view is missing, and a ClassCastException if the root is not a LinearLayout.
 */
package com.zenvitec.buzzad.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.nativead.R;

public final class BzViewTickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind passes the one cast root for both.
     */
    @NonNull
    public final LinearLayout layoutTickerMessage;

    @NonNull
    public final TextView textTickerMessage;

    private BzViewTickerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutTickerMessage, @NonNull TextView textTickerMessage) {
        this.rootView = rootView;
        this.layoutTickerMessage = layoutTickerMessage;
        this.textTickerMessage = textTickerMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BzViewTickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BzViewTickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; addView attaches the view
        // afterwards and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bz_view_ticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BzViewTickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a wrong root type throws ClassCastException
            // before the text view is checked.
            LinearLayout layoutTickerMessage = (LinearLayout) rootView;

            // The only lookup, so it is the only id the error message can report.
            id = R.id.textTickerMessage;
            TextView textTickerMessage = rootView.findViewById(id);
            if (textTickerMessage == null) {
                break missingId;
            }

            // The cast root is passed twice, once as the root and once as layoutTickerMessage.
            return new BzViewTickerBinding(layoutTickerMessage, layoutTickerMessage,
                    textTickerMessage);
        }
        // Reached only when textTickerMessage is null; id then equals R.id.textTickerMessage and
        // its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
