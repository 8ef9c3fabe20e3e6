/*
 * Exposes the table feedback bottom sheet's views as typed fields: two buttons, a text input, a
 * close icon, a rating bar, a separator and two texts, under a LinearLayout root. inflate produces
 * the view tree and calls bind. bind finds each of the eight child views by ID in a fixed order
 * and builds the binding only when all are present. A missing view raises an exception instead,
 * naming the first ID that was absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class BottomSheetTableFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnSend;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only creator, and it calls this only after all eight lookups have
   * returned non-null views.
   */
  private BottomSheetTableFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnSend, @NonNull IxsarenButton btnSkip, @NonNull EditText etFeedback,
      @NonNull ImageView ivClose, @NonNull RatingBar ratingbar, @NonNull LinearLayout separator,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSkip = btnSkip;
    this.etFeedback = etFeedback;
    this.ivClose = ivClose;
    this.ratingbar = ratingbar;
    this.separator = separator;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTableFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false. The returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTableFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that container's layout params, but the inflater is
    // told not to attach.
    View root = inflater.inflate(R.layout.bottom_sheet_table_feedback, parent, false);
    // parent is dereferenced without a check, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTableFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out here and skips the constructor. Because the order is fixed, if both
    // et_feedback and ratingbar are absent, only et_feedback is reported.
    missingId: {
      id = R.id.btn_send;
      IxsarenButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new BottomSheetTableFeedbackBinding((LinearLayout) rootView, btnSend, btnSkip,
          etFeedback, ivClose, ratingbar, separator, tvDesc, tvTitle);
    }
    // Turns the ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
