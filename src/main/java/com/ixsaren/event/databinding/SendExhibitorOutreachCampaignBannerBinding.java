/*
 * Binds the send_exhibitor_outreach_campaign_banner layout, giving typed access to its checkbox
 * and three text views beneath a LinearLayout root. Either inflate overload inflates the layout
 * and passes its root to bind, and bind can also be called on an existing root. bind resolves
 * cb_dont_show, tv_learn_more, tv_message and tv_outreach_banner_hide in that order. It builds the
 * binding only when all four exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class SendExhibitorOutreachCampaignBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDontShow;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOutreachBannerHide;

  /**
   * Private. bind is its only caller and passes only views it has already found to be non-null.
   */
  private SendExhibitorOutreachCampaignBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDontShow, @NonNull TextView tvLearnMore, @NonNull TextView tvMessage,
      @NonNull TextView tvOutreachBannerHide) {
    this.rootView = rootView;
    this.cbDontShow = cbDontShow;
    this.tvLearnMore = tvLearnMore;
    this.tvMessage = tvMessage;
    this.tvOutreachBannerHide = tvOutreachBannerHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendExhibitorOutreachCampaignBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the banner comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendExhibitorOutreachCampaignBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the banner root that bind needs. parent, if
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.send_exhibitor_outreach_campaign_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendExhibitorOutreachCampaignBannerBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_message is absent, the first two checks pass and the third breaks with id
    // equal to R.id.tv_message. The error then names that view, and tv_outreach_banner_hide is
    // never checked.
    missingId: {
      id = R.id.cb_dont_show;
      CheckBox cbDontShow = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShow == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_outreach_banner_hide;
      TextView tvOutreachBannerHide = ViewBindings.findChildViewById(rootView, id);
      if (tvOutreachBannerHide == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new SendExhibitorOutreachCampaignBannerBinding((LinearLayout) rootView, cbDontShow,
          tvLearnMore, tvMessage, tvOutreachBannerHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
