/*
 * Binds the attendee_no_result layout, whose ScrollView root holds an image, a title and a message
 * text. inflate passes the inflated root to bind, which requires the three children and throws for
 * the first one that is absent. The root is exposed twice: through getRoot, and through the
 * emptyScreen field, which bind fills from the root without a lookup.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AttendeeNoResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView emptyMsgImage;

  @NonNull
  public final TextView emptyMsgTitle;

  @NonNull
  public final TextView emptyMsgTxt;

  /**
   * Holds the same ScrollView object as rootView, so changes made through either reference apply
   * to one view.
   */
  @NonNull
  public final ScrollView emptyScreen;

  private AttendeeNoResultBinding(@NonNull ScrollView rootView, @NonNull ImageView emptyMsgImage,
      @NonNull TextView emptyMsgTitle, @NonNull TextView emptyMsgTxt,
      @NonNull ScrollView emptyScreen) {
    this.rootView = rootView;
    this.emptyMsgImage = emptyMsgImage;
    this.emptyMsgTitle = emptyMsgTitle;
    this.emptyMsgTxt = emptyMsgTxt;
    this.emptyScreen = emptyScreen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes this call return the root view itself, which bind needs.
    // The parent still supplies layout parameters, and a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.attendee_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeNoResultBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Only the three children are checked. emptyScreen cannot be missing since it is the root
    // itself, so id never names it.
    missingId: {
      id = R.id.empty_msg_image;
      ImageView emptyMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgImage == null) {
        break missingId;
      }

      id = R.id.empty_msg_title;
      TextView emptyMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgTitle == null) {
        break missingId;
      }

      id = R.id.empty_msg_txt;
      TextView emptyMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgTxt == null) {
        break missingId;
      }

      ScrollView emptyScreen = (ScrollView) rootView;

      return new AttendeeNoResultBinding((ScrollView) rootView, emptyMsgImage, emptyMsgTitle,
          emptyMsgTxt, emptyScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
