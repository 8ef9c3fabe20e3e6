/*
 * Collects the views of the activity_image_sharing_coachmark layout into one object: a button, a
 * LinearLayout, an IxsarenMarketingBannerGroup, a RecyclerView, and the root again under the name
 * root. inflate builds the tree and calls bind, which looks up four IDs, takes the root itself
 * without a lookup, and throws on the first absent ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenMarketingBannerGroup;

public final class ActivityImageSharingCoachmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnClose;

  @NonNull
  public final LinearLayout llCloseBtn;

  @NonNull
  public final IxsarenMarketingBannerGroup marketingBanners;

  /**
   * Refers to the same RelativeLayout object as rootView and getRoot, so the two are
   * interchangeable.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvList;

  private ActivityImageSharingCoachmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnClose, @NonNull LinearLayout llCloseBtn,
      @NonNull IxsarenMarketingBannerGroup marketingBanners, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llCloseBtn = llCloseBtn;
    this.marketingBanners = marketingBanners;
    this.root = root;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSharingCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSharingCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_sharing_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSharingCoachmarkBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    // Four of the five views come from ID lookups; root is the exception below.
    missingId: {
      id = R.id.btn_close;
      IxsarenButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_close_btn;
      LinearLayout llCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCloseBtn == null) {
        break missingId;
      }

      id = R.id.marketing_banners;
      IxsarenMarketingBannerGroup marketingBanners = ViewBindings.findChildViewById(rootView, id);
      if (marketingBanners == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot cause a break. The cast
      // also runs before rv_list is checked, so a root that is not a RelativeLayout throws
      // ClassCastException even when rv_list is missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field; both casts yield the same object
      // that root already holds.
      return new ActivityImageSharingCoachmarkBinding((RelativeLayout) rootView, btnClose,
          llCloseBtn, marketingBanners, root, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing ll_close_btn yields a message ending in that resource's full name as
    // returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
