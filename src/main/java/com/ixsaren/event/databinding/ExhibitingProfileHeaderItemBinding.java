/*
 * Binds the header item layout to its two buttons and one text view. inflate builds the tree from
 * R.layout.exhibiting_profile_header_item and calls bind, which finds each required child by id.
 * It returns an instance only when all three are present, and throws otherwise. Both buttons are
 * typed as IxsarenButton, so the views with those ids must be of that class.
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

public final class ExhibitingProfileHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnExample;

  @NonNull
  public final IxsarenButton btnViewAsAttendee;

  @NonNull
  public final TextView tvBoothProficiency;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ExhibitingProfileHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnExample, @NonNull IxsarenButton btnViewAsAttendee,
      @NonNull TextView tvBoothProficiency) {
    this.rootView = rootView;
    this.btnExample = btnExample;
    this.btnViewAsAttendee = btnViewAsAttendee;
    this.tvBoothProficiency = tvBoothProficiency;
  }

  /**
   * Narrows the return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitingProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout params at inflation; attaching happens through addView, so a
   * true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ExhibitingProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_profile_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfileHeaderItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so it still names the missing view when the block is left by a
    // break.
    int id;
    // The checks run in the order btn_example, btn_view_as_attendee, tv_booth_proficiency, and
    // only the first missing one is reported.
    missingId: {
      id = R.id.btn_example;
      IxsarenButton btnExample = ViewBindings.findChildViewById(rootView, id);
      if (btnExample == null) {
        break missingId;
      }

      id = R.id.btn_view_as_attendee;
      IxsarenButton btnViewAsAttendee = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAsAttendee == null) {
        break missingId;
      }

      id = R.id.tv_booth_proficiency;
      TextView tvBoothProficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothProficiency == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ExhibitingProfileHeaderItemBinding((LinearLayout) rootView, btnExample,
          btnViewAsAttendee, tvBoothProficiency);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
