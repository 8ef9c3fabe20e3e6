/*
 * Gives typed access to the views of the explore-event-detail layout: a bottom button container,
 * three buttons, an empty block, a retry text, a progress bar, a list and its swipe-to-refresh
 * wrapper. The inflate forms inflate the fixed layout and pass its root to bind. bind resolves
 * nine child views by ID, one after another, and constructs the binding only if every lookup
 * succeeds. When one fails, bind throws a NullPointerException carrying that view's resource name,
 * so the first absent ID in lookup order is the one reported.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityExploreEventDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsComponent;

  @NonNull
  public final IxsarenButton btnGoToEvent;

  @NonNull
  public final IxsarenButton btnJoin;

  @NonNull
  public final IxsarenButton btnRegister;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private: instances come only from bind, after every view has been found, so no field is ever
   * null.
   */
  private ActivityExploreEventDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonsComponent, @NonNull IxsarenButton btnGoToEvent,
      @NonNull IxsarenButton btnJoin, @NonNull IxsarenButton btnRegister,
      @NonNull LinearLayout llEmpty, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvItems, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.bottomButtonsComponent = bottomButtonsComponent;
    this.btnGoToEvent = btnGoToEvent;
    this.btnJoin = btnJoin;
    this.btnRegister = btnRegister;
    this.llEmpty = llEmpty;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, which is the view the inflate methods produced.
    return rootView;
  }

  @NonNull
  public static ActivityExploreEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the inflater returns the layout root rather than the parent;
    // when attachToParent is true the root is added by hand, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_explore_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreEventDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.bottom_buttons_component;
      // Lookup order decides which missing view is reported: if both bottomButtonsComponent and
      // tvRetry were absent, only bottom_buttons_component would be named.
      LinearLayout bottomButtonsComponent = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsComponent == null) {
        break missingId;
      }

      id = R.id.btn_go_to_event;
      IxsarenButton btnGoToEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToEvent == null) {
        break missingId;
      }

      id = R.id.btn_join;
      IxsarenButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      IxsarenButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // All nine lookups passed; the RelativeLayout cast fails with ClassCastException for any
      // other root type.
      return new ActivityExploreEventDetailBinding((RelativeLayout) rootView,
          bottomButtonsComponent, btnGoToEvent, btnJoin, btnRegister, llEmpty, progressBar,
          rvItems, swipeRefreshLayout, tvRetry);
    }
    // id still holds the failed lookup's value here, e.g. R.id.tv_retry if only that view is
    // missing, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
