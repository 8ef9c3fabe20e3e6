/*
 * Inflates the activity_rate_session layout and binds five required children, three LinearLayouts
 * and two TextViews, to final fields under a ScrollView root. The inflate overloads end in bind,
 * which looks the children up in order. It throws a NullPointerException naming the first missing
 * one, so a finished instance holds no null view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityRateSessionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final LinearLayout rateSessionComponent;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionTime;

  private ActivityRateSessionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout emptyScreen, @NonNull LinearLayout formContainer,
      @NonNull LinearLayout rateSessionComponent, @NonNull TextView tvSessionName,
      @NonNull TextView tvSessionTime) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.formContainer = formContainer;
    this.rateSessionComponent = rateSessionComponent;
    this.tvSessionName = tvSessionName;
    this.tvSessionTime = tvSessionTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that was passed to bind, typed as ScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRateSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root for bind, while
    // parent is still passed so its layout params apply. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_rate_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateSessionBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Example: if only tvSessionTime is missing, the first four lookups succeed. The break leaves
    // id at R.id.tvSessionTime, which getResourceName turns into the text of the exception.
    missingId: {
      id = R.id.empty_screen;
      LinearLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.rate_session_component;
      LinearLayout rateSessionComponent = ViewBindings.findChildViewById(rootView, id);
      if (rateSessionComponent == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tvSessionTime;
      TextView tvSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTime == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; a layout with any other root type throws
      // ClassCastException here, even when all five children are found.
      return new ActivityRateSessionBinding((ScrollView) rootView, emptyScreen, formContainer,
          rateSessionComponent, tvSessionName, tvSessionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
