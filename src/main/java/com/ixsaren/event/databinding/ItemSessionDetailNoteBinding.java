/*
 * Binds the item_session_detail_note layout, whose root is a RelativeLayout rather than a
 * LinearLayout, to three IxsarenButtons, two LinearLayouts and a TextView. inflate builds the tree
 * from that layout and sends its root to bind. bind searches for all six children by id in a fixed
 * order: the three buttons, the two layouts, then the count text. The first absent one ends bind
 * with a NullPointerException naming its id, and only a complete set reaches the private
 * constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemSessionDetailNoteBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAddNote;

  @NonNull
  public final IxsarenButton btnAddPhoto;

  @NonNull
  public final IxsarenButton btnView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final TextView tvNoteCount;

  private ItemSessionDetailNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnAddNote, @NonNull IxsarenButton btnAddPhoto,
      @NonNull IxsarenButton btnView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmptyState, @NonNull TextView tvNoteCount) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.btnAddPhoto = btnAddPhoto;
    this.btnView = btnView;
    this.llContent = llContent;
    this.llEmptyState = llEmptyState;
    this.tvNoteCount = tvNoteCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionDetailNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater, with parent only lending layout params; the check
    // below does the attach.
    View root = inflater.inflate(R.layout.item_session_detail_note, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionDetailNoteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Because id is updated just before each search, a layout lacking both ll_content and
    // ll_empty_state reports only ll_content, and tv_note_count is never searched.
    missingId: {
      id = R.id.btn_add_note;
      IxsarenButton btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.btn_add_photo;
      IxsarenButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btn_view;
      IxsarenButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_note_count;
      TextView tvNoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCount == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root; a root of another type throws ClassCastException.
      return new ItemSessionDetailNoteBinding((RelativeLayout) rootView, btnAddNote, btnAddPhoto,
          btnView, llContent, llEmptyState, tvNoteCount);
    }
    // Reached only by a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
