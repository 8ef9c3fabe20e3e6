/*
 * Gives typed access to the three child views of the activity_how_does_it_work layout: one
 * IxsarenButton and two TextViews. inflate produces the tree and passes its root to bind, which
 * checks each view in turn and throws if any is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityHowDoesItWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRules;

  /**
   * Private constructor; bind is the only caller, and it passes views already checked for null.
   */
  private ActivityHowDoesItWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDone, @NonNull TextView tvDescription, @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvDescription = tvDescription;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowDoesItWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowDoesItWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_how_does_it_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowDoesItWorkBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    // With three lookups there are three exits by break, and at each exit id holds the ID just
    // searched for. Example: if only tv_rules is missing, id equals R.id.tv_rules.
    missingId: {
      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityHowDoesItWorkBinding((RelativeLayout) rootView, btnDone, tvDescription,
          tvRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
