/*
 * Wraps the slide list item layout, a RelativeLayout root with seven required children: a like
 * icon and a like LinearLayout, a square slide image, two progress bars, a duration label and a
 * number label. Either inflate overload passes the inflated tree to bind. bind looks the children
 * up one by one in field order and stops at the first absent one. Only a fully resolved tree
 * yields a holder, so every public field is non-null once construction returns.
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
import com.ixsaren.ui.SquareImageView;

public final class SlideListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLike;

    /**
     * Declared with a custom ImageView subclass, so the layout must use that class for iv_slide.
     */
    @NonNull
    public final SquareImageView ivSlide;

    @NonNull
    public final LinearLayout llLike;

    /**
     * Two progress bars are bound, as distinct views with different IDs, pb_processing and
     * progress_bar.
     */
    @NonNull
    public final ProgressBar pbProcessing;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvNum;

    private SlideListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLike,
            @NonNull SquareImageView ivSlide, @NonNull LinearLayout llLike,
            @NonNull ProgressBar pbProcessing, @NonNull ProgressBar progressBar,
            @NonNull TextView tvDuration, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivLike = ivLike;
        this.ivSlide = ivSlide;
        this.llLike = llLike;
        this.pbProcessing = pbProcessing;
        this.progressBar = progressBar;
        this.tvDuration = tvDuration;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SlideListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlideListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false lets bind run on the bare root. With a null parent and
        // attachToParent true, addView below throws NullPointerException.
        View root = inflater.inflate(R.layout.slide_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlideListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_slide;
            // The generic lookup is assigned straight to SquareImageView. A plain ImageView under
            // this ID therefore fails with ClassCastException rather than the missing-view error.
            SquareImageView ivSlide = ViewBindings.findChildViewById(rootView, id);
            if (ivSlide == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.pb_processing;
            ProgressBar pbProcessing = ViewBindings.findChildViewById(rootView, id);
            if (pbProcessing == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_num;
            // Last lookup: if only tv_num is missing, the six earlier views were found but are
            // discarded, and the message names tv_num.
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The root cast to RelativeLayout throws ClassCastException for any other root type.
            return new SlideListItemBinding((RelativeLayout) rootView, ivLike, ivSlide, llLike,
                    pbProcessing, progressBar, tvDuration, tvNum);
        }
        // id holds whichever lookup broke out, e.g. R.id.ll_like when the like layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
