/*
 * Binds the trivia intro header layout. inflate builds R.layout.item_trivia_intro_header,
 * optionally adds it to a parent, and passes the root to bind. bind finds the end time, start time
 * and title TextViews and the IxsarenLabel by id, in that order, then builds the binding around
 * them. If any is missing, bind throws NullPointerException naming the first id it failed to find.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ItemTriviaIntroHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenLabel wlAttendeeCount;

  private ItemTriviaIntroHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull IxsarenLabel wlAttendeeCount) {
    this.rootView = rootView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.wlAttendeeCount = wlAttendeeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaIntroHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaIntroHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so inflate returns the
    // header root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.item_trivia_intro_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaIntroHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out with id still set to that view's id. Because
    // tv_title is checked before wl_attendee_count, a layout lacking both is reported as missing
    // tv_title.
    missingId: {
      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wl_attendee_count;
      // findChildViewById is generic, so the result takes the IxsarenLabel type from this
      // assignment. A view with this id of another type would throw ClassCastException here rather
      // than break out.
      IxsarenLabel wlAttendeeCount = ViewBindings.findChildViewById(rootView, id);
      if (wlAttendeeCount == null) {
        break missingId;
      }

      return new ItemTriviaIntroHeaderBinding((LinearLayout) rootView, tvEndTime, tvStartTime,
          tvTitle, wlAttendeeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
