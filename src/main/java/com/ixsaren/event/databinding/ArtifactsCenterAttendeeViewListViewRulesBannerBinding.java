/*
 * Wraps the rules banner layout so callers get its button and competition title as typed fields
 * instead of looking them up by id. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each required child and throws if one is absent. bind can also be called
 * directly on a view inflated elsewhere. All fields are final, so one instance stays tied to one
 * view tree.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ArtifactsCenterAttendeeViewListViewRulesBannerBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind stores the same object in the public root
     * field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnViewRules;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCompetitionTitle;

    private ArtifactsCenterAttendeeViewListViewRulesBannerBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenButton btnViewRules, @NonNull LinearLayout root,
            @NonNull TextView tvCompetitionTitle) {
        this.rootView = rootView;
        this.btnViewRules = btnViewRules;
        this.root = root;
        this.tvCompetitionTitle = tvCompetitionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtifactsCenterAttendeeViewListViewRulesBannerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params from, so the root's
        // layout attributes are not applied until the caller adds it with params of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtifactsCenterAttendeeViewListViewRulesBannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done by the addView call below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.artifacts_center_attendee_view_list_view_rules_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtifactsCenterAttendeeViewListViewRulesBannerBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // Each lookup sets id before it searches, so breaking out leaves id on the view that was
        // missing. For example, a layout without the title makes the exception name
        // tv_competition_title.
        missingId: {
            id = R.id.btn_view_rules;
            IxsarenButton btnViewRules = ViewBindings.findChildViewById(rootView, id);
            if (btnViewRules == null) {
                break missingId;
            }

            // The root field is the root view itself, so this cast throws ClassCastException if
            // the view passed in is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_competition_title;
            TextView tvCompetitionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCompetitionTitle == null) {
                break missingId;
            }

            return new ArtifactsCenterAttendeeViewListViewRulesBannerBinding((LinearLayout) rootView,
                    btnViewRules, root, tvCompetitionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
