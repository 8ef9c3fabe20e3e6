/*
 * Declares the typed data-binding contract for the trivia winner-ranking row layout: seven public
 * view references plus static factories that either inflate that layout or attach to an already
 * inflated view. Every factory funnels into ViewDataBinding, which builds the concrete subclass
 * and hands the views to the protected constructor. The inflate overloads without a component
 * argument fill in DataBindingUtil's default component and then delegate to their deprecated
 * twins.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;

public abstract class ItemExhibitorTriviaSelectWinnersRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenIconButton btnSelect;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llBtnSelect;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  protected ItemExhibitorTriviaSelectWinnersRankingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenIconButton btnSelect, ImageView ivProfilePic,
      LinearLayout llBtnSelect, LinearLayout llRoot, TextView tvName, TextView tvRank,
      TextView tvScore) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks, so it
    // can size its listener storage before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.ivProfilePic = ivProfilePic;
    this.llBtnSelect = llBtnSelect;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
  }

  @NonNull
  public static ItemExhibitorTriviaSelectWinnersRankingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExhibitorTriviaSelectWinnersRankingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding registered for it; when
    // attachToRoot is true the new view is added to root.
    return ViewDataBinding.<ItemExhibitorTriviaSelectWinnersRankingItemBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_select_winners_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExhibitorTriviaSelectWinnersRankingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExhibitorTriviaSelectWinnersRankingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root gets no layout params from a container, so the caller must set them
    // or add the view later.
    return ViewDataBinding.<ItemExhibitorTriviaSelectWinnersRankingItemBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_select_winners_ranking_item, null, false, component);
  }

  /**
   * Use when the layout was inflated elsewhere; the view must be the root of this layout.
   */
  public static ItemExhibitorTriviaSelectWinnersRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTriviaSelectWinnersRankingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up or creates the binding for this view and layout id; the cast holds
    // because the layout id selects this binding type.
    return (ItemExhibitorTriviaSelectWinnersRankingItemBinding)bind(component, view, R.layout.item_exhibitor_trivia_select_winners_ranking_item);
  }
}
