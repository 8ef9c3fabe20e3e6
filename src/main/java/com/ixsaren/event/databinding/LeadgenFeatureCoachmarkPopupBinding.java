/*
 * Inflates the leadgen_feature_coachmark_popup layout and binds a LinearLayout root plus one
 * required TextView, tvPopupMsg. llPopup is not looked up; it is the root itself, so rootView and
 * llPopup hold the same LinearLayout. The inflate overloads end in bind, which throws a
 * NullPointerException naming tvPopupMsg when that child is absent.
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

public final class LeadgenFeatureCoachmarkPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final TextView tvPopupMsg;

  private LeadgenFeatureCoachmarkPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopup, @NonNull TextView tvPopupMsg) {
    this.rootView = rootView;
    this.llPopup = llPopup;
    this.tvPopupMsg = tvPopupMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadgenFeatureCoachmarkPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadgenFeatureCoachmarkPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only resolves layout params. If attachToParent is
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.leadgen_feature_coachmark_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadgenFeatureCoachmarkPopupBinding bind(@NonNull View rootView) {
    // The popup container is the root view itself.
    LinearLayout llPopup = (LinearLayout) rootView;

    // The root is taken by cast rather than by lookup because ViewBindings.findChildViewById
    // searches only below the root, so it would not return the root view.
    int id;
    missingId: {
      id = R.id.tvPopupMsg;
      TextView tvPopupMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMsg == null) {
        break missingId;
      }

      // This second cast hits the same object as the earlier one. A root that is not a
      // LinearLayout already fails at the earlier cast, before tvPopupMsg is ever searched.
      return new LeadgenFeatureCoachmarkPopupBinding((LinearLayout) rootView, llPopup, tvPopupMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
