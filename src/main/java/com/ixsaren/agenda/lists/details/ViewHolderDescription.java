/*
 * Caches the views of one description row so code that binds data to it can reuse them without
 * repeated lookups. The views form two groups: the preview text, see-more button and description
 * container, and a second container holding a title, stamp-earned area, completion text, prize
 * rules and an action button. The fields are package-private, so only classes in this package can
 * read them.
 */
package com.ixsaren.agenda.lists.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * View Holder class for the session details description.
 */
public class ViewHolderDescription extends RecyclerView.ViewHolder {
    TextView descriptionPreview;
    IxsarenButton seeMoreButton;
    LinearLayout llDescription;
    LinearLayout llGamification;
    TextView tvTitle;
    LinearLayout llStampEarned;
    TextView tvMyCompleted;
    TextView tvPrizeRules;
    IxsarenButton btnGamificationAction;
    /**
     * Each lookup runs once per holder, and an id missing from the inflated layout leaves its
     * field null.
     */
    public ViewHolderDescription(@NonNull View itemView) {
        super(itemView);
        descriptionPreview = itemView.findViewById(R.id.tvSessionDetails);
        seeMoreButton = itemView.findViewById(R.id.tvSeeMore);
        llDescription = itemView.findViewById(R.id.ll_description);
        llGamification = itemView.findViewById(R.id.ll_gamification);
        tvTitle = itemView.findViewById(R.id.tv_title);
        llStampEarned = itemView.findViewById(R.id.ll_stamp_earned);
        tvMyCompleted = itemView.findViewById(R.id.tv_my_completed);
        tvPrizeRules = itemView.findViewById(R.id.tv_prize_rules);
        btnGamificationAction = itemView.findViewById(R.id.btn_gamification_action);
    }
}
