/*
 * Gives typed access to the activity_announcement_web_view layout, whose root must be a
 * RelativeLayout, and to four views beneath that root. inflate inflates the layout without
 * attaching it, optionally adds it to a parent and passes the root to bind. bind finds each view
 * by ID and returns the binding only when all are present; otherwise it throws, naming the first
 * missing ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityAnnouncementWebViewBinding implements ViewBinding {
  /**
   * Private and final, returned as a RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTestAnnouncement;

  @NonNull
  public final TextView tvWarningSubtitle;

  @NonNull
  public final TextView tvWarningTitle;

  @NonNull
  public final FrameLayout webViewPlaceHolder;

  private ActivityAnnouncementWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTestAnnouncement, @NonNull TextView tvWarningSubtitle,
      @NonNull TextView tvWarningTitle, @NonNull FrameLayout webViewPlaceHolder) {
    this.rootView = rootView;
    this.llTestAnnouncement = llTestAnnouncement;
    this.tvWarningSubtitle = tvWarningSubtitle;
    this.tvWarningTitle = tvWarningTitle;
    this.webViewPlaceHolder = webViewPlaceHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the call returns the layout root rather than the
    // parent. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_announcement_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementWebViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to that lookup's ID, so the error
    // names the first missing view in this order.
    missingId: {
      id = R.id.ll_test_announcement;
      LinearLayout llTestAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llTestAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_warning_subtitle;
      TextView tvWarningSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_warning_title;
      TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      id = R.id.web_view_place_holder;
      FrameLayout webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceHolder == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root of the wrong class
      // gives ClassCastException rather than a missing-view error.
      return new ActivityAnnouncementWebViewBinding((RelativeLayout) rootView, llTestAnnouncement,
          tvWarningSubtitle, tvWarningTitle, webViewPlaceHolder);
    }
    // For example, a layout missing only tv_warning_title reaches here with id equal to
    // R.id.tv_warning_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
