/*
 * Inflates the leaderboard_ranked_attendee_item layout and binds eleven required children under a
 * LinearLayout root. They are four congrats_* views, name, pic, points, rank_trophy, rank_txt, a
 * bottom separator and a user_info container. Both inflate overloads end in bind, which finds the
 * children in field order and stops at the first absent one with a NullPointerException naming its
 * resource. The root is cast and the private constructor called only after all eleven are found,
 * so every public field of a built instance is non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class LeaderboardRankedAttendeeItemBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, so callers can use LinearLayout methods on
   * the row without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout congratsComponent;

  @NonNull
  public final ImageView congratsIcon;

  @NonNull
  public final ProgressBar congratsProgressBar;

  @NonNull
  public final TextView congratsText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView points;

  @NonNull
  public final ImageView rankTrophy;

  @NonNull
  public final TextView rankTxt;

  /**
   * This field is declared as a plain View, so any view type under separator_line_bottom passes
   * the lookup without a ClassCastException.
   */
  @NonNull
  public final View separatorLineBottom;

  @NonNull
  public final LinearLayout userInfo;

  private LeaderboardRankedAttendeeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout congratsComponent, @NonNull ImageView congratsIcon,
      @NonNull ProgressBar congratsProgressBar, @NonNull TextView congratsText,
      @NonNull TextView name, @NonNull ImageView pic, @NonNull TextView points,
      @NonNull ImageView rankTrophy, @NonNull TextView rankTxt,
      @NonNull View separatorLineBottom, @NonNull LinearLayout userInfo) {
    this.rootView = rootView;
    this.congratsComponent = congratsComponent;
    this.congratsIcon = congratsIcon;
    this.congratsProgressBar = congratsProgressBar;
    this.congratsText = congratsText;
    this.name = name;
    this.pic = pic;
    this.points = points;
    this.rankTrophy = rankTrophy;
    this.rankTxt = rankTxt;
    this.separatorLineBottom = separatorLineBottom;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardRankedAttendeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardRankedAttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and the parent only provides layout params. If
    // attachToParent is true and parent is null, the call fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.leaderboard_ranked_attendee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardRankedAttendeeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the ID just searched. The statements after the block run only on a
    // break, because full success returns from inside it.
    missingId: {
      id = R.id.congrats_component;
      LinearLayout congratsComponent = ViewBindings.findChildViewById(rootView, id);
      if (congratsComponent == null) {
        break missingId;
      }

      id = R.id.congrats_icon;
      ImageView congratsIcon = ViewBindings.findChildViewById(rootView, id);
      if (congratsIcon == null) {
        break missingId;
      }

      id = R.id.congrats_progress_bar;
      // The result is assigned as a ProgressBar, so a view of another type under
      // congrats_progress_bar throws ClassCastException instead of the missing-view error.
      ProgressBar congratsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (congratsProgressBar == null) {
        break missingId;
      }

      id = R.id.congrats_text;
      TextView congratsText = ViewBindings.findChildViewById(rootView, id);
      if (congratsText == null) {
        break missingId;
      }

      // If name and points are both missing, this break is reached first, so the message names
      // name and the later lookups do not run.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rank_trophy;
      ImageView rankTrophy = ViewBindings.findChildViewById(rootView, id);
      if (rankTrophy == null) {
        break missingId;
      }

      id = R.id.rank_txt;
      TextView rankTxt = ViewBindings.findChildViewById(rootView, id);
      if (rankTxt == null) {
        break missingId;
      }

      id = R.id.separator_line_bottom;
      View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineBottom == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here, after every lookup, so a wrong root
      // type surfaces as a ClassCastException at this point.
      return new LeaderboardRankedAttendeeItemBinding((LinearLayout) rootView, congratsComponent,
          congratsIcon, congratsProgressBar, congratsText, name, pic, points, rankTrophy, rankTxt,
          separatorLineBottom, userInfo);
    }
    // getResourceName turns the failing ID into its package-qualified resource name, so the
    // message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
