/*
 * Binds the fragment_my_reservations layout, whose root is a RelativeLayout, to six typed fields.
 * These are an IxsarenEmptyState, a heading LinearLayout, a RecyclerView, a separator, a
 * SwipeRefreshLayout and a count TextView. inflate reads the layout and hands the root to bind.
 * bind finds the children by id in a fixed order and creates the binding only when every one of
 * them exists. If one is missing, bind throws a NullPointerException with the name of the first
 * missing id.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;

public final class FragmentMyReservationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenEmptyState emptyState;

  @NonNull
  public final LinearLayout llHeading;

  @NonNull
  public final RecyclerView rvMyReservations;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCount;

  private FragmentMyReservationsBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenEmptyState emptyState, @NonNull LinearLayout llHeading,
      @NonNull RecyclerView rvMyReservations, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.llHeading = llHeading;
    this.rvMyReservations = rvMyReservations;
    this.separator = separator;
    this.swipeRefresh = swipeRefresh;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only provides layout params; attaching is manual below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReservationsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.empty_state;
      IxsarenEmptyState emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.ll_heading;
      LinearLayout llHeading = ViewBindings.findChildViewById(rootView, id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.rv_my_reservations;
      RecyclerView rvMyReservations = ViewBindings.findChildViewById(rootView, id);
      if (rvMyReservations == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so any view type carrying the separator id satisfies this lookup;
      // only its absence fails.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // The SwipeRefreshLayout is looked up by id like the others, so it may sit anywhere under
      // the root, not just directly beneath it.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new FragmentMyReservationsBinding((RelativeLayout) rootView, emptyState, llHeading,
          rvMyReservations, separator, swipeRefresh, tvCount);
    }
    // For example, a layout missing tv_count gets past the first five lookups and reports
    // tv_count's resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
