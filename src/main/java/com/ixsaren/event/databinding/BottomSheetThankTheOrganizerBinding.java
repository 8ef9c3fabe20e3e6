/*
 * Turns the thank-the-organizer bottom sheet layout into an object that holds each of its views in
 * a typed field. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated tree straight to bind. bind looks up each required
 * child by ID in a fixed order and stops at the first one it cannot find, so a binding object
 * exists only when all its views were found. After that, the public fields give direct access to
 * each view with no further lookups.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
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
 * Holds one reference per view of the layout. Every field is final and set once in the private
 * constructor, so the references never change for the life of the object.
 */
public final class BottomSheetThankTheOrganizerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnNegative;

  @NonNull
  public final IxsarenButton btnPositive;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenInputText inputMessage;

  @NonNull
  public final ImageView ivCheckSpeechBubble;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeartSpeechBubble;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final LinearLayout llMessageSent;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final RelativeLayout rlCloseBtn;

  /**
   * Not looked up by ID. bind takes it from the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final Space spThankYouSentAlready;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvMessageSent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvThankYouMessage;

  @NonNull
  public final TextView tvThankedAlreadyEventName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGradient;

  private BottomSheetThankTheOrganizerBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnNegative, @NonNull IxsarenButton btnPositive,
      @NonNull CardView cvButtons, @NonNull IxsarenInputText inputMessage,
      @NonNull ImageView ivCheckSpeechBubble, @NonNull ImageView ivClose,
      @NonNull ImageView ivHeartSpeechBubble, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMainContainer, @NonNull LinearLayout llMessageSent,
      @NonNull RelativeLayout rlButtons, @NonNull RelativeLayout rlCloseBtn,
      @NonNull RelativeLayout rlRoot, @NonNull Space spThankYouSentAlready,
      @NonNull ScrollView svContent, @NonNull TextView tvEventName, @NonNull TextView tvMessageSent,
      @NonNull TextView tvSubtitle, @NonNull TextView tvThankYouMessage,
      @NonNull TextView tvThankedAlreadyEventName, @NonNull TextView tvTitle,
      @NonNull View vGradient) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cvButtons = cvButtons;
    this.inputMessage = inputMessage;
    this.ivCheckSpeechBubble = ivCheckSpeechBubble;
    this.ivClose = ivClose;
    this.ivHeartSpeechBubble = ivHeartSpeechBubble;
    this.llContent = llContent;
    this.llMainContainer = llMainContainer;
    this.llMessageSent = llMessageSent;
    this.rlButtons = rlButtons;
    this.rlCloseBtn = rlCloseBtn;
    this.rlRoot = rlRoot;
    this.spThankYouSentAlready = spThankYouSentAlready;
    this.svContent = svContent;
    this.tvEventName = tvEventName;
    this.tvMessageSent = tvMessageSent;
    this.tvSubtitle = tvSubtitle;
    this.tvThankYouMessage = tvThankYouMessage;
    this.tvThankedAlreadyEventName = tvThankedAlreadyEventName;
    this.tvTitle = tvTitle;
    this.vGradient = vGradient;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetThankTheOrganizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetThankTheOrganizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, even when attachToParent is true. A non-null parent
    // still lets the inflater build the root's layout parameters for that parent type, and
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_thank_the_organizer, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise parent.addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than the parent keeps the lookups inside this layout's own
    // tree, even after it was added to a parent that holds other views.
    return bind(root);
  }

  @NonNull
  public static BottomSheetThankTheOrganizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching. A break out of this block therefore
    // leaves id naming exactly the view that was missing, and later views are not searched.
    missingId: {
      id = R.id.btn_negative;
      // ViewBindings.findChildViewById searches below rootView and returns null when no descendant
      // has the ID; the check that follows turns that null into a break.
      IxsarenButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      IxsarenButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.input_message;
      IxsarenInputText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.iv_check_speech_bubble;
      ImageView ivCheckSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckSpeechBubble == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_heart_speech_bubble;
      ImageView ivHeartSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartSpeechBubble == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.ll_message_sent;
      LinearLayout llMessageSent = ViewBindings.findChildViewById(rootView, id);
      if (llMessageSent == null) {
        break missingId;
      }

      id = R.id.rl_buttons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.rl_close_btn;
      RelativeLayout rlCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseBtn == null) {
        break missingId;
      }

      // The cast is made here, between lookups. A root that is not a RelativeLayout fails with a
      // ClassCastException once the earlier views were found, instead of with the missing-view
      // exception.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sp_thank_you_sent_already;
      Space spThankYouSentAlready = ViewBindings.findChildViewById(rootView, id);
      if (spThankYouSentAlready == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_message_sent;
      TextView tvMessageSent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSent == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_thank_you_message;
      TextView tvThankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouMessage == null) {
        break missingId;
      }

      id = R.id.tv_thanked_already_event_name;
      TextView tvThankedAlreadyEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvThankedAlreadyEventName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gradient;
      View vGradient = ViewBindings.findChildViewById(rootView, id);
      if (vGradient == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument is non-null, matching the
      // @NonNull constructor parameters.
      return new BottomSheetThankTheOrganizerBinding((RelativeLayout) rootView, btnNegative,
          btnPositive, cvButtons, inputMessage, ivCheckSpeechBubble, ivClose, ivHeartSpeechBubble,
          llContent, llMainContainer, llMessageSent, rlButtons, rlCloseBtn, rlRoot,
          spThankYouSentAlready, svContent, tvEventName, tvMessageSent, tvSubtitle,
          tvThankYouMessage, tvThankedAlreadyEventName, tvTitle, vGradient);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if the layout
    // had no btn_positive, id still holds R.id.btn_positive and the message ends with a name like
    // ...:id/btn_positive.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here as a NullPointerException carrying that name, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
