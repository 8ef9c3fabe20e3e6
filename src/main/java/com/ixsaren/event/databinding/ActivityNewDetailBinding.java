/*
 * Wraps the activity_new_detail layout: an empty-state layout, a ListView, a progress bar, a
 * network-off message and the root layout itself. inflate creates the tree and bind resolves four
 * children by id. The fifth field is taken from the root directly, so only four ids can cause the
 * missing-view error.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityNewDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNetworkOff;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout wholeLayout;

  private ActivityNewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyScreen, @NonNull ListView listView,
      @NonNull ProgressBar progressBar, @NonNull TextView textNetworkOff,
      @NonNull RelativeLayout wholeLayout) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.listView = listView;
    this.progressBar = progressBar;
    this.textNetworkOff = textNetworkOff;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; the addView below does that when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      // The four id lookups run in this order, and the first absent one is reported. If list_view
      // and text_network_off are both absent, the error names list_view.
      id = R.id.empty_screen;
      LinearLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // A ProgressBar found under progress_bar, separate from the ListView and the empty-state
      // layout.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_network_off;
      TextView textNetworkOff = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkOff == null) {
        break missingId;
      }

      // Taken from rootView instead of a lookup by id, so this field can never trigger the
      // missing-view error. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout wholeLayout = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as wholeLayout, so both fields share
      // one object.
      return new ActivityNewDetailBinding((RelativeLayout) rootView, emptyScreen, listView,
          progressBar, textNetworkOff, wholeLayout);
    }
    // Reached only when one of the four lookups returned null, with id still set to that lookup's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
