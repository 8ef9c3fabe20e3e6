/*
 * Binds detail_one_text_item, whose LinearLayout root must contain two ImageViews, image and
 * indicator, and two TextViews, text1 and textButton. The inflate overloads build the tree and
 * delegate to bind. bind checks each child by id in that order and creates the binding only when
 * all four are present, so the public fields are never null. A missing child ends in a
 * NullPointerException carrying its resource name.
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

/**
 * XML file: res/layout/detail_one_text_item.xml
 */
public final class DetailOneTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView textButton;

    private DetailOneTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull ImageView indicator, @NonNull TextView text1, @NonNull TextView textButton) {
        this.rootView = rootView;
        this.image = image;
        this.indicator = indicator;
        this.text1 = text1;
        this.textButton = textButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailOneTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays detached;
        // the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailOneTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so the returned view is the new root that bind expects.
        // Attachment, when asked for, happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_one_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailOneTextItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so the break carries the id of the first absent
        // child. For example, with image present but indicator and textButton missing, the
        // reported name is indicator's, because it is checked before textButton.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text_button;
            TextView textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            return new DetailOneTextItemBinding((LinearLayout) rootView, image, indicator, text1,
                    textButton);
        }
        // The numeric id is resolved to its full resource name through the root's resources, so
        // the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
