/*
 * Holds typed references to the submit row of a poll answer: a submit button, an
 * anonymous-submission checkbox with its container and label, and a separator view. Both inflate
 * overloads end in bind. bind resolves each child by id in a fixed order and either returns a
 * fully set holder or throws at the first view it cannot find. The public fields are final, so
 * they keep the views found at bind time.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class AnswerPollItemSubmitBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnSubmit;

  @NonNull
  public final CheckBox checkboxAnonymous;

  @NonNull
  public final LinearLayout componentCheckboxAnonymous;

  @NonNull
  public final TextView tvSubmitAnonymously;

  @NonNull
  public final View viewSeparator;

  private AnswerPollItemSubmitBtnBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnSubmit, @NonNull CheckBox checkboxAnonymous,
      @NonNull LinearLayout componentCheckboxAnonymous, @NonNull TextView tvSubmitAnonymously,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkboxAnonymous = checkboxAnonymous;
    this.componentCheckboxAnonymous = componentCheckboxAnonymous;
    this.tvSubmitAnonymously = tvSubmitAnonymously;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerPollItemSubmitBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes are not applied. Use the three-argument overload when the row goes into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerPollItemSubmitBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. The addView call below does that and
    // dereferences parent, so attachToParent set to true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.answer_poll_item_submit_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerPollItemSubmitBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      IxsarenButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it names exactly the view that
      // failed. For example, if btn_submit is found but checkbox_anonymous is not, the error
      // reports checkbox_anonymous and the last three lookups never run.
      id = R.id.checkbox_anonymous;
      CheckBox checkboxAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAnonymous == null) {
        break missingId;
      }

      id = R.id.component_checkbox_anonymous;
      LinearLayout componentCheckboxAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (componentCheckboxAnonymous == null) {
        break missingId;
      }

      id = R.id.tv_submit_anonymously;
      TextView tvSubmitAnonymously = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAnonymously == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new AnswerPollItemSubmitBtnBinding((LinearLayout) rootView, btnSubmit,
          checkboxAnonymous, componentCheckboxAnonymous, tvSubmitAnonymously, viewSeparator);
    }
    // getResourceName gives the full package:type/entry form of the id, and that text is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
