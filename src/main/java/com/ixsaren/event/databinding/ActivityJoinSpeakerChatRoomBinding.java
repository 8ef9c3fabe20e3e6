/*
 * Binds the activity_join_speaker_chat_room layout, whose root is a ScrollView containing one
 * required IxsarenButton. inflate builds the view tree and passes its root to bind. bind returns a
 * binding only if that button is found; otherwise it throws a NullPointerException naming its id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * A class that provides access to the views that have an id in its layout file.
 * <p>
 * Instance of this class should be obtained through one of the static {@link #bind(View)}
 * or {@link #inflate} methods.
 *
 * @see android.view.LayoutInflater
 */
public final class ActivityJoinSpeakerChatRoomBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton joinSpeakerChatRoomBtn;

  private ActivityJoinSpeakerChatRoomBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton joinSpeakerChatRoomBtn) {
    this.rootView = rootView;
    this.joinSpeakerChatRoomBtn = joinSpeakerChatRoomBtn;
  }

  /**
   * Returns the root with its ScrollView type, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinSpeakerChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinSpeakerChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the layout root, not the parent, reaches bind. A parent is
    // needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_speaker_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinSpeakerChatRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.join_speaker_chat_room_btn;
      IxsarenButton joinSpeakerChatRoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinSpeakerChatRoomBtn == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if the layout's root element is of
      // another type.
      return new ActivityJoinSpeakerChatRoomBinding((ScrollView) rootView, joinSpeakerChatRoomBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
