/*
 * Holds the four child views of the activity_event_selection layout: a ListView, two IxsarenButton
 * views and a TextView, all under a RelativeLayout root. inflate builds the tree and hands its
 * root to bind, which looks the views up by id in order and throws a NullPointerException naming
 * the first one it cannot find. A binding therefore always carries all four views.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityEventSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listEvent;

  @NonNull
  public final IxsarenButton skipBtn;

  @NonNull
  public final IxsarenButton textContinueBtn;

  @NonNull
  public final TextView textMsg;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after every view has
   * been found.
   */
  private ActivityEventSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listEvent, @NonNull IxsarenButton skipBtn,
      @NonNull IxsarenButton textContinueBtn, @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.listEvent = listEvent;
    this.skipBtn = skipBtn;
    this.textContinueBtn = textContinueBtn;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added to parent below only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_event_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each search so the exception below names the view that broke the
      // chain; with two views absent, the earlier one in this order is reported.
      id = R.id.list_event;
      ListView listEvent = ViewBindings.findChildViewById(rootView, id);
      if (listEvent == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      IxsarenButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.text_continue_btn;
      IxsarenButton textContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (textContinueBtn == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, which would happen only
      // after all four lookups passed.
      return new ActivityEventSelectionBinding((RelativeLayout) rootView, listEvent, skipBtn,
          textContinueBtn, textMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
