/*
 * Holds typed references to the views of the activity_floormap_comment_list layout: the comment
 * list, an empty state, a progress bar, a swipe-refresh container, and a card holding a comment
 * input and a post button. The inflate and bind overloads without a component forward with
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * ActivityFloormapCommentListBindingImpl finds the eight views and passes them to the protected
 * constructor, which stores them for callers.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

/**
 * Data-binding base for activity_floormap_comment_list: the comments list and the add-comment bar.
 */
public abstract class ActivityFloormapCommentListBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnPost;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenEmptyState emptyState;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final IxsarenInputText witComment;

  /**
   * Only subclasses construct this, passing the eight located views, each of which goes once into
   * its final field.
   */
  protected ActivityFloormapCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnPost, CardView cvButtons, IxsarenEmptyState emptyState,
      LinearLayout llButtons, IxsarenHorizontalProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, IxsarenInputText witComment) {
    // ActivityFloormapCommentListBindingImpl passes 0 here because no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPost = btnPost;
    this.cvButtons = cvButtons;
    this.emptyState = emptyState;
    this.llButtons = llButtons;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.witComment = witComment;
  }

  @NonNull
  public static ActivityFloormapCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFloormapCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFloormapCommentListBinding>inflateInternal(inflater, R.layout.activity_floormap_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFloormapCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFloormapCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root view gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityFloormapCommentListBinding>inflateInternal(inflater, R.layout.activity_floormap_comment_list, null, false, component);
  }

  public static ActivityFloormapCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFloormapCommentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_floormap_comment_list.
    return (ActivityFloormapCommentListBinding)bind(component, view, R.layout.activity_floormap_comment_list);
  }
}
