/*
 * Holds the players-count text view of the select-winners header layout and gives static factories
 * that inflate the layout or bind a view already inflated from it. Every overload ends in
 * ViewDataBinding's inflateInternal or bind with the same layout resource. The non-deprecated
 * overloads add DataBindingUtil's default component and delegate to their deprecated counterparts.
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
 * Binding for the header row of the select-winners list.
 */
public abstract class ItemExhibitorTriviaSelectWinnersHeaderBinding extends ViewDataBinding {
  /**
   * Final and non-null, so the layout must contain this view when the concrete subclass builds the
   * binding.
   */
  @NonNull
  public final TextView tvPlayersCount;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemExhibitorTriviaSelectWinnersHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPlayersCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlayersCount = tvPlayersCount;
  }

  @NonNull
  public static ItemExhibitorTriviaSelectWinnersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is not added to root; root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaSelectWinnersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root.
    return ViewDataBinding.<ItemExhibitorTriviaSelectWinnersHeaderBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_select_winners_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExhibitorTriviaSelectWinnersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaSelectWinnersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false inflate the view with no parent, so no container layout parameters are
    // applied.
    return ViewDataBinding.<ItemExhibitorTriviaSelectWinnersHeaderBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_select_winners_header, null, false, component);
  }

  public static ItemExhibitorTriviaSelectWinnersHeaderBinding bind(@NonNull View view) {
    // Uses the default component and returns whatever binding the framework has for this view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTriviaSelectWinnersHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout. A view from another layout yields
    // a different binding type, and the cast throws ClassCastException.
    return (ItemExhibitorTriviaSelectWinnersHeaderBinding)bind(component, view, R.layout.item_exhibitor_trivia_select_winners_header);
  }
}
