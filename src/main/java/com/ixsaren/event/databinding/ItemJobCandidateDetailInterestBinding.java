/*
 * Binds the candidate interest item, a CardView whose one required child is the interest text.
 * bind finds that text view below the root and wraps both.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemJobCandidateDetailInterestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvInterest;

  private ItemJobCandidateDetailInterestBinding(@NonNull CardView rootView,
      @NonNull TextView tvInterest) {
    this.rootView = rootView;
    this.tvInterest = tvInterest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateDetailInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateDetailInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens only under attachToParent, which then requires the parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_job_candidate_detail_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateDetailInterestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required child. If it is absent, or the root has no children to search, the block
      // is left and bind throws naming tv_interest.
      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new ItemJobCandidateDetailInterestBinding((CardView) rootView, tvInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
