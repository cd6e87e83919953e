/*
 * Binds the views of the avtcb_ly_cashbutton_widget layout to typed public fields and follows the
 * same inflate-then-bind path as the root layout binding. inflate produces the layout's root, and
 * bind resolves each child id in turn, throwing a NullPointerException with the id's resource name
 * at the first one that is absent. The root must be a FrameLayout; it serves both as getRoot() and
 * as avtCpCwlCashbuttonFrame.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

/**
 * Constructed only through bind; it holds the resolved references and nothing else.
 */
public final class AvtcbLyCashbuttonWidgetBinding implements ViewBinding {
    /**
     * Same object as avtCpCwlCashbuttonFrame, since bind fills both from the one rootView.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView avtCpCwlCashbuttonBg;

    @NonNull
    public final ImageView avtCpCwlCashbuttonCoin;

    @NonNull
    public final ImageView avtCpCwlCashbuttonCoinOff;

    /**
     * Set from the root by a cast, not by an id lookup, so it can never be reported missing.
     */
    @NonNull
    public final FrameLayout avtCpCwlCashbuttonFrame;

    @NonNull
    public final ImageView avtCpCwlCashbuttonHole;

    @NonNull
    public final ImageView avtCpCwlCashbuttonHoleOff;

    @NonNull
    public final ImageView avtCpCwlCashbuttonVerifyLogin;

    @NonNull
    public final FrameLayout avtCpCwlLyCashbuttonCoin;

    @NonNull
    public final FrameLayout avtCpCwlLyCashbuttonHole;

    @NonNull
    public final TextView avtCpCwlTvCoin;

    @NonNull
    public final TextView avtCpCwlTvCoinInspection;

    /**
     * Stores each argument; bind guarantees none is null, so the NonNull annotations hold for
     * every field.
     */
    private AvtcbLyCashbuttonWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView avtCpCwlCashbuttonBg,
                                           @NonNull ImageView avtCpCwlCashbuttonCoin,
                                           @NonNull ImageView avtCpCwlCashbuttonCoinOff,
                                           @NonNull FrameLayout avtCpCwlCashbuttonFrame,
                                           @NonNull ImageView avtCpCwlCashbuttonHole,
                                           @NonNull ImageView avtCpCwlCashbuttonHoleOff,
                                           @NonNull ImageView avtCpCwlCashbuttonVerifyLogin,
                                           @NonNull FrameLayout avtCpCwlLyCashbuttonCoin,
                                           @NonNull FrameLayout avtCpCwlLyCashbuttonHole,
                                           @NonNull TextView avtCpCwlTvCoin,
                                           @NonNull TextView avtCpCwlTvCoinInspection) {
        this.rootView = rootView;
        this.avtCpCwlCashbuttonBg = avtCpCwlCashbuttonBg;
        this.avtCpCwlCashbuttonCoin = avtCpCwlCashbuttonCoin;
        this.avtCpCwlCashbuttonCoinOff = avtCpCwlCashbuttonCoinOff;
        this.avtCpCwlCashbuttonFrame = avtCpCwlCashbuttonFrame;
        this.avtCpCwlCashbuttonHole = avtCpCwlCashbuttonHole;
        this.avtCpCwlCashbuttonHoleOff = avtCpCwlCashbuttonHoleOff;
        this.avtCpCwlCashbuttonVerifyLogin = avtCpCwlCashbuttonVerifyLogin;
        this.avtCpCwlLyCashbuttonCoin = avtCpCwlLyCashbuttonCoin;
        this.avtCpCwlLyCashbuttonHole = avtCpCwlLyCashbuttonHole;
        this.avtCpCwlTvCoin = avtCpCwlTvCoin;
        this.avtCpCwlTvCoinInspection = avtCpCwlTvCoinInspection;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the root's own layout_* attributes get no parent params, and the
     * caller adds getRoot() wherever it is shown.
     */
    @NonNull
    public static AvtcbLyCashbuttonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it; with
     * false, parent only supplies layout params.
     */
    @NonNull
    public static AvtcbLyCashbuttonWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout root itself, which
        // bind needs; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.avtcb_ly_cashbutton_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves ten child ids in field order under rootView; the first null stops the search, and
     * the error names that id.
     */
    @NonNull
    public static AvtcbLyCashbuttonWidgetBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message.
        int id;
        // Any break skips the return and falls to the error path with id set to the failing
        // lookup. Example: with bg, coin and coin_off present but avt_cp_cwl_cashbutton_hole
        // absent, id is R.id.avt_cp_cwl_cashbutton_hole and the message carries its resource name.
        missingId:
        {
            id = R.id.avt_cp_cwl_cashbutton_bg;
            ImageView avtCpCwlCashbuttonBg = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCwlCashbuttonBg == null) {
                break missingId;
            }

            id = R.id.avt_cp_cwl_cashbutton_coin;
            ImageView avtCpCwlCashbuttonCoin = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCwlCashbuttonCoin == null) {
                break missingId;
            }

            id = R.id.avt_cp_cwl_cashbutton_coin_off;
            ImageView avtCpCwlCashbuttonCoinOff = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCwlCashbuttonCoinOff == null) {
                break missingId;
            }

            // findChildViewById never returns the root itself, so the frame, being the root, is
            // cast directly; id keeps the coin_off value because no lookup happens here.
            FrameLayout avtCpCwlCashbuttonFrame = (FrameLayout) rootView;

            id = R.id.avt_cp_cwl_cashbutton_hole;
            ImageView avtCpCwlCashbuttonHole = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCwlCashbuttonHole == null) {
                break missingId;
            }

            id = R.id.avt_cp_cwl_cashbutton_hole_off;
            ImageView avtCpCwlCashbuttonHoleOff = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCwlCashbuttonHoleOff == null) {
                break missingId;
            }

            id = R.id.avt_cp_cwl_cashbutton_verify_login;
            ImageView avtCpCwlCashbuttonVerifyLogin = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCwlCashbuttonVerifyLogin == null) {
                break missingId;
            }

            id = R.id.avt_cp_cwl_ly_cashbutton_coin;
            FrameLayout avtCpCwlLyCashbuttonCoin = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCwlLyCashbuttonCoin == null) {
                break missingId;
            }

            id = R.id.avt_cp_cwl_ly_cashbutton_hole;
            FrameLayout avtCpCwlLyCashbuttonHole = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCwlLyCashbuttonHole == null) {
                break missingId;
            }

            id = R.id.avt_cp_cwl_tv_coin;
            TextView avtCpCwlTvCoin = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCwlTvCoin == null) {
                break missingId;
            }

            id = R.id.avt_cp_cwl_tv_coin_inspection;
            TextView avtCpCwlTvCoinInspection = ViewBindings.findChildViewById(rootView, id);
            if (avtCpCwlTvCoinInspection == null) {
                break missingId;
            }

            // Argument order must line up with the constructor; many arguments are ImageView or
            // FrameLayout, so a swap would still compile.
            return new AvtcbLyCashbuttonWidgetBinding((FrameLayout) rootView, avtCpCwlCashbuttonBg,
                    avtCpCwlCashbuttonCoin, avtCpCwlCashbuttonCoinOff, avtCpCwlCashbuttonFrame,
                    avtCpCwlCashbuttonHole, avtCpCwlCashbuttonHoleOff, avtCpCwlCashbuttonVerifyLogin,
                    avtCpCwlLyCashbuttonCoin, avtCpCwlLyCashbuttonHole, avtCpCwlTvCoin, avtCpCwlTvCoinInspection);
        }
        // Only reachable by a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
