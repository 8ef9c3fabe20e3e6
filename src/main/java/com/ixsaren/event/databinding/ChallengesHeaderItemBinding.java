/*
 * Wraps the challenges header item layout in an object that holds its root LinearLayout and eight
 * child views, so callers can reach them without their own lookups. Either inflate overload ends
 * in bind, and bind is the only path to the private constructor. bind looks the children up in a
 * fixed order and stops at the first one it cannot find. It then throws a NullPointerException
 * naming that child's resource ID, so a binding either holds every view or is never created.
 */
package com.ixsaren.event.databinding;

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

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * A view binding for the "challenges_header_item" layout.
 */
public final class ChallengesHeaderItemBinding implements ViewBinding {
    /**
     * The top-level view of the inflated layout, returned by getRoot; every public field below is
     * a descendant found under it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final TextView points;

    @NonNull
    public final TextView progress;

    @NonNull
    public final TextView rank;

    @NonNull
    public final IxsarenButton shareBtn;

    @NonNull
    public final LinearLayout updateBanner;

    @NonNull
    public final TextView updateBannerTxt;

    private ChallengesHeaderItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView name,
            @NonNull ImageView pic,
            @NonNull TextView points,
            @NonNull TextView progress,
            @NonNull TextView rank,
            @NonNull IxsarenButton shareBtn,
            @NonNull LinearLayout updateBanner,
            @NonNull TextView updateBannerTxt
    ) {
        this.rootView = rootView;
        this.name = name;
        this.pic = pic;
        this.points = points;
        this.progress = progress;
        this.rank = rank;
        this.shareBtn = shareBtn;
        this.updateBanner = updateBanner;
        this.updateBannerTxt = updateBannerTxt;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the new root gets no layout params from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ChallengesHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengesHeaderItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params,
        // and the view is then added by hand. If attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.challenges_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallengesHeaderItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so after a break it still holds the one that was missing.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw; the constructor runs only when all eight lookups succeed.
        missingId: {
            id = R.id.name;
            // findChildViewById searches the root's descendants but not the root itself, and
            // returns null when nothing matches.
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.pic;
            ImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.points;
            TextView points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rank;
            TextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.share_btn;
            IxsarenButton shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.update_banner;
            LinearLayout updateBanner = ViewBindings.findChildViewById(rootView, id);
            if (updateBanner == null) {
                break missingId;
            }

            id = R.id.update_banner_txt;
            TextView updateBannerTxt = ViewBindings.findChildViewById(rootView, id);
            if (updateBannerTxt == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout,
            // checked only after all children are found.
            return new ChallengesHeaderItemBinding((LinearLayout) rootView, name, pic, points,
                    progress, rank, shareBtn, updateBanner, updateBannerTxt);
        }
        // Example: if the pic lookup fails, id is R.id.pic, getResourceName returns
        // "package:id/pic", and the message reads "Missing required view with ID: package:id/pic".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
