/*
 * Wraps the activity_share_event_promo_coach_mark layout, whose root must be a RelativeLayout, in
 * a holder of thirteen public view references. inflate builds the view tree and hands its root to
 * bind. bind fetches twelve children by id in a fixed order and fails on the first one absent. The
 * thirteenth field, wholeLayout, is not looked up at all but taken from the root, so it can never
 * be reported missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityShareEventPromoCoachMarkBinding implements ViewBinding {
  /**
   * Same object as wholeLayout; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnContinue;

  /**
   * The three sharing fields are plain ImageViews, not button classes, and this holder sets no
   * listeners on them.
   */
  @NonNull
  public final ImageView btnFacebookSharing;

  @NonNull
  public final ImageView btnLinkedinSharing;

  @NonNull
  public final ImageView btnTwitterSharing;

  /**
   * Two separate ProgressBars exist, under content_progress_bar and share_progress_bar, so showing
   * or hiding one does not affect the other.
   */
  @NonNull
  public final ProgressBar contentProgressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llBtnContinue;

  @NonNull
  public final ProgressBar shareProgressBar;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoView;

  /**
   * Holds the root itself rather than a looked-up child, so wholeLayout and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final RelativeLayout wholeLayout;

  private ActivityShareEventPromoCoachMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnContinue, @NonNull ImageView btnFacebookSharing,
      @NonNull ImageView btnLinkedinSharing, @NonNull ImageView btnTwitterSharing,
      @NonNull ProgressBar contentProgressBar, @NonNull ImageView imageView,
      @NonNull LinearLayout llBtnContinue, @NonNull ProgressBar shareProgressBar,
      @NonNull TextView shareText, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull FrameLayout videoView, @NonNull RelativeLayout wholeLayout) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnFacebookSharing = btnFacebookSharing;
    this.btnLinkedinSharing = btnLinkedinSharing;
    this.btnTwitterSharing = btnTwitterSharing;
    this.contentProgressBar = contentProgressBar;
    this.imageView = imageView;
    this.llBtnContinue = llBtnContinue;
    this.shareProgressBar = shareProgressBar;
    this.shareText = shareText;
    this.subTitle = subTitle;
    this.title = title;
    this.videoView = videoView;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareEventPromoCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareEventPromoCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, not the parent, which
    // bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_share_event_promo_coach_mark, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareEventPromoCoachMarkBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id.
    int id;
    missingId: {
      // Lookups run in declaration order; reordering them changes which id is named when several
      // views are missing, but not whether bind succeeds.
      id = R.id.btn_continue;
      IxsarenButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_facebook_sharing;
      ImageView btnFacebookSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookSharing == null) {
        break missingId;
      }

      id = R.id.btn_linkedin_sharing;
      ImageView btnLinkedinSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkedinSharing == null) {
        break missingId;
      }

      id = R.id.btn_twitter_sharing;
      ImageView btnTwitterSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitterSharing == null) {
        break missingId;
      }

      id = R.id.content_progress_bar;
      ProgressBar contentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentProgressBar == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_btn_continue;
      LinearLayout llBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContinue == null) {
        break missingId;
      }

      id = R.id.share_progress_bar;
      ProgressBar shareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shareProgressBar == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // videoView is typed as FrameLayout; a different view class under video_view would throw
      // ClassCastException on this assignment.
      id = R.id.video_view;
      FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is reused directly instead of searched for; if rootView is not a RelativeLayout
      // this cast fails before the constructor call.
      RelativeLayout wholeLayout = (RelativeLayout) rootView;

      return new ActivityShareEventPromoCoachMarkBinding((RelativeLayout) rootView, btnContinue,
          btnFacebookSharing, btnLinkedinSharing, btnTwitterSharing, contentProgressBar,
          imageView, llBtnContinue, shareProgressBar, shareText, subTitle, title, videoView,
          wholeLayout);
    }
    // id still holds the failing lookup's value because each step assigns id before calling
    // findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
