/*
 * Binds the fragment_event_list layout, a RelativeLayout root with a ListView lvEventList and a
 * TextView tvErrorMsgHeading. Each inflate overload inflates the layout without attaching it,
 * optionally adds the root to a parent, and passes it to bind. bind looks up both children by ID
 * and only then builds the binding through the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FragmentEventListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvEventList;

  @NonNull
  public final TextView tvErrorMsgHeading;

  private FragmentEventListBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvEventList,
      @NonNull TextView tvErrorMsgHeading) {
    this.rootView = rootView;
    this.lvEventList = lvEventList;
    this.tvErrorMsgHeading = tvErrorMsgHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    // Needs a non-null parent when attachToParent is true. The root is added only after inflation,
    // so bind always receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The IDs here are camelCase as written. If lvEventList is missing, the checks stop there
      // and tvErrorMsgHeading is never looked up.
      id = R.id.lvEventList;
      ListView lvEventList = ViewBindings.findChildViewById(rootView, id);
      if (lvEventList == null) {
        break missingId;
      }

      id = R.id.tvErrorMsgHeading;
      TextView tvErrorMsgHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsgHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentEventListBinding((RelativeLayout) rootView, lvEventList, tvErrorMsgHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
