/*
 * Holds the banner image of the won-result banner layout and gives static factories that inflate
 * this layout or bind a view already inflated from it. All paths end in ViewDataBinding's
 * inflateInternal or bind with the same layout resource. The overloads without a component
 * argument pass DataBindingUtil's default component.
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
 * Binding for the won banner of the trivia results.
 */
public abstract class ItemExhibitorTriviaResultsBannerWonBinding extends ViewDataBinding {
  /**
   * Final and non-null; it is set from slot 2 of the subclass's mapped view array.
   */
  @NonNull
  public final ImageView ivBanner;

  protected ItemExhibitorTriviaResultsBannerWonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static ItemExhibitorTriviaResultsBannerWonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaResultsBannerWonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root.
    return ViewDataBinding.<ItemExhibitorTriviaResultsBannerWonBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_results_banner_won, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExhibitorTriviaResultsBannerWonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaResultsBannerWonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view has no container layout parameters.
    return ViewDataBinding.<ItemExhibitorTriviaResultsBannerWonBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_results_banner_won, null, false, component);
  }

  public static ItemExhibitorTriviaResultsBannerWonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTriviaResultsBannerWonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be this layout's root. Any other layout's root maps to a different
    // binding type and fails the cast.
    return (ItemExhibitorTriviaResultsBannerWonBinding)bind(component, view, R.layout.item_exhibitor_trivia_results_banner_won);
  }
}
