/*
 * Gives typed access to the evt_list_item_extra_search layout: four IxsarenButton children, one
 * TextView and a LinearLayout root. Control runs from either inflate overload into bind. bind
 * finds the five children by ID in a fixed order and only then calls the private constructor. A
 * missing child aborts with a NullPointerException instead of producing a partly filled binding.
 * The fields are final and set once, so the view references never change after construction.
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

/**
 * A view binding for layout/evt_list_item_extra_search.
 */
public final class EvtListItemExtraSearchBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton componentDemoEvtBtn;

  @NonNull
  public final IxsarenButton componentDemoVirtualEvtBtn;

  @NonNull
  public final IxsarenButton componentHowToFindMyEvtBtn;

  @NonNull
  public final IxsarenButton componentSearchEvent;

  @NonNull
  public final TextView textMsg;

  private EvtListItemExtraSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton componentDemoEvtBtn, @NonNull IxsarenButton componentDemoVirtualEvtBtn,
      @NonNull IxsarenButton componentHowToFindMyEvtBtn, @NonNull IxsarenButton componentSearchEvent,
      @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.componentDemoEvtBtn = componentDemoEvtBtn;
    this.componentDemoVirtualEvtBtn = componentDemoVirtualEvtBtn;
    this.componentHowToFindMyEvtBtn = componentHowToFindMyEvtBtn;
    this.componentSearchEvent = componentSearchEvent;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvtListItemExtraSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvtListItemExtraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, shapes the root's layout params.
    // addView below attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.evt_list_item_extra_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvtListItemExtraSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // This labeled block works as an early exit: a null lookup breaks out with id still holding
    // the ID just tried, and the throw after the block names it. For example, if
    // component_search_event is absent while the first three buttons exist, the message names
    // component_search_event.
    missingId: {
      id = R.id.component_demo_evt_btn;
      IxsarenButton componentDemoEvtBtn = ViewBindings.findChildViewById(rootView, id);
      if (componentDemoEvtBtn == null) {
        break missingId;
      }

      id = R.id.component_demo_virtual_evt_btn;
      IxsarenButton componentDemoVirtualEvtBtn = ViewBindings.findChildViewById(rootView, id);
      if (componentDemoVirtualEvtBtn == null) {
        break missingId;
      }

      id = R.id.component_how_to_find_my_evt_btn;
      IxsarenButton componentHowToFindMyEvtBtn = ViewBindings.findChildViewById(rootView, id);
      if (componentHowToFindMyEvtBtn == null) {
        break missingId;
      }

      id = R.id.component_search_event;
      IxsarenButton componentSearchEvent = ViewBindings.findChildViewById(rootView, id);
      if (componentSearchEvent == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new EvtListItemExtraSearchBinding((LinearLayout) rootView, componentDemoEvtBtn,
          componentDemoVirtualEvtBtn, componentHowToFindMyEvtBtn, componentSearchEvent, textMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
