/*
 * Binds the question-list empty screen, whose RelativeLayout root holds three LinearLayout
 * containers named for admin/moderator, attendee and speaker. inflate loads
 * R.layout.session_qa_questions_list_empty_screen, and bind requires all three containers to
 * exist. A caller therefore gets references to every container at once, but nothing here chooses
 * which one is shown.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class SessionQaQuestionsListEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyScreenForAdminmoderator;

  @NonNull
  public final LinearLayout emptyScreenForAttendee;

  @NonNull
  public final LinearLayout emptyScreenForSpeaker;

  private SessionQaQuestionsListEmptyScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyScreenForAdminmoderator,
      @NonNull LinearLayout emptyScreenForAttendee, @NonNull LinearLayout emptyScreenForSpeaker) {
    this.rootView = rootView;
    this.emptyScreenForAdminmoderator = emptyScreenForAdminmoderator;
    this.emptyScreenForAttendee = emptyScreenForAttendee;
    this.emptyScreenForSpeaker = emptyScreenForSpeaker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionQaQuestionsListEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionQaQuestionsListEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attachToRoot false, inflate returns the RelativeLayout root that bind casts; when
    // attachToRoot is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.session_qa_questions_list_empty_screen, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run admin/moderator, then attendee, then speaker, and the first one that returns null
   * breaks out with id still set to its id. If only the speaker container is missing, the first
   * two are found and the message names empty_screen_for_speaker.
   */
  @NonNull
  public static SessionQaQuestionsListEmptyScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.empty_screen_for_adminmoderator;
      LinearLayout emptyScreenForAdminmoderator = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenForAdminmoderator == null) {
        break missingId;
      }

      id = R.id.empty_screen_for_attendee;
      LinearLayout emptyScreenForAttendee = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenForAttendee == null) {
        break missingId;
      }

      id = R.id.empty_screen_for_speaker;
      LinearLayout emptyScreenForSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenForSpeaker == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a RelativeLayout.
      return new SessionQaQuestionsListEmptyScreenBinding((RelativeLayout) rootView,
          emptyScreenForAdminmoderator, emptyScreenForAttendee, emptyScreenForSpeaker);
    }
    // getResourceName resolves the id left by the break into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
