/*
 * Binds the activity_choose_meetup_type layout, a LinearLayout root holding two IxsarenButton
 * children and an IxsarenBanner, to typed fields. The inflate overloads inflate the layout and
 * pass the result to bind; bind can also be called directly on a tree the caller already has. bind
 * checks the three children in order and builds the binding only when all exist, so its fields are
 * never null.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityChooseMeetupTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton meetUpBtn;

  @NonNull
  public final IxsarenButton virtualMeetUpBtn;

  @NonNull
  public final IxsarenBanner wbBanner;

  private ActivityChooseMeetupTypeBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton meetUpBtn, @NonNull IxsarenButton virtualMeetUpBtn,
      @NonNull IxsarenBanner wbBanner) {
    this.rootView = rootView;
    this.meetUpBtn = meetUpBtn;
    this.virtualMeetUpBtn = virtualMeetUpBtn;
    this.wbBanner = wbBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMeetupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMeetupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so addView below is the
    // one place it joins parent.
    View root = inflater.inflate(R.layout.activity_choose_meetup_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMeetupTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.meet_up_btn;
      IxsarenButton meetUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (meetUpBtn == null) {
        break missingId;
      }

      id = R.id.virtual_meet_up_btn;
      IxsarenButton virtualMeetUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (virtualMeetUpBtn == null) {
        break missingId;
      }

      id = R.id.wb_banner;
      // The banner is reached only after both buttons are found; if the buttons and the banner are
      // all missing, only meet_up_btn is named.
      IxsarenBanner wbBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbBanner == null) {
        break missingId;
      }

      return new ActivityChooseMeetupTypeBinding((LinearLayout) rootView, meetUpBtn,
          virtualMeetUpBtn, wbBanner);
    }
    // id still holds the value of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
