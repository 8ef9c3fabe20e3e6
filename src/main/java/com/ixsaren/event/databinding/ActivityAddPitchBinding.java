/*
 * Binds the add-pitch layout's text input, its three buttons, progress bar, scroll view and three
 * labels to typed final fields. inflate creates the view tree without attaching it through the
 * inflater, then hands the root to bind. bind looks each child up by id in declaration order and
 * stops at the first one missing. The object is built only when every lookup succeeds, so each
 * field is non-null for the binding's whole life.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class ActivityAddPitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvPitch;

  @NonNull
  public final IxsarenButton btnClear;

  @NonNull
  public final IxsarenButton btnSave;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLabel;

  private ActivityAddPitchBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvPitch, @NonNull IxsarenButton btnClear,
      @NonNull IxsarenButton btnSave, @NonNull IxsarenButton btnSkip,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull ScrollView scroll,
      @NonNull TextView tvCount, @NonNull TextView tvHeader, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.actvPitch = actvPitch;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.btnSkip = btnSkip;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.tvCount = tvCount;
    this.tvHeader = tvHeader;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than the parent. bind
    // relies on that to search this layout's tree.
    View root = inflater.inflate(R.layout.activity_add_pitch, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id set to the missing view. The return is
    // reached only when all lookups succeed.
    missingId: {
      id = R.id.actv_pitch;
      AutoCompleteTextView actvPitch = ViewBindings.findChildViewById(rootView, id);
      if (actvPitch == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      IxsarenButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      IxsarenButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The progress_bar id also appears in other layouts of this package. The search covers only
      // this root's tree, so it finds only this layout's view.
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Here the scroll view is a descendant found by id, not the root, which is cast to
      // RelativeLayout below.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAddPitchBinding((RelativeLayout) rootView, actvPitch, btnClear, btnSave,
          btnSkip, progressBar, scroll, tvCount, tvHeader, tvLabel);
    }
    // The message carries the full resource name of the first missing id, resolved from its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
