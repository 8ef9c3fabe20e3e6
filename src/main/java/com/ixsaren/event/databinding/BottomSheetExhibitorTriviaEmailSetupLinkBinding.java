/*
 * Holds typed references to the six child views of the exhibitor trivia email link bottom sheet,
 * whose root is a RelativeLayout. An instance is built by bind, either called directly on an
 * inflated view or reached through the inflate overloads. bind finds each child by id in a fixed
 * order and throws an exception naming the first id it cannot find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class BottomSheetExhibitorTriviaEmailSetupLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnCheckOtherGames;

  @NonNull
  public final IxsarenButton btnEmailLink;

  /**
   * Typed as a custom horizontal progress bar class, so the view under progress_bar in the layout
   * must be that class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescBelowImage;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetExhibitorTriviaEmailSetupLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnCheckOtherGames, @NonNull IxsarenButton btnEmailLink,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull TextView tvDesc,
      @NonNull TextView tvDescBelowImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCheckOtherGames = btnCheckOtherGames;
    this.btnEmailLink = btnEmailLink;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvDescBelowImage = tvDescBelowImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExhibitorTriviaEmailSetupLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExhibitorTriviaEmailSetupLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never lets the inflater attach, so the value handed
    // to bind is the inflated layout itself. Passing attachToParent as true then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_exhibitor_trivia_email_setup_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExhibitorTriviaEmailSetupLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // A missing view breaks out with id left at that lookup. For example, with
    // btn_check_other_games present but btn_email_link absent, the message names btn_email_link
    // and the remaining four lookups never run.
    missingId: {
      id = R.id.btn_check_other_games;
      IxsarenButton btnCheckOtherGames = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOtherGames == null) {
        break missingId;
      }

      id = R.id.btn_email_link;
      IxsarenButton btnEmailLink = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailLink == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_below_image;
      TextView tvDescBelowImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBelowImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The two buttons and the three TextViews share
      // types, so swapping any of them would still compile but bind the wrong views.
      return new BottomSheetExhibitorTriviaEmailSetupLinkBinding((RelativeLayout) rootView,
          btnCheckOtherGames, btnEmailLink, progressBar, tvDesc, tvDescBelowImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
