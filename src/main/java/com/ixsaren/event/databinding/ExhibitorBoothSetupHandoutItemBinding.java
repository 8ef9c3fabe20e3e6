/*
 * Binds the exhibitor_booth_setup_handout_item row layout. bind gathers two ImageViews and two
 * TextViews found under the root, plus the root LinearLayout itself, which is exposed both as
 * getRoot() and as the field root. Lookups run in a fixed order and stop at the first view absent,
 * so the exception names only that one.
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

@SuppressWarnings("ALL")
public final class ExhibitorBoothSetupHandoutItemBinding implements ViewBinding {
    @NonNull
  private final LinearLayout rootView;

    @NonNull
  public final ImageView ivIcon;

    @NonNull
  public final ImageView ivNext;

    /**
     * Same object as rootView. It comes from a cast of the root, not from a child lookup.
     */
    @NonNull
  public final LinearLayout root;

    @NonNull
  public final TextView tvHandoutSize;

    @NonNull
  public final TextView tvHandoutTitle;

  private ExhibitorBoothSetupHandoutItemBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView ivIcon, @NonNull ImageView ivNext, @NonNull LinearLayout root,
                                                @NonNull TextView tvHandoutSize, @NonNull TextView tvHandoutTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.root = root;
    this.tvHandoutSize = tvHandoutSize;
    this.tvHandoutTitle = tvHandoutTitle;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
  public static ExhibitorBoothSetupHandoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ExhibitorBoothSetupHandoutItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with false so the layout's own root, not the parent, is what reaches bind. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.exhibitor_booth_setup_handout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ExhibitorBoothSetupHandoutItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds exactly the id that came back
    // null.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The cast sits between lookups. With ivIcon and iv_next present but a root that is not a
      // LinearLayout, ClassCastException is thrown before tvHandoutSize is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvHandoutSize;
      TextView tvHandoutSize = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoutSize == null) {
        break missingId;
      }

      id = R.id.tvHandoutTitle;
      TextView tvHandoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoutTitle == null) {
        break missingId;
      }

      return new ExhibitorBoothSetupHandoutItemBinding((LinearLayout) rootView, ivIcon, ivNext,
              root, tvHandoutSize, tvHandoutTitle);
    }
    // Example: with iv_next and tvHandoutTitle both missing, the block breaks at iv_next, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
