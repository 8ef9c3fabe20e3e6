/*
 * Declares the view handles for the select-winners trivia layout and the static ways to obtain
 * them. Each public field is one view from R.layout.activity_exhibitor_trivia_select_winners, set
 * once by the constructor from a subclass that has already located the views. The inflate and bind
 * overloads without a component argument fetch DataBindingUtil's default component and pass it to
 * the deprecated overloads. Those overloads do the actual work through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public abstract class ActivityExhibitorTriviaSelectWinnersBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenBanner bannerNotEnded;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnFinalizeWinners;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenEmptyState emptyState;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Protected, so only a subclass can build it, with every view already resolved;
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected ActivityExhibitorTriviaSelectWinnersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenBanner bannerNotEnded, IxsarenButton btnCancel,
      IxsarenButton btnFinalizeWinners, CardView cvButtons, IxsarenEmptyState emptyState,
      LinearLayout llContent, IxsarenHorizontalProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerNotEnded = bannerNotEnded;
    this.btnCancel = btnCancel;
    this.btnFinalizeWinners = btnFinalizeWinners;
    this.cvButtons = cvButtons;
    this.emptyState = emptyState;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityExhibitorTriviaSelectWinnersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload below, so the result is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExhibitorTriviaSelectWinnersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExhibitorTriviaSelectWinnersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource, with root used as the optional parent,
    // and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ActivityExhibitorTriviaSelectWinnersBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_select_winners, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExhibitorTriviaSelectWinnersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and the caller must
    // add it somewhere.
    return ViewDataBinding.<ActivityExhibitorTriviaSelectWinnersBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_select_winners, null, false, component);
  }

  @NonNull
  public static ActivityExhibitorTriviaSelectWinnersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorTriviaSelectWinnersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that is already inflated from this layout; the general result of
    // ViewDataBinding.bind is cast down to this type.
    return (ActivityExhibitorTriviaSelectWinnersBinding)bind(component, view, R.layout.activity_exhibitor_trivia_select_winners);
  }
}
