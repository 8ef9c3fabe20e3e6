/*
 * Binds the toggle_timezone_banner layout, a LinearLayout root with an inner ll_toggle container
 * and a banner text. The inflate overloads lead to bind, which requires ll_toggle first and then
 * timezone_banner_text, throwing with the first absent id's name.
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

public final class ToggleTimezoneBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final TextView timezoneBannerText;

  private ToggleTimezoneBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llToggle, @NonNull TextView timezoneBannerText) {
    this.rootView = rootView;
    this.llToggle = llToggle;
    this.timezoneBannerText = timezoneBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleTimezoneBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleTimezoneBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toggle_timezone_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleTimezoneBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are absent the exception names ll_toggle.
      id = R.id.ll_toggle;
      LinearLayout llToggle = ViewBindings.findChildViewById(rootView, id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.timezone_banner_text;
      TextView timezoneBannerText = ViewBindings.findChildViewById(rootView, id);
      if (timezoneBannerText == null) {
        break missingId;
      }

      // The root cast comes after both lookups succeed, so a ClassCastException for a
      // non-LinearLayout root appears only once the children are found.
      return new ToggleTimezoneBannerBinding((LinearLayout) rootView, llToggle, timezoneBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
