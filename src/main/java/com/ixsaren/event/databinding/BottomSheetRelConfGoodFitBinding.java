/*
 * Binds a LinearLayout-rooted bottom sheet that holds an inner LinearLayout, an IxsarenInputText,
 * two text views and two IxsarenButton views. inflate creates the layout and passes its root to
 * bind. bind resolves all six children in a fixed order, then the private constructor stores them
 * in final fields. A missing child stops the process with an exception naming it, so a returned
 * binding always has every field set.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class BottomSheetRelConfGoodFitBinding implements ViewBinding {
  /**
   * Private, and handed out by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrganizerGoodFit;

  @NonNull
  public final IxsarenInputText organizerEmailInput;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenButton wbAction;

  @NonNull
  public final IxsarenButton wbSkip;

  private BottomSheetRelConfGoodFitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrganizerGoodFit, @NonNull IxsarenInputText organizerEmailInput,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull IxsarenButton wbAction,
      @NonNull IxsarenButton wbSkip) {
    this.rootView = rootView;
    this.llOrganizerGoodFit = llOrganizerGoodFit;
    this.organizerEmailInput = organizerEmailInput;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.wbAction = wbAction;
    this.wbSkip = wbSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static BottomSheetRelConfGoodFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRelConfGoodFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root. Attachment is done only by
    // the addView below, which throws NullPointerException if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rel_conf_good_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each of the six IDs under rootView once. The order of the checks decides which ID
   * is reported when several are absent.
   */
  @NonNull
  public static BottomSheetRelConfGoodFitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_organizer_good_fit;
      LinearLayout llOrganizerGoodFit = ViewBindings.findChildViewById(rootView, id);
      if (llOrganizerGoodFit == null) {
        break missingId;
      }

      // The declared type is enforced on assignment; a view with this ID that is not an
      // IxsarenInputText throws ClassCastException here.
      id = R.id.organizer_email_input;
      IxsarenInputText organizerEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (organizerEmailInput == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb_action;
      IxsarenButton wbAction = ViewBindings.findChildViewById(rootView, id);
      if (wbAction == null) {
        break missingId;
      }

      // wb_skip is the last ID checked, so it is named only when all five earlier views are
      // present.
      id = R.id.wb_skip;
      IxsarenButton wbSkip = ViewBindings.findChildViewById(rootView, id);
      if (wbSkip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a LinearLayout.
      return new BottomSheetRelConfGoodFitBinding((LinearLayout) rootView, llOrganizerGoodFit,
          organizerEmailInput, tvDescription, tvTitle, wbAction, wbSkip);
    }
    // Example: with tv_description and wb_action both absent, the check for tv_description runs
    // first and breaks out, so id still holds R.id.tv_description and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
