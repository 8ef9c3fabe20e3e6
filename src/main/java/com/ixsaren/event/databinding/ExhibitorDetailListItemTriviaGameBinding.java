/*
 * Gives typed access to the trivia game list item. It holds two action buttons and five status
 * labels from the app's UI library, a banner image and its container, an attendee-count row with
 * icon and text, and text views for the played state and the prize. The inflate overloads create
 * the tree and pass it to bind. bind resolves all fourteen children in a fixed order and throws a
 * NullPointerException naming the first one absent. The root must be a RelativeLayout, and every
 * field is final, so a binding stays tied to the tree it was built from.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ExhibitorDetailListItemTriviaGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnView;

  @NonNull
  public final IxsarenButton btnViewRules;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCountAttendees;

  /**
   * bind requires each of these labels, so each must stay in the layout, hidden or not. Removing
   * any one makes binding fail.
   */
  @NonNull
  public final IxsarenLabel labelEnded;

  @NonNull
  public final IxsarenLabel labelLive;

  @NonNull
  public final IxsarenLabel labelPlayed;

  @NonNull
  public final IxsarenLabel labelUpcoming;

  @NonNull
  public final IxsarenLabel labelWinAPrize;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llCountAttendees;

  @NonNull
  public final TextView tvCountAttendees;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvPrize;

  private ExhibitorDetailListItemTriviaGameBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnView, @NonNull IxsarenButton btnViewRules, @NonNull ImageView ivBanner,
      @NonNull ImageView ivCountAttendees, @NonNull IxsarenLabel labelEnded,
      @NonNull IxsarenLabel labelLive, @NonNull IxsarenLabel labelPlayed,
      @NonNull IxsarenLabel labelUpcoming, @NonNull IxsarenLabel labelWinAPrize,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llCountAttendees,
      @NonNull TextView tvCountAttendees, @NonNull TextView tvPlayed, @NonNull TextView tvPrize) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.btnViewRules = btnViewRules;
    this.ivBanner = ivBanner;
    this.ivCountAttendees = ivCountAttendees;
    this.labelEnded = labelEnded;
    this.labelLive = labelLive;
    this.labelPlayed = labelPlayed;
    this.labelUpcoming = labelUpcoming;
    this.labelWinAPrize = labelWinAPrize;
    this.llBanner = llBanner;
    this.llCountAttendees = llCountAttendees;
    this.tvCountAttendees = tvCountAttendees;
    this.tvPlayed = tvPlayed;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorDetailListItemTriviaGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorDetailListItemTriviaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens afterwards. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.exhibitor_detail_list_item_trivia_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorDetailListItemTriviaGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block label lets each failed lookup jump past the constructor straight to the error
    // path, with id still set. Lookups go buttons, images, labels, containers, then text views. If
    // label_live and tv_prize are both absent, only label_live is named, because it is checked
    // first.
    missingId: {
      id = R.id.btn_view;
      IxsarenButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.btn_view_rules;
      IxsarenButton btnViewRules = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRules == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_count_attendees;
      ImageView ivCountAttendees = ViewBindings.findChildViewById(rootView, id);
      if (ivCountAttendees == null) {
        break missingId;
      }

      id = R.id.label_ended;
      IxsarenLabel labelEnded = ViewBindings.findChildViewById(rootView, id);
      if (labelEnded == null) {
        break missingId;
      }

      id = R.id.label_live;
      IxsarenLabel labelLive = ViewBindings.findChildViewById(rootView, id);
      if (labelLive == null) {
        break missingId;
      }

      id = R.id.label_played;
      IxsarenLabel labelPlayed = ViewBindings.findChildViewById(rootView, id);
      if (labelPlayed == null) {
        break missingId;
      }

      id = R.id.label_upcoming;
      IxsarenLabel labelUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (labelUpcoming == null) {
        break missingId;
      }

      id = R.id.label_win_a_prize;
      IxsarenLabel labelWinAPrize = ViewBindings.findChildViewById(rootView, id);
      if (labelWinAPrize == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_count_attendees;
      LinearLayout llCountAttendees = ViewBindings.findChildViewById(rootView, id);
      if (llCountAttendees == null) {
        break missingId;
      }

      id = R.id.tv_count_attendees;
      TextView tvCountAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAttendees == null) {
        break missingId;
      }

      id = R.id.tv_played;
      TextView tvPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayed == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      // All fourteen children were found. The cast comes after the lookups, so a missing child is
      // reported before a wrong root type would be.
      return new ExhibitorDetailListItemTriviaGameBinding((RelativeLayout) rootView, btnView,
          btnViewRules, ivBanner, ivCountAttendees, labelEnded, labelLive, labelPlayed,
          labelUpcoming, labelWinAPrize, llBanner, llCountAttendees, tvCountAttendees, tvPlayed,
          tvPrize);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // by name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
