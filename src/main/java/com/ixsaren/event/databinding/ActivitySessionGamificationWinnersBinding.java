/*
 * Binds the activity_session_gamification_winners layout to four typed views: a done button, a
 * LinearLayout, a horizontal progress bar from the ixsaren_ui atoms, and a RecyclerView. inflate
 * builds the tree and bind resolves the ids in order. bind returns a binding only when all four
 * exist and otherwise throws a NullPointerException that names the first one missing.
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

public final class ActivitySessionGamificationWinnersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWinners;

  private ActivitySessionGamificationWinnersBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDone, @NonNull LinearLayout llButton,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvWinners) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llButton = llButton;
    this.progressBar = progressBar;
    this.rvWinners = rvWinners;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionGamificationWinnersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionGamificationWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater, so it gets layout
    // params that suit the parent, and addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_session_gamification_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionGamificationWinnersBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_done is also bound in the contest rules layout, but each binding resolves it only
      // within its own root.
      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar is a IxsarenHorizontalProgressBar here, though other layouts use the same id
      // for a ProgressBar; the field type follows this layout.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_winners;
      RecyclerView rvWinners = ViewBindings.findChildViewById(rootView, id);
      if (rvWinners == null) {
        break missingId;
      }

      // The four views and the root, cast to RelativeLayout, become the binding. A root of another
      // class throws ClassCastException.
      return new ActivitySessionGamificationWinnersBinding((RelativeLayout) rootView, btnDone,
          llButton, progressBar, rvWinners);
    }
    // Example: a layout without rv_winners yields a message ending in the resource name for
    // rv_winners, in package:id/rv_winners form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
