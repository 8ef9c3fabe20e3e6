/*
 * Exposes the views of the add-or-edit-volunteer layout as typed final fields. inflate builds the
 * view tree, and bind looks up the button, card, progress bar and RecyclerView by id, in that
 * order. The constructor runs only after all four are found. The first missing id ends the search
 * with a NullPointerException naming it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityAddOrEditVolunteerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton addVolunteerBtn;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAddManageVolunteer;

  private ActivityAddOrEditVolunteerBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton addVolunteerBtn, @NonNull CardView cvButtons,
      @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvAddManageVolunteer) {
    this.rootView = rootView;
    this.addVolunteerBtn = addVolunteerBtn;
    this.cvButtons = cvButtons;
    this.progressBar = progressBar;
    this.rvAddManageVolunteer = rvAddManageVolunteer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrEditVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is left detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrEditVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is the layout root
    // itself and bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_add_or_edit_volunteer, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrEditVolunteerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break jumps past the return. Reaching the code after the block means a lookup failed, and
    // id names that lookup.
    missingId: {
      id = R.id.add_volunteer_btn;
      IxsarenButton addVolunteerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVolunteerBtn == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_add_manage_volunteer;
      RecyclerView rvAddManageVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (rvAddManageVolunteer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityAddOrEditVolunteerBinding((RelativeLayout) rootView, addVolunteerBtn,
          cvButtons, progressBar, rvAddManageVolunteer);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
