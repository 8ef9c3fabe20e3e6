/*
 * Binds show_result_item_result_not_visible, a LinearLayout root with a single TextView, resolving
 * it once in bind so callers can set its text directly.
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

public final class ShowResultItemResultNotVisibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvisibleText;

  private ShowResultItemResultNotVisibleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInvisibleText) {
    this.rootView = rootView;
    this.tvInvisibleText = tvInvisibleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowResultItemResultNotVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowResultItemResultNotVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here for layout params only; when attachToParent is true the root is added
    // below, and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.show_result_item_result_not_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowResultItemResultNotVisibleBinding bind(@NonNull View rootView) {
    int id;
    // tv_invisible_text is the only required child, so a break can only leave id at that value and
    // any failure names it.
    missingId: {
      id = R.id.tv_invisible_text;
      TextView tvInvisibleText = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibleText == null) {
        break missingId;
      }

      return new ShowResultItemResultNotVisibleBinding((LinearLayout) rootView, tvInvisibleText);
    }
    // The ID is turned into its resource name so the message shows a readable entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
