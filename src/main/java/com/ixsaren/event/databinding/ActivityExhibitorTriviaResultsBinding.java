/*
 * Holds typed references to the three views of the activity_exhibitor_trivia_results layout: a
 * progress bar, a recycler view and a swipe-refresh container. Each inflate and bind overload
 * without a component argument adds DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. ActivityExhibitorTriviaResultsBindingImpl locates the views and passes them
 * in through the protected constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Data-binding base for activity_exhibitor_trivia_results: the results list under a progress bar.
 */
public abstract class ActivityExhibitorTriviaResultsBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Subclasses pass the located views here, and each one is stored once in its final field.
   */
  protected ActivityExhibitorTriviaResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenHorizontalProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount is 0 when called from ActivityExhibitorTriviaResultsBindingImpl, which
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityExhibitorTriviaResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is added to root; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorTriviaResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExhibitorTriviaResultsBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExhibitorTriviaResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorTriviaResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the inflated root view receives no parent-derived layout parameters.
    return ViewDataBinding.<ActivityExhibitorTriviaResultsBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_results, null, false, component);
  }

  public static ActivityExhibitorTriviaResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorTriviaResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view inflated earlier; the cast assumes it came from
    // activity_exhibitor_trivia_results.
    return (ActivityExhibitorTriviaResultsBinding)bind(component, view, R.layout.activity_exhibitor_trivia_results);
  }
}
