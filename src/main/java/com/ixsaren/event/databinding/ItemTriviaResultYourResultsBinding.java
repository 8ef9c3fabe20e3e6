/*
 * Connects the "your results" layout to a share button and three text fields for rank, same-score
 * information and score. inflate builds the tree from R.layout.item_trivia_result_your_results,
 * optionally attaches it, and passes it to bind. bind looks up each child in a fixed order, then
 * either returns a binding holding them with the LinearLayout root or throws, naming the first id
 * it could not find. Callers fill the texts and handle the button through the public fields.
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

/**
 * btnShare is a IxsarenButton; the layout's view must be that type or the assignment from the lookup
 * fails.
 */
public final class ItemTriviaResultYourResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnShare;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSameScore;

  @NonNull
  public final TextView tvScore;

  private ItemTriviaResultYourResultsBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnShare, @NonNull TextView tvRank, @NonNull TextView tvSameScore,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.tvRank = tvRank;
    this.tvSameScore = tvSameScore;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaResultYourResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaResultYourResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is separate so the results root is
    // returned.
    View root = inflater.inflate(R.layout.item_trivia_result_your_results, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaResultYourResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in the order btn_share, tv_rank, tv_same_score, tv_score. A failed lookup breaks
    // out with id holding that view's id; for example, a missing tv_same_score is reported, and
    // tv_score is not checked. The block returns on success, so the throw is reached only on
    // failure.
    missingId: {
      id = R.id.btn_share;
      IxsarenButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_same_score;
      TextView tvSameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSameScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemTriviaResultYourResultsBinding((LinearLayout) rootView, btnShare, tvRank,
          tvSameScore, tvScore);
    }
    // getResourceName gives the readable "package:id/name" form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
