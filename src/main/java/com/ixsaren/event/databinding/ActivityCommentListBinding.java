/*
 * Binds the activity_comment_list layout, a RelativeLayout root with thirteen required children of
 * types EditText, ImageView, LinearLayout, RecyclerView, IxsarenHorizontalProgressBar,
 * RelativeLayout, SwipeRefreshLayout and TextView. The inflate overloads turn the layout resource
 * into a tree and pass it to bind. bind resolves every child by id below the root and hands them,
 * with the root, to the private constructor. Construction is all or nothing: one missing child
 * makes bind throw, so every public field of a returned binding is non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView lvItems;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSendComment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvTitle;

  private ActivityCommentListBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComment,
      @NonNull ImageView ivCup, @NonNull LinearLayout llEmpty, @NonNull RecyclerView lvItems,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlSendComment, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCharCount, @NonNull TextView tvDesc, @NonNull TextView tvMsg,
      @NonNull TextView tvPost, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivCup = ivCup;
    this.llEmpty = llEmpty;
    this.lvItems = lvItems;
    this.progressBar = progressBar;
    this.rlHeader = rlHeader;
    this.rlSendComment = rlSendComment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCharCount = tvCharCount;
    this.tvDesc = tvDesc;
    this.tvMsg = tvMsg;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it; attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws a NullPointerException
      // before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // This is the first of thirteen lookups; their order decides which id is named when several
      // are missing.
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_cup;
      ImageView ivCup = ViewBindings.findChildViewById(rootView, id);
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_items;
      RecyclerView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // R.id.rlSendComment and R.id.swipeRefreshLayout are referenced exactly as spelled, so
      // renaming those ids in the layout means changing these references too.
      id = R.id.rlSendComment;
      RelativeLayout rlSendComment = ViewBindings.findChildViewById(rootView, id);
      if (rlSendComment == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      // This is the last lookup. For example, if both tv_desc and tv_title are missing, the search
      // stops at tv_desc and only it appears in the message.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the five TextViews or the two RelativeLayouts, would still compile but would bind the
      // wrong views.
      return new ActivityCommentListBinding((RelativeLayout) rootView, etComment, ivCup, llEmpty,
          lvItems, progressBar, rlHeader, rlSendComment, swipeRefreshLayout, tvCharCount, tvDesc,
          tvMsg, tvPost, tvTitle);
    }
    // getResourceName yields the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
