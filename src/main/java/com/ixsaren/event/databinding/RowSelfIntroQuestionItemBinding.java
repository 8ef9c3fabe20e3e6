/*
 * Binds the row_self_intro_question_item layout, exposing an IxsarenRadio found by the radio id
 * and the LinearLayout root under the name root. bind looks up the radio first and only then casts
 * the root, so a missing radio is reported before the root's type is checked.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio;

public final class RowSelfIntroQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenRadio radio;

  /**
   * The same object as rootView. bind sets both from one cast, so this field needs no lookup and
   * cannot be missing.
   */
  @NonNull
  public final LinearLayout root;

  private RowSelfIntroQuestionItemBinding(@NonNull LinearLayout rootView, @NonNull IxsarenRadio radio,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.radio = radio;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelfIntroQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelfIntroQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row's own root, which bind requires. When
    // attaching is requested, it happens through addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.row_self_intro_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelfIntroQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio;
      // findChildViewById is generic, so assigning its result to IxsarenRadio casts it. A view
      // with this id of another type would throw a ClassCastException here.
      IxsarenRadio radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // Unlike RowMsgTimestampBinding, this cast comes after the lookup, inside the labelled
      // block.
      LinearLayout root = (LinearLayout) rootView;

      return new RowSelfIntroQuestionItemBinding((LinearLayout) rootView, radio, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
