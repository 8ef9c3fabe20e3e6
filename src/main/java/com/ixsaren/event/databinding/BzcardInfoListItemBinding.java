/*
 * Collects the views of the bzcard_info_list_item layout into final typed fields under a
 * RelativeLayout root. inflate creates the view hierarchy and hands its root to bind. bind
 * resolves twelve children by id, one at a time in field order, and only constructs the binding
 * when every lookup returned a view. If any is missing, the id of the first absent one is turned
 * into its resource name and thrown inside a NullPointerException. separator1 and separator2 are
 * typed as plain View, so any view class with those ids satisfies them.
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
 * This class contains all the view referenced in the layout bzcard_info_list_item.
 */
public final class BzcardInfoListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout componentCardImg;

    @NonNull
    public final LinearLayout componentField;

    @NonNull
    public final RelativeLayout componentFirstImage;

    @NonNull
    public final RelativeLayout componentSecondImage;

    @NonNull
    public final ImageView imageCard;

    @NonNull
    public final ImageView imageIcon1;

    @NonNull
    public final ImageView imageIcon2;

    /**
     * Declared as View rather than a subclass, so the layout may use any view type for this
     * separator.
     */
    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final TextView textScanTime;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textValue;

    private BzcardInfoListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout componentCardImg, @NonNull LinearLayout componentField,
            @NonNull RelativeLayout componentFirstImage,
            @NonNull RelativeLayout componentSecondImage, @NonNull ImageView imageCard,
            @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon2,
            @NonNull View separator1, @NonNull View separator2, @NonNull TextView textScanTime,
            @NonNull TextView textTitle, @NonNull TextView textValue) {
        this.rootView = rootView;
        this.componentCardImg = componentCardImg;
        this.componentField = componentField;
        this.componentFirstImage = componentFirstImage;
        this.componentSecondImage = componentSecondImage;
        this.imageCard = imageCard;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.textScanTime = textScanTime;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BzcardInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. The resulting root has no layout parameters from a
        // container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BzcardInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflater returns the item root itself.
        // Attaching to parent happens manually, and only when attachToParent is true, which needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.bzcard_info_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BzcardInfoListItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.component_card_img;
            // The variable type fixes what findChildViewById casts to. A view with this id but of
            // a different class fails with ClassCastException at the assignment instead of taking
            // the missing-view path.
            LinearLayout componentCardImg = ViewBindings.findChildViewById(rootView, id);
            if (componentCardImg == null) {
                break missingId;
            }

            id = R.id.component_field;
            LinearLayout componentField = ViewBindings.findChildViewById(rootView, id);
            if (componentField == null) {
                break missingId;
            }

            id = R.id.component_first_image;
            RelativeLayout componentFirstImage = ViewBindings.findChildViewById(rootView, id);
            if (componentFirstImage == null) {
                break missingId;
            }

            id = R.id.component_second_image;
            RelativeLayout componentSecondImage = ViewBindings.findChildViewById(rootView, id);
            if (componentSecondImage == null) {
                break missingId;
            }

            id = R.id.image_card;
            ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.image_icon1;
            ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon1 == null) {
                break missingId;
            }

            id = R.id.image_icon2;
            ImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon2 == null) {
                break missingId;
            }

            id = R.id.separator1;
            // Because the variable is a plain View, no class mismatch is possible for this id.
            // Only absence breaks out.
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
                break missingId;
            }

            id = R.id.separator2;
            View separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) {
                break missingId;
            }

            id = R.id.text_scan_time;
            TextView textScanTime = ViewBindings.findChildViewById(rootView, id);
            if (textScanTime == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_value;
            TextView textValue = ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }

            // The root is cast only here, after all twelve lookups. A non-RelativeLayout root
            // therefore passes the id checks and fails with ClassCastException at this step.
            return new BzcardInfoListItemBinding((RelativeLayout) rootView, componentCardImg,
                    componentField, componentFirstImage, componentSecondImage, imageCard,
                    imageIcon1, imageIcon2, separator1, separator2, textScanTime, textTitle,
                    textValue);
        }
        // Example: if image_icon2 is the first absent id, the five earlier lookups succeed, id
        // holds R.id.image_icon2, and separator1 through text_value are never searched. Only that
        // one name appears in the message even if later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
