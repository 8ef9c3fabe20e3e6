/*
 * Wraps one winner card in the contest winners list. The card shows rank, profile picture, name
 * and reactions count, plus a question-and-answer section with a sub-question and sub-answer.
 * inflate builds the card and passes it to bind, which resolves all thirteen children in a fixed
 * order before calling the private constructor. Any missing child ends bind with a
 * NullPointerException naming its id, so every public field of a returned binding is non-null. The
 * root is a CardView, and getRoot returns it with that type.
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
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * View binding for {@code R.layout.icebreaker_contest_winners_item_winner}.
 */
public final class IcebreakerContestWinnersItemWinnerBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the inflated root to that class; a layout with a
   * different root type fails at that cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llIcebreaker;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * The answer fields use EmojiAppCompatTextView from the androidx emoji library. bind needs
   * exactly that type under tv_answer and tv_sub_answer; otherwise the assignment from the generic
   * lookup throws ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView tvAnswer;

  @NonNull
  public final TextView tvAnswerTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReactionsCount;

  @NonNull
  public final EmojiAppCompatTextView tvSubAnswer;

  @NonNull
  public final TextView tvSubQuestion;

  /**
   * Private, so the only way to get an instance is bind, which enforces the non-null contract on
   * every argument.
   */
  private IcebreakerContestWinnersItemWinnerBinding(@NonNull CardView rootView,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivRank,
      @NonNull LinearLayout llIcebreaker, @NonNull LinearLayout llInfo,
      @NonNull EmojiAppCompatTextView tvAnswer, @NonNull TextView tvAnswerTitle,
      @NonNull TextView tvName, @NonNull TextView tvQuestion, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvRank, @NonNull TextView tvReactionsCount,
      @NonNull EmojiAppCompatTextView tvSubAnswer, @NonNull TextView tvSubQuestion) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ivRank = ivRank;
    this.llIcebreaker = llIcebreaker;
    this.llInfo = llInfo;
    this.tvAnswer = tvAnswer;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRank = tvRank;
    this.tvReactionsCount = tvReactionsCount;
    this.tvSubAnswer = tvSubAnswer;
    this.tvSubQuestion = tvSubQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerContestWinnersItemWinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot create layout params for the card root, so its layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerContestWinnersItemWinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by addView, so the card itself
    // is what gets returned and bound.
    View root = inflater.inflate(R.layout.icebreaker_contest_winners_item_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerContestWinnersItemWinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The single return sits inside the labeled block, so the lines after it run only when a
    // lookup failed, with id naming that view.
    missingId: {
      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_icebreaker;
      LinearLayout llIcebreaker = ViewBindings.findChildViewById(rootView, id);
      if (llIcebreaker == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      EmojiAppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      TextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_reactions_count;
      TextView tvReactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionsCount == null) {
        break missingId;
      }

      id = R.id.tv_sub_answer;
      EmojiAppCompatTextView tvSubAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAnswer == null) {
        break missingId;
      }

      id = R.id.tv_sub_question;
      TextView tvSubQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSubQuestion == null) {
        break missingId;
      }

      return new IcebreakerContestWinnersItemWinnerBinding((CardView) rootView, ivProfilePic,
          ivRank, llIcebreaker, llInfo, tvAnswer, tvAnswerTitle, tvName, tvQuestion,
          tvQuestionTitle, tvRank, tvReactionsCount, tvSubAnswer, tvSubQuestion);
    }
    // Example: if the first twelve lookups succeed and tv_sub_question is absent, id equals
    // R.id.tv_sub_question and getResourceName yields a name of the form
    // package:id/tv_sub_question for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
