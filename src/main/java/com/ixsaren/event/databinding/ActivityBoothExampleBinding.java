/*
 * Gives typed access to the views of the activity_booth_example layout, whose root is a
 * LinearLayout holding a header, a progress bar, a text line and several FrameLayout and
 * LinearLayout containers. inflate builds the layout and calls bind on its root. bind finds each
 * required id under that root in a fixed order and fails on the first one that is absent. The
 * instance only holds the final references it was built with.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityBoothExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so bind accepts any view under btn_perfect_your_booth that is a TextView or
   * one of its subclasses.
   */
  @NonNull
  public final TextView btnPerfectYourBooth;

  @NonNull
  public final LinearLayout embeddedVideo;

  @NonNull
  public final FrameLayout exhibitorFragmentView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final TextView tvBoothProficiency;

  /**
   * Typed as FrameLayout, so the view under web_view must be a FrameLayout or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout webView;

  private ActivityBoothExampleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPerfectYourBooth, @NonNull LinearLayout embeddedVideo,
      @NonNull FrameLayout exhibitorFragmentView, @NonNull LinearLayout header,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
      @NonNull TextView tvBoothProficiency, @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.btnPerfectYourBooth = btnPerfectYourBooth;
    this.embeddedVideo = embeddedVideo;
    this.exhibitorFragmentView = exhibitorFragmentView;
    this.header = header;
    this.horizontalProgressBar = horizontalProgressBar;
    this.tvBoothProficiency = tvBoothProficiency;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoothExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoothExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies layout params for the parent's type and
    // still returns the layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.activity_booth_example, parent, false);
    // A true flag with a null parent cannot work, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoothExampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, a break leaves it at the first absent view, and
    // no later id is checked.
    missingId: {
      id = R.id.btn_perfect_your_booth;
      TextView btnPerfectYourBooth = ViewBindings.findChildViewById(rootView, id);
      if (btnPerfectYourBooth == null) {
        break missingId;
      }

      id = R.id.embedded_video;
      LinearLayout embeddedVideo = ViewBindings.findChildViewById(rootView, id);
      if (embeddedVideo == null) {
        break missingId;
      }

      id = R.id.exhibitor_fragment_view;
      FrameLayout exhibitorFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorFragmentView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_booth_proficiency;
      TextView tvBoothProficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothProficiency == null) {
        break missingId;
      }

      id = R.id.web_view;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise this line throws
      // ClassCastException after all seven lookups have passed.
      return new ActivityBoothExampleBinding((LinearLayout) rootView, btnPerfectYourBooth,
          embeddedVideo, exhibitorFragmentView, header, horizontalProgressBar, tvBoothProficiency,
          webView);
    }
    // Example: if header is absent, the first three lookups pass and id stays at R.id.header. Its
    // resource name is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
