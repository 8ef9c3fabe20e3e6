/*
 * Wraps an inflated row_chat_job_opening_banner layout, a RelativeLayout root holding one required
 * IxsarenBanner exposed as a non-null field. The inflate overloads inflate the layout and hand the
 * root to bind, which either finds the banner or throws.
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

public final class RowChatJobOpeningBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenBanner wbBanner;

  private RowChatJobOpeningBannerBinding(@NonNull RelativeLayout rootView,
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
  public static RowChatJobOpeningBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatJobOpeningBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding happens below, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_chat_job_opening_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatJobOpeningBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one required view, so any failure here reports R.id.wb_banner.
    missingId: {
      id = R.id.wb_banner;
      IxsarenBanner wbBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbBanner == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a RelativeLayout.
      return new RowChatJobOpeningBannerBinding((RelativeLayout) rootView, wbBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
