/*
 * Binds session_gamification, a LinearLayout root holding three IxsarenButtons, two nested
 * LinearLayouts and four TextViews found by id. inflate creates the tree and passes it to bind,
 * which looks up each required child in a fixed order. The first lookup that returns null breaks
 * out of the labeled block, so the id variable still names the missing view, and that id is turned
 * into a resource name for the thrown exception. The binding is built only when every lookup
 * succeeds, so each public field is non-null.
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

public final class SessionGamificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnShareWinnersNotSelected;

    @NonNull
    public final IxsarenButton btnShareWinnersSelected;

    @NonNull
    public final IxsarenButton btnViewWinners;

    /**
     * The root itself, cast rather than looked up, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout llGamification;

    @NonNull
    public final LinearLayout llMyProgress;

    @NonNull
    public final LinearLayout llViewWinners;

    @NonNull
    public final TextView tvGamificationText;

    @NonNull
    public final TextView tvMyCompleted;

    @NonNull
    public final TextView tvPrizeRules;

    @NonNull
    public final TextView tvViewWinners;

    /**
     * Private, and each field is assigned once here, so a binding stays tied to the exact views
     * found in bind.
     */
    private SessionGamificationBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenButton btnShareWinnersNotSelected,
            @NonNull IxsarenButton btnShareWinnersSelected, @NonNull IxsarenButton btnViewWinners,
            @NonNull LinearLayout llGamification, @NonNull LinearLayout llMyProgress,
            @NonNull LinearLayout llViewWinners, @NonNull TextView tvGamificationText,
            @NonNull TextView tvMyCompleted, @NonNull TextView tvPrizeRules,
            @NonNull TextView tvViewWinners) {
        this.rootView = rootView;
        this.btnShareWinnersNotSelected = btnShareWinnersNotSelected;
        this.btnShareWinnersSelected = btnShareWinnersSelected;
        this.btnViewWinners = btnViewWinners;
        this.llGamification = llGamification;
        this.llMyProgress = llMyProgress;
        this.llViewWinners = llViewWinners;
        this.tvGamificationText = tvGamificationText;
        this.tvMyCompleted = tvMyCompleted;
        this.tvPrizeRules = tvPrizeRules;
        this.tvViewWinners = tvViewWinners;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionGamificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionGamificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. addView attaches it afterwards and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.session_gamification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionGamificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is assigned before each lookup rather than after, so at a break it holds the id that
        // failed, not the last one found.
        missingId: {
            id = R.id.btn_share_winners_not_selected;
            // findChildViewById returns null when no descendant has this id. A match of another
            // class fails here with ClassCastException, because the generic result is cast at the
            // assignment.
            IxsarenButton btnShareWinnersNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (btnShareWinnersNotSelected == null) {
                break missingId;
            }

            id = R.id.btn_share_winners_selected;
            IxsarenButton btnShareWinnersSelected = ViewBindings.findChildViewById(rootView, id);
            if (btnShareWinnersSelected == null) {
                break missingId;
            }

            id = R.id.btn_view_winners;
            IxsarenButton btnViewWinners = ViewBindings.findChildViewById(rootView, id);
            if (btnViewWinners == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the three
            // button lookups have already passed, rather than producing the missing-view message.
            LinearLayout llGamification = (LinearLayout) rootView;

            id = R.id.ll_my_progress;
            LinearLayout llMyProgress = ViewBindings.findChildViewById(rootView, id);
            if (llMyProgress == null) {
                break missingId;
            }

            id = R.id.ll_view_winners;
            LinearLayout llViewWinners = ViewBindings.findChildViewById(rootView, id);
            if (llViewWinners == null) {
                break missingId;
            }

            id = R.id.tv_gamification_text;
            TextView tvGamificationText = ViewBindings.findChildViewById(rootView, id);
            if (tvGamificationText == null) {
                break missingId;
            }

            id = R.id.tv_my_completed;
            TextView tvMyCompleted = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCompleted == null) {
                break missingId;
            }

            id = R.id.tv_prize_rules;
            TextView tvPrizeRules = ViewBindings.findChildViewById(rootView, id);
            if (tvPrizeRules == null) {
                break missingId;
            }

            id = R.id.tv_view_winners;
            TextView tvViewWinners = ViewBindings.findChildViewById(rootView, id);
            if (tvViewWinners == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. rootView is cast again for the private
            // root field, so rootView and llGamification end up as the same object.
            return new SessionGamificationBinding((LinearLayout) rootView,
                    btnShareWinnersNotSelected, btnShareWinnersSelected, btnViewWinners,
                    llGamification, llMyProgress, llViewWinners, tvGamificationText, tvMyCompleted,
                    tvPrizeRules, tvViewWinners);
        }
        // For example, if tv_my_completed is absent, the six lookups before it succeed and id
        // holds R.id.tv_my_completed. getResourceName then gives its full package:type/entry name
        // for the message. Lookups after the missing one are never attempted, so only the first
        // missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
