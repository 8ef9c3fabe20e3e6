/*
 * Wraps the inflated activity_show_single_image layout and exposes its views as typed fields, so
 * callers avoid repeated lookups. A caller starts at inflate, which builds the view tree and
 * passes it to bind; bind can also be called directly on a tree inflated elsewhere. bind looks up
 * each required child by id in a fixed order, stops at the first one it cannot find and throws
 * with that id's resource name, and otherwise hands all the views to the private constructor. The
 * instance keeps these references for its lifetime, and getRoot returns the top-level
 * RelativeLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding class for {@code activity_show_single_image.xml}
 */
public final class ActivityShowSingleImageBinding implements ViewBinding {
    /**
     * The layout's top-level view; bind casts the given root to RelativeLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout componentBtns;

    @NonNull
    public final RelativeLayout componentOption;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageShow;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView showProfileImage;

    @NonNull
    public final TextView textDeleteBtn;

    @NonNull
    public final TextView textMsg;

    @NonNull
    public final TextView textRetakeBtn;

    /**
     * Refers to the same object as rootView, because bind takes it from the root itself instead of
     * searching for it by id.
     */
    @NonNull
    public final RelativeLayout wholeLayout;

    private ActivityShowSingleImageBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout componentBtns, @NonNull RelativeLayout componentOption,
            @NonNull ImageView imageBack, @NonNull ImageView imageShow,
            @NonNull ProgressBar progressBar, @NonNull ImageView showProfileImage,
            @NonNull TextView textDeleteBtn, @NonNull TextView textMsg,
            @NonNull TextView textRetakeBtn, @NonNull RelativeLayout wholeLayout) {
        this.rootView = rootView;
        this.componentBtns = componentBtns;
        this.componentOption = componentOption;
        this.imageBack = imageBack;
        this.imageShow = imageShow;
        this.progressBar = progressBar;
        this.showProfileImage = showProfileImage;
        this.textDeleteBtn = textDeleteBtn;
        this.textMsg = textMsg;
        this.textRetakeBtn = textRetakeBtn;
        this.wholeLayout = wholeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowSingleImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here and attaches with addView below, so inflate returns the inflated root
        // rather than the parent, while the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_show_single_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowSingleImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the view that
        // was not found; a successful run returns from inside, so the code after the block runs
        // only on failure. Lookups happen in this order, so if both image_back and text_msg are
        // absent, only image_back is named.
        missingId: {
            id = R.id.component_btns;
            LinearLayout componentBtns = ViewBindings.findChildViewById(rootView, id);
            if (componentBtns == null) {
                break missingId;
            }

            id = R.id.component_option;
            RelativeLayout componentOption = ViewBindings.findChildViewById(rootView, id);
            if (componentOption == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.image_show;
            ImageView imageShow = ViewBindings.findChildViewById(rootView, id);
            if (imageShow == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.show_profile_image;
            ImageView showProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (showProfileImage == null) {
                break missingId;
            }

            id = R.id.text_delete_btn;
            TextView textDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (textDeleteBtn == null) {
                break missingId;
            }

            id = R.id.text_msg;
            TextView textMsg = ViewBindings.findChildViewById(rootView, id);
            if (textMsg == null) {
                break missingId;
            }

            id = R.id.text_retake_btn;
            TextView textRetakeBtn = ViewBindings.findChildViewById(rootView, id);
            if (textRetakeBtn == null) {
                break missingId;
            }

            RelativeLayout wholeLayout = (RelativeLayout) rootView;

            return new ActivityShowSingleImageBinding((RelativeLayout) rootView, componentBtns,
                    componentOption, imageBack, imageShow, progressBar, showProfileImage,
                    textDeleteBtn, textMsg, textRetakeBtn, wholeLayout);
        }
        // Turns the numeric id into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
