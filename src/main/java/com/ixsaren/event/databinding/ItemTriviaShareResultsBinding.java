/*
 * Connects the share-results card layout to its title and message text fields. inflate builds the
 * tree from R.layout.item_trivia_share_results, optionally attaches it, and passes it to bind.
 * bind finds both children by id and returns a binding whose root is typed as CardView, or throws,
 * naming the first id it could not find.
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

public final class ItemTriviaShareResultsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvShareResultMessage;

  @NonNull
  public final TextView tvShareResultTitle;

  private ItemTriviaShareResultsBinding(@NonNull CardView rootView,
      @NonNull TextView tvShareResultMessage, @NonNull TextView tvShareResultTitle) {
    this.rootView = rootView;
    this.tvShareResultMessage = tvShareResultMessage;
    this.tvShareResultTitle = tvShareResultTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaShareResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaShareResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives parent-derived LayoutParams while returning
    // the card root itself.
    View root = inflater.inflate(R.layout.item_trivia_share_results, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaShareResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The message view is looked up before the title, so if both are missing only
    // tv_share_result_message is named. A failure breaks out with id set to that view's id;
    // success returns inside the block.
    missingId: {
      id = R.id.tv_share_result_message;
      TextView tvShareResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareResultMessage == null) {
        break missingId;
      }

      id = R.id.tv_share_result_title;
      TextView tvShareResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareResultTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a CardView.
      return new ItemTriviaShareResultsBinding((CardView) rootView, tvShareResultMessage,
          tvShareResultTitle);
    }
    // getResourceName converts the numeric id into a readable "package:id/name" string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
