/*
 * Binds a selectable row of the poll_and_survey_select_item layout: a CheckBox reached as
 * itemCheckbox, a LinearLayout reached as root and a TextView reached as tvTitle, all found below
 * the LinearLayout top view. inflate delegates to bind, which requires all three.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class PollAndSurveySelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  /**
   * Found by R.id.root among the top view's descendants, unlike rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  private PollAndSurveySelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemCheckbox, @NonNull LinearLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollAndSurveySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollAndSurveySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poll_and_survey_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollAndSurveySelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order checkbox, root, title; the first null leaves id on that view's id for
      // the message below.
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new PollAndSurveySelectItemBinding((LinearLayout) rootView, itemCheckbox, root,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
