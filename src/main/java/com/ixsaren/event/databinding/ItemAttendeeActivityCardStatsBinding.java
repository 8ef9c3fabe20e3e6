/*
 * Binds a stats card: a LinearLayout root containing a button, a CardView, two nested
 * LinearLayouts and five text views. Either inflate overload produces the root and passes it to
 * bind, which resolves the nine descendants one by one. bind then either constructs the immutable
 * holder or throws at the first absent ID. Nothing here writes to the views; callers fill them
 * through the public fields after binding.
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

public final class ItemAttendeeActivityCardStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnTryIt;

  @NonNull
  public final CardView cvStats;

  @NonNull
  public final LinearLayout llNewParticipantCount;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final TextView tvActivityDescription;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvNewParticipantCount;

  @NonNull
  public final TextView tvParticipantDescription;

  @NonNull
  public final TextView tvTotalParticipantCount;

  private ItemAttendeeActivityCardStatsBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnTryIt, @NonNull CardView cvStats,
      @NonNull LinearLayout llNewParticipantCount, @NonNull LinearLayout llStats,
      @NonNull TextView tvActivityDescription, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvNewParticipantCount, @NonNull TextView tvParticipantDescription,
      @NonNull TextView tvTotalParticipantCount) {
    this.rootView = rootView;
    this.btnTryIt = btnTryIt;
    this.cvStats = cvStats;
    this.llNewParticipantCount = llNewParticipantCount;
    this.llStats = llStats;
    this.tvActivityDescription = tvActivityDescription;
    this.tvActivityTitle = tvActivityTitle;
    this.tvNewParticipantCount = tvNewParticipantCount;
    this.tvParticipantDescription = tvParticipantDescription;
    this.tvTotalParticipantCount = tvTotalParticipantCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeActivityCardStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeActivityCardStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The attach happens through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_attendee_activity_card_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeActivityCardStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_try_it;
      // btn_try_it and the two activity text IDs also occur in the empty-card binding. They are
      // shared resource constants, but each bind searches only the descendants of the root it
      // receives.
      IxsarenButton btnTryIt = ViewBindings.findChildViewById(rootView, id);
      if (btnTryIt == null) {
        break missingId;
      }

      id = R.id.cv_stats;
      CardView cvStats = ViewBindings.findChildViewById(rootView, id);
      if (cvStats == null) {
        break missingId;
      }

      id = R.id.ll_new_participant_count;
      // The container and tvNewParticipantCount are looked up separately, and both must exist for
      // bind to succeed.
      LinearLayout llNewParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (llNewParticipantCount == null) {
        break missingId;
      }

      id = R.id.ll_stats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.tv_activity_description;
      TextView tvActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDescription == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_participant_count;
      TextView tvNewParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewParticipantCount == null) {
        break missingId;
      }

      id = R.id.tv_participant_description;
      TextView tvParticipantDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantDescription == null) {
        break missingId;
      }

      id = R.id.tv_total_participant_count;
      TextView tvTotalParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParticipantCount == null) {
        break missingId;
      }

      // The constructor takes its arguments in the same alphabetical order as the lookups, so
      // adding a view means updating the field, the parameter list and this call together.
      return new ItemAttendeeActivityCardStatsBinding((LinearLayout) rootView, btnTryIt, cvStats,
          llNewParticipantCount, llStats, tvActivityDescription, tvActivityTitle,
          tvNewParticipantCount, tvParticipantDescription, tvTotalParticipantCount);
    }
    // For example, if cv_stats is missing, btn_try_it is found first, the break leaves id at
    // R.id.cv_stats, and this line resolves that ID for the message. The seven later IDs are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
