/*
 * Binds detail_two_text_item, a LinearLayout root with five required children: the ImageViews
 * image and indicator, a ProgressBar, and the TextViews text1 and text2. The inflate overloads
 * build the tree and call bind. bind looks the children up by id in that order and either builds
 * the binding or throws a NullPointerException naming the first absent id. Only bind reaches the
 * private constructor, so all five fields are non-null once a binding exists.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * XML file: res/layout/detail_two_text_item.xml
 */
public final class DetailTwoTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView indicator;

    /**
     * A view under progress_bar of another class would fail when the lookup result is assigned in
     * bind, with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    private DetailTwoTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull ImageView indicator, @NonNull ProgressBar progressBar,
            @NonNull TextView text1, @NonNull TextView text2) {
        this.rootView = rootView;
        this.image = image;
        this.indicator = indicator;
        this.progressBar = progressBar;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailTwoTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailTwoTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root rather than parent. When
        // attachToParent is true, parent must be non-null, because the root is then added to it
        // with addView.
        View root = inflater.inflate(R.layout.detail_two_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailTwoTextItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so the break leaves the first missing child's id. For
        // example, with progress_bar and text2 absent, the message names progress_bar, since it is
        // checked before text2.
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

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast then requires the root to be a
            // LinearLayout.
            return new DetailTwoTextItemBinding((LinearLayout) rootView, image, indicator,
                    progressBar, text1, text2);
        }
        // Resolves the numeric id to its package:type/entry name through the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
