/*
 * Gives typed access to the rehearsal banner layout: a LinearLayout root and the one TextView
 * inside it. Either inflate overload builds the tree and passes it to bind, which casts the root
 * and finds the text view by id. A view inflated elsewhere can also be passed to bind directly.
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

public final class RehearsalBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView timezoneBannerText;

  private RehearsalBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView timezoneBannerText) {
    this.rootView = rootView;
    this.root = root;
    this.timezoneBannerText = timezoneBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RehearsalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RehearsalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // yet returns the root itself rather than the parent. When attachToParent is true, the parent
    // must be non-null for the add below.
    View root = inflater.inflate(R.layout.rehearsal_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RehearsalBannerBinding bind(@NonNull View rootView) {
    // The root field and rootView end up as this same cast object.
    final LinearLayout root = (LinearLayout) rootView;

    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.timezone_banner_text;
      TextView timezoneBannerText = ViewBindings.findChildViewById(rootView, id);
      if (timezoneBannerText == null) {
        break missingId;
      }

      return new RehearsalBannerBinding((LinearLayout) rootView, root, timezoneBannerText);
    }
    // Only a break reaches here, so id still holds the lookup that failed, and the message carries
    // its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
