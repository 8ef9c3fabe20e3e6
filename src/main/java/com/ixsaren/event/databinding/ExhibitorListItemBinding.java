/*
 * Gives typed access to the children of the exhibitor_list_item layout. Both inflate overloads
 * build the tree and hand its root to bind. bind resolves twenty children in a fixed order, takes
 * rlItem as the root itself, and passes everything to the private constructor. If any child is
 * absent, bind throws NullPointerException with the resource name of the first missing id instead
 * of returning. The root must be a RelativeLayout, exposed through both getRoot and rlItem.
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

/**
 * Every field is final and set once by the private constructor, which is reached only from bind
 * after all null checks pass.
 */
public final class ExhibitorListItemBinding implements ViewBinding {
  /**
   * Same object as rlItem; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivVirtualAccess;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llTag;

  /**
   * A looked-up child, unlike rlItem. Its RelativeLayout type is enforced only by the implicit
   * cast at lookup, so a view of another type with this id throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlInteractionRow;

  /**
   * Not looked up: bind stores the root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLivestreamIndicator;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  private ExhibitorListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckmark,
      @NonNull ImageView ivComment, @NonNull ImageView ivLike, @NonNull ImageView ivLogo,
      @NonNull ImageView ivVirtualAccess, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llInfo, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llTag, @NonNull RelativeLayout rlInteractionRow,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvComment, @NonNull TextView tvLike,
      @NonNull TextView tvLivestreamIndicator, @NonNull TextView tvLocation,
      @NonNull TextView tvPromotion, @NonNull TextView tvSlogan, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivCheckmark = ivCheckmark;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivLogo = ivLogo;
    this.ivVirtualAccess = ivVirtualAccess;
    this.llAdd = llAdd;
    this.llComment = llComment;
    this.llInfo = llInfo;
    this.llLike = llLike;
    this.llTag = llTag;
    this.rlInteractionRow = rlInteractionRow;
    this.rlItem = rlItem;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvLivestreamIndicator = tvLivestreamIndicator;
    this.tvLocation = tvLocation;
    this.tvPromotion = tvPromotion;
    this.tvSlogan = tvSlogan;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching happens only through parent.addView below, so
    // the inflater returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.exhibitor_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // id is reassigned before each lookup, so on break it names the view that was not found, and
    // later lookups are never attempted.
    missingId: {
      id = R.id.iv_checkmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_virtual_access;
      ImageView ivVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualAccess == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rl_interaction_row;
      RelativeLayout rlInteractionRow = ViewBindings.findChildViewById(rootView, id);
      if (rlInteractionRow == null) {
        break missingId;
      }

      // The root cast comes after eleven successful lookups. A non-RelativeLayout root then fails
      // with ClassCastException instead of the missing-view error.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_livestream_indicator;
      TextView tvLivestreamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvLivestreamIndicator == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // rootView is cast again for the root argument; it is the same object already passed as
      // rlItem.
      return new ExhibitorListItemBinding((RelativeLayout) rootView, ivCheckmark, ivComment, ivLike,
          ivLogo, ivVirtualAccess, llAdd, llComment, llInfo, llLike, llTag, rlInteractionRow,
          rlItem, tvComment, tvLike, tvLivestreamIndicator, tvLocation, tvPromotion, tvSlogan,
          tvTag, tvTitle, tvViewCount);
    }
    // Example: a layout lacking both ll_tag and tv_tag reports only ll_tag, because its lookup
    // comes first. The message then ends in id/ll_tag.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
