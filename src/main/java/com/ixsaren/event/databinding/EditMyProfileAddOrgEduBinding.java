/*
 * Binds the edit_my_profile_add_org_edu layout: a ScrollView root holding two LinearLayouts,
 * component_aff and component_edu, and a FrameLayout with id container. Both inflate overloads
 * lead to bind. bind looks up the three children in that order and throws a NullPointerException
 * naming the first one missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class EditMyProfileAddOrgEduBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout componentAff;

  @NonNull
  public final LinearLayout componentEdu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ScrollView scroll;

  private EditMyProfileAddOrgEduBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout componentAff, @NonNull LinearLayout componentEdu,
      @NonNull FrameLayout container, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.componentAff = componentAff;
    this.componentEdu = componentEdu;
    this.container = container;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMyProfileAddOrgEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMyProfileAddOrgEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies the root's LayoutParams, and
    // attachToParent true with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.edit_my_profile_add_org_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMyProfileAddOrgEduBinding bind(@NonNull View rootView) {
    // id keeps the id currently being looked up so that the throw after the labeled block can
    // report it by name.
    int id;
    // Any null result breaks to the throw; if both component_edu and container are missing, only
    // component_edu is named, because it is checked first.
    missingId: {
      id = R.id.component_aff;
      LinearLayout componentAff = ViewBindings.findChildViewById(rootView, id);
      if (componentAff == null) {
        break missingId;
      }

      id = R.id.component_edu;
      LinearLayout componentEdu = ViewBindings.findChildViewById(rootView, id);
      if (componentEdu == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // scroll is the root itself, taken by cast because findChildViewById skips the root; scroll
      // and getRoot() are the same object.
      ScrollView scroll = (ScrollView) rootView;

      // Reached only when all three lookups succeed; a root that is not a ScrollView fails the
      // cast with ClassCastException.
      return new EditMyProfileAddOrgEduBinding((ScrollView) rootView, componentAff, componentEdu,
          container, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
