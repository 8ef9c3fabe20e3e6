/*
 * Binds the description-and-rules layout, whose root is a RelativeLayout, into one object holding
 * its done button, two card views and two text views. Both inflate overloads end in bind, which
 * looks up each child by id and only then calls the private constructor. A missing id throws a
 * NullPointerException naming the first absent view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityRoundTableDescriptionRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final CardView cvDescription;

  @NonNull
  public final CardView cvRules;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRules;

  private ActivityRoundTableDescriptionRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDone, @NonNull CardView cvDescription, @NonNull CardView cvRules,
      @NonNull TextView tvDescription, @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cvDescription = cvDescription;
    this.cvRules = cvRules;
    this.tvDescription = tvDescription;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoundTableDescriptionRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoundTableDescriptionRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the result, which bind
    // later casts to RelativeLayout; attaching happens below by hand.
    View root = inflater.inflate(R.layout.activity_round_table_description_rules, parent, false);
    // attachToParent true calls addView on parent directly, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five ids in order and stops at the first missing one, leaving its id in the local
   * for the message; a view of the wrong class fails with ClassCastException instead.
   */
  @NonNull
  public static ActivityRoundTableDescriptionRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cv_description;
      CardView cvDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvDescription == null) {
        break missingId;
      }

      id = R.id.cv_rules;
      CardView cvRules = ViewBindings.findChildViewById(rootView, id);
      if (cvRules == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // descendants; a non-RelativeLayout root throws ClassCastException here.
      return new ActivityRoundTableDescriptionRulesBinding((RelativeLayout) rootView, btnDone,
          cvDescription, cvRules, tvDescription, tvRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
