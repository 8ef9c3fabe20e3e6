/*
 * Wraps an inflated item_select_group layout and keeps direct references to its six views, so
 * callers never look them up again. inflate builds the view tree and passes its root to bind. bind
 * finds each child by id, stops at the first one that is absent, and only then calls the private
 * constructor. The root must be a LinearLayout, and groupItemComponent is that same root object
 * rather than a child.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;

public final class ItemSelectGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as groupItemComponent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenIconButton btnSelect;

  @NonNull
  public final LinearLayout groupItemComponent;

  @NonNull
  public final LinearLayout llBtnSelect;

  @NonNull
  public final TextView tvAttendeeCount;

  @NonNull
  public final TextView tvBtnSelectText;

  @NonNull
  public final TextView tvGroupName;

  private ItemSelectGroupBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenIconButton btnSelect, @NonNull LinearLayout groupItemComponent,
      @NonNull LinearLayout llBtnSelect, @NonNull TextView tvAttendeeCount,
      @NonNull TextView tvBtnSelectText, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.groupItemComponent = groupItemComponent;
    this.llBtnSelect = llBtnSelect;
    this.tvAttendeeCount = tvAttendeeCount;
    this.tvBtnSelectText = tvBtnSelectText;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but false is always given, so the inflater takes layout params from parent
    // without attaching the root. Attaching is left to the check below, and parent may be null
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_select_group, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Every lookup sets id before it searches, so a break leaves id on the first view missing in
    // lookup order. For example, if btn_select is found but ll_btn_select is not, the message
    // names ll_btn_select and the later views are never searched.
    missingId: {
      id = R.id.btn_select;
      IxsarenIconButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than searched for. A root that is
      // not a LinearLayout throws ClassCastException here, before any later lookup.
      LinearLayout groupItemComponent = (LinearLayout) rootView;

      id = R.id.ll_btn_select;
      LinearLayout llBtnSelect = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSelect == null) {
        break missingId;
      }

      id = R.id.tv_attendee_count;
      TextView tvAttendeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeeCount == null) {
        break missingId;
      }

      id = R.id.tv_btn_select_text;
      TextView tvBtnSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSelectText == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemSelectGroupBinding((LinearLayout) rootView, btnSelect, groupItemComponent,
          llBtnSelect, tvAttendeeCount, tvBtnSelectText, tvGroupName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
