/*
 * Wraps the item_new_announcement_radio_box_group layout so callers get its radio box group view
 * directly. inflate creates the layout and passes the root to bind; bind looks up the one child id
 * and either returns a complete binding or throws. The group field is final and set only once.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBoxGroup;

/**
 * Wraps a single IxsarenRadioBoxGroup inside a LinearLayout item root.
 */
public final class ItemNewAnnouncementRadioBoxGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null once construction succeeds, because bind throws before building an instance
   * without it.
   */
  @NonNull
  public final IxsarenRadioBoxGroup radioBoxGroup;

  private ItemNewAnnouncementRadioBoxGroupBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenRadioBoxGroup radioBoxGroup) {
    this.rootView = rootView;
    this.radioBoxGroup = radioBoxGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAnnouncementRadioBoxGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnnouncementRadioBoxGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root comes back, then adds it to parent only when
    // asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_new_announcement_radio_box_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnnouncementRadioBoxGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.radio_box_group;
      // The only lookup, so any failure message always names radio_box_group.
      IxsarenRadioBoxGroup radioBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioBoxGroup == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ItemNewAnnouncementRadioBoxGroupBinding((LinearLayout) rootView, radioBoxGroup);
    }
    // id still holds radio_box_group here, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
