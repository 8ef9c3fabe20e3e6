/*
 * Binds the activity_invite_speakers layout: a RelativeLayout root with a fragment container, a
 * progress bar and an empty-list text. inflate creates the views and hands the root to bind, which
 * checks the three children in order and throws, naming the first missing one.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityInviteSpeakersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvEmptyAttendeeList;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityInviteSpeakersBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull TextView tvEmptyAttendeeList) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.tvEmptyAttendeeList = tvEmptyAttendeeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, which keeps its result the layout root. Attachment
    // follows by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteSpeakersBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the return, and id then holds whichever of the three IDs
    // failed. For example, it is R.id.progress_bar when fragment_container exists but the progress
    // bar does not.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_attendee_list;
      TextView tvEmptyAttendeeList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAttendeeList == null) {
        break missingId;
      }

      return new ActivityInviteSpeakersBinding((RelativeLayout) rootView, fragmentContainer,
          progressBar, tvEmptyAttendeeList);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
