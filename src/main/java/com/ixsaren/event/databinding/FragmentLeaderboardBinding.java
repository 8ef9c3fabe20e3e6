/*
 * Connects the leaderboard layout to typed fields for a warning text and a list, both under a
 * LinearLayout root. inflate builds the tree unattached, attaches it to the parent on request, and
 * then runs bind. bind finds admin_warning first and then recycler_view, and stops at the first
 * one absent. A missing view ends in a NullPointerException naming its resource id, and a found
 * pair yields the holder.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminWarning;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adminWarning, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adminWarning = adminWarning;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so the inflater returns the root view itself for bind.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Any break lands past this block at the throw. The block returns only when both views were
    // found.
    missingId: {
      id = R.id.admin_warning;
      TextView adminWarning = ViewBindings.findChildViewById(rootView, id);
      if (adminWarning == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLeaderboardBinding((LinearLayout) rootView, adminWarning, recyclerView);
    }
    // Reports the id of the failing step. For example, if admin_warning exists but recycler_view
    // does not, id is still R.id.recycler_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
