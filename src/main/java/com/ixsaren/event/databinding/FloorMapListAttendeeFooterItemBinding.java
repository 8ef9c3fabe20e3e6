/*
 * Binds floor_map_list_attendee_footer_item, a LinearLayout root holding a title, a subtitle and
 * an upload button, so callers can set text and click handling without repeated findViewById
 * calls. A binding is created either by inflate, which always routes the new view into bind, or by
 * calling bind on an existing view. bind checks the three ids in order and either constructs the
 * binding or throws.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FloorMapListAttendeeFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFooterSubtitle;

  @NonNull
  public final TextView tvFooterTitle;

  @NonNull
  public final IxsarenButton wbUploadMap;

  private FloorMapListAttendeeFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFooterSubtitle, @NonNull TextView tvFooterTitle,
      @NonNull IxsarenButton wbUploadMap) {
    this.rootView = rootView;
    this.tvFooterSubtitle = tvFooterSubtitle;
    this.tvFooterTitle = tvFooterTitle;
    this.wbUploadMap = wbUploadMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorMapListAttendeeFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything, and its root carries no layout params from a parent
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorMapListAttendeeFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand afterwards gives the same view tree either
    // way; the only difference is whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.floor_map_list_attendee_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorMapListAttendeeFooterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is subtitle, title, then button. If several are missing, the earliest in this
    // order is the one named in the exception.
    missingId: {
      id = R.id.tv_footer_subtitle;
      TextView tvFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_footer_title;
      TextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      id = R.id.wb_upload_map;
      IxsarenButton wbUploadMap = ViewBindings.findChildViewById(rootView, id);
      if (wbUploadMap == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout, even
      // though all three children were found.
      return new FloorMapListAttendeeFooterItemBinding((LinearLayout) rootView, tvFooterSubtitle,
          tvFooterTitle, wbUploadMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
