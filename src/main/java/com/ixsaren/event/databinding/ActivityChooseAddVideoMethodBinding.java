/*
 * Binds the activity_choose_add_video_method layout, a LinearLayout root with three IxsarenButton
 * and two TextView children that callers reach through final fields. inflate creates the tree and
 * delegates to bind. bind resolves the five ids in order, stops at the first missing one and
 * throws a NullPointerException with its resource name. The private constructor is reached only
 * from bind, so each field is non-null once an instance exists.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityChooseAddVideoMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons share a type, so in bind only their ids tell them apart.
   */
  @NonNull
  public final IxsarenButton btnAddCloudLink;

  @NonNull
  public final IxsarenButton btnAddVideoLink;

  @NonNull
  public final IxsarenButton btnUploadVideo;

  @NonNull
  public final TextView tvUploadCloudDesc;

  @NonNull
  public final TextView tvUploadLocalDesc;

  private ActivityChooseAddVideoMethodBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnAddCloudLink, @NonNull IxsarenButton btnAddVideoLink,
      @NonNull IxsarenButton btnUploadVideo, @NonNull TextView tvUploadCloudDesc,
      @NonNull TextView tvUploadLocalDesc) {
    this.rootView = rootView;
    this.btnAddCloudLink = btnAddCloudLink;
    this.btnAddVideoLink = btnAddVideoLink;
    this.btnUploadVideo = btnUploadVideo;
    this.tvUploadCloudDesc = tvUploadCloudDesc;
    this.tvUploadLocalDesc = tvUploadLocalDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAddVideoMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAddVideoMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the layout's own root is returned and then attached below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_add_video_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAddVideoMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with btn_add_cloud_link and btn_add_video_link present but btn_upload_video absent,
    // the third check breaks with id equal to R.id.btn_upload_video, and the two text views are
    // never searched.
    missingId: {
      id = R.id.btn_add_cloud_link;
      IxsarenButton btnAddCloudLink = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCloudLink == null) {
        break missingId;
      }

      id = R.id.btn_add_video_link;
      IxsarenButton btnAddVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideoLink == null) {
        break missingId;
      }

      id = R.id.btn_upload_video;
      IxsarenButton btnUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadVideo == null) {
        break missingId;
      }

      id = R.id.tv_upload_cloud_desc;
      TextView tvUploadCloudDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCloudDesc == null) {
        break missingId;
      }

      id = R.id.tv_upload_local_desc;
      TextView tvUploadLocalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLocalDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // five lookups pass.
      return new ActivityChooseAddVideoMethodBinding((LinearLayout) rootView, btnAddCloudLink,
          btnAddVideoLink, btnUploadVideo, tvUploadCloudDesc, tvUploadLocalDesc);
    }
    // The error reads "Missing required view with ID: " followed by the full resource name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
