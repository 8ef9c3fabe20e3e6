/*
 * Binds the views of a sponsor session row to typed fields: name, date, start and end time,
 * speakers, a session-type indicator, a flexible list of track badges, a next icon and a
 * separator. The row's root LinearLayout is also exposed as llSessionRow. Both inflate methods
 * create the view tree and then call bind. bind takes the root by cast and looks up the other
 * children by ID, and it throws on the first ID it cannot find, so a built instance never holds a
 * null field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;

public final class SponsorDetailSessionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  /**
   * The same object as rootView; getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout llSessionRow;

  @NonNull
  public final LinearLayout llSessionTypeIndicator;

  /**
   * A flexbox container that wraps its children onto new lines as needed. Callers can add badge
   * views to it directly.
   */
  @NonNull
  public final FlexboxLayout trackBadgesList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSessionTypeIndicator;

  @NonNull
  public final TextView tvSpeakers;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The name keeps the layout ID's spelling, so renaming it would mean changing the ID in the
   * layout too.
   */
  @NonNull
  public final View viewSeperatorSessionList;

  private SponsorDetailSessionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNext, @NonNull LinearLayout llSessionRow,
      @NonNull LinearLayout llSessionTypeIndicator,
      @NonNull FlexboxLayout trackBadgesList, @NonNull TextView tvDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvName,
      @NonNull TextView tvSessionTypeIndicator, @NonNull TextView tvSpeakers,
      @NonNull TextView tvStartTime, @NonNull View viewSeperatorSessionList) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llSessionRow = llSessionRow;
    this.llSessionTypeIndicator = llSessionTypeIndicator;
    this.trackBadgesList = trackBadgesList;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvSessionTypeIndicator = tvSessionTypeIndicator;
    this.tvSpeakers = tvSpeakers;
    this.tvStartTime = tvStartTime;
    this.viewSeperatorSessionList = viewSeperatorSessionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorDetailSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorDetailSessionItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // false gives back the layout root for bind instead of the parent. The parent, if given, only
    // shapes the root's layout params.
    final View sponsor_detail_session_item;
    sponsor_detail_session_item = inflater.inflate(R.layout.sponsor_detail_session_item, parent,
        false);
    if (attachToParent) {
      // Adds the view to the parent only when asked; a null parent with attachToParent true fails
      // here.
      parent.addView(sponsor_detail_session_item);
    }
    return bind(sponsor_detail_session_item);
  }

  @NonNull
  public static SponsorDetailSessionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break always leaves id naming the view that was not found.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only the root's descendants. The root
      // carries this ID and becomes the field directly by cast, which requires a LinearLayout
      // root.
      LinearLayout llSessionRow = (LinearLayout) rootView;

      id = R.id.ll_session_type_indicator;
      LinearLayout llSessionTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llSessionTypeIndicator == null) {
        break missingId;
      }

      id = R.id.track_badges_list;
      // Requires the library's FlexboxLayout under this ID; a plain layout would fail the cast in
      // this assignment.
      FlexboxLayout trackBadgesList = ViewBindings.findChildViewById(rootView, id);
      if (trackBadgesList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_session_type_indicator;
      TextView tvSessionTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTypeIndicator == null) {
        break missingId;
      }

      id = R.id.tv_speakers;
      TextView tvSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakers == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The last check, so a layout that lacks only this view still builds every earlier lookup
      // and then fails here.
      id = R.id.viewSeperatorSessionList;
      View viewSeperatorSessionList = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperatorSessionList == null) {
        break missingId;
      }

      // rootView fills both the private root and llSessionRow, and each other argument has passed
      // its null check.
      return new SponsorDetailSessionItemBinding((LinearLayout) rootView, ivNext, llSessionRow,
          llSessionTypeIndicator, trackBadgesList, tvDate, tvEndTime, tvName,
          tvSessionTypeIndicator, tvSpeakers, tvStartTime, viewSeperatorSessionList);
    }
    // Only reached after a break, with id holding the missing view's ID. The message uses the
    // resource name, such as "com.ixsaren.event:id/tv_name", instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
