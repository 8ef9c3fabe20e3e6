/*
 * Binds a user-info row whose LinearLayout root holds twelve views found by id: two IxsarenButton
 * instances, a LinearLayout also held as a message control, two image views, a nested
 * LinearLayout, five text views and a separator view. Both inflate overloads create the tree and
 * pass it to bind. bind fills the fields one lookup at a time, and the first absent view aborts
 * the whole binding with a NullPointerException naming it. The result is either a binding with
 * every field set or no binding at all.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class MsgRowUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnMessageDisabled;

  /**
   * Held as a LinearLayout even though btnMessageDisabled and btnViewChat are IxsarenButton, so it
   * is used through the layout type.
   */
  @NonNull
  public final LinearLayout btnMessageEnabled;

  @NonNull
  public final IxsarenButton btnViewChat;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivSelection;

  /**
   * Found among the root's descendants, so it is a LinearLayout nested inside the row, not the
   * root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout rlUserInfoMain;

  @NonNull
  public final TextView tvAffiliate;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, and reached only from bind after all twelve lookups succeed, which is what backs the
   * NonNull annotations on the public fields.
   */
  private MsgRowUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnMessageDisabled, @NonNull LinearLayout btnMessageEnabled,
      @NonNull IxsarenButton btnViewChat, @NonNull ImageView ivProfilePic,
      @NonNull ImageView ivSelection, @NonNull LinearLayout rlUserInfoMain,
      @NonNull TextView tvAffiliate, @NonNull TextView tvDesignation, @NonNull TextView tvLocation,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnMessageDisabled = btnMessageDisabled;
    this.btnMessageEnabled = btnMessageEnabled;
    this.btnViewChat = btnViewChat;
    this.ivProfilePic = ivProfilePic;
    this.ivSelection = ivSelection;
    this.rlUserInfoMain = rlUserInfoMain;
    this.tvAffiliate = tvAffiliate;
    this.tvDesignation = tvDesignation;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRowUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRowUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the returned root is
    // always the inflated row, not parent.
    View root = inflater.inflate(R.layout.msg_row_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRowUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared; the id left in id at a break is that of
    // the first missing view in this order, even if later ones are missing too.
    missingId: {
      id = R.id.btn_message_disabled;
      // The target type comes from the variable; a view with this id of another class throws
      // ClassCastException at the assignment, not NullPointerException.
      IxsarenButton btnMessageDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageDisabled == null) {
        break missingId;
      }

      id = R.id.btn_message_enabled;
      LinearLayout btnMessageEnabled = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageEnabled == null) {
        break missingId;
      }

      id = R.id.btn_view_chat;
      IxsarenButton btnViewChat = ViewBindings.findChildViewById(rootView, id);
      if (btnViewChat == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivSelection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // Missing this nested layout fails the bind like any other lookup; unlike
      // MsgRowEventsBinding, no field here is filled from the root itself.
      id = R.id.rlUserInfoMain;
      LinearLayout rlUserInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfoMain == null) {
        break missingId;
      }

      id = R.id.tvAffiliate;
      TextView tvAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (tvAffiliate == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Typed as View, so this check only requires that some view carries the id.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a missing child is reported before a
      // wrong root type, which would throw ClassCastException here.
      return new MsgRowUserInfoBinding((LinearLayout) rootView, btnMessageDisabled,
          btnMessageEnabled, btnViewChat, ivProfilePic, ivSelection, rlUserInfoMain, tvAffiliate,
          tvDesignation, tvLocation, tvTitle, tvUserName, viewSeparator);
    }
    // Reached only via break, because the return inside the block is its only other exit;
    // getResourceName turns the int id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
