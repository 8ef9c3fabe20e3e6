/*
 * Holds the score text view of the trivia results score layout and gives static factories that
 * inflate that layout or attach to a view already inflated from it. Every overload ends in
 * ViewDataBinding's inflateInternal or bind with the same layout resource. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

/**
 * Binding for the score row of the trivia results.
 */
public abstract class ItemExhibitorTriviaResultsScoreBinding extends ViewDataBinding {
  /**
   * Final and non-null; the concrete subclass supplies the view mapped at slot 1.
   */
  @NonNull
  public final TextView tvScore;

  protected ItemExhibitorTriviaResultsScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScore = tvScore;
  }

  @NonNull
  public static ItemExhibitorTriviaResultsScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root only gives layout parameters when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaResultsScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root view.
    return ViewDataBinding.<ItemExhibitorTriviaResultsScoreBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_results_score, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExhibitorTriviaResultsScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaResultsScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemExhibitorTriviaResultsScoreBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_results_score, null, false, component);
  }

  public static ItemExhibitorTriviaResultsScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTriviaResultsScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for the root view of this layout. A different layout's root gives another
    // binding type and the cast throws.
    return (ItemExhibitorTriviaResultsScoreBinding)bind(component, view, R.layout.item_exhibitor_trivia_results_score);
  }
}
