/*
 * Binds the activity_community_moderation layout, a RelativeLayout root with an
 * IxsarenHorizontalProgressBar, a RecyclerView and a TextView, to typed fields. The inflate
 * overloads inflate the layout and defer to bind. bind finds the three children and constructs the
 * binding, or throws an error naming the first absent id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityCommunityModerationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAttendeesList;

  @NonNull
  public final TextView tvEmptyList;

  private ActivityCommunityModerationBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvAttendeesList,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvAttendeesList = rvAttendeesList;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityModerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityModerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_community_moderation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityModerationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run progress_bar, rv_attendees_list, then tv_empty_list; if the progress bar is
      // missing, the other two are never searched.
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_attendees_list;
      RecyclerView rvAttendeesList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendeesList == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // rootView is cast only here; a root that is not a RelativeLayout throws ClassCastException
      // instead of the missing-view error.
      return new ActivityCommunityModerationBinding((RelativeLayout) rootView, progressBar,
          rvAttendeesList, tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error type is NullPointerException even though no null is dereferenced; callers that
    // catch it find the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
