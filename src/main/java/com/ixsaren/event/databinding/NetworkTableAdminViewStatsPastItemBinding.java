/*
 * Binds the network_table_admin_view_stats_past_item layout, a LinearLayout with participant and
 * table text views. bind looks up tv_participants, then tv_tables, and returns a holder only when
 * both exist. Otherwise it throws with the name of the first one that is absent.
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

public final class NetworkTableAdminViewStatsPastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final TextView tvTables;

  private NetworkTableAdminViewStatsPastItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvParticipants, @NonNull TextView tvTables) {
    this.rootView = rootView;
    this.tvParticipants = tvParticipants;
    this.tvTables = tvTables;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkTableAdminViewStatsPastItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkTableAdminViewStatsPastItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's root rather than parent, which bind
    // needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.network_table_admin_view_stats_past_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkTableAdminViewStatsPastItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_participants;
      TextView tvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipants == null) {
        break missingId;
      }

      id = R.id.tv_tables;
      TextView tvTables = ViewBindings.findChildViewById(rootView, id);
      if (tvTables == null) {
        // Example: if tv_participants is found but tv_tables is absent, control exits here with id
        // equal to R.id.tv_tables.
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both text views
      // were found.
      return new NetworkTableAdminViewStatsPastItemBinding((LinearLayout) rootView, tvParticipants,
          tvTables);
    }
    // getResourceName maps the failing int id to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
