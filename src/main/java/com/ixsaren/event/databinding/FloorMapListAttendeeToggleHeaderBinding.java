/*
 * Binds floor_map_list_attendee_toggle_header, a LinearLayout root holding a header title, a
 * toggle container with its icon, and a show label. Callers inflate a new copy, optionally
 * attaching it to a parent, or bind a view inflated elsewhere. Both paths end in bind, which
 * fetches the four child ids once and keeps them in final fields for later use.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FloorMapListAttendeeToggleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvShow;

  private FloorMapListAttendeeToggleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToggle, @NonNull LinearLayout llToggle, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.llToggle = llToggle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorMapListAttendeeToggleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view gets no LayoutParams from its layout_ attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorMapListAttendeeToggleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater itself; when attachToParent is set the view is added
    // by hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.floor_map_list_attendee_toggle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorMapListAttendeeToggleHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups is icon, toggle container, title, show label. Any break skips the return
    // and reports the id tried last.
    missingId: {
      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ll_toggle;
      LinearLayout llToggle = ViewBindings.findChildViewById(rootView, id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The root is cast, not searched, so a non-LinearLayout root throws ClassCastException only
      // after all four children were found.
      return new FloorMapListAttendeeToggleHeaderBinding((LinearLayout) rootView, ivToggle,
          llToggle, tvHeaderTitle, tvShow);
    }
    // With only tv_show absent, the first three lookups succeed and the message names tv_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
