/*
 * Gives typed access to the trivia rankings header layout, item_exhibitor_trivia_rankings_header,
 * and to eight of its child views. The implementing subclass finds each child in the inflated tree
 * and passes all eight to the constructor. The constructor stores them as final fields, which
 * callers then read directly. The inflate and bind overloads go through
 * ViewDataBinding.inflateInternal or bind with the layout id, taking the default component when
 * none is given.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * Binding for the trivia rankings header: branding banner, status labels, dates and stats.
 */
public abstract class ItemExhibitorTriviaRankingsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final IxsarenLabel labelLive;

  @NonNull
  public final IxsarenLabel labelPickWinners;

  @NonNull
  public final IxsarenLabel labelPublished;

  @NonNull
  public final IxsarenLabel labelWinnersPicked;

  /**
   * tvHighestScore, tvPlayersCount and tvStartEndTs come from slots 9, 8 and 7, the reverse of
   * their order here.
   */
  @NonNull
  public final TextView tvHighestScore;

  @NonNull
  public final TextView tvPlayersCount;

  @NonNull
  public final TextView tvStartEndTs;

  /**
   * Parameters come in name order, not slot order. The subclass passes the view in slot 4 as
   * labelLive and the one in slot 3 as labelPublished, so both sides must stay in step when a view
   * is added or removed.
   */
  protected ItemExhibitorTriviaRankingsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner, IxsarenLabel labelLive,
      IxsarenLabel labelPickWinners, IxsarenLabel labelPublished, IxsarenLabel labelWinnersPicked,
      TextView tvHighestScore, TextView tvPlayersCount, TextView tvStartEndTs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.labelLive = labelLive;
    this.labelPickWinners = labelPickWinners;
    this.labelPublished = labelPublished;
    this.labelWinnersPicked = labelWinnersPicked;
    this.tvHighestScore = tvHighestScore;
    this.tvPlayersCount = tvPlayersCount;
    this.tvStartEndTs = tvStartEndTs;
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaRankingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExhibitorTriviaRankingsHeaderBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_rankings_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaRankingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to add the root to a container.
    return ViewDataBinding.<ItemExhibitorTriviaRankingsHeaderBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_rankings_header, null, false, component);
  }

  public static ItemExhibitorTriviaRankingsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTriviaRankingsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the runtime's binding for view, looked up by this layout's id, to this type.
    return (ItemExhibitorTriviaRankingsHeaderBinding)bind(component, view, R.layout.item_exhibitor_trivia_rankings_header);
  }
}
