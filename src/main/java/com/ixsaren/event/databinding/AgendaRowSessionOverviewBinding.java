/*
 * Gives typed access to ten child views of the agenda_row_session_overview layout, plus its
 * LinearLayout root. inflate builds the layout and passes the resulting root straight to bind.
 * bind looks up each required id in a fixed order and builds the holder only if all ten are
 * present. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and set once, so a binding always points at the views that bind found.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class AgendaRowSessionOverviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the LinearLayout that the cast in bind produced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnGamificationAction;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llGamification;

  @NonNull
  public final LinearLayout llStampEarned;

  @NonNull
  public final TextView tvMyCompleted;

  @NonNull
  public final TextView tvPrizeRules;

  /**
   * Typed as IxsarenButton, so the layout must put that widget type under R.id.tvSeeMore. A
   * different type makes the assignment from the generic lookup in bind throw ClassCastException.
   */
  @NonNull
  public final IxsarenButton tvSeeMore;

  @NonNull
  public final TextView tvSessionDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been proved non-null.
   */
  private AgendaRowSessionOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnGamificationAction, @NonNull ImageView ivTrophy,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llGamification,
      @NonNull LinearLayout llStampEarned, @NonNull TextView tvMyCompleted,
      @NonNull TextView tvPrizeRules, @NonNull IxsarenButton tvSeeMore,
      @NonNull TextView tvSessionDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGamificationAction = btnGamificationAction;
    this.ivTrophy = ivTrophy;
    this.llDescription = llDescription;
    this.llGamification = llGamification;
    this.llStampEarned = llStampEarned;
    this.tvMyCompleted = tvMyCompleted;
    this.tvPrizeRules = tvPrizeRules;
    this.tvSeeMore = tvSeeMore;
    this.tvSessionDetails = tvSessionDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowSessionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowSessionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so inflate returns the row itself rather
    // than the parent. The parent still supplies layout params. attaching afterwards therefore
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.agenda_row_session_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowSessionOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ten lookups stop at the first gap. If tv_prize_rules were absent, id would hold
    // R.id.tv_prize_rules when the break fires. The lookups for tvSeeMore, tvSessionDetails and
    // tv_title would never run, and only that first name reaches the message.
    missingId: {
      id = R.id.btn_gamification_action;
      IxsarenButton btnGamificationAction = ViewBindings.findChildViewById(rootView, id);
      if (btnGamificationAction == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_gamification;
      LinearLayout llGamification = ViewBindings.findChildViewById(rootView, id);
      if (llGamification == null) {
        break missingId;
      }

      id = R.id.ll_stamp_earned;
      LinearLayout llStampEarned = ViewBindings.findChildViewById(rootView, id);
      if (llStampEarned == null) {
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

      id = R.id.tvSeeMore;
      IxsarenButton tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSessionDetails;
      TextView tvSessionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new AgendaRowSessionOverviewBinding((LinearLayout) rootView, btnGamificationAction,
          ivTrophy, llDescription, llGamification, llStampEarned, tvMyCompleted, tvPrizeRules,
          tvSeeMore, tvSessionDetails, tvTitle);
    }
    // Resolves the integer id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
