/*
 * Binds the network_table_admin_view_stats_live_item layout, a LinearLayout with four text views
 * for empty seats, participants, tables and time remaining. bind looks them up in that order and
 * returns a holder only when every one is present. Otherwise it throws, naming the first absent
 * id.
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

/**
 * Shares the ids tv_participants and tv_tables with NetworkTableAdminViewStatsPastItemBinding and
 * adds tv_empty_seats and tv_time_remaining.
 */
public final class NetworkTableAdminViewStatsLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptySeats;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final TextView tvTables;

  @NonNull
  public final TextView tvTimeRemaining;

  private NetworkTableAdminViewStatsLiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmptySeats, @NonNull TextView tvParticipants, @NonNull TextView tvTables,
      @NonNull TextView tvTimeRemaining) {
    this.rootView = rootView;
    this.tvEmptySeats = tvEmptySeats;
    this.tvParticipants = tvParticipants;
    this.tvTables = tvTables;
    this.tvTimeRemaining = tvTimeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkTableAdminViewStatsLiveItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkTableAdminViewStatsLiveItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent is used only to derive
    // layout params.
    View root = inflater.inflate(R.layout.network_table_admin_view_stats_live_item, parent, false);
    if (attachToParent) {
      // A null parent throws here, so attachToParent true requires one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkTableAdminViewStatsLiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_empty_seats;
      TextView tvEmptySeats = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySeats == null) {
        break missingId;
      }

      id = R.id.tv_participants;
      TextView tvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipants == null) {
        break missingId;
      }

      id = R.id.tv_tables;
      TextView tvTables = ViewBindings.findChildViewById(rootView, id);
      if (tvTables == null) {
        break missingId;
      }

      id = R.id.tv_time_remaining;
      TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        // Example: with the first three present but tv_time_remaining absent, control breaks here
        // with id equal to R.id.tv_time_remaining.
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new NetworkTableAdminViewStatsLiveItemBinding((LinearLayout) rootView, tvEmptySeats,
          tvParticipants, tvTables, tvTimeRemaining);
    }
    // id is the one that failed, turned into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
