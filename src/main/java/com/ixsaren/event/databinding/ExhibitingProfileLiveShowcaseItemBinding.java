/*
 * Binds the live showcase item layout to typed view references for its title, live stream info,
 * edit button and RSVP member preview. inflate builds the tree from
 * R.layout.exhibiting_profile_live_showcase_item and hands the root to bind. bind fetches ten
 * required child views by id in a fixed order, then constructs the binding around them and the
 * root. If any id is not found, bind throws instead of returning a partial object. All fields are
 * final and assigned once, in the constructor.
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

public final class ExhibitingProfileLiveShowcaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSeeWhoRsvp;

  @NonNull
  public final TextView editBtnLiveStream;

  /**
   * liveStreamComponent, seeAllMembersPics, seeWhoRsvpComponent and sellAllMembersPreviewComponent
   * are LinearLayout containers, and the remaining public fields are TextViews, including
   * btnSeeWhoRsvp and editBtnLiveStream.
   */
  @NonNull
  public final LinearLayout liveStreamComponent;

  @NonNull
  public final TextView seeAllMembersCount;

  @NonNull
  public final LinearLayout seeAllMembersPics;

  @NonNull
  public final LinearLayout seeWhoRsvpComponent;

  @NonNull
  public final LinearLayout sellAllMembersPreviewComponent;

  @NonNull
  public final TextView tvLiveStreamInfoEmpty;

  @NonNull
  public final TextView tvLiveStreamTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which checks each view for null before this call.
   */
  private ExhibitingProfileLiveShowcaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSeeWhoRsvp, @NonNull TextView editBtnLiveStream,
      @NonNull LinearLayout liveStreamComponent, @NonNull TextView seeAllMembersCount,
      @NonNull LinearLayout seeAllMembersPics, @NonNull LinearLayout seeWhoRsvpComponent,
      @NonNull LinearLayout sellAllMembersPreviewComponent, @NonNull TextView tvLiveStreamInfoEmpty,
      @NonNull TextView tvLiveStreamTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSeeWhoRsvp = btnSeeWhoRsvp;
    this.editBtnLiveStream = editBtnLiveStream;
    this.liveStreamComponent = liveStreamComponent;
    this.seeAllMembersCount = seeAllMembersCount;
    this.seeAllMembersPics = seeAllMembersPics;
    this.seeWhoRsvpComponent = seeWhoRsvpComponent;
    this.sellAllMembersPreviewComponent = sellAllMembersPreviewComponent;
    this.tvLiveStreamInfoEmpty = tvLiveStreamInfoEmpty;
    this.tvLiveStreamTime = tvLiveStreamTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override of the ViewBinding getter, returning the root already cast to LinearLayout
   * in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout attributes produce no layout params, and attaching
   * the view is up to the caller.
   */
  @NonNull
  public static ExhibitingProfileLiveShowcaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the parent to the inflater with attach false lets it create layout params for that
   * parent type, and addView then attaches the view exactly once. A true attachToParent with a
   * null parent cannot be attached.
   */
  @NonNull
  public static ExhibitingProfileLiveShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_profile_live_showcase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfileLiveShowcaseItemBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so it still holds the failed id when control leaves by
    // break.
    int id;
    // Each lookup assigns id before searching, so after a break id is the first id in order that
    // was not found. If tv_title alone is missing, all nine earlier lookups pass and id ends as
    // R.id.tv_title.
    missingId: {
      id = R.id.btn_see_who_rsvp;
      TextView btnSeeWhoRsvp = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeWhoRsvp == null) {
        break missingId;
      }

      id = R.id.edit_btn_live_stream;
      TextView editBtnLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (editBtnLiveStream == null) {
        break missingId;
      }

      id = R.id.live_stream_component;
      LinearLayout liveStreamComponent = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamComponent == null) {
        break missingId;
      }

      id = R.id.see_all_members_count;
      TextView seeAllMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersCount == null) {
        break missingId;
      }

      id = R.id.see_all_members_pics;
      LinearLayout seeAllMembersPics = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersPics == null) {
        break missingId;
      }

      id = R.id.see_who_rsvp_component;
      LinearLayout seeWhoRsvpComponent = ViewBindings.findChildViewById(rootView, id);
      if (seeWhoRsvpComponent == null) {
        break missingId;
      }

      // The id name sell_all_members_preview_component is matched exactly as written, so the
      // layout must use the same spelling.
      id = R.id.sell_all_members_preview_component;
      LinearLayout sellAllMembersPreviewComponent = ViewBindings.findChildViewById(rootView, id);
      if (sellAllMembersPreviewComponent == null) {
        break missingId;
      }

      id = R.id.tv_live_stream_info_empty;
      TextView tvLiveStreamInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamInfoEmpty == null) {
        break missingId;
      }

      id = R.id.tv_live_stream_time;
      TextView tvLiveStreamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all ten views present. A root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new ExhibitingProfileLiveShowcaseItemBinding((LinearLayout) rootView, btnSeeWhoRsvp,
          editBtnLiveStream, liveStreamComponent, seeAllMembersCount, seeAllMembersPics,
          seeWhoRsvpComponent, sellAllMembersPreviewComponent, tvLiveStreamInfoEmpty,
          tvLiveStreamTime, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
