/*
 * Binds a LinearLayout-rooted prompt bottom sheet holding a header LinearLayout, an
 * IxsarenRadioBoxGroup, two text views and two IxsarenButton views. Both inflate overloads funnel
 * into bind. bind looks up the six children in a fixed order and gives them to the private
 * constructor, which stores them in final public fields. Callers then configure the radio options
 * and the two buttons through those fields.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBoxGroup;

public final class BottomSheetRelConfOrganizerPromptBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRelConfPostedHeader;

  @NonNull
  public final IxsarenRadioBoxGroup radioBoxGroupGoodFitOptions;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenButton wbPrimary;

  @NonNull
  public final IxsarenButton wbSecondary;

  private BottomSheetRelConfOrganizerPromptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRelConfPostedHeader,
      @NonNull IxsarenRadioBoxGroup radioBoxGroupGoodFitOptions, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull IxsarenButton wbPrimary, @NonNull IxsarenButton wbSecondary) {
    this.rootView = rootView;
    this.llRelConfPostedHeader = llRelConfPostedHeader;
    this.radioBoxGroupGoodFitOptions = radioBoxGroupGoodFitOptions;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.wbPrimary = wbPrimary;
    this.wbSecondary = wbSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so nothing is attached and the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static BottomSheetRelConfOrganizerPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRelConfOrganizerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root instead of the parent.
    // The addView below then attaches it, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_rel_conf_organizer_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only after all six lookups succeed. Otherwise it throws, so no field is
   * ever left null.
   */
  @NonNull
  public static BottomSheetRelConfOrganizerPromptBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_relConfPostedHeader;
      LinearLayout llRelConfPostedHeader = ViewBindings.findChildViewById(rootView, id);
      if (llRelConfPostedHeader == null) {
        break missingId;
      }

      // Assignment enforces the declared type: a view with this ID that is not an
      // IxsarenRadioBoxGroup throws ClassCastException.
      id = R.id.radio_box_group_good_fit_options;
      IxsarenRadioBoxGroup radioBoxGroupGoodFitOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioBoxGroupGoodFitOptions == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb_primary;
      IxsarenButton wbPrimary = ViewBindings.findChildViewById(rootView, id);
      if (wbPrimary == null) {
        break missingId;
      }

      // wb_secondary is checked last, so it is reported only when the five views before it were
      // found.
      id = R.id.wb_secondary;
      IxsarenButton wbSecondary = ViewBindings.findChildViewById(rootView, id);
      if (wbSecondary == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new BottomSheetRelConfOrganizerPromptBinding((LinearLayout) rootView,
          llRelConfPostedHeader, radioBoxGroupGoodFitOptions, tvMessage, tvTitle, wbPrimary,
          wbSecondary);
    }
    // Example: if ll_relConfPostedHeader is present but tv_message and wb_primary are not, the
    // tv_message check breaks first, so id holds R.id.tv_message and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
