/*
 * Binds the passport_contest_report_exhibitor layout: a LinearLayout root with two required
 * TextViews. The inflate overloads build the tree and call bind. bind finds the two children in
 * order and throws naming the first one that is missing.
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

public final class PassportContestReportExhibitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nbStamps;

  private PassportContestReportExhibitorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name, @NonNull TextView nbStamps) {
    this.rootView = rootView;
    this.name = name;
    this.nbStamps = nbStamps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportContestReportExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportContestReportExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.passport_contest_report_exhibitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportContestReportExhibitorBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id still set to it. Success returns from inside the block.
    missingId: {
      id = R.id.name;
      // Searches only below rootView. A match that is not a TextView throws ClassCastException.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nb_stamps;
      TextView nbStamps = ViewBindings.findChildViewById(rootView, id);
      if (nbStamps == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root fails only after both children are
      // found.
      return new PassportContestReportExhibitorBinding((LinearLayout) rootView, name, nbStamps);
    }
    // If both children are absent, only name is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
