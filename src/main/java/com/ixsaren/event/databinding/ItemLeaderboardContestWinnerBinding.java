/*
 * Inflates one leaderboard winner row and binds its chevron, profile picture, rank image, name,
 * points and rank text, plus the root exposed a second time as llRoot. Both inflate overloads end
 * in bind. bind checks the six children in declaration order and builds the binding only when all
 * are found. A missing child produces an exception naming the first id that failed, so a returned
 * binding always has every field set.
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

public final class ItemLeaderboardContestWinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivRank;

  /**
   * Same object as rootView, so getRoot() and llRoot refer to one layout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRank;

  private ItemLeaderboardContestWinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChevron, @NonNull ImageView ivProfilePic, @NonNull ImageView ivRank,
      @NonNull LinearLayout llRoot, @NonNull TextView tvName, @NonNull TextView tvPoints,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.ivProfilePic = ivProfilePic;
    this.ivRank = ivRank;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardContestWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardContestWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row's own LinearLayout root, which bind casts twice. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_leaderboard_contest_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardContestWinnerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups run iv_chevron, iv_profile_pic, iv_rank, tv_name, tv_points, tv_rank, and the first
    // miss ends the search. For example, with iv_rank and tv_points both absent, the message names
    // iv_rank.
    missingId: {
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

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

      // The root view itself is the ll_root layout.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The llRoot step sets no id and has no break. A root that is not a LinearLayout throws
      // ClassCastException there, before tv_name is looked up.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // rootView is cast again here, so the root and llRoot arguments are the same view.
      return new ItemLeaderboardContestWinnerBinding((LinearLayout) rootView, ivChevron, ivProfilePic,
          ivRank, llRoot, tvName, tvPoints, tvRank);
    }
    // Only a break reaches this point, with id left at the failed lookup. getResourceName gives
    // its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
