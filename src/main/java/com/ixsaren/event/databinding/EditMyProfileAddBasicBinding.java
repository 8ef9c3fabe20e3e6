/*
 * Binds the edit_my_profile_add_basic layout, whose root is a ScrollView holding a FrameLayout
 * with id container. Both inflate overloads end in bind, which looks up container and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class EditMyProfileAddBasicBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ScrollView scroll;

  private EditMyProfileAddBasicBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout container, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.container = container;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMyProfileAddBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMyProfileAddBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_my_profile_add_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMyProfileAddBasicBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up so that the throw after the labeled block can name it; here
    // only container can be missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // scroll is the root itself, obtained by a cast rather than a lookup, because
      // findChildViewById skips the root view; scroll and getRoot() therefore return the same
      // object, and a root that is not a ScrollView throws ClassCastException.
      ScrollView scroll = (ScrollView) rootView;

      return new EditMyProfileAddBasicBinding((ScrollView) rootView, container, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
