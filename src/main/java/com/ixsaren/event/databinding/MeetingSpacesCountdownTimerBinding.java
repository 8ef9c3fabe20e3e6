/*
 * Holds typed references to the countdown timer layout, whose root is a CardView, along with its
 * background LinearLayout, icon and text. inflate builds the layout and passes its root to bind.
 * bind looks up the background, icon and text among the root's children, takes the card itself as
 * timerCard, and calls the private constructor only when all three lookups succeed. Instances come
 * only from bind, so every field is non-null; a missing child raises a NullPointerException naming
 * that id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class MeetingSpacesCountdownTimerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout timerBackground;

  /**
   * Same object as getRoot, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final CardView timerCard;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final TextView timerText;

  private MeetingSpacesCountdownTimerBinding(@NonNull CardView rootView,
      @NonNull LinearLayout timerBackground, @NonNull CardView timerCard,
      @NonNull ImageView timerIcon, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.timerBackground = timerBackground;
    this.timerCard = timerCard;
    this.timerIcon = timerIcon;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingSpacesCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingSpacesCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the card root and can go
    // straight to bind. A true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.meeting_spaces_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingSpacesCountdownTimerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // These ids use camelCase names. If timerIcon is missing, the break leaves id at
      // R.id.timerIcon.
      id = R.id.timerBackground;
      LinearLayout timerBackground = ViewBindings.findChildViewById(rootView, id);
      if (timerBackground == null) {
        break missingId;
      }

      // The cast comes between lookups, so a root that is not a CardView throws ClassCastException
      // before the icon and text are checked.
      CardView timerCard = (CardView) rootView;

      id = R.id.timerIcon;
      ImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      return new MeetingSpacesCountdownTimerBinding((CardView) rootView, timerBackground, timerCard,
          timerIcon, timerText);
    }
    // Runs only after a break; getResourceName turns the failing int id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
