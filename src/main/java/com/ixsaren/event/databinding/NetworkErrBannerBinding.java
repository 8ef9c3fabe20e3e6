/*
 * Binds the network_err_banner layout, whose LinearLayout root holds one TextView. inflate builds
 * the tree and bind fetches text_network once, throwing if it is absent, so callers always get a
 * non-null field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class NetworkErrBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNetwork;

  private NetworkErrBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView textNetwork) {
    this.rootView = rootView;
    this.textNetwork = textNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind expects;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.network_err_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.text_network;
      TextView textNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textNetwork == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NetworkErrBannerBinding((LinearLayout) rootView, textNetwork);
    }
    // Only one lookup runs, so id here is always R.id.text_network.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
