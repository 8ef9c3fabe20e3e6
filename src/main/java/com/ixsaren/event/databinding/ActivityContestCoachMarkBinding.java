/*
 * Binds the contest coach mark layout, whose RelativeLayout root contains a scrolling body with a
 * title, a description, a trophy image and several contest buttons. Callers either inflate the
 * layout, which always inflates without attaching and adds the root to the parent by hand when
 * asked, or pass an existing root to bind. bind looks up ten views by id in a fixed order and
 * constructs the holder only when all of them are found. The first absent id ends the lookups and
 * is reported by name in a NullPointerException, so a layout edit that removes or renames one of
 * these views fails at binding time.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityContestCoachMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnContinue;

  @NonNull
  public final TextView contestCoachmarkTitle;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final IxsarenButton leaderboardContest;

  /**
   * Several fields with tv prefixes below are IxsarenButtons; the declared types follow the layout,
   * not the names.
   */
  @NonNull
  public final IxsarenButton passportContest;

  @NonNull
  public final IxsarenButton pollOrSurvey;

  @NonNull
  public final IxsarenButton tvCaptionContest;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final IxsarenButton tvLikeContest;

  /**
   * Found by id like the other views, unlike the root, so this ScrollView must sit somewhere below
   * the RelativeLayout root.
   */
  @NonNull
  public final ScrollView wholeLayout;

  private ActivityContestCoachMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnContinue, @NonNull TextView contestCoachmarkTitle,
      @NonNull ImageView ivTrophy, @NonNull IxsarenButton leaderboardContest,
      @NonNull IxsarenButton passportContest, @NonNull IxsarenButton pollOrSurvey,
      @NonNull IxsarenButton tvCaptionContest, @NonNull TextView tvDesc,
      @NonNull IxsarenButton tvLikeContest, @NonNull ScrollView wholeLayout) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.contestCoachmarkTitle = contestCoachmarkTitle;
    this.ivTrophy = ivTrophy;
    this.leaderboardContest = leaderboardContest;
    this.passportContest = passportContest;
    this.pollOrSurvey = pollOrSurvey;
    this.tvCaptionContest = tvCaptionContest;
    this.tvDesc = tvDesc;
    this.tvLikeContest = tvLikeContest;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the value passed to bind;
    // attaching it to parent, which must be non-null then, happens only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_contest_coach_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestCoachMarkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each failed lookup breaks out of this block with id set to that view's id; e.g. a layout
    // lacking iv_trophy leaves id at R.id.iv_trophy and the later lookups never run.
    missingId: {
      id = R.id.btn_continue;
      IxsarenButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.contest_coachmark_title;
      TextView contestCoachmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (contestCoachmarkTitle == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.leaderboard_contest;
      IxsarenButton leaderboardContest = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardContest == null) {
        break missingId;
      }

      id = R.id.passport_contest;
      IxsarenButton passportContest = ViewBindings.findChildViewById(rootView, id);
      if (passportContest == null) {
        break missingId;
      }

      id = R.id.poll_or_survey;
      IxsarenButton pollOrSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pollOrSurvey == null) {
        break missingId;
      }

      id = R.id.tv_caption_contest;
      // findChildViewById returns the type the variable asks for, so if the layout's view with
      // this id were not an IxsarenButton the assignment would throw ClassCastException.
      IxsarenButton tvCaptionContest = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionContest == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_like_contest;
      IxsarenButton tvLikeContest = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeContest == null) {
        break missingId;
      }

      id = R.id.whole_layout;
      ScrollView wholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholeLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root element must be of that type.
      return new ActivityContestCoachMarkBinding((RelativeLayout) rootView, btnContinue,
          contestCoachmarkTitle, ivTrophy, leaderboardContest, passportContest, pollOrSurvey,
          tvCaptionContest, tvDesc, tvLikeContest, wholeLayout);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
