/*
 * Binds the views of the group-info layout under a ScrollView root. These are the group name field
 * and title, member and add-member texts, a notification checkbox, rule and leave-group rows, and
 * two button views. inflate builds the view tree and passes it to bind. bind looks up each of the
 * twelve children in a fixed order and throws with the name of the first missing id. The binding
 * keeps only these references.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Holds the views of the group info screen under a ScrollView root. tvLeaveGroup and tvSave are
 * typed as IxsarenButton, so those ids must be IxsarenButton views in the layout or the lookup fails.
 */
public final class FragmentGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound as a plain View, so any widget type with id chatroom_rules_separator satisfies bind.
   */
  @NonNull
  public final View chatroomRulesSeparator;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llChatroomRules;

  @NonNull
  public final LinearLayout llLeaveGroup;

  @NonNull
  public final LinearLayout llTypeText;

  /**
   * Typed as CheckBox, so the layout's tChkboxReceiveNoti view must be a CheckBox or a subclass of
   * it.
   */
  @NonNull
  public final CheckBox tChkboxReceiveNoti;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvGroupNameTitle;

  @NonNull
  public final IxsarenButton tvLeaveGroup;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final IxsarenButton tvSave;

  private FragmentGroupInfoBinding(@NonNull ScrollView rootView,
      @NonNull View chatroomRulesSeparator, @NonNull EditText etGroupName,
      @NonNull ImageView ivNext, @NonNull LinearLayout llChatroomRules,
      @NonNull LinearLayout llLeaveGroup, @NonNull LinearLayout llTypeText,
      @NonNull CheckBox tChkboxReceiveNoti, @NonNull TextView tvAddMember,
      @NonNull TextView tvGroupNameTitle, @NonNull IxsarenButton tvLeaveGroup,
      @NonNull TextView tvMembers, @NonNull IxsarenButton tvSave) {
    this.rootView = rootView;
    this.chatroomRulesSeparator = chatroomRulesSeparator;
    this.etGroupName = etGroupName;
    this.ivNext = ivNext;
    this.llChatroomRules = llChatroomRules;
    this.llLeaveGroup = llLeaveGroup;
    this.llTypeText = llTypeText;
    this.tChkboxReceiveNoti = tChkboxReceiveNoti;
    this.tvAddMember = tvAddMember;
    this.tvGroupNameTitle = tvGroupNameTitle;
    this.tvLeaveGroup = tvLeaveGroup;
    this.tvMembers = tvMembers;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root as a ScrollView, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and container layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids here mix snake_case and camelCase names, and each must match the layout exactly. For
      // example, the field name etGroupName is also its id, while tvGroupNameTitle uses
      // tv_group_name_title.
      id = R.id.chatroom_rules_separator;
      View chatroomRulesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (chatroomRulesSeparator == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_chatroom_rules;
      LinearLayout llChatroomRules = ViewBindings.findChildViewById(rootView, id);
      if (llChatroomRules == null) {
        break missingId;
      }

      id = R.id.llLeaveGroup;
      LinearLayout llLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveGroup == null) {
        break missingId;
      }

      id = R.id.llTypeText;
      LinearLayout llTypeText = ViewBindings.findChildViewById(rootView, id);
      if (llTypeText == null) {
        break missingId;
      }

      id = R.id.tChkboxReceiveNoti;
      CheckBox tChkboxReceiveNoti = ViewBindings.findChildViewById(rootView, id);
      if (tChkboxReceiveNoti == null) {
        break missingId;
      }

      id = R.id.tvAddMember;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tv_group_name_title;
      TextView tvGroupNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNameTitle == null) {
        break missingId;
      }

      id = R.id.tvLeaveGroup;
      // A view with this id that is not an IxsarenButton would fail at this typed assignment with
      // a ClassCastException, not with the missing-view message.
      IxsarenButton tvLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveGroup == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvSave;
      IxsarenButton tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast to ScrollView, so any
      // other root type throws a ClassCastException here.
      return new FragmentGroupInfoBinding((ScrollView) rootView, chatroomRulesSeparator, etGroupName,
          ivNext, llChatroomRules, llLeaveGroup, llTypeText, tChkboxReceiveNoti, tvAddMember,
          tvGroupNameTitle, tvLeaveGroup, tvMembers, tvSave);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
