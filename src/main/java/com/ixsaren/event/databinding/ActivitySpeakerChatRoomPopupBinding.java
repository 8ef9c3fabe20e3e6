/*
 * Binds the four views of the activity_speaker_chat_room_popup layout to typed fields under a
 * ScrollView root. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up two buttons, an EditText and an EmojiAppCompatTextView header, in that order, and then builds
 * the binding through the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivitySpeakerChatRoomPopupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnPost;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final EmojiAppCompatTextView speakerChatRoomPopupHeader;

  private ActivitySpeakerChatRoomPopupBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton btnPost, @NonNull IxsarenButton btnSkip, @NonNull EditText etIntroduction,
      @NonNull EmojiAppCompatTextView speakerChatRoomPopupHeader) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.btnSkip = btnSkip;
    this.etIntroduction = etIntroduction;
    this.speakerChatRoomPopupHeader = speakerChatRoomPopupHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerChatRoomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerChatRoomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the popup's own ScrollView root comes back for
    // bind, not the parent. Attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_speaker_chat_room_popup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerChatRoomPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the constructor call to the error path below, with id left
    // naming that first missing view.
    missingId: {
      id = R.id.btn_post;
      IxsarenButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.et_introduction;
      EditText etIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduction == null) {
        break missingId;
      }

      id = R.id.speaker_chat_room_popup_header;
      EmojiAppCompatTextView speakerChatRoomPopupHeader = ViewBindings.findChildViewById(rootView, id);
      if (speakerChatRoomPopupHeader == null) {
        break missingId;
      }

      // The root must be a ScrollView in the layout, or this cast throws after every child was
      // found.
      return new ActivitySpeakerChatRoomPopupBinding((ScrollView) rootView, btnPost, btnSkip,
          etIntroduction, speakerChatRoomPopupHeader);
    }
    // For example, a missing et_introduction, reached after btn_post and btn_skip were found,
    // produces a message naming its id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
