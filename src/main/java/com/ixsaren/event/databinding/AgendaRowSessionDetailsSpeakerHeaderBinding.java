/*
 * Binds the agenda_row_session_details_speaker_header layout to twenty-five typed public fields:
 * seven LinearLayout containers, one ImageView, one FlexboxLayout and sixteen TextViews. Inflation
 * passes the new tree to bind, which checks all twenty-five IDs in a fixed order. bind calls the
 * private constructor only when every ID resolves, so a live instance never has a null field. A
 * missing child ends construction with a NullPointerException naming the first absent ID.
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

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;

public final class AgendaRowSessionDetailsSpeakerHeaderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the supplied root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attendingComponent;

  @NonNull
  public final LinearLayout commentsComponent;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout likesComponent;

  @NonNull
  public final LinearLayout locationComponent;

  @NonNull
  public final LinearLayout pollsComponent;

  @NonNull
  public final LinearLayout questionsAskedComponent;

  @NonNull
  public final TextView speakerSessionDate;

  @NonNull
  public final TextView speakerSessionTime;

  /**
   * Shares its ID name with the header binding's track_badges_list, but lookups are scoped to this
   * root, so the two layouts do not interfere.
   */
  @NonNull
  public final FlexboxLayout trackBadgesList;

  /**
   * Six of the counters come as required pairs (attending, comments, likes, polls, questions,
   * watched), each a plain TextView and a TextView whose name ends in New; tv_location stands
   * alone.
   */
  @NonNull
  public final TextView tvAttending;

  @NonNull
  public final TextView tvAttendingNew;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCommentsNew;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLikesNew;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPolls;

  @NonNull
  public final TextView tvPollsNew;

  /**
   * Spelled with the singular question, while its partner tvQuestions uses the plural; references
   * to either must use these exact names and IDs.
   */
  @NonNull
  public final TextView tvQuestionNew;

  @NonNull
  public final TextView tvQuestions;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvWatched;

  @NonNull
  public final TextView tvWatchedNew;

  @NonNull
  public final LinearLayout watchedComponent;

  /**
   * Private, so only bind creates instances, after all twenty-five references have been checked
   * for null; the constructor only stores them.
   */
  private AgendaRowSessionDetailsSpeakerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendingComponent, @NonNull LinearLayout commentsComponent,
      @NonNull ImageView ivNext, @NonNull LinearLayout likesComponent,
      @NonNull LinearLayout locationComponent, @NonNull LinearLayout pollsComponent,
      @NonNull LinearLayout questionsAskedComponent, @NonNull TextView speakerSessionDate,
      @NonNull TextView speakerSessionTime, @NonNull FlexboxLayout trackBadgesList,
      @NonNull TextView tvAttending, @NonNull TextView tvAttendingNew,
      @NonNull TextView tvComments, @NonNull TextView tvCommentsNew, @NonNull TextView tvLikes,
      @NonNull TextView tvLikesNew, @NonNull TextView tvLocation, @NonNull TextView tvPolls,
      @NonNull TextView tvPollsNew, @NonNull TextView tvQuestionNew, @NonNull TextView tvQuestions,
      @NonNull TextView tvSessionName, @NonNull TextView tvWatched, @NonNull TextView tvWatchedNew,
      @NonNull LinearLayout watchedComponent) {
    this.rootView = rootView;
    this.attendingComponent = attendingComponent;
    this.commentsComponent = commentsComponent;
    this.ivNext = ivNext;
    this.likesComponent = likesComponent;
    this.locationComponent = locationComponent;
    this.pollsComponent = pollsComponent;
    this.questionsAskedComponent = questionsAskedComponent;
    this.speakerSessionDate = speakerSessionDate;
    this.speakerSessionTime = speakerSessionTime;
    this.trackBadgesList = trackBadgesList;
    this.tvAttending = tvAttending;
    this.tvAttendingNew = tvAttendingNew;
    this.tvComments = tvComments;
    this.tvCommentsNew = tvCommentsNew;
    this.tvLikes = tvLikes;
    this.tvLikesNew = tvLikesNew;
    this.tvLocation = tvLocation;
    this.tvPolls = tvPolls;
    this.tvPollsNew = tvPollsNew;
    this.tvQuestionNew = tvQuestionNew;
    this.tvQuestions = tvQuestions;
    this.tvSessionName = tvSessionName;
    this.tvWatched = tvWatched;
    this.tvWatchedNew = tvWatchedNew;
    this.watchedComponent = watchedComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowSessionDetailsSpeakerHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved; use the
    // three-argument overload when the header goes into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowSessionDetailsSpeakerHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attachment is done by hand below and needs a
    // non-null parent when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.agenda_row_session_details_speaker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AgendaRowSessionDetailsSpeakerHeaderBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup breaks out of this block with id holding the ID just searched; for
    // example, if the first seven views through questions_asked_component are found but
    // speaker_session_date is missing, id equals R.id.speaker_session_date when the throw is
    // reached.
    missingId: {
      id = R.id.attending_component;
      LinearLayout attendingComponent = ViewBindings.findChildViewById(rootView, id);
      if (attendingComponent == null) {
        break missingId;
      }

      id = R.id.comments_component;
      LinearLayout commentsComponent = ViewBindings.findChildViewById(rootView, id);
      if (commentsComponent == null) {
        break missingId;
      }

      id = R.id.ivNext;
      // The found view is assigned to ImageView, so a view of another class under ivNext raises
      // ClassCastException instead of the missing-view error.
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.likes_component;
      LinearLayout likesComponent = ViewBindings.findChildViewById(rootView, id);
      if (likesComponent == null) {
        break missingId;
      }

      id = R.id.location_component;
      LinearLayout locationComponent = ViewBindings.findChildViewById(rootView, id);
      if (locationComponent == null) {
        break missingId;
      }

      id = R.id.polls_component;
      LinearLayout pollsComponent = ViewBindings.findChildViewById(rootView, id);
      if (pollsComponent == null) {
        break missingId;
      }

      id = R.id.questions_asked_component;
      LinearLayout questionsAskedComponent = ViewBindings.findChildViewById(rootView, id);
      if (questionsAskedComponent == null) {
        break missingId;
      }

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

      id = R.id.track_badges_list;
      FlexboxLayout trackBadgesList = ViewBindings.findChildViewById(rootView, id);
      if (trackBadgesList == null) {
        break missingId;
      }

      id = R.id.tv_attending;
      TextView tvAttending = ViewBindings.findChildViewById(rootView, id);
      if (tvAttending == null) {
        break missingId;
      }

      id = R.id.tv_attending_new;
      TextView tvAttendingNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendingNew == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_comments_new;
      TextView tvCommentsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNew == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_likes_new;
      TextView tvLikesNew = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesNew == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_polls;
      TextView tvPolls = ViewBindings.findChildViewById(rootView, id);
      if (tvPolls == null) {
        break missingId;
      }

      id = R.id.tv_polls_new;
      TextView tvPollsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPollsNew == null) {
        break missingId;
      }

      id = R.id.tv_question_new;
      TextView tvQuestionNew = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNew == null) {
        break missingId;
      }

      id = R.id.tv_questions;
      TextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions == null) {
        break missingId;
      }

      // This ID is looked up in camelCase, unlike most IDs here, so renaming it in the layout
      // breaks this lookup at runtime.
      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_watched;
      TextView tvWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvWatched == null) {
        break missingId;
      }

      id = R.id.tv_watched_new;
      TextView tvWatchedNew = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchedNew == null) {
        break missingId;
      }

      id = R.id.watched_component;
      LinearLayout watchedComponent = ViewBindings.findChildViewById(rootView, id);
      if (watchedComponent == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the root cast happens last, so a root
      // of the wrong type surfaces only when every child exists.
      return new AgendaRowSessionDetailsSpeakerHeaderBinding((LinearLayout) rootView,
          attendingComponent, commentsComponent, ivNext, likesComponent, locationComponent,
          pollsComponent, questionsAskedComponent, speakerSessionDate, speakerSessionTime,
          trackBadgesList, tvAttending, tvAttendingNew, tvComments, tvCommentsNew, tvLikes,
          tvLikesNew, tvLocation, tvPolls, tvPollsNew, tvQuestionNew, tvQuestions, tvSessionName,
          tvWatched, tvWatchedNew, watchedComponent);
    }
    // Converts the ID left by the break into its resource name for the message; an ID with no
    // resource entry makes this call throw first.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported only as NullPointerException, so callers that need to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
