/*
 * Binds the video controller layout, a RelativeLayout root holding go-to, replay, play-end, reward
 * progress, time-left and play/pause views, each exposed as a public final field. inflate creates
 * the view tree and passes it to bind, which looks up fourteen children by id in a fixed order and
 * builds the binding only after all of them are found. A returned binding therefore has every view
 * field non-null; a missing id ends binding with a NullPointerException naming the first id that
 * failed, and a view whose type differs from its field fails the cast instead. The fields are set
 * once in the constructor and never reassigned.
 */
package com.zenvitec.buzzad.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.nativead.R;

public final class BzVideoControllerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView buzzExoControllerGotoButton;

    @NonNull
    public final LinearLayout buzzExoControllerGotoLayout;

    @NonNull
    public final TextView buzzExoControllerGotoTextView;

    @NonNull
    public final ImageView buzzExoControllerIncentiveCheck;

    /**
     * Refers to the root view itself, not a child; bind casts rootView and passes it as both
     * rootView and this field.
     */
    @NonNull
    public final RelativeLayout buzzExoControllerLayout;

    @NonNull
    public final LinearLayout buzzExoControllerPlayEndLayout;

    @NonNull
    public final RelativeLayout buzzExoControllerPlaycontrolButtonLayout;

    @NonNull
    public final ImageView buzzExoControllerReplayButton;

    @NonNull
    public final LinearLayout buzzExoControllerReplayLayout;

    @NonNull
    public final TextView buzzExoControllerReplayTextView;

    @NonNull
    public final ProgressBar buzzExoControllerRewardProgressbar;

    @NonNull
    public final TextView buzzExoControllerTimeLeftForRewardText;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final FrameLayout exoPlayLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private BzVideoControllerLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView buzzExoControllerGotoButton,
            @NonNull LinearLayout buzzExoControllerGotoLayout,
            @NonNull TextView buzzExoControllerGotoTextView,
            @NonNull ImageView buzzExoControllerIncentiveCheck,
            @NonNull RelativeLayout buzzExoControllerLayout,
            @NonNull LinearLayout buzzExoControllerPlayEndLayout,
            @NonNull RelativeLayout buzzExoControllerPlaycontrolButtonLayout,
            @NonNull ImageView buzzExoControllerReplayButton,
            @NonNull LinearLayout buzzExoControllerReplayLayout,
            @NonNull TextView buzzExoControllerReplayTextView,
            @NonNull ProgressBar buzzExoControllerRewardProgressbar,
            @NonNull TextView buzzExoControllerTimeLeftForRewardText, @NonNull ImageButton exoPause,
            @NonNull ImageButton exoPlay, @NonNull FrameLayout exoPlayLayout) {
        this.rootView = rootView;
        this.buzzExoControllerGotoButton = buzzExoControllerGotoButton;
        this.buzzExoControllerGotoLayout = buzzExoControllerGotoLayout;
        this.buzzExoControllerGotoTextView = buzzExoControllerGotoTextView;
        this.buzzExoControllerIncentiveCheck = buzzExoControllerIncentiveCheck;
        this.buzzExoControllerLayout = buzzExoControllerLayout;
        this.buzzExoControllerPlayEndLayout = buzzExoControllerPlayEndLayout;
        this.buzzExoControllerPlaycontrolButtonLayout = buzzExoControllerPlaycontrolButtonLayout;
        this.buzzExoControllerReplayButton = buzzExoControllerReplayButton;
        this.buzzExoControllerReplayLayout = buzzExoControllerReplayLayout;
        this.buzzExoControllerReplayTextView = buzzExoControllerReplayTextView;
        this.buzzExoControllerRewardProgressbar = buzzExoControllerRewardProgressbar;
        this.buzzExoControllerTimeLeftForRewardText = buzzExoControllerTimeLeftForRewardText;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPlayLayout = exoPlayLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BzVideoControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BzVideoControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; the view is attached by
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bz_video_controller_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the inflated root itself, so the lookups search this new tree only.
        return bind(root);
    }

    @NonNull
    public static BzVideoControllerLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it still holds the one that
        // failed, which is what the message below reports.
        int id;
        // Labeled block: each failed lookup breaks out to the throw after the block, and only the
        // path where all lookups succeed reaches the return inside it.
        missingId: {
            id = R.id.buzz_exo_controller_goto_button;
            // findViewById searches rootView and its descendants; the result is cast to ImageView
            // on assignment, so a view with this id but another type throws ClassCastException
            // instead of breaking out.
            ImageView buzzExoControllerGotoButton = rootView.findViewById(id);
            if (buzzExoControllerGotoButton == null) {
                break missingId;
            }

            id = R.id.buzz_exo_controller_goto_layout;
            LinearLayout buzzExoControllerGotoLayout = rootView.findViewById(id);
            if (buzzExoControllerGotoLayout == null) {
                break missingId;
            }

            id = R.id.buzz_exo_controller_goto_text_view;
            TextView buzzExoControllerGotoTextView = rootView.findViewById(id);
            if (buzzExoControllerGotoTextView == null) {
                break missingId;
            }

            id = R.id.buzz_exo_controller_incentive_check;
            ImageView buzzExoControllerIncentiveCheck = rootView.findViewById(id);
            if (buzzExoControllerIncentiveCheck == null) {
                break missingId;
            }

            // No lookup and no change to id here: the root is cast directly, so a root that is not
            // a RelativeLayout throws ClassCastException at this point, but only after the first
            // four lookups have passed.
            RelativeLayout buzzExoControllerLayout = (RelativeLayout) rootView;

            // The lookup order fixes which id is reported when several are absent, since the first
            // null breaks out at once.
            id = R.id.buzz_exo_controller_play_end_layout;
            LinearLayout buzzExoControllerPlayEndLayout = rootView.findViewById(id);
            if (buzzExoControllerPlayEndLayout == null) {
                break missingId;
            }

            id = R.id.buzz_exo_controller_playcontrol_button_layout;
            RelativeLayout buzzExoControllerPlaycontrolButtonLayout = rootView.findViewById(id);
            if (buzzExoControllerPlaycontrolButtonLayout == null) {
                break missingId;
            }

            id = R.id.buzz_exo_controller_replay_button;
            ImageView buzzExoControllerReplayButton = rootView.findViewById(id);
            if (buzzExoControllerReplayButton == null) {
                break missingId;
            }

            id = R.id.buzz_exo_controller_replay_layout;
            LinearLayout buzzExoControllerReplayLayout = rootView.findViewById(id);
            if (buzzExoControllerReplayLayout == null) {
                break missingId;
            }

            id = R.id.buzz_exo_controller_replay_text_view;
            TextView buzzExoControllerReplayTextView = rootView.findViewById(id);
            if (buzzExoControllerReplayTextView == null) {
                break missingId;
            }

            id = R.id.buzz_exo_controller_reward_progressbar;
            ProgressBar buzzExoControllerRewardProgressbar = rootView.findViewById(id);
            if (buzzExoControllerRewardProgressbar == null) {
                break missingId;
            }

            id = R.id.buzz_exo_controller_time_left_for_reward_text;
            TextView buzzExoControllerTimeLeftForRewardText = rootView.findViewById(id);
            if (buzzExoControllerTimeLeftForRewardText == null) {
                break missingId;
            }

            // Typed as ImageButton, so the views carrying this id and exo_play below must be
            // ImageButtons, or the assignment cast fails.
            id = R.id.exo_pause;
            ImageButton exoPause = rootView.findViewById(id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = rootView.findViewById(id);
            if (exoPlay == null) {
                break missingId;
            }

            // Last lookup; if it returns null, id holds R.id.exo_play_layout and the message names
            // it even though the thirteen views before it were found.
            id = R.id.exo_play_layout;
            FrameLayout exoPlayLayout = rootView.findViewById(id);
            if (exoPlayLayout == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views; rootView is cast
            // again here, which cannot fail because the cast above already succeeded.
            return new BzVideoControllerLayoutBinding((RelativeLayout) rootView,
                    buzzExoControllerGotoButton, buzzExoControllerGotoLayout,
                    buzzExoControllerGotoTextView, buzzExoControllerIncentiveCheck,
                    buzzExoControllerLayout, buzzExoControllerPlayEndLayout,
                    buzzExoControllerPlaycontrolButtonLayout, buzzExoControllerReplayButton,
                    buzzExoControllerReplayLayout, buzzExoControllerReplayTextView,
                    buzzExoControllerRewardProgressbar, buzzExoControllerTimeLeftForRewardText,
                    exoPause, exoPlay, exoPlayLayout);
        }
        // Example: if buzz_exo_controller_replay_layout is absent, the first seven lookups pass,
        // the eighth returns null, and id still equals R.id.buzz_exo_controller_replay_layout, so
        // getResourceName turns it into that resource's full package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, even when later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
