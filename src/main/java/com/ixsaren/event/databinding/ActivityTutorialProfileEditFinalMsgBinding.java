/*
 * Binds the activity_tutorial_profile_edit_final_msg layout, whose root is a ScrollView, to typed
 * fields for two checkboxes, an image, a continue button and a tips text. inflate produces the
 * view tree and delegates to bind, which looks up all five children in declaration order and
 * builds the holder only once every one is found. A missing child stops the search at that point
 * and raises a NullPointerException naming its resource, so any caller that gets a binding can use
 * every field without null checks.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;

/**
 * The fields are final and set once in the private constructor, so a binding only comes from
 * inflate or bind and always points at the same views.
 */
public final class ActivityTutorialProfileEditFinalMsgBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenCheckbox checkboxEventRecommend;

  @NonNull
  public final IxsarenCheckbox checkboxLatestFeatures;

  @NonNull
  public final ImageView imageMeTab;

  @NonNull
  public final IxsarenButton textContinueBtn;

  @NonNull
  public final TextView textTipsMsg;

  private ActivityTutorialProfileEditFinalMsgBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenCheckbox checkboxEventRecommend,
      @NonNull IxsarenCheckbox checkboxLatestFeatures, @NonNull ImageView imageMeTab,
      @NonNull IxsarenButton textContinueBtn, @NonNull TextView textTipsMsg) {
    this.rootView = rootView;
    this.checkboxEventRecommend = checkboxEventRecommend;
    this.checkboxLatestFeatures = checkboxLatestFeatures;
    this.imageMeTab = imageMeTab;
    this.textContinueBtn = textContinueBtn;
    this.textTipsMsg = textTipsMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialProfileEditFinalMsgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialProfileEditFinalMsgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the addView call so
    // inflation and attaching stay separate steps, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tutorial_profile_edit_final_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialProfileEditFinalMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each sets id first, so the reported id is the earliest
    // missing one; for example, if both checkboxes exist but image_me_tab does not, the message
    // names image_me_tab and the later two are never searched.
    missingId: {
      id = R.id.checkbox_event_recommend;
      IxsarenCheckbox checkboxEventRecommend = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEventRecommend == null) {
        break missingId;
      }

      id = R.id.checkbox_latest_features;
      IxsarenCheckbox checkboxLatestFeatures = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLatestFeatures == null) {
        break missingId;
      }

      id = R.id.image_me_tab;
      ImageView imageMeTab = ViewBindings.findChildViewById(rootView, id);
      if (imageMeTab == null) {
        break missingId;
      }

      id = R.id.text_continue_btn;
      IxsarenButton textContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (textContinueBtn == null) {
        break missingId;
      }

      id = R.id.text_tips_msg;
      TextView textTipsMsg = ViewBindings.findChildViewById(rootView, id);
      if (textTipsMsg == null) {
        break missingId;
      }

      // The root is cast here rather than checked earlier, so a root that is not a ScrollView
      // fails with a ClassCastException only after all five children are found.
      return new ActivityTutorialProfileEditFinalMsgBinding((ScrollView) rootView,
          checkboxEventRecommend, checkboxLatestFeatures, imageMeTab, textContinueBtn,
          textTipsMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
