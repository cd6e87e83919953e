/*
 * Binds a layout whose top view is a ConstraintLayout and exposes that one view twice, as getRoot
 * and as the public overlayComponent field. The inflate methods build the view and pass it to
 * bind, and bind can also wrap a view built elsewhere. No child lookups are made, so bind fails
 * only on a null view or a root of another type.
 */
package com.zenvitec.buzzad.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.nativead.R;

public final class BzVideoControllerComponentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind casts the one root view and passes it for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout overlayComponent;

    private BzVideoControllerComponentBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout overlayComponent) {
        this.rootView = rootView;
        this.overlayComponent = overlayComponent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BzVideoControllerComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BzVideoControllerComponentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout params; the separate addView attaches
        // the view and throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.bz_video_controller_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BzVideoControllerComponentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, before any binding
        // is built.
        ConstraintLayout overlayComponent = (ConstraintLayout) rootView;

        return new BzVideoControllerComponentBinding((ConstraintLayout) rootView, overlayComponent);
    }
}
