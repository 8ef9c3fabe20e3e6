/*
 * Holds typed references to the views of the exhibitor_gallery_view_exhibitor_item layout, so
 * callers can reach each widget without repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind finds every required child by its resource id and passes all of
 * them to the private constructor in one call. If any required child is absent, bind throws before
 * an instance exists, so every constructed binding carries non-null references in all its public
 * fields. Those fields are final and set once, and getRoot returns the outer LinearLayout that the
 * layout was inflated into.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ExhibitorGalleryViewExhibitorItemBinding implements ViewBinding {
  /**
   * The outer view of the inflated tree, returned by getRoot. It is distinct from the public root
   * field, which is a CardView child found by id inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnPlayTrivia;

  @NonNull
  public final RelativeLayout btnPlayTriviaWrapper;

  @NonNull
  public final IxsarenButton btnTriviaScore;

  @NonNull
  public final IxsarenButton btnView;

  @NonNull
  public final IxsarenButton btnViewTrivia;

  @NonNull
  public final LinearLayout componentLikes;

  @NonNull
  public final LinearLayout componentPromo;

  @NonNull
  public final LinearLayout componentRowNumberAndTags;

  @NonNull
  public final LinearLayout componentRsvp;

  @NonNull
  public final LinearLayout componentVirtualAccess;

  @NonNull
  public final RelativeLayout componentVirtualAccessRsvp;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRsvp;

  /**
   * A child CardView whose id is R.id.root; it is looked up inside rootView and is not the object
   * that getRoot returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvBoothCategorySeparatorBullet;

  @NonNull
  public final TextView tvBoothId;

  @NonNull
  public final TextView tvNumComment;

  @NonNull
  public final TextView tvNumLike;

  @NonNull
  public final TextView tvNumView;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvRsvp;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVirtualAccess;

  /**
   * Private so that only bind creates instances, after every reference has been checked for null.
   * The argument order must match the order in which bind passes them.
   */
  private ExhibitorGalleryViewExhibitorItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnPlayTrivia, @NonNull RelativeLayout btnPlayTriviaWrapper,
      @NonNull IxsarenButton btnTriviaScore, @NonNull IxsarenButton btnView,
      @NonNull IxsarenButton btnViewTrivia, @NonNull LinearLayout componentLikes,
      @NonNull LinearLayout componentPromo, @NonNull LinearLayout componentRowNumberAndTags,
      @NonNull LinearLayout componentRsvp, @NonNull LinearLayout componentVirtualAccess,
      @NonNull RelativeLayout componentVirtualAccessRsvp, @NonNull ImageView ivLikes,
      @NonNull ImageView ivLogo, @NonNull ImageView ivRsvp, @NonNull CardView root,
      @NonNull TextView tvBoothCategorySeparatorBullet, @NonNull TextView tvBoothId,
      @NonNull TextView tvNumComment, @NonNull TextView tvNumLike, @NonNull TextView tvNumView,
      @NonNull TextView tvPromo, @NonNull TextView tvRsvp, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTags, @NonNull TextView tvTitle, @NonNull TextView tvVirtualAccess) {
    this.rootView = rootView;
    this.btnPlayTrivia = btnPlayTrivia;
    this.btnPlayTriviaWrapper = btnPlayTriviaWrapper;
    this.btnTriviaScore = btnTriviaScore;
    this.btnView = btnView;
    this.btnViewTrivia = btnViewTrivia;
    this.componentLikes = componentLikes;
    this.componentPromo = componentPromo;
    this.componentRowNumberAndTags = componentRowNumberAndTags;
    this.componentRsvp = componentRsvp;
    this.componentVirtualAccess = componentVirtualAccess;
    this.componentVirtualAccessRsvp = componentVirtualAccessRsvp;
    this.ivLikes = ivLikes;
    this.ivLogo = ivLogo;
    this.ivRsvp = ivRsvp;
    this.root = root;
    this.tvBoothCategorySeparatorBullet = tvBoothCategorySeparatorBullet;
    this.tvBoothId = tvBoothId;
    this.tvNumComment = tvNumComment;
    this.tvNumLike = tvNumLike;
    this.tvNumView = tvNumView;
    this.tvPromo = tvPromo;
    this.tvRsvp = tvRsvp;
    this.tvSubTitle = tvSubTitle;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
    this.tvVirtualAccess = tvVirtualAccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the LinearLayout that bind cast from the view it received, not the CardView held in
    // root.
    return rootView;
  }

  @NonNull
  public static ExhibitorGalleryViewExhibitorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is not attached anywhere and the layout's root layout
    // attributes get no parent to resolve against. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorGalleryViewExhibitorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so that the step below does any attaching, and so the inflater returns the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.exhibitor_gallery_view_exhibitor_item, parent, false);
    if (attachToParent) {
      // Attaching happens only when requested, and a caller asking for it must also supply a
      // parent.
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with NullPointerException instead of
    // returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ExhibitorGalleryViewExhibitorItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each success path returns from inside this labeled block, so the code after it runs only
    // when a break fired.
    missingId: {
      // id is stored before each lookup so that, on a break, it still names the view that was not
      // found. The order of these steps decides which id is reported when several are missing: for
      // example, tv_tags is reported ahead of tv_title.
      id = R.id.btn_play_trivia;
      // findChildViewById returns null when no child subtree holds the id. Its generic result
      // takes the variable's type, so a view of another class under this id fails with
      // ClassCastException at this assignment.
      IxsarenButton btnPlayTrivia = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayTrivia == null) {
        break missingId;
      }

      id = R.id.btn_play_trivia_wrapper;
      RelativeLayout btnPlayTriviaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayTriviaWrapper == null) {
        break missingId;
      }

      id = R.id.btn_trivia_score;
      IxsarenButton btnTriviaScore = ViewBindings.findChildViewById(rootView, id);
      if (btnTriviaScore == null) {
        break missingId;
      }

      id = R.id.btn_view;
      IxsarenButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.btn_view_trivia;
      IxsarenButton btnViewTrivia = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTrivia == null) {
        break missingId;
      }

      id = R.id.component_likes;
      LinearLayout componentLikes = ViewBindings.findChildViewById(rootView, id);
      if (componentLikes == null) {
        break missingId;
      }

      id = R.id.component_promo;
      LinearLayout componentPromo = ViewBindings.findChildViewById(rootView, id);
      if (componentPromo == null) {
        break missingId;
      }

      id = R.id.component_row_number_and_tags;
      LinearLayout componentRowNumberAndTags = ViewBindings.findChildViewById(rootView, id);
      if (componentRowNumberAndTags == null) {
        break missingId;
      }

      id = R.id.component_rsvp;
      LinearLayout componentRsvp = ViewBindings.findChildViewById(rootView, id);
      if (componentRsvp == null) {
        break missingId;
      }

      id = R.id.component_virtual_access;
      LinearLayout componentVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (componentVirtualAccess == null) {
        break missingId;
      }

      id = R.id.component_virtual_access_rsvp;
      RelativeLayout componentVirtualAccessRsvp = ViewBindings.findChildViewById(rootView, id);
      if (componentVirtualAccessRsvp == null) {
        break missingId;
      }

      id = R.id.iv_likes;
      ImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_rsvp;
      ImageView ivRsvp = ViewBindings.findChildViewById(rootView, id);
      if (ivRsvp == null) {
        break missingId;
      }

      id = R.id.root;
      // Found among rootView's descendants, so this CardView is a separate view from the
      // LinearLayout kept as rootView.
      CardView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_booth_category_separator_bullet;
      TextView tvBoothCategorySeparatorBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothCategorySeparatorBullet == null) {
        break missingId;
      }

      id = R.id.tv_booth_id;
      TextView tvBoothId = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothId == null) {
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

      id = R.id.tv_num_view;
      TextView tvNumView = ViewBindings.findChildViewById(rootView, id);
      if (tvNumView == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_rsvp;
      TextView tvRsvp = ViewBindings.findChildViewById(rootView, id);
      if (tvRsvp == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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
      TextView tvVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualAccess == null) {
        break missingId;
      }

      // The cast means bind requires a LinearLayout root and throws ClassCastException for any
      // other type, even when every child was found.
      return new ExhibitorGalleryViewExhibitorItemBinding((LinearLayout) rootView, btnPlayTrivia,
          btnPlayTriviaWrapper, btnTriviaScore, btnView, btnViewTrivia, componentLikes,
          componentPromo, componentRowNumberAndTags, componentRsvp, componentVirtualAccess,
          componentVirtualAccessRsvp, ivLikes, ivLogo, ivRsvp, root, tvBoothCategorySeparatorBullet,
          tvBoothId, tvNumComment, tvNumLike, tvNumView, tvPromo, tvRsvp, tvSubTitle, tvTags,
          tvTitle, tvVirtualAccess);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so no binding is returned
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
