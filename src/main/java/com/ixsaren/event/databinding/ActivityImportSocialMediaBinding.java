/*
 * Holds typed references to the views of the activity_import_social_media layout, so callers need
 * no repeated lookups. Callers get an instance from inflate, which inflates the layout and hands
 * the root to bind, or from bind directly on a view tree that already exists. bind checks each
 * required child in turn and fails with the resource name of the first one that is absent. The
 * LinearLayout root is also exposed as llRoot, and the LinkedIn and Twitter rows each pair a
 * container, a logo and a text, beside a shared progress bar.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityImportSocialMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linkedinContainer;

  @NonNull
  public final ImageView linkedinLogo;

  @NonNull
  public final TextView linkedinText;

  /**
   * Not looked up by ID: bind casts the root itself to LinearLayout, so this field and getRoot()
   * return the same view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final TextView socialTextLn;

  @NonNull
  public final TextView socialTextTw;

  @NonNull
  public final LinearLayout twitterContainer;

  @NonNull
  public final ImageView twitterLogo;

  @NonNull
  public final TextView twitterText;

  /**
   * Private so that only bind can build an instance, and only after every required view has been
   * found non-null.
   */
  private ActivityImportSocialMediaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linkedinContainer, @NonNull ImageView linkedinLogo,
      @NonNull TextView linkedinText, @NonNull LinearLayout llRoot,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull TextView socialTextLn,
      @NonNull TextView socialTextTw, @NonNull LinearLayout twitterContainer,
      @NonNull ImageView twitterLogo, @NonNull TextView twitterText) {
    this.rootView = rootView;
    this.linkedinContainer = linkedinContainer;
    this.linkedinLogo = linkedinLogo;
    this.linkedinText = linkedinText;
    this.llRoot = llRoot;
    this.progressBar = progressBar;
    this.socialTextLn = socialTextLn;
    this.socialTextTw = socialTextTw;
    this.twitterContainer = twitterContainer;
    this.twitterLogo = twitterLogo;
    this.twitterText = twitterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root gets no layout params from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so a given parent still
    // supplies layout params while bind receives the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_import_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportSocialMediaBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup returns null and the block is left, id still
    // names the view that was missing.
    int id;
    // Labeled block: any break skips the constructor and falls through to the exception below;
    // reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.linkedin_container;
      LinearLayout linkedinContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkedinContainer == null) {
        break missingId;
      }

      id = R.id.linkedin_logo;
      ImageView linkedinLogo = ViewBindings.findChildViewById(rootView, id);
      if (linkedinLogo == null) {
        break missingId;
      }

      id = R.id.linkedin_text;
      TextView linkedinText = ViewBindings.findChildViewById(rootView, id);
      if (linkedinText == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id is not updated here. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.social_text_ln;
      TextView socialTextLn = ViewBindings.findChildViewById(rootView, id);
      if (socialTextLn == null) {
        break missingId;
      }

      id = R.id.social_text_tw;
      TextView socialTextTw = ViewBindings.findChildViewById(rootView, id);
      if (socialTextTw == null) {
        break missingId;
      }

      id = R.id.twitter_container;
      LinearLayout twitterContainer = ViewBindings.findChildViewById(rootView, id);
      if (twitterContainer == null) {
        break missingId;
      }

      id = R.id.twitter_logo;
      ImageView twitterLogo = ViewBindings.findChildViewById(rootView, id);
      if (twitterLogo == null) {
        break missingId;
      }

      id = R.id.twitter_text;
      TextView twitterText = ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      return new ActivityImportSocialMediaBinding((LinearLayout) rootView, linkedinContainer,
          linkedinLogo, linkedinText, llRoot, progressBar, socialTextLn, socialTextTw,
          twitterContainer, twitterLogo, twitterText);
    }
    // Turns the numeric ID into its full package:type/entry resource name for the message. For
    // example, if linkedin_text is absent, the first two lookups pass, id holds
    // R.id.linkedin_text, and the message ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
