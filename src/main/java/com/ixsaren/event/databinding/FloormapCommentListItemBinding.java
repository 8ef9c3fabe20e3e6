/*
 * Binds the four views of one floormap_comment_list_item row: a profile image and the tv_comment,
 * tv_name and tv_ts labels. inflate creates the row from the layout and passes it to bind. bind
 * looks the children up in a fixed order and either returns a binding whose fields are all
 * non-null or throws.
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

public final class FloormapCommentListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTs;

    /**
     * The constructor is private, so every instance comes through bind, which has already checked
     * each argument for null.
     */
    private FloormapCommentListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivProfile, @NonNull TextView tvComment, @NonNull TextView tvName,
            @NonNull TextView tvTs) {
        this.rootView = rootView;
        this.ivProfile = ivProfile;
        this.tvComment = tvComment;
        this.tvName = tvName;
        this.tvTs = tvTs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloormapCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent without attaching lets the row's XML layout params resolve
     * against that container, while whether to attach stays the caller's choice.
     */
    @NonNull
    public static FloormapCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.floormap_comment_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloormapCommentListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The order of lookups decides which id is reported. With both tv_comment and tv_ts
        // absent, the tv_comment check breaks first and tv_ts is never searched.
        missingId: {
            id = R.id.iv_profile;
            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ts;
            TextView tvTs = ViewBindings.findChildViewById(rootView, id);
            if (tvTs == null) {
                break missingId;
            }

            return new FloormapCommentListItemBinding((LinearLayout) rootView, ivProfile,
                    tvComment, tvName, tvTs);
        }
        // The exception carries the resource name, so a layout change that drops or renames one of
        // the four ids shows up on the first bind instead of at a later field access.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
