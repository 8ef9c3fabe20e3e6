/*
 * Wraps the activity_exhibitor_booth_setup_1 layout in an object that holds typed references to
 * its root RelativeLayout and four required children. Either inflate overload creates the view
 * tree and passes it to bind, and bind can also wrap a tree that is already inflated. bind
 * resolves each child by ID before calling the private constructor, so a built instance never
 * holds a null field. If a child is absent, bind throws NullPointerException naming the missing
 * ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityExhibitorBoothSetup1Binding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout with a different root type fails there with
   * ClassCastException and never reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnStart;

  @NonNull
  public final ImageView ivExhibitorBoothSetup;

  @NonNull
  public final TextView tvExhibitorBoothSetupContent;

  @NonNull
  public final TextView tvExhibitorBoothSetupTitle;

  private ActivityExhibitorBoothSetup1Binding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnStart, @NonNull ImageView ivExhibitorBoothSetup,
      @NonNull TextView tvExhibitorBoothSetupContent, @NonNull TextView tvExhibitorBoothSetupTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivExhibitorBoothSetup = ivExhibitorBoothSetup;
    this.tvExhibitorBoothSetupContent = tvExhibitorBoothSetupContent;
    this.tvExhibitorBoothSetupTitle = tvExhibitorBoothSetupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorBoothSetup1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorBoothSetup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params, and attaching is done
    // by addView below; bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_exhibitor_booth_setup_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorBoothSetup1Binding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block while id still holds the ID just tried. For
    // example, if only tv_exhibitor_booth_setup_title is absent, the first three lookups pass and
    // the message ends in id/tv_exhibitor_booth_setup_title.
    missingId: {
      id = R.id.btn_start;
      IxsarenButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_exhibitor_booth_setup;
      ImageView ivExhibitorBoothSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivExhibitorBoothSetup == null) {
        break missingId;
      }

      id = R.id.tv_exhibitor_booth_setup_content;
      TextView tvExhibitorBoothSetupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibitorBoothSetupContent == null) {
        break missingId;
      }

      id = R.id.tv_exhibitor_booth_setup_title;
      TextView tvExhibitorBoothSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibitorBoothSetupTitle == null) {
        break missingId;
      }

      return new ActivityExhibitorBoothSetup1Binding((RelativeLayout) rootView, btnStart,
          ivExhibitorBoothSetup, tvExhibitorBoothSetupContent, tvExhibitorBoothSetupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
