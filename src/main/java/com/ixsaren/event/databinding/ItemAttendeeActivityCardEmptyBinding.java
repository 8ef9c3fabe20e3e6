/*
 * Binds a card layout whose LinearLayout root holds a button and three text views, giving callers
 * direct fields instead of ID lookups. Both inflate overloads end in bind, which is the only way
 * to obtain an instance because the constructor is private. bind fills the fields in the order
 * button, activity description, activity title, empty description, and throws at the first view
 * that is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemAttendeeActivityCardEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnTryIt;

  @NonNull
  public final TextView tvActivityDescription;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvEmptyDescription;

  private ItemAttendeeActivityCardEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnTryIt, @NonNull TextView tvActivityDescription,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvEmptyDescription) {
    this.rootView = rootView;
    this.btnTryIt = btnTryIt;
    this.tvActivityDescription = tvActivityDescription;
    this.tvActivityTitle = tvActivityTitle;
    this.tvEmptyDescription = tvEmptyDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeActivityCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets default layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeActivityCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The manual addView below performs the attach and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_attendee_activity_card_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeActivityCardEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_try_it;
      // Only descendants of the root are searched. A missing view yields null, which diverts
      // control to the exception at the end of the method.
      IxsarenButton btnTryIt = ViewBindings.findChildViewById(rootView, id);
      if (btnTryIt == null) {
        break missingId;
      }

      id = R.id.tv_activity_description;
      TextView tvActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDescription == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast still throws ClassCastException if
      // bind receives a view that is not a LinearLayout.
      return new ItemAttendeeActivityCardEmptyBinding((LinearLayout) rootView, btnTryIt,
          tvActivityDescription, tvActivityTitle, tvEmptyDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException rather than a resource exception, so
    // handlers catching that type also catch this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
