/*
 * Resolves the four required views of the activity_setup_slots layout into one holder whose root
 * is a RelativeLayout. Either inflate overload inflates the layout and passes its root to bind,
 * and bind can also be used on a view inflated elsewhere. bind checks btn_finish, ll_buttons,
 * progress_bar and rv_list in that order and stops at the first that is missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivitySetupSlotsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnFinish;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Typed as IxsarenHorizontalProgressBar; if the view found under progress_bar has another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  private ActivitySetupSlotsBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnFinish, @NonNull LinearLayout llButtons,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.llButtons = llButtons;
    this.progressBar = progressBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; attaching, when asked for,
    // is done as a separate addView on the next lines.
    View root = inflater.inflate(R.layout.activity_setup_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupSlotsBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_finish;
      IxsarenButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Each reference handed to the constructor was checked non-null just above, which is what
      // the NonNull marks on the fields rely on.
      return new ActivitySetupSlotsBinding((RelativeLayout) rootView, btnFinish, llButtons,
          progressBar, rvList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; the
    // exception thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
