/*
 * Binds the add_or_edit_volunteer_session_item layout: a LinearLayout root with a remove-button
 * container and two TextViews. The root is exposed both through getRoot and through the public
 * root field, which hold the same object. inflate delegates to bind, which checks the three
 * children in order and throws naming the first one missing.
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

public final class AddOrEditVolunteerSessionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRemoveBtn;

  /**
   * Same object as rootView. It comes from a cast, not a lookup, so it is never the cause of a
   * missing-ID failure.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor. All arguments come from bind after each lookup has returned non-null.
   */
  private AddOrEditVolunteerSessionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRemoveBtn, @NonNull LinearLayout root, @NonNull TextView tvDateTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRemoveBtn = llRemoveBtn;
    this.root = root;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOrEditVolunteerSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOrEditVolunteerSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated view itself is returned. The optional attach below calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.add_or_edit_volunteer_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOrEditVolunteerSessionItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // A break leaves id set to the child that was not found. With ll_remove_btn and tv_date_time
    // present but tv_title absent, the message names tv_title.
    missingId: {
      id = R.id.ll_remove_btn;
      LinearLayout llRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveBtn == null) {
        break missingId;
      }

      // Placed between lookups but does not touch id. It throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AddOrEditVolunteerSessionItemBinding((LinearLayout) rootView, llRemoveBtn, root,
          tvDateTime, tvTitle);
    }
    // Builds the message from the full resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
