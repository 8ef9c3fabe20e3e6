/*
 * Binds the activity_choose_live_showcase layout, a LinearLayout root with three IxsarenButton
 * children and four TextView labels, to typed public fields. Instances come only from the static
 * factories. The inflate overloads create the tree from the layout resource and pass it to bind,
 * which resolves the seven children by id in a fixed order. A binding is either complete or not
 * created at all, since any missing child makes bind throw. The fields are final, so a binding
 * keeps pointing at the views it was built from.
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

public final class ActivityChooseLiveShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnAddPhysicalShowcase;

  @NonNull
  public final IxsarenButton btnAddVideoShowcase;

  @NonNull
  public final IxsarenButton btnAddVirtualShowcase;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInPersonLabel;

  @NonNull
  public final TextView tvVideoLabel;

  @NonNull
  public final TextView tvVirtualLabel;

  private ActivityChooseLiveShowcaseBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnAddPhysicalShowcase, @NonNull IxsarenButton btnAddVideoShowcase,
      @NonNull IxsarenButton btnAddVirtualShowcase, @NonNull TextView tvHeader,
      @NonNull TextView tvInPersonLabel, @NonNull TextView tvVideoLabel,
      @NonNull TextView tvVirtualLabel) {
    this.rootView = rootView;
    this.btnAddPhysicalShowcase = btnAddPhysicalShowcase;
    this.btnAddVideoShowcase = btnAddVideoShowcase;
    this.btnAddVirtualShowcase = btnAddVirtualShowcase;
    this.tvHeader = tvHeader;
    this.tvInPersonLabel = tvInPersonLabel;
    this.tvVideoLabel = tvVideoLabel;
    this.tvVirtualLabel = tvVirtualLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLiveShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLiveShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes the root's layout params,
    // and addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_choose_live_showcase, parent, false);
    if (attachToParent) {
      // parent is annotated nullable, but with attachToParent true it must be non-null or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLiveShowcaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_add_physical_showcase;
      IxsarenButton btnAddPhysicalShowcase = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhysicalShowcase == null) {
        break missingId;
      }

      id = R.id.btn_add_video_showcase;
      IxsarenButton btnAddVideoShowcase = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideoShowcase == null) {
        break missingId;
      }

      id = R.id.btn_add_virtual_showcase;
      IxsarenButton btnAddVirtualShowcase = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVirtualShowcase == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_in_person_label;
      TextView tvInPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInPersonLabel == null) {
        break missingId;
      }

      id = R.id.tv_video_label;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // tv_virtual_label is checked last, so it is reported only when all six earlier children
      // were found.
      id = R.id.tv_virtual_label;
      TextView tvVirtualLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualLabel == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all lookups; a root of another type
      // raises ClassCastException rather than the missing-view error.
      return new ActivityChooseLiveShowcaseBinding((LinearLayout) rootView, btnAddPhysicalShowcase,
          btnAddVideoShowcase, btnAddVirtualShowcase, tvHeader, tvInPersonLabel, tvVideoLabel,
          tvVirtualLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying its resource name. For
    // example, a layout lacking btn_add_video_showcase ends the search at the second lookup, and
    // that id's name is in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
