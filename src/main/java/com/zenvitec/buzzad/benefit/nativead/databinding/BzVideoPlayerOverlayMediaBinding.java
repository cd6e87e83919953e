/*
 * Binds the media overlay of the video player by inflating it straight into a caller-supplied
 * parent, which then acts as the binding root. inflate attaches the layout to parent and calls
 * bind on parent, which looks up the fullscreen, time-left and sound views, the same three ids the
 * landing overlay binding also looks up. bind returns a binding only when all three are found and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class BzVideoPlayerOverlayMediaBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is the view given to bind, which for inflate is the
     * caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton buzzExoPlayerFullscreenButton;

    @NonNull
    public final TextView buzzExoPlayerOverlayTimeLeft;

    @NonNull
    public final ImageButton buzzExoPlayerSoundButton;

    private BzVideoPlayerOverlayMediaBinding(
            @NonNull View rootView,
            @NonNull ImageButton buzzExoPlayerFullscreenButton,
            @NonNull TextView buzzExoPlayerOverlayTimeLeft,
            @NonNull ImageButton buzzExoPlayerSoundButton) {
        this.rootView = rootView;
        this.buzzExoPlayerFullscreenButton = buzzExoPlayerFullscreenButton;
        this.buzzExoPlayerOverlayTimeLeft = buzzExoPlayerOverlayTimeLeft;
        this.buzzExoPlayerSoundButton = buzzExoPlayerSoundButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BzVideoPlayerOverlayMediaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected because the layout is attached to parent and parent is the
        // view searched afterwards.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, LayoutInflater attaches the inflated views to parent, so the
        // returned view is not kept.
        inflater.inflate(R.layout.bz_video_player_overlay_media, parent);
        // bind searches all of parent; if parent also holds the landing overlay, the shared ids
        // can resolve to whichever matching view findViewById reaches first.
        return bind(parent);
    }

    @NonNull
    public static BzVideoPlayerOverlayMediaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buzz_exo_player_fullscreen_button;
            // The result is cast to ImageButton on assignment, so a view with this id of another
            // type throws ClassCastException rather than breaking out.
            ImageButton buzzExoPlayerFullscreenButton = rootView.findViewById(id);
            if (buzzExoPlayerFullscreenButton == null) {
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

            // Reached only when all three lookups returned non-null views.
            return new BzVideoPlayerOverlayMediaBinding(rootView, buzzExoPlayerFullscreenButton, buzzExoPlayerOverlayTimeLeft, buzzExoPlayerSoundButton);
        }
        // id still holds the lookup that failed; for example, a missing time-left view leaves
        // R.id.buzz_exo_player_overlay_time_left there, and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
