/*
 * Wraps the inflated activity_my_profile layout so callers reach its six child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which looks up
 * each view below the root. It stops at the first id with no match and throws a
 * NullPointerException naming that id's resource, so a binding exists only when every field was
 * found. getRoot hands back the RelativeLayout, which callers pass to setContentView or attach
 * themselves.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listDetail;

  @NonNull
  public final LinearLayout llNetworkInstr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNetwork;

  @NonNull
  public final IxsarenHorizontalProgressBar topProgressBar;

  @NonNull
  public final IxsarenButton tvRetry;

  private ActivityMyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listDetail, @NonNull LinearLayout llNetworkInstr,
      @NonNull ProgressBar progressBar, @NonNull TextView textNetwork,
      @NonNull IxsarenHorizontalProgressBar topProgressBar, @NonNull IxsarenButton tvRetry) {
    this.rootView = rootView;
    this.listDetail = listDetail;
    this.llNetworkInstr = llNetworkInstr;
    this.progressBar = progressBar;
    this.textNetwork = textNetwork;
    this.topProgressBar = topProgressBar;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it. Attaching is left to the addView below, and a true attachToParent with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.list_detail;
      // Lookups run in this fixed order and the first miss wins: with both progress_bar and
      // tv_retry absent, the exception names only progress_bar.
      RecyclerView listDetail = ViewBindings.findChildViewById(rootView, id);
      if (listDetail == null) {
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

      id = R.id.text_network;
      TextView textNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textNetwork == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      IxsarenHorizontalProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      IxsarenButton tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new ActivityMyProfileBinding((RelativeLayout) rootView, listDetail, llNetworkInstr,
          progressBar, textNetwork, topProgressBar, tvRetry);
    }
    // Reached only through a break, so id holds the lookup that just failed; the label and this
    // local share a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
