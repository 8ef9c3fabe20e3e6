/*
 * Maps the agenda_footer_sponsor_banner layout to typed fields. The layout is a LinearLayout root
 * holding a banner image, an icon RelativeLayout, and name and sponsor text views. inflate
 * inflates the layout and calls bind. bind takes bannerLayoutView straight from the root, then
 * looks up four children by id. It throws a NullPointerException naming the first one that is
 * missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AgendaFooterSponsorBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, so bannerLayoutView and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout bannerLayoutView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSponsor;

  private AgendaFooterSponsorBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerLayoutView, @NonNull ImageView bannerView,
      @NonNull RelativeLayout rlIcon, @NonNull TextView tvName, @NonNull TextView tvSponsor) {
    this.rootView = rootView;
    this.bannerLayoutView = bannerLayoutView;
    this.bannerView = bannerView;
    this.rlIcon = rlIcon;
    this.tvName = tvName;
    this.tvSponsor = tvSponsor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaFooterSponsorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaFooterSponsorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.agenda_footer_sponsor_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaFooterSponsorBannerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // This view is cast from the root with no lookup, so it cannot break out of the block. A
      // root that is not a LinearLayout throws ClassCastException before any child is searched.
      LinearLayout bannerLayoutView = (LinearLayout) rootView;

      id = R.id.banner_view;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      return new AgendaFooterSponsorBannerBinding((LinearLayout) rootView, bannerLayoutView,
          bannerView, rlIcon, tvName, tvSponsor);
    }
    // For example, id is R.id.rl_icon when banner_view exists but rl_icon does not. In that case
    // tv_name and tvSponsor are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
