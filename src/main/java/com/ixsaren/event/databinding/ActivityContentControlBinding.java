/*
 * Binds the content control layout, whose root is a ScrollView, to typed references for one button
 * and three linear layouts. The inflate overloads inflate without attaching, add the root to the
 * parent by hand when asked, then call bind. bind finds the four views by id in a fixed order and
 * returns the holder only when all exist; otherwise it throws a NullPointerException naming the
 * first id it did not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityContentControlBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnBlockPhotos;

  /**
   * Despite the btn prefix this view is a LinearLayout, so it offers none of the IxsarenButton
   * members that btnBlockPhotos has.
   */
  @NonNull
  public final LinearLayout btnBlockUsers;

  @NonNull
  public final LinearLayout btnReportUserPost;

  @NonNull
  public final LinearLayout llBlockPhotos;

  private ActivityContentControlBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton btnBlockPhotos, @NonNull LinearLayout btnBlockUsers,
      @NonNull LinearLayout btnReportUserPost, @NonNull LinearLayout llBlockPhotos) {
    this.rootView = rootView;
    this.btnBlockPhotos = btnBlockPhotos;
    this.btnBlockUsers = btnBlockUsers;
    this.btnReportUserPost = btnReportUserPost;
    this.llBlockPhotos = llBlockPhotos;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this layout's root; the parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_content_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Lookups run in declaration order, so when several views are missing the error names the
    // earliest, e.g. btn_block_photos before ll_block_photos.
    missingId: {
      id = R.id.btn_block_photos;
      IxsarenButton btnBlockPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockPhotos == null) {
        break missingId;
      }

      id = R.id.btn_block_users;
      LinearLayout btnBlockUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockUsers == null) {
        break missingId;
      }

      id = R.id.btn_report_user_post;
      LinearLayout btnReportUserPost = ViewBindings.findChildViewById(rootView, id);
      if (btnReportUserPost == null) {
        break missingId;
      }

      id = R.id.ll_block_photos;
      LinearLayout llBlockPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llBlockPhotos == null) {
        break missingId;
      }

      // The root view is cast to ScrollView; a layout whose root has a different type fails here
      // with ClassCastException rather than with the missing view error.
      return new ActivityContentControlBinding((ScrollView) rootView, btnBlockPhotos, btnBlockUsers,
          btnReportUserPost, llBlockPhotos);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
