/*
 * Binds the item_select_people_select_all_header layout: a LinearLayout root holding an
 * IxsarenButton, btnSelectAll, and a TextView, tvCount. The one-argument inflate delegates with no
 * parent. The three-argument one inflates without attaching, then attaches by hand, and both end
 * in bind. bind looks up the button first and the count text second, so a layout missing both
 * reports only btn_select_all.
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

public final class ItemSelectPeopleSelectAllHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnSelectAll;

  @NonNull
  public final TextView tvCount;

  private ItemSelectPeopleSelectAllHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnSelectAll, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPeopleSelectAllHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPeopleSelectAllHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching happens only below; parent still sets the root's
    // layout params when given.
    View root = inflater.inflate(R.layout.item_select_people_select_all_header, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPeopleSelectAllHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The labeled block lets every failed lookup share the one throw below. id is set before each
    // search so the throw knows which one failed.
    missingId: {
      id = R.id.btn_select_all;
      IxsarenButton btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root that is not a LinearLayout fails this cast.
      return new ItemSelectPeopleSelectAllHeaderBinding((LinearLayout) rootView, btnSelectAll,
          tvCount);
    }
    // For example, a found button but no tv_count leaves id at R.id.tv_count, and the message
    // appends that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
