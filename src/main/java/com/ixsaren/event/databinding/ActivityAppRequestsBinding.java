/*
 * Binds the views of the activity_app_requests layout to typed final fields so callers reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from bind called on a view that is already inflated. The constructor is
 * private, so bind is the only place an instance is built. bind resolves eight child views in a
 * fixed order and stops at the first one that is absent, so a built instance never holds a null
 * field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityAppRequestsBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. bind casts the view it receives to RelativeLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appAccessRequestWarning;

  @NonNull
  public final IxsarenButton approveAllBtn;

  @NonNull
  public final LinearLayout approveAllComponent;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llNetworkInstr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEmptyRequesterList;

  @NonNull
  public final TextView tvRetry;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityAppRequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appAccessRequestWarning, @NonNull IxsarenButton approveAllBtn,
      @NonNull LinearLayout approveAllComponent, @NonNull RecyclerView listView,
      @NonNull LinearLayout llNetworkInstr, @NonNull ProgressBar progressBar,
      @NonNull TextView tvEmptyRequesterList, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.appAccessRequestWarning = appAccessRequestWarning;
    this.approveAllBtn = approveAllBtn;
    this.approveAllComponent = approveAllComponent;
    this.listView = listView;
    this.llNetworkInstr = llNetworkInstr;
    this.progressBar = progressBar;
    this.tvEmptyRequesterList = tvEmptyRequesterList;
    this.tvRetry = tvRetry;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater only uses parent to build layout params and does not
    // attach the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_app_requests, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRequestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the block with
    // id still naming the missing view. Only the first missing view in this order is reported;
    // views after it are never checked.
    missingId: {
      id = R.id.app_access_request_warning;
      TextView appAccessRequestWarning = ViewBindings.findChildViewById(rootView, id);
      if (appAccessRequestWarning == null) {
        break missingId;
      }

      id = R.id.approve_all_btn;
      IxsarenButton approveAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveAllBtn == null) {
        break missingId;
      }

      id = R.id.approve_all_component;
      LinearLayout approveAllComponent = ViewBindings.findChildViewById(rootView, id);
      if (approveAllComponent == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_network_instr;
      LinearLayout llNetworkInstr = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkInstr == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_requester_list;
      TextView tvEmptyRequesterList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRequesterList == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ActivityAppRequestsBinding((RelativeLayout) rootView, appAccessRequestWarning,
          approveAllBtn, approveAllComponent, listView, llNetworkInstr, progressBar,
          tvEmptyRequesterList, tvRetry);
    }
    // getResourceName turns the numeric id into its full resource name for the message, ending in
    // id/list_view if the list view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
