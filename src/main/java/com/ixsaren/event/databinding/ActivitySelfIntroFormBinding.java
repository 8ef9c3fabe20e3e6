/*
 * Binds the activity_self_intro_form layout, whose root is a ScrollView rather than the
 * RelativeLayout used by the other bindings. It exposes sixteen children, among them two
 * IxsarenButtons, three EditText fields, a FlexboxLayout and an EmojiAppCompatTextView. inflate
 * builds the tree and passes its root to bind. bind searches for each child by ID in a fixed order
 * and builds the binding only when all of them are present. The first ID not found stops the
 * search and is reported by resource name in a NullPointerException.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivitySelfIntroFormBinding implements ViewBinding {
  /**
   * Typed ScrollView to match the layout's root, which bind casts before calling the constructor.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnPost;

  @NonNull
  public final IxsarenButton btnSkipOrDelete;

  @NonNull
  public final TextView changeAnswerBtn;

  @NonNull
  public final LinearLayout emojiAnswerComponent;

  @NonNull
  public final FlexboxLayout emojisList;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout selfIntroFormHeader;

  @NonNull
  public final LinearLayout selfIntroFormPopupHeader;

  @NonNull
  public final TextView selfIntroName;

  @NonNull
  public final TextView selfIntroQuestion;

  @NonNull
  public final EditText selfIntroQuestionText;

  @NonNull
  public final TextView selfIntroWhy;

  @NonNull
  public final EditText selfIntroWhyText;

  @NonNull
  public final TextView viewProfileBtn;

  /**
   * Typed as the androidx emoji TextView, so the view with ID welcome_title must be that class or
   * a subclass for the unchecked generic lookup to assign without error.
   */
  @NonNull
  public final EmojiAppCompatTextView welcomeTitle;

  /**
   * Only bind calls this constructor in the shown code; it passes each view in the order found.
   * TextView and EditText parameters are repeated, so a reordering would still compile.
   */
  private ActivitySelfIntroFormBinding(@NonNull ScrollView rootView, @NonNull IxsarenButton btnPost,
      @NonNull IxsarenButton btnSkipOrDelete, @NonNull TextView changeAnswerBtn,
      @NonNull LinearLayout emojiAnswerComponent, @NonNull FlexboxLayout emojisList,
      @NonNull EditText etIntroduction, @NonNull ImageView profileImage,
      @NonNull LinearLayout selfIntroFormHeader, @NonNull LinearLayout selfIntroFormPopupHeader,
      @NonNull TextView selfIntroName, @NonNull TextView selfIntroQuestion,
      @NonNull EditText selfIntroQuestionText, @NonNull TextView selfIntroWhy,
      @NonNull EditText selfIntroWhyText, @NonNull TextView viewProfileBtn,
      @NonNull EmojiAppCompatTextView welcomeTitle) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.btnSkipOrDelete = btnSkipOrDelete;
    this.changeAnswerBtn = changeAnswerBtn;
    this.emojiAnswerComponent = emojiAnswerComponent;
    this.emojisList = emojisList;
    this.etIntroduction = etIntroduction;
    this.profileImage = profileImage;
    this.selfIntroFormHeader = selfIntroFormHeader;
    this.selfIntroFormPopupHeader = selfIntroFormPopupHeader;
    this.selfIntroName = selfIntroName;
    this.selfIntroQuestion = selfIntroQuestion;
    this.selfIntroQuestionText = selfIntroQuestionText;
    this.selfIntroWhy = selfIntroWhy;
    this.selfIntroWhyText = selfIntroWhyText;
    this.viewProfileBtn = viewProfileBtn;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The narrowed ScrollView return type lets callers reach scrolling methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySelfIntroFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfIntroFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's ScrollView root rather than the
    // parent. addView then attaches it on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_self_intro_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfIntroFormBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Each missing view breaks out of this block with id set to the ID just tried. For example, if
    // self_intro_name is absent, id is R.id.self_intro_name, and the six lookups from
    // self_intro_question to welcome_title never run.
    missingId: {
      id = R.id.btn_post;
      IxsarenButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btn_skip_or_delete;
      IxsarenButton btnSkipOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipOrDelete == null) {
        break missingId;
      }

      id = R.id.change_answer_btn;
      TextView changeAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAnswerBtn == null) {
        break missingId;
      }

      id = R.id.emoji_answer_component;
      LinearLayout emojiAnswerComponent = ViewBindings.findChildViewById(rootView, id);
      if (emojiAnswerComponent == null) {
        break missingId;
      }

      // R.id.emojis_list is the same constant the select-emoji binding uses. The search is limited
      // to views under this rootView, so it finds only the emoji list inside this layout.
      id = R.id.emojis_list;
      FlexboxLayout emojisList = ViewBindings.findChildViewById(rootView, id);
      if (emojisList == null) {
        break missingId;
      }

      id = R.id.et_introduction;
      EditText etIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduction == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.self_intro_form_header;
      LinearLayout selfIntroFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroFormHeader == null) {
        break missingId;
      }

      id = R.id.self_intro_form_popup_header;
      LinearLayout selfIntroFormPopupHeader = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroFormPopupHeader == null) {
        break missingId;
      }

      id = R.id.self_intro_name;
      TextView selfIntroName = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroName == null) {
        break missingId;
      }

      id = R.id.self_intro_question;
      TextView selfIntroQuestion = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroQuestion == null) {
        break missingId;
      }

      id = R.id.self_intro_question_text;
      EditText selfIntroQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroQuestionText == null) {
        break missingId;
      }

      id = R.id.self_intro_why;
      TextView selfIntroWhy = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroWhy == null) {
        break missingId;
      }

      id = R.id.self_intro_why_text;
      EditText selfIntroWhyText = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroWhyText == null) {
        break missingId;
      }

      id = R.id.view_profile_btn;
      TextView viewProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBtn == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      EmojiAppCompatTextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ScrollView, for example when
      // bind is handed a view from a different layout.
      return new ActivitySelfIntroFormBinding((ScrollView) rootView, btnPost, btnSkipOrDelete,
          changeAnswerBtn, emojiAnswerComponent, emojisList, etIntroduction, profileImage,
          selfIntroFormHeader, selfIntroFormPopupHeader, selfIntroName, selfIntroQuestion,
          selfIntroQuestionText, selfIntroWhy, selfIntroWhyText, viewProfileBtn, welcomeTitle);
    }
    // Converts the failing numeric ID to its full resource name so the NullPointerException
    // identifies which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
