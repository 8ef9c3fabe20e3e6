/*
 * Wraps a row built from the row_chat_left_thank_organizer layout, with one final field for each
 * of its twelve named children and one for the root. inflate creates the tree and delegates to
 * bind. bind resolves every child in a fixed order and either returns a complete binding or throws
 * naming the first absent id. Because only bind reaches the private constructor, holders of an
 * instance can use every field without null checks.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class RowChatLeftThankOrganizerBinding implements ViewBinding {
  /**
   * The root passed to bind. The same object is stored again as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnThankOrganizer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llBubbleContent;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Assigned from the root view itself, not from an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTimeStamp;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private RowChatLeftThankOrganizerBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnThankOrganizer, @NonNull ImageView ivIcon,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llBubbleContent,
      @NonNull LinearLayout llUserName, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTimeStamp,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTimeStamp, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.btnThankOrganizer = btnThankOrganizer;
    this.ivIcon = ivIcon;
    this.ivProfilePic = ivProfilePic;
    this.llBubbleContent = llBubbleContent;
    this.llUserName = llUserName;
    this.rlMain = rlMain;
    this.rlRoot = rlRoot;
    this.rlTimeStamp = rlTimeStamp;
    this.tvSubtitle = tvSubtitle;
    this.tvTimeStamp = tvTimeStamp;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatLeftThankOrganizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are generated for
    // the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatLeftThankOrganizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row, not parent. Passing parent still
    // lets the inflater create matching layout params for the row.
    View root = inflater.inflate(R.layout.row_chat_left_thank_organizer, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // Child lookups happen only after any attaching, so a failed bind leaves the row already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static RowChatLeftThankOrganizerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block and its resource name is reported.
    int id;
    // The id variable always holds the last id attempted. On break it is the one that came back
    // null. For example, a layout without ivIcon leaves id equal to R.id.ivIcon after
    // btnThankOrganizer is found.
    missingId: {
      id = R.id.btnThankOrganizer;
      // The generic lookup casts to IxsarenButton here, so a view of another class under this id
      // raises ClassCastException rather than the missing-view exception.
      IxsarenButton btnThankOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (btnThankOrganizer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llBubbleContent;
      LinearLayout llBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleContent == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // Casting the root rather than searching for it means a non-RelativeLayout root fails here,
      // and the lookups from rlTimeStamp onward never run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlTimeStamp;
      RelativeLayout rlTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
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

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      return new RowChatLeftThankOrganizerBinding((RelativeLayout) rootView, btnThankOrganizer,
          ivIcon, ivProfilePic, llBubbleContent, llUserName, rlMain, rlRoot, rlTimeStamp,
          tvSubtitle, tvTimeStamp, tvTitle, tvUserName, viewLastItemPadding);
    }
    // Turns the numeric id into its full resource name, such as package:id/ivIcon, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing required child as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
