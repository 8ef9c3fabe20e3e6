/*
 * Binds the next-session dropdown layout, a LinearLayout banner with a close image, a join
 * TextView and a banner text. The inflate overloads pass the new view to bind, which looks up the
 * three children by id and throws a NullPointerException naming the first missing one. The banner
 * field needs no lookup, because it is the root itself.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class NextSessionDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnJoin;

  /**
   * Same instance as rootView and getRoot, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final TextView tvBannerText;

  private NextSessionDropdownBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnJoin, @NonNull LinearLayout llBanner, @NonNull TextView tvBannerText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJoin = btnJoin;
    this.llBanner = llBanner;
    this.tvBannerText = tvBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextSessionDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextSessionDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.next_session_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextSessionDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order btn_close, btn_join, tv_banner_text. If btn_join is absent, id is
    // R.id.btn_join when the block breaks, and that name appears in the message.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out of the block; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout llBanner = (LinearLayout) rootView;

      id = R.id.tv_banner_text;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      return new NextSessionDropdownBinding((LinearLayout) rootView, btnClose, btnJoin, llBanner,
          tvBannerText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
