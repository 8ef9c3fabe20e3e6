/*
 * Binds a layout whose root is itself an IxsarenBanner, so there are no child lookups: bind casts
 * the root and stores it twice, as rootView and as banner.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public final class ChallengesBannerItemBinding implements ViewBinding {
  @NonNull
  private final IxsarenBanner rootView;

  /**
   * Same object as rootView, made public so callers reach the banner without calling getRoot().
   */
  @NonNull
  public final IxsarenBanner banner;

  private ChallengesBannerItemBinding(@NonNull IxsarenBanner rootView,
      @NonNull IxsarenBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public IxsarenBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenges_banner_item, parent, false);
    // attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesBannerItemBinding bind(@NonNull View rootView) {
    // Unlike the id-lookup bindings, this one rejects a null root explicitly, with the message
    // "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a IxsarenBanner.
    IxsarenBanner banner = (IxsarenBanner) rootView;

    return new ChallengesBannerItemBinding((IxsarenBanner) rootView, banner);
  }
}
