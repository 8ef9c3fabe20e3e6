/*
 * Inflates the icebreaker_form_item_num_attendees_participated_banner layout or binds an existing
 * view of it, holding the RelativeLayout root alongside the banner child. The one-argument inflate
 * delegates with no parent, the three-argument inflate creates the tree, and bind does the lookup,
 * so every path to an instance goes through the same missing-view check.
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

/**
 * Binding for the participated-attendees banner item, exposing the required IxsarenBanner child.
 */
public final class IcebreakerFormItemNumAttendeesParticipatedBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenBanner banner;

  private IcebreakerFormItemNumAttendeesParticipatedBannerBinding(
      @NonNull RelativeLayout rootView, @NonNull IxsarenBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerFormItemNumAttendeesParticipatedBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerFormItemNumAttendeesParticipatedBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps control of when the view joins parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.icebreaker_form_item_num_attendees_participated_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerFormItemNumAttendeesParticipatedBannerBinding bind(@NonNull View rootView) {
    int id;
    // Only the banner id is required; if it is absent, breaking out leaves id set to R.id.banner
    // for the error message.
    missingId: {
      id = R.id.banner;
      IxsarenBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new IcebreakerFormItemNumAttendeesParticipatedBannerBinding((RelativeLayout) rootView,
          banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
