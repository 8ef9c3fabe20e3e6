package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

/**
 * The layout consists solely of a IxsarenBanner, so the root and wbRemaining are the same view.
 */
public final class OutreachHomeCampaignsRemainingBannerItemBinding implements ViewBinding {
  @NonNull
  private final IxsarenBanner rootView;

  @NonNull
  public final IxsarenBanner wbRemaining;

  private OutreachHomeCampaignsRemainingBannerItemBinding(@NonNull IxsarenBanner rootView,
      @NonNull IxsarenBanner wbRemaining) {
    this.rootView = rootView;
    this.wbRemaining = wbRemaining;
  }

  @Override
  @NonNull
  public IxsarenBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static OutreachHomeCampaignsRemainingBannerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutreachHomeCampaignsRemainingBannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outreach_home_campaigns_remaining_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutreachHomeCampaignsRemainingBannerItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only failure checked,
    // besides a ClassCastException if the root is not a IxsarenBanner.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly means any layout change that wraps the banner in another view
    // breaks this binding.
    IxsarenBanner wbRemaining = (IxsarenBanner) rootView;

    return new OutreachHomeCampaignsRemainingBannerItemBinding((IxsarenBanner) rootView,
        wbRemaining);
  }
}
