/*
 * Binds the ebb_show_result_item_share layout and exposes four share controls as fields. Inflating
 * passes the new tree to bind, which looks up each control in turn, jumps to the throw at the
 * first one missing, and builds the binding only once all four are found. The exception names the
 * missing ID by resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binding for the share row: three CardView buttons and one IxsarenButton, all required, under a
 * LinearLayout root.
 */
public final class EbbShowResultItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so when several controls are missing, btn_share_facebook is the one reported.
   */
  @NonNull
  public final CardView btnShareFacebook;

  @NonNull
  public final CardView btnShareLinkedin;

  /**
   * Declared as IxsarenButton while the other three fields are CardView, so code using this
   * binding cannot treat the four alike.
   */
  @NonNull
  public final IxsarenButton btnShareOther;

  @NonNull
  public final CardView btnShareTwitter;

  private EbbShowResultItemShareBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnShareFacebook, @NonNull CardView btnShareLinkedin,
      @NonNull IxsarenButton btnShareOther, @NonNull CardView btnShareTwitter) {
    this.rootView = rootView;
    this.btnShareFacebook = btnShareFacebook;
    this.btnShareLinkedin = btnShareLinkedin;
    this.btnShareOther = btnShareOther;
    this.btnShareTwitter = btnShareTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbbShowResultItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbbShowResultItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the root is attached solely by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ebb_show_result_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbbShowResultItemShareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run facebook, linkedin, other, twitter; for example, a layout missing linkedin and
      // twitter reports only btn_share_linkedin.
      CardView btnShareFacebook = ViewBindings.findChildViewById(rootView, R.id.btn_share_facebook);
      if (btnShareFacebook == null) {
        id = R.id.btn_share_facebook;
        break missingId;
      }

      CardView btnShareLinkedin = ViewBindings.findChildViewById(rootView, R.id.btn_share_linkedin);
      if (btnShareLinkedin == null) {
        id = R.id.btn_share_linkedin;
        break missingId;
      }

      // Unlike the other three share buttons this one is a IxsarenButton, and its field type must
      // match the layout.
      IxsarenButton btnShareOther = ViewBindings.findChildViewById(rootView, R.id.btn_share_other);
      if (btnShareOther == null) {
        id = R.id.btn_share_other;
        break missingId;
      }

      // Last lookup, reached only when the three earlier controls were all found.
      CardView btnShareTwitter = ViewBindings.findChildViewById(rootView, R.id.btn_share_twitter);
      if (btnShareTwitter == null) {
        id = R.id.btn_share_twitter;
        break missingId;
      }

      // All four views are known non-null here, and the cast requires the root to be a
      // LinearLayout.
      return new EbbShowResultItemShareBinding((LinearLayout) rootView, btnShareFacebook,
          btnShareLinkedin, btnShareOther, btnShareTwitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by a name of the form package:type/entry, which
    // identifies the first missing control.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
