/*
 * Wraps the item_new_announcement_radio_group layout and exposes its single radio group view. Both
 * inflate overloads lead to bind, which finds the one required child or throws with its resource
 * name. Because the constructor is private, every instance has passed that check.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup;

/**
 * Wraps a single IxsarenRadioGroup inside a LinearLayout item root.
 */
public final class ItemNewAnnouncementRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and non-null for every instance that bind returns.
   */
  @NonNull
  public final IxsarenRadioGroup radioGroup;

  private ItemNewAnnouncementRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenRadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAnnouncementRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so it has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnnouncementRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than the inflater, so bind gets the item root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_announcement_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnnouncementRadioGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.radio_group;
      // A single lookup, so a missing view always produces a message naming radio_group.
      IxsarenRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type fails this cast.
      return new ItemNewAnnouncementRadioGroupBinding((LinearLayout) rootView, radioGroup);
    }
    // Converts the id of the failed lookup into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
