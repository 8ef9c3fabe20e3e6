/*
 * Binds item_trivia_rankings_banner, a RelativeLayout root containing a nested RelativeLayout and
 * a TextView, exposed as public fields. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and pass the root to bind. bind looks up rl_content, then tv_banner_text,
 * and throws naming the first ID not found, or casts the root and builds the binding.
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

public final class ItemTriviaRankingsBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBannerText;

  private ItemTriviaRankingsBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvBannerText) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvBannerText = tvBannerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaRankingsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaRankingsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the parent only supplies layout params; the addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trivia_rankings_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaRankingsBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.rl_content;
      // Assigning to RelativeLayout casts the found view, so any other type under rl_content
      // throws ClassCastException.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Looked up only after rl_content is found; if both are absent, the error names rl_content.
      id = R.id.tv_banner_text;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type is reported only once both children exist.
      return new ItemTriviaRankingsBannerBinding((RelativeLayout) rootView, rlContent,
          tvBannerText);
    }
    // The thrown message names the failed ID by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
