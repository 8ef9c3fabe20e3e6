/*
 * Binds the topic form layout, a RelativeLayout root with eight required views: two
 * IxsarenButtons, two IxsarenInputTexts, an IxsarenRadioGroup, a CardView, a LinearLayout and a
 * TextView. The inflate overloads produce the tree and defer to bind. bind either returns a fully
 * populated instance or throws naming the first absent id, so no field can be null afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup;

public final class ActivityTopicFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDelete;

  @NonNull
  public final LinearLayout btnInvitePeople;

  @NonNull
  public final IxsarenButton btnPost;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenInputText inputDescription;

  @NonNull
  public final IxsarenInputText inputTitle;

  @NonNull
  public final TextView tvInvitePeopleLabel;

  @NonNull
  public final IxsarenRadioGroup wrgParticipationCondition;

  private ActivityTopicFormBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDelete, @NonNull LinearLayout btnInvitePeople,
      @NonNull IxsarenButton btnPost, @NonNull CardView cvButtons,
      @NonNull IxsarenInputText inputDescription, @NonNull IxsarenInputText inputTitle,
      @NonNull TextView tvInvitePeopleLabel,
      @NonNull IxsarenRadioGroup wrgParticipationCondition) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnInvitePeople = btnInvitePeople;
    this.btnPost = btnPost;
    this.cvButtons = cvButtons;
    this.inputDescription = inputDescription;
    this.inputTitle = inputTitle;
    this.tvInvitePeopleLabel = tvInvitePeopleLabel;
    this.wrgParticipationCondition = wrgParticipationCondition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value the layout's root; a non-null parent still
    // shapes its layout params, and attachment follows below when requested.
    View root = inflater.inflate(R.layout.activity_topic_form, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The labeled block acts as an early exit: each lookup stores its id, and any null breaks
      // out with that id. For example, if btn_delete, btn_invite_people and btn_post are found but
      // cv_buttons is missing, the error names cv_buttons and the last four lookups never run.
      id = R.id.btn_delete;
      IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_invite_people;
      LinearLayout btnInvitePeople = ViewBindings.findChildViewById(rootView, id);
      if (btnInvitePeople == null) {
        break missingId;
      }

      id = R.id.btn_post;
      IxsarenButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.input_description;
      IxsarenInputText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_title;
      IxsarenInputText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_people_label;
      TextView tvInvitePeopleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitePeopleLabel == null) {
        break missingId;
      }

      id = R.id.wrg_participation_condition;
      IxsarenRadioGroup wrgParticipationCondition = ViewBindings.findChildViewById(rootView, id);
      if (wrgParticipationCondition == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to RelativeLayout, so binding a view of
      // another class throws ClassCastException instead.
      return new ActivityTopicFormBinding((RelativeLayout) rootView, btnDelete, btnInvitePeople,
          btnPost, cvButtons, inputDescription, inputTitle, tvInvitePeopleLabel,
          wrgParticipationCondition);
    }
    // Builds the message from the resource name of the first missing id and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
