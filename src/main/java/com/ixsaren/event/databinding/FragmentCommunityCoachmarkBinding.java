/*
 * Binds the community coachmark layout, a scroll view holding an image, a title and a subtitle, so
 * callers can set them through final fields. inflate builds the tree, and bind looks up the three
 * children in order. bind either returns a complete instance or throws an exception naming the
 * first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding class for the {@code fragment_community_coachmark.xml}
 * layout file
 */
public final class FragmentCommunityCoachmarkBinding implements ViewBinding {

    /**
     * Scrolling root returned by getRoot. bind casts it, so a root that is not a ScrollView throws
     * ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    private FragmentCommunityCoachmarkBinding(
            @NonNull ScrollView rootView,
            @NonNull ImageView ivImage,
            @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityCoachmarkBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With false, inflate returns the scroll view itself; a non-null parent is needed only for
        // attaching or for layout params.
        View root = inflater.inflate(R.layout.fragment_community_coachmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityCoachmarkBinding bind(@NonNull View rootView) {
        int id;
        // The order of checks decides which id is reported. If iv_image is found but tv_subtitle
        // is not, id stays on tv_subtitle and tv_title is never searched.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentCommunityCoachmarkBinding(
                    (ScrollView) rootView,
                    ivImage,
                    tvSubtitle,
                    tvTitle
            );
        }
        // Only reached by a break, with id on the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
