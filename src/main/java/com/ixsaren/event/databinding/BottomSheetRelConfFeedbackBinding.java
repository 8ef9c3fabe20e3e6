/*
 * Binds a LinearLayout-rooted feedback bottom sheet holding an IxsarenCheckboxGroup, a subtitle
 * TextView and two IxsarenButton views. The inflate overloads create the view tree and pass its
 * root to bind. bind looks up the four children in a fixed order and stores them in final public
 * fields, so callers can wire the checkbox group and buttons without any further lookups.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckboxGroup;

public final class BottomSheetRelConfFeedbackBinding implements ViewBinding {
  /**
   * Private, and returned typed as LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenCheckboxGroup checkboxGroup;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final IxsarenButton wbSkip;

  @NonNull
  public final IxsarenButton wbSubmitFeedback;

  private BottomSheetRelConfFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenCheckboxGroup checkboxGroup, @NonNull TextView tvSubtitle,
      @NonNull IxsarenButton wbSkip, @NonNull IxsarenButton wbSubmitFeedback) {
    this.rootView = rootView;
    this.checkboxGroup = checkboxGroup;
    this.tvSubtitle = tvSubtitle;
    this.wbSkip = wbSkip;
    this.wbSubmitFeedback = wbSubmitFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so nothing is attached and no container supplies layout parameters.
   */
  @NonNull
  public static BottomSheetRelConfFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRelConfFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind needs. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_rel_conf_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent child rather than returning a binding with a null field.
   */
  @NonNull
  public static BottomSheetRelConfFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.checkbox_group;
      IxsarenCheckboxGroup checkboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGroup == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Both buttons share the IxsarenButton type but have separate IDs, so each field gets its
      // own view. A view under either ID that is not an IxsarenButton throws ClassCastException on
      // assignment.
      id = R.id.wb_skip;
      IxsarenButton wbSkip = ViewBindings.findChildViewById(rootView, id);
      if (wbSkip == null) {
        break missingId;
      }

      id = R.id.wb_submitFeedback;
      IxsarenButton wbSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (wbSubmitFeedback == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new BottomSheetRelConfFeedbackBinding((LinearLayout) rootView, checkboxGroup,
          tvSubtitle, wbSkip, wbSubmitFeedback);
    }
    // Checks run checkbox_group, tv_subtitle, wb_skip, wb_submitFeedback. If all four are absent,
    // only checkbox_group is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
