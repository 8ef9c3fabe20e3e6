/*
 * Connects the ranking-row layout to typed fields. The one-argument inflate delegates to the
 * three-argument inflate, which builds the tree from R.layout.item_trivia_rankings_rankingitem,
 * attaches it to the parent on request and passes it to bind. bind looks up each required child by
 * id and returns one object holding the root and eleven child references. Callers then set text,
 * images and the share button through these public final fields instead of repeating id lookups.
 * Each instance stays tied to the one view tree it was bound to.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemTriviaRankingsRankingitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llCongrats;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlRank;

  /**
   * Holds the same object as rootView; bind assigns it from the root and does not look it up as a
   * child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final IxsarenButton shareBtn;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSubmissionTime;

  /**
   * Private, so bind is the only path to an instance, and every instance has passed all of bind's
   * lookups.
   */
  private ItemTriviaRankingsRankingitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivRank, @NonNull LinearLayout llCongrats,
      @NonNull LinearLayout llInfo, @NonNull RelativeLayout rlRank, @NonNull RelativeLayout rlRoot,
      @NonNull IxsarenButton shareBtn, @NonNull TextView tvCorrectCount, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvSubmissionTime) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ivRank = ivRank;
    this.llCongrats = llCongrats;
    this.llInfo = llInfo;
    this.rlRank = rlRank;
    this.rlRoot = rlRoot;
    this.shareBtn = shareBtn;
    this.tvCorrectCount = tvCorrectCount;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvSubmissionTime = tvSubmissionTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaRankingsRankingitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaRankingsRankingitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply LayoutParams, and it returns the
    // layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_trivia_rankings_rankingitem, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaRankingsRankingitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block turns any failed lookup into a break with id still holding the missing
    // view's id. On success the block returns, so the throw below runs only on failure. Lookups
    // run in a fixed order, so only the first missing id is reported; for example, if ll_info is
    // absent, the message names ll_info even if tv_rank is absent too.
    missingId: {
      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_congrats;
      LinearLayout llCongrats = ViewBindings.findChildViewById(rootView, id);
      if (llCongrats == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rl_rank;
      RelativeLayout rlRank = ViewBindings.findChildViewById(rootView, id);
      if (rlRank == null) {
        break missingId;
      }

      // The root itself is the rl_root view; the cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.share_btn;
      IxsarenButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.tv_correct_count;
      TextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_submission_time;
      TextView tvSubmissionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionTime == null) {
        break missingId;
      }

      return new ItemTriviaRankingsRankingitemBinding((RelativeLayout) rootView, ivProfilePic,
          ivRank, llCongrats, llInfo, rlRank, rlRoot, shareBtn, tvCorrectCount, tvName, tvRank,
          tvSubmissionTime);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
