/*
 * Wraps the view tree of the layout fragment_session_not_started_yet so callers reach its eighteen
 * named children through final fields instead of repeated id lookups. Both inflate overloads
 * funnel into bind, and bind is the only path to the private constructor. Every field is therefore
 * resolved once, up front, and is non-null for the life of the instance. bind either returns a
 * fully populated binding or throws, naming the first child id it could not find. No binding is
 * ever returned with some children missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentSessionNotStartedYetBinding implements ViewBinding {
  /**
   * Same object as the public field root. It is kept separately because getRoot must return it
   * under the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerLayoutView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final IxsarenButton btnWatchWelcomeVideo;

  @NonNull
  public final RelativeLayout componentOrganizerWillStartBanner;

  @NonNull
  public final RelativeLayout rlCountDown;

  @NonNull
  public final RelativeLayout rlCountdownAnimationComponent;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlSessionInfoComponent;

  /**
   * The layout's top-level view cast to RelativeLayout, identical to rootView. It is not a
   * looked-up child.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPleaseWait;

  @NonNull
  public final TextView tvSessionTitle;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvSponsors;

  @NonNull
  public final TextView tvWelcomeBanner;

  @NonNull
  public final FrameLayout welcomeVideoContainer;

  /**
   * Private, so only bind creates instances, and only after every argument has passed its null
   * check.
   */
  private FragmentSessionNotStartedYetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerLayoutView, @NonNull ImageView bannerView,
      @NonNull IxsarenButton btnWatchWelcomeVideo,
      @NonNull RelativeLayout componentOrganizerWillStartBanner,
      @NonNull RelativeLayout rlCountDown, @NonNull RelativeLayout rlCountdownAnimationComponent,
      @NonNull RelativeLayout rlIcon, @NonNull RelativeLayout rlSessionInfoComponent,
      @NonNull RelativeLayout root, @NonNull TextView tvCountDown, @NonNull TextView tvDateTime,
      @NonNull TextView tvName, @NonNull TextView tvPleaseWait, @NonNull TextView tvSessionTitle,
      @NonNull TextView tvSponsor, @NonNull TextView tvSponsors, @NonNull TextView tvWelcomeBanner,
      @NonNull FrameLayout welcomeVideoContainer) {
    this.rootView = rootView;
    this.bannerLayoutView = bannerLayoutView;
    this.bannerView = bannerView;
    this.btnWatchWelcomeVideo = btnWatchWelcomeVideo;
    this.componentOrganizerWillStartBanner = componentOrganizerWillStartBanner;
    this.rlCountDown = rlCountDown;
    this.rlCountdownAnimationComponent = rlCountdownAnimationComponent;
    this.rlIcon = rlIcon;
    this.rlSessionInfoComponent = rlSessionInfoComponent;
    this.root = root;
    this.tvCountDown = tvCountDown;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvPleaseWait = tvPleaseWait;
    this.tvSessionTitle = tvSessionTitle;
    this.tvSponsor = tvSponsor;
    this.tvSponsors = tvSponsors;
    this.tvWelcomeBanner = tvWelcomeBanner;
    this.welcomeVideoContainer = welcomeVideoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from. Layout attributes on
   * the root element are then not turned into LayoutParams.
   */
  @NonNull
  public static FragmentSessionNotStartedYetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionNotStartedYetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent serves only to build the root's LayoutParams.
    // Attaching is done by hand afterwards, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_session_not_started_yet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // On a view freshly inflated from this layout, bind succeeds unless the layout lacks one of
    // the expected ids or gives one of them a different view class.
    return bind(root);
  }

  /**
   * Looks up seventeen descendants in a fixed order and stops at the first null. When several ids
   * are missing, only the earliest one in this order is reported.
   */
  @NonNull
  public static FragmentSessionNotStartedYetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // For example, if banner_view is absent, banner_layout_view has already passed and id equals
      // R.id.banner_view when control reaches the throw.
      id = R.id.banner_layout_view;
      LinearLayout bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_watch_welcome_video;
      IxsarenButton btnWatchWelcomeVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchWelcomeVideo == null) {
        break missingId;
      }

      id = R.id.component_organizer_will_start_banner;
      RelativeLayout componentOrganizerWillStartBanner = ViewBindings.findChildViewById(rootView, id);
      if (componentOrganizerWillStartBanner == null) {
        break missingId;
      }

      id = R.id.rl_count_down;
      RelativeLayout rlCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rlCountDown == null) {
        break missingId;
      }

      id = R.id.rl_countdown_animation_component;
      RelativeLayout rlCountdownAnimationComponent = ViewBindings.findChildViewById(rootView, id);
      if (rlCountdownAnimationComponent == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rl_session_info_component;
      RelativeLayout rlSessionInfoComponent = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionInfoComponent == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root that is not a RelativeLayout
      // throws ClassCastException here, after the first eight lookups, instead of taking the
      // missing-view path.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_please_wait;
      TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      id = R.id.tv_session_title;
      TextView tvSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTitle == null) {
        break missingId;
      }

      // tvSponsor and tv_sponsors are two separate ids backing two separate fields. Renaming
      // either one in the layout must keep them distinct.
      id = R.id.tvSponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_sponsors;
      TextView tvSponsors = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsors == null) {
        break missingId;
      }

      id = R.id.tv_welcome_banner;
      TextView tvWelcomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBanner == null) {
        break missingId;
      }

      id = R.id.welcome_video_container;
      FrameLayout welcomeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeVideoContainer == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and root carries the same object. Both
      // fields end up referring to one view.
      return new FragmentSessionNotStartedYetBinding((RelativeLayout) rootView, bannerLayoutView,
          bannerView, btnWatchWelcomeVideo, componentOrganizerWillStartBanner, rlCountDown,
          rlCountdownAnimationComponent, rlIcon, rlSessionInfoComponent, root, tvCountDown,
          tvDateTime, tvName, tvPleaseWait, tvSessionTitle, tvSponsor, tvSponsors, tvWelcomeBanner,
          welcomeVideoContainer);
    }
    // getResourceName yields the full name in package:type/entry form. The missing banner_view
    // case above therefore reports something ending in id/banner_view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a checked or custom exception. A
    // caller that wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
