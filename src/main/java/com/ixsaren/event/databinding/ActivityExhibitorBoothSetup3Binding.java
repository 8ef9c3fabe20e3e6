/*
 * Wraps the activity_exhibitor_booth_setup_3 layout, holding its RelativeLayout root, a continue
 * button, a horizontal progress bar and a RecyclerView. inflate builds the tree and delegates to
 * bind. bind fills all three fields, or throws NullPointerException with the resource name of the
 * first absent child.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityExhibitorBoothSetup3Binding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a mismatched root type fails with ClassCastException
   * rather than being stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnContinue;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  private ActivityExhibitorBoothSetup3Binding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnContinue, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorBoothSetup3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorBoothSetup3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only; attaching to it is
    // done by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_exhibitor_booth_setup_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorBoothSetup3Binding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // The lookups run as btn_continue, then progress_bar, then rv_items. If both progress_bar and
    // rv_items are missing, only progress_bar is reported, because the first break ends the
    // search.
    missingId: {
      id = R.id.btn_continue;
      IxsarenButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new ActivityExhibitorBoothSetup3Binding((RelativeLayout) rootView, btnContinue,
          progressBar, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
