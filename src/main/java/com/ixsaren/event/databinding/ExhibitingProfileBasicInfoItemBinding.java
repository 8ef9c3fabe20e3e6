/*
 * Binds the exhibiting_profile_basic_info_item layout. inflate creates the view tree from that
 * resource, and bind resolves six child views by id into public final fields: three TextViews, two
 * ImageViews and one RelativeLayout. Construction goes only through bind, so a returned instance
 * has every field set. A layout lacking any of the ids makes bind throw NullPointerException
 * instead.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ExhibitingProfileBasicInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editBtnName;

  @NonNull
  public final ImageView exhibitorLogo;

  @NonNull
  public final TextView exhibitorName;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final RelativeLayout rlExhibitorLogo;

  @NonNull
  public final TextView slogan;

  /**
   * Private, and reached only from bind once all six lookups have succeeded.
   */
  private ExhibitingProfileBasicInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editBtnName, @NonNull ImageView exhibitorLogo,
      @NonNull TextView exhibitorName, @NonNull ImageView imageCamera,
      @NonNull RelativeLayout rlExhibitorLogo, @NonNull TextView slogan) {
    this.rootView = rootView;
    this.editBtnName = editBtnName;
    this.exhibitorLogo = exhibitorLogo;
    this.exhibitorName = exhibitorName;
    this.imageCamera = imageCamera;
    this.rlExhibitorLogo = rlExhibitorLogo;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root's layout
   * attributes have no container to resolve against.
   */
  @NonNull
  public static ExhibitingProfileBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in every case, so the inflater returns the layout's own root rather than
   * parent, which is what bind must receive to cast it.
   */
  @NonNull
  public static ExhibitingProfileBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_profile_basic_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfileBasicInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // The block is left at the first null. For example, if edit_btn_name and exhibitor_logo
    // resolve but exhibitor_name does not, id ends as R.id.exhibitor_name and the remaining three
    // ids are never searched.
    missingId: {
      id = R.id.edit_btn_name;
      TextView editBtnName = ViewBindings.findChildViewById(rootView, id);
      if (editBtnName == null) {
        break missingId;
      }

      id = R.id.exhibitor_logo;
      ImageView exhibitorLogo = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorLogo == null) {
        break missingId;
      }

      id = R.id.exhibitor_name;
      TextView exhibitorName = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorName == null) {
        break missingId;
      }

      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.rl_exhibitor_logo;
      RelativeLayout rlExhibitorLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlExhibitorLogo == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      return new ExhibitingProfileBasicInfoItemBinding((LinearLayout) rootView, editBtnName,
          exhibitorLogo, exhibitorName, imageCamera, rlExhibitorLogo, slogan);
    }
    // The message uses the resource name rather than the raw int, so the failure names the missing
    // view readably, as <package>:id/exhibitor_name in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
