/*
 * Wraps the inflated view tree of the Q&A topic-list item and exposes each named child view as a
 * typed, non-null field. Callers either build a fresh tree through inflate, which hands it to
 * bind, or call bind on a tree they already hold. bind looks every child up by id before the
 * private constructor runs, so a binding never exists with a view missing. getRoot returns the
 * outer LinearLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Implements ViewBinding so generic code can reach the item's top view through getRoot without
 * knowing this concrete type.
 */
public final class ItemTopicListViewSessionQaBinding implements ViewBinding {
  /**
   * bind casts the top view to LinearLayout, so a layout whose root is another view type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnVote;

  @NonNull
  public final LinearLayout componentIntro;

  @NonNull
  public final LinearLayout componentModeratorOptions;

  @NonNull
  public final RelativeLayout componentQuestion;

  @NonNull
  public final ImageView ivIntroMsgArrow;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llVoteComponent;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the one cast top view into
   * both constructor slots.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View separatorForModeratorTool1;

  @NonNull
  public final LinearLayout separatorForModeratorTool2;

  @NonNull
  public final SwitchCompat switchHide;

  @NonNull
  public final SwitchCompat switchMarkAnswered;

  @NonNull
  public final SwitchCompat switchPin;

  @NonNull
  public final TextView tvAnsweredStatus;

  @NonNull
  public final TextView tvHidden;

  @NonNull
  public final TextView tvIntroMsg;

  @NonNull
  public final TextView tvIntroMsgFrom;

  @NonNull
  public final TextView tvNumOfNewReplies;

  @NonNull
  public final TextView tvNumOfReplies;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvVoteCount;

  @NonNull
  public final TextView tvVotesText;

  /**
   * Private, so bind is the only way to build an instance, and its null checks are what make the
   * NonNull annotations hold.
   */
  private ItemTopicListViewSessionQaBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnVote, @NonNull LinearLayout componentIntro,
      @NonNull LinearLayout componentModeratorOptions, @NonNull RelativeLayout componentQuestion,
      @NonNull ImageView ivIntroMsgArrow, @NonNull ImageView ivPin,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llVoteComponent,
      @NonNull LinearLayout root, @NonNull View separatorForModeratorTool1,
      @NonNull LinearLayout separatorForModeratorTool2, @NonNull SwitchCompat switchHide,
      @NonNull SwitchCompat switchMarkAnswered, @NonNull SwitchCompat switchPin,
      @NonNull TextView tvAnsweredStatus, @NonNull TextView tvHidden, @NonNull TextView tvIntroMsg,
      @NonNull TextView tvIntroMsgFrom, @NonNull TextView tvNumOfNewReplies,
      @NonNull TextView tvNumOfReplies, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvVoteCount, @NonNull TextView tvVotesText) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.componentIntro = componentIntro;
    this.componentModeratorOptions = componentModeratorOptions;
    this.componentQuestion = componentQuestion;
    this.ivIntroMsgArrow = ivIntroMsgArrow;
    this.ivPin = ivPin;
    this.llQuestion = llQuestion;
    this.llVoteComponent = llVoteComponent;
    this.root = root;
    this.separatorForModeratorTool1 = separatorForModeratorTool1;
    this.separatorForModeratorTool2 = separatorForModeratorTool2;
    this.switchHide = switchHide;
    this.switchMarkAnswered = switchMarkAnswered;
    this.switchPin = switchPin;
    this.tvAnsweredStatus = tvAnsweredStatus;
    this.tvHidden = tvHidden;
    this.tvIntroMsg = tvIntroMsg;
    this.tvIntroMsgFrom = tvIntroMsgFrom;
    this.tvNumOfNewReplies = tvNumOfNewReplies;
    this.tvNumOfReplies = tvNumOfReplies;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvVoteCount = tvVoteCount;
    this.tvVotesText = tvVotesText;
  }

  /**
   * Returns the top view captured at bind time, with no fresh lookup, so it is the view that
   * inflate attached or that the caller passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the LayoutInflater cannot build layout params for the top view, so its
   * layout_ attributes are not applied here.
   */
  @NonNull
  public static ItemTopicListViewSessionQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListViewSessionQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, so parent only supplies layout params here;
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.item_topic_list_view_session_qa, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a layout missing a required id throws
    // here after the view may already sit in the parent.
    return bind(root);
  }

  /**
   * The ids are checked in the fixed order below, so the exception names only the first missing
   * view in that order, not every missing one.
   */
  @NonNull
  public static ItemTopicListViewSessionQaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: each failed check breaks to the code after it with id still holding the
    // failed lookup, while the success path returns from inside and never reaches the throw.
    missingId: {
      id = R.id.btn_vote;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has this id. The assignment also casts to the declared type, so a view
      // with this id but of another class throws ClassCastException instead of being reported as
      // missing.
      IxsarenButton btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.component_intro;
      LinearLayout componentIntro = ViewBindings.findChildViewById(rootView, id);
      if (componentIntro == null) {
        break missingId;
      }

      id = R.id.component_moderator_options;
      LinearLayout componentModeratorOptions = ViewBindings.findChildViewById(rootView, id);
      if (componentModeratorOptions == null) {
        break missingId;
      }

      id = R.id.component_question;
      RelativeLayout componentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (componentQuestion == null) {
        break missingId;
      }

      id = R.id.iv_intro_msg_arrow;
      ImageView ivIntroMsgArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroMsgArrow == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_vote_component;
      LinearLayout llVoteComponent = ViewBindings.findChildViewById(rootView, id);
      if (llVoteComponent == null) {
        break missingId;
      }

      // The top view needs no lookup because it is the item's root itself. This cast runs after
      // the first eight lookups, so a missing earlier view is reported before a wrong root type.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.separator_for_moderator_tool_1;
      View separatorForModeratorTool1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorForModeratorTool1 == null) {
        break missingId;
      }

      id = R.id.separator_for_moderator_tool_2;
      LinearLayout separatorForModeratorTool2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorForModeratorTool2 == null) {
        break missingId;
      }

      id = R.id.switch_hide;
      SwitchCompat switchHide = ViewBindings.findChildViewById(rootView, id);
      if (switchHide == null) {
        break missingId;
      }

      id = R.id.switch_mark_answered;
      SwitchCompat switchMarkAnswered = ViewBindings.findChildViewById(rootView, id);
      if (switchMarkAnswered == null) {
        break missingId;
      }

      id = R.id.switch_pin;
      SwitchCompat switchPin = ViewBindings.findChildViewById(rootView, id);
      if (switchPin == null) {
        break missingId;
      }

      id = R.id.tv_answered_status;
      TextView tvAnsweredStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsweredStatus == null) {
        break missingId;
      }

      id = R.id.tv_hidden;
      TextView tvHidden = ViewBindings.findChildViewById(rootView, id);
      if (tvHidden == null) {
        break missingId;
      }

      id = R.id.tv_intro_msg;
      TextView tvIntroMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroMsg == null) {
        break missingId;
      }

      id = R.id.tv_intro_msg_from;
      TextView tvIntroMsgFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroMsgFrom == null) {
        break missingId;
      }

      id = R.id.tv_num_of_new_replies;
      TextView tvNumOfNewReplies = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfNewReplies == null) {
        break missingId;
      }

      id = R.id.tv_num_of_replies;
      TextView tvNumOfReplies = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfReplies == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote_count;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      id = R.id.tv_votes_text;
      TextView tvVotesText = ViewBindings.findChildViewById(rootView, id);
      if (tvVotesText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view.
      return new ItemTopicListViewSessionQaBinding((LinearLayout) rootView, btnVote, componentIntro,
          componentModeratorOptions, componentQuestion, ivIntroMsgArrow, ivPin, llQuestion,
          llVoteComponent, root, separatorForModeratorTool1, separatorForModeratorTool2,
          switchHide, switchMarkAnswered, switchPin, tvAnsweredStatus, tvHidden, tvIntroMsg,
          tvIntroMsgFrom, tvNumOfNewReplies, tvNumOfReplies, tvQuestionTitle, tvVoteCount,
          tvVotesText);
    }
    // Turns the failing id into its full resource name. For example, if tv_hidden is absent, the
    // first fourteen lookups pass, the fifteenth breaks with id = R.id.tv_hidden, and the message
    // ends in the package name followed by ":id/tv_hidden".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
