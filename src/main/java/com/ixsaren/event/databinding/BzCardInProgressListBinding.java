/*
 * Binds the in-progress card list screen: a RelativeLayout holding a horizontal progress bar, a
 * RecyclerView for the cards and a text view for the empty state. inflate builds the layout and
 * passes it to bind, which finds the three children by id in order. The returned object keeps the
 * root and those children as final fields, so the caller can fill the list and switch between
 * loading, list and empty states.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class BzCardInProgressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCardsInProgressList;

  @NonNull
  public final TextView tvEmptyRequesterList;

  private BzCardInProgressListBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvCardsInProgressList, @NonNull TextView tvEmptyRequesterList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvCardsInProgressList = rvCardsInProgressList;
    this.tvEmptyRequesterList = tvEmptyRequesterList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzCardInProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzCardInProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attaching happens in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bz_card_in_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzCardInProgressListBinding bind(@NonNull View rootView) {
    // The lookups stop at the first absent child, and id keeps that child's id for the error
    // message. With rv_cards_in_progress_list missing, the progress bar is found, the second
    // lookup returns null, and the exception names that RecyclerView id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_cards_in_progress_list;
      RecyclerView rvCardsInProgressList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardsInProgressList == null) {
        break missingId;
      }

      id = R.id.tv_empty_requester_list;
      TextView tvEmptyRequesterList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRequesterList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new BzCardInProgressListBinding((RelativeLayout) rootView, progressBar,
          rvCardsInProgressList, tvEmptyRequesterList);
    }
    // getResourceName turns the numeric id back into its resource name, which makes the failure
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
