/*
 * Binds the attendee empty-screen layout of session Q&A. inflate builds the view tree from
 * R.layout.session_qa_empty_screen_for_attendee and hands its root to bind. bind looks up fifteen
 * child views by id and passes them, with the root, to the private constructor. The resulting
 * object holds direct references, so callers need no repeated findViewById calls. Every field is
 * final and set once, and bind either returns a complete binding or throws, so no field is left
 * null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class SessionQaEmptyScreenForAttendeeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as RelativeLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final EditText etMessageToSend;

  @NonNull
  public final LinearLayout inputBox;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final LinearLayout nameComponent;

  @NonNull
  public final ProgressBar pbSend;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final LinearLayout rlSendMessage;

  @NonNull
  public final ScrollView scChat;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvSharedText;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewSharedTextFrame;

  /**
   * Private so that instances come only from bind, which has already checked that each reference
   * is non-null.
   */
  private SessionQaEmptyScreenForAttendeeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull EditText etMessageToSend,
      @NonNull LinearLayout inputBox, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llSendMessage, @NonNull LinearLayout nameComponent,
      @NonNull ProgressBar pbSend, @NonNull RelativeLayout rlMain,
      @NonNull LinearLayout rlSendMessage, @NonNull ScrollView scChat,
      @NonNull TextView tvSendMessage, @NonNull TextView tvSharedText,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.etMessageToSend = etMessageToSend;
    this.inputBox = inputBox;
    this.ivProfilePic = ivProfilePic;
    this.llSendMessage = llSendMessage;
    this.nameComponent = nameComponent;
    this.pbSend = pbSend;
    this.rlMain = rlMain;
    this.rlSendMessage = rlSendMessage;
    this.scChat = scChat;
    this.tvSendMessage = tvSendMessage;
    this.tvSharedText = tvSharedText;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
    this.viewSharedTextFrame = viewSharedTextFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates without a parent, so the root's layout attributes get no container to
   * apply to and the caller must add the view to a parent itself.
   */
  @NonNull
  public static SessionQaEmptyScreenForAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionQaEmptyScreenForAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and that
    // root is what bind needs; a given parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.session_qa_empty_screen_for_attendee, parent, false);
    // When attachToRoot is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first lookup that returns null breaks out
   * of the labeled block with id still holding that view's id, so the thrown message names exactly
   * the missing view. For example, if etMessageToSend is absent, bubble_content has already been
   * found and id equals R.id.etMessageToSend when the break happens.
   */
  @NonNull
  public static SessionQaEmptyScreenForAttendeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bubble_content;
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.etMessageToSend;
      EditText etMessageToSend = ViewBindings.findChildViewById(rootView, id);
      if (etMessageToSend == null) {
        break missingId;
      }

      id = R.id.inputBox;
      LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llSendMessage;
      LinearLayout llSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSendMessage == null) {
        break missingId;
      }

      id = R.id.name_component;
      LinearLayout nameComponent = ViewBindings.findChildViewById(rootView, id);
      if (nameComponent == null) {
        break missingId;
      }

      id = R.id.pb_send;
      ProgressBar pbSend = ViewBindings.findChildViewById(rootView, id);
      if (pbSend == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlSendMessage;
      LinearLayout rlSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlSendMessage == null) {
        break missingId;
      }

      id = R.id.sc_chat;
      ScrollView scChat = ViewBindings.findChildViewById(rootView, id);
      if (scChat == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tvSharedText;
      TextView tvSharedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedText == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewSharedTextFrame;
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      // If the given root is not a RelativeLayout, this cast throws ClassCastException instead of
      // the missing-view exception.
      return new SessionQaEmptyScreenForAttendeeBinding((RelativeLayout) rootView, bubbleContent,
          etMessageToSend, inputBox, ivProfilePic, llSendMessage, nameComponent, pbSend, rlMain,
          rlSendMessage, scChat, tvSendMessage, tvSharedText, tvTimeStamp, tvUserName,
          viewSharedTextFrame);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
