/*
 * Binds item_trivia_prize_info, a CardView root holding an ImageView and a TextView, and exposes
 * both children as public fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the root to bind. bind looks each child up by ID in a fixed order and either
 * builds the binding or throws, naming the first ID it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemTriviaPrizeInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final TextView tvPrizeContent;

  private ItemTriviaPrizeInfoBinding(@NonNull CardView rootView, @NonNull ImageView ivPrize,
      @NonNull TextView tvPrizeContent) {
    this.rootView = rootView;
    this.ivPrize = ivPrize;
    this.tvPrizeContent = tvPrizeContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaPrizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaPrizeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params; the addView below
    // attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_trivia_prize_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaPrizeInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      // iv_prize is looked up first, so if both children are absent the message names iv_prize,
      // not tv_prize_content.
      id = R.id.tv_prize_content;
      TextView tvPrizeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeContent == null) {
        break missingId;
      }

      return new ItemTriviaPrizeInfoBinding((CardView) rootView, ivPrize, tvPrizeContent);
    }
    // getResourceName turns the integer ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
