/*
 * Gives typed access to fifteen views of the activity_bizcard_contacts layout under its
 * RelativeLayout root: three RelativeLayouts, two CardViews, a FrameLayout, two IxsarenButtons,
 * three TextViews, three plain Views and an IxsarenLabel. Instances come only from bind, which
 * inflate calls after building the tree. bind resolves every ID in the order the fields are
 * declared and throws a NullPointerException naming the first absent one. Every field is final and
 * set once in the private constructor, so a binding stays tied to the tree it was built from, and
 * a new tree needs its own bind call.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ActivityBizcardContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The component*NotifyTop, text*Num and viewSeparator* groups each have a retake, a request and
   * a scanning member; bind checks the whole component group before any text or separator.
   */
  @NonNull
  public final RelativeLayout componentNeedRetakeNotifyTop;

  @NonNull
  public final RelativeLayout componentRequestNotifyTop;

  @NonNull
  public final RelativeLayout componentScanningCardsNotifyTop;

  @NonNull
  public final CardView cvBanners;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final IxsarenButton scanCardBtn;

  @NonNull
  public final IxsarenButton scanQrBtn;

  @NonNull
  public final TextView textNeedRetakeNum;

  @NonNull
  public final TextView textRequestNum;

  @NonNull
  public final TextView textScanningNum;

  @NonNull
  public final View viewSeparatorNeedRetake;

  @NonNull
  public final View viewSeparatorRequest;

  @NonNull
  public final View viewSeparatorScanning;

  @NonNull
  public final IxsarenLabel wlNewRequests;

  private ActivityBizcardContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout componentNeedRetakeNotifyTop,
      @NonNull RelativeLayout componentRequestNotifyTop,
      @NonNull RelativeLayout componentScanningCardsNotifyTop, @NonNull CardView cvBanners,
      @NonNull CardView cvButtons, @NonNull FrameLayout fragmentContainer,
      @NonNull IxsarenButton scanCardBtn, @NonNull IxsarenButton scanQrBtn,
      @NonNull TextView textNeedRetakeNum, @NonNull TextView textRequestNum,
      @NonNull TextView textScanningNum, @NonNull View viewSeparatorNeedRetake,
      @NonNull View viewSeparatorRequest, @NonNull View viewSeparatorScanning,
      @NonNull IxsarenLabel wlNewRequests) {
    this.rootView = rootView;
    this.componentNeedRetakeNotifyTop = componentNeedRetakeNotifyTop;
    this.componentRequestNotifyTop = componentRequestNotifyTop;
    this.componentScanningCardsNotifyTop = componentScanningCardsNotifyTop;
    this.cvBanners = cvBanners;
    this.cvButtons = cvButtons;
    this.fragmentContainer = fragmentContainer;
    this.scanCardBtn = scanCardBtn;
    this.scanQrBtn = scanQrBtn;
    this.textNeedRetakeNum = textNeedRetakeNum;
    this.textRequestNum = textRequestNum;
    this.textScanningNum = textScanningNum;
    this.viewSeparatorNeedRetake = viewSeparatorNeedRetake;
    this.viewSeparatorRequest = viewSeparatorRequest;
    this.viewSeparatorScanning = viewSeparatorScanning;
    this.wlNewRequests = wlNewRequests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBizcardContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBizcardContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bizcard_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBizcardContactsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each step below records the ID and breaks to the throw after the block on a null lookup,
    // otherwise it moves to the next ID. The order decides the message when several views are
    // absent: if both cv_banners and scan_qr_btn are missing, only cv_banners is named, because it
    // is checked fifth and scan_qr_btn eighth.
    missingId: {
      RelativeLayout componentNeedRetakeNotifyTop = ViewBindings.findChildViewById(rootView, R.id.component_need_retake_notify_top);
      if (componentNeedRetakeNotifyTop == null) {
        id = R.id.component_need_retake_notify_top;
        break missingId;
      }
      RelativeLayout componentRequestNotifyTop = ViewBindings.findChildViewById(rootView, R.id.component_request_notify_top);
      if (componentRequestNotifyTop == null) {
        id = R.id.component_request_notify_top;
        break missingId;
      }
      RelativeLayout componentScanningCardsNotifyTop = ViewBindings.findChildViewById(rootView, R.id.component_scanning_cards_notify_top);
      if (componentScanningCardsNotifyTop == null) {
        id = R.id.component_scanning_cards_notify_top;
        break missingId;
      }
      CardView cvBanners = ViewBindings.findChildViewById(rootView, R.id.cv_banners);
      if (cvBanners == null) {
        id = R.id.cv_banners;
        break missingId;
      }
      CardView cvButtons = ViewBindings.findChildViewById(rootView, R.id.cv_buttons);
      if (cvButtons == null) {
        id = R.id.cv_buttons;
        break missingId;
      }
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }
      IxsarenButton scanCardBtn = ViewBindings.findChildViewById(rootView, R.id.scan_card_btn);
      if (scanCardBtn == null) {
        id = R.id.scan_card_btn;
        break missingId;
      }
      IxsarenButton scanQrBtn = ViewBindings.findChildViewById(rootView, R.id.scan_qr_btn);
      if (scanQrBtn == null) {
        id = R.id.scan_qr_btn;
        break missingId;
      }
      TextView textNeedRetakeNum = ViewBindings.findChildViewById(rootView, R.id.text_need_retake_num);
      if (textNeedRetakeNum == null) {
        id = R.id.text_need_retake_num;
        break missingId;
      }
      TextView textRequestNum = ViewBindings.findChildViewById(rootView, R.id.text_request_num);
      if (textRequestNum == null) {
        id = R.id.text_request_num;
        break missingId;
      }
      TextView textScanningNum = ViewBindings.findChildViewById(rootView, R.id.text_scanning_num);
      if (textScanningNum == null) {
        id = R.id.text_scanning_num;
        break missingId;
      }
      // The viewSeparator IDs mix case and underscores, while the field names drop the underscore,
      // so search the layout by the ID spelling used here.
      View viewSeparatorNeedRetake = ViewBindings.findChildViewById(rootView, R.id.viewSeparator_needRetake);
      if (viewSeparatorNeedRetake == null) {
        id = R.id.viewSeparator_needRetake;
        break missingId;
      }
      View viewSeparatorRequest = ViewBindings.findChildViewById(rootView, R.id.viewSeparator_request);
      if (viewSeparatorRequest == null) {
        id = R.id.viewSeparator_request;
        break missingId;
      }
      View viewSeparatorScanning = ViewBindings.findChildViewById(rootView, R.id.viewSeparator_scanning);
      if (viewSeparatorScanning == null) {
        id = R.id.viewSeparator_scanning;
        break missingId;
      }
      IxsarenLabel wlNewRequests = ViewBindings.findChildViewById(rootView, R.id.wl_new_requests);
      if (wlNewRequests == null) {
        id = R.id.wl_new_requests;
        break missingId;
      }
      // Argument order has to match the constructor exactly: neighbouring parameters share types
      // (three RelativeLayouts, three TextViews, three Views), so a swap would still compile yet
      // bind the wrong view. The root cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new ActivityBizcardContactsBinding((RelativeLayout) rootView,
          componentNeedRetakeNotifyTop, componentRequestNotifyTop, componentScanningCardsNotifyTop,
          cvBanners, cvButtons, fragmentContainer, scanCardBtn, scanQrBtn, textNeedRetakeNum,
          textRequestNum, textScanningNum, viewSeparatorNeedRetake, viewSeparatorRequest,
          viewSeparatorScanning, wlNewRequests);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name so the message shows, for example, a name ending in wl_new_requests.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
