/*
 * Inflates the layout activity_request_meeting and exposes its RelativeLayout root along with
 * twelve required children. Among them are two EditTexts, a Spinner, a RecyclerView, a
 * ProgressBar, a ScrollView and a custom banner. One child is an included layout, which is wrapped
 * in a nested NetworkErrorBannerBinding instead of being stored as a plain view. inflate creates
 * the tree and delegates to bind, which searches for each id in a fixed order. bind aborts at the
 * first missing id and throws with its resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public final class ActivityRequestMeetingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addTimeFrameBtn;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText manualLocation;

  /**
   * This field holds the nested binding for the included banner, not the banner view itself; its
   * child views are reached through it.
   */
  @NonNull
  public final NetworkErrorBannerBinding networkBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView requestMeetingTimeAvailableTxt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sendBtn;

  @NonNull
  public final Spinner timeDurationSpinner;

  @NonNull
  public final RecyclerView timeRangeList;

  @NonNull
  public final TextView viewFullAgendaBtn;

  @NonNull
  public final IxsarenBanner wbMeetingSpacesBanner;

  private ActivityRequestMeetingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addTimeFrameBtn, @NonNull EditText etMessage,
      @NonNull EditText manualLocation, @NonNull NetworkErrorBannerBinding networkBanner,
      @NonNull ProgressBar progressBar, @NonNull TextView requestMeetingTimeAvailableTxt,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sendBtn,
      @NonNull Spinner timeDurationSpinner, @NonNull RecyclerView timeRangeList,
      @NonNull TextView viewFullAgendaBtn, @NonNull IxsarenBanner wbMeetingSpacesBanner) {
    this.rootView = rootView;
    this.addTimeFrameBtn = addTimeFrameBtn;
    this.etMessage = etMessage;
    this.manualLocation = manualLocation;
    this.networkBanner = networkBanner;
    this.progressBar = progressBar;
    this.requestMeetingTimeAvailableTxt = requestMeetingTimeAvailableTxt;
    this.scrollView = scrollView;
    this.sendBtn = sendBtn;
    this.timeDurationSpinner = timeDurationSpinner;
    this.timeRangeList = timeRangeList;
    this.viewFullAgendaBtn = viewFullAgendaBtn;
    this.wbMeetingSpacesBanner = wbMeetingSpacesBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, the view is added
    // manually, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_request_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestMeetingBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups share one id variable, so a break leaves it pointing at the first absent
    // view. For example, if et_message is missing, the exception names et_message and the
    // manual_location and later lookups are skipped.
    missingId: {
      id = R.id.add_time_frame_btn;
      LinearLayout addTimeFrameBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTimeFrameBtn == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.manual_location;
      EditText manualLocation = ViewBindings.findChildViewById(rootView, id);
      if (manualLocation == null) {
        break missingId;
      }

      id = R.id.network_banner;
      // The include is found as a plain View, since only its presence is checked here.
      View networkBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkBanner == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the included layout's children and can throw its
      // own missing-view error before the lookups below take place.
      NetworkErrorBannerBinding binding_networkBanner = NetworkErrorBannerBinding.bind(networkBanner);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.request_meeting_time_available_txt;
      TextView requestMeetingTimeAvailableTxt = ViewBindings.findChildViewById(rootView, id);
      if (requestMeetingTimeAvailableTxt == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      LinearLayout sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.time_duration_spinner;
      Spinner timeDurationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationSpinner == null) {
        break missingId;
      }

      id = R.id.time_range_list;
      RecyclerView timeRangeList = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeList == null) {
        break missingId;
      }

      id = R.id.view_full_agenda_btn;
      TextView viewFullAgendaBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewFullAgendaBtn == null) {
        break missingId;
      }

      id = R.id.wb_meeting_spaces_banner;
      IxsarenBanner wbMeetingSpacesBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbMeetingSpacesBanner == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The scrollView field is a separate child found by
      // id, not this root.
      return new ActivityRequestMeetingBinding((RelativeLayout) rootView, addTimeFrameBtn,
          etMessage, manualLocation, binding_networkBanner, progressBar, requestMeetingTimeAvailableTxt,
          scrollView, sendBtn, timeDurationSpinner, timeRangeList, viewFullAgendaBtn,
          wbMeetingSpacesBanner);
    }
    // Produces the full resource name of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
