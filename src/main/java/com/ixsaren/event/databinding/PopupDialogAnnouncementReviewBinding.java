/*
 * Binds the popup_dialog_announcement_review layout, whose root is a ScrollView, to thirteen typed
 * fields. These are two TextView buttons, two separator Views, two LinearLayout groups, a
 * RelativeLayout title bar and six more TextViews. Callers either go through the inflate
 * overloads, which create the tree and delegate to bind, or call bind directly on an existing
 * view. bind walks the IDs in a fixed order and stops at the first absent one to report it, so the
 * constructor only ever receives non-null views.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class PopupDialogAnnouncementReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final LinearLayout recipientsComponents;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout sendOptions;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvRecipient;

  @NonNull
  public final TextView tvSendOption;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalSeparator;

  private PopupDialogAnnouncementReviewBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull View horizontalSeparator, @NonNull LinearLayout recipientsComponents,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout sendOptions,
      @NonNull TextView textTitle, @NonNull TextView tvContent, @NonNull TextView tvEvent,
      @NonNull TextView tvRecipient, @NonNull TextView tvSendOption, @NonNull TextView tvTitle,
      @NonNull View verticalSeparator) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.horizontalSeparator = horizontalSeparator;
    this.recipientsComponents = recipientsComponents;
    this.rlTitle = rlTitle;
    this.sendOptions = sendOptions;
    this.textTitle = textTitle;
    this.tvContent = tvContent;
    this.tvEvent = tvEvent;
    this.tvRecipient = tvRecipient;
    this.tvSendOption = tvSendOption;
    this.tvTitle = tvTitle;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogAnnouncementReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogAnnouncementReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is left to the addView below, so the View
    // returned by inflate is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.popup_dialog_announcement_review, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogAnnouncementReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup writes id before its null check, so whenever a check breaks out of this block,
    // id names exactly the view that was missing.
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.horizontal_separator;
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.recipients_components;
      LinearLayout recipientsComponents = ViewBindings.findChildViewById(rootView, id);
      if (recipientsComponents == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.send_options;
      LinearLayout sendOptions = ViewBindings.findChildViewById(rootView, id);
      if (sendOptions == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_recipient;
      TextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tv_send_option;
      TextView tvSendOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_separator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      // The cast to ScrollView is not covered by the lookups above: a layout whose root is another
      // type passes every ID check and then throws ClassCastException here.
      return new PopupDialogAnnouncementReviewBinding((ScrollView) rootView, btnNegative, btnPositive,
          horizontalSeparator, recipientsComponents, rlTitle, sendOptions, textTitle, tvContent,
          tvEvent, tvRecipient, tvSendOption, tvTitle, verticalSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the first ten lookups succeed and tv_send_option is absent, id holds
    // R.id.tv_send_option. getResourceName turns it into its package:id/tv_send_option form, and
    // the NullPointerException message carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
