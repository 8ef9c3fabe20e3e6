/*
 * Wraps the winners-selected banner item and gives typed access to its content container, text and
 * view-winners button. inflate produces the root view and delegates to bind, which resolves the
 * three children in declaration order. The result is either complete or an exception is thrown, so
 * callers can use every field without null checks.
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

/**
 * View binding for {@code R.layout.icebreaker_contest_rankings_item_winners_selected_banner}.
 */
public final class IcebreakerContestRankingsItemWinnersSelectedBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvText;

  /**
   * bind assigns this field from a generic lookup, so a view of another type under
   * view_winners_btn fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final IxsarenButton viewWinnersBtn;

  private IcebreakerContestRankingsItemWinnersSelectedBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvText,
      @NonNull IxsarenButton viewWinnersBtn) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvText = tvText;
    this.viewWinnersBtn = viewWinnersBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerContestRankingsItemWinnersSelectedBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerContestRankingsItemWinnersSelectedBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and addView attaches the item manually when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.icebreaker_contest_rankings_item_winners_selected_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerContestRankingsItemWinnersSelectedBannerBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookup order decides what gets reported: if both rl_content and view_winners_btn are
    // missing, the break happens at rl_content and only that id appears in the message.
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_winners_btn;
      IxsarenButton viewWinnersBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewWinnersBtn == null) {
        break missingId;
      }

      return new IcebreakerContestRankingsItemWinnersSelectedBannerBinding((RelativeLayout) rootView,
          rlContent, tvText, viewWinnersBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
