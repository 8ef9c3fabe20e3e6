/*
 * Gives typed access to the views of the item_attendee_autocompletion layout: a LinearLayout root
 * holding an attendee row with a title and a select control made of an IxsarenIconButton and a
 * text label. inflate creates the tree and passes it to bind. bind resolves six child ids in a
 * fixed order and returns a binding only when all of them are present. The first absent id ends
 * the search and is reported by resource name in a NullPointerException.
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

public final class ItemAttendeeAutocompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attendeeItem;

  @NonNull
  public final IxsarenIconButton btnSelect;

  @NonNull
  public final LinearLayout llAttendee;

  @NonNull
  public final LinearLayout llBtnSelect;

  @NonNull
  public final TextView tvBtnSelectText;

  @NonNull
  public final TextView tvTitle;

  private ItemAttendeeAutocompletionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendeeItem, @NonNull IxsarenIconButton btnSelect,
      @NonNull LinearLayout llAttendee, @NonNull LinearLayout llBtnSelect,
      @NonNull TextView tvBtnSelectText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.attendeeItem = attendeeItem;
    this.btnSelect = btnSelect;
    this.llAttendee = llAttendee;
    this.llBtnSelect = llBtnSelect;
    this.tvBtnSelectText = tvBtnSelectText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeAutocompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams; use the three-argument
    // overload when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeAutocompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind receives
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_attendee_autocompletion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeAutocompletionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id keeps the last one tried; e.g. a missing
    // tv_btn_select_text is reported even if tv_title is also missing, because tv_title is never
    // searched.
    missingId: {
      id = R.id.attendee_item;
      LinearLayout attendeeItem = ViewBindings.findChildViewById(rootView, id);
      if (attendeeItem == null) {
        break missingId;
      }

      id = R.id.btn_select;
      IxsarenIconButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.ll_attendee;
      LinearLayout llAttendee = ViewBindings.findChildViewById(rootView, id);
      if (llAttendee == null) {
        break missingId;
      }

      id = R.id.ll_btn_select;
      LinearLayout llBtnSelect = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSelect == null) {
        break missingId;
      }

      id = R.id.tv_btn_select_text;
      TextView tvBtnSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSelectText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException at
      // this point, after all six lookups passed.
      return new ItemAttendeeAutocompletionBinding((LinearLayout) rootView, attendeeItem, btnSelect,
          llAttendee, llBtnSelect, tvBtnSelectText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
