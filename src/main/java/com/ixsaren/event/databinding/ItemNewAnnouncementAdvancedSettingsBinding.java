/*
 * Gives typed access to the three required children of the item_new_announcement_advanced_settings
 * layout under a LinearLayout root. Both inflate overloads end in bind, which finds the children
 * by id and builds the binding. If any child is absent, bind throws a NullPointerException naming
 * the first id it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckboxBoxGroup;

/**
 * Advanced settings layout in new announcement page.
 */
public final class ItemNewAnnouncementAdvancedSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenCheckboxBoxGroup checkboxBoxGroup;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout llToggle;

  /**
   * Called only from bind, after checkboxBoxGroup, ivToggle and llToggle have all been found.
   */
  private ItemNewAnnouncementAdvancedSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenCheckboxBoxGroup checkboxBoxGroup, @NonNull ImageView ivToggle,
      @NonNull LinearLayout llToggle) {
    this.rootView = rootView;
    this.checkboxBoxGroup = checkboxBoxGroup;
    this.ivToggle = ivToggle;
    this.llToggle = llToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAnnouncementAdvancedSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnnouncementAdvancedSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so bind receives this layout's root; the parent only informs layout
    // params.
    View root = inflater.inflate(R.layout.item_new_announcement_advanced_settings, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnnouncementAdvancedSettingsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order checkbox_box_group, iv_toggle, ll_toggle; the first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.checkbox_box_group;
      IxsarenCheckboxBoxGroup checkboxBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBoxGroup == null) {
        break missingId;
      }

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

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemNewAnnouncementAdvancedSettingsBinding((LinearLayout) rootView, checkboxBoxGroup,
          ivToggle, llToggle);
    }
    // Example: if iv_toggle is absent, the message names the resource for R.id.iv_toggle and
    // ll_toggle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
