/*
 * Binds show_result_item_rating_star: a LinearLayout root with a RatingBar and a TextView. Either
 * inflate overload creates the tree and hands it to bind, which finds both children in order and
 * throws if either is missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ShowResultItemRatingStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain reference; this class never touches the rating value or step size.
   */
  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvRating;

  private ShowResultItemRatingStarBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingbar, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.ratingbar = ratingbar;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowResultItemRatingStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowResultItemRatingStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but left detached; it is added below
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.show_result_item_rating_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowResultItemRatingStarBinding bind(@NonNull View rootView) {
    int id;
    // ratingbar is looked up before tv_rating, so when both are absent the message names
    // ratingbar; id is set before each search, so the error path always has the failing ID.
    missingId: {
      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      return new ShowResultItemRatingStarBinding((LinearLayout) rootView, ratingbar, tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
