/*
 * Gives typed access to the views of the item_my_reservation layout, whose root is a CardView. The
 * inflate overloads produce the tree and call bind, which finds nine children by id in a fixed
 * order. If all exist, bind passes them with the root to the private constructor; otherwise the
 * first absent id is reported in a NullPointerException. The root is exposed both by getRoot and
 * as llRootReservationItem.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ItemMyReservationBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView without a cast at the call site.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IxsarenButton btnAcceptInvitation;

  /**
   * Looked up by id like the other children, unlike the root CardView, which is taken directly.
   */
  @NonNull
  public final CardView cvHappeningNow;

  @NonNull
  public final LinearLayout llHappeningNow;

  /**
   * Holds the root itself, not a looked-up child, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView llRootReservationItem;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView tvReservationAttendees;

  @NonNull
  public final TextView tvReservationTitle;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final IxsarenLabel wlAwaitingResponse;

  @NonNull
  public final IxsarenLabel wlUpcoming;

  /**
   * Private; bind is the only caller and supplies all eleven references non-null.
   */
  private ItemMyReservationBinding(@NonNull CardView rootView,
      @NonNull IxsarenButton btnAcceptInvitation, @NonNull CardView cvHappeningNow,
      @NonNull LinearLayout llHappeningNow, @NonNull CardView llRootReservationItem,
      @NonNull TextView tvDayTime, @NonNull TextView tvReservationAttendees,
      @NonNull TextView tvReservationTitle, @NonNull TextView tvTableName,
      @NonNull IxsarenLabel wlAwaitingResponse, @NonNull IxsarenLabel wlUpcoming) {
    this.rootView = rootView;
    this.btnAcceptInvitation = btnAcceptInvitation;
    this.cvHappeningNow = cvHappeningNow;
    this.llHappeningNow = llHappeningNow;
    this.llRootReservationItem = llRootReservationItem;
    this.tvDayTime = tvDayTime;
    this.tvReservationAttendees = tvReservationAttendees;
    this.tvReservationTitle = tvReservationTitle;
    this.tvTableName = tvTableName;
    this.wlAwaitingResponse = wlAwaitingResponse;
    this.wlUpcoming = wlUpcoming;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the card itself instead of the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_my_reservation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyReservationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If any of the nine lookups returns null, control breaks out to the throw and skips all that
    // follow.
    missingId: {
      id = R.id.btnAcceptInvitation;
      IxsarenButton btnAcceptInvitation = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptInvitation == null) {
        break missingId;
      }

      id = R.id.cvHappeningNow;
      CardView cvHappeningNow = ViewBindings.findChildViewById(rootView, id);
      if (cvHappeningNow == null) {
        break missingId;
      }

      id = R.id.llHappeningNow;
      LinearLayout llHappeningNow = ViewBindings.findChildViewById(rootView, id);
      if (llHappeningNow == null) {
        break missingId;
      }

      // Cast rather than looked up, so id keeps R.id.llHappeningNow; a root that is not a CardView
      // throws ClassCastException here.
      CardView llRootReservationItem = (CardView) rootView;

      id = R.id.tvDayTime;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      id = R.id.tvReservationAttendees;
      TextView tvReservationAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationAttendees == null) {
        break missingId;
      }

      id = R.id.tvReservationTitle;
      TextView tvReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTitle == null) {
        break missingId;
      }

      id = R.id.tvTableName;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.wlAwaitingResponse;
      IxsarenLabel wlAwaitingResponse = ViewBindings.findChildViewById(rootView, id);
      if (wlAwaitingResponse == null) {
        break missingId;
      }

      id = R.id.wlUpcoming;
      IxsarenLabel wlUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (wlUpcoming == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field; this cannot fail because the same
      // cast above succeeded.
      return new ItemMyReservationBinding((CardView) rootView, btnAcceptInvitation, cvHappeningNow,
          llHappeningNow, llRootReservationItem, tvDayTime, tvReservationAttendees,
          tvReservationTitle, tvTableName, wlAwaitingResponse, wlUpcoming);
    }
    // Example: if tvTableName is absent, id is R.id.tvTableName and the message names that
    // resource; wlAwaitingResponse and wlUpcoming are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
