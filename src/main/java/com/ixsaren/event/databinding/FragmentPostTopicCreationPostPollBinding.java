/*
 * Binds a ConstraintLayout-rooted layout to typed references: two buttons, a progress bar, an
 * ImageView, two LinearLayouts, a RecyclerView and a TextView. inflate builds the tree from the
 * layout resource and passes its root to bind, which resolves eight children by id and throws on
 * the first one it cannot find. Every instance therefore carries non-null references, and getRoot
 * returns the root as a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentPostTopicCreationPostPollBinding implements ViewBinding {
  /**
   * Returned by getRoot; holding it as a ConstraintLayout depends on the cast in bind succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final IxsarenButton btnSubmit;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llPollTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private FragmentPostTopicCreationPostPollBinding(@NonNull ConstraintLayout rootView,
      @NonNull IxsarenButton btnSkip, @NonNull IxsarenButton btnSubmit,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBtns, @NonNull LinearLayout llPollTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivClose = ivClose;
    this.llBtns = llBtns;
    this.llPollTitle = llPollTitle;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostTopicCreationPostPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the overload below with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostTopicCreationPostPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the root view for bind. Attaching is done by
    // hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_topic_creation_post_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostTopicCreationPostPollBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. The checks run in the fixed order written, starting with btn_skip.
    missingId: {
      id = R.id.btn_skip;
      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      IxsarenButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_poll_title;
      LinearLayout llPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPollTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when all eight children were found.
      return new FragmentPostTopicCreationPostPollBinding((ConstraintLayout) rootView, btnSkip,
          btnSubmit, horizontalProgressBar, ivClose, llBtns, llPollTitle, rvList, tvTitle);
    }
    // For example, if both iv_close and tv_title are absent, only iv_close is reported, because
    // the block exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
