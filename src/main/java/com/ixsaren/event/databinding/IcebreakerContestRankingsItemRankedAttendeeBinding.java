/*
 * Wraps the ranked-attendee list item layout so callers get typed references to its nine child
 * views instead of looking each one up by id. Both inflate overloads end in bind, and an already
 * inflated root can also be passed to bind directly. bind resolves the children in a fixed order
 * and either returns a fully populated instance or throws, so no instance ever holds a null view.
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

/**
 * View binding for {@code R.layout.icebreaker_contest_rankings_item_ranked_attendee}.
 */
public final class IcebreakerContestRankingsItemRankedAttendeeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is typed as
   * RelativeLayout because bind casts the root to that class.
   */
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
  public final IxsarenButton shareBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReactionsCount;

  @NonNull
  public final IxsarenButton viewIcebreakerBtn;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private IcebreakerContestRankingsItemRankedAttendeeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivRank, @NonNull LinearLayout llCongrats,
      @NonNull LinearLayout llInfo, @NonNull IxsarenButton shareBtn, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvReactionsCount,
      @NonNull IxsarenButton viewIcebreakerBtn) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ivRank = ivRank;
    this.llCongrats = llCongrats;
    this.llInfo = llInfo;
    this.shareBtn = shareBtn;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvReactionsCount = tvReactionsCount;
    this.viewIcebreakerBtn = viewIcebreakerBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params, and
   * nothing is attached.
   */
  @NonNull
  public static IcebreakerContestRankingsItemRankedAttendeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerContestRankingsItemRankedAttendeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become params of the parent's
    // type. attachToRoot is always false here, so the returned view is the item itself rather than
    // the parent, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.icebreaker_contest_rankings_item_ranked_attendee, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // the two arguments must be given together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerContestRankingsItemRankedAttendeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Success returns from inside this labeled block and every failed lookup breaks out of it, so
    // the code after the block runs only when a view is missing.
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

      id = R.id.share_btn;
      IxsarenButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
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

      id = R.id.tv_reactions_count;
      TextView tvReactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionsCount == null) {
        break missingId;
      }

      id = R.id.view_icebreaker_btn;
      IxsarenButton viewIcebreakerBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewIcebreakerBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new IcebreakerContestRankingsItemRankedAttendeeBinding((RelativeLayout) rootView,
          ivProfilePic, ivRank, llCongrats, llInfo, shareBtn, tvName, tvRank, tvReactionsCount,
          viewIcebreakerBtn);
    }
    // Example: if iv_profile_pic and iv_rank are found but ll_congrats is not, id still holds
    // R.id.ll_congrats, and the message ends with a name of the form package:id/ll_congrats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
