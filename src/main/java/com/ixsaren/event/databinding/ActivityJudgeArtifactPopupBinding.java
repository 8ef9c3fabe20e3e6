/*
 * Binds the activity_judge_artifact_popup layout, a RelativeLayout root whose id-bearing children
 * include two IxsarenButton views, a RangeSeekBar from the jaygoo widget library, an
 * AutoCompleteTextView, and several TextViews and LinearLayouts. Either inflate overload passes
 * the new root to bind. bind fetches every required view in a fixed order and only then calls the
 * private constructor, so all public fields are non-null. The first view that cannot be found
 * stops the lookup and is reported by resource name in a NullPointerException, so a partial
 * binding is never returned.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * A class that provides access to the views that have an id in its layout file.
 * <p>
 * Instance of this class should be obtained through one of the static {@link #bind(View)}
 * or {@link #inflate} methods.
 *
 * @see android.view.LayoutInflater
 */
public final class ActivityJudgeArtifactPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnSubmit;

  @NonNull
  public final LinearLayout btnVotingRules;

  @NonNull
  public final LinearLayout componentRateBar;

  /**
   * Held as an AutoCompleteTextView, so the field is editable text that can also take a suggestion
   * adapter.
   */
  @NonNull
  public final AutoCompleteTextView etComment;

  @NonNull
  public final ImageView ivArrow;

  /**
   * bind assigns the view found at rate_seekerbar to this com.jaygoo.widget type, so the layout
   * must declare that class there.
   */
  @NonNull
  public final RangeSeekBar rateSeekerbar;

  @NonNull
  public final TextView requiredIndicator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHighestRating;

  @NonNull
  public final TextView tvLowestRating;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvRulesTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityJudgeArtifactPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnCancel, @NonNull IxsarenButton btnSubmit,
      @NonNull LinearLayout btnVotingRules, @NonNull LinearLayout componentRateBar,
      @NonNull AutoCompleteTextView etComment, @NonNull ImageView ivArrow,
      @NonNull RangeSeekBar rateSeekerbar, @NonNull TextView requiredIndicator,
      @NonNull TextView tvContent, @NonNull TextView tvHighestRating,
      @NonNull TextView tvLowestRating, @NonNull TextView tvRules, @NonNull TextView tvRulesTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.btnVotingRules = btnVotingRules;
    this.componentRateBar = componentRateBar;
    this.etComment = etComment;
    this.ivArrow = ivArrow;
    this.rateSeekerbar = rateSeekerbar;
    this.requiredIndicator = requiredIndicator;
    this.tvContent = tvContent;
    this.tvHighestRating = tvHighestRating;
    this.tvLowestRating = tvLowestRating;
    this.tvRules = tvRules;
    this.tvRulesTitle = tvRulesTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJudgeArtifactPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching. The root then has no
    // LayoutParams from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJudgeArtifactPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so it returns the layout root rather than the
    // parent. Attachment is done by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_judge_artifact_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJudgeArtifactPopupBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit. A break from any check jumps straight to the error path
    // below, bypassing the return.
    missingId: {
      id = R.id.btn_cancel;
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      IxsarenButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_voting_rules;
      LinearLayout btnVotingRules = ViewBindings.findChildViewById(rootView, id);
      if (btnVotingRules == null) {
        break missingId;
      }

      id = R.id.component_rate_bar;
      LinearLayout componentRateBar = ViewBindings.findChildViewById(rootView, id);
      if (componentRateBar == null) {
        break missingId;
      }

      id = R.id.et_comment;
      AutoCompleteTextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rate_seekerbar;
      // The lookup takes its type from this assignment, so a view of another class at this id
      // throws ClassCastException here rather than yielding null.
      RangeSeekBar rateSeekerbar = ViewBindings.findChildViewById(rootView, id);
      if (rateSeekerbar == null) {
        break missingId;
      }

      id = R.id.required_indicator;
      TextView requiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (requiredIndicator == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_highest_rating;
      TextView tvHighestRating = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestRating == null) {
        break missingId;
      }

      id = R.id.tv_lowest_rating;
      TextView tvLowestRating = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestRating == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_rules_title;
      TextView tvRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded, and the cast requires the layout root to be
      // a RelativeLayout.
      return new ActivityJudgeArtifactPopupBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          btnVotingRules, componentRateBar, etComment, ivArrow, rateSeekerbar, requiredIndicator,
          tvContent, tvHighestRating, tvLowestRating, tvRules, tvRulesTitle, tvTitle);
    }
    // id names the last lookup attempted, which is the one that failed. Example: a layout lacking
    // et_comment yields a message ending with a resource name of the form package:id/et_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
