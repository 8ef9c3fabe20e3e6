/*
 * Holds typed references to the nine views of the exhibitor gallery layout, under a RelativeLayout
 * root. Both inflate overloads inflate R.layout.activity_exhibitor_gallery, attach it to a parent
 * only if asked, and hand the new root to bind. bind looks up each view by id in a fixed order,
 * then either builds the binding or throws an exception naming the first id it could not find. The
 * constructor is private, so inflate and bind are the only ways to get an instance, and every
 * reference is final and set once.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ActivityExhibitorGalleryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind, so that view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnPassportContest;

  @NonNull
  public final LinearLayout componentFilterBanner;

  @NonNull
  public final CardView cvButton;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final IxsarenLabel labelWinAPrize;

  @NonNull
  public final RecyclerView rvExhibitorsList;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFiltersList;

  private ActivityExhibitorGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnPassportContest, @NonNull LinearLayout componentFilterBanner,
      @NonNull CardView cvButton, @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
      @NonNull IxsarenLabel labelWinAPrize, @NonNull RecyclerView rvExhibitorsList,
      @NonNull Spinner spinnerFilter, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvFiltersList) {
    this.rootView = rootView;
    this.btnPassportContest = btnPassportContest;
    this.componentFilterBanner = componentFilterBanner;
    this.cvButton = cvButton;
    this.horizontalProgressBar = horizontalProgressBar;
    this.labelWinAPrize = labelWinAPrize;
    this.rvExhibitorsList = rvExhibitorsList;
    this.spinnerFilter = spinnerFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFiltersList = tvFiltersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards. Inflating with
    // true would return the parent, not the layout's own root, and bind would then run against the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_exhibitor_gallery, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labeled block holds the lookups. A lookup that fails breaks out with id still set to
    // that view's id, and only a run where every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.btn_passport_contest;
      IxsarenButton btnPassportContest = ViewBindings.findChildViewById(rootView, id);
      if (btnPassportContest == null) {
        break missingId;
      }

      id = R.id.component_filter_banner;
      LinearLayout componentFilterBanner = ViewBindings.findChildViewById(rootView, id);
      if (componentFilterBanner == null) {
        break missingId;
      }

      id = R.id.cv_button;
      CardView cvButton = ViewBindings.findChildViewById(rootView, id);
      if (cvButton == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.label_win_a_prize;
      IxsarenLabel labelWinAPrize = ViewBindings.findChildViewById(rootView, id);
      if (labelWinAPrize == null) {
        break missingId;
      }

      id = R.id.rv_exhibitors_list;
      RecyclerView rvExhibitorsList = ViewBindings.findChildViewById(rootView, id);
      if (rvExhibitorsList == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_filters_list;
      TextView tvFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersList == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed. A root of another type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityExhibitorGalleryBinding((RelativeLayout) rootView, btnPassportContest,
          componentFilterBanner, cvButton, horizontalProgressBar, labelWinAPrize, rvExhibitorsList,
          spinnerFilter, swipeRefreshLayout, tvFiltersList);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the spinner is absent but the six views before it exist, id still holds
    // R.id.spinner_filter, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
