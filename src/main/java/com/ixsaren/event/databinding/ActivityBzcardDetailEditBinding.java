/*
 * Wraps the views of the activity_bzcard_detail_edit layout in one object whose fields never
 * change after it is built. Callers either use an inflate overload, which inflates the layout and
 * passes the root to bind, or call bind on a view tree they already have. bind looks up ten views
 * by ID in a fixed order and builds the object only when every one is found. A missing view makes
 * bind throw a NullPointerException naming the first absent ID, so a returned binding never holds
 * a null field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * The constructor is private, so instances come only from bind, and each field points at a view
 * found under the same root.
 */
public final class ActivityBzcardDetailEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout componentAction;

  @NonNull
  public final LinearLayout componentBtns;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final LinearLayout listAddr;

  @NonNull
  public final LinearLayout listBasic;

  @NonNull
  public final LinearLayout listEmail;

  @NonNull
  public final LinearLayout listPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textUpdate;

  private ActivityBzcardDetailEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout componentAction, @NonNull LinearLayout componentBtns,
      @NonNull ImageView imageCard, @NonNull LinearLayout listAddr, @NonNull LinearLayout listBasic,
      @NonNull LinearLayout listEmail, @NonNull LinearLayout listPhone,
      @NonNull ProgressBar progressBar, @NonNull TextView textDone, @NonNull TextView textUpdate) {
    this.rootView = rootView;
    this.componentAction = componentAction;
    this.componentBtns = componentBtns;
    this.imageCard = imageCard;
    this.listAddr = listAddr;
    this.listBasic = listBasic;
    this.listEmail = listEmail;
    this.listPhone = listPhone;
    this.progressBar = progressBar;
    this.textDone = textDone;
    this.textUpdate = textUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBzcardDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBzcardDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; the parent only supplies layout parameters until the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_bzcard_detail_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBzcardDetailEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming exactly the view that was not found; for example, if list_email is absent,
    // the first five lookups succeed and the error names list_email.
    missingId: {
      id = R.id.component_action;
      LinearLayout componentAction = ViewBindings.findChildViewById(rootView, id);
      if (componentAction == null) {
        break missingId;
      }

      id = R.id.component_btns;
      LinearLayout componentBtns = ViewBindings.findChildViewById(rootView, id);
      if (componentBtns == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.list_addr;
      LinearLayout listAddr = ViewBindings.findChildViewById(rootView, id);
      if (listAddr == null) {
        break missingId;
      }

      id = R.id.list_basic;
      LinearLayout listBasic = ViewBindings.findChildViewById(rootView, id);
      if (listBasic == null) {
        break missingId;
      }

      id = R.id.list_email;
      LinearLayout listEmail = ViewBindings.findChildViewById(rootView, id);
      if (listEmail == null) {
        break missingId;
      }

      id = R.id.list_phone;
      LinearLayout listPhone = ViewBindings.findChildViewById(rootView, id);
      if (listPhone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_done;
      TextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.text_update;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a RelativeLayout fails here
      // with ClassCastException even when all ten children exist.
      return new ActivityBzcardDetailEditBinding((RelativeLayout) rootView, componentAction,
          componentBtns, imageCard, listAddr, listBasic, listEmail, listPhone, progressBar,
          textDone, textUpdate);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
