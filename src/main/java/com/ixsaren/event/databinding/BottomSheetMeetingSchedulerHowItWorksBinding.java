/*
 * Binds the meeting-scheduler how-it-works bottom sheet's layout, with its LinearLayout root, to
 * typed references for a next button, a fragment container and a skip text. inflate creates the
 * tree from the layout resource and passes the root to bind. bind resolves the three views by ID
 * and returns an immutable holder, or throws naming the first missing one.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class BottomSheetMeetingSchedulerHowItWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnNext;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView tvSkip;

  private BottomSheetMeetingSchedulerHowItWorksBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnNext, @NonNull FragmentContainerView fragmentContainer,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.fragmentContainer = fragmentContainer;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMeetingSchedulerHowItWorksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless inflation, so nothing is attached and no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMeetingSchedulerHowItWorksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout parameters for that parent's
    // type without adding it. attachToParent true therefore needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_meeting_scheduler_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMeetingSchedulerHowItWorksBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The labeled block lets each null result jump straight to the error path. The return is
    // reached only when all three lookups found their view.
    missingId: {
      IxsarenButton btnNext = ViewBindings.findChildViewById(rootView, id = R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      // The fragment container is found by ID like any other view; this class only holds the
      // reference and places no fragment in it.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id = R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      TextView tvSkip = ViewBindings.findChildViewById(rootView, id = R.id.tv_skip);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast, which throws ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new BottomSheetMeetingSchedulerHowItWorksBinding((LinearLayout) rootView, btnNext,
          fragmentContainer, tvSkip);
    }
    // getResourceName maps the failing id to a form such as package:id/tv_skip for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
