/*
 * Binds the career_fair_detail_interaction_item layout, giving typed fields for its like, chat and
 * visit-count views and a separator. inflate builds the layout and calls bind, which resolves
 * seven child ids in turn and throws at the first one it cannot find. When bind succeeds, the
 * binding holds the LinearLayout root and all seven children.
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

public final class CareerFairDetailInteractionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvVisits;

  /**
   * Private and called only from bind, after every lookup has returned a view.
   */
  private CareerFairDetailInteractionItemBinding(@NonNull LinearLayout rootView,
      @NonNull View horizontalSeparator, @NonNull ImageView ivLike, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llLike, @NonNull TextView tvChat, @NonNull TextView tvLike,
      @NonNull TextView tvVisits) {
    this.rootView = rootView;
    this.horizontalSeparator = horizontalSeparator;
    this.ivLike = ivLike;
    this.llChat = llChat;
    this.llLike = llLike;
    this.tvChat = tvChat;
    this.tvLike = tvLike;
    this.tvVisits = tvVisits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerFairDetailInteractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerFairDetailInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only shapes the layout params, and
    // the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.career_fair_detail_interaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerFairDetailInteractionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id lookups follow this order, so when several views are missing, the exception names
      // the earliest one, such as horizontal_separator ahead of tv_visits.
      id = R.id.horizontal_separator;
      // Typed as a plain View, so any view class under horizontal_separator is accepted.
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_visits;
      TextView tvVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvVisits == null) {
        break missingId;
      }

      // Casting the root comes last; a root of any type other than LinearLayout throws
      // ClassCastException even after every child was found.
      return new CareerFairDetailInteractionItemBinding((LinearLayout) rootView, horizontalSeparator,
          ivLike, llChat, llLike, tvChat, tvLike, tvVisits);
    }
    // The exception text holds the full resource name, for example com.ixsaren.event:id/tv_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
