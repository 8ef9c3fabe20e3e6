/*
 * Binds the navigation_drawer_right_icon layout, a LinearLayout holding a counter text view and
 * two images. inflate creates the tree, and bind looks up counter_reddot, empty_reddot and
 * right_arrow in that order. The result exposes them as typed fields; if any one is missing,
 * construction stops with an exception naming it.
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

/**
 * No field is null once bind returns, since the constructor is reached only after all three
 * lookups succeed.
 */
public final class NavigationDrawerRightIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterReddot;

  @NonNull
  public final ImageView emptyReddot;

  @NonNull
  public final ImageView rightArrow;

  private NavigationDrawerRightIconBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counterReddot, @NonNull ImageView emptyReddot,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.counterReddot = counterReddot;
    this.emptyReddot = emptyReddot;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerRightIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerRightIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and uses parent only for
    // layout params, so bind gets the LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.navigation_drawer_right_icon, parent, false);
    if (attachToParent) {
      // A null parent throws here, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerRightIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.counter_reddot;
      TextView counterReddot = ViewBindings.findChildViewById(rootView, id);
      if (counterReddot == null) {
        break missingId;
      }

      id = R.id.empty_reddot;
      ImageView emptyReddot = ViewBindings.findChildViewById(rootView, id);
      if (emptyReddot == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new NavigationDrawerRightIconBinding((LinearLayout) rootView, counterReddot,
          emptyReddot, rightArrow);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
