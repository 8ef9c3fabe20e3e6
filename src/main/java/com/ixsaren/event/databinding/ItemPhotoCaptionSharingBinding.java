/*
 * Wraps the photo caption sharing layout, which holds two parallel groups of views: LinkedIn and
 * Twitter. Each group has an account and title TextView, a CheckBox, a component LinearLayout, an
 * icon and a ProgressBar. A separator and a share label sit alongside them. inflate builds the
 * tree from R.layout.item_photo_caption_sharing and passes it to bind. bind finds fourteen
 * children by ID and reuses the root for socialPlatformsComponent. The first ID that cannot be
 * found aborts the whole bind with a NullPointerException naming it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemPhotoCaptionSharingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkedinAccount;

  /**
   * Both platform buttons are CheckBox views, so callers read and set their checked state rather
   * than handling plain clicks.
   */
  @NonNull
  public final CheckBox linkedinBtn;

  @NonNull
  public final LinearLayout linkedinComponent;

  @NonNull
  public final ImageView linkedinIcon;

  @NonNull
  public final ProgressBar linkedinProgressBar;

  @NonNull
  public final TextView linkedinTitle;

  /**
   * Not a separate child: bind fills this from the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout socialPlatformsComponent;

  /**
   * Typed as plain View, so a view of any class with this ID in the layout is accepted.
   */
  @NonNull
  public final View tagAndShareSeparator;

  @NonNull
  public final TextView tvShareOn;

  @NonNull
  public final TextView twitterAccount;

  @NonNull
  public final CheckBox twitterBtn;

  @NonNull
  public final LinearLayout twitterComponent;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final ProgressBar twitterProgressBar;

  @NonNull
  public final TextView twitterTitle;

  private ItemPhotoCaptionSharingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkedinAccount, @NonNull CheckBox linkedinBtn,
      @NonNull LinearLayout linkedinComponent, @NonNull ImageView linkedinIcon,
      @NonNull ProgressBar linkedinProgressBar, @NonNull TextView linkedinTitle,
      @NonNull LinearLayout socialPlatformsComponent, @NonNull View tagAndShareSeparator,
      @NonNull TextView tvShareOn, @NonNull TextView twitterAccount, @NonNull CheckBox twitterBtn,
      @NonNull LinearLayout twitterComponent, @NonNull ImageView twitterIcon,
      @NonNull ProgressBar twitterProgressBar, @NonNull TextView twitterTitle) {
    this.rootView = rootView;
    this.linkedinAccount = linkedinAccount;
    this.linkedinBtn = linkedinBtn;
    this.linkedinComponent = linkedinComponent;
    this.linkedinIcon = linkedinIcon;
    this.linkedinProgressBar = linkedinProgressBar;
    this.linkedinTitle = linkedinTitle;
    this.socialPlatformsComponent = socialPlatformsComponent;
    this.tagAndShareSeparator = tagAndShareSeparator;
    this.tvShareOn = tvShareOn;
    this.twitterAccount = twitterAccount;
    this.twitterBtn = twitterBtn;
    this.twitterComponent = twitterComponent;
    this.twitterIcon = twitterIcon;
    this.twitterProgressBar = twitterProgressBar;
    this.twitterTitle = twitterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCaptionSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCaptionSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_caption_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCaptionSharingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run through the LinkedIn views, then the separator and share label, then the
      // Twitter views. Because the first null decides the message, a layout missing both
      // linkedin_icon and twitter_icon reports only linkedin_icon.
      id = R.id.linkedin_account;
      TextView linkedinAccount = ViewBindings.findChildViewById(rootView, id);
      if (linkedinAccount == null) {
        break missingId;
      }

      id = R.id.linkedin_btn;
      CheckBox linkedinBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkedinBtn == null) {
        break missingId;
      }

      id = R.id.linkedin_component;
      LinearLayout linkedinComponent = ViewBindings.findChildViewById(rootView, id);
      if (linkedinComponent == null) {
        break missingId;
      }

      id = R.id.linkedin_icon;
      ImageView linkedinIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkedinIcon == null) {
        break missingId;
      }

      id = R.id.linkedin_progress_bar;
      ProgressBar linkedinProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linkedinProgressBar == null) {
        break missingId;
      }

      id = R.id.linkedin_title;
      TextView linkedinTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkedinTitle == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of an ID lookup. This step cannot trigger the
      // missing-ID path and leaves id unchanged at R.id.linkedin_title. A non-LinearLayout root
      // fails here with ClassCastException.
      LinearLayout socialPlatformsComponent = (LinearLayout) rootView;

      id = R.id.tag_and_share_separator;
      View tagAndShareSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tagAndShareSeparator == null) {
        break missingId;
      }

      id = R.id.tv_share_on;
      TextView tvShareOn = ViewBindings.findChildViewById(rootView, id);
      if (tvShareOn == null) {
        break missingId;
      }

      id = R.id.twitter_account;
      TextView twitterAccount = ViewBindings.findChildViewById(rootView, id);
      if (twitterAccount == null) {
        break missingId;
      }

      id = R.id.twitter_btn;
      CheckBox twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      id = R.id.twitter_component;
      LinearLayout twitterComponent = ViewBindings.findChildViewById(rootView, id);
      if (twitterComponent == null) {
        break missingId;
      }

      id = R.id.twitter_icon;
      ImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.twitter_progress_bar;
      ProgressBar twitterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (twitterProgressBar == null) {
        break missingId;
      }

      id = R.id.twitter_title;
      TextView twitterTitle = ViewBindings.findChildViewById(rootView, id);
      if (twitterTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object already stored as
      // socialPlatformsComponent.
      return new ItemPhotoCaptionSharingBinding((LinearLayout) rootView, linkedinAccount,
          linkedinBtn, linkedinComponent, linkedinIcon, linkedinProgressBar, linkedinTitle,
          socialPlatformsComponent, tagAndShareSeparator, tvShareOn, twitterAccount, twitterBtn,
          twitterComponent, twitterIcon, twitterProgressBar, twitterTitle);
    }
    // Reached only by a break; id then holds the ID of the view that was not found, converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
