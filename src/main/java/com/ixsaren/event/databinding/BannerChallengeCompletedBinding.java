/*
 * Binds the banner_challenge_completed layout, whose LinearLayout root serves both as the root and
 * as the banner field, plus two required TextViews inside it. inflate hands the inflated root to
 * bind. bind takes the banner straight from the root and looks up only the subtext and text views,
 * throwing if either is missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class BannerChallengeCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns it from the root rather than by lookup, so it never
   * causes a missing-view error.
   */
  @NonNull
  public final LinearLayout challengeCompletedBanner;

  @NonNull
  public final TextView challengeCompletedBannerSubtext;

  @NonNull
  public final TextView challengeCompletedBannerText;

  private BannerChallengeCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout challengeCompletedBanner,
      @NonNull TextView challengeCompletedBannerSubtext,
      @NonNull TextView challengeCompletedBannerText) {
    this.rootView = rootView;
    this.challengeCompletedBanner = challengeCompletedBanner;
    this.challengeCompletedBannerSubtext = challengeCompletedBannerSubtext;
    this.challengeCompletedBannerText = challengeCompletedBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerChallengeCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerChallengeCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps this call's return value the inflated root instead of the parent. The
    // parent, if any, still supplies layout parameters, and the root is added to it afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_challenge_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerChallengeCompletedBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before id is ever set.
      LinearLayout challengeCompletedBanner = (LinearLayout) rootView;

      id = R.id.challenge_completed_banner_subtext;
      TextView challengeCompletedBannerSubtext = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompletedBannerSubtext == null) {
        break missingId;
      }

      id = R.id.challenge_completed_banner_text;
      TextView challengeCompletedBannerText = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompletedBannerText == null) {
        break missingId;
      }

      return new BannerChallengeCompletedBinding((LinearLayout) rootView,
          challengeCompletedBanner, challengeCompletedBannerSubtext, challengeCompletedBannerText);
    }
    // Names the missing view; for example, the message ends with
    // com.ixsaren.event:id/challenge_completed_banner_text when only the subtext was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
