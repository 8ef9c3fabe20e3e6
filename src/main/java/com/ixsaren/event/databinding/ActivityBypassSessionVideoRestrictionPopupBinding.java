/*
 * Binds the three views of the activity_bypass_session_video_restriction_popup layout: a proceed
 * button, a title and a content text under a RelativeLayout root. inflate creates the layout and
 * then calls bind. bind requires all three ids under the root and throws, naming the first absent
 * id, if any is missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityBypassSessionVideoRestrictionPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnProceed;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityBypassSessionVideoRestrictionPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnProceed, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBypassSessionVideoRestrictionPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBypassSessionVideoRestrictionPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its layout params fit that container, but not
    // attached, so the popup's own root is what bind receives.
    View root = inflater.inflate(R.layout.activity_bypass_session_video_restriction_popup, parent, false);
    // addView runs only when attachToParent is true, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBypassSessionVideoRestrictionPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break carries out the id of the first view not found.
    missingId: {
      id = R.id.btn_proceed;
      IxsarenButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the popup's root to be a RelativeLayout.
      return new ActivityBypassSessionVideoRestrictionPopupBinding((RelativeLayout) rootView,
          btnProceed, tvContent, tvTitle);
    }
    // Example: if tv_title is absent, the button and content lookups pass and id stays at
    // R.id.tv_title. Its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
