/*
 * Binds the views of a coachmark bottom sheet: a LinearLayout root holding an IxsarenButton, a
 * FragmentContainerView and a skip TextView. inflate builds the view tree and hands its root to
 * bind. bind finds each child by ID, and the constructor fixes the three references plus the root
 * in final fields.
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

public final class BottomSheetReactReplyCoachmarkBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnNext;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView tvSkip;

  private BottomSheetReactReplyCoachmarkBinding(@NonNull LinearLayout rootView,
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

  /**
   * Delegates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static BottomSheetReactReplyCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReactReplyCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root even when a parent is given. Attachment
    // happens by hand below, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_react_reply_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every child before constructing the binding; an absent child throws instead of leaving a
   * field null.
   */
  @NonNull
  public static BottomSheetReactReplyCoachmarkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_next;
      IxsarenButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // The declared type is enforced on assignment: a view with this ID that is not a
      // FragmentContainerView throws ClassCastException here.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a LinearLayout.
      return new BottomSheetReactReplyCoachmarkBinding((LinearLayout) rootView, btnNext,
          fragmentContainer, tvSkip);
    }
    // Lookups run btn_next, fragment_container, tv_skip. If only tv_skip is absent, the message
    // ends with the resource name of tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
