/*
 * Binds the RelativeLayout root of the activity_enter_registration_id layout and three of its
 * views: an IxsarenHorizontalProgressBar, an IxsarenButton and an IxsarenInputText. Both inflate
 * methods lead to bind. bind finds each view by id, stops at the first absent one and throws with
 * its resource name. Otherwise it returns an object whose fields never change.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class ActivityEnterRegistrationIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBarHorizontal;

  @NonNull
  public final IxsarenButton wbContinue;

  @NonNull
  public final IxsarenInputText witRegiId;

  private ActivityEnterRegistrationIdBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBarHorizontal,
      @NonNull IxsarenButton wbContinue, @NonNull IxsarenInputText witRegiId) {
    this.rootView = rootView;
    this.progressBarHorizontal = progressBarHorizontal;
    this.wbContinue = wbContinue;
    this.witRegiId = witRegiId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterRegistrationIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterRegistrationIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the layout root is what gets returned and bound; attachToParent true
    // calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_enter_registration_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterRegistrationIdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.progress_bar_horizontal;
      // The assignment casts the generic lookup's result to IxsarenHorizontalProgressBar, so a
      // view of another type under this id throws ClassCastException rather than breaking out.
      IxsarenHorizontalProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.wb_continue;
      IxsarenButton wbContinue = ViewBindings.findChildViewById(rootView, id);
      if (wbContinue == null) {
        break missingId;
      }

      id = R.id.wit_regi_id;
      IxsarenInputText witRegiId = ViewBindings.findChildViewById(rootView, id);
      if (witRegiId == null) {
        break missingId;
      }

      // Only reached with all three views present; the root is then cast to RelativeLayout.
      return new ActivityEnterRegistrationIdBinding((RelativeLayout) rootView,
          progressBarHorizontal, wbContinue, witRegiId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
