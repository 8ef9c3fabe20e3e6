/*
 * Binds the topic participation bottom sheet layout into typed fields: two buttons, an input
 * field, five profile image views with their preview row, a scroll view and several text views.
 * The inflate methods create the tree and pass it to bind, which looks up each view by ID in a
 * fixed order and builds the binding only when all are found. A missing view aborts with a
 * NullPointerException naming its ID, so a returned binding never holds a null field. Unlike the
 * thank-the-organizer binding, no field here is the root itself; each one is searched for by ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

/**
 * Holds one final reference per view, set once in the private constructor. The object keeps no
 * other state and does no work after bind returns.
 */
public final class BottomSheetTopicParticipationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnSubmit;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenInputText inputResponse;

  /**
   * The five profile image fields are distinct views looked up under separate IDs numbered 1 to 5.
   * bind requires all five, so a layout with fewer fails.
   */
  @NonNull
  public final ImageView ivProfilePic1;

  @NonNull
  public final ImageView ivProfilePic2;

  @NonNull
  public final ImageView ivProfilePic3;

  @NonNull
  public final ImageView ivProfilePic4;

  @NonNull
  public final ImageView ivProfilePic5;

  @NonNull
  public final LinearLayout llProfilePicsPreview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvNPeopleJoined;

  @NonNull
  public final TextView tvPlusNPeopleJoined;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTopicDescription;

  @NonNull
  public final TextView tvTopicDescriptionLabel;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvTopicTitleLabel;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, which
   * ensures the null checks ran.
   */
  private BottomSheetTopicParticipationBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnCancel, @NonNull IxsarenButton btnSubmit, @NonNull CardView cvButtons,
      @NonNull IxsarenInputText inputResponse, @NonNull ImageView ivProfilePic1,
      @NonNull ImageView ivProfilePic2, @NonNull ImageView ivProfilePic3,
      @NonNull ImageView ivProfilePic4, @NonNull ImageView ivProfilePic5,
      @NonNull LinearLayout llProfilePicsPreview, @NonNull ScrollView scrollView,
      @NonNull TextView tvNPeopleJoined, @NonNull TextView tvPlusNPeopleJoined,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTopicDescription,
      @NonNull TextView tvTopicDescriptionLabel, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvTopicTitleLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cvButtons = cvButtons;
    this.inputResponse = inputResponse;
    this.ivProfilePic1 = ivProfilePic1;
    this.ivProfilePic2 = ivProfilePic2;
    this.ivProfilePic3 = ivProfilePic3;
    this.ivProfilePic4 = ivProfilePic4;
    this.ivProfilePic5 = ivProfilePic5;
    this.llProfilePicsPreview = llProfilePicsPreview;
    this.scrollView = scrollView;
    this.tvNPeopleJoined = tvNPeopleJoined;
    this.tvPlusNPeopleJoined = tvPlusNPeopleJoined;
    this.tvSubTitle = tvSubTitle;
    this.tvTopicDescription = tvTopicDescription;
    this.tvTopicDescriptionLabel = tvTopicDescriptionLabel;
    this.tvTopicTitle = tvTopicTitle;
    this.tvTopicTitleLabel = tvTopicTitleLabel;
  }

  /**
   * Returns the object bind received as rootView, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTopicParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root stays detached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTopicParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent only lets the inflater build layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.bottom_sheet_topic_participation, parent, false);
    // Attaching by hand after inflation keeps root as the layout's own top view. With attach set
    // to true, inflate would return the parent instead, and bind would then search the wrong tree.
    // A null parent with true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTopicParticipationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Left by break when any lookup fails. The id variable, assigned before each search, then
    // carries the ID of the first missing view in this order.
    missingId: {
      id = R.id.btn_cancel;
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      IxsarenButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.input_response;
      IxsarenInputText inputResponse = ViewBindings.findChildViewById(rootView, id);
      if (inputResponse == null) {
        break missingId;
      }

      // Profile images are checked in number order. If pictures 3 and 5 are both missing, the
      // error names iv_profile_pic_3 and picture 5 is never searched.
      id = R.id.iv_profile_pic_1;
      ImageView ivProfilePic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic1 == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_2;
      ImageView ivProfilePic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic2 == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_3;
      ImageView ivProfilePic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic3 == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_4;
      ImageView ivProfilePic4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic4 == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_5;
      ImageView ivProfilePic5 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic5 == null) {
        break missingId;
      }

      id = R.id.ll_profile_pics_preview;
      LinearLayout llProfilePicsPreview = ViewBindings.findChildViewById(rootView, id);
      if (llProfilePicsPreview == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_n_people_joined;
      TextView tvNPeopleJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvNPeopleJoined == null) {
        break missingId;
      }

      id = R.id.tv_plus_n_people_joined;
      TextView tvPlusNPeopleJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusNPeopleJoined == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_description;
      TextView tvTopicDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDescription == null) {
        break missingId;
      }

      id = R.id.tv_topic_description_label;
      TextView tvTopicDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_title_label;
      TextView tvTopicTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitleLabel == null) {
        break missingId;
      }

      // Every argument has passed its null check. The root cast assumes a RelativeLayout and
      // throws ClassCastException otherwise, and only after all lookups succeeded.
      return new BottomSheetTopicParticipationBinding((RelativeLayout) rootView, btnCancel,
          btnSubmit, cvButtons, inputResponse, ivProfilePic1, ivProfilePic2, ivProfilePic3,
          ivProfilePic4, ivProfilePic5, llProfilePicsPreview, scrollView, tvNPeopleJoined,
          tvPlusNPeopleJoined, tvSubTitle, tvTopicDescription, tvTopicDescriptionLabel,
          tvTopicTitle, tvTopicTitleLabel);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. For
    // example, a missing btn_submit yields a message ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, and no partial binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
