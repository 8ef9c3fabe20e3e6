/*
 * Inflates the activity_registration_id_verification layout and binds fifteen required children to
 * final fields under a RelativeLayout root. They are a ConstraintLayout, six EditTexts numbered 1
 * to 6, an error LinearLayout, a horizontal progress bar, an info RelativeLayout, four TextViews
 * and a button. Both inflate overloads finish in bind, which finds each child by ID in a fixed
 * order. The first one it cannot find ends the search and makes bind throw a NullPointerException
 * naming that resource, so an instance exists only when all fifteen are present.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityRegistrationIdVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * etCode1 to etCode6 are six separate EditText fields rather than an array, so code that walks
   * them in order has to name each field. bind looks them up as et_code_1 through et_code_6.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etCode5;

  @NonNull
  public final EditText etCode6;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBarHorizontal;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final IxsarenButton wbContinue;

  /**
   * Only bind calls this private constructor, after every lookup has returned non-null, so each
   * field is set once and stays non-null.
   */
  private ActivityRegistrationIdVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull EditText etCode1, @NonNull EditText etCode2,
      @NonNull EditText etCode3, @NonNull EditText etCode4, @NonNull EditText etCode5,
      @NonNull EditText etCode6, @NonNull LinearLayout llError,
      @NonNull IxsarenHorizontalProgressBar progressBarHorizontal, @NonNull RelativeLayout rlInfo,
      @NonNull TextView tvDesc, @NonNull TextView tvError, @NonNull TextView tvLabel,
      @NonNull TextView tvRequired, @NonNull IxsarenButton wbContinue) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.llError = llError;
    this.progressBarHorizontal = progressBarHorizontal;
    this.rlInfo = rlInfo;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvRequired = tvRequired;
    this.wbContinue = wbContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received; every field refers to a view found under
    // it.
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationIdVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationIdVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // while still returning the layout root. Inflating with true would return parent, and the cast
    // in bind would target the wrong view. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_registration_id_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationIdVerificationBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups stop at the first miss. Example: a tree that has cl_input and et_code_1 to et_code_3
    // but no et_code_4 breaks with id at R.id.et_code_4. The remaining ten views are never
    // searched, and the message names et_code_4.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_code_1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code_2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code_3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code_4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.et_code_5;
      EditText etCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.et_code_6;
      EditText etCode6 = ViewBindings.findChildViewById(rootView, id);
      if (etCode6 == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.progress_bar_horizontal;
      IxsarenHorizontalProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      // rl_info is a RelativeLayout like the root, but findChildViewById searches only below
      // rootView, so this lookup cannot return the root itself.
      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.wb_continue;
      IxsarenButton wbContinue = ViewBindings.findChildViewById(rootView, id);
      if (wbContinue == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException only
      // here, after all fifteen lookups.
      return new ActivityRegistrationIdVerificationBinding((RelativeLayout) rootView, clInput,
          etCode1, etCode2, etCode3, etCode4, etCode5, etCode6, llError, progressBarHorizontal,
          rlInfo, tvDesc, tvError, tvLabel, tvRequired, wbContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
