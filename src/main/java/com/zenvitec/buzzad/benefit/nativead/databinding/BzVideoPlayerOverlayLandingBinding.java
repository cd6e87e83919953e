/*
 * Binds the landing overlay of the video player by inflating it straight into a caller-supplied
 * parent, which then acts as the binding root. inflate attaches the layout to parent and calls
 * bind on parent, which looks up the back, fullscreen, landing, time-left and sound views in that
 * order. bind returns a binding only when all five are found, so every field is non-null;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenvitec.buzzad.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.nativead.R;

public final class BzVideoPlayerOverlayLandingBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is the view passed to bind, which for inflate is the
     * caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton buzzExoPlayerBackButton;

    @NonNull
    public final ImageButton buzzExoPlayerFullscreenButton;

    @NonNull
    public final TextView buzzExoPlayerLandingButton;

    @NonNull
    public final TextView buzzExoPlayerOverlayTimeLeft;

    @NonNull
    public final ImageButton buzzExoPlayerSoundButton;

    private BzVideoPlayerOverlayLandingBinding(
            @NonNull View rootView,
            @NonNull ImageButton buzzExoPlayerBackButton,
            @NonNull ImageButton buzzExoPlayerFullscreenButton,
            @NonNull TextView buzzExoPlayerLandingButton,
            @NonNull TextView buzzExoPlayerOverlayTimeLeft,
            @NonNull ImageButton buzzExoPlayerSoundButton) {
        this.rootView = rootView;
        this.buzzExoPlayerBackButton = buzzExoPlayerBackButton;
        this.buzzExoPlayerFullscreenButton = buzzExoPlayerFullscreenButton;
        this.buzzExoPlayerLandingButton = buzzExoPlayerLandingButton;
        this.buzzExoPlayerOverlayTimeLeft = buzzExoPlayerOverlayTimeLeft;
        this.buzzExoPlayerSoundButton = buzzExoPlayerSoundButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BzVideoPlayerOverlayLandingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null because the layout is attached to it and bind then searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to the non-null parent, so its return value
        // is not needed.
        inflater.inflate(R.layout.bz_video_player_overlay_landing, parent);
        // bind searches the whole parent, so a view with a matching id that was already in parent
        // can be found instead of the newly added one.
        return BzVideoPlayerOverlayLandingBinding.bind(parent);
    }

    @NonNull
    public static BzVideoPlayerOverlayLandingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it is the one that failed and feeds the
        // message below.
        int id;
        missingId: {
            id = R.id.buzz_exo_player_back_button;
            // The result is cast to ImageButton on assignment, so a view with this id of another
            // type throws ClassCastException rather than breaking out.
            ImageButton buzzExoPlayerBackButton = rootView.findViewById(id);
            if (buzzExoPlayerBackButton == null) {
                break missingId;
            }

            id = R.id.buzz_exo_player_fullscreen_button;
            ImageButton buzzExoPlayerFullscreenButton = rootView.findViewById(id);
            if (buzzExoPlayerFullscreenButton == null) {
                break missingId;
            }

            id = R.id.buzz_exo_player_landing_button;
            // Held as TextView, so any TextView subclass, a Button included, satisfies this
            // lookup.
            TextView buzzExoPlayerLandingButton = rootView.findViewById(id);
            if (buzzExoPlayerLandingButton == null) {
                break missingId;
            }

            id = R.id.buzz_exo_player_overlay_time_left;
            TextView buzzExoPlayerOverlayTimeLeft = rootView.findViewById(id);
            if (buzzExoPlayerOverlayTimeLeft == null) {
                break missingId;
            }

            id = R.id.buzz_exo_player_sound_button;
            ImageButton buzzExoPlayerSoundButton = rootView.findViewById(id);
            if (buzzExoPlayerSoundButton == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null views.
            return new BzVideoPlayerOverlayLandingBinding(rootView, buzzExoPlayerBackButton, buzzExoPlayerFullscreenButton, buzzExoPlayerLandingButton, buzzExoPlayerOverlayTimeLeft, buzzExoPlayerSoundButton);
        }
        // Example: if only the sound button is missing, the first four lookups pass, id equals
        // R.id.buzz_exo_player_sound_button, and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
