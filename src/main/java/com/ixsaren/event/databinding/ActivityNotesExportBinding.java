/*
 * Binds the activity_notes_export layout: a RelativeLayout root with an export button in a card,
 * an empty-state view and a RecyclerView. Callers inflate it or pass an existing root to bind.
 * bind looks up each child in order and builds the binding only if every one is present. Otherwise
 * it throws a NullPointerException that names the first absent ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;

public final class ActivityNotesExportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnExport;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenEmptyState emptyStateNoEvents;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances exist only after bind has checked each view for null.
   */
  private ActivityNotesExportBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnExport, @NonNull CardView cvButtons,
      @NonNull IxsarenEmptyState emptyStateNoEvents, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.cvButtons = cvButtons;
    this.emptyStateNoEvents = emptyStateNoEvents;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_notes_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesExportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups happen in this order, so if both btn_export and recycler_view are missing, only
      // btn_export is reported.
      id = R.id.btn_export;
      IxsarenButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.empty_state_no_events;
      // IxsarenEmptyState is assigned with an unchecked cast, so a different view class under
      // empty_state_no_events throws a ClassCastException rather than the missing-view error.
      IxsarenEmptyState emptyStateNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateNoEvents == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast requires the root to be a RelativeLayout.
      return new ActivityNotesExportBinding((RelativeLayout) rootView, btnExport, cvButtons,
          emptyStateNoEvents, recyclerView);
    }
    // getResourceName turns the saved numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
