/*
 * Binds the row_chat_session_qa_details layout, whose root is a LinearLayout, to an object with
 * fields for three TextViews. Inflation goes through inflate into bind, which looks the three ids
 * up in order and throws a NullPointerException naming the first one missing.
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

public final class RowChatSessionQaDetailsBinding implements ViewBinding {
  /**
   * Kept as LinearLayout since bind casts the root to it; a layout with a different root type
   * fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnsweredStatus;

  @NonNull
  public final TextView tvAskedByPerson;

  @NonNull
  public final TextView tvQuestion;

  private RowChatSessionQaDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnsweredStatus, @NonNull TextView tvAskedByPerson,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvAnsweredStatus = tvAnsweredStatus;
    this.tvAskedByPerson = tvAskedByPerson;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatSessionQaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatSessionQaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the returned view is the row root and not
    // parent.
    View root = inflater.inflate(R.layout.row_chat_session_qa_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatSessionQaDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be named in the exception.
    int id;
    // If tv_answered_status is absent, the block is left at once, tv_asked_by_person and
    // tv_question are never looked up, and the message names tv_answered_status.
    missingId: {
      id = R.id.tv_answered_status;
      TextView tvAnsweredStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsweredStatus == null) {
        break missingId;
      }

      id = R.id.tv_asked_by_person;
      TextView tvAskedByPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAskedByPerson == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new RowChatSessionQaDetailsBinding((LinearLayout) rootView, tvAnsweredStatus,
          tvAskedByPerson, tvQuestion);
    }
    // Reached only through a break; id then holds the failing lookup's id, converted here to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
