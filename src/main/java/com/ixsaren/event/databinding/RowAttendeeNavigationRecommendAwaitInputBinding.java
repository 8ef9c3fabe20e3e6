/*
 * Gives typed access to the row_attendee_navigation_recommend_await_input row, a LinearLayout with
 * a name text, an awaiting-input text and an IxsarenButton. Both inflate overloads end in bind,
 * which fetches the three children in a fixed order. It either returns a binding holding all of
 * them or throws an exception that names the first one absent. The public root field and getRoot
 * hand back the same LinearLayout object.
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

public final class RowAttendeeNavigationRecommendAwaitInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAwaitingInput;

  @NonNull
  public final IxsarenButton wbAdd;

  private RowAttendeeNavigationRecommendAwaitInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterName, @NonNull LinearLayout root, @NonNull TextView tvAwaitingInput,
      @NonNull IxsarenButton wbAdd) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.root = root;
    this.tvAwaitingInput = tvAwaitingInput;
    this.wbAdd = wbAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttendeeNavigationRecommendAwaitInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttendeeNavigationRecommendAwaitInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without attaching; attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.row_attendee_navigation_recommend_await_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttendeeNavigationRecommendAwaitInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run as filter_name, tv_awaiting_input, wb_add, and the first failure breaks out. If
    // filter_name and wb_add were both absent, the message would name only filter_name.
    missingId: {
      TextView filterName = ViewBindings.findChildViewById(rootView, R.id.filter_name);
      if (filterName == null) {
        id = R.id.filter_name;
        break missingId;
      }
      // root is not searched for but is the row's own view cast. If the layout root is not a
      // LinearLayout, this throws ClassCastException before tv_awaiting_input is looked up.
      LinearLayout root = (LinearLayout) rootView;
      TextView tvAwaitingInput = ViewBindings.findChildViewById(rootView, R.id.tv_awaiting_input);
      if (tvAwaitingInput == null) {
        id = R.id.tv_awaiting_input;
        break missingId;
      }
      IxsarenButton wbAdd = ViewBindings.findChildViewById(rootView, R.id.wb_add);
      if (wbAdd == null) {
        id = R.id.wb_add;
        break missingId;
      }
      return new RowAttendeeNavigationRecommendAwaitInputBinding((LinearLayout) rootView, filterName,
          root, tvAwaitingInput, wbAdd);
    }
    // Resolves the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
