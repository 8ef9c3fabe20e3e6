/*
 * Holds typed references to the views of the my_meeting_details_pitch_item layout: a LinearLayout
 * root, an IxsarenButton, two nested LinearLayouts and two TextViews. Both inflate methods end in
 * bind, and bind can also wrap a view tree that already exists. bind finds every child before the
 * private constructor runs, so an instance exists only when all five children were found, and its
 * final fields keep those views.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class MyMeetingDetailsPitchItemBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts the root to LinearLayout, so a layout with any
   * other root class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnAdd;

  @NonNull
  public final LinearLayout llPitch;

  @NonNull
  public final LinearLayout llPitchEmpty;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvSeeMore;

  private MyMeetingDetailsPitchItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnAdd, @NonNull LinearLayout llPitch,
      @NonNull LinearLayout llPitchEmpty, @NonNull TextView tvPitch, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llPitch = llPitch;
    this.llPitchEmpty = llPitchEmpty;
    this.tvPitch = tvPitch;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMeetingDetailsPitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMeetingDetailsPitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies the root's LayoutParams. Attaching
    // is done by hand below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_meeting_details_pitch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMeetingDetailsPitchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a null result breaks out with id naming that view for
    // the message below. Lookups run in field order, so if btn_add and tv_pitch are both absent,
    // only btn_add is reported.
    missingId: {
      id = R.id.btn_add;
      IxsarenButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ll_pitch;
      LinearLayout llPitch = ViewBindings.findChildViewById(rootView, id);
      if (llPitch == null) {
        break missingId;
      }

      id = R.id.ll_pitch_empty;
      LinearLayout llPitchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llPitchEmpty == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      return new MyMeetingDetailsPitchItemBinding((LinearLayout) rootView, btnAdd, llPitch,
          llPitchEmpty, tvPitch, tvSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
