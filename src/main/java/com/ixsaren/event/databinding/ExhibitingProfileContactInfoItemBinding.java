/*
 * Binds the exhibiting_profile_contact_info_item layout, resolving thirteen child views (six
 * LinearLayouts and seven TextViews) into public final fields beside the LinearLayout root. The
 * flow is fixed: an inflate overload builds the tree from that resource, and bind looks the
 * children up one at a time. Only when all thirteen exist does the private constructor store them.
 * A missing id stops the lookups and raises NullPointerException with that id's resource name, so
 * a returned binding never carries a null view.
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

public final class ExhibitingProfileContactInfoItemBinding implements ViewBinding {
  /**
   * getRoot returns this with the LinearLayout type, a narrowing of the View return type that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorComponent;

  @NonNull
  public final LinearLayout contactInfoComponent;

  @NonNull
  public final TextView editBtnContactInfo;

  @NonNull
  public final LinearLayout emailComponent;

  @NonNull
  public final TextView exhibitorAuthor;

  @NonNull
  public final TextView exhibitorEmail;

  @NonNull
  public final TextView exhibitorLocation;

  @NonNull
  public final TextView exhibitorPhone;

  @NonNull
  public final LinearLayout locationComponent;

  @NonNull
  public final LinearLayout phoneComponent;

  @NonNull
  public final TextView tvContactInfoEmpty;

  @NonNull
  public final LinearLayout weblinkComponent;

  @NonNull
  public final TextView websiteLink;

  /**
   * Takes the views in the same order bind finds them. Only bind calls it, so none of the fourteen
   * arguments is null.
   */
  private ExhibitingProfileContactInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorComponent, @NonNull LinearLayout contactInfoComponent,
      @NonNull TextView editBtnContactInfo, @NonNull LinearLayout emailComponent,
      @NonNull TextView exhibitorAuthor, @NonNull TextView exhibitorEmail,
      @NonNull TextView exhibitorLocation, @NonNull TextView exhibitorPhone,
      @NonNull LinearLayout locationComponent, @NonNull LinearLayout phoneComponent,
      @NonNull TextView tvContactInfoEmpty, @NonNull LinearLayout weblinkComponent,
      @NonNull TextView websiteLink) {
    this.rootView = rootView;
    this.authorComponent = authorComponent;
    this.contactInfoComponent = contactInfoComponent;
    this.editBtnContactInfo = editBtnContactInfo;
    this.emailComponent = emailComponent;
    this.exhibitorAuthor = exhibitorAuthor;
    this.exhibitorEmail = exhibitorEmail;
    this.exhibitorLocation = exhibitorLocation;
    this.exhibitorPhone = exhibitorPhone;
    this.locationComponent = locationComponent;
    this.phoneComponent = phoneComponent;
    this.tvContactInfoEmpty = tvContactInfoEmpty;
    this.weblinkComponent = weblinkComponent;
    this.websiteLink = websiteLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to resolve against.
   */
  @NonNull
  public static ExhibitingProfileContactInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so it returns the inflated LinearLayout
   * itself rather than parent. Attaching is done separately and only when asked, which requires a
   * non-null parent.
   */
  @NonNull
  public static ExhibitingProfileContactInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_profile_contact_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfileContactInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks out of this block to the throw after it and skips the
    // rest, so only the first absent id is reported. For example, if author_component,
    // contact_info_component and edit_btn_contact_info resolve but email_component does not, id
    // holds R.id.email_component and the nine later ids are never searched.
    missingId: {
      id = R.id.author_component;
      LinearLayout authorComponent = ViewBindings.findChildViewById(rootView, id);
      if (authorComponent == null) {
        break missingId;
      }

      id = R.id.contact_info_component;
      LinearLayout contactInfoComponent = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoComponent == null) {
        break missingId;
      }

      id = R.id.edit_btn_contact_info;
      TextView editBtnContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (editBtnContactInfo == null) {
        break missingId;
      }

      id = R.id.email_component;
      LinearLayout emailComponent = ViewBindings.findChildViewById(rootView, id);
      if (emailComponent == null) {
        break missingId;
      }

      id = R.id.exhibitor_author;
      TextView exhibitorAuthor = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorAuthor == null) {
        break missingId;
      }

      id = R.id.exhibitor_email;
      TextView exhibitorEmail = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorEmail == null) {
        break missingId;
      }

      id = R.id.exhibitor_location;
      TextView exhibitorLocation = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorLocation == null) {
        break missingId;
      }

      id = R.id.exhibitor_phone;
      TextView exhibitorPhone = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorPhone == null) {
        break missingId;
      }

      id = R.id.location_component;
      LinearLayout locationComponent = ViewBindings.findChildViewById(rootView, id);
      if (locationComponent == null) {
        break missingId;
      }

      id = R.id.phone_component;
      LinearLayout phoneComponent = ViewBindings.findChildViewById(rootView, id);
      if (phoneComponent == null) {
        break missingId;
      }

      id = R.id.tv_contact_info_empty;
      TextView tvContactInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfoEmpty == null) {
        break missingId;
      }

      id = R.id.weblink_component;
      LinearLayout weblinkComponent = ViewBindings.findChildViewById(rootView, id);
      if (weblinkComponent == null) {
        break missingId;
      }

      id = R.id.website_link;
      TextView websiteLink = ViewBindings.findChildViewById(rootView, id);
      if (websiteLink == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ExhibitingProfileContactInfoItemBinding((LinearLayout) rootView, authorComponent,
          contactInfoComponent, editBtnContactInfo, emailComponent, exhibitorAuthor, exhibitorEmail,
          exhibitorLocation, exhibitorPhone, locationComponent, phoneComponent, tvContactInfoEmpty,
          weblinkComponent, websiteLink);
    }
    // Converts the int id into its package:type/entry resource name, for example
    // <package>:id/email_component for the case above, which the NullPointerException message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
