/*
 * Binds one row of the sessions list: inflate loads R.layout.session_qa_sessions_list_item, and
 * bind gathers an ImageView and five TextViews under a LinearLayout root. As in the header
 * binding, the public root field is the root view itself, obtained by a cast. A missing child
 * makes bind throw with that child's resource name, and a root that is not a LinearLayout throws
 * ClassCastException.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class SessionQaSessionsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  /**
   * The same object as rootView, taken by a cast in bind and not found by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView speakerSessionDate;

  @NonNull
  public final TextView speakerSessionTime;

  @NonNull
  public final TextView speakerSessionTitle;

  @NonNull
  public final TextView tvNbNew;

  @NonNull
  public final TextView tvNbQuestions;

  private SessionQaSessionsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNext, @NonNull LinearLayout root,
      @NonNull TextView speakerSessionDate, @NonNull TextView speakerSessionTime,
      @NonNull TextView speakerSessionTitle, @NonNull TextView tvNbNew,
      @NonNull TextView tvNbQuestions) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.root = root;
    this.speakerSessionDate = speakerSessionDate;
    this.speakerSessionTime = speakerSessionTime;
    this.speakerSessionTitle = speakerSessionTitle;
    this.tvNbNew = tvNbNew;
    this.tvNbQuestions = tvNbQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionQaSessionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionQaSessionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attachToRoot false, the view bind receives is the inflated row root; a given parent
    // still supplies layout params, and it must be non-null if attachToRoot is true.
    View root = inflater.inflate(R.layout.session_qa_sessions_list_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run ivNext, then the root cast, then speaker_session_date, speaker_session_time,
   * speaker_session_title, tv_nb_new and tv_nb_questions, and the first null breaks out with id
   * still set. For example, if only tv_nb_new is absent, four lookups succeed and the message
   * names tv_nb_new.
   */
  @NonNull
  public static SessionQaSessionsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after ivNext has been found; a missing ivNext is reported first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.speaker_session_date;
      TextView speakerSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (speakerSessionDate == null) {
        break missingId;
      }

      id = R.id.speaker_session_time;
      TextView speakerSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (speakerSessionTime == null) {
        break missingId;
      }

      id = R.id.speaker_session_title;
      TextView speakerSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (speakerSessionTitle == null) {
        break missingId;
      }

      id = R.id.tv_nb_new;
      TextView tvNbNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNbNew == null) {
        break missingId;
      }

      id = R.id.tv_nb_questions;
      TextView tvNbQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvNbQuestions == null) {
        break missingId;
      }

      // The root view is passed twice, once cast as rootView and once as root, so getRoot() and
      // root refer to the same view.
      return new SessionQaSessionsListItemBinding((LinearLayout) rootView, ivNext, root,
          speakerSessionDate, speakerSessionTime, speakerSessionTitle, tvNbNew, tvNbQuestions);
    }
    // Reached only by a break, with id naming the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
