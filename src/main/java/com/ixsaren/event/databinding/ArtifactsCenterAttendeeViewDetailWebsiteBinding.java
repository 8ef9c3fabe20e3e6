/*
 * Binds the website detail layout, a RelativeLayout root with three required children: a
 * RelativeLayout, a TextView and a LinearLayout. inflate inflates the resource and hands the
 * result to bind. bind resolves the children in a fixed order and builds the binding only when all
 * three are found; otherwise it throws with the missing view's resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ArtifactsCenterAttendeeViewDetailWebsiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvWebsite;

  /**
   * A LinearLayout rather than a button type, so any click handling is attached to the layout view
   * itself.
   */
  @NonNull
  public final LinearLayout visitBtn;

  private ArtifactsCenterAttendeeViewDetailWebsiteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvWebsite, @NonNull LinearLayout visitBtn) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.tvWebsite = tvWebsite;
    this.visitBtn = visitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactsCenterAttendeeViewDetailWebsiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactsCenterAttendeeViewDetailWebsiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.artifacts_center_attendee_view_detail_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactsCenterAttendeeViewDetailWebsiteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup jumps past the return to the throw, with id still holding the value assigned
    // just before that lookup. For example, a layout missing only tv_website breaks at the second
    // check and reports tv_website.
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.visit_btn;
      LinearLayout visitBtn = ViewBindings.findChildViewById(rootView, id);
      if (visitBtn == null) {
        break missingId;
      }

      // Runs only after all three children are found; the cast assumes the layout's top-level view
      // is a RelativeLayout.
      return new ArtifactsCenterAttendeeViewDetailWebsiteBinding((RelativeLayout) rootView, rlTitle,
          tvWebsite, visitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
