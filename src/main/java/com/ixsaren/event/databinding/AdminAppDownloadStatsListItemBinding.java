/*
 * Gives typed access to one row of the admin_app_download_stats_list_item layout. The row is a
 * LinearLayout with three text views: a category, a checked-in percentage and a checked-in ratio.
 * inflate builds the view tree and passes it to bind. bind finds each text view by id and fails
 * with a NullPointerException naming the first id that is absent.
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

public final class AdminAppDownloadStatsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView percentCheckedIn;

  @NonNull
  public final TextView ratioCheckedIn;

  private AdminAppDownloadStatsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView category, @NonNull TextView percentCheckedIn,
      @NonNull TextView ratioCheckedIn) {
    this.rootView = rootView;
    this.category = category;
    this.percentCheckedIn = percentCheckedIn;
    this.ratioCheckedIn = ratioCheckedIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminAppDownloadStatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminAppDownloadStatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The view is added to
    // parent only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.admin_app_download_stats_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminAppDownloadStatsListItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.category;
      // Lookups run in the order category, percent_checked_in, ratio_checked_in. When several are
      // missing, the error names the earliest of them in that order.
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.percent_checked_in;
      TextView percentCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (percentCheckedIn == null) {
        break missingId;
      }

      id = R.id.ratio_checked_in;
      TextView ratioCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (ratioCheckedIn == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout. It
      // runs only after all three text views were found.
      return new AdminAppDownloadStatsListItemBinding((LinearLayout) rootView, category,
          percentCheckedIn, ratioCheckedIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
