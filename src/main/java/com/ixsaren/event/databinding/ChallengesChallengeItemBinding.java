/*
 * Binds a challenge row: a LinearLayout root with three TextViews, available, earned and label,
 * exposed as public final fields for the caller to fill. Either inflate method ends in bind, which
 * looks the three up in that order and throws a NullPointerException naming the first missing id.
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

public final class ChallengesChallengeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView earned;

  @NonNull
  public final TextView label;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ChallengesChallengeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView available, @NonNull TextView earned, @NonNull TextView label) {
    this.rootView = rootView;
    this.available = available;
    this.earned = earned;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but the inflater does not attach to it; the addView below
    // does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.challenges_challenge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesChallengeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is available, earned, label: if both earned and label are missing, the
    // message names earned, because id is set before each check.
    missingId: {
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.earned;
      TextView earned = ViewBindings.findChildViewById(rootView, id);
      if (earned == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all three lookups succeed.
      return new ChallengesChallengeItemBinding((LinearLayout) rootView, available, earned, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
