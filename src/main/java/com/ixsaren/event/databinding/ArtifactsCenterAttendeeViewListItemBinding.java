/*
 * Binds one list-item layout whose top-level view is a CardView, exposing 31 required child views
 * as final fields. The children include three buttons, content groups, images and text fields.
 * Both inflate overloads end in bind. bind looks up each child in a fixed order, stops at the
 * first one that is absent, and throws a NullPointerException naming it. Only a complete set of
 * children reaches the private constructor, which just stores them. The binding holds view
 * references only, so the adapter or screen that uses it decides what each view shows.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ArtifactsCenterAttendeeViewListItemBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout, returned by getRoot; it is not the field named root
   * below.
   */
  @NonNull
  private final CardView rootView;

  /**
   * These three button fields use the IxsarenButton class, so bind fails with a ClassCastException
   * if the layout declares these ids with a plain Button.
   */
  @NonNull
  public final IxsarenButton btnView;

  @NonNull
  public final IxsarenButton btnViewComments;

  @NonNull
  public final IxsarenButton btnVote;

  @NonNull
  public final LinearLayout componentContact;

  @NonNull
  public final ConstraintLayout componentCoverPhoto;

  @NonNull
  public final LinearLayout componentLikes;

  @NonNull
  public final LinearLayout componentNumMore;

  @NonNull
  public final LinearLayout componentRanking;

  /**
   * The in-photo ranking group and its image and text are separate views from the ranking group
   * above, and bind requires both sets to be present in the layout.
   */
  @NonNull
  public final LinearLayout componentRankingInPhoto;

  @NonNull
  public final LinearLayout componentRowNumberAndTags;

  @NonNull
  public final LinearLayout componentVirtualAccess;

  @NonNull
  public final ImageView ivCoverPhoto;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRankInPhoto;

  /**
   * A LinearLayout found under the CardView by the id root; code wanting the item's top-level view
   * must use getRoot() instead.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBoothId;

  @NonNull
  public final TextView tvContactAff;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDisabledVoteBtnDesc;

  @NonNull
  public final TextView tvNumComment;

  @NonNull
  public final TextView tvNumLike;

  @NonNull
  public final TextView tvNumMore;

  @NonNull
  public final TextView tvNumView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankInPhoto;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVirtualAccess;

  /**
   * Takes the root plus all 31 children in the same order bind passes them. Most parameters share
   * the TextView or LinearLayout type, so swapping two arguments still compiles and silently binds
   * the wrong views. Any edit here must keep the order matched with bind's call.
   */
  private ArtifactsCenterAttendeeViewListItemBinding(@NonNull CardView rootView,
      @NonNull IxsarenButton btnView, @NonNull IxsarenButton btnViewComments,
      @NonNull IxsarenButton btnVote, @NonNull LinearLayout componentContact,
      @NonNull ConstraintLayout componentCoverPhoto, @NonNull LinearLayout componentLikes,
      @NonNull LinearLayout componentNumMore, @NonNull LinearLayout componentRanking,
      @NonNull LinearLayout componentRankingInPhoto, @NonNull LinearLayout componentRowNumberAndTags,
      @NonNull LinearLayout componentVirtualAccess, @NonNull ImageView ivCoverPhoto,
      @NonNull ImageView ivProfileImage, @NonNull ImageView ivRank, @NonNull ImageView ivRankInPhoto,
      @NonNull LinearLayout root, @NonNull TextView tvBoothId, @NonNull TextView tvContactAff,
      @NonNull TextView tvContactName, @NonNull TextView tvContactTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvDisabledVoteBtnDesc, @NonNull TextView tvNumComment,
      @NonNull TextView tvNumLike, @NonNull TextView tvNumMore, @NonNull TextView tvNumView,
      @NonNull TextView tvRank, @NonNull TextView tvRankInPhoto, @NonNull TextView tvTags,
      @NonNull TextView tvTitle, @NonNull TextView tvVirtualAccess) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.btnViewComments = btnViewComments;
    this.btnVote = btnVote;
    this.componentContact = componentContact;
    this.componentCoverPhoto = componentCoverPhoto;
    this.componentLikes = componentLikes;
    this.componentNumMore = componentNumMore;
    this.componentRanking = componentRanking;
    this.componentRankingInPhoto = componentRankingInPhoto;
    this.componentRowNumberAndTags = componentRowNumberAndTags;
    this.componentVirtualAccess = componentVirtualAccess;
    this.ivCoverPhoto = ivCoverPhoto;
    this.ivProfileImage = ivProfileImage;
    this.ivRank = ivRank;
    this.ivRankInPhoto = ivRankInPhoto;
    this.root = root;
    this.tvBoothId = tvBoothId;
    this.tvContactAff = tvContactAff;
    this.tvContactName = tvContactName;
    this.tvContactTitle = tvContactTitle;
    this.tvDesc = tvDesc;
    this.tvDisabledVoteBtnDesc = tvDisabledVoteBtnDesc;
    this.tvNumComment = tvNumComment;
    this.tvNumLike = tvNumLike;
    this.tvNumMore = tvNumMore;
    this.tvNumView = tvNumView;
    this.tvRank = tvRank;
    this.tvRankInPhoto = tvRankInPhoto;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
    this.tvVirtualAccess = tvVirtualAccess;
  }

  /**
   * Returns the CardView type, so callers can set card-specific properties without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactsCenterAttendeeViewListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; convenient outside adapters, where
    // the parent is usually needed for correct sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactsCenterAttendeeViewListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This local named root is the inflated top-level view, not the LinearLayout field of the same
    // name. The parent is passed only so the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.artifacts_center_attendee_view_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactsCenterAttendeeViewListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The 31 lookups run in declaration order, and each null result breaks out of this block
    // before the next id is assigned. That keeps id equal to the failing lookup. For example, a
    // view that is not this layout at all usually lacks btn_view, so the error names btn_view and
    // none of the later ids are tried.
    missingId: {
      id = R.id.btn_view;
      IxsarenButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.btn_view_comments;
      IxsarenButton btnViewComments = ViewBindings.findChildViewById(rootView, id);
      if (btnViewComments == null) {
        break missingId;
      }

      id = R.id.btn_vote;
      IxsarenButton btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.component_contact;
      LinearLayout componentContact = ViewBindings.findChildViewById(rootView, id);
      if (componentContact == null) {
        break missingId;
      }

      id = R.id.component_cover_photo;
      // The assignment fixes the expected class, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException here instead of reaching the missing-view path.
      ConstraintLayout componentCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (componentCoverPhoto == null) {
        break missingId;
      }

      id = R.id.component_likes;
      LinearLayout componentLikes = ViewBindings.findChildViewById(rootView, id);
      if (componentLikes == null) {
        break missingId;
      }

      id = R.id.component_num_more;
      LinearLayout componentNumMore = ViewBindings.findChildViewById(rootView, id);
      if (componentNumMore == null) {
        break missingId;
      }

      id = R.id.component_ranking;
      LinearLayout componentRanking = ViewBindings.findChildViewById(rootView, id);
      if (componentRanking == null) {
        break missingId;
      }

      id = R.id.component_ranking_in_photo;
      LinearLayout componentRankingInPhoto = ViewBindings.findChildViewById(rootView, id);
      if (componentRankingInPhoto == null) {
        break missingId;
      }

      id = R.id.component_row_number_and_tags;
      LinearLayout componentRowNumberAndTags = ViewBindings.findChildViewById(rootView, id);
      if (componentRowNumberAndTags == null) {
        break missingId;
      }

      id = R.id.component_virtual_access;
      LinearLayout componentVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (componentVirtualAccess == null) {
        break missingId;
      }

      id = R.id.iv_cover_photo;
      ImageView ivCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPhoto == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_rank_in_photo;
      ImageView ivRankInPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRankInPhoto == null) {
        break missingId;
      }

      id = R.id.root;
      // Searches below rootView for the id root, so the CardView itself cannot satisfy this lookup
      // even if it carried that id.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_booth_id;
      TextView tvBoothId = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothId == null) {
        break missingId;
      }

      id = R.id.tv_contact_aff;
      TextView tvContactAff = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAff == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_disabled_vote_btn_desc;
      // Required like every other child, so a layout variant that drops this text view makes bind
      // throw even when the rest of the item is complete.
      TextView tvDisabledVoteBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabledVoteBtnDesc == null) {
        break missingId;
      }

      id = R.id.tv_num_comment;
      TextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumComment == null) {
        break missingId;
      }

      id = R.id.tv_num_like;
      TextView tvNumLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLike == null) {
        break missingId;
      }

      id = R.id.tv_num_more;
      TextView tvNumMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMore == null) {
        break missingId;
      }

      id = R.id.tv_num_view;
      TextView tvNumView = ViewBindings.findChildViewById(rootView, id);
      if (tvNumView == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_in_photo;
      TextView tvRankInPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRankInPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_virtual_access;
      // Last lookup; after it succeeds nothing in the block can break, and control always reaches
      // the return.
      TextView tvVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualAccess == null) {
        break missingId;
      }

      // Casting rootView to CardView ties the binding to the layout's current top-level element;
      // changing that element to another type breaks bind with a ClassCastException.
      return new ArtifactsCenterAttendeeViewListItemBinding((CardView) rootView, btnView,
          btnViewComments, btnVote, componentContact, componentCoverPhoto, componentLikes,
          componentNumMore, componentRanking, componentRankingInPhoto, componentRowNumberAndTags,
          componentVirtualAccess, ivCoverPhoto, ivProfileImage, ivRank, ivRankInPhoto, root,
          tvBoothId, tvContactAff, tvContactName, tvContactTitle, tvDesc, tvDisabledVoteBtnDesc,
          tvNumComment, tvNumLike, tvNumMore, tvNumView, tvRank, tvRankInPhoto, tvTags, tvTitle,
          tvVirtualAccess);
    }
    // The name is resolved through the view's Resources only on this failure path, so successful
    // binds make no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the full resource name, for
    // example "com.ixsaren.event:id/tv_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
