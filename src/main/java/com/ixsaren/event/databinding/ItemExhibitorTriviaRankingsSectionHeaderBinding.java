/*
 * Holds the three child views of the rankings section header layout (a winners-selection button
 * and two text views) and gives static factories that inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * the same layout resource. Because of that, the object returned is the concrete subclass the data
 * binding framework builds for the layout. The non-deprecated overloads only add DataBindingUtil's
 * default component and then delegate.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binding for a section header of the trivia rankings.
 */
public abstract class ItemExhibitorTriviaRankingsSectionHeaderBinding extends ViewDataBinding {
  /**
   * Final and non-null, so the layout must contain this view when the binding is built; the
   * concrete subclass passes it in from its mapped view array.
   */
  @NonNull
  public final IxsarenButton btnSelectWinners;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPlayersCount;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass for this
   * layout passes 0.
   */
  protected ItemExhibitorTriviaRankingsSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnSelectWinners, TextView tvHeader,
      TextView tvPlayersCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectWinners = btnSelectWinners;
    this.tvHeader = tvHeader;
    this.tvPlayersCount = tvPlayersCount;
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. With attachToRoot false, root
    // only supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaRankingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to the new root view.
    return ViewDataBinding.<ItemExhibitorTriviaRankingsSectionHeaderBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_rankings_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExhibitorTriviaRankingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the view is inflated with no parent, so it gets no layout
    // parameters from a container.
    return ViewDataBinding.<ItemExhibitorTriviaRankingsSectionHeaderBinding>inflateInternal(inflater, R.layout.item_exhibitor_trivia_rankings_section_header, null, false, component);
  }

  public static ItemExhibitorTriviaRankingsSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTriviaRankingsSectionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout. A view from another layout
    // yields a different binding type and fails the cast.
    return (ItemExhibitorTriviaRankingsSectionHeaderBinding)bind(component, view, R.layout.item_exhibitor_trivia_rankings_section_header);
  }
}
