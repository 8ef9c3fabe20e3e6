/*
 * Binds the indoor map layout: inflate builds the view tree from R.layout.activity_indoor_map, and
 * bind resolves six required children by id and passes them to the private constructor, which
 * stores them as public final fields. The child with id network_err is kept as a nested
 * NetworkErrorInstructionBinding rather than as a plain view. Callers reach every view through
 * these fields or getRoot, and bind either returns a complete binding or throws.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityIndoorMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomMenu;

  @NonNull
  public final FrameLayout mapWebViewHolder;

  @NonNull
  public final NetworkErrorInstructionBinding networkErr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recenterBtn;

  @NonNull
  public final CheckBox showOtherLocationsCheckbox;

  private ActivityIndoorMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomMenu, @NonNull FrameLayout mapWebViewHolder,
      @NonNull NetworkErrorInstructionBinding networkErr, @NonNull ProgressBar progressBar,
      @NonNull TextView recenterBtn, @NonNull CheckBox showOtherLocationsCheckbox) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.mapWebViewHolder = mapWebViewHolder;
    this.networkErr = networkErr;
    this.progressBar = progressBar;
    this.recenterBtn = recenterBtn;
    this.showOtherLocationsCheckbox = showOtherLocationsCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndoorMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndoorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params and
    // returns the root itself rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_indoor_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndoorMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still holds the id that was not found. Lookups run in the order written, so
    // only the first absent view is reported and the later ones are never looked up.
    missingId: {
      id = R.id.bottom_menu;
      RelativeLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.map_web_view_holder;
      FrameLayout mapWebViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (mapWebViewHolder == null) {
        break missingId;
      }

      id = R.id.network_err;
      View networkErr = ViewBindings.findChildViewById(rootView, id);
      if (networkErr == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining ids are checked, so this nested binding
      // is built even when a later lookup then fails.
      NetworkErrorInstructionBinding binding_networkErr = NetworkErrorInstructionBinding.bind(networkErr);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recenter_btn;
      TextView recenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (recenterBtn == null) {
        break missingId;
      }

      id = R.id.show_other_locations_checkbox;
      CheckBox showOtherLocationsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showOtherLocationsCheckbox == null) {
        break missingId;
      }

      return new ActivityIndoorMapBinding((RelativeLayout) rootView, bottomMenu, mapWebViewHolder,
          binding_networkErr, progressBar, recenterBtn, showOtherLocationsCheckbox);
    }
    // getResourceName turns the int id into its package:type/name form; for example, a missing
    // recenter_btn gives a message ending in id/recenter_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
