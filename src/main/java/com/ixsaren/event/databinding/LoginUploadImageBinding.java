/*
 * Holds typed references to the views of the login_upload_image layout, whose root is a
 * ScrollView. These cover the continue and upload buttons, the image and frame views, two progress
 * bars, the frame list and its labels. inflate builds the layout and passes its root to bind. bind
 * searches for each of the thirteen child ids in a fixed order and calls the private constructor
 * only when all are found. The returned binding therefore carries non-null final references; a
 * missing child stops the search and raises a NullPointerException naming that id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class LoginUploadImageBinding implements ViewBinding {
  /**
   * The root returned by getRoot. Every public field below comes from a search of its children, so
   * none of them is the root itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton componentContinueBtn;

  @NonNull
  public final IxsarenButton componentUploadImageBtn;

  @NonNull
  public final ImageView imageAddImage;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final LinearLayout llChooseProfilePicture;

  @NonNull
  public final ProgressBar pageProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlFrames;

  @NonNull
  public final RelativeLayout rlProfilePicture;

  /**
   * Found like any other child; bind only stores it, so setting an adapter or layout manager is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final TextView textMsgBottom;

  @NonNull
  public final TextView tvSelectFrame;

  @NonNull
  public final TextView tvShowFrames;

  /**
   * Private so that only bind, once every lookup has returned non-null, can create an instance.
   */
  private LoginUploadImageBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton componentContinueBtn, @NonNull IxsarenButton componentUploadImageBtn,
      @NonNull ImageView imageAddImage, @NonNull ImageView ivFrame,
      @NonNull LinearLayout llChooseProfilePicture, @NonNull ProgressBar pageProgressBar,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlFrames,
      @NonNull RelativeLayout rlProfilePicture, @NonNull RecyclerView rvFrames,
      @NonNull TextView textMsgBottom, @NonNull TextView tvSelectFrame,
      @NonNull TextView tvShowFrames) {
    this.rootView = rootView;
    this.componentContinueBtn = componentContinueBtn;
    this.componentUploadImageBtn = componentUploadImageBtn;
    this.imageAddImage = imageAddImage;
    this.ivFrame = ivFrame;
    this.llChooseProfilePicture = llChooseProfilePicture;
    this.pageProgressBar = pageProgressBar;
    this.progressBar = progressBar;
    this.rlFrames = rlFrames;
    this.rlProfilePicture = rlProfilePicture;
    this.rvFrames = rvFrames;
    this.textMsgBottom = textMsgBottom;
    this.tvSelectFrame = tvSelectFrame;
    this.tvShowFrames = tvShowFrames;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the view it returns is always this layout's root
    // and can be bound directly. Attachment, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.login_upload_image, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUploadImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so the first failure decides the reported id. For
      // example, if the first four views exist but ll_choose_profile_picture does not, the break
      // leaves id at R.id.ll_choose_profile_picture.
      id = R.id.component_continue_btn;
      IxsarenButton componentContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (componentContinueBtn == null) {
        break missingId;
      }

      id = R.id.component_upload_image_btn;
      IxsarenButton componentUploadImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (componentUploadImageBtn == null) {
        break missingId;
      }

      id = R.id.image_add_image;
      ImageView imageAddImage = ViewBindings.findChildViewById(rootView, id);
      if (imageAddImage == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ll_choose_profile_picture;
      LinearLayout llChooseProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (llChooseProfilePicture == null) {
        break missingId;
      }

      id = R.id.page_progress_bar;
      ProgressBar pageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_frames;
      RelativeLayout rlFrames = ViewBindings.findChildViewById(rootView, id);
      if (rlFrames == null) {
        break missingId;
      }

      id = R.id.rl_profile_picture;
      RelativeLayout rlProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (rlProfilePicture == null) {
        break missingId;
      }

      id = R.id.rv_frames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.text_msg_bottom;
      TextView textMsgBottom = ViewBindings.findChildViewById(rootView, id);
      if (textMsgBottom == null) {
        break missingId;
      }

      id = R.id.tv_select_frame;
      TextView tvSelectFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFrame == null) {
        break missingId;
      }

      id = R.id.tv_show_frames;
      TextView tvShowFrames = ViewBindings.findChildViewById(rootView, id);
      if (tvShowFrames == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups returned non-null. The root is cast to ScrollView
      // only here, so a root of another type throws ClassCastException after the child checks have
      // passed.
      return new LoginUploadImageBinding((ScrollView) rootView, componentContinueBtn,
          componentUploadImageBtn, imageAddImage, ivFrame, llChooseProfilePicture, pageProgressBar,
          progressBar, rlFrames, rlProfilePicture, rvFrames, textMsgBottom, tvSelectFrame,
          tvShowFrames);
    }
    // Runs only after a break. getResourceName converts the failing int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
