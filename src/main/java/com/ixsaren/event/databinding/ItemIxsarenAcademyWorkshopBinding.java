/*
 * Wraps the item_ixsaren_academy_workshop layout. inflate creates the view tree and hands its root
 * to bind, which resolves the stripe view, the card, four text views, the RSVP button and the
 * spots label by id and stores them. getRoot returns the root LinearLayout. Binding fails on the
 * first id in lookup order that has no view, so callers get either a fully populated object or an
 * exception.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * Binds item_ixsaren_academy_workshop; all eight children are required, including the IxsarenButton
 * and IxsarenLabel from the UI library.
 */
public final class ItemIxsarenAcademyWorkshopBinding implements ViewBinding {
  /**
   * Comes from casting bind's argument. That cast happens only after all eight lookups succeed, so
   * a missing child is reported before a wrong root type is.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under card_stripe.
   */
  @NonNull
  public final View cardStripe;

  @NonNull
  public final CardView cvWorkshop;

  @NonNull
  public final TextView tvDateAndMonth;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvTimeframe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the library's IxsarenButton. The generic findChildViewById result is assigned to this
   * type, so a view of another class under wb_rsvp fails with ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final IxsarenButton wbRsvp;

  @NonNull
  public final IxsarenLabel wlSpotsLeft;

  private ItemIxsarenAcademyWorkshopBinding(@NonNull LinearLayout rootView,
      @NonNull View cardStripe, @NonNull CardView cvWorkshop, @NonNull TextView tvDateAndMonth,
      @NonNull TextView tvDivider, @NonNull TextView tvTimeframe, @NonNull TextView tvTitle,
      @NonNull IxsarenButton wbRsvp, @NonNull IxsarenLabel wlSpotsLeft) {
    this.rootView = rootView;
    this.cardStripe = cardStripe;
    this.cvWorkshop = cvWorkshop;
    this.tvDateAndMonth = tvDateAndMonth;
    this.tvDivider = tvDivider;
    this.tvTimeframe = tvTimeframe;
    this.tvTitle = tvTitle;
    this.wbRsvp = wbRsvp;
    this.wlSpotsLeft = wlSpotsLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIxsarenAcademyWorkshopBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIxsarenAcademyWorkshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent alone decides, via addView, whether the row
    // joins parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ixsaren_academy_workshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxsarenAcademyWorkshopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still naming the absent view. For example, a layout lacking only wl_spots_left passes seven
    // checks and then reports wl_spots_left.
    missingId: {
      id = R.id.card_stripe;
      View cardStripe = ViewBindings.findChildViewById(rootView, id);
      if (cardStripe == null) {
        break missingId;
      }

      id = R.id.cv_workshop;
      CardView cvWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkshop == null) {
        break missingId;
      }

      id = R.id.tv_date_and_month;
      TextView tvDateAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndMonth == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_timeframe;
      TextView tvTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeframe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb_rsvp;
      IxsarenButton wbRsvp = ViewBindings.findChildViewById(rootView, id);
      if (wbRsvp == null) {
        break missingId;
      }

      id = R.id.wl_spots_left;
      IxsarenLabel wlSpotsLeft = ViewBindings.findChildViewById(rootView, id);
      if (wlSpotsLeft == null) {
        break missingId;
      }

      return new ItemIxsarenAcademyWorkshopBinding((LinearLayout) rootView, cardStripe, cvWorkshop,
          tvDateAndMonth, tvDivider, tvTimeframe, tvTitle, wbRsvp, wlSpotsLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
