/*
 * Binds R.layout.activity_all_checkin_types_list, whose root is a SwipeRefreshLayout, and exposes
 * nine looked-up child views plus the root itself as final fields. inflate creates the tree and
 * passes it to bind. bind checks each id in order and throws, naming the first one it cannot find.
 * The swipeRefreshLayout field is not looked up but is the root itself, so it and getRoot return
 * the same object, and it can never be the absent view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityAllCheckinTypesListBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, which returns it typed as SwipeRefreshLayout
   * rather than View.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout dayCheckinRoot;

  @NonNull
  public final TextView eventCheckinCount;

  @NonNull
  public final LinearLayout eventCheckinCountComponent;

  @NonNull
  public final ProgressBar eventCheckinProgressBar;

  @NonNull
  public final LinearLayout eventCheckinRoot;

  @NonNull
  public final LinearLayout exhibitorEventCheckinRoot;

  /**
   * Two progress views exist with different classes: eventCheckinProgressBar is a platform
   * ProgressBar and progressBar is an IxsarenHorizontalProgressBar, so code must pick the field by
   * its type.
   */
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final LinearLayout sessionCheckinRoot;

  @NonNull
  public final LinearLayout speakerEventCheckinRoot;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Receives the root twice, once as rootView and once as swipeRefreshLayout; bind passes the same
   * reference for both.
   */
  private ActivityAllCheckinTypesListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout dayCheckinRoot, @NonNull TextView eventCheckinCount,
      @NonNull LinearLayout eventCheckinCountComponent,
      @NonNull ProgressBar eventCheckinProgressBar, @NonNull LinearLayout eventCheckinRoot,
      @NonNull LinearLayout exhibitorEventCheckinRoot,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull LinearLayout sessionCheckinRoot,
      @NonNull LinearLayout speakerEventCheckinRoot,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.dayCheckinRoot = dayCheckinRoot;
    this.eventCheckinCount = eventCheckinCount;
    this.eventCheckinCountComponent = eventCheckinCountComponent;
    this.eventCheckinProgressBar = eventCheckinProgressBar;
    this.eventCheckinRoot = eventCheckinRoot;
    this.exhibitorEventCheckinRoot = exhibitorEventCheckinRoot;
    this.progressBar = progressBar;
    this.sessionCheckinRoot = sessionCheckinRoot;
    this.speakerEventCheckinRoot = speakerEventCheckinRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCheckinTypesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCheckinTypesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params; when attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_all_checkin_types_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so an absent id still leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAllCheckinTypesListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id in this sequence, starting with
      // day_checkin_root, is the one reported.
      id = R.id.day_checkin_root;
      LinearLayout dayCheckinRoot = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckinRoot == null) {
        break missingId;
      }

      id = R.id.event_checkin_count;
      TextView eventCheckinCount = ViewBindings.findChildViewById(rootView, id);
      if (eventCheckinCount == null) {
        break missingId;
      }

      id = R.id.event_checkin_count_component;
      LinearLayout eventCheckinCountComponent = ViewBindings.findChildViewById(rootView, id);
      if (eventCheckinCountComponent == null) {
        break missingId;
      }

      id = R.id.event_checkin_progress_bar;
      ProgressBar eventCheckinProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (eventCheckinProgressBar == null) {
        break missingId;
      }

      id = R.id.event_checkin_root;
      LinearLayout eventCheckinRoot = ViewBindings.findChildViewById(rootView, id);
      if (eventCheckinRoot == null) {
        break missingId;
      }

      id = R.id.exhibitor_event_checkin_root;
      LinearLayout exhibitorEventCheckinRoot = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorEventCheckinRoot == null) {
        break missingId;
      }

      // The id progress_bar is also bound in the announcements layout; each lookup is scoped to
      // its own rootView, so the two do not clash.
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.session_checkin_root;
      LinearLayout sessionCheckinRoot = ViewBindings.findChildViewById(rootView, id);
      if (sessionCheckinRoot == null) {
        break missingId;
      }

      id = R.id.speaker_event_checkin_root;
      LinearLayout speakerEventCheckinRoot = ViewBindings.findChildViewById(rootView, id);
      if (speakerEventCheckinRoot == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup or null check, so this cast and the one
      // below throw ClassCastException if the layout root is some other class.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityAllCheckinTypesListBinding((SwipeRefreshLayout) rootView, dayCheckinRoot,
          eventCheckinCount, eventCheckinCountComponent, eventCheckinProgressBar, eventCheckinRoot,
          exhibitorEventCheckinRoot, progressBar, sessionCheckinRoot, speakerEventCheckinRoot,
          swipeRefreshLayout);
    }
    // Builds the message from the failed id's resource name, such as one ending in
    // id/session_checkin_root when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
