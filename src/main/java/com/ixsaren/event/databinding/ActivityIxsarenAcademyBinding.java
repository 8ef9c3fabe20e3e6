/*
 * Holds typed references to the four named views of the activity_ixsaren_academy layout and offers
 * static factories that either inflate that layout or attach to a hierarchy that already exists.
 * Each factory ends in a ViewDataBinding routine keyed by the layout id, which builds the concrete
 * subclass and returns it as this abstract type. The overloads without a component pass
 * DataBindingUtil's default component, which is null unless one has been set for the whole app.
 * The fields are final and set once in the constructor, so they point only to views of the one
 * hierarchy the binding was built for.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Data-binding base for activity_ixsaren_academy: the workshop list with its empty state.
 */
public abstract class ActivityIxsarenAcademyBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenEmptyState emptyState;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the concrete subclass passes
   * 0 because it observes nothing.
   */
  protected ActivityIxsarenAcademyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenEmptyState emptyState, IxsarenHorizontalProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityIxsarenAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, following LayoutInflater's usual
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIxsarenAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIxsarenAcademyBinding>inflateInternal(inflater, R.layout.activity_ixsaren_academy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIxsarenAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIxsarenAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the layout's root element are not applied
    // and the tree is left detached.
    return ViewDataBinding.<ActivityIxsarenAcademyBinding>inflateInternal(inflater, R.layout.activity_ixsaren_academy, null, false, component);
  }

  public static ActivityIxsarenAcademyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIxsarenAcademyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id, so view should be the root of an inflated
    // activity_ixsaren_academy hierarchy for the cast to hold.
    return (ActivityIxsarenAcademyBinding)bind(component, view, R.layout.activity_ixsaren_academy);
  }
}
