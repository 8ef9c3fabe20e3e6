/*
 * Binds the exhibiting_profile_additional_info_header layout to an object exposing its
 * LinearLayout root and one required TextView, found by the id edit_btn_additional_info. Both
 * inflate overloads end in bind, which either returns a complete instance or throws.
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

public final class ExhibitingProfileAdditionalInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editBtnAdditionalInfo;

  private ExhibitingProfileAdditionalInfoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editBtnAdditionalInfo) {
    this.rootView = rootView;
    this.editBtnAdditionalInfo = editBtnAdditionalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitingProfileAdditionalInfoHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only supplies layout params during inflation. Attaching happens through
   * addView and needs a non-null parent.
   */
  @NonNull
  public static ExhibitingProfileAdditionalInfoHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_profile_additional_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfileAdditionalInfoHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // With a single lookup, edit_btn_additional_info is the only id the throw below can ever name.
    missingId: {
      id = R.id.edit_btn_additional_info;
      TextView editBtnAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (editBtnAdditionalInfo == null) {
        break missingId;
      }

      // This throws ClassCastException instead if the layout's root is not a LinearLayout.
      return new ExhibitingProfileAdditionalInfoHeaderBinding((LinearLayout) rootView,
          editBtnAdditionalInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
