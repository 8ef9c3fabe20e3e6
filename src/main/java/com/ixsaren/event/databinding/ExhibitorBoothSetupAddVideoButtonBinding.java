/*
 * Wraps the exhibitor_booth_setup_add_video_button layout in a typed holder for its btn_video
 * button. inflate builds the view tree from that layout and hands its root to bind, which finds
 * the button and stores it with the root. The root must be a LinearLayout, or the cast in bind
 * throws ClassCastException.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binds the exhibitor_booth_setup_add_video_button layout, whose root must be a LinearLayout
 * holding a IxsarenButton with id btn_video.
 */
@SuppressWarnings("ALL")
public final class ExhibitorBoothSetupAddVideoButtonBinding implements ViewBinding {
    @NonNull
  private final LinearLayout rootView;

    @NonNull
  public final IxsarenButton btnVideo;

  private ExhibitorBoothSetupAddVideoButtonBinding(@NonNull LinearLayout rootView,
                                                   @NonNull IxsarenButton btnVideo) {
    this.rootView = rootView;
    this.btnVideo = btnVideo;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
  public static ExhibitorBoothSetupAddVideoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ExhibitorBoothSetupAddVideoButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is true, so the inflater can build layout
    // params for the root from it. Attaching is done by hand below because inflating with attach
    // set would return the parent, not this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.exhibitor_booth_setup_add_video_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ExhibitorBoothSetupAddVideoButtonBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the lookup below. At
    // that point id still holds the id that was not found.
    missingId: {
      id = R.id.btn_video;
      IxsarenButton btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      return new ExhibitorBoothSetupAddVideoButtonBinding((LinearLayout) rootView, btnVideo);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
