/*
 * Gives typed access to the six child views of the fragment_delete_attendee_account layout, whose
 * top view is a ScrollView. inflate builds the tree and passes its root to bind. bind looks up
 * each child by id in a fixed order and returns a binding only if all six are found; otherwise it
 * throws, naming the first absent id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class FragmentDeleteAttendeeAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnPrimary;

  @NonNull
  public final IxsarenButton btnSecondary;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenCheckbox wcbUnderstand;

  @NonNull
  public final IxsarenInputText witFeedback;

  /**
   * Private, so a binding exists only after bind has found every view; the arguments follow the
   * field order.
   */
  private FragmentDeleteAttendeeAccountBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton btnPrimary, @NonNull IxsarenButton btnSecondary,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull IxsarenCheckbox wcbUnderstand,
      @NonNull IxsarenInputText witFeedback) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.wcbUnderstand = wcbUnderstand;
    this.witFeedback = witFeedback;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAttendeeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAttendeeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when parent is given. Attaching
    // happens afterwards only if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_delete_attendee_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAttendeeAccountBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, with id still holding the failing id;
    // for example, a missing wcb_understand is reported even if wit_feedback is also missing,
    // because it is checked first.
    missingId: {
      id = R.id.btn_primary;
      IxsarenButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      IxsarenButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wcb_understand;
      IxsarenCheckbox wcbUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (wcbUnderstand == null) {
        break missingId;
      }

      id = R.id.wit_feedback;
      IxsarenInputText witFeedback = ViewBindings.findChildViewById(rootView, id);
      if (witFeedback == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentDeleteAttendeeAccountBinding((ScrollView) rootView, btnPrimary,
          btnSecondary, tvContent, tvTitle, wcbUnderstand, witFeedback);
    }
    // Converts the numeric id into its full resource name so the message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
