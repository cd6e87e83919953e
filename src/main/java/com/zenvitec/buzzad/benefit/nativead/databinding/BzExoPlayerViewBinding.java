/*
 * Wraps a layout whose top view is an ExoPlayer PlayerView and exposes that view through getRoot.
 * The inflate methods build the view and hand it to bind, and bind can also wrap a view built
 * elsewhere. No child views are looked up, so binding only depends on the root's type.
 */
package com.zenvitec.buzzad.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class BzExoPlayerViewBinding implements ViewBinding {
    @NonNull
    private final PlayerView rootView;

    private BzExoPlayerViewBinding(@NonNull PlayerView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public PlayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static BzExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BzExoPlayerViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params here; the view is added
        // below, and only when attachToParent is true, in which case parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.bz_exo_player_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BzExoPlayerViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view is not a PlayerView.
        return new BzExoPlayerViewBinding((PlayerView) rootView);
    }
}
