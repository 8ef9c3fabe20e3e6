/*
 * Binds the host_list_no_meetings_item layout, a LinearLayout root holding one IxsarenEmptyState
 * with the same wes_no_meetings id used by the empty-search binding, to typed fields. Both inflate
 * overloads end in bind, which either finds that view or throws, so wesNoMeetings is never null.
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

public final class HostListNoMeetingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenEmptyState wesNoMeetings;

  private HostListNoMeetingsItemBinding(@NonNull LinearLayout rootView,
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
  public static HostListNoMeetingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostListNoMeetingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, and a true flag with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.host_list_no_meetings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostListNoMeetingsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id first lets the code after the block name this view in the exception if the
      // lookup returns null.
      id = R.id.wes_no_meetings;
      IxsarenEmptyState wesNoMeetings = ViewBindings.findChildViewById(rootView, id);
      if (wesNoMeetings == null) {
        break missingId;
      }

      return new HostListNoMeetingsItemBinding((LinearLayout) rootView, wesNoMeetings);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
