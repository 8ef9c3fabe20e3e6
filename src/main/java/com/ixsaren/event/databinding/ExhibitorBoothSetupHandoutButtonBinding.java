/*
 * Holds the view from the exhibitor_booth_setup_handout_button layout, whose LinearLayout root
 * contains one IxsarenButton, btn_handout. Either inflate path ends in bind, which looks up that
 * button under the root. If the button is absent, bind throws NullPointerException naming the
 * missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binds the exhibitor_booth_setup_handout_button layout; its root must be a LinearLayout
 * containing a IxsarenButton with id btn_handout.
 */
@SuppressWarnings("ALL")
public final class ExhibitorBoothSetupHandoutButtonBinding implements ViewBinding {
    @NonNull
  private final LinearLayout rootView;

    @NonNull
  public final IxsarenButton btnHandout;

  private ExhibitorBoothSetupHandoutButtonBinding(@NonNull LinearLayout rootView,
                                                  @NonNull IxsarenButton btnHandout) {
    this.rootView = rootView;
    this.btnHandout = btnHandout;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
  public static ExhibitorBoothSetupHandoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ExhibitorBoothSetupHandoutButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's own root, which is what bind expects. The parent
    // is still used to size the root's layout params.
    View root = inflater.inflate(R.layout.exhibitor_booth_setup_handout_button, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ExhibitorBoothSetupHandoutButtonBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block by break means btn_handout was not found. id then tells the
    // code below which view to name.
    missingId: {
      id = R.id.btn_handout;
      IxsarenButton btnHandout = ViewBindings.findChildViewById(rootView, id);
      if (btnHandout == null) {
        break missingId;
      }

      return new ExhibitorBoothSetupHandoutButtonBinding((LinearLayout) rootView, btnHandout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
