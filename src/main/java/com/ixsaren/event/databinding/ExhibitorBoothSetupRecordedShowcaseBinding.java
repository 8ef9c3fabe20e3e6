/*
 * Binds the exhibitor_booth_setup_recorded_showcase layout, collecting an edit button, a video
 * ImageView, two LinearLayout sections and an upload-time TextView. inflate builds the tree and
 * passes its root to bind. bind checks the five ids in declaration order and throws
 * NullPointerException naming the first one it cannot find. Otherwise it returns a holder whose
 * fields all refer to views inside that root.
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

@SuppressWarnings("ALL")
public final class ExhibitorBoothSetupRecordedShowcaseBinding implements ViewBinding {
    @NonNull
  private final LinearLayout rootView;

    @NonNull
  public final IxsarenButton btnEdit;

    @NonNull
  public final ImageView ivVideo;

    /**
     * Both this section and recordedVideoComponent are held at once. This class only keeps
     * references to them and sets no visibility on either.
     */
    @NonNull
  public final LinearLayout processingStateComponent;

    @NonNull
  public final LinearLayout recordedVideoComponent;

    @NonNull
  public final TextView tvUploadTime;

  private ExhibitorBoothSetupRecordedShowcaseBinding(@NonNull LinearLayout rootView,
                                                     @NonNull IxsarenButton btnEdit, @NonNull ImageView ivVideo,
                                                     @NonNull LinearLayout processingStateComponent,
                                                     @NonNull LinearLayout recordedVideoComponent, @NonNull TextView tvUploadTime) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivVideo = ivVideo;
    this.processingStateComponent = processingStateComponent;
    this.recordedVideoComponent = recordedVideoComponent;
    this.tvUploadTime = tvUploadTime;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
  public static ExhibitorBoothSetupRecordedShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ExhibitorBoothSetupRecordedShowcaseBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so this layout's root comes back for bind. The parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.exhibitor_booth_setup_recorded_showcase, parent, false);
    // When attaching, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ExhibitorBoothSetupRecordedShowcaseBinding bind(@NonNull View rootView) {
    int id;
    // Order of the lookups below sets which id is reported. For example, if btn_edit exists but
    // iv_video and tv_upload_time do not, the message names iv_video.
    missingId: {
      id = R.id.btn_edit;
      IxsarenButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.processing_state_component;
      LinearLayout processingStateComponent = ViewBindings.findChildViewById(rootView, id);
      if (processingStateComponent == null) {
        break missingId;
      }

      id = R.id.recorded_video_component;
      LinearLayout recordedVideoComponent = ViewBindings.findChildViewById(rootView, id);
      if (recordedVideoComponent == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new ExhibitorBoothSetupRecordedShowcaseBinding((LinearLayout) rootView, btnEdit, ivVideo,
              processingStateComponent, recordedVideoComponent, tvUploadTime);
    }
    // The id left from the last assignment before the break is turned into a resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
