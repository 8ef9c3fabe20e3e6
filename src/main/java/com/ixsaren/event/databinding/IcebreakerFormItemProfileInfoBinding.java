/*
 * Binds the icebreaker_form_item_profile_info layout, a LinearLayout root holding an edit-profile
 * IxsarenButton, a profile ImageView and four TextViews. inflate creates the tree, optionally adds
 * it to a parent, then defers to bind, which resolves all six children by id before constructing
 * the instance. Because the constructor is private and reached only from bind, every instance
 * carries six non-null child references.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class IcebreakerFormItemProfileInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnEditProfile;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private IcebreakerFormItemProfileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnEditProfile, @NonNull ImageView profileImage, @NonNull TextView tvAff,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.profileImage = profileImage;
    this.tvAff = tvAff;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerFormItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerFormItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; the view joins it through addView just
    // after, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.icebreaker_form_item_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerFormItemProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break out of this block leaves id naming the
    // view that failed; for example, with tv_location missing, btn_edit_profile, profile_image and
    // tv_aff are found, the fourth lookup returns null, and tv_name and tv_title are never looked
    // up.
    missingId: {
      id = R.id.btn_edit_profile;
      IxsarenButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new IcebreakerFormItemProfileInfoBinding((LinearLayout) rootView, btnEditProfile,
          profileImage, tvAff, tvLocation, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
