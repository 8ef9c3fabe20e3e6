/*
 * Holds references to the views of the career-fair list's empty-result row: four LinearLayout
 * groups and three text views under a LinearLayout root. inflate hands the inflated root to bind,
 * which finds each child by id in order and throws a NullPointerException naming the first one
 * missing.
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

public final class CareerFairListEmptyScreenItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot() as a LinearLayout; it is the view a caller adds to its
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llJobLocation;

  @NonNull
  public final LinearLayout llJobName;

  @NonNull
  public final LinearLayout llOrganizationLocation;

  @NonNull
  public final LinearLayout llOrganizationName;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvOrganizationLocation;

  @NonNull
  public final TextView tvOrganizationName;

  private CareerFairListEmptyScreenItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llJobLocation, @NonNull LinearLayout llJobName,
      @NonNull LinearLayout llOrganizationLocation, @NonNull LinearLayout llOrganizationName,
      @NonNull TextView tvNoResults, @NonNull TextView tvOrganizationLocation,
      @NonNull TextView tvOrganizationName) {
    this.rootView = rootView;
    this.llJobLocation = llJobLocation;
    this.llJobName = llJobName;
    this.llOrganizationLocation = llOrganizationLocation;
    this.llOrganizationName = llOrganizationName;
    this.tvNoResults = tvNoResults;
    this.tvOrganizationLocation = tvOrganizationLocation;
    this.tvOrganizationName = tvOrganizationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerFairListEmptyScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout_ attributes of the root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerFairListEmptyScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams; the actual attach happens below, so bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.career_fair_list_empty_screen_item, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerFairListEmptyScreenItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the seven lookups decides which id the error names: if neither ll_job_location
    // nor ll_job_name exists, only ll_job_location is reported, since id is set before each check.
    missingId: {
      id = R.id.ll_job_location;
      LinearLayout llJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (llJobLocation == null) {
        break missingId;
      }

      id = R.id.ll_job_name;
      LinearLayout llJobName = ViewBindings.findChildViewById(rootView, id);
      if (llJobName == null) {
        break missingId;
      }

      id = R.id.ll_organization_location;
      LinearLayout llOrganizationLocation = ViewBindings.findChildViewById(rootView, id);
      if (llOrganizationLocation == null) {
        break missingId;
      }

      id = R.id.ll_organization_name;
      LinearLayout llOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (llOrganizationName == null) {
        break missingId;
      }

      id = R.id.tv_no_results;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tv_organization_location;
      TextView tvOrganizationLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationLocation == null) {
        break missingId;
      }

      id = R.id.tv_organization_name;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a layout with a
      // different root type fails with ClassCastException here rather than earlier.
      return new CareerFairListEmptyScreenItemBinding((LinearLayout) rootView, llJobLocation,
          llJobName, llOrganizationLocation, llOrganizationName, tvNoResults,
          tvOrganizationLocation, tvOrganizationName);
    }
    // id still holds the last id tried, the one whose lookup returned null; getResourceName makes
    // it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
