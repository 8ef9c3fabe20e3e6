/*
 * Binds the activity_about_ixsaren layout: a ScrollView root holding four LinearLayout rows found
 * by id. inflate creates the tree detached, optionally attaches it, and calls bind, which resolves
 * privacy_policy, software_licenses, terms_of_service and ixsaren_website in that order and fails
 * at the first one absent.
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

public final class ActivityAboutIxsarenBinding implements ViewBinding {
  /**
   * Typed as ScrollView; exposed only through getRoot, which narrows the ViewBinding return type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout softwareLicenses;

  @NonNull
  public final LinearLayout termsOfService;

  @NonNull
  public final LinearLayout ixsarenWebsite;

  private ActivityAboutIxsarenBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout privacyPolicy, @NonNull LinearLayout softwareLicenses,
      @NonNull LinearLayout termsOfService, @NonNull LinearLayout ixsarenWebsite) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.softwareLicenses = softwareLicenses;
    this.termsOfService = termsOfService;
    this.ixsarenWebsite = ixsarenWebsite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutIxsarenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutIxsarenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ScrollView itself comes back; attaching with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_about_ixsaren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutIxsarenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.software_licenses;
      LinearLayout softwareLicenses = ViewBindings.findChildViewById(rootView, id);
      if (softwareLicenses == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      LinearLayout termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.ixsaren_website;
      LinearLayout ixsarenWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ixsarenWebsite == null) {
        break missingId;
      }

      // The ScrollView cast runs only once all four rows exist, so a wrong root class surfaces as
      // ClassCastException only for an otherwise complete layout.
      return new ActivityAboutIxsarenBinding((ScrollView) rootView, privacyPolicy, softwareLicenses,
          termsOfService, ixsarenWebsite);
    }
    // For example, if privacy_policy and software_licenses resolve but terms_of_service does not,
    // id is R.id.terms_of_service and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
