/*
 * Exposes the share banner layout, item_exhibitor_trivia_rankings_banner_share, together with its
 * one named child, bannerShare. The subclass resolves that child from the inflated views and
 * passes it through the constructor, which stores it as a final field. Callers get an instance
 * through the inflate overloads, or from an existing view through bind. Forms without a component
 * fall back to DataBindingUtil.getDefaultComponent().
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

/**
 * Binding for the share-your-game banner of the trivia rankings.
 */
public abstract class ItemExhibitorTriviaRankingsBannerShareBinding extends ViewDataBinding {
  /**
   * The IxsarenBanner with id banner_share. It is set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final IxsarenBanner bannerShare;

  /**
   * bannerShare must already be the view found in this layout; this constructor only stores it.
   */
  protected ItemExhibitorTriviaRankingsBannerShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenBanner bannerShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerShare = bannerShare;
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsBannerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaRankingsBannerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes inflation add the new view to root.
    return ViewDataBinding.<ItemExhibitorTriviaRankingsBannerShareBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_rankings_banner_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsBannerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaRankingsBannerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExhibitorTriviaRankingsBannerShareBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_rankings_banner_share, null, false, component);
  }

  public static ItemExhibitorTriviaRankingsBannerShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTriviaRankingsBannerShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by layout id and casts it to this type.
    return (ItemExhibitorTriviaRankingsBannerShareBinding)bind(component, view, R.layout.item_exhibitor_trivia_rankings_banner_share);
  }
}
