/*
 * Gives typed access to the speaker meetup examples bottom sheet, which has a LinearLayout root
 * and four required child views. inflate builds the layout and hands the root to bind. bind checks
 * each ID in turn and throws on the first one it cannot find, so a returned binding always holds
 * every view.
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

public final class BottomSheetSpeakerMeetupExamplesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llExamples;

  @NonNull
  public final TextView tvFooter;

  private BottomSheetSpeakerMeetupExamplesBinding(@NonNull LinearLayout rootView,
      @NonNull View draggable, @NonNull ImageView ivClose, @NonNull LinearLayout llExamples,
      @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.llExamples = llExamples;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSpeakerMeetupExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSpeakerMeetupExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.bottom_sheet_speaker_meetup_examples, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSpeakerMeetupExamplesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out of this block to the throw below. id then still names the view
    // whose lookup returned null.
    missingId: {
      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_examples;
      LinearLayout llExamples = ViewBindings.findChildViewById(rootView, id);
      if (llExamples == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new BottomSheetSpeakerMeetupExamplesBinding((LinearLayout) rootView, draggable,
          ivClose, llExamples, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
