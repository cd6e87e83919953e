/*
 * Binds a call-to-action view: a LinearLayout root holding a reward image, a padding view, a CTA
 * text and a reward text. The inflate methods build the view and pass it to bind, which looks up
 * the four children by id and builds the binding only if all are found. Otherwise bind throws a
 * NullPointerException naming the first missing id; a root that is not a LinearLayout fails the
 * cast at the end.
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
import com.zenvitec.buzzad.benefit.presentation.media.ParticipatableImageView;

public final class BzViewCtaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the ParticipatableImageView type from the presentation media package, so the view with
     * this id must be of that type or the lookup's cast fails.
     */
    @NonNull
    public final ParticipatableImageView imageReward;

    /**
     * Typed as plain View, so any view type carrying this id is accepted.
     */
    @NonNull
    public final View rewardPadding;

    @NonNull
    public final TextView textCta;

    @NonNull
    public final TextView textReward;

    private BzViewCtaBinding(@NonNull LinearLayout rootView,
            @NonNull ParticipatableImageView imageReward, @NonNull View rewardPadding,
            @NonNull TextView textCta, @NonNull TextView textReward) {
        this.rootView = rootView;
        this.imageReward = imageReward;
        this.rewardPadding = rewardPadding;
        this.textCta = textCta;
        this.textReward = textReward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BzViewCtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BzViewCtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; addView attaches the view
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bz_view_cta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BzViewCtaBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so that, after a break, the message below names the one
        // that failed.
        int id;
        missingId: {
            id = R.id.imageReward;
            // findViewById searches the root and its descendants and casts on assignment, so a
            // view with this id of another type throws ClassCastException.
            ParticipatableImageView imageReward = rootView.findViewById(id);
            if (imageReward == null) {
                break missingId;
            }

            id = R.id.rewardPadding;
            View rewardPadding = rootView.findViewById(id);
            if (rewardPadding == null) {
                break missingId;
            }

            id = R.id.textCta;
            TextView textCta = rootView.findViewById(id);
            if (textCta == null) {
                break missingId;
            }

            id = R.id.textReward;
            TextView textReward = rootView.findViewById(id);
            if (textReward == null) {
                break missingId;
            }

            // The root is cast only after all four lookups pass, so a missing child is reported
            // before a wrong root type would be.
            return new BzViewCtaBinding((LinearLayout) rootView, imageReward, rewardPadding,
                    textCta, textReward);
        }
        // Example: if textCta is absent, the first two lookups pass, id equals R.id.textCta, and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
