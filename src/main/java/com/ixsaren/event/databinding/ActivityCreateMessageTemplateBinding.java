/*
 * Holds typed references to the views of the activity_create_message_template layout, so callers
 * can reach them without doing their own lookups. Each inflate overload inflates the layout and
 * hands its root to bind. bind finds twelve child views by id and passes them, with the root, to
 * the private constructor; code that already has an inflated root can call bind directly. Every
 * field is final and set once, so a binding always reflects the view tree it was built from. If
 * the layout lacks any expected id, no binding is produced, only an exception naming the first id
 * not found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

/**
 * Implements ViewBinding so that code which only knows the interface can still get the layout root
 * through getRoot.
 */
public final class ActivityCreateMessageTemplateBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is exposed through getRoot, whose return
   * type narrows ViewBinding's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnSave;

  @NonNull
  public final CardView cvButton;

  @NonNull
  public final EditText etTemplateContent;

  @NonNull
  public final IxsarenInputText inputTemplateName;

  @NonNull
  public final LinearLayout llErrorText;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTemplateCharCount;

  @NonNull
  public final IxsarenButton wbTagAffiliation;

  @NonNull
  public final IxsarenButton wbTagFirstName;

  @NonNull
  public final IxsarenButton wbTagFullName;

  /**
   * Private, so instances come only from bind, which calls it only after all twelve lookups
   * returned non-null views.
   */
  private ActivityCreateMessageTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnSave, @NonNull CardView cvButton, @NonNull EditText etTemplateContent,
      @NonNull IxsarenInputText inputTemplateName, @NonNull LinearLayout llErrorText,
      @NonNull TextView tvErrorText, @NonNull TextView tvLabel, @NonNull TextView tvRequired,
      @NonNull TextView tvTemplateCharCount, @NonNull IxsarenButton wbTagAffiliation,
      @NonNull IxsarenButton wbTagFirstName, @NonNull IxsarenButton wbTagFullName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvButton = cvButton;
    this.etTemplateContent = etTemplateContent;
    this.inputTemplateName = inputTemplateName;
    this.llErrorText = llErrorText;
    this.tvErrorText = tvErrorText;
    this.tvLabel = tvLabel;
    this.tvRequired = tvRequired;
    this.tvTemplateCharCount = tvTemplateCharCount;
    this.wbTagAffiliation = wbTagAffiliation;
    this.wbTagFirstName = wbTagFirstName;
    this.wbTagFullName = wbTagFullName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMessageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root takes no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return parent instead of the layout root, and bind needs the layout root. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_create_message_template, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // root is added before bind runs, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMessageTemplateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findChildViewById is generic, so this assignment casts the match. A view with this id but
      // a different class throws ClassCastException here instead of giving null.
      IxsarenButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_button;
      CardView cvButton = ViewBindings.findChildViewById(rootView, id);
      if (cvButton == null) {
        break missingId;
      }

      id = R.id.et_templateContent;
      EditText etTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateContent == null) {
        break missingId;
      }

      id = R.id.input_templateName;
      IxsarenInputText inputTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (inputTemplateName == null) {
        break missingId;
      }

      id = R.id.ll_errorText;
      LinearLayout llErrorText = ViewBindings.findChildViewById(rootView, id);
      if (llErrorText == null) {
        break missingId;
      }

      id = R.id.tv_errorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_templateCharCount;
      TextView tvTemplateCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateCharCount == null) {
        break missingId;
      }

      id = R.id.wb_tag_affiliation;
      IxsarenButton wbTagAffiliation = ViewBindings.findChildViewById(rootView, id);
      if (wbTagAffiliation == null) {
        break missingId;
      }

      id = R.id.wb_tag_firstName;
      IxsarenButton wbTagFirstName = ViewBindings.findChildViewById(rootView, id);
      if (wbTagFirstName == null) {
        break missingId;
      }

      id = R.id.wb_tag_fullName;
      IxsarenButton wbTagFullName = ViewBindings.findChildViewById(rootView, id);
      if (wbTagFullName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root throws
      // ClassCastException, even when all twelve children were found.
      return new ActivityCreateMessageTemplateBinding((RelativeLayout) rootView, btnSave, cvButton,
          etTemplateContent, inputTemplateName, llErrorText, tvErrorText, tvLabel, tvRequired,
          tvTemplateCharCount, wbTagAffiliation, wbTagFirstName, wbTagFullName);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a full name in package:type/entry form; for example, if the first check fails, the
    // name ends in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no binding with absent views is ever handed out. Ids
    // after the failing one are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
