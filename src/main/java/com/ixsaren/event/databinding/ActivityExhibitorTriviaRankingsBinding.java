/*
 * Holds typed references to the views of the activity_exhibitor_trivia_rankings layout: a recycler
 * view, a progress bar, a swipe-refresh container and a card holding two buttons. The
 * three-argument and one-argument inflate overloads forward to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal with this
 * layout id. bind(view) takes the same route into ViewDataBinding.bind.
 * ActivityExhibitorTriviaRankingsBindingImpl supplies the views through the protected constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Data-binding base for activity_exhibitor_trivia_rankings: the rankings list and its bottom buttons.
 */
public abstract class ActivityExhibitorTriviaRankingsBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnSelectWinners;

  @NonNull
  public final IxsarenButton btnViewAsAttendee;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called only by subclasses. The seven views are stored once in final fields and are read
   * directly by callers afterwards.
   */
  protected ActivityExhibitorTriviaRankingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnSelectWinners, IxsarenButton btnViewAsAttendee,
      CardView cvButtons, LinearLayout llButtons, IxsarenHorizontalProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // The subclass passes 0 for _localFieldCount, because no observable fields are tracked for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectWinners = btnSelectWinners;
    this.btnViewAsAttendee = btnViewAsAttendee;
    this.cvButtons = cvButtons;
    this.llButtons = llButtons;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityExhibitorTriviaRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; when it is false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorTriviaRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExhibitorTriviaRankingsBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_rankings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExhibitorTriviaRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorTriviaRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityExhibitorTriviaRankingsBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_rankings, null, false, component);
  }

  public static ActivityExhibitorTriviaRankingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorTriviaRankingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_exhibitor_trivia_rankings.
    return (ActivityExhibitorTriviaRankingsBinding)bind(component, view, R.layout.activity_exhibitor_trivia_rankings);
  }
}
