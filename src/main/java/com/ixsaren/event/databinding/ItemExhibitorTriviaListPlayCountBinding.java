/*
 * Wraps a LinearLayout root and its tv_play_count child. inflate loads the layout, adds it to the
 * parent only when asked, and passes the root to bind. bind finds the count view by id and either
 * returns a binding of both views or throws naming the missing id, so tvPlayCount is never null on
 * an instance.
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

/**
 * Binds the played-games count row of the exhibitor trivia list.
 */
public final class ItemExhibitorTriviaListPlayCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlayCount;

  private ItemExhibitorTriviaListPlayCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitorTriviaListPlayCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitorTriviaListPlayCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exhibitor_trivia_list_play_count, parent, false);
    // A true attachToParent requires a non-null parent; the row is added after inflation with the
    // parent's layout params applied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitorTriviaListPlayCountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id holding the missing id.
    missingId: {
      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemExhibitorTriviaListPlayCountBinding((LinearLayout) rootView, tvPlayCount);
    }
    // The message carries the full resource name, for example one ending in id/tv_play_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
