/*
 * Inflates the leaderboard contest header and binds its view-prize button and end-time text. Both
 * inflate overloads go through bind. bind checks btn_view_prize first and then tv_end_time, builds
 * the binding only when both are found, and otherwise throws naming the first one missing. The
 * fields are final and set once in the private constructor, so a binding always refers to the same
 * two views.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binding for item_leaderboard_contest_header. The LinearLayout root must contain btn_view_prize,
 * which is a IxsarenButton, and tv_end_time.
 */
public final class ItemLeaderboardContestHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnViewPrize;

  @NonNull
  public final TextView tvEndTime;

  private ItemLeaderboardContestHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnViewPrize, @NonNull TextView tvEndTime) {
    this.rootView = rootView;
    this.btnViewPrize = btnViewPrize;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardContestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardContestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the header's LinearLayout root, not the parent.
    // The parent, when given, only shapes layout params until addView attaches it.
    View root = inflater.inflate(R.layout.item_leaderboard_contest_header, parent, false);
    if (attachToParent) {
      // This runs only when asked; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardContestHeaderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Because btn_view_prize is checked first, a layout missing both children reports
    // btn_view_prize and never searches for tv_end_time.
    missingId: {
      id = R.id.btn_view_prize;
      IxsarenButton btnViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPrize == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a root of the wrong type
      // would throw ClassCastException.
      return new ItemLeaderboardContestHeaderBinding((LinearLayout) rootView, btnViewPrize,
          tvEndTime);
    }
    // id is the last lookup attempted, which is the one that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
