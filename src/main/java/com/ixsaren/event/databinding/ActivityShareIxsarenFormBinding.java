/*
 * Turns the activity_share_ixsaren_form view tree into fourteen typed references plus its
 * RelativeLayout root. inflate creates the tree without attaching it first, optionally adds it to
 * the parent, and passes the root to bind; bind may also be called directly on an existing root.
 * bind walks fourteen ids in order, from btn_send_invite to tv_title. It either returns a filled
 * holder or throws naming the first id not found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

/**
 * Holds typed references to the required views of the activity_share_ixsaren_form layout, resolved
 * once in bind.
 */
public final class ActivityShareIxsarenFormBinding implements ViewBinding {
  /**
   * Kept private so it is read only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnSendInvite;

  @NonNull
  public final IxsarenButton btnShowHideEmailPreview;

  @NonNull
  public final CardView cvButtons;

  /**
   * emailInput and eventNameInput share the IxsarenInputText type; they differ only by the id they
   * were found under.
   */
  @NonNull
  public final IxsarenInputText emailInput;

  @NonNull
  public final IxsarenInputText eventNameInput;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivEmailPreviewIxsarenLogo;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  /**
   * A RelativeLayout inside the root, separate from rootView; it is found by the rl_email_preview
   * id rather than being the root.
   */
  @NonNull
  public final RelativeLayout rlEmailPreview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmailPreviewBody;

  @NonNull
  public final TextView tvEmailPreviewTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which has checked that every argument was found;
   * the fields are final and never reassigned.
   */
  private ActivityShareIxsarenFormBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnSendInvite, @NonNull IxsarenButton btnShowHideEmailPreview,
      @NonNull CardView cvButtons, @NonNull IxsarenInputText emailInput,
      @NonNull IxsarenInputText eventNameInput, @NonNull ImageView ivBanner,
      @NonNull ImageView ivEmailPreviewIxsarenLogo, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RelativeLayout rlEmailPreview, @NonNull ScrollView scrollView,
      @NonNull TextView tvDescription, @NonNull TextView tvEmailPreviewBody,
      @NonNull TextView tvEmailPreviewTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendInvite = btnSendInvite;
    this.btnShowHideEmailPreview = btnShowHideEmailPreview;
    this.cvButtons = cvButtons;
    this.emailInput = emailInput;
    this.eventNameInput = eventNameInput;
    this.ivBanner = ivBanner;
    this.ivEmailPreviewIxsarenLogo = ivEmailPreviewIxsarenLogo;
    this.progressBar = progressBar;
    this.rlEmailPreview = rlEmailPreview;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
    this.tvEmailPreviewBody = tvEmailPreviewBody;
    this.tvEmailPreviewTitle = tvEmailPreviewTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareIxsarenFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareIxsarenFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's root view; passing true would
    // return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_share_ixsaren_form, parent, false);
    // Attaching after inflation gives the same placement as attachToRoot true while keeping the
    // layout root for bind; it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that roots this layout, for example one inflated by a different path, as
   * long as it is a RelativeLayout containing all fourteen ids.
   */
  @NonNull
  public static ActivityShareIxsarenFormBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_send_invite;
      IxsarenButton btnSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnSendInvite == null) {
        break missingId;
      }

      id = R.id.btn_show_hide_email_preview;
      IxsarenButton btnShowHideEmailPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHideEmailPreview == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.email_input;
      // findChildViewById returns a generic type, so a view of another class under email_input
      // makes this assignment throw ClassCastException rather than return null.
      IxsarenInputText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.event_name_input;
      IxsarenInputText eventNameInput = ViewBindings.findChildViewById(rootView, id);
      if (eventNameInput == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_email_preview_ixsaren_logo;
      ImageView ivEmailPreviewIxsarenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailPreviewIxsarenLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view found under progress_bar must be an IxsarenHorizontalProgressBar, not a plain
      // ProgressBar, or this assignment throws ClassCastException.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_email_preview;
      RelativeLayout rlEmailPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailPreview == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_email_preview_body;
      TextView tvEmailPreviewBody = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPreviewBody == null) {
        break missingId;
      }

      id = R.id.tv_email_preview_title;
      TextView tvEmailPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast of rootView to RelativeLayout is the last check,
      // and it throws ClassCastException for any other root class.
      return new ActivityShareIxsarenFormBinding((RelativeLayout) rootView, btnSendInvite,
          btnShowHideEmailPreview, cvButtons, emailInput, eventNameInput, ivBanner,
          ivEmailPreviewIxsarenLogo, progressBar, rlEmailPreview, scrollView, tvDescription,
          tvEmailPreviewBody, tvEmailPreviewTitle, tvTitle);
    }
    // The break leaves id at the first missing view's value; for example, with iv_banner absent
    // the message names iv_banner, and later ids such as tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
