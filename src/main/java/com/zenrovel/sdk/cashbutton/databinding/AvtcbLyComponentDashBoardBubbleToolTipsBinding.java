/*
 * Binds the bubble tooltip layout. Both inflate overloads load the layout and hand its root to
 * bind. bind looks up the close icon, the two arrow icons and the message text by id, then wraps
 * them with the root in one object of final fields. A fresh inflate and a bind on a view inflated
 * elsewhere both end in bind, so a layout lacking any of the four children fails the same way: a
 * NullPointerException that names the missing id. The root LinearLayout is exposed twice, through
 * getRoot and through the avtCpBaseLyBubbleTips field.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.sdk.cashbutton.R;

public final class AvtcbLyComponentDashBoardBubbleToolTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avtCpBaseIvBubbleTipsClose;

    @NonNull
    public final ImageView avtCpBaseIvBubbleTipsLeftArrow;

    @NonNull
    public final TextView avtCpBaseIvBubbleTipsMessage;

    @NonNull
    public final ImageView avtCpBaseIvBubbleTipsRightArrow;

    /**
     * Refers to the same LinearLayout as rootView, because bind takes it from the root itself
     * rather than from a child lookup, so both names point at one view.
     */
    @NonNull
    public final LinearLayout avtCpBaseLyBubbleTips;

    private AvtcbLyComponentDashBoardBubbleToolTipsBinding(@NonNull LinearLayout rootView,
                                                           @NonNull ImageView avtCpBaseIvBubbleTipsClose,
                                                           @NonNull ImageView avtCpBaseIvBubbleTipsLeftArrow,
                                                           @NonNull TextView avtCpBaseIvBubbleTipsMessage,
                                                           @NonNull ImageView avtCpBaseIvBubbleTipsRightArrow,
                                                           @NonNull LinearLayout avtCpBaseLyBubbleTips) {
        this.rootView = rootView;
        this.avtCpBaseIvBubbleTipsClose = avtCpBaseIvBubbleTipsClose;
        this.avtCpBaseIvBubbleTipsLeftArrow = avtCpBaseIvBubbleTipsLeftArrow;
        this.avtCpBaseIvBubbleTipsMessage = avtCpBaseIvBubbleTipsMessage;
        this.avtCpBaseIvBubbleTipsRightArrow = avtCpBaseIvBubbleTipsRightArrow;
        this.avtCpBaseLyBubbleTips = avtCpBaseLyBubbleTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvtcbLyComponentDashBoardBubbleToolTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvtcbLyComponentDashBoardBubbleToolTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets the parent build LayoutParams from the
        // root's layout attributes, while the attach itself is left to the addView below; when
        // attachToParent is true the parent has to be non-null.
        View root = inflater.inflate(R.layout.avtcb_ly_component_dash_board_bubble_tool_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvtcbLyComponentDashBoardBubbleToolTipsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.avt_cp_base_iv_bubble_tips_close;
            // findChildViewById is generic, so if the view under this id is of another class, the
            // failure is a ClassCastException at this assignment rather than a null.
            ImageView avtCpBaseIvBubbleTipsClose = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseIvBubbleTipsClose == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_iv_bubble_tips_left_arrow;
            ImageView avtCpBaseIvBubbleTipsLeftArrow = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseIvBubbleTipsLeftArrow == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_iv_bubble_tips_message;
            TextView avtCpBaseIvBubbleTipsMessage = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseIvBubbleTipsMessage == null) {
                break missingId;
            }

            id = R.id.avt_cp_base_iv_bubble_tips_right_arrow;
            ImageView avtCpBaseIvBubbleTipsRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (avtCpBaseIvBubbleTipsRightArrow == null) {
                break missingId;
            }

            // The root is the bubble's own container, so no lookup is done here; the cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout avtCpBaseLyBubbleTips = (LinearLayout) rootView;

            return new AvtcbLyComponentDashBoardBubbleToolTipsBinding((LinearLayout) rootView,
                    avtCpBaseIvBubbleTipsClose, avtCpBaseIvBubbleTipsLeftArrow, avtCpBaseIvBubbleTipsMessage,
                    avtCpBaseIvBubbleTipsRightArrow, avtCpBaseLyBubbleTips);
        }
        // Example: if the close and left-arrow icons are found but the message is not, id still
        // holds R.id.avt_cp_base_iv_bubble_tips_message. The exception text is then "Missing
        // required view with ID: " followed by that id's name in
        // package:id/avt_cp_base_iv_bubble_tips_message form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
