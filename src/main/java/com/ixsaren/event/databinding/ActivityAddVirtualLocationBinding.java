/*
 * Binds the add-virtual-location layout to typed final fields: an autocomplete input, a save
 * button, an error container, a progress bar, a scroll view and a warning label. inflate builds
 * the tree without letting the inflater attach it and passes the root to bind. bind finds each
 * child by id in order, stops with a NullPointerException at the first one missing, and casts the
 * root to RelativeLayout before building the object.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityAddVirtualLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvLoc;

  @NonNull
  public final IxsarenButton btnSave;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvWarning;

  private ActivityAddVirtualLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvLoc, @NonNull IxsarenButton btnSave,
      @NonNull LinearLayout llError, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull ScrollView scroll, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.actvLoc = actvLoc;
    this.btnSave = btnSave;
    this.llError = llError;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVirtualLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is left detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVirtualLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the layout root. Passing true would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_add_virtual_location, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVirtualLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id naming the missing view. Reaching the return means every
    // child was found.
    missingId: {
      id = R.id.actv_loc;
      AutoCompleteTextView actvLoc = ViewBindings.findChildViewById(rootView, id);
      if (actvLoc == null) {
        break missingId;
      }

      id = R.id.btn_save;
      IxsarenButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Unlike the presenter layout, scroll here is a descendant found by id and is a separate
      // view from the RelativeLayout root.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAddVirtualLocationBinding((RelativeLayout) rootView, actvLoc, btnSave,
          llError, progressBar, scroll, tvWarning);
    }
    // The exception names only the first missing id, resolved to its full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
