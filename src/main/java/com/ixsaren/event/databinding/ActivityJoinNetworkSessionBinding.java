/*
 * Wraps the inflated activity_join_network_session layout and exposes its id-bearing views as
 * final fields, each typed as the layout declares it. Both inflate overloads pass the new root to
 * bind. bind resolves every required view below the root before it calls the private constructor,
 * so an instance exists only when all lookups succeed. If a view is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial object. The root
 * must be a RelativeLayout, and getRoot hands it back with that type.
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

/**
 * A class that provides access to the views that have an id in its layout file.
 * <p>
 * Instance of this class should be obtained through one of the static {@link #bind(View)}
 * or {@link #inflate} methods.
 *
 * @see android.view.LayoutInflater
 */
public final class ActivityJoinNetworkSessionBinding implements ViewBinding {
  /**
   * The view the layout was inflated into. It is private and reached only through getRoot, whose
   * return type is narrowed to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, and bind has already
   * rejected null for every one of them.
   */
  @NonNull
  public final LinearLayout btnExitSession;

  @NonNull
  public final LinearLayout componentGamification;

  @NonNull
  public final LinearLayout componentSponsors;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivSponsor1;

  @NonNull
  public final ImageView ivSponsor2;

  @NonNull
  public final ImageView ivSponsor3;

  @NonNull
  public final LinearLayout sponsorComponent1;

  @NonNull
  public final LinearLayout sponsorComponent2;

  @NonNull
  public final LinearLayout sponsorComponent3;

  @NonNull
  public final TextView tvGamification;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvSponsor1;

  @NonNull
  public final TextView tvSponsor2;

  @NonNull
  public final TextView tvSponsor3;

  @NonNull
  public final TextView tvViewPrizeBtn;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private ActivityJoinNetworkSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnExitSession, @NonNull LinearLayout componentGamification,
      @NonNull LinearLayout componentSponsors, @NonNull ImageView ivProfilePic,
      @NonNull ImageView ivSponsor1, @NonNull ImageView ivSponsor2, @NonNull ImageView ivSponsor3,
      @NonNull LinearLayout sponsorComponent1, @NonNull LinearLayout sponsorComponent2,
      @NonNull LinearLayout sponsorComponent3, @NonNull TextView tvGamification,
      @NonNull TextView tvIntro, @NonNull TextView tvSponsor1, @NonNull TextView tvSponsor2,
      @NonNull TextView tvSponsor3, @NonNull TextView tvViewPrizeBtn) {
    this.rootView = rootView;
    this.btnExitSession = btnExitSession;
    this.componentGamification = componentGamification;
    this.componentSponsors = componentSponsors;
    this.ivProfilePic = ivProfilePic;
    this.ivSponsor1 = ivSponsor1;
    this.ivSponsor2 = ivSponsor2;
    this.ivSponsor3 = ivSponsor3;
    this.sponsorComponent1 = sponsorComponent1;
    this.sponsorComponent2 = sponsorComponent2;
    this.sponsorComponent3 = sponsorComponent3;
    this.tvGamification = tvGamification;
    this.tvIntro = tvIntro;
    this.tvSponsor1 = tvSponsor1;
    this.tvSponsor2 = tvSponsor2;
    this.tvSponsor3 = tvSponsor3;
    this.tvViewPrizeBtn = tvViewPrizeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityJoinNetworkSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinNetworkSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true. With true, LayoutInflater
    // returns the parent instead of the layout root, and bind would then search the wrong view.
    // The parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_join_network_session, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinNetworkSessionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a check breaks out of the block, id still names
    // the view that was not found, and the error message below relies on that.
    int id;
    // Labeled block used as an early exit. Each failed lookup jumps past the return to the throw,
    // so lookups stop at the first missing view and later ids are never checked.
    missingId: {
      id = R.id.btn_exit_session;
      // findChildViewById searches the views below rootView and returns null when none of them has
      // this id.
      LinearLayout btnExitSession = ViewBindings.findChildViewById(rootView, id);
      if (btnExitSession == null) {
        break missingId;
      }

      id = R.id.component_gamification;
      LinearLayout componentGamification = ViewBindings.findChildViewById(rootView, id);
      if (componentGamification == null) {
        break missingId;
      }

      id = R.id.component_sponsors;
      LinearLayout componentSponsors = ViewBindings.findChildViewById(rootView, id);
      if (componentSponsors == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_1;
      ImageView ivSponsor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor1 == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_2;
      ImageView ivSponsor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor2 == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_3;
      ImageView ivSponsor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor3 == null) {
        break missingId;
      }

      id = R.id.sponsor_component_1;
      LinearLayout sponsorComponent1 = ViewBindings.findChildViewById(rootView, id);
      if (sponsorComponent1 == null) {
        break missingId;
      }

      id = R.id.sponsor_component_2;
      LinearLayout sponsorComponent2 = ViewBindings.findChildViewById(rootView, id);
      if (sponsorComponent2 == null) {
        break missingId;
      }

      id = R.id.sponsor_component_3;
      LinearLayout sponsorComponent3 = ViewBindings.findChildViewById(rootView, id);
      if (sponsorComponent3 == null) {
        break missingId;
      }

      id = R.id.tv_gamification;
      TextView tvGamification = ViewBindings.findChildViewById(rootView, id);
      if (tvGamification == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_1;
      TextView tvSponsor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor1 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_2;
      TextView tvSponsor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor2 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_3;
      TextView tvSponsor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor3 == null) {
        break missingId;
      }

      id = R.id.tv_view_prize_btn;
      TextView tvViewPrizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPrizeBtn == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ActivityJoinNetworkSessionBinding((RelativeLayout) rootView, btnExitSession,
          componentGamification, componentSponsors, ivProfilePic, ivSponsor1, ivSponsor2, ivSponsor3,
          sponsorComponent1, sponsorComponent2, sponsorComponent3, tvGamification, tvIntro,
          tvSponsor1, tvSponsor2, tvSponsor3, tvViewPrizeBtn);
    }
    // Turns the numeric id into its resource name, of the form package:id/btn_exit_session, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; once the layout provides it, the next missing one
    // surfaces on a later call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
