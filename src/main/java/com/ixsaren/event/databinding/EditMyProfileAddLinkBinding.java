/*
 * Binds the edit_my_profile_add_link layout, whose root is a LinearLayout holding a form_container
 * LinearLayout, an IxsarenHorizontalProgressBar and a ScrollView. Both inflate overloads end in
 * bind, which finds these three children by id and throws a NullPointerException naming the first
 * one missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class EditMyProfileAddLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ScrollView scroll;

  private EditMyProfileAddLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formContainer, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.progressBar = progressBar;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMyProfileAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMyProfileAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, if given, only shapes the root's LayoutParams, and attaching is
    // left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_my_profile_add_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMyProfileAddLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id still set to the lookup that failed;
    // later ids are not checked.
    missingId: {
      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Unlike the layouts rooted at a ScrollView, scroll here is a child of the LinearLayout
      // root, so it is found by lookup and is a different object from getRoot().
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new EditMyProfileAddLinkBinding((LinearLayout) rootView, formContainer, progressBar,
          scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
