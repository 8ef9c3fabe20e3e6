/*
 * Binds the survey reminder bottom sheet, a LinearLayout root with two buttons, a drag handle view
 * and a description text, to public final fields. Instances come from inflate, which builds the
 * layout and calls bind, or from bind on an existing view. bind fails with an exception that names
 * the first required ID it cannot find, rather than returning a partial binding.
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

public final class BottomSheetSurveyReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnClose;

  @NonNull
  public final IxsarenButton btnPositive;

  @NonNull
  public final View draggable;

  @NonNull
  public final TextView tvDesc;

  private BottomSheetSurveyReminderBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnClose, @NonNull IxsarenButton btnPositive, @NonNull View draggable,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.draggable = draggable;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSurveyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSurveyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and the inflater does not attach it.
    View root = inflater.inflate(R.layout.bottom_sheet_survey_reminder, parent, false);
    // When this is true the parent must be non-null, since it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSurveyReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from btn_close to tv_desc. The first null result breaks here, and id keeps
    // that view's ID for the message.
    missingId: {
      id = R.id.btn_close;
      IxsarenButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      IxsarenButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout, or this cast throws.
      return new BottomSheetSurveyReminderBinding((LinearLayout) rootView, btnClose, btnPositive,
          draggable, tvDesc);
    }
    // getResourceName converts the failing numeric ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
