/*
 * Wraps the emoji-answer item of the icebreaker form. It exposes the emoji list container, the
 * change-answer button, the answer label and error rows, and the tv_error and tv_required texts.
 * Callers inflate through either overload or bind an existing root. bind finds the seven children
 * in order and either returns a complete binding or throws, naming the first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * View binding for {@code R.layout.icebreaker_form_item_answer_emoji}.
 */
public final class IcebreakerFormItemAnswerEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnChangeAnswer;

  /**
   * Held as a FlexboxLayout from the Google flexbox library; bind throws ClassCastException if the
   * view under emoji_list is of another type.
   */
  @NonNull
  public final FlexboxLayout emojiList;

  @NonNull
  public final LinearLayout llAnswerError;

  @NonNull
  public final LinearLayout llAnswerLabel;

  @NonNull
  public final LinearLayout llEmojiAnswerComponent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRequired;

  private IcebreakerFormItemAnswerEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnChangeAnswer, @NonNull FlexboxLayout emojiList,
      @NonNull LinearLayout llAnswerError, @NonNull LinearLayout llAnswerLabel,
      @NonNull LinearLayout llEmojiAnswerComponent, @NonNull TextView tvError,
      @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.btnChangeAnswer = btnChangeAnswer;
    this.emojiList = emojiList;
    this.llAnswerError = llAnswerError;
    this.llAnswerLabel = llAnswerLabel;
    this.llEmojiAnswerComponent = llEmojiAnswerComponent;
    this.tvError = tvError;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerFormItemAnswerEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes cannot become layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerFormItemAnswerEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects; when
    // attachToParent is true, addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.icebreaker_form_item_answer_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerFormItemAnswerEmojiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaks out of this labeled block skip the return, so control reaches the exception only with
    // id holding the failing view's id.
    missingId: {
      id = R.id.btn_change_answer;
      IxsarenButton btnChangeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAnswer == null) {
        break missingId;
      }

      id = R.id.emoji_list;
      FlexboxLayout emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.ll_answer_error;
      LinearLayout llAnswerError = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerError == null) {
        break missingId;
      }

      id = R.id.ll_answer_label;
      LinearLayout llAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerLabel == null) {
        break missingId;
      }

      id = R.id.ll_emoji_answer_component;
      LinearLayout llEmojiAnswerComponent = ViewBindings.findChildViewById(rootView, id);
      if (llEmojiAnswerComponent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a RelativeLayout.
      return new IcebreakerFormItemAnswerEmojiBinding((RelativeLayout) rootView, btnChangeAnswer,
          emojiList, llAnswerError, llAnswerLabel, llEmojiAnswerComponent, tvError, tvRequired);
    }
    // For instance, with btn_change_answer and emoji_list present but ll_answer_error missing, the
    // third lookup breaks, and the message names the view in the form package:id/ll_answer_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
