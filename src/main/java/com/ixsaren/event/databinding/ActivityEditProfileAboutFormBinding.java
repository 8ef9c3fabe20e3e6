/*
 * Binds a LinearLayout-rooted screen that holds a FragmentContainerView and an
 * IxsarenHorizontalProgressBar. inflate feeds bind, which requires both children before it builds
 * the object. A caller that receives a binding can therefore rely on fragmentContainer being
 * present, for example when it places fragments by its id. If either child is missing, bind throws
 * an exception naming that child.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityEditProfileAboutFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  private ActivityEditProfileAboutFormBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.horizontalProgressBar = horizontalProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileAboutFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the root has no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileAboutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build fitting layout params.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_profile_about_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileAboutFormBinding bind(@NonNull View rootView) {
    int id;
    // The fragment container is checked first, then the progress bar. If both are missing, the
    // error names fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed, and throws
      // ClassCastException for any other root type.
      return new ActivityEditProfileAboutFormBinding((LinearLayout) rootView, fragmentContainer,
          horizontalProgressBar);
    }
    // Reached only through break. getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
