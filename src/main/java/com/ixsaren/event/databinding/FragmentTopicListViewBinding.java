/*
 * Gives typed access to the child views of the fragment_topic_list_view layout, whose root must be
 * a RelativeLayout. Both inflate methods inflate that layout and then call bind, and callers with
 * an already inflated tree call bind directly. bind looks up each of the thirty child views by id
 * in a fixed order and passes them all to the private constructor. The resulting object holds only
 * final references to one inflated tree, so if the layout is inflated again a new binding has to
 * be made for the new tree.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenMarketingBannerGroup;

public final class FragmentTopicListViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnEmptyFullView;

  @NonNull
  public final LinearLayout componentNoResult;

  @NonNull
  public final FrameLayout datePicker;

  @NonNull
  public final LinearLayout emptyImageContainer;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyPageText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ShimmerRecyclerView itemsListPlaceholder;

  @NonNull
  public final ImageView ivEmptyFullView;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llQaFilter;

  @NonNull
  public final LinearLayout llQaFilterSort;

  @NonNull
  public final LinearLayout llQaSort;

  @NonNull
  public final IxsarenMarketingBannerGroup marketingBanners;

  @NonNull
  public final IxsarenButton moderatorToolBtn;

  @NonNull
  public final IxsarenButton postBtn;

  @NonNull
  public final CardView postBtnComponent;

  @NonNull
  public final View separator;

  @NonNull
  public final Spinner spQaFilter;

  @NonNull
  public final Spinner spQaSort;

  @NonNull
  public final ScrollView svEmptyFullView;

  @NonNull
  public final ScrollView svEmptySpeakerMeetupView;

  @NonNull
  public final ScrollView svEmptyState;

  @NonNull
  public final LinearLayout tapToSeeMoreBanner;

  @NonNull
  public final TextView textNoResult;

  @NonNull
  public final LinearLayout timezoneBanner;

  @NonNull
  public final TextView tvEmptyFullViewDesc;

  @NonNull
  public final TextView tvEmptyFullViewTitle;

  @NonNull
  public final TextView welcomeLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself checks nothing and only stores the references.
   */
  private FragmentTopicListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnEmptyFullView, @NonNull LinearLayout componentNoResult,
      @NonNull FrameLayout datePicker, @NonNull LinearLayout emptyImageContainer,
      @NonNull ImageView emptyImg, @NonNull TextView emptyPageText, @NonNull RecyclerView itemsList,
      @NonNull ShimmerRecyclerView itemsListPlaceholder, @NonNull ImageView ivEmptyFullView,
      @NonNull LinearLayout llEmptyPage, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llQaFilter, @NonNull LinearLayout llQaFilterSort,
      @NonNull LinearLayout llQaSort, @NonNull IxsarenMarketingBannerGroup marketingBanners,
      @NonNull IxsarenButton moderatorToolBtn, @NonNull IxsarenButton postBtn,
      @NonNull CardView postBtnComponent, @NonNull View separator, @NonNull Spinner spQaFilter,
      @NonNull Spinner spQaSort, @NonNull ScrollView svEmptyFullView,
      @NonNull ScrollView svEmptySpeakerMeetupView, @NonNull ScrollView svEmptyState,
      @NonNull LinearLayout tapToSeeMoreBanner, @NonNull TextView textNoResult,
      @NonNull LinearLayout timezoneBanner, @NonNull TextView tvEmptyFullViewDesc,
      @NonNull TextView tvEmptyFullViewTitle, @NonNull TextView welcomeLabel) {
    this.rootView = rootView;
    this.btnEmptyFullView = btnEmptyFullView;
    this.componentNoResult = componentNoResult;
    this.datePicker = datePicker;
    this.emptyImageContainer = emptyImageContainer;
    this.emptyImg = emptyImg;
    this.emptyPageText = emptyPageText;
    this.itemsList = itemsList;
    this.itemsListPlaceholder = itemsListPlaceholder;
    this.ivEmptyFullView = ivEmptyFullView;
    this.llEmptyPage = llEmptyPage;
    this.llFilter = llFilter;
    this.llQaFilter = llQaFilter;
    this.llQaFilterSort = llQaFilterSort;
    this.llQaSort = llQaSort;
    this.marketingBanners = marketingBanners;
    this.moderatorToolBtn = moderatorToolBtn;
    this.postBtn = postBtn;
    this.postBtnComponent = postBtnComponent;
    this.separator = separator;
    this.spQaFilter = spQaFilter;
    this.spQaSort = spQaSort;
    this.svEmptyFullView = svEmptyFullView;
    this.svEmptySpeakerMeetupView = svEmptySpeakerMeetupView;
    this.svEmptyState = svEmptyState;
    this.tapToSeeMoreBanner = tapToSeeMoreBanner;
    this.textNoResult = textNoResult;
    this.timezoneBanner = timezoneBanner;
    this.tvEmptyFullViewDesc = tvEmptyFullViewDesc;
    this.tvEmptyFullViewTitle = tvEmptyFullViewTitle;
    this.welcomeLabel = welcomeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind on every call, so it can be returned from a
    // fragment's view-creating callback without inflating again.
    return rootView;
  }

  @NonNull
  public static FragmentTopicListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // while a non-null parent still supplies layout parameters; attaching is then done by hand so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_topic_list_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it;
    // when it is false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicListViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Any lookup that returns null breaks out of this labeled block, which skips the return at its
    // end and falls through to the throw, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found.
      id = R.id.btn_empty_full_view;
      // The lookup result is cast to the local's declared type, so a view of a different class
      // under this id fails here with a ClassCastException rather than reaching the missing-view
      // exception below.
      IxsarenButton btnEmptyFullView = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyFullView == null) {
        break missingId;
      }

      id = R.id.component_no_result;
      LinearLayout componentNoResult = ViewBindings.findChildViewById(rootView, id);
      if (componentNoResult == null) {
        break missingId;
      }

      id = R.id.date_picker;
      FrameLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.empty_image_container;
      LinearLayout emptyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageContainer == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_page_text;
      TextView emptyPageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageText == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.items_list_placeholder;
      // This id must hold a ShimmerRecyclerView in the layout; an ordinary RecyclerView under the
      // same id would not pass the cast.
      ShimmerRecyclerView itemsListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemsListPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_empty_full_view;
      ImageView ivEmptyFullView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyFullView == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_qa_filter;
      LinearLayout llQaFilter = ViewBindings.findChildViewById(rootView, id);
      if (llQaFilter == null) {
        break missingId;
      }

      id = R.id.ll_qa_filter_sort;
      LinearLayout llQaFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (llQaFilterSort == null) {
        break missingId;
      }

      id = R.id.ll_qa_sort;
      LinearLayout llQaSort = ViewBindings.findChildViewById(rootView, id);
      if (llQaSort == null) {
        break missingId;
      }

      id = R.id.marketing_banners;
      IxsarenMarketingBannerGroup marketingBanners = ViewBindings.findChildViewById(rootView, id);
      if (marketingBanners == null) {
        break missingId;
      }

      id = R.id.moderator_tool_btn;
      IxsarenButton moderatorToolBtn = ViewBindings.findChildViewById(rootView, id);
      if (moderatorToolBtn == null) {
        break missingId;
      }

      id = R.id.post_btn;
      IxsarenButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.post_btn_component;
      CardView postBtnComponent = ViewBindings.findChildViewById(rootView, id);
      if (postBtnComponent == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so any view class under this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sp_qa_filter;
      Spinner spQaFilter = ViewBindings.findChildViewById(rootView, id);
      if (spQaFilter == null) {
        break missingId;
      }

      id = R.id.sp_qa_sort;
      Spinner spQaSort = ViewBindings.findChildViewById(rootView, id);
      if (spQaSort == null) {
        break missingId;
      }

      id = R.id.sv_empty_full_view;
      ScrollView svEmptyFullView = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyFullView == null) {
        break missingId;
      }

      id = R.id.sv_empty_speaker_meetup_view;
      ScrollView svEmptySpeakerMeetupView = ViewBindings.findChildViewById(rootView, id);
      if (svEmptySpeakerMeetupView == null) {
        break missingId;
      }

      id = R.id.sv_empty_state;
      ScrollView svEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyState == null) {
        break missingId;
      }

      id = R.id.tap_to_see_more_banner;
      LinearLayout tapToSeeMoreBanner = ViewBindings.findChildViewById(rootView, id);
      if (tapToSeeMoreBanner == null) {
        break missingId;
      }

      id = R.id.text_no_result;
      TextView textNoResult = ViewBindings.findChildViewById(rootView, id);
      if (textNoResult == null) {
        break missingId;
      }

      id = R.id.timezone_banner;
      LinearLayout timezoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneBanner == null) {
        break missingId;
      }

      id = R.id.tv_empty_full_view_desc;
      TextView tvEmptyFullViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFullViewDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_full_view_title;
      TextView tvEmptyFullViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFullViewTitle == null) {
        break missingId;
      }

      id = R.id.welcome_label;
      TextView welcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLabel == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a RelativeLayout, even when all
      // children were found. Arguments must follow the constructor's parameter order; many share a
      // type, so two swapped LinearLayout or TextView arguments would still compile.
      return new FragmentTopicListViewBinding((RelativeLayout) rootView, btnEmptyFullView,
          componentNoResult, datePicker, emptyImageContainer, emptyImg, emptyPageText, itemsList,
          itemsListPlaceholder, ivEmptyFullView, llEmptyPage, llFilter, llQaFilter, llQaFilterSort,
          llQaSort, marketingBanners, moderatorToolBtn, postBtn, postBtnComponent, separator,
          spQaFilter, spQaSort, svEmptyFullView, svEmptySpeakerMeetupView, svEmptyState,
          tapToSeeMoreBanner, textNoResult, timezoneBanner, tvEmptyFullViewDesc,
          tvEmptyFullViewTitle, welcomeLabel);
    }
    // getResourceName returns a package:type/entry string; for example, if every view up to
    // welcome_label is found and welcome_label is not, the message ends in :id/welcome_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so a layout missing any listed id fails at bind time,
    // before any field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
