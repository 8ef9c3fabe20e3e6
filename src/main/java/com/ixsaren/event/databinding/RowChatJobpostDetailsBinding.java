/*
 * Binds the row_chat_jobpost_details layout, a LinearLayout root whose text views are named for a
 * job posting's title, author, company, description, contact and location details, to twenty
 * public final fields. Every instance comes from bind, either called directly on an existing view
 * or after an inflate overload builds the row, because the constructor is private. bind resolves
 * the children in a fixed order and calls the constructor only when all twenty were found;
 * otherwise it throws a NullPointerException naming the first absent id. The fields are final, so
 * a binding can be kept with its row and reused.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class RowChatJobpostDetailsBinding implements ViewBinding {
  /**
   * The root is not looked up; bind casts the view it was given, so this is whichever LinearLayout
   * bind received, and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most text fields have a LinearLayout field with the same stem ending in Component, such as
   * jobPostingCompany with jobPostingCompanyComponent; bind treats each as a separate required
   * lookup, so removing either from the layout breaks binding.
   */
  @NonNull
  public final TextView jobPostingAuthor;

  @NonNull
  public final TextView jobPostingCompany;

  @NonNull
  public final LinearLayout jobPostingCompanyComponent;

  @NonNull
  public final TextView jobPostingDescription;

  @NonNull
  public final LinearLayout jobPostingDetailsAuthorComponent;

  @NonNull
  public final LinearLayout jobPostingDetailsDescriptionComponent;

  @NonNull
  public final TextView jobPostingDetailsTitle;

  @NonNull
  public final TextView jobPostingEmail;

  @NonNull
  public final LinearLayout jobPostingEmailComponent;

  /**
   * Unlike the other Component fields, this one has no matching text field; it is still required
   * like the rest.
   */
  @NonNull
  public final LinearLayout jobPostingInterestedComponent;

  @NonNull
  public final TextView jobPostingLink;

  @NonNull
  public final LinearLayout jobPostingLinkComponent;

  @NonNull
  public final TextView jobPostingLocation;

  @NonNull
  public final LinearLayout jobPostingLocationComponent;

  /**
   * jobPostingNotifier, jobPostingDetailsTitle and seeAllMembersCount stand alone with no
   * container field.
   */
  @NonNull
  public final TextView jobPostingNotifier;

  @NonNull
  public final TextView jobPostingPhone;

  @NonNull
  public final LinearLayout jobPostingPhoneComponent;

  @NonNull
  public final TextView seeAllMembersCount;

  /**
   * Both buttons use the app's own button class, so the layout must declare them as that class or
   * a subclass, otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final IxsarenButton wbInterested;

  @NonNull
  public final IxsarenButton wbShare;

  /**
   * Takes the root and the twenty children in the order bind found them; many neighbouring
   * parameters share a type, so a swapped argument would still compile and silently bind the wrong
   * view.
   */
  private RowChatJobpostDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobPostingAuthor, @NonNull TextView jobPostingCompany,
      @NonNull LinearLayout jobPostingCompanyComponent, @NonNull TextView jobPostingDescription,
      @NonNull LinearLayout jobPostingDetailsAuthorComponent,
      @NonNull LinearLayout jobPostingDetailsDescriptionComponent,
      @NonNull TextView jobPostingDetailsTitle, @NonNull TextView jobPostingEmail,
      @NonNull LinearLayout jobPostingEmailComponent,
      @NonNull LinearLayout jobPostingInterestedComponent, @NonNull TextView jobPostingLink,
      @NonNull LinearLayout jobPostingLinkComponent, @NonNull TextView jobPostingLocation,
      @NonNull LinearLayout jobPostingLocationComponent, @NonNull TextView jobPostingNotifier,
      @NonNull TextView jobPostingPhone, @NonNull LinearLayout jobPostingPhoneComponent,
      @NonNull TextView seeAllMembersCount, @NonNull IxsarenButton wbInterested,
      @NonNull IxsarenButton wbShare) {
    this.rootView = rootView;
    this.jobPostingAuthor = jobPostingAuthor;
    this.jobPostingCompany = jobPostingCompany;
    this.jobPostingCompanyComponent = jobPostingCompanyComponent;
    this.jobPostingDescription = jobPostingDescription;
    this.jobPostingDetailsAuthorComponent = jobPostingDetailsAuthorComponent;
    this.jobPostingDetailsDescriptionComponent = jobPostingDetailsDescriptionComponent;
    this.jobPostingDetailsTitle = jobPostingDetailsTitle;
    this.jobPostingEmail = jobPostingEmail;
    this.jobPostingEmailComponent = jobPostingEmailComponent;
    this.jobPostingInterestedComponent = jobPostingInterestedComponent;
    this.jobPostingLink = jobPostingLink;
    this.jobPostingLinkComponent = jobPostingLinkComponent;
    this.jobPostingLocation = jobPostingLocation;
    this.jobPostingLocationComponent = jobPostingLocationComponent;
    this.jobPostingNotifier = jobPostingNotifier;
    this.jobPostingPhone = jobPostingPhone;
    this.jobPostingPhoneComponent = jobPostingPhoneComponent;
    this.seeAllMembersCount = seeAllMembersCount;
    this.wbInterested = wbInterested;
    this.wbShare = wbShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the resulting row carries no container layout params
   * until it is added somewhere.
   */
  @NonNull
  public static RowChatJobpostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatJobpostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the row instead of parent, which bind needs as
    // its root; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.row_chat_jobpost_details, parent, false);
    // Attaching is done afterwards by hand, so a true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatJobpostDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and reaches
    // the error message below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss: if job_posting_company and
      // job_posting_email were both absent, only job_posting_company would be reported.
      id = R.id.job_posting_author;
      TextView jobPostingAuthor = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingAuthor == null) {
        break missingId;
      }

      id = R.id.job_posting_company;
      TextView jobPostingCompany = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingCompany == null) {
        break missingId;
      }

      id = R.id.job_posting_company_component;
      LinearLayout jobPostingCompanyComponent = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingCompanyComponent == null) {
        break missingId;
      }

      id = R.id.job_posting_description;
      TextView jobPostingDescription = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingDescription == null) {
        break missingId;
      }

      id = R.id.job_posting_details_author_component;
      LinearLayout jobPostingDetailsAuthorComponent = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingDetailsAuthorComponent == null) {
        break missingId;
      }

      id = R.id.job_posting_details_description_component;
      LinearLayout jobPostingDetailsDescriptionComponent = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingDetailsDescriptionComponent == null) {
        break missingId;
      }

      id = R.id.job_posting_details_title;
      TextView jobPostingDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingDetailsTitle == null) {
        break missingId;
      }

      id = R.id.job_posting_email;
      TextView jobPostingEmail = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingEmail == null) {
        break missingId;
      }

      id = R.id.job_posting_email_component;
      LinearLayout jobPostingEmailComponent = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingEmailComponent == null) {
        break missingId;
      }

      id = R.id.job_posting_interested_component;
      LinearLayout jobPostingInterestedComponent = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingInterestedComponent == null) {
        break missingId;
      }

      id = R.id.job_posting_link;
      TextView jobPostingLink = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingLink == null) {
        break missingId;
      }

      id = R.id.job_posting_link_component;
      LinearLayout jobPostingLinkComponent = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingLinkComponent == null) {
        break missingId;
      }

      id = R.id.job_posting_location;
      TextView jobPostingLocation = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingLocation == null) {
        break missingId;
      }

      id = R.id.job_posting_location_component;
      LinearLayout jobPostingLocationComponent = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingLocationComponent == null) {
        break missingId;
      }

      id = R.id.job_posting_notifier;
      TextView jobPostingNotifier = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingNotifier == null) {
        break missingId;
      }

      id = R.id.job_posting_phone;
      TextView jobPostingPhone = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingPhone == null) {
        break missingId;
      }

      id = R.id.job_posting_phone_component;
      LinearLayout jobPostingPhoneComponent = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingPhoneComponent == null) {
        break missingId;
      }

      id = R.id.see_all_members_count;
      TextView seeAllMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersCount == null) {
        break missingId;
      }

      id = R.id.wb_interested;
      IxsarenButton wbInterested = ViewBindings.findChildViewById(rootView, id);
      if (wbInterested == null) {
        break missingId;
      }

      id = R.id.wb_share;
      IxsarenButton wbShare = ViewBindings.findChildViewById(rootView, id);
      if (wbShare == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast throws ClassCastException if
      // the bound view is not a LinearLayout.
      return new RowChatJobpostDetailsBinding((LinearLayout) rootView, jobPostingAuthor,
          jobPostingCompany, jobPostingCompanyComponent, jobPostingDescription,
          jobPostingDetailsAuthorComponent, jobPostingDetailsDescriptionComponent,
          jobPostingDetailsTitle, jobPostingEmail, jobPostingEmailComponent,
          jobPostingInterestedComponent, jobPostingLink, jobPostingLinkComponent, jobPostingLocation,
          jobPostingLocationComponent, jobPostingNotifier, jobPostingPhone,
          jobPostingPhoneComponent, seeAllMembersCount, wbInterested, wbShare);
    }
    // getResourceName gives the package-qualified name of the id, so the message points at the
    // exact id entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
