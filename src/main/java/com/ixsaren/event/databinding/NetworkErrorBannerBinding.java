/*
 * Binds the network_error_banner layout, whose root is itself a TextView, so no child lookup
 * happens. bind casts that root and stores it twice, as the root and as textNetwork.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class NetworkErrorBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView; changing text through either field changes the one view.
   */
  @NonNull
  public final TextView textNetwork;

  private NetworkErrorBannerBinding(@NonNull TextView rootView, @NonNull TextView textNetwork) {
    this.rootView = rootView;
    this.textNetwork = textNetwork;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.network_error_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorBannerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below without error and reach the
    // constructor as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a TextView.
    TextView textNetwork = (TextView) rootView;

    return new NetworkErrorBannerBinding((TextView) rootView, textNetwork);
  }
}
