/*
 * Ties the confirmed reservation layout to a holder of typed references to its views, with a
 * RelativeLayout as the root. Both inflate overloads end in bind, which looks up each required
 * view by id under the root and builds the holder only after every lookup succeeds. If any view is
 * absent, bind throws a NullPointerException that names the missing id, so a layout change that
 * drops or renames one of these views fails as soon as the binding is made rather than at the
 * view's first use.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityConfirmedReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnNegative;

  @NonNull
  public final IxsarenButton btnPositive;

  @NonNull
  public final CardView cvButtons;

  /**
   * Refers to the same object as rootView, because this id sits on the layout's root element.
   */
  @NonNull
  public final RelativeLayout rlConfirmedReservationModal;

  @NonNull
  public final TextView tvConfirmedReservationDateTime;

  @NonNull
  public final TextView tvConfirmedReservationDuration;

  @NonNull
  public final TextView tvConfirmedReservationName;

  private ActivityConfirmedReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnNegative, @NonNull IxsarenButton btnPositive,
      @NonNull CardView cvButtons, @NonNull RelativeLayout rlConfirmedReservationModal,
      @NonNull TextView tvConfirmedReservationDateTime,
      @NonNull TextView tvConfirmedReservationDuration,
      @NonNull TextView tvConfirmedReservationName) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cvButtons = cvButtons;
    this.rlConfirmedReservationModal = rlConfirmedReservationModal;
    this.tvConfirmedReservationDateTime = tvConfirmedReservationDateTime;
    this.tvConfirmedReservationDuration = tvConfirmedReservationDuration;
    this.tvConfirmedReservationName = tvConfirmedReservationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmedReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container and
    // the caller must place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmedReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so bind receives
    // the layout's own root rather than the parent; when attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_confirmed_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmedReservationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path with id still
    // holding the id that failed; e.g. if btn_positive is absent, id equals R.id.btn_positive when
    // the block is left.
    missingId: {
      id = R.id.btn_negative;
      // findChildViewById searches only the children of the root and their descendants, never the
      // root itself.
      IxsarenButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      IxsarenButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      // The modal id is on the root, which findChildViewById does not search, so the root is cast
      // and used directly instead of looked up.
      RelativeLayout rlConfirmedReservationModal = (RelativeLayout) rootView;

      id = R.id.tv_confirmed_reservation_date_time;
      TextView tvConfirmedReservationDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedReservationDateTime == null) {
        break missingId;
      }

      id = R.id.tv_confirmed_reservation_duration;
      TextView tvConfirmedReservationDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedReservationDuration == null) {
        break missingId;
      }

      id = R.id.tv_confirmed_reservation_name;
      TextView tvConfirmedReservationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedReservationName == null) {
        break missingId;
      }

      return new ActivityConfirmedReservationBinding((RelativeLayout) rootView, btnNegative,
          btnPositive, cvButtons, rlConfirmedReservationModal, tvConfirmedReservationDateTime,
          tvConfirmedReservationDuration, tvConfirmedReservationName);
    }
    // getResourceName turns the numeric id into its package, type and entry name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
