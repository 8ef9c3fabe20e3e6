/*
 * Exposes the seven named views of activity_outreach_campaign_preview, among them the content
 * frame, the button row inside its card, the two buttons and the recipient text, plus the progress
 * bar. Static inflate and bind factories all route through ViewDataBinding by layout id, which
 * creates the concrete subclass and returns it typed as this class. The overloads that take no
 * component substitute DataBindingUtil's default component. The references are final and assigned
 * only in the constructor, so they stay tied to the hierarchy the binding was made from.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Data-binding base for activity_outreach_campaign_preview: the preview container and the send bar.
 */
public abstract class ActivityOutreachCampaignPreviewBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnBack;

  @NonNull
  public final IxsarenButton btnSend;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvSendingTo;

  /**
   * Arguments arrive in field-name order; _localFieldCount goes straight to the base class, and
   * the subclass passes 0.
   */
  protected ActivityOutreachCampaignPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnBack, IxsarenButton btnSend, CardView cvButtons,
      FrameLayout flContainer, LinearLayout llButtons, IxsarenHorizontalProgressBar progressBar,
      TextView tvSendingTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.cvButtons = cvButtons;
    this.flContainer = flContainer;
    this.llButtons = llButtons;
    this.progressBar = progressBar;
    this.tvSendingTo = tvSendingTo;
  }

  @NonNull
  public static ActivityOutreachCampaignPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the result is added to root as
    // LayoutInflater would add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutreachCampaignPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOutreachCampaignPreviewBinding>inflateInternal(inflater, R.layout.activity_outreach_campaign_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutreachCampaignPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutreachCampaignPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root element's layout_ attributes have no
    // parent to apply to.
    return ViewDataBinding.<ActivityOutreachCampaignPreviewBinding>inflateInternal(inflater, R.layout.activity_outreach_campaign_preview, null, false, component);
  }

  public static ActivityOutreachCampaignPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutreachCampaignPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding from the layout id; the cast succeeds only for the root view of this
    // layout.
    return (ActivityOutreachCampaignPreviewBinding)bind(component, view, R.layout.activity_outreach_campaign_preview);
  }
}
