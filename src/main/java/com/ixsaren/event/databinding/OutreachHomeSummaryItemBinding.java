/*
 * Binds the outreach_home_summary_item layout, with a LinearLayout root. It exposes a CardView, a
 * plain View, five TextViews, an IxsarenBanner, and a nested OutreachCampaignMessageBinding for
 * the included message section. The inflate overloads build the tree and call bind. bind resolves
 * children in a fixed order and stops at the first missing one, throwing with that view's resource
 * name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public final class OutreachHomeSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final View divider;

  /**
   * Holds a nested binding rather than a view. Its own root is the view found under R.id.message.
   */
  @NonNull
  public final OutreachCampaignMessageBinding message;

  @NonNull
  public final TextView tvSentBy;

  @NonNull
  public final TextView tvSentByName;

  @NonNull
  public final TextView tvSentTo;

  @NonNull
  public final TextView tvSentToWho;

  @NonNull
  public final TextView tvTs;

  @NonNull
  public final IxsarenBanner wbSendLink;

  private OutreachHomeSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvContent, @NonNull View divider,
      @NonNull OutreachCampaignMessageBinding message, @NonNull TextView tvSentBy,
      @NonNull TextView tvSentByName, @NonNull TextView tvSentTo, @NonNull TextView tvSentToWho,
      @NonNull TextView tvTs, @NonNull IxsarenBanner wbSendLink) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.divider = divider;
    this.message = message;
    this.tvSentBy = tvSentBy;
    this.tvSentByName = tvSentByName;
    this.tvSentTo = tvSentTo;
    this.tvSentToWho = tvSentToWho;
    this.tvTs = tvTs;
    this.wbSendLink = wbSendLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutreachHomeSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutreachHomeSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outreach_home_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutreachHomeSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here, leaving id set to the view that was not found. The success
    // path returns from inside the block.
    missingId: {
      id = R.id.cv_content;
      // The search covers rootView's descendants only. A match of the wrong class fails with
      // ClassCastException at this assignment.
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.message;
      // Looked up as a plain View, because its typed children are resolved by the nested binding
      // on the next line.
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates
      // straight out of this method, bypassing the missing-ID message below.
      OutreachCampaignMessageBinding messageBinding = OutreachCampaignMessageBinding.bind(message);

      id = R.id.tv_sent_by;
      TextView tvSentBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSentBy == null) {
        break missingId;
      }

      id = R.id.tv_sent_by_name;
      TextView tvSentByName = ViewBindings.findChildViewById(rootView, id);
      if (tvSentByName == null) {
        break missingId;
      }

      id = R.id.tv_sent_to;
      TextView tvSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSentTo == null) {
        break missingId;
      }

      id = R.id.tv_sent_to_who;
      TextView tvSentToWho = ViewBindings.findChildViewById(rootView, id);
      if (tvSentToWho == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      id = R.id.wb_send_link;
      IxsarenBanner wbSendLink = ViewBindings.findChildViewById(rootView, id);
      if (wbSendLink == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child, including the nested binding, has
      // been resolved.
      return new OutreachHomeSummaryItemBinding((LinearLayout) rootView, cvContent, divider,
          messageBinding, tvSentBy, tvSentByName, tvSentTo, tvSentToWho, tvTs, wbSendLink);
    }
    // Reports only the first missing view in lookup order. For example, with both divider and
    // tv_ts absent, the message names divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
