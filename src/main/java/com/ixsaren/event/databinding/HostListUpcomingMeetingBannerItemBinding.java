/*
 * Holds typed references to the views of the host_list_upcoming_meeting_banner_item layout, so
 * callers need no ID lookups of their own. Either inflate overload builds the view tree and passes
 * it to bind. bind finds each of the nine required children by ID in a fixed order and hands them
 * to the private constructor. The first child that cannot be found stops the search and becomes a
 * NullPointerException naming that ID, so a binding exists only with every field set.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class HostListUpcomingMeetingBannerItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnJoin;

  @NonNull
  public final CardView cvHappeningSoonBanner;

  @NonNull
  public final LinearLayout llAttendeePics;

  @NonNull
  public final LinearLayout llRowForHost;

  @NonNull
  public final LinearLayout llRowsForAttendee;

  @NonNull
  public final RelativeLayout rlHappeningSoonBanner;

  @NonNull
  public final TextView tvAttendeeCount;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private so that instances come only from bind, after every child has been found; it stores the
   * references as given.
   */
  private HostListUpcomingMeetingBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnJoin, @NonNull CardView cvHappeningSoonBanner,
      @NonNull LinearLayout llAttendeePics, @NonNull LinearLayout llRowForHost,
      @NonNull LinearLayout llRowsForAttendee, @NonNull RelativeLayout rlHappeningSoonBanner,
      @NonNull TextView tvAttendeeCount, @NonNull TextView tvBlockName,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.cvHappeningSoonBanner = cvHappeningSoonBanner;
    this.llAttendeePics = llAttendeePics;
    this.llRowForHost = llRowForHost;
    this.llRowsForAttendee = llRowsForAttendee;
    this.rlHappeningSoonBanner = rlHappeningSoonBanner;
    this.tvAttendeeCount = tvAttendeeCount;
    this.tvBlockName = tvBlockName;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static HostListUpcomingMeetingBannerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostListUpcomingMeetingBannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // by hand below, so a true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.host_list_upcoming_meeting_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static HostListUpcomingMeetingBannerItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing. For
      // example, if tv_block_name is absent, btn_join through tv_attendee_count pass, id is left
      // at R.id.tv_block_name, and tv_message is never checked.
      id = R.id.btn_join;
      IxsarenButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.cv_happening_soon_banner;
      CardView cvHappeningSoonBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvHappeningSoonBanner == null) {
        break missingId;
      }

      id = R.id.ll_attendee_pics;
      LinearLayout llAttendeePics = ViewBindings.findChildViewById(rootView, id);
      if (llAttendeePics == null) {
        break missingId;
      }

      id = R.id.ll_row_for_host;
      LinearLayout llRowForHost = ViewBindings.findChildViewById(rootView, id);
      if (llRowForHost == null) {
        break missingId;
      }

      id = R.id.ll_rows_for_attendee;
      LinearLayout llRowsForAttendee = ViewBindings.findChildViewById(rootView, id);
      if (llRowsForAttendee == null) {
        break missingId;
      }

      id = R.id.rl_happening_soon_banner;
      RelativeLayout rlHappeningSoonBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlHappeningSoonBanner == null) {
        break missingId;
      }

      id = R.id.tv_attendee_count;
      TextView tvAttendeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeeCount == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new HostListUpcomingMeetingBannerItemBinding((LinearLayout) rootView, btnJoin,
          cvHappeningSoonBanner, llAttendeePics, llRowForHost, llRowsForAttendee,
          rlHappeningSoonBanner, tvAttendeeCount, tvBlockName, tvMessage);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
