/*
 * Binds activity_photo_sharing_social_platform_coach_mark. Its RelativeLayout root contains five
 * ImageView sharing buttons, an IxsarenButton, a checkbox with its container, a title, a subtitle
 * and a ScrollView. inflate creates the tree detached and passes its root to bind. bind resolves
 * all eleven child ids one after another, in alphabetical order of the id names, and constructs
 * the binding only if each one is found. The first missing id stops the lookups and is reported by
 * its resource name in a NullPointerException.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityPhotoSharingSocialPlatformCoachMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The sharing buttons are typed as ImageView, so bind needs each of the five ids only to resolve
   * to an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnFacebookSharing;

  @NonNull
  public final ImageView btnInstagramSharing;

  @NonNull
  public final ImageView btnLinkedinSharing;

  /**
   * IxsarenButton is a custom view, so the layout must declare this id on that exact class or the
   * typed lookup fails.
   */
  @NonNull
  public final IxsarenButton btnNoThanks;

  @NonNull
  public final ImageView btnOtherSharing;

  @NonNull
  public final ImageView btnTwitterSharing;

  /**
   * Found separately from dontAskMeAgainComponent. Both ids must exist, and bind does not check
   * that the checkbox sits inside the component.
   */
  @NonNull
  public final CheckBox dontAskMeAgainCheckbox;

  @NonNull
  public final LinearLayout dontAskMeAgainComponent;

  @NonNull
  public final TextView sharingSubtitle;

  @NonNull
  public final TextView sharingTitle;

  /**
   * A descendant ScrollView found by id; it is a different view from the RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView wholeLayout;

  /**
   * Private, so the only way to get an instance is bind, after all eleven lookups have succeeded.
   */
  private ActivityPhotoSharingSocialPlatformCoachMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnFacebookSharing, @NonNull ImageView btnInstagramSharing,
      @NonNull ImageView btnLinkedinSharing, @NonNull IxsarenButton btnNoThanks,
      @NonNull ImageView btnOtherSharing, @NonNull ImageView btnTwitterSharing,
      @NonNull CheckBox dontAskMeAgainCheckbox, @NonNull LinearLayout dontAskMeAgainComponent,
      @NonNull TextView sharingSubtitle, @NonNull TextView sharingTitle,
      @NonNull ScrollView wholeLayout) {
    this.rootView = rootView;
    this.btnFacebookSharing = btnFacebookSharing;
    this.btnInstagramSharing = btnInstagramSharing;
    this.btnLinkedinSharing = btnLinkedinSharing;
    this.btnNoThanks = btnNoThanks;
    this.btnOtherSharing = btnOtherSharing;
    this.btnTwitterSharing = btnTwitterSharing;
    this.dontAskMeAgainCheckbox = dontAskMeAgainCheckbox;
    this.dontAskMeAgainComponent = dontAskMeAgainComponent;
    this.sharingSubtitle = sharingSubtitle;
    this.sharingTitle = sharingTitle;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSharingSocialPlatformCoachMarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSharingSocialPlatformCoachMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns this layout's root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_photo_sharing_social_platform_coach_mark, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSharingSocialPlatformCoachMarkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves id on the failed lookup. For example, if btn_twitter_sharing is missing, the
    // five lookups before it succeeded and the error names btn_twitter_sharing. The later ids are
    // not checked, so a second missing view shows up only once the first is present.
    missingId: {
      id = R.id.btn_facebook_sharing;
      ImageView btnFacebookSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookSharing == null) {
        break missingId;
      }

      id = R.id.btn_instagram_sharing;
      ImageView btnInstagramSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagramSharing == null) {
        break missingId;
      }

      id = R.id.btn_linkedin_sharing;
      ImageView btnLinkedinSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkedinSharing == null) {
        break missingId;
      }

      id = R.id.btn_no_thanks;
      IxsarenButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btn_other_sharing;
      ImageView btnOtherSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherSharing == null) {
        break missingId;
      }

      id = R.id.btn_twitter_sharing;
      ImageView btnTwitterSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitterSharing == null) {
        break missingId;
      }

      id = R.id.dont_ask_me_again_checkbox;
      CheckBox dontAskMeAgainCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dontAskMeAgainCheckbox == null) {
        break missingId;
      }

      id = R.id.dont_ask_me_again_component;
      LinearLayout dontAskMeAgainComponent = ViewBindings.findChildViewById(rootView, id);
      if (dontAskMeAgainComponent == null) {
        break missingId;
      }

      id = R.id.sharing_subtitle;
      TextView sharingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sharingSubtitle == null) {
        break missingId;
      }

      id = R.id.sharing_title;
      TextView sharingTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharingTitle == null) {
        break missingId;
      }

      id = R.id.whole_layout;
      ScrollView wholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholeLayout == null) {
        break missingId;
      }

      // Reached only with every child found. The cast needs the root to be a RelativeLayout, or it
      // throws ClassCastException.
      return new ActivityPhotoSharingSocialPlatformCoachMarkBinding((RelativeLayout) rootView,
          btnFacebookSharing, btnInstagramSharing, btnLinkedinSharing, btnNoThanks,
          btnOtherSharing, btnTwitterSharing, dontAskMeAgainCheckbox, dontAskMeAgainComponent,
          sharingSubtitle, sharingTitle, wholeLayout);
    }
    // Only a break reaches here, so id is the first missing view, and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
