/*
 * Wraps the activity_exhibitor_booth_setup_4 layout, with a RelativeLayout root, a done button, an
 * image and title and content texts. Both inflate overloads end in bind, which can also wrap an
 * existing tree. bind resolves every child before constructing the instance, so no field is ever
 * null. A missing child makes bind throw NullPointerException that carries the ID's resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityExhibitorBoothSetup4Binding implements ViewBinding {
  /**
   * Stored only after bind's cast to RelativeLayout succeeds; any other root type throws
   * ClassCastException first.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final ImageView ivExhibitorBoothSetup;

  @NonNull
  public final TextView tvExhibitorBoothSetupContent;

  @NonNull
  public final TextView tvExhibitorBoothSetupTitle;

  private ActivityExhibitorBoothSetup4Binding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDone, @NonNull ImageView ivExhibitorBoothSetup,
      @NonNull TextView tvExhibitorBoothSetupContent, @NonNull TextView tvExhibitorBoothSetupTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivExhibitorBoothSetup = ivExhibitorBoothSetup;
    this.tvExhibitorBoothSetupContent = tvExhibitorBoothSetupContent;
    this.tvExhibitorBoothSetupTitle = tvExhibitorBoothSetupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorBoothSetup4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorBoothSetup4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params; the explicit
    // addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_exhibitor_booth_setup_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorBoothSetup4Binding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each null lookup jumps past the return with id left at the ID being tried. For example, a
    // layout without btn_done fails at the first step, and the message names id/btn_done even if
    // the other three views are also absent.
    missingId: {
      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_exhibitor_booth_setup;
      ImageView ivExhibitorBoothSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivExhibitorBoothSetup == null) {
        break missingId;
      }

      id = R.id.tv_exhibitor_booth_setup_content;
      TextView tvExhibitorBoothSetupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibitorBoothSetupContent == null) {
        break missingId;
      }

      id = R.id.tv_exhibitor_booth_setup_title;
      TextView tvExhibitorBoothSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibitorBoothSetupTitle == null) {
        break missingId;
      }

      return new ActivityExhibitorBoothSetup4Binding((RelativeLayout) rootView, btnDone,
          ivExhibitorBoothSetup, tvExhibitorBoothSetupContent, tvExhibitorBoothSetupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
