/*
 * Binds the winner header item, which exposes one banner image inside a LinearLayout root. The
 * inflate overloads create the view tree and call bind. bind checks for the banner image before
 * wrapping the root, and throws a NullPointerException naming iv_banner if that view is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ArtifactsListScoreSummaryWinnerHeaderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBanner;

    private ArtifactsListScoreSummaryWinnerHeaderItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtifactsListScoreSummaryWinnerHeaderItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtifactsListScoreSummaryWinnerHeaderItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.artifacts_list_score_summary_winner_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtifactsListScoreSummaryWinnerHeaderItemBinding bind(@NonNull View rootView) {
        // A single required view, so the missing case is handled inline rather than through a
        // labeled block.
        int id = R.id.iv_banner;
        ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
        if (ivBanner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when the banner was found; the root cast still requires a LinearLayout.
        return new ArtifactsListScoreSummaryWinnerHeaderItemBinding((LinearLayout) rootView,
                ivBanner);
    }
}
