/*
 * Holds typed references to the views of the fragment_contest_info layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from the layout and
 * hands its root to bind. bind finds each required child by id and constructs the binding only
 * when all of them exist; otherwise it throws, naming the first missing id. The root is kept
 * privately and exposed through getRoot, while the children are public final fields fixed at
 * construction.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * The constructor is private, so instances come only from bind, and every field therefore refers
 * to a view that was actually found in the tree.
 */
public final class FragmentContestInfoBinding implements ViewBinding {
  /**
   * The tree's top view, typed as RelativeLayout because bind casts the given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout disclaimersComponent;

  @NonNull
  public final LinearLayout endTimeComponent;

  @NonNull
  public final LinearLayout howtoComponent;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final ImageView ivSponsorLogo;

  @NonNull
  public final IxsarenButton leaderboardBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDisclaimersContent;

  @NonNull
  public final LinearLayout llSponsorBanner;

  @NonNull
  public final LinearLayout llSponsorTextContainer;

  @NonNull
  public final LinearLayout prizeComponent;

  @NonNull
  public final LinearLayout rulesComponent;

  @NonNull
  public final IxsarenButton snapPhotoBtn;

  @NonNull
  public final LinearLayout themeComponent;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvEndTimeContent;

  @NonNull
  public final TextView tvHowtoContent;

  @NonNull
  public final TextView tvPrizeContent;

  @NonNull
  public final TextView tvSponsorName;

  @NonNull
  public final TextView tvSponsorTitle;

  @NonNull
  public final TextView tvThemeContent;

  @NonNull
  public final TextView tvWinnerContent;

  @NonNull
  public final IxsarenButton viewPhotosBtn;

  @NonNull
  public final IxsarenBanner wbEndTime;

  /**
   * Parameters follow the field order, and bind passes its arguments in that order, so adding a
   * view means changing the fields, this list, the assignments and the call in bind together.
   */
  private FragmentContestInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout disclaimersComponent, @NonNull LinearLayout endTimeComponent,
      @NonNull LinearLayout howtoComponent, @NonNull ImageView ivPrize,
      @NonNull ImageView ivSponsorLogo, @NonNull IxsarenButton leaderboardBtn,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDisclaimersContent,
      @NonNull LinearLayout llSponsorBanner, @NonNull LinearLayout llSponsorTextContainer,
      @NonNull LinearLayout prizeComponent, @NonNull LinearLayout rulesComponent,
      @NonNull IxsarenButton snapPhotoBtn, @NonNull LinearLayout themeComponent,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvEndTimeContent,
      @NonNull TextView tvHowtoContent, @NonNull TextView tvPrizeContent,
      @NonNull TextView tvSponsorName, @NonNull TextView tvSponsorTitle,
      @NonNull TextView tvThemeContent, @NonNull TextView tvWinnerContent,
      @NonNull IxsarenButton viewPhotosBtn, @NonNull IxsarenBanner wbEndTime) {
    this.rootView = rootView;
    this.disclaimersComponent = disclaimersComponent;
    this.endTimeComponent = endTimeComponent;
    this.howtoComponent = howtoComponent;
    this.ivPrize = ivPrize;
    this.ivSponsorLogo = ivSponsorLogo;
    this.leaderboardBtn = leaderboardBtn;
    this.llBottom = llBottom;
    this.llDisclaimersContent = llDisclaimersContent;
    this.llSponsorBanner = llSponsorBanner;
    this.llSponsorTextContainer = llSponsorTextContainer;
    this.prizeComponent = prizeComponent;
    this.rulesComponent = rulesComponent;
    this.snapPhotoBtn = snapPhotoBtn;
    this.themeComponent = themeComponent;
    this.tvDisclaimer = tvDisclaimer;
    this.tvEndTimeContent = tvEndTimeContent;
    this.tvHowtoContent = tvHowtoContent;
    this.tvPrizeContent = tvPrizeContent;
    this.tvSponsorName = tvSponsorName;
    this.tvSponsorTitle = tvSponsorTitle;
    this.tvThemeContent = tvThemeContent;
    this.tvWinnerContent = tvWinnerContent;
    this.viewPhotosBtn = viewPhotosBtn;
    this.wbEndTime = wbEndTime;
  }

  /**
   * Returns the same object given to the constructor, already narrowed to RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentContestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout parameters for the root
    // and does not attach it; with true, inflate would return parent instead of the layout root,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_contest_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root may already sit inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate; nothing is inflated here.
   */
  @NonNull
  public static FragmentContestInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // The labeled block is the single failure exit: any null result breaks out to the throw below,
    // and the return is reached only when every lookup succeeds. Lookups run in a fixed order, so
    // only the first missing view is reported; for example, if both iv_prize and tv_disclaimer are
    // absent, the message names iv_prize.
    missingId: {
      // id is assigned before each lookup, which is what lets the code after the block name the
      // missing view.
      id = R.id.disclaimers_component;
      // ViewBindings.findChildViewById searches beneath the root and returns null rather than
      // throwing when no view has the id.
      LinearLayout disclaimersComponent = ViewBindings.findChildViewById(rootView, id);
      if (disclaimersComponent == null) {
        break missingId;
      }

      id = R.id.end_time_component;
      LinearLayout endTimeComponent = ViewBindings.findChildViewById(rootView, id);
      if (endTimeComponent == null) {
        break missingId;
      }

      id = R.id.howto_component;
      LinearLayout howtoComponent = ViewBindings.findChildViewById(rootView, id);
      if (howtoComponent == null) {
        break missingId;
      }

      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_logo;
      ImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.leaderboard_btn;
      IxsarenButton leaderboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_disclaimers_content;
      LinearLayout llDisclaimersContent = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimersContent == null) {
        break missingId;
      }

      id = R.id.ll_sponsor_banner;
      LinearLayout llSponsorBanner = ViewBindings.findChildViewById(rootView, id);
      if (llSponsorBanner == null) {
        break missingId;
      }

      id = R.id.ll_sponsor_text_container;
      LinearLayout llSponsorTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSponsorTextContainer == null) {
        break missingId;
      }

      id = R.id.prize_component;
      LinearLayout prizeComponent = ViewBindings.findChildViewById(rootView, id);
      if (prizeComponent == null) {
        break missingId;
      }

      id = R.id.rules_component;
      LinearLayout rulesComponent = ViewBindings.findChildViewById(rootView, id);
      if (rulesComponent == null) {
        break missingId;
      }

      id = R.id.snap_photo_btn;
      IxsarenButton snapPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (snapPhotoBtn == null) {
        break missingId;
      }

      id = R.id.theme_component;
      LinearLayout themeComponent = ViewBindings.findChildViewById(rootView, id);
      if (themeComponent == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_end_time_content;
      TextView tvEndTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_howto_content;
      TextView tvHowtoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHowtoContent == null) {
        break missingId;
      }

      id = R.id.tv_prize_content;
      TextView tvPrizeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeContent == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_name;
      TextView tvSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorName == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_title;
      TextView tvSponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorTitle == null) {
        break missingId;
      }

      id = R.id.tv_theme_content;
      TextView tvThemeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeContent == null) {
        break missingId;
      }

      id = R.id.tv_winner_content;
      TextView tvWinnerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerContent == null) {
        break missingId;
      }

      id = R.id.view_photos_btn;
      IxsarenButton viewPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotosBtn == null) {
        break missingId;
      }

      id = R.id.wb_end_time;
      IxsarenBanner wbEndTime = ViewBindings.findChildViewById(rootView, id);
      if (wbEndTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; another root type fails
      // here with ClassCastException, and only after every lookup has passed.
      return new FragmentContestInfoBinding((RelativeLayout) rootView, disclaimersComponent,
          endTimeComponent, howtoComponent, ivPrize, ivSponsorLogo, leaderboardBtn, llBottom,
          llDisclaimersContent, llSponsorBanner, llSponsorTextContainer, prizeComponent,
          rulesComponent, snapPhotoBtn, themeComponent, tvDisclaimer, tvEndTimeContent,
          tvHowtoContent, tvPrizeContent, tvSponsorName, tvSponsorTitle, tvThemeContent,
          tvWinnerContent, viewPhotosBtn, wbEndTime);
    }
    // Turns the numeric id into its resource name. For example, if wb_end_time is absent, the
    // message names "com.ixsaren.event:id/wb_end_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException whose message carries the resource name, so a
    // caller catching that type still learns which view broke.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
