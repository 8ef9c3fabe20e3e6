/*
 * Holds typed references to the views of the competition report layout, whose root is a
 * SwipeRefreshLayout. inflate creates R.layout.activity_admin_artifact_competition_report and
 * passes the root to bind, which looks up twelve child views by id in a fixed order. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its resource, so
 * a binding object exists only when every child was found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityAdminArtifactCompetitionReportBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; it is the same object as swipeRefreshLayout,
     * because bind passes the root in both positions.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;
    @NonNull
    public final IxsarenButton btnViewNotRated;
    @NonNull
    public final IxsarenButton btnViewRated;
    @NonNull
    public final IxsarenButton btnViewScores;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final IxsarenHorizontalProgressBar progressBar;
    @NonNull
    public final RecyclerView rvTopArtifacts;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvPercentageNotVoted;
    @NonNull
    public final TextView tvPercentageVoted;
    @NonNull
    public final TextView tvReportHeader;
    @NonNull
    public final TextView tvTopArtifacts;
    @NonNull
    public final TextView tvVoteCount;
    @NonNull
    public final TextView tvVotedProportion;

    private ActivityAdminArtifactCompetitionReportBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull IxsarenButton btnViewNotRated, @NonNull IxsarenButton btnViewRated,
            @NonNull IxsarenButton btnViewScores, @NonNull PieChart pieChart,
            @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvTopArtifacts,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvPercentageNotVoted,
            @NonNull TextView tvPercentageVoted, @NonNull TextView tvReportHeader,
            @NonNull TextView tvTopArtifacts, @NonNull TextView tvVoteCount,
            @NonNull TextView tvVotedProportion) {
        this.rootView = rootView;
        this.btnViewNotRated = btnViewNotRated;
        this.btnViewRated = btnViewRated;
        this.btnViewScores = btnViewScores;
        this.pieChart = pieChart;
        this.progressBar = progressBar;
        this.rvTopArtifacts = rvTopArtifacts;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvPercentageNotVoted = tvPercentageNotVoted;
        this.tvPercentageVoted = tvPercentageVoted;
        this.tvReportHeader = tvReportHeader;
        this.tvTopArtifacts = tvTopArtifacts;
        this.tvVoteCount = tvVoteCount;
        this.tvVotedProportion = tvVotedProportion;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdminArtifactCompetitionReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminArtifactCompetitionReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that layout parameters can be generated for the root, but
        // attachment is left to the check below; with attachToParent true the parent must be
        // non-null, or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_admin_artifact_competition_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminArtifactCompetitionReportBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by name.
        int id;
        // id is reassigned before every lookup so that, after a break, it still names the view
        // that failed.
        missingId: {
            // Example: if the layout lacks btn_view_scores, the first two buttons resolve, id is
            // left at R.id.btn_view_scores, and the message reads "Missing required view with ID:
            // " followed by that view's full resource name.
            id = R.id.btn_view_not_rated;
            IxsarenButton btnViewNotRated = ViewBindings.findChildViewById(rootView, id);
            if (btnViewNotRated == null) {
                break missingId;
            }

            id = R.id.btn_view_rated;
            IxsarenButton btnViewRated = ViewBindings.findChildViewById(rootView, id);
            if (btnViewRated == null) {
                break missingId;
            }

            id = R.id.btn_view_scores;
            IxsarenButton btnViewScores = ViewBindings.findChildViewById(rootView, id);
            if (btnViewScores == null) {
                break missingId;
            }

            id = R.id.pie_chart;
            // findChildViewById takes its target type from the assignment, so a view that exists
            // under this id but is not a PieChart fails with a ClassCastException here rather than
            // the missing-view exception.
            PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_top_artifacts;
            RecyclerView rvTopArtifacts = ViewBindings.findChildViewById(rootView, id);
            if (rvTopArtifacts == null) {
                break missingId;
            }

            // The root has no id lookup; a root that is not a SwipeRefreshLayout throws
            // ClassCastException here, before the remaining text views are checked.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tv_percentage_not_voted;
            TextView tvPercentageNotVoted = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentageNotVoted == null) {
                break missingId;
            }

            id = R.id.tv_percentage_voted;
            TextView tvPercentageVoted = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentageVoted == null) {
                break missingId;
            }

            id = R.id.tv_report_header;
            TextView tvReportHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvReportHeader == null) {
                break missingId;
            }

            id = R.id.tv_top_artifacts;
            TextView tvTopArtifacts = ViewBindings.findChildViewById(rootView, id);
            if (tvTopArtifacts == null) {
                break missingId;
            }

            id = R.id.tv_vote_count;
            TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteCount == null) {
                break missingId;
            }

            id = R.id.tv_voted_proportion;
            TextView tvVotedProportion = ViewBindings.findChildViewById(rootView, id);
            if (tvVotedProportion == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root is passed twice, as
            // rootView and as swipeRefreshLayout.
            return new ActivityAdminArtifactCompetitionReportBinding((SwipeRefreshLayout) rootView,
                    btnViewNotRated, btnViewRated, btnViewScores, pieChart, progressBar,
                    rvTopArtifacts, swipeRefreshLayout, tvPercentageNotVoted, tvPercentageVoted,
                    tvReportHeader, tvTopArtifacts, tvVoteCount, tvVotedProportion);
        }
        // Runs only after a break, so id here is always the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
