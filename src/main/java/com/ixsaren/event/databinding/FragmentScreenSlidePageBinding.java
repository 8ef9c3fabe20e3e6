/*
 * Holds typed references to the child views of the screen slide page layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads build the view tree from the
 * layout resource, optionally add it to a parent, and hand the root to bind. bind looks up each
 * required child by id in a fixed order. If any lookup comes back empty, it stops there and throws
 * with the resource name of that id, so a partly filled binding is never returned. All fields are
 * final and set once in the private constructor, and the object holds no other state.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.event.photo.misc.KalturaVideoControls;
import com.ixsaren.ui.TouchImageView;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentScreenSlidePageBinding implements ViewBinding {
  /**
   * The inflated layout's top view, the same object passed to bind and cast to RelativeLayout; it
   * is private so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  /**
   * Typed as TouchImageView rather than ImageView, so the view found under iv_content must be of
   * that type; any other view type with that id fails at the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final TouchImageView ivContent;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivProf;

  @NonNull
  public final ImageView ivRemove;

  /**
   * As with ivContent, the lookup result is cast to this field's type at assignment, so the view
   * under kvc_controls must be a KalturaVideoControls.
   */
  @NonNull
  public final KalturaVideoControls kvcControls;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llEditDelete;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final LinearLayout llTopSectionBottomMenu;

  @NonNull
  public final LinearLayout llVideoPlayer;

  @NonNull
  public final LinearLayout llViewAll;

  /**
   * pbLike and progressBar share a type but come from distinct ids, pb_like and progress_bar, so
   * each field points to its own view.
   */
  @NonNull
  public final ProgressBar pbLike;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCaption;

  @NonNull
  public final RelativeLayout rlShowCaption;

  @NonNull
  public final RelativeLayout rlTopMenu;

  @NonNull
  public final RelativeLayout rlWinPrize;

  @NonNull
  public final TextView sepDot;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvIndx;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWinPrize;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores the references and makes no checks of its own.
   */
  private FragmentScreenSlidePageBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar, @NonNull ImageView ivClose,
      @NonNull ImageView ivComment, @NonNull TouchImageView ivContent, @NonNull ImageView ivEdit,
      @NonNull ImageView ivLike, @NonNull ImageView ivProf, @NonNull ImageView ivRemove,
      @NonNull KalturaVideoControls kvcControls, @NonNull LinearLayout llAuthor,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llEditDelete, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llSocial,
      @NonNull LinearLayout llTopSectionBottomMenu, @NonNull LinearLayout llVideoPlayer,
      @NonNull LinearLayout llViewAll, @NonNull ProgressBar pbLike, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlCaption, @NonNull RelativeLayout rlShowCaption,
      @NonNull RelativeLayout rlTopMenu, @NonNull RelativeLayout rlWinPrize,
      @NonNull TextView sepDot, @NonNull TextView tvAuthor, @NonNull TextView tvCaption,
      @NonNull TextView tvComment, @NonNull TextView tvCommentNum, @NonNull TextView tvIndx,
      @NonNull TextView tvLike, @NonNull TextView tvLikeNum, @NonNull TextView tvSave,
      @NonNull TextView tvWinPrize) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivContent = ivContent;
    this.ivEdit = ivEdit;
    this.ivLike = ivLike;
    this.ivProf = ivProf;
    this.ivRemove = ivRemove;
    this.kvcControls = kvcControls;
    this.llAuthor = llAuthor;
    this.llBottomMenu = llBottomMenu;
    this.llComment = llComment;
    this.llEditDelete = llEditDelete;
    this.llLike = llLike;
    this.llShare = llShare;
    this.llSocial = llSocial;
    this.llTopSectionBottomMenu = llTopSectionBottomMenu;
    this.llVideoPlayer = llVideoPlayer;
    this.llViewAll = llViewAll;
    this.pbLike = pbLike;
    this.progressBar = progressBar;
    this.rlCaption = rlCaption;
    this.rlShowCaption = rlShowCaption;
    this.rlTopMenu = rlTopMenu;
    this.rlWinPrize = rlWinPrize;
    this.sepDot = sepDot;
    this.tvAuthor = tvAuthor;
    this.tvCaption = tvCaption;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvIndx = tvIndx;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvSave = tvSave;
    this.tvWinPrize = tvWinPrize;
  }

  /**
   * Returns the root held since construction, the view that inflate produced or that was passed to
   * bind; it does not change for the life of the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so root layout attributes that need a parent's
   * LayoutParams are not applied.
   */
  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing true would make it return the parent
    // instead of the layout's root, and bind would then search the wrong tree. The parent is still
    // passed so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.fragment_screen_slide_page, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view while
    // still adding it to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here, through the exception thrown by bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the top view of this layout. A tree lacking one of the ids
   * throws at the first such id. If every id is present but the root is not a RelativeLayout, the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentScreenSlidePageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each lookup below breaks out of this block on the first null and skips the rest. Only
    // falling through to the end reaches the return, so the code after the block runs only on
    // failure.
    missingId: {
      // The id is stored before the search so the error path can report it. Assigning it after the
      // lookup would make the message name the previous id.
      id = R.id.horizontal_progress_bar;
      // Searches only the descendants of rootView, not rootView itself, and casts the result to
      // the declared local type.
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_content;
      TouchImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_prof;
      ImageView ivProf = ViewBindings.findChildViewById(rootView, id);
      if (ivProf == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.kvc_controls;
      KalturaVideoControls kvcControls = ViewBindings.findChildViewById(rootView, id);
      if (kvcControls == null) {
        break missingId;
      }

      id = R.id.ll_author;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_edit_delete;
      LinearLayout llEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (llEditDelete == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_social;
      LinearLayout llSocial = ViewBindings.findChildViewById(rootView, id);
      if (llSocial == null) {
        break missingId;
      }

      id = R.id.ll_top_section_bottom_menu;
      LinearLayout llTopSectionBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llTopSectionBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_video_player;
      LinearLayout llVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPlayer == null) {
        break missingId;
      }

      id = R.id.ll_view_all;
      LinearLayout llViewAll = ViewBindings.findChildViewById(rootView, id);
      if (llViewAll == null) {
        break missingId;
      }

      id = R.id.pb_like;
      ProgressBar pbLike = ViewBindings.findChildViewById(rootView, id);
      if (pbLike == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_caption;
      RelativeLayout rlCaption = ViewBindings.findChildViewById(rootView, id);
      if (rlCaption == null) {
        break missingId;
      }

      id = R.id.rl_show_caption;
      RelativeLayout rlShowCaption = ViewBindings.findChildViewById(rootView, id);
      if (rlShowCaption == null) {
        break missingId;
      }

      id = R.id.rl_top_menu;
      RelativeLayout rlTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlTopMenu == null) {
        break missingId;
      }

      id = R.id.rl_win_prize;
      RelativeLayout rlWinPrize = ViewBindings.findChildViewById(rootView, id);
      if (rlWinPrize == null) {
        break missingId;
      }

      id = R.id.sep_dot;
      TextView sepDot = ViewBindings.findChildViewById(rootView, id);
      if (sepDot == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_indx;
      TextView tvIndx = ViewBindings.findChildViewById(rootView, id);
      if (tvIndx == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Adding a required view takes a new field, a constructor parameter, a lookup step here and
      // an argument in the return. The constructor is positional, so the parameter and argument
      // orders must match.
      id = R.id.tv_win_prize;
      TextView tvWinPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvWinPrize == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null as the
      // field annotations require. The cast is where a root of the wrong type fails.
      return new FragmentScreenSlidePageBinding((RelativeLayout) rootView, horizontalProgressBar,
          ivClose, ivComment, ivContent, ivEdit, ivLike, ivProf, ivRemove, kvcControls, llAuthor,
          llBottomMenu, llComment, llEditDelete, llLike, llShare, llSocial, llTopSectionBottomMenu,
          llVideoPlayer, llViewAll, pbLike, progressBar, rlCaption, rlShowCaption, rlTopMenu,
          rlWinPrize, sepDot, tvAuthor, tvCaption, tvComment, tvCommentNum, tvIndx, tvLike,
          tvLikeNum, tvSave, tvWinPrize);
    }
    // Example: if the layout lacked tv_caption, every earlier lookup passes, id still holds
    // R.id.tv_caption, and getResourceName returns a name of the form package:id/tv_caption. An id
    // the resources do not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that catches only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
