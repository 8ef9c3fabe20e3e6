/*
 * Wraps the views of the trophy_item_passport_contest layout in one holder with direct references,
 * so callers skip repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind, which finds the single required child, btn_see_winners, and constructs the holder. A
 * missing child or a root that is not a LinearLayout makes bind throw, so no holder is ever half
 * filled.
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

public final class TrophyItemPassportContestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSeeWinners;

  private TrophyItemPassportContestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSeeWinners) {
    this.rootView = rootView;
    this.btnSeeWinners = btnSeeWinners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrophyItemPassportContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrophyItemPassportContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; addView below
    // does the attaching, and it throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.trophy_item_passport_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrophyItemPassportContestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block through break means the lookup failed; id still holds that lookup's id,
    // so the message below names the missing view.
    missingId: {
      id = R.id.btn_see_winners;
      TextView btnSeeWinners = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeWinners == null) {
        break missingId;
      }

      return new TrophyItemPassportContestBinding((LinearLayout) rootView, btnSeeWinners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
