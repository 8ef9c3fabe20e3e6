/*
 * Binds three IxsarenButtons, a CardView and a RecyclerView from the activity_icebreaker_form
 * layout to fields of one object. Callers go through inflate or bind. bind checks the five IDs in
 * sequence and either constructs the binding with all of them or throws, naming the first missing
 * ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityIcebreakerFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton cancelBtn;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenButton deleteBtn;

  @NonNull
  public final IxsarenButton postBtn;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * The three IxsarenButton parameters are not all adjacent but share a type, so the argument
   * order in bind's return statement is what keeps cancelBtn, deleteBtn and postBtn pointing at
   * the right views.
   */
  private ActivityIcebreakerFormBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton cancelBtn, @NonNull CardView cvButtons, @NonNull IxsarenButton deleteBtn,
      @NonNull IxsarenButton postBtn, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cvButtons = cvButtons;
    this.deleteBtn = deleteBtn;
    this.postBtn = postBtn;
    this.rvItems = rvItems;
  }

  /**
   * Covariant return type: callers get a RelativeLayout instead of the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIcebreakerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIcebreakerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // which addView then uses when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_icebreaker_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIcebreakerFormBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    // A missing cancel_btn ends the search at once and the other four IDs are not looked up, so
    // one run reports at most one absent view.
    missingId: {
      id = R.id.cancel_btn;
      IxsarenButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      IxsarenButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.post_btn;
      IxsarenButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new ActivityIcebreakerFormBinding((RelativeLayout) rootView, cancelBtn, cvButtons,
          deleteBtn, postBtn, rvItems);
    }
    // id is definitely assigned here, since every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
