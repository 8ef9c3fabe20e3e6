/*
 * Binds a filter row layout, a LinearLayout root holding a checkbox, an image and a name TextView.
 * The inflate overloads create the view and pass it to bind. bind checks the children in a fixed
 * order (checkbox, image, name) and stops at the first one missing.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;

public final class TrackAndTagFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenCheckbox cbSelected;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final TextView tvName;

  private TrackAndTagFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenCheckbox cbSelected, @NonNull ImageView ivTrack, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.ivTrack = ivTrack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackAndTagFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackAndTagFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. The row is added to it
    // afterward, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.track_and_tag_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackAndTagFilterItemBinding bind(@NonNull View rootView) {
    // id tracks the child currently being looked up. If cb_selected is missing, the exception
    // names cb_selected and iv_track and tv_name are never searched.
    int id;
    missingId: {
      id = R.id.cb_selected;
      IxsarenCheckbox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three children were found. The root must be a LinearLayout or the cast fails.
      return new TrackAndTagFilterItemBinding((LinearLayout) rootView, cbSelected, ivTrack, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
