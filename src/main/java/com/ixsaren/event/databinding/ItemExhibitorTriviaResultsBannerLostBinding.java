/*
 * Holds the banner image view of the lost-result banner layout and gives static factories that
 * inflate that layout or bind a view already inflated from it. All overloads end in
 * ViewDataBinding's inflateInternal or bind with the same layout resource. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

/**
 * Binding for the lost banner of the trivia results.
 */
public abstract class ItemExhibitorTriviaResultsBannerLostBinding extends ViewDataBinding {
  /**
   * Non-null and final: the concrete subclass takes it from slot 2 of its mapped view array.
   */
  @NonNull
  public final ImageView ivBanner;

  protected ItemExhibitorTriviaResultsBannerLostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static ItemExhibitorTriviaResultsBannerLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is not added to root; root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaResultsBannerLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to its root view.
    return ViewDataBinding.<ItemExhibitorTriviaResultsBannerLostBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_results_banner_lost, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExhibitorTriviaResultsBannerLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaResultsBannerLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemExhibitorTriviaResultsBannerLostBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_results_banner_lost, null, false, component);
  }

  public static ItemExhibitorTriviaResultsBannerLostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTriviaResultsBannerLostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if view is not the root of this layout, since bind returns the binding type
    // registered for whichever layout the view came from.
    return (ItemExhibitorTriviaResultsBannerLostBinding)bind(component, view, R.layout.item_exhibitor_trivia_results_banner_lost);
  }
}
