/*
 * Binds the five child views of the row_chat_speaker_chat_room_header layout, whose root is a
 * LinearLayout, to public final fields. inflate builds the tree and calls bind. bind checks the
 * ids in order, throws with the resource name of the first missing one, and otherwise constructs
 * the binding.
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

public final class RowChatSpeakerChatRoomHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seeAllMembersCount;

  @NonNull
  public final LinearLayout seeAllMembersPics;

  @NonNull
  public final LinearLayout sellAllMembersPreviewComponent;

  @NonNull
  public final TextView speakerChatRoomDesc;

  @NonNull
  public final TextView speakerChatRoomTitle;

  private RowChatSpeakerChatRoomHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seeAllMembersCount, @NonNull LinearLayout seeAllMembersPics,
      @NonNull LinearLayout sellAllMembersPreviewComponent, @NonNull TextView speakerChatRoomDesc,
      @NonNull TextView speakerChatRoomTitle) {
    this.rootView = rootView;
    this.seeAllMembersCount = seeAllMembersCount;
    this.seeAllMembersPics = seeAllMembersPics;
    this.sellAllMembersPreviewComponent = sellAllMembersPreviewComponent;
    this.speakerChatRoomDesc = speakerChatRoomDesc;
    this.speakerChatRoomTitle = speakerChatRoomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatSpeakerChatRoomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatSpeakerChatRoomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three see_all and preview ids share their names with the activities details row; because
    // R.id constants are shared across the module's layouts, bind resolves them within whichever
    // tree it is given.
    View root = inflater.inflate(R.layout.row_chat_speaker_chat_room_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming only the first missing id. For example, when both
   * speaker_chat_room_desc and speaker_chat_room_title are absent, desc is reported, because it is
   * checked first.
   */
  @NonNull
  public static RowChatSpeakerChatRoomHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.see_all_members_count;
      TextView seeAllMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersCount == null) {
        break missingId;
      }

      id = R.id.see_all_members_pics;
      LinearLayout seeAllMembersPics = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersPics == null) {
        break missingId;
      }

      id = R.id.sell_all_members_preview_component;
      LinearLayout sellAllMembersPreviewComponent = ViewBindings.findChildViewById(rootView, id);
      if (sellAllMembersPreviewComponent == null) {
        break missingId;
      }

      id = R.id.speaker_chat_room_desc;
      TextView speakerChatRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (speakerChatRoomDesc == null) {
        break missingId;
      }

      id = R.id.speaker_chat_room_title;
      TextView speakerChatRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (speakerChatRoomTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new RowChatSpeakerChatRoomHeaderBinding((LinearLayout) rootView, seeAllMembersCount,
          seeAllMembersPics, sellAllMembersPreviewComponent, speakerChatRoomDesc,
          speakerChatRoomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
