/*
 * Wraps the views of the item_topic_list_view_jobposting layout in typed final fields, so callers
 * reach each view without looking it up. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root to bind directly.
 * bind looks up every child id in a fixed order and calls the private constructor only once all of
 * them are found, so every field of a returned binding holds a view. Nothing is cached or shared
 * between instances, and each call builds a new binding over the given views.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ItemTopicListViewJobpostingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailBtn;

  @NonNull
  public final LinearLayout interestedBtn;

  @NonNull
  public final TextView jobpostCompany;

  @NonNull
  public final TextView jobpostInterested;

  @NonNull
  public final TextView jobpostLocation;

  @NonNull
  public final LinearLayout jobpostLocationComponent;

  @NonNull
  public final TextView jobpostTitle;

  @NonNull
  public final IxsarenLabel newMessage;

  /**
   * Holds the same object as rootView, cast in bind, so this field and getRoot refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final IxsarenButton wbInterested;

  @NonNull
  public final IxsarenLabel wlInterested;

  private ItemTopicListViewJobpostingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailBtn, @NonNull LinearLayout interestedBtn,
      @NonNull TextView jobpostCompany, @NonNull TextView jobpostInterested,
      @NonNull TextView jobpostLocation, @NonNull LinearLayout jobpostLocationComponent,
      @NonNull TextView jobpostTitle, @NonNull IxsarenLabel newMessage,
      @NonNull RelativeLayout root, @NonNull View viewSeparator, @NonNull IxsarenButton wbInterested,
      @NonNull IxsarenLabel wlInterested) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.interestedBtn = interestedBtn;
    this.jobpostCompany = jobpostCompany;
    this.jobpostInterested = jobpostInterested;
    this.jobpostLocation = jobpostLocation;
    this.jobpostLocationComponent = jobpostLocationComponent;
    this.jobpostTitle = jobpostTitle;
    this.newMessage = newMessage;
    this.root = root;
    this.viewSeparator = viewSeparator;
    this.wbInterested = wbInterested;
    this.wlInterested = wlInterested;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater ignores the layout attributes on the root element, and the
   * new view is not attached to any container.
   */
  @NonNull
  public static ItemTopicListViewJobpostingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params and the view is added
   * by hand; parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemTopicListViewJobpostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_list_view_jobposting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListViewJobpostingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so after a break the variable names the view that
    // failed; if both interested_btn and jobpost_title are missing, the message names
    // interested_btn because it is checked first.
    missingId: {
      id = R.id.detail_btn;
      LinearLayout detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.interested_btn;
      LinearLayout interestedBtn = ViewBindings.findChildViewById(rootView, id);
      if (interestedBtn == null) {
        break missingId;
      }

      id = R.id.jobpost_company;
      TextView jobpostCompany = ViewBindings.findChildViewById(rootView, id);
      if (jobpostCompany == null) {
        break missingId;
      }

      id = R.id.jobpost_interested;
      TextView jobpostInterested = ViewBindings.findChildViewById(rootView, id);
      if (jobpostInterested == null) {
        break missingId;
      }

      id = R.id.jobpost_location;
      TextView jobpostLocation = ViewBindings.findChildViewById(rootView, id);
      if (jobpostLocation == null) {
        break missingId;
      }

      id = R.id.jobpost_location_component;
      LinearLayout jobpostLocationComponent = ViewBindings.findChildViewById(rootView, id);
      if (jobpostLocationComponent == null) {
        break missingId;
      }

      id = R.id.jobpost_title;
      TextView jobpostTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobpostTitle == null) {
        break missingId;
      }

      id = R.id.new_message;
      IxsarenLabel newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      // This cast runs before the viewSeparator, wb_interested and wl_interested lookups, so a
      // root that is not a RelativeLayout fails with ClassCastException even when those views are
      // also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.wb_interested;
      IxsarenButton wbInterested = ViewBindings.findChildViewById(rootView, id);
      if (wbInterested == null) {
        break missingId;
      }

      id = R.id.wl_interested;
      IxsarenLabel wlInterested = ViewBindings.findChildViewById(rootView, id);
      if (wlInterested == null) {
        break missingId;
      }

      return new ItemTopicListViewJobpostingBinding((RelativeLayout) rootView, detailBtn,
          interestedBtn, jobpostCompany, jobpostInterested, jobpostLocation,
          jobpostLocationComponent, jobpostTitle, newMessage, root, viewSeparator, wbInterested,
          wlInterested);
    }
    // Reached only through a break; getResourceName yields the full package:type/entry name of the
    // id, which goes into the NullPointerException thrown instead of returning a binding with a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
