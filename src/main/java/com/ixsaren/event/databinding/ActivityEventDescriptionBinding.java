/*
 * Binds the views of the activity_event_description layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Both inflate overloads build the view tree and
 * pass its root to bind, and bind can also wrap a tree that already exists. bind looks up all
 * eleven child views by id, stops at the first one that is absent and reports it by resource name.
 * Only when all are found does it call the private constructor, so every public field of a
 * returned binding is non-null. The root itself must be a RelativeLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityEventDescriptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventDescriptionDate;

  @NonNull
  public final LinearLayout eventDescriptionGlobalInformation;

  @NonNull
  public final RelativeLayout eventDescriptionJoinButton;

  @NonNull
  public final TextView eventDescriptionJoinButtonBoldText;

  @NonNull
  public final TextView eventDescriptionJoinButtonNormalText;

  @NonNull
  public final TextView eventDescriptionLocation;

  @NonNull
  public final ImageView eventDescriptionLogo;

  @NonNull
  public final TextView eventDescriptionName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNetworkFailure;

  @NonNull
  public final WebView webview;

  /**
   * Private so that instances come only from bind, after each view has passed its null check; the
   * arguments are stored without further checks.
   */
  private ActivityEventDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventDescriptionDate,
      @NonNull LinearLayout eventDescriptionGlobalInformation,
      @NonNull RelativeLayout eventDescriptionJoinButton,
      @NonNull TextView eventDescriptionJoinButtonBoldText,
      @NonNull TextView eventDescriptionJoinButtonNormalText,
      @NonNull TextView eventDescriptionLocation, @NonNull ImageView eventDescriptionLogo,
      @NonNull TextView eventDescriptionName, @NonNull ProgressBar progressBar,
      @NonNull TextView textNetworkFailure, @NonNull WebView webview) {
    this.rootView = rootView;
    this.eventDescriptionDate = eventDescriptionDate;
    this.eventDescriptionGlobalInformation = eventDescriptionGlobalInformation;
    this.eventDescriptionJoinButton = eventDescriptionJoinButton;
    this.eventDescriptionJoinButtonBoldText = eventDescriptionJoinButtonBoldText;
    this.eventDescriptionJoinButtonNormalText = eventDescriptionJoinButtonNormalText;
    this.eventDescriptionLocation = eventDescriptionLocation;
    this.eventDescriptionLogo = eventDescriptionLogo;
    this.eventDescriptionName = eventDescriptionName;
    this.progressBar = progressBar;
    this.textNetworkFailure = textNetworkFailure;
    this.webview = webview;
  }

  /**
   * Returns the layout's outermost view, the one to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree, the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityEventDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the call returns this layout's own
    // root rather than parent; a non-null parent still supplies the layout parameters for it.
    View root = inflater.inflate(R.layout.activity_event_description, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each lookup that returns null breaks out with id still holding the id that
    // failed, so the code after the block can name it.
    missingId: {
      id = R.id.event_description_date;
      // findChildViewById searches the descendants of rootView, and the checks run in this fixed
      // order; if the date text and the logo are both absent, only the date text's id is reported.
      TextView eventDescriptionDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionDate == null) {
        break missingId;
      }

      id = R.id.event_description_global_information;
      LinearLayout eventDescriptionGlobalInformation = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionGlobalInformation == null) {
        break missingId;
      }

      id = R.id.event_description_join_button;
      RelativeLayout eventDescriptionJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionJoinButton == null) {
        break missingId;
      }

      id = R.id.event_description_join_button_bold_text;
      TextView eventDescriptionJoinButtonBoldText = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionJoinButtonBoldText == null) {
        break missingId;
      }

      id = R.id.event_description_join_button_normal_text;
      TextView eventDescriptionJoinButtonNormalText = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionJoinButtonNormalText == null) {
        break missingId;
      }

      id = R.id.event_description_location;
      TextView eventDescriptionLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionLocation == null) {
        break missingId;
      }

      id = R.id.event_description_logo;
      ImageView eventDescriptionLogo = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionLogo == null) {
        break missingId;
      }

      id = R.id.event_description_name;
      TextView eventDescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_network_failure;
      TextView textNetworkFailure = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkFailure == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityEventDescriptionBinding((RelativeLayout) rootView, eventDescriptionDate,
          eventDescriptionGlobalInformation, eventDescriptionJoinButton,
          eventDescriptionJoinButtonBoldText, eventDescriptionJoinButtonNormalText,
          eventDescriptionLocation, eventDescriptionLogo, eventDescriptionName, progressBar,
          textNetworkFailure, webview);
    }
    // Turns the failed numeric id into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
