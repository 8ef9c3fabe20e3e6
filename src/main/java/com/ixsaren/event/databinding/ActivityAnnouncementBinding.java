/*
 * Gives typed access to the views of the activity_announcement layout, whose root must be a
 * NestedScrollView. The one-argument inflate delegates to the three-argument inflate, which
 * inflates the layout, optionally adds it to a parent and then hands the root to bind. bind looks
 * up each required view by ID in a fixed order. It either builds the binding from all of them or
 * throws an exception that names the first ID it could not find. After construction every
 * reference is final, so the binding holds no state beyond the views it was given.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityAnnouncementBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as NestedScrollView so callers get the
   * concrete root class without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llRecipient;

  @NonNull
  public final LinearLayout llRecipients;

  @NonNull
  public final LinearLayout llRoundTableMessageHost;

  @NonNull
  public final RadioButton opt1;

  @NonNull
  public final RadioButton opt2;

  @NonNull
  public final RadioButton opt3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbAbsentHosts;

  @NonNull
  public final RadioButton rbAllHosts;

  @NonNull
  public final LinearLayout recipientsComponents;

  @NonNull
  public final RadioGroup rgRoundTableRecipients;

  @NonNull
  public final RelativeLayout rlInst;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself rather
   * than by looking up an ID.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sendOptions;

  @NonNull
  public final RadioGroup sendOptionsRadioGroup;

  @NonNull
  public final TextView textNetwork;

  @NonNull
  public final TextView tvAdditionalFooter;

  @NonNull
  public final TextView tvAdminsOnly;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentRequired;

  @NonNull
  public final TextView tvInst;

  @NonNull
  public final TextView tvRecipients;

  @NonNull
  public final TextView tvRoundTableHostRecipient;

  @NonNull
  public final TextView tvRoundTableMessageHostHeader;

  @NonNull
  public final TextView tvTitleRequired;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Private, so instances come only from bind, which passes a view it has already found for each
   * parameter. The constructor only stores the references and checks nothing.
   */
  private ActivityAnnouncementBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSave,
      @NonNull TextView btnSend, @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull ImageView ivTips, @NonNull LinearLayout llRecipient,
      @NonNull LinearLayout llRecipients, @NonNull LinearLayout llRoundTableMessageHost,
      @NonNull RadioButton opt1, @NonNull RadioButton opt2, @NonNull RadioButton opt3,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rbAbsentHosts,
      @NonNull RadioButton rbAllHosts, @NonNull LinearLayout recipientsComponents,
      @NonNull RadioGroup rgRoundTableRecipients, @NonNull RelativeLayout rlInst,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout sendOptions,
      @NonNull RadioGroup sendOptionsRadioGroup, @NonNull TextView textNetwork,
      @NonNull TextView tvAdditionalFooter, @NonNull TextView tvAdminsOnly,
      @NonNull TextView tvContent, @NonNull TextView tvContentRequired, @NonNull TextView tvInst,
      @NonNull TextView tvRecipients, @NonNull TextView tvRoundTableHostRecipient,
      @NonNull TextView tvRoundTableMessageHostHeader, @NonNull TextView tvTitleRequired,
      @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivTips = ivTips;
    this.llRecipient = llRecipient;
    this.llRecipients = llRecipients;
    this.llRoundTableMessageHost = llRoundTableMessageHost;
    this.opt1 = opt1;
    this.opt2 = opt2;
    this.opt3 = opt3;
    this.progressBar = progressBar;
    this.rbAbsentHosts = rbAbsentHosts;
    this.rbAllHosts = rbAllHosts;
    this.recipientsComponents = recipientsComponents;
    this.rgRoundTableRecipients = rgRoundTableRecipients;
    this.rlInst = rlInst;
    this.scrollView = scrollView;
    this.sendOptions = sendOptions;
    this.sendOptionsRadioGroup = sendOptionsRadioGroup;
    this.textNetwork = textNetwork;
    this.tvAdditionalFooter = tvAdditionalFooter;
    this.tvAdminsOnly = tvAdminsOnly;
    this.tvContent = tvContent;
    this.tvContentRequired = tvContentRequired;
    this.tvInst = tvInst;
    this.tvRecipients = tvRecipients;
    this.tvRoundTableHostRecipient = tvRoundTableHostRecipient;
    this.tvRoundTableMessageHostHeader = tvRoundTableMessageHostHeader;
    this.tvTitleRequired = tvTitleRequired;
    this.tvViewDetail = tvViewDetail;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to NestedScrollView and returns the root that
   * bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters declared on the root in XML are not turned
    // into parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. With true, LayoutInflater would return the
    // parent instead of the layout root. Passing parent still lets the root's layout parameters be
    // generated for that container.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere from this layout. Each call repeats every
   * lookup and returns a new binding.
   */
  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw. The return runs only when every lookup has succeeded, so a partly filled binding is
    // never built.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence appears in the error.
      id = R.id.btn_save;
      // ViewBindings.findChildViewById searches beneath the root and returns null when no view has
      // this ID. Its generic result is cast to the declared type, so a view of another class under
      // this ID throws ClassCastException here instead of the missing-view error.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_recipient;
      LinearLayout llRecipient = ViewBindings.findChildViewById(rootView, id);
      if (llRecipient == null) {
        break missingId;
      }

      id = R.id.ll_recipients;
      LinearLayout llRecipients = ViewBindings.findChildViewById(rootView, id);
      if (llRecipients == null) {
        break missingId;
      }

      id = R.id.ll_round_table_message_host;
      LinearLayout llRoundTableMessageHost = ViewBindings.findChildViewById(rootView, id);
      if (llRoundTableMessageHost == null) {
        break missingId;
      }

      // Underscored IDs map to camel-case fields, for example opt_1 to opt1 and rb_all_hosts to
      // rbAllHosts.
      id = R.id.opt_1;
      RadioButton opt1 = ViewBindings.findChildViewById(rootView, id);
      if (opt1 == null) {
        break missingId;
      }

      id = R.id.opt_2;
      RadioButton opt2 = ViewBindings.findChildViewById(rootView, id);
      if (opt2 == null) {
        break missingId;
      }

      id = R.id.opt_3;
      RadioButton opt3 = ViewBindings.findChildViewById(rootView, id);
      if (opt3 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_absent_hosts;
      RadioButton rbAbsentHosts = ViewBindings.findChildViewById(rootView, id);
      if (rbAbsentHosts == null) {
        break missingId;
      }

      id = R.id.rb_all_hosts;
      RadioButton rbAllHosts = ViewBindings.findChildViewById(rootView, id);
      if (rbAllHosts == null) {
        break missingId;
      }

      id = R.id.recipients_components;
      LinearLayout recipientsComponents = ViewBindings.findChildViewById(rootView, id);
      if (recipientsComponents == null) {
        break missingId;
      }

      id = R.id.rg_round_table_recipients;
      RadioGroup rgRoundTableRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rgRoundTableRecipients == null) {
        break missingId;
      }

      id = R.id.rl_inst;
      RelativeLayout rlInst = ViewBindings.findChildViewById(rootView, id);
      if (rlInst == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID. A root that is not a NestedScrollView fails
      // here with ClassCastException, before send_options and the later views are searched.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.send_options;
      LinearLayout sendOptions = ViewBindings.findChildViewById(rootView, id);
      if (sendOptions == null) {
        break missingId;
      }

      id = R.id.send_options_radio_group;
      RadioGroup sendOptionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sendOptionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.text_network;
      TextView textNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textNetwork == null) {
        break missingId;
      }

      id = R.id.tv_additional_footer;
      TextView tvAdditionalFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFooter == null) {
        break missingId;
      }

      id = R.id.tv_admins_only;
      TextView tvAdminsOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminsOnly == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_required;
      TextView tvContentRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRequired == null) {
        break missingId;
      }

      id = R.id.tv_inst;
      TextView tvInst = ViewBindings.findChildViewById(rootView, id);
      if (tvInst == null) {
        break missingId;
      }

      id = R.id.tv_recipients;
      TextView tvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipients == null) {
        break missingId;
      }

      id = R.id.tv_round_table_host_recipient;
      TextView tvRoundTableHostRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundTableHostRecipient == null) {
        break missingId;
      }

      id = R.id.tv_round_table_message_host_header;
      TextView tvRoundTableMessageHostHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundTableMessageHostHeader == null) {
        break missingId;
      }

      id = R.id.tv_title_required;
      TextView tvTitleRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRequired == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so getRoot and scrollView return the
      // same view.
      return new ActivityAnnouncementBinding((NestedScrollView) rootView, btnSave, btnSend,
          etContent, etTitle, ivTips, llRecipient, llRecipients, llRoundTableMessageHost, opt1,
          opt2, opt3, progressBar, rbAbsentHosts, rbAllHosts, recipientsComponents,
          rgRoundTableRecipients, rlInst, scrollView, sendOptions, sendOptionsRadioGroup,
          textNetwork, tvAdditionalFooter, tvAdminsOnly, tvContent, tvContentRequired, tvInst,
          tvRecipients, tvRoundTableHostRecipient, tvRoundTableMessageHostHeader,
          tvTitleRequired, tvViewDetail);
    }
    // Reached only through a break, and id still holds the ID that failed. For example, if
    // btn_save, btn_send and et_content were found but et_title was not, id is R.id.et_title, and
    // getResourceName gives a name ending in id/et_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the exception message says which
    // required view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
