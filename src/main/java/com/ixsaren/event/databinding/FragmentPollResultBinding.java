/*
 * Binds the poll result layout to typed references. The inflate overloads build the view tree and
 * pass its root to bind, which finds each required child by id and stores it in a final field.
 * Every instance that is returned has found all five children, so the public fields are never
 * null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentPollResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnNextClose;

  @NonNull
  public final IxsarenButton btnShareResults;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  private FragmentPollResultBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnNextClose, @NonNull IxsarenButton btnShareResults,
      @NonNull LinearLayout llBtn, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnNextClose = btnNextClose;
    this.btnShareResults = btnShareResults;
    this.llBtn = llBtn;
    this.progressBar = progressBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToParent is false, so the root is inflated detached and no
    // parent is ever touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not the parent, is returned and
    // bound. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_poll_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the id of the first missing
    // view, in the order checked below.
    missingId: {
      id = R.id.btn_next_close;
      IxsarenButton btnNextClose = ViewBindings.findChildViewById(rootView, id);
      if (btnNextClose == null) {
        break missingId;
      }

      id = R.id.btn_share_results;
      IxsarenButton btnShareResults = ViewBindings.findChildViewById(rootView, id);
      if (btnShareResults == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentPollResultBinding((RelativeLayout) rootView, btnNextClose, btnShareResults,
          llBtn, progressBar, rvList);
    }
    // Turns the numeric id into its resource name for the message, so a missing list reports the
    // name of rv_list rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
