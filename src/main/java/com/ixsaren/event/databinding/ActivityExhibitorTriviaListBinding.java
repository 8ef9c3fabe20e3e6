/*
 * Holds typed references to the views of the activity_exhibitor_trivia_list layout and the static
 * factories that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass such as ActivityExhibitorTriviaListBindingImpl
 * locates the views and passes them to the protected constructor, which stores them in public
 * final fields that callers read after inflation.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Data-binding base for activity_exhibitor_trivia_list: exhibitor and attendee banners above the game list.
 */
public abstract class ActivityExhibitorTriviaListBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final IxsarenBanner wbBannerAttendee;

  @NonNull
  public final IxsarenBanner wbBannerExhibitor;

  /**
   * Only subclasses call this. Each view argument is written once into its final field, so the
   * references cannot be reassigned afterwards.
   */
  protected ActivityExhibitorTriviaListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenHorizontalProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, IxsarenBanner wbBannerAttendee,
      IxsarenBanner wbBannerExhibitor) {
    // _localFieldCount is how many observable fields the base class tracks;
    // ActivityExhibitorTriviaListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wbBannerAttendee = wbBannerAttendee;
    this.wbBannerExhibitor = wbBannerExhibitor;
  }

  @NonNull
  public static ActivityExhibitorTriviaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorTriviaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExhibitorTriviaListBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExhibitorTriviaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorTriviaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters that a parent would supply
    // are not applied to the root view.
    return ViewDataBinding.<ActivityExhibitorTriviaListBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_list, null, false, component);
  }

  public static ActivityExhibitorTriviaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorTriviaListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes that view came from
    // activity_exhibitor_trivia_list.
    return (ActivityExhibitorTriviaListBinding)bind(component, view, R.layout.activity_exhibitor_trivia_list);
  }
}
