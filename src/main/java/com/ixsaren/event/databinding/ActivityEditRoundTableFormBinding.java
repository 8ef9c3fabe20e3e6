/*
 * Collects the twelve views of the activity_edit_round_table_form layout under a ScrollView root
 * into one object of final fields: four AutoCompleteTextViews, an IxsarenButton, two ImageViews, a
 * LinearLayout and four TextViews. Both inflate methods end in bind, and bind may also be called
 * on an existing tree. bind looks each view up by id under the root and stops at the first one not
 * found, throwing with its resource name. Only when all twelve are found does it cast the root and
 * call the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityEditRoundTableFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actvAff;

  @NonNull
  public final AutoCompleteTextView actvName;

  @NonNull
  public final AutoCompleteTextView actvPitch;

  @NonNull
  public final AutoCompleteTextView actvTitle;

  @NonNull
  public final IxsarenButton btnSave;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvCharCountName;

  @NonNull
  public final TextView tvCharCountPitch;

  @NonNull
  public final TextView tvIntroText;

  @NonNull
  public final TextView tvNameValidation;

  private ActivityEditRoundTableFormBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actvAff, @NonNull AutoCompleteTextView actvName,
      @NonNull AutoCompleteTextView actvPitch, @NonNull AutoCompleteTextView actvTitle,
      @NonNull IxsarenButton btnSave, @NonNull ImageView ivCamera, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llHeader, @NonNull TextView tvCharCountName,
      @NonNull TextView tvCharCountPitch, @NonNull TextView tvIntroText,
      @NonNull TextView tvNameValidation) {
    this.rootView = rootView;
    this.actvAff = actvAff;
    this.actvName = actvName;
    this.actvPitch = actvPitch;
    this.actvTitle = actvTitle;
    this.btnSave = btnSave;
    this.ivCamera = ivCamera;
    this.ivLogo = ivLogo;
    this.llHeader = llHeader;
    this.tvCharCountName = tvCharCountName;
    this.tvCharCountPitch = tvCharCountPitch;
    this.tvIntroText = tvIntroText;
    this.tvNameValidation = tvNameValidation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, typed as ScrollView rather than View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityEditRoundTableFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the inflated tree is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRoundTableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; false is passed so inflate returns the
    // layout's own root rather than the parent, and that root is what bind must search and cast.
    View root = inflater.inflate(R.layout.activity_edit_round_table_form, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRoundTableFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in declaration order, so after a break id holds the first absent view; for
      // example, with actv_pitch and tv_intro_text both absent, the error names actv_pitch.
      id = R.id.actv_aff;
      AutoCompleteTextView actvAff = ViewBindings.findChildViewById(rootView, id);
      if (actvAff == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AutoCompleteTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_pitch;
      AutoCompleteTextView actvPitch = ViewBindings.findChildViewById(rootView, id);
      if (actvPitch == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AutoCompleteTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // IxsarenButton is looked up by id like the platform views; the generic lookup returns
      // whatever view carries this id, so a different type there fails at this assignment.
      IxsarenButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_char_count_name;
      TextView tvCharCountName = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCountName == null) {
        break missingId;
      }

      id = R.id.tv_char_count_pitch;
      TextView tvCharCountPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCountPitch == null) {
        break missingId;
      }

      id = R.id.tv_intro_text;
      TextView tvIntroText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroText == null) {
        break missingId;
      }

      id = R.id.tv_name_validation;
      TextView tvNameValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValidation == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed; a layout whose root is not a
      // ScrollView throws ClassCastException instead of the missing-view error.
      return new ActivityEditRoundTableFormBinding((ScrollView) rootView, actvAff, actvName,
          actvPitch, actvTitle, btnSave, ivCamera, ivLogo, llHeader, tvCharCountName,
          tvCharCountPitch, tvIntroText, tvNameValidation);
    }
    // Reached only through a break, with id set to the absent view; getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
