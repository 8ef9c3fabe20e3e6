/*
 * Holds typed references to the activity_session_gamification_contest_rules layout: a done button,
 * a progress bar, a LinearLayout section and five text views. inflate produces the view tree and
 * hands the root to bind, which checks the eight ids in sequence and constructs the binding from
 * them and the root. Any id that resolves to nothing ends the sequence with a NullPointerException
 * that names it, so callers get either every view or no binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySessionGamificationContestRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final ProgressBar gamificationProgressBar;

  @NonNull
  public final LinearLayout llSessionAttendanceHowToParticipate;

  @NonNull
  public final TextView tvHowToParticipate;

  @NonNull
  public final TextView tvMyCompleted;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvStampsNeeded;

  @NonNull
  public final TextView tvTimeNeeded;

  /**
   * All eight references and the root are fixed at construction, and private access keeps anyone
   * from getting round bind's checks.
   */
  private ActivitySessionGamificationContestRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDone, @NonNull ProgressBar gamificationProgressBar,
      @NonNull LinearLayout llSessionAttendanceHowToParticipate,
      @NonNull TextView tvHowToParticipate, @NonNull TextView tvMyCompleted,
      @NonNull TextView tvPrize, @NonNull TextView tvStampsNeeded, @NonNull TextView tvTimeNeeded) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.gamificationProgressBar = gamificationProgressBar;
    this.llSessionAttendanceHowToParticipate = llSessionAttendanceHowToParticipate;
    this.tvHowToParticipate = tvHowToParticipate;
    this.tvMyCompleted = tvMyCompleted;
    this.tvPrize = tvPrize;
    this.tvStampsNeeded = tvStampsNeeded;
    this.tvTimeNeeded = tvTimeNeeded;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionGamificationContestRulesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment. The root then has
    // no parent-specific layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionGamificationContestRulesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, and attaching happens only through addView below, so
    // passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_session_gamification_contest_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionGamificationContestRulesBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the constructor call, so the code after the block
    // runs only on a failed lookup.
    missingId: {
      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.gamification_progress_bar;
      ProgressBar gamificationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gamificationProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_session_attendance_how_to_participate;
      // Like the others, this lookup searches below rootView, so the section must be a
      // LinearLayout somewhere inside the root; another type causes ClassCastException.
      LinearLayout llSessionAttendanceHowToParticipate = ViewBindings.findChildViewById(rootView, id);
      if (llSessionAttendanceHowToParticipate == null) {
        break missingId;
      }

      id = R.id.tv_how_to_participate;
      TextView tvHowToParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToParticipate == null) {
        break missingId;
      }

      id = R.id.tv_my_completed;
      TextView tvMyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCompleted == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_stamps_needed;
      TextView tvStampsNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvStampsNeeded == null) {
        break missingId;
      }

      id = R.id.tv_time_needed;
      TextView tvTimeNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNeeded == null) {
        break missingId;
      }

      // Reaching this point means all eight lookups returned non-null views. The cast then needs
      // the layout root to be a RelativeLayout.
      return new ActivitySessionGamificationContestRulesBinding((RelativeLayout) rootView, btnDone,
          gamificationProgressBar, llSessionAttendanceHowToParticipate, tvHowToParticipate,
          tvMyCompleted, tvPrize, tvStampsNeeded, tvTimeNeeded);
    }
    // Example: with tv_prize missing, the first five lookups succeed and id is R.id.tv_prize. The
    // exception text names tv_prize, and tv_stamps_needed and tv_time_needed are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
