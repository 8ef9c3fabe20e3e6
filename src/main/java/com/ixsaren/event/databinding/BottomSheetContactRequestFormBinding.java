/*
 * Holds typed references to the contact request bottom sheet's root RelativeLayout and its twelve
 * child views, built by inflating the bottom_sheet_contact_request_form layout or by binding a
 * view that is already inflated. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order and stops at the first one that is absent. An instance is built only after
 * every lookup succeeds, so all of its fields are non-null. Callers show getRoot and work with the
 * children through the public final fields, which never change after construction.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class BottomSheetContactRequestFormBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its RelativeLayout type is enforced by the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnSend;

  /**
   * Declared as a plain View, so any widget carrying the draggable id is accepted without a class
   * cast.
   */
  @NonNull
  public final View draggable;

  @NonNull
  public final FlexboxLayout flexboxCategoriesList;

  @NonNull
  public final IxsarenInputText inputMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null
   * under the same root.
   */
  private BottomSheetContactRequestFormBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnSend, @NonNull View draggable,
      @NonNull FlexboxLayout flexboxCategoriesList, @NonNull IxsarenInputText inputMessage,
      @NonNull ImageView ivClose, @NonNull ImageView ivProfilePic,
      @NonNull RelativeLayout llTitle, @NonNull ScrollView svContent, @NonNull TextView tvAff,
      @NonNull TextView tvLoc, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.draggable = draggable;
    this.flexboxCategoriesList = flexboxCategoriesList;
    this.inputMessage = inputMessage;
    this.ivClose = ivClose;
    this.ivProfilePic = ivProfilePic;
    this.llTitle = llTitle;
    this.svContent = svContent;
    this.tvAff = tvAff;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContactRequestFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContactRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while deferring the add to the next step; when attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_contact_request_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContactRequestFormBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each break leaves this block at the first missing view and skips the constructor; for
    // example, if tv_loc is absent, the nine earlier lookups succeed, id is left at R.id.tv_loc,
    // and the code after the block reports that name.
    missingId: {
      id = R.id.btn_send;
      // findChildViewById searches the root's descendants, not the root itself, and the result is
      // cast to the declared type on assignment, so a view with this id but a different class
      // throws ClassCastException here.
      IxsarenButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.flexbox_categories_list;
      FlexboxLayout flexboxCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (flexboxCategoriesList == null) {
        break missingId;
      }

      id = R.id.input_message;
      IxsarenInputText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new BottomSheetContactRequestFormBinding((RelativeLayout) rootView, btnSend, draggable,
          flexboxCategoriesList, inputMessage, ivClose, ivProfilePic, llTitle, svContent, tvAff,
          tvLoc, tvName, tvTitle);
    }
    // Converts the numeric id into its full resource name, ending in something like id/tv_loc, so
    // the message identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
