/*
 * Binds the list screen for cards that need a retake: a RelativeLayout with a horizontal progress
 * bar, a RecyclerView of cards and an empty-state text view. Whether the layout comes from inflate
 * or from an existing view, it goes through bind, which resolves the three children by id in order
 * before the object is built. The public fields let the caller fill the list and show or hide the
 * loading and empty views.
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

public final class BzCardNeedRetakeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCardsNeedRetakeList;

  @NonNull
  public final TextView tvEmptyRequesterList;

  private BzCardNeedRetakeListBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvCardsNeedRetakeList, @NonNull TextView tvEmptyRequesterList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvCardsNeedRetakeList = rvCardsNeedRetakeList;
    this.tvEmptyRequesterList = tvEmptyRequesterList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzCardNeedRetakeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzCardNeedRetakeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params; the separate addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bz_card_need_retake_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzCardNeedRetakeListBinding bind(@NonNull View rootView) {
    // The labelled block exits early on the first null lookup, leaving id set to that view. With
    // tv_empty_requester_list missing, the first two lookups succeed, the third breaks out, and
    // the message names that text view.
    int id;
    missingId: {
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_cards_need_retake_list;
      RecyclerView rvCardsNeedRetakeList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardsNeedRetakeList == null) {
        break missingId;
      }

      id = R.id.tv_empty_requester_list;
      TextView tvEmptyRequesterList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRequesterList == null) {
        break missingId;
      }

      // The constructor is reached only after every lookup succeeded; a root that is not a
      // RelativeLayout throws here.
      return new BzCardNeedRetakeListBinding((RelativeLayout) rootView, progressBar,
          rvCardsNeedRetakeList, tvEmptyRequesterList);
    }
    // The id found missing is turned back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
