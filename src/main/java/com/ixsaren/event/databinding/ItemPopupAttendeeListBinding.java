/*
 * Wraps one attendee row of the popup list layout: a LinearLayout root with a name TextView, a
 * profile ImageView and three TextViews with the IDs tv_aff, tv_desc and tv_loc. inflate builds
 * the tree from R.layout.item_popup_attendee_list and passes it to bind. bind looks the children
 * up by ID, reuses the root for the root field, and throws a NullPointerException naming the first
 * missing ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemPopupAttendeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profilePic;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not from an ID lookup, so
   * getRoot() and root are interchangeable.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLoc;

  private ItemPopupAttendeeListBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView profilePic, @NonNull LinearLayout root, @NonNull TextView tvAff,
      @NonNull TextView tvDesc, @NonNull TextView tvLoc) {
    this.rootView = rootView;
    this.name = name;
    this.profilePic = profilePic;
    this.root = root;
    this.tvAff = tvAff;
    this.tvDesc = tvDesc;
    this.tvLoc = tvLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupAttendeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupAttendeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout params; adding happens below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_attendee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupAttendeeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in the order name, profile_pic, tv_aff, tv_desc, tv_loc. If profile_pic is
    // absent, id equals R.id.profile_pic at the break and the message names it.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // Casting here requires the layout root to be a LinearLayout and leaves id at
      // R.id.profile_pic, since no lookup happens.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      return new ItemPopupAttendeeListBinding((LinearLayout) rootView, name, profilePic, root,
          tvAff, tvDesc, tvLoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
