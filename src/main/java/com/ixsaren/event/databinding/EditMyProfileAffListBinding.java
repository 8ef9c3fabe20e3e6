/*
 * Wraps the inflated edit_my_profile_aff_list layout and exposes its children as final fields: a
 * RelativeLayout root holding an add button, a DragSortListView and a horizontal progress bar.
 * Both inflate overloads end in bind, and bind is the only place an instance is built. So every
 * binding either has all three children resolved or is never created.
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
import com.ixsaren.ui.drag_sort_listview.DragSortListView;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class EditMyProfileAffListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton componentAdd;

  @NonNull
  public final DragSortListView listAff;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  private EditMyProfileAffListBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton componentAdd, @NonNull DragSortListView listAff,
      @NonNull IxsarenHorizontalProgressBar progressBar) {
    this.rootView = rootView;
    this.componentAdd = componentAdd;
    this.listAff = listAff;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMyProfileAffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMyProfileAffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout params. Attaching is done explicitly afterwards, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_my_profile_aff_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMyProfileAffListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first child that was
    // not found. The children are checked in the order component_add, list_aff, progress_bar.
    missingId: {
      id = R.id.component_add;
      IxsarenButton componentAdd = ViewBindings.findChildViewById(rootView, id);
      if (componentAdd == null) {
        break missingId;
      }

      id = R.id.list_aff;
      DragSortListView listAff = ViewBindings.findChildViewById(rootView, id);
      if (listAff == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new EditMyProfileAffListBinding((RelativeLayout) rootView, componentAdd, listAff,
          progressBar);
    }
    // Builds the message from the resource name of the missing id, for example
    // "com.ixsaren.event:id/list_aff".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
