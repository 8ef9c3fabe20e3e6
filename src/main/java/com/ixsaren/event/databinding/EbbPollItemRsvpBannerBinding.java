/*
 * Inflates the ebb_poll_item_rsvp_banner layout, or wraps a view already inflated from it, and
 * exposes its RelativeLayout root and the required llBanner LinearLayout. Both inflate overloads
 * end in bind, which looks up the child and either builds the binding or throws, so a returned
 * binding never holds a null view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class EbbPollItemRsvpBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBanner;

  private EbbPollItemRsvpBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBanner) {
    this.rootView = rootView;
    this.llBanner = llBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbbPollItemRsvpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbbPollItemRsvpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching
    // happens solely through the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ebb_poll_item_rsvp_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbbPollItemRsvpBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, R.id.ll_banner);
      if (llBanner == null) {
        id = R.id.ll_banner;
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with ClassCastException.
      return new EbbPollItemRsvpBannerBinding((RelativeLayout) rootView, llBanner);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
