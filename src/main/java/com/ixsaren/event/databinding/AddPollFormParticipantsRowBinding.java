/*
 * Binds the add_poll_form_participants_row layout: a LinearLayout root with one required CheckBox,
 * cbParticipant. inflate builds the tree, optionally adds it to parent, then calls bind. bind
 * either returns the holder or throws NullPointerException naming cb_participant.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AddPollFormParticipantsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbParticipant;

  /**
   * Private. bind is the only caller and passes a CheckBox it has already found.
   */
  private AddPollFormParticipantsRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbParticipant) {
    this.rootView = rootView;
    this.cbParticipant = cbParticipant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPollFormParticipantsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPollFormParticipantsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the row itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_poll_form_participants_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPollFormParticipantsRowBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // With a single lookup, cb_participant is the only ID this block can report.
    missingId: {
      id = R.id.cb_participant;
      CheckBox cbParticipant = ViewBindings.findChildViewById(rootView, id);
      if (cbParticipant == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AddPollFormParticipantsRowBinding((LinearLayout) rootView, cbParticipant);
    }
    // Builds the message from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
