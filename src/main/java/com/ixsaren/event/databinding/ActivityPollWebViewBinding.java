/*
 * Binds the activity_poll_web_view layout, whose root must be a RelativeLayout holding a
 * FrameLayout with id web_view_place_holder. Both inflate overloads end in bind, which looks up
 * that one child and either builds the binding or throws.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityPollWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once bind returns, because bind throws rather than build a binding without it.
   */
  @NonNull
  public final FrameLayout webViewPlaceHolder;

  private ActivityPollWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout webViewPlaceHolder) {
    this.rootView = rootView;
    this.webViewPlaceHolder = webViewPlaceHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params, since attaching happens
    // below; so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_poll_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollWebViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.web_view_place_holder;
      FrameLayout webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityPollWebViewBinding((RelativeLayout) rootView, webViewPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
