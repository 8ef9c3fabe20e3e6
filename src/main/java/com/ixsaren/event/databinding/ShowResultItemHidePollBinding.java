/*
 * Binds show_result_item_hide_poll: a RelativeLayout root holding an IxsarenButton and an
 * IxsarenBanner. Inflation goes through bind, which requires both children and reports the first
 * one it cannot find by its resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ShowResultItemHidePollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnHidePoll;

  /**
   * The lookup result is assigned to an IxsarenBanner, so the view with ID wb_hidden must be of
   * that type or bind throws ClassCastException.
   */
  @NonNull
  public final IxsarenBanner wbHidden;

  private ShowResultItemHidePollBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnHidePoll, @NonNull IxsarenBanner wbHidden) {
    this.rootView = rootView;
    this.btnHidePoll = btnHidePoll;
    this.wbHidden = wbHidden;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowResultItemHidePollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowResultItemHidePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true and added to parent
    // afterwards, which keeps parent's layout params on it and requires a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.show_result_item_hide_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowResultItemHidePollBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_hide_poll and then wb_hidden; if both are missing, only btn_hide_poll is
    // reported, because the first break skips the second search.
    missingId: {
      id = R.id.btn_hide_poll;
      IxsarenButton btnHidePoll = ViewBindings.findChildViewById(rootView, id);
      if (btnHidePoll == null) {
        break missingId;
      }

      id = R.id.wb_hidden;
      IxsarenBanner wbHidden = ViewBindings.findChildViewById(rootView, id);
      if (wbHidden == null) {
        break missingId;
      }

      return new ShowResultItemHidePollBinding((RelativeLayout) rootView, btnHidePoll, wbHidden);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
