/*
 * Binds the card request list screen: inside a RelativeLayout root it holds the request
 * RecyclerView, a network instruction panel, a horizontal progress bar, an empty-state text and a
 * retry text. Whether the layout comes from inflate or from an existing view, it goes through
 * bind, which resolves the five children in order and fails on the first one absent. The caller
 * then uses the fields to switch between loading, list, empty and network-problem states and to
 * react to the retry view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class BzCardRequestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listRequest;

  @NonNull
  public final LinearLayout llNetworkInstr;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvEmptyRequesterList;

  @NonNull
  public final TextView tvRetry;

  private BzCardRequestListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listRequest, @NonNull LinearLayout llNetworkInstr,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull TextView tvEmptyRequesterList,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.listRequest = listRequest;
    this.llNetworkInstr = llNetworkInstr;
    this.progressBar = progressBar;
    this.tvEmptyRequesterList = tvEmptyRequesterList;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzCardRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzCardRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added by hand when attachToParent is true,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bz_card_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzCardRequestListBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds that view's id. With list_request and ll_network_instr found but progress_bar absent,
    // the third lookup breaks out and the message names progress_bar.
    int id;
    missingId: {
      id = R.id.list_request;
      RecyclerView listRequest = ViewBindings.findChildViewById(rootView, id);
      if (listRequest == null) {
        break missingId;
      }

      id = R.id.ll_network_instr;
      LinearLayout llNetworkInstr = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkInstr == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_requester_list;
      TextView tvEmptyRequesterList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRequesterList == null) {
        break missingId;
      }

      // This is the fifth and last lookup, so getting past it means every field below is non-null.
      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new BzCardRequestListBinding((RelativeLayout) rootView, listRequest, llNetworkInstr,
          progressBar, tvEmptyRequesterList, tvRetry);
    }
    // getResourceName maps the failing id back to its readable resource name, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
