/*
 * Wraps one inflated agenda_gamification_item tree and holds direct references to eleven of its
 * child views, so callers skip repeated ID lookups. Either inflate overload builds the tree and
 * hands it to bind. bind resolves each child by ID, throws on the first one that is absent, and
 * only then calls the private constructor. Every instance therefore holds non-null references that
 * stay fixed for its lifetime, reached through getRoot and the public fields.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * A view binding for the agenda_gamification_item layout file.
 */
public final class AgendaGamificationItemBinding implements ViewBinding {
    /**
     * The top-level view of the layout; bind casts the given root to LinearLayout, so a layout
     * whose root is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnShare;

    @NonNull
    public final IxsarenButton btnViewWinners;

    @NonNull
    public final ImageView ivTrophy;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final LinearLayout llMyProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlHeaderRow;

    @NonNull
    public final TextView tvGamificationText;

    @NonNull
    public final TextView tvMyCompleted;

    @NonNull
    public final TextView tvPrizeRules;

    @NonNull
    public final TextView tvPrizeRulesBottom;

    /**
     * Only bind calls this constructor, and only after all eleven lookups succeed, so every
     * argument is non-null here.
     */
    private AgendaGamificationItemBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenButton btnShare, @NonNull IxsarenButton btnViewWinners,
            @NonNull ImageView ivTrophy, @NonNull LinearLayout llButtons,
            @NonNull LinearLayout llMyProgress, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlHeaderRow, @NonNull TextView tvGamificationText,
            @NonNull TextView tvMyCompleted, @NonNull TextView tvPrizeRules,
            @NonNull TextView tvPrizeRulesBottom) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.btnViewWinners = btnViewWinners;
        this.ivTrophy = ivTrophy;
        this.llButtons = llButtons;
        this.llMyProgress = llMyProgress;
        this.progressBar = progressBar;
        this.rlHeaderRow = rlHeaderRow;
        this.tvGamificationText = tvGamificationText;
        this.tvMyCompleted = tvMyCompleted;
        this.tvPrizeRules = tvPrizeRules;
        this.tvPrizeRulesBottom = tvPrizeRulesBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static AgendaGamificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout's own root LayoutParams are not applied and the tree is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaGamificationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies
        // LayoutParams and addView below does the attaching; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.agenda_gamification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was added to parent.
        return bind(root);
    }

    @NonNull
    public static AgendaGamificationItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        // Lookups run in a fixed order and stop at the first failure, so only one missing ID is
        // ever reported. For example, if btn_share and btn_view_winners are found but iv_trophy is
        // not, the block exits with id set to R.id.iv_trophy and the remaining eight views are
        // never looked up.
        missingId: {
            id = R.id.btn_share;
            IxsarenButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_view_winners;
            IxsarenButton btnViewWinners = ViewBindings.findChildViewById(rootView, id);
            if (btnViewWinners == null) {
                break missingId;
            }

            id = R.id.iv_trophy;
            ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
            if (ivTrophy == null) {
                break missingId;
            }

            id = R.id.ll_buttons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.ll_my_progress;
            LinearLayout llMyProgress = ViewBindings.findChildViewById(rootView, id);
            if (llMyProgress == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_header_row;
            RelativeLayout rlHeaderRow = ViewBindings.findChildViewById(rootView, id);
            if (rlHeaderRow == null) {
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

            id = R.id.tv_prize_rules_bottom;
            TextView tvPrizeRulesBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvPrizeRulesBottom == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views; the root is cast here, after
            // every child has been found.
            return new AgendaGamificationItemBinding((LinearLayout) rootView, btnShare,
                    btnViewWinners, ivTrophy, llButtons, llMyProgress, progressBar, rlHeaderRow,
                    tvGamificationText, tvMyCompleted, tvPrizeRules, tvPrizeRulesBottom);
        }
        // getResourceName turns the numeric ID into its readable resource name, so the
        // NullPointerException names the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
