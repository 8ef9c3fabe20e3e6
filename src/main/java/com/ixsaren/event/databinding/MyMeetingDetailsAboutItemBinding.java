/*
 * Binds the meeting-details about item: a LinearLayout root with two TextViews. inflate loads the
 * layout and hands it to bind, which looks up tv_about and then tv_see_more and builds the binding
 * only if both exist, otherwise throwing with the missing id.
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

public final class MyMeetingDetailsAboutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * Private; instances come only from bind, after both lookups succeeded.
   */
  private MyMeetingDetailsAboutItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAbout, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.tvAbout = tvAbout;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMeetingDetailsAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMeetingDetailsAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so the returned view is this item rather than parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.my_meeting_details_about_item, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMeetingDetailsAboutItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // lookups.
      return new MyMeetingDetailsAboutItemBinding((LinearLayout) rootView, tvAbout, tvSeeMore);
    }
    // id is R.id.tv_see_more when only the second lookup failed, since tv_about's id was
    // overwritten before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
