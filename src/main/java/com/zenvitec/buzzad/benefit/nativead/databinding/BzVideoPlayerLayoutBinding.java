/*
 * Binds the video player layout by inflating its views straight into a parent the caller supplies,
 * and that parent becomes the binding root. inflate attaches the layout to parent and then calls
 * bind on parent, so the five child fields are looked up anywhere in parent's tree. bind either
 * returns a binding with every field non-null or throws a NullPointerException naming the first id
 * it could not find. No inflate variant without a parent exists here, because the views need a
 * parent to be attached to.
 */
package com.zenvitec.buzzad.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class BzVideoPlayerLayoutBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever bind was given, which for inflate is the
     * caller's parent rather than a view created from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar buzzExoPlayerLoadingProgressbar;

    @NonNull
    public final ImageView buzzExoPlayerThumbnail;

    @NonNull
    public final AspectRatioFrameLayout exoContentFrame;

    @NonNull
    public final View exoControllerPlaceholder;

    @NonNull
    public final FrameLayout exoOverlay;

    private BzVideoPlayerLayoutBinding(@NonNull View rootView,
                                       @NonNull ProgressBar buzzExoPlayerLoadingProgressbar,
                                       @NonNull ImageView buzzExoPlayerThumbnail,
                                       @NonNull AspectRatioFrameLayout exoContentFrame,
                                       @NonNull View exoControllerPlaceholder,
                                       @NonNull FrameLayout exoOverlay) {
        this.rootView = rootView;
        this.buzzExoPlayerLoadingProgressbar = buzzExoPlayerLoadingProgressbar;
        this.buzzExoPlayerThumbnail = buzzExoPlayerThumbnail;
        this.exoContentFrame = exoContentFrame;
        this.exoControllerPlaceholder = exoControllerPlaceholder;
        this.exoOverlay = exoOverlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BzVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        // parent is required: the layout is inflated into it and it is the view bind searches, so
        // a null parent is rejected up front.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent; the return value is not needed because bind receives parent directly.
        inflater.inflate(R.layout.bz_video_player_layout, parent);
        // bind searches all of parent, so if parent already holds another view with one of these
        // ids, findViewById returns whichever match it reaches first.
        return bind(parent);
    }

    @NonNull
    public static BzVideoPlayerLayoutBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so that, after a break, the message below names the lookup
        // that failed.
        int id;
        missingId: {
            id = R.id.buzz_exo_player_loading_progressbar;
            ProgressBar buzzExoPlayerLoadingProgressbar = rootView.findViewById(id);
            if (buzzExoPlayerLoadingProgressbar == null) {
                break missingId;
            }

            id = R.id.buzz_exo_player_thumbnail;
            ImageView buzzExoPlayerThumbnail = rootView.findViewById(id);
            if (buzzExoPlayerThumbnail == null) {
                break missingId;
            }

            id = R.id.exo_content_frame;
            AspectRatioFrameLayout exoContentFrame = rootView.findViewById(id);
            if (exoContentFrame == null) {
                break missingId;
            }

            id = R.id.exo_controller_placeholder;
            // Typed as plain View, so any view type carrying this id is accepted without a cast
            // failure.
            View exoControllerPlaceholder = rootView.findViewById(id);
            if (exoControllerPlaceholder == null) {
                break missingId;
            }

            id = R.id.exo_overlay;
            FrameLayout exoOverlay = rootView.findViewById(id);
            if (exoOverlay == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; rootView is passed uncast, so any View
            // type can serve as root.
            return new BzVideoPlayerLayoutBinding(rootView, buzzExoPlayerLoadingProgressbar,
                    buzzExoPlayerThumbnail, exoContentFrame, exoControllerPlaceholder, exoOverlay);
        }
        // Example: if exo_overlay is absent but the four earlier lookups pass, id equals
        // R.id.exo_overlay and the message gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
