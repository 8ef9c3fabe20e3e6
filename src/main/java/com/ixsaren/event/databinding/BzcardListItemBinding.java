/*
 * Maps the bzcard_list_item layout onto final typed fields: texts, images and two LinearLayout
 * containers under a RelativeLayout root. inflate builds the view tree and forwards its root to
 * bind. bind looks up eleven children by id in declaration order and either builds the binding or
 * throws a NullPointerException naming the first missing id. The public root field is the root
 * view itself, so root and getRoot() return one object, obtained by a cast rather than by a
 * lookup.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * This class contains all the view referenced in the layout bzcard_list_item.
 */
public final class BzcardListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bookmarkTag;

    @NonNull
    public final LinearLayout componentCard;

    @NonNull
    public final LinearLayout componentSummary;

    @NonNull
    public final ImageView imageCard;

    @NonNull
    public final ImageView imageIndicator;

    @NonNull
    public final ImageView imageProfile;

    @NonNull
    public final ImageView imageStatus;

    /**
     * The same object as rootView, published as a field under its own name next to the interface's
     * getRoot.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textPosition;

    @NonNull
    public final TextView textProcessTime;

    @NonNull
    public final TextView textStatus;

    /**
     * Private constructor. Its only caller is bind, which checks every argument before this runs.
     */
    private BzcardListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookmarkTag,
            @NonNull LinearLayout componentCard, @NonNull LinearLayout componentSummary,
            @NonNull ImageView imageCard, @NonNull ImageView imageIndicator,
            @NonNull ImageView imageProfile, @NonNull ImageView imageStatus,
            @NonNull RelativeLayout root, @NonNull TextView textName, @NonNull TextView textPosition,
            @NonNull TextView textProcessTime, @NonNull TextView textStatus) {
        this.rootView = rootView;
        this.bookmarkTag = bookmarkTag;
        this.componentCard = componentCard;
        this.componentSummary = componentSummary;
        this.imageCard = imageCard;
        this.imageIndicator = imageIndicator;
        this.imageProfile = imageProfile;
        this.imageStatus = imageStatus;
        this.root = root;
        this.textName = textName;
        this.textPosition = textPosition;
        this.textProcessTime = textProcessTime;
        this.textStatus = textStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BzcardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout parameters of the root stay unresolved until the item is
        // placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BzcardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The local variable root here is the inflated view, not the field of the same name.
        // Passing false keeps it as the item root for bind, and parent is only used for layout
        // parameters unless attachToParent asks for addView.
        View root = inflater.inflate(R.layout.bzcard_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BzcardListItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.bookmark_tag;
            // The first lookup in bind. Every later one is skipped if this id is absent.
            TextView bookmarkTag = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkTag == null) {
                break missingId;
            }

            id = R.id.component_card;
            LinearLayout componentCard = ViewBindings.findChildViewById(rootView, id);
            if (componentCard == null) {
                break missingId;
            }

            id = R.id.component_summary;
            LinearLayout componentSummary = ViewBindings.findChildViewById(rootView, id);
            if (componentSummary == null) {
                break missingId;
            }

            id = R.id.image_card;
            ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.image_indicator;
            ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imageIndicator == null) {
                break missingId;
            }

            id = R.id.image_profile;
            ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.image_status;
            ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageStatus == null) {
                break missingId;
            }

            // Taken by cast, not lookup, since it is the root itself. This step never breaks out,
            // but a root of another class throws ClassCastException before the text views are
            // checked.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_position;
            TextView textPosition = ViewBindings.findChildViewById(rootView, id);
            if (textPosition == null) {
                break missingId;
            }

            id = R.id.text_process_time;
            TextView textProcessTime = ViewBindings.findChildViewById(rootView, id);
            if (textProcessTime == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            // rootView is passed twice, as the private root and as the public root field, so both
            // point to the same RelativeLayout.
            return new BzcardListItemBinding((RelativeLayout) rootView, bookmarkTag, componentCard,
                    componentSummary, imageCard, imageIndicator, imageProfile, imageStatus, root,
                    textName, textPosition, textProcessTime, textStatus);
        }
        // Example: if text_process_time is absent, id was set to R.id.text_process_time just
        // before the failed lookup, so the message names that id. text_status is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
