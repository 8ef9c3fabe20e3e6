/*
 * Binds the trivia prize info layout. inflate builds R.layout.item_trivia_intro_prize_info and
 * hands its root to bind, which finds the prize ImageView and the disclaimer and content TextViews
 * by id. bind gives them, with the root, to the private constructor. A missing child makes bind
 * throw NullPointerException naming its resource, and a root that is not a LinearLayout throws
 * ClassCastException.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemTriviaIntroPrizeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvPrizeContent;

  private ItemTriviaIntroPrizeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrize, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvPrizeContent) {
    this.rootView = rootView;
    this.ivPrize = ivPrize;
    this.tvDisclaimer = tvDisclaimer;
    this.tvPrizeContent = tvPrizeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaIntroPrizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaIntroPrizeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trivia_intro_prize_info, parent, false);
    // Adding the view here, after inflating with attachToRoot false, keeps root pointing at the
    // prize layout for bind. With attachToParent true the parent must be non-null, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaIntroPrizeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run iv_prize, tv_disclaimer, then tv_prize_content. The first null breaks out
    // with id set to that view, so only one missing view is reported per call.
    missingId: {
      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_prize_content;
      TextView tvPrizeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeContent == null) {
        break missingId;
      }

      return new ItemTriviaIntroPrizeInfoBinding((LinearLayout) rootView, ivPrize, tvDisclaimer,
          tvPrizeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
