/*
 * Wraps the screen that offers a go-visible action: a ScrollView root containing one button.
 * Inflate builds the views from the layout resource, and bind finds the button or throws naming
 * its ID. The invisibleSettings field refers to the root ScrollView.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class AttendeeGoVisibleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton goVisibleBtn;

  @NonNull
  public final ScrollView invisibleSettings;

  private AttendeeGoVisibleBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton goVisibleBtn, @NonNull ScrollView invisibleSettings) {
    this.rootView = rootView;
    this.goVisibleBtn = goVisibleBtn;
    this.invisibleSettings = invisibleSettings;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeGoVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation; the view is added to it afterwards
   * when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static AttendeeGoVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_go_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child is required, so the check is a single if rather than a labeled block, and the
   * error names go_visible_btn directly.
   */
  @NonNull
  public static AttendeeGoVisibleBinding bind(@NonNull View rootView) {
    IxsarenButton goVisibleBtn = ViewBindings.findChildViewById(rootView, R.id.go_visible_btn);
    if (goVisibleBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.go_visible_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Same object as the root passed in, since the root is cast instead of searched for; the cast
    // throws ClassCastException when the root is not a ScrollView.
    ScrollView invisibleSettings = (ScrollView) rootView;

    return new AttendeeGoVisibleBinding((ScrollView) rootView, goVisibleBtn, invisibleSettings);
  }
}
