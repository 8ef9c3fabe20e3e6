/*
 * Binds the host_list_empty_search_item layout, a LinearLayout root holding one IxsarenEmptyState,
 * to typed fields. Both inflate overloads end in bind, which looks that child up and either builds
 * the binding or throws, so every instance holds non-null views.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;

public final class HostListEmptySearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenEmptyState wesNoMeetings;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after the
   * lookup has succeeded.
   */
  private HostListEmptySearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenEmptyState wesNoMeetings) {
    this.rootView = rootView;
    this.wesNoMeetings = wesNoMeetings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostListEmptySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostListEmptySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can take layout params from it. Attaching
    // happens on the next line, where a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.host_list_empty_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostListEmptySearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is assigned before the lookup so that, after the break, the exception message below
      // can name the view that was not found.
      id = R.id.wes_no_meetings;
      IxsarenEmptyState wesNoMeetings = ViewBindings.findChildViewById(rootView, id);
      if (wesNoMeetings == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HostListEmptySearchItemBinding((LinearLayout) rootView, wesNoMeetings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
