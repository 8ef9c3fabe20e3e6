/*
 * Binds the connect layout, whose RelativeLayout root holds a WebView and a horizontal progress
 * bar. The inflate overloads build the view tree and pass its root to bind, which finds both
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityConnectLinkedinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView oauthWebview;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  private ActivityConnectLinkedinBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView oauthWebview, @NonNull IxsarenHorizontalProgressBar progressBar) {
    this.rootView = rootView;
    this.oauthWebview = oauthWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectLinkedinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectLinkedinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so bind always
    // gets the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_connect_linkedin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectLinkedinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Lookups run in order, so when both views are absent the error reports oauth_webview.
    missingId: {
      id = R.id.oauth_webview;
      WebView oauthWebview = ViewBindings.findChildViewById(rootView, id);
      if (oauthWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityConnectLinkedinBinding((RelativeLayout) rootView, oauthWebview,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
