/*
 * Binds the activity_special_message_form layout: a LinearLayout root holding a banner
 * LinearLayout, a ScrollView and a form-container LinearLayout. inflate inflates the layout and
 * delegates to bind, which finds the three views by ID in order and throws on the first one
 * missing before building the binding.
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

public final class ActivitySpecialMessageFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout componentDisableBannerForAgoraMeetup;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ScrollView formScrollview;

  /**
   * Private, so only bind creates instances, and only after all three lookups succeed.
   */
  private ActivitySpecialMessageFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout componentDisableBannerForAgoraMeetup,
      @NonNull LinearLayout formContainer, @NonNull ScrollView formScrollview) {
    this.rootView = rootView;
    this.componentDisableBannerForAgoraMeetup = componentDisableBannerForAgoraMeetup;
    this.formContainer = formContainer;
    this.formScrollview = formScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialMessageFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialMessageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the LinearLayout root is returned for bind; the caller's
    // attachToParent is honoured separately below.
    View root = inflater.inflate(R.layout.activity_special_message_form, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialMessageFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, control skips to the error path with id still naming that view.
    missingId: {
      id = R.id.component_disable_banner_for_agora_meetup;
      LinearLayout componentDisableBannerForAgoraMeetup = ViewBindings.findChildViewById(rootView, id);
      if (componentDisableBannerForAgoraMeetup == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.form_scrollview;
      ScrollView formScrollview = ViewBindings.findChildViewById(rootView, id);
      if (formScrollview == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the layout, or this cast throws even though every child
      // was found.
      return new ActivitySpecialMessageFormBinding((LinearLayout) rootView,
          componentDisableBannerForAgoraMeetup, formContainer, formScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
