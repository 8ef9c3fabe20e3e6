/*
 * Binds the meetup-created bottom sheet's layout, with its LinearLayout root, to typed references
 * for a positive button, a skip button and a description text. inflate builds the tree from the
 * layout resource and passes its root to bind. bind resolves the three views by ID and wraps them
 * in an immutable holder, or throws naming the first ID not found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class BottomSheetMeetupCreatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnPositive;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final TextView tvDesc;

  private BottomSheetMeetupCreatedBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnPositive, @NonNull IxsarenButton btnSkip, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.btnSkip = btnSkip;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMeetupCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMeetupCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout parameters. The separate addView below
    // dereferences parent, so attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_meetup_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMeetupCreatedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The lookups run btn_positive, btn_skip, tv_desc; if two are missing, only the earlier one is
    // reported, because the block exits at the first null.
    missingId: {
      IxsarenButton btnPositive = ViewBindings.findChildViewById(rootView, id = R.id.btn_positive);
      if (btnPositive == null) {
        break missingId;
      }

      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id = R.id.btn_skip);
      if (btnSkip == null) {
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, id = R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BottomSheetMeetupCreatedBinding((LinearLayout) rootView, btnPositive, btnSkip,
          tvDesc);
    }
    // id holds the failed lookup's ID, turned into a readable name such as package:id/tv_desc for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
