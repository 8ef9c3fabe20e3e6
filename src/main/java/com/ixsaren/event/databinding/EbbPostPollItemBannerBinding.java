/*
 * Wraps the ebb_post_poll_item_banner layout: a RelativeLayout root holding one IxsarenBanner,
 * wb_banner. Inflating goes through bind, which finds the banner and either returns the binding or
 * throws naming the missing ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public final class EbbPostPollItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always non-null once constructed, since the only constructor is private and bind calls it only
   * after a successful lookup.
   */
  @NonNull
  public final IxsarenBanner wbBanner;

  private EbbPostPollItemBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenBanner wbBanner) {
    this.rootView = rootView;
    this.wbBanner = wbBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbbPostPollItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbbPostPollItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ebb_post_poll_item_banner, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbbPostPollItemBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, so wb_banner may sit at any depth,
      // but the root itself is never matched.
      IxsarenBanner wbBanner = ViewBindings.findChildViewById(rootView, R.id.wb_banner);
      if (wbBanner == null) {
        id = R.id.wb_banner;
        break missingId;
      }

      return new EbbPostPollItemBannerBinding((RelativeLayout) rootView, wbBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a layout without wb_banner
    // reports that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
