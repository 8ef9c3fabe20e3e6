/*
 * Gives typed access to the views of the row_chat_ebb_poll_answered layout: a LinearLayout root
 * holding two TextViews and one plain View. Both inflate overloads create the root and pass it to
 * bind, which looks up each child by id. It returns a binding holding all three children, or
 * throws if any one is absent.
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

@SuppressWarnings("unchecked")
public final class RowChatEbbPollAnsweredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvSeeResults;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatEbbPollAnsweredBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBody,
      @NonNull TextView tvSeeResults, @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvSeeResults = tvSeeResults;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatEbbPollAnsweredBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, and since
    // attachToParent is false it is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatEbbPollAnsweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized for parent but not attached here, so bind always receives the layout's own
    // root rather than parent. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.row_chat_ebb_poll_answered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatEbbPollAnsweredBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_see_results;
      TextView tvSeeResults = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeResults == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout, since nothing checks its type before this point.
      return new RowChatEbbPollAnsweredBinding((LinearLayout) rootView, tvBody, tvSeeResults,
          viewLastItemPadding);
    }
    // If several views are absent, only the first in lookup order is named. For example, a root
    // lacking both tv_body and tv_see_results reports tv_body, because the block is left at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
