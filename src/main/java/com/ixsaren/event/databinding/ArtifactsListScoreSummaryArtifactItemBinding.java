/*
 * Binds one row of the score summary list: an icon for viewing an artifact's scores, plus text
 * views for place, name, rating count and votes or rating. Inflate builds the row, and bind
 * resolves every required child in a fixed order. bind stops at the first absent child and reports
 * it by resource name. The row's root LinearLayout is exposed twice: through getRoot and as llRow.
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

public final class ArtifactsListScoreSummaryArtifactItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivViewArtifactScores;

    /**
     * Same object as rootView. It lets callers treat the row by its layout id while getRoot still
     * satisfies ViewBinding.
     */
    @NonNull
    public final LinearLayout llRow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumRatings;

    @NonNull
    public final TextView tvNumVotesOrRating;

    @NonNull
    public final TextView tvPlace;

    private ArtifactsListScoreSummaryArtifactItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivViewArtifactScores, @NonNull LinearLayout llRow,
            @NonNull TextView tvName, @NonNull TextView tvNumRatings,
            @NonNull TextView tvNumVotesOrRating, @NonNull TextView tvPlace) {
        this.rootView = rootView;
        this.ivViewArtifactScores = ivViewArtifactScores;
        this.llRow = llRow;
        this.tvName = tvName;
        this.tvNumRatings = tvNumRatings;
        this.tvNumVotesOrRating = tvNumVotesOrRating;
        this.tvPlace = tvPlace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtifactsListScoreSummaryArtifactItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtifactsListScoreSummaryArtifactItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; attachToParent true with a null parent fails
        // at addView below.
        View root = inflater.inflate(R.layout.artifacts_list_score_summary_artifact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtifactsListScoreSummaryArtifactItemBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // Lookups run in the order image, name, rating count, votes or rating, place. If both the
        // name and the place are missing, only the name is reported, because the first failing
        // lookup breaks out with id still set to it.
        missingId: {
            id = R.id.iv_view_artifact_scores;
            ImageView ivViewArtifactScores = ViewBindings.findChildViewById(rootView, id);
            if (ivViewArtifactScores == null) {
                break missingId;
            }

            // The row root is not looked up by id but taken from rootView itself; a
            // non-LinearLayout root throws ClassCastException here.
            LinearLayout llRow = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num_ratings;
            TextView tvNumRatings = ViewBindings.findChildViewById(rootView, id);
            if (tvNumRatings == null) {
                break missingId;
            }

            id = R.id.tv_num_votes_or_rating;
            TextView tvNumVotesOrRating = ViewBindings.findChildViewById(rootView, id);
            if (tvNumVotesOrRating == null) {
                break missingId;
            }

            id = R.id.tv_place;
            TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvPlace == null) {
                break missingId;
            }

            // Argument order matches the constructor's parameters. The first cast and llRow refer
            // to the same view, which gives the row two names.
            return new ArtifactsListScoreSummaryArtifactItemBinding((LinearLayout) rootView,
                    ivViewArtifactScores, llRow, tvName, tvNumRatings, tvNumVotesOrRating, tvPlace);
        }
        // Reached only through a break, with id holding the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
