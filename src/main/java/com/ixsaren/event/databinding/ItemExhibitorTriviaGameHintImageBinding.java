/*
 * Wraps a LinearLayout root and its iv_image child. inflate loads the layout, adds it to the
 * parent only when asked, and passes the root to bind. bind looks up the image by id and either
 * returns a binding holding both views or throws naming the missing id, so ivImage is never null
 * on an instance.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * Binds the hint image row of an exhibitor trivia question.
 */
public final class ItemExhibitorTriviaGameHintImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemExhibitorTriviaGameHintImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitorTriviaGameHintImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitorTriviaGameHintImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exhibitor_trivia_game_hint_image, parent, false);
    // A true attachToParent requires a non-null parent; the view is added after inflation, with
    // the parent's layout params already applied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitorTriviaGameHintImageBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw, with id still set to the id that
    // was not found.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemExhibitorTriviaGameHintImageBinding((LinearLayout) rootView, ivImage);
    }
    // The message carries the full resource name, for example one ending in id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
