/*
 * Binds the layout fragment_tab_msg, exposing eleven children through non-null final fields. These
 * include a chat list with a shimmer placeholder, a pull-to-refresh container, an empty-state
 * area, banners and a new-message button. Both inflate overloads end in bind, the sole caller of
 * the private constructor. A binding therefore exists only once every child has been found and the
 * root cast to RelativeLayout has succeeded. Otherwise bind throws, naming the first id it failed
 * to find in its fixed lookup order.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenMarketingBannerGroup;

public final class FragmentTabMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnNewMessage;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final RecyclerView lvChatList;

  @NonNull
  public final ShimmerRecyclerView lvChatListPlaceHolder;

  @NonNull
  public final IxsarenMarketingBannerGroup marketingBanners;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlNoConversation;

  @NonNull
  public final ScrollView svStateEmptySpeakerMessages;

  @NonNull
  public final TextView tvErrorMsgHeading;

  @NonNull
  public final IxsarenBanner wbNotificationBanner;

  /**
   * Private, so every instance comes from bind with all twelve arguments already checked or cast.
   */
  private FragmentTabMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnNewMessage, @NonNull CardView cvButtons,
      @NonNull RecyclerView lvChatList, @NonNull ShimmerRecyclerView lvChatListPlaceHolder,
      @NonNull IxsarenMarketingBannerGroup marketingBanners,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull SwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlNoConversation, @NonNull ScrollView svStateEmptySpeakerMessages,
      @NonNull TextView tvErrorMsgHeading, @NonNull IxsarenBanner wbNotificationBanner) {
    this.rootView = rootView;
    this.btnNewMessage = btnNewMessage;
    this.cvButtons = cvButtons;
    this.lvChatList = lvChatList;
    this.lvChatListPlaceHolder = lvChatListPlaceHolder;
    this.marketingBanners = marketingBanners;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.rlNoConversation = rlNoConversation;
    this.svStateEmptySpeakerMessages = svStateEmptySpeakerMessages;
    this.tvErrorMsgHeading = tvErrorMsgHeading;
    this.wbNotificationBanner = wbNotificationBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asks. The manual addView below performs the attach
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs eleven lookups in the order below. Moving a block changes which id is reported when
   * more than one child is absent.
   */
  @NonNull
  public static FragmentTabMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Assigning id before each lookup leaves it naming the failed view at the break. For
      // example, a layout missing both cv_buttons and refresh reports cv_buttons, because it is
      // checked first.
      id = R.id.btn_new_message;
      IxsarenButton btnNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMessage == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case. The lookup uses the R constant exactly as declared,
      // so each must match the layout's id spelling.
      id = R.id.lvChatList;
      RecyclerView lvChatList = ViewBindings.findChildViewById(rootView, id);
      if (lvChatList == null) {
        break missingId;
      }

      id = R.id.lvChatListPlaceHolder;
      // A view under lvChatListPlaceHolder whose class is not ShimmerRecyclerView fails with
      // ClassCastException, not with the missing-view error.
      ShimmerRecyclerView lvChatListPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (lvChatListPlaceHolder == null) {
        break missingId;
      }

      id = R.id.marketing_banners;
      IxsarenMarketingBannerGroup marketingBanners = ViewBindings.findChildViewById(rootView, id);
      if (marketingBanners == null) {
        break missingId;
      }

      // Found by the shared id progress_bar but typed as IxsarenHorizontalProgressBar. If the layout
      // puts a view of another class under this id, the assignment fails with ClassCastException
      // instead of taking the missing-view path.
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlNoConversation;
      RelativeLayout rlNoConversation = ViewBindings.findChildViewById(rootView, id);
      if (rlNoConversation == null) {
        break missingId;
      }

      id = R.id.sv_state_empty_speaker_messages;
      ScrollView svStateEmptySpeakerMessages = ViewBindings.findChildViewById(rootView, id);
      if (svStateEmptySpeakerMessages == null) {
        break missingId;
      }

      id = R.id.tvErrorMsgHeading;
      TextView tvErrorMsgHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsgHeading == null) {
        break missingId;
      }

      id = R.id.wb_notification_banner;
      IxsarenBanner wbNotificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbNotificationBanner == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A root that is not a RelativeLayout fails only
      // once every child has been found.
      return new FragmentTabMsgBinding((RelativeLayout) rootView, btnNewMessage, cvButtons,
          lvChatList, lvChatListPlaceHolder, marketingBanners, progressBar, refresh,
          rlNoConversation, svStateEmptySpeakerMessages, tvErrorMsgHeading, wbNotificationBanner);
    }
    // Converts the numeric id to its package:type/entry name, so the exception message is readable
    // in logs.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException. Callers that need to handle a mismatched layout must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
