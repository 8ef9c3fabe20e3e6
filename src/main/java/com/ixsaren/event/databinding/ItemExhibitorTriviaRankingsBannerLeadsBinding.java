/*
 * Gives callers a typed handle on the leads banner layout,
 * item_exhibitor_trivia_rankings_banner_leads, through the data binding runtime. Each factory
 * method ends in one of two ViewDataBinding calls, inflateInternal or bind, and both use that
 * layout id. The runtime then decides which concrete subclass it builds. Overloads without a
 * component argument take it from DataBindingUtil.getDefaultComponent(), so both forms reach the
 * same code.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

/**
 * Binding for the leads banner of the trivia rankings; it has no child fields.
 */
public abstract class ItemExhibitorTriviaRankingsBannerLeadsBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding; the implementing class passes 0
   * because it tracks no observable fields.
   */
  protected ItemExhibitorTriviaRankingsBannerLeadsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsBannerLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaRankingsBannerLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root during inflation.
    return ViewDataBinding.<ItemExhibitorTriviaRankingsBannerLeadsBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_rankings_banner_leads, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsBannerLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaRankingsBannerLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back detached and without layout params from
    // any parent.
    return ViewDataBinding.<ItemExhibitorTriviaRankingsBannerLeadsBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_rankings_banner_leads, null, false, component);
  }

  public static ItemExhibitorTriviaRankingsBannerLeadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTriviaRankingsBannerLeadsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's id and casts it to this type.
    return (ItemExhibitorTriviaRankingsBannerLeadsBinding)bind(component, view, R.layout.item_exhibitor_trivia_rankings_banner_leads);
  }
}
