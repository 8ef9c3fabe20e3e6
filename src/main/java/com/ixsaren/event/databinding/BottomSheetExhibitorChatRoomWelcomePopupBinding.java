/*
 * Holds typed references to the views of the exhibitor chat room welcome bottom sheet layout,
 * whose root is a RelativeLayout. You get an instance in one of two ways: call either inflate
 * overload, which inflates the layout and hands its root to bind, or call bind directly on a view
 * that is already inflated. bind looks up all twenty-six child views by resource id in a fixed
 * order. It either builds the binding with every reference filled or throws an exception naming
 * the first id it could not find. All fields are final, so a binding keeps pointing at the view
 * tree it was bound to.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBoxGroup;

/**
 * The ViewBinding contract asks only for getRoot; every other public member is a final field that
 * a screen reads directly to wire listeners and set content.
 */
public final class BottomSheetExhibitorChatRoomWelcomePopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAddPhoto;

  @NonNull
  public final IxsarenButton btnEditPhoto;

  @NonNull
  public final IxsarenButton btnJoin;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final IxsarenCheckbox checkboxSwagInterested;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final IxsarenInputText inputIntroduction;

  @NonNull
  public final IxsarenInputText inputSwagOther;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The five profile picture views are separate fields, each filled by its own lookup in bind.
   * Changing how many there are means editing the field list, the constructor, the lookups and the
   * constructor call together.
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
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHeaderImage;

  @NonNull
  public final LinearLayout llProfilePicsPreview;

  @NonNull
  public final IxsarenRadioBoxGroup radioBoxGroupSwagOptions;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvNExhibitorsJoined;

  @NonNull
  public final TextView tvPlusNPeopleJoined;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSwagInterestedInBanner;

  private BottomSheetExhibitorChatRoomWelcomePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnAddPhoto, @NonNull IxsarenButton btnEditPhoto,
      @NonNull IxsarenButton btnJoin, @NonNull IxsarenButton btnSkip,
      @NonNull IxsarenCheckbox checkboxSwagInterested, @NonNull CardView cvButtons,
      @NonNull CardView cvPhoto, @NonNull IxsarenInputText inputIntroduction,
      @NonNull IxsarenInputText inputSwagOther, @NonNull ImageView ivClose,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivProfilePic1, @NonNull ImageView ivProfilePic2,
      @NonNull ImageView ivProfilePic3, @NonNull ImageView ivProfilePic4,
      @NonNull ImageView ivProfilePic5, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llHeaderImage,
      @NonNull LinearLayout llProfilePicsPreview,
      @NonNull IxsarenRadioBoxGroup radioBoxGroupSwagOptions, @NonNull ScrollView scrollView,
      @NonNull TextView tvNExhibitorsJoined, @NonNull TextView tvPlusNPeopleJoined,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSwagInterestedInBanner) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnEditPhoto = btnEditPhoto;
    this.btnJoin = btnJoin;
    this.btnSkip = btnSkip;
    this.checkboxSwagInterested = checkboxSwagInterested;
    this.cvButtons = cvButtons;
    this.cvPhoto = cvPhoto;
    this.inputIntroduction = inputIntroduction;
    this.inputSwagOther = inputSwagOther;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.ivProfilePic1 = ivProfilePic1;
    this.ivProfilePic2 = ivProfilePic2;
    this.ivProfilePic3 = ivProfilePic3;
    this.ivProfilePic4 = ivProfilePic4;
    this.ivProfilePic5 = ivProfilePic5;
    this.llButtons = llButtons;
    this.llContainer = llContainer;
    this.llHeaderImage = llHeaderImage;
    this.llProfilePicsPreview = llProfilePicsPreview;
    this.radioBoxGroupSwagOptions = radioBoxGroupSwagOptions;
    this.scrollView = scrollView;
    this.tvNExhibitorsJoined = tvNExhibitorsJoined;
    this.tvPlusNPeopleJoined = tvPlusNPeopleJoined;
    this.tvSubTitle = tvSubTitle;
    this.tvSwagInterestedInBanner = tvSwagInterestedInBanner;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static BottomSheetExhibitorChatRoomWelcomePopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExhibitorChatRoomWelcomePopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from the root's layout
    // attributes, but attachment is kept false. With attachment on, the inflater would return the
    // parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.bottom_sheet_exhibitor_chat_room_welcome_popup, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, including one inflated elsewhere.
   * rootView must be a RelativeLayout, since the constructor call at the end casts it.
   */
  @NonNull
  public static BottomSheetExhibitorChatRoomWelcomePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Each successful lookup falls through to the next. A break skips the return and lands at the
    // error code after the block, with id still holding the failed lookup's id. Example: if
    // btn_add_photo and btn_edit_photo are found but btn_join is not, id equals R.id.btn_join when
    // the block exits and no later lookup runs.
    missingId: {
      id = R.id.btn_add_photo;
      // findChildViewById searches the views under rootView, and its generic result is cast to the
      // declared type. A view of a different class under this id fails with a ClassCastException
      // here rather than returning null.
      IxsarenButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btn_edit_photo;
      IxsarenButton btnEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhoto == null) {
        break missingId;
      }

      id = R.id.btn_join;
      IxsarenButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.checkbox_swag_interested;
      IxsarenCheckbox checkboxSwagInterested = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSwagInterested == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.cv_photo;
      CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.input_introduction;
      IxsarenInputText inputIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (inputIntroduction == null) {
        break missingId;
      }

      id = R.id.input_swag_other;
      IxsarenInputText inputSwagOther = ViewBindings.findChildViewById(rootView, id);
      if (inputSwagOther == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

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

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_header_image;
      LinearLayout llHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderImage == null) {
        break missingId;
      }

      id = R.id.ll_profile_pics_preview;
      LinearLayout llProfilePicsPreview = ViewBindings.findChildViewById(rootView, id);
      if (llProfilePicsPreview == null) {
        break missingId;
      }

      id = R.id.radio_box_group_swag_options;
      IxsarenRadioBoxGroup radioBoxGroupSwagOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioBoxGroupSwagOptions == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_n_exhibitors_joined;
      TextView tvNExhibitorsJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvNExhibitorsJoined == null) {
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

      id = R.id.tv_swag_interested_in_banner;
      TextView tvSwagInterestedInBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvSwagInterestedInBanner == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. Arguments are positional, and several
      // share a type (four buttons of one custom type, five profile ImageViews), so a reordering
      // here would compile but bind the wrong views.
      return new BottomSheetExhibitorChatRoomWelcomePopupBinding((RelativeLayout) rootView,
          btnAddPhoto, btnEditPhoto, btnJoin, btnSkip, checkboxSwagInterested, cvButtons, cvPhoto,
          inputIntroduction, inputSwagOther, ivClose, ivPhoto, ivProfilePic1, ivProfilePic2,
          ivProfilePic3, ivProfilePic4, ivProfilePic5, llButtons, llContainer, llHeaderImage,
          llProfilePicsPreview, radioBoxGroupSwagOptions, scrollView, tvNExhibitorsJoined,
          tvPlusNPeopleJoined, tvSubTitle, tvSwagInterestedInBanner);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate get no compile-time signal
    // that binding can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
