/*
 * Exposes one ranking row layout, item_exhibitor_trivia_rankings_ranking_item, with six typed
 * child views: two images and four text views. The subclass resolves them from the inflated tree
 * and passes them through the constructor, after which they stay fixed as final fields. Factory
 * methods either inflate a new row or wrap an existing view, using the default component unless
 * one is given.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

/**
 * Binding for one row of the exhibitor trivia rankings.
 */
public abstract class ItemExhibitorTriviaRankingsRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubmitTs;

  /**
   * Views arrive in name order, and the subclass feeds them from slots 3, 2, 4, 1, 6 and 5 in that
   * order, so the two lists must stay in step.
   */
  protected ItemExhibitorTriviaRankingsRankingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProfilePic, ImageView ivRank, TextView tvName,
      TextView tvRank, TextView tvScore, TextView tvSubmitTs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfilePic = ivProfilePic;
    this.ivRank = ivRank;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvSubmitTs = tvSubmitTs;
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaRankingsRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExhibitorTriviaRankingsRankingItemBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_rankings_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaRankingsRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row carries no parent layout params until it is attached.
    return ViewDataBinding.<ItemExhibitorTriviaRankingsRankingItemBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_rankings_ranking_item, null, false, component);
  }

  public static ItemExhibitorTriviaRankingsRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTriviaRankingsRankingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the runtime's binding for view, looked up by this layout's id, to this type.
    return (ItemExhibitorTriviaRankingsRankingItemBinding)bind(component, view, R.layout.item_exhibitor_trivia_rankings_ranking_item);
  }
}
