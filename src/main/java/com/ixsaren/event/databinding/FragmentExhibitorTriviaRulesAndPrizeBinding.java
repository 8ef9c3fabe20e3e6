/*
 * Binds the views of the trivia rules-and-prize layout to typed fields. inflate builds the view
 * tree from the layout resource, can attach it to a parent, and then passes it to bind. bind looks
 * up each required child by id and throws if any is absent. The resulting object only holds view
 * references and keeps no other state. Its root and its llRoot field point at the same
 * LinearLayout instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FragmentExhibitorTriviaRulesAndPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPrize;

  @NonNull
  public final CardView cvPrizeImage;

  @NonNull
  public final ImageView ivPrizeImage;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llRuleItems;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPrizeDescription;

  private FragmentExhibitorTriviaRulesAndPrizeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPrize, @NonNull CardView cvPrizeImage, @NonNull ImageView ivPrizeImage,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llRuleItems, @NonNull LinearLayout llRules,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvEndTime,
      @NonNull TextView tvPrizeDescription) {
    this.rootView = rootView;
    this.cvPrize = cvPrize;
    this.cvPrizeImage = cvPrizeImage;
    this.ivPrizeImage = ivPrizeImage;
    this.llEndTime = llEndTime;
    this.llRoot = llRoot;
    this.llRuleItems = llRuleItems;
    this.llRules = llRules;
    this.tvDisclaimer = tvDisclaimer;
    this.tvEndTime = tvEndTime;
    this.tvPrizeDescription = tvPrizeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its concrete LinearLayout type, so callers need no cast when a
    // fragment hands it back as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorTriviaRulesAndPrizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the XML are not
    // resolved against any container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorTriviaRulesAndPrizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type without adding the view. The explicit addView below then attaches it, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exhibitor_trivia_rules_and_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorTriviaRulesAndPrizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the message names the
      // first one checked. For example, if both cv_prize and tv_end_time are absent, only cv_prize
      // is reported.
      id = R.id.cv_prize;
      CardView cvPrize = ViewBindings.findChildViewById(rootView, id);
      if (cvPrize == null) {
        break missingId;
      }

      id = R.id.cv_prize_image;
      CardView cvPrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (cvPrizeImage == null) {
        break missingId;
      }

      id = R.id.iv_prize_image;
      ImageView ivPrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeImage == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      // llRoot is not searched for, because the root itself is cast. A root that is not a
      // LinearLayout therefore ends in a ClassCastException rather than the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_rule_items;
      LinearLayout llRuleItems = ViewBindings.findChildViewById(rootView, id);
      if (llRuleItems == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_prize_description;
      TextView tvPrizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeDescription == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentExhibitorTriviaRulesAndPrizeBinding((LinearLayout) rootView, cvPrize,
          cvPrizeImage, ivPrizeImage, llEndTime, llRoot, llRuleItems, llRules, tvDisclaimer,
          tvEndTime, tvPrizeDescription);
    }
    // id still holds the id whose lookup failed. getResourceName turns that number into its
    // package:type/name form, so the message names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces here as a NullPointerException at bind time rather than as a later
    // null dereference in screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
