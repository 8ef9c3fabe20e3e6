/*
 * Holds typed references to the meetup form layout's views so callers can reach them without doing
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds fifteen required children by id and builds a binding only once all of them are found. If
 * one is missing, it fails at once and names the first missing id. The fields are final and set
 * once in the private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;
import com.ixsaren.ixsaren_ui.atoms.IxsarenDatePicker;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenSpinner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenTimePicker;

public final class ActivityMeetupFormBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the inflated root to ScrollView, so the
   * layout's root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnDelete;

  @NonNull
  public final IxsarenButton btnInviteSpeakers;

  @NonNull
  public final IxsarenButton btnPost;

  @NonNull
  public final IxsarenDatePicker datePicker;

  @NonNull
  public final IxsarenInputText inputDescription;

  @NonNull
  public final IxsarenInputText inputLocation;

  @NonNull
  public final IxsarenInputText inputTitle;

  @NonNull
  public final LinearLayout llTemplatesList;

  @NonNull
  public final LinearLayout llTemplatesSection;

  @NonNull
  public final IxsarenTimePicker timePicker;

  @NonNull
  public final TextView tvPostHint;

  @NonNull
  public final IxsarenBanner wbExamples;

  @NonNull
  public final IxsarenCheckbox wcbCapacityFlexible;

  @NonNull
  public final IxsarenLabel wlTag;

  @NonNull
  public final IxsarenSpinner wsCapacity;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMeetupFormBinding(@NonNull ScrollView rootView, @NonNull IxsarenButton btnDelete,
      @NonNull IxsarenButton btnInviteSpeakers, @NonNull IxsarenButton btnPost,
      @NonNull IxsarenDatePicker datePicker, @NonNull IxsarenInputText inputDescription,
      @NonNull IxsarenInputText inputLocation, @NonNull IxsarenInputText inputTitle,
      @NonNull LinearLayout llTemplatesList, @NonNull LinearLayout llTemplatesSection,
      @NonNull IxsarenTimePicker timePicker, @NonNull TextView tvPostHint,
      @NonNull IxsarenBanner wbExamples, @NonNull IxsarenCheckbox wcbCapacityFlexible,
      @NonNull IxsarenLabel wlTag, @NonNull IxsarenSpinner wsCapacity) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnInviteSpeakers = btnInviteSpeakers;
    this.btnPost = btnPost;
    this.datePicker = datePicker;
    this.inputDescription = inputDescription;
    this.inputLocation = inputLocation;
    this.inputTitle = inputTitle;
    this.llTemplatesList = llTemplatesList;
    this.llTemplatesSection = llTemplatesSection;
    this.timePicker = timePicker;
    this.tvPostHint = tvPostHint;
    this.wbExamples = wbExamples;
    this.wcbCapacityFlexible = wcbCapacityFlexible;
    this.wlTag = wlTag;
    this.wsCapacity = wsCapacity;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere and the caller must place it in a
   * window or container.
   */
  @NonNull
  public static ActivityMeetupFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityMeetupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than parent, which is
    // the view bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_meetup_form, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as inflating attached, while root
      // still points at the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree that has already been inflated, such as one a fragment inflated itself;
   * it does not inflate anything.
   */
  @NonNull
  public static ActivityMeetupFormBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id set.
    int id;
    missingId: {
      // Ids are checked in field order, so if several views are missing only the first is
      // reported. For example, with btn_post and wl_tag both absent, the message names btn_post.
      id = R.id.btn_delete;
      IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_invite_speakers;
      IxsarenButton btnInviteSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteSpeakers == null) {
        break missingId;
      }

      id = R.id.btn_post;
      IxsarenButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.date_picker;
      IxsarenDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.input_description;
      IxsarenInputText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_location;
      IxsarenInputText inputLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputLocation == null) {
        break missingId;
      }

      id = R.id.input_title;
      IxsarenInputText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.ll_templates_list;
      LinearLayout llTemplatesList = ViewBindings.findChildViewById(rootView, id);
      if (llTemplatesList == null) {
        break missingId;
      }

      id = R.id.ll_templates_section;
      LinearLayout llTemplatesSection = ViewBindings.findChildViewById(rootView, id);
      if (llTemplatesSection == null) {
        break missingId;
      }

      id = R.id.time_picker;
      IxsarenTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_post_hint;
      TextView tvPostHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPostHint == null) {
        break missingId;
      }

      id = R.id.wb_examples;
      IxsarenBanner wbExamples = ViewBindings.findChildViewById(rootView, id);
      if (wbExamples == null) {
        break missingId;
      }

      id = R.id.wcb_capacity_flexible;
      IxsarenCheckbox wcbCapacityFlexible = ViewBindings.findChildViewById(rootView, id);
      if (wcbCapacityFlexible == null) {
        break missingId;
      }

      id = R.id.wl_tag;
      IxsarenLabel wlTag = ViewBindings.findChildViewById(rootView, id);
      if (wlTag == null) {
        break missingId;
      }

      id = R.id.ws_capacity;
      IxsarenSpinner wsCapacity = ViewBindings.findChildViewById(rootView, id);
      if (wsCapacity == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child is found. A layout that has all the ids
      // but a different root type therefore fails here with a ClassCastException, not with the
      // missing-view message.
      return new ActivityMeetupFormBinding((ScrollView) rootView, btnDelete, btnInviteSpeakers,
          btnPost, datePicker, inputDescription, inputLocation, inputTitle, llTemplatesList,
          llTemplatesSection, timePicker, tvPostHint, wbExamples, wcbCapacityFlexible, wlTag,
          wsCapacity);
    }
    // Reached only by a break, with id holding the first view not found. getResourceName gives the
    // package:type/entry form, so a missing ws_capacity yields a message ending in id/ws_capacity.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time instead of leaving a null in a field
    // marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
