/*
 * Binds outreach_campaign_message_item, a LinearLayout root that includes the
 * outreach_campaign_message layout under the id message. The inner views are reached through a
 * nested OutreachCampaignMessageBinding, not through fields of their own.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class OutreachCampaignMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final OutreachCampaignMessageBinding message;

  private OutreachCampaignMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull OutreachCampaignMessageBinding message) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutreachCampaignMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutreachCampaignMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outreach_campaign_message_item, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutreachCampaignMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // llRoot is the root itself, taken by a cast rather than a lookup, so it and getRoot return
      // the same view and id is not set here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // The included view becomes the nested binding's root. If a view inside it is missing, the
      // nested bind throws and names that inner id rather than message.
      OutreachCampaignMessageBinding binding_message = OutreachCampaignMessageBinding.bind(message);

      return new OutreachCampaignMessageItemBinding((LinearLayout) rootView, llRoot,
          binding_message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
