/*
 * Resolves Android data binding objects for this module's layouts. Given an inflated root view and
 * a layout resource id, getDataBinder converts the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names the same layout, and constructs the
 * matching binding class. getLayoutId works in the reverse direction, turning such a tag string
 * back into a resource id through InnerLayoutIdLookup, and convertBrIdToString names property ids
 * through InnerBrLookup. All tables are static and filled once in static initializers, so
 * instances carry no state of their own. Layouts and ids this class does not know yield null or 0,
 * and collectDependencies supplies the further mappers that can answer for them.
 */
package com.ixsaren.event;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.databinding.ActivityAddVolunteerSearchAttendeesBindingImpl;
import com.ixsaren.event.databinding.ActivityCommunityNoteDetailsBindingImpl;
import com.ixsaren.event.databinding.ActivityCustomNotificationPermissionBindingImpl;
import com.ixsaren.event.databinding.ActivityDocumentListBindingImpl;
import com.ixsaren.event.databinding.ActivityExhibitorHubPromotionalOfferFormBindingImpl;
import com.ixsaren.event.databinding.ActivityExhibitorOrganizerMessageWebViewBindingImpl;
import com.ixsaren.event.databinding.ActivityExhibitorOutreachCampaignHomeBindingImpl;
import com.ixsaren.event.databinding.ActivityExhibitorTriviaGameBindingImpl;
import com.ixsaren.event.databinding.ActivityExhibitorTriviaIntroBindingImpl;
import com.ixsaren.event.databinding.ActivityExhibitorTriviaListBindingImpl;
import com.ixsaren.event.databinding.ActivityExhibitorTriviaRankingsBindingImpl;
import com.ixsaren.event.databinding.ActivityExhibitorTriviaResultsBindingImpl;
import com.ixsaren.event.databinding.ActivityExhibitorTriviaSelectWinnersBindingImpl;
import com.ixsaren.event.databinding.ActivityExhibitorTriviaSendWinnersMessageBindingImpl;
import com.ixsaren.event.databinding.ActivityFloorMapListBindingImpl;
import com.ixsaren.event.databinding.ActivityFloormapBindingImpl;
import com.ixsaren.event.databinding.ActivityFloormapCommentListBindingImpl;
import com.ixsaren.event.databinding.ActivityOrganizerMessagesBindingImpl;
import com.ixsaren.event.databinding.ActivityOutreachCampaignPreviewBindingImpl;
import com.ixsaren.event.databinding.ActivityOutreachCampaignSelectGoalBindingImpl;
import com.ixsaren.event.databinding.ActivityOutreachCampaignSelectSessionBindingImpl;
import com.ixsaren.event.databinding.ActivityOutreachCampaignSetupBindingImpl;
import com.ixsaren.event.databinding.ActivityPortSelectionBindingImpl;
import com.ixsaren.event.databinding.ActivityRelatedConferenceFormBindingImpl;
import com.ixsaren.event.databinding.ActivityTrackingLogsBindingImpl;
import com.ixsaren.event.databinding.ActivityIxsarenAcademyBindingImpl;
import com.ixsaren.event.databinding.DialogSendErrorBindingImpl;
import com.ixsaren.event.databinding.ImageSharingPopupItemImageWithBtnBindingImpl;
import com.ixsaren.event.databinding.ItemDocumentListDocumentBindingImpl;
import com.ixsaren.event.databinding.ItemDocumentListFolderDescBindingImpl;
import com.ixsaren.event.databinding.ItemDocumentListHeaderBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsBannerLeadsBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsBannerSelectWinnersBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsBannerShareBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsHeaderBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsRankingItemBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsSectionHeaderBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsBannerLostBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsBannerNotSelectedBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsBannerWonBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsScoreBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaSelectWinnersHeaderBindingImpl;
import com.ixsaren.event.databinding.ItemExhibitorTriviaSelectWinnersRankingItemBindingImpl;
import com.ixsaren.event.databinding.ItemOrganizerMessageBindingImpl;
import com.ixsaren.event.databinding.ItemOrganizerMessagesFooterBindingImpl;
import com.ixsaren.event.databinding.TrackingLogsListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's mapper base that the library queries for bindings. Every
 * method answers from the static tables declared here, so any two instances behave identically and
 * creating one is cheap.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 46 with no gaps and no repeats. The value 0 is deliberately left
   * unused, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as
   * "not one of this module's layouts". A new layout needs an unused number here, a put in the
   * static block and a case in the switch, or it will never be bound.
   */
  private static final int LAYOUT_ACTIVITYADDVOLUNTEERSEARCHATTENDEES = 1;

  private static final int LAYOUT_ACTIVITYCOMMUNITYNOTEDETAILS = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMNOTIFICATIONPERMISSION = 3;

  private static final int LAYOUT_ACTIVITYDOCUMENTLIST = 4;

  private static final int LAYOUT_ACTIVITYEXHIBITORHUBPROMOTIONALOFFERFORM = 5;

  private static final int LAYOUT_ACTIVITYEXHIBITORORGANIZERMESSAGEWEBVIEW = 6;

  private static final int LAYOUT_ACTIVITYEXHIBITOROUTREACHCAMPAIGNHOME = 7;

  private static final int LAYOUT_ACTIVITYEXHIBITORTRIVIAGAME = 8;

  private static final int LAYOUT_ACTIVITYEXHIBITORTRIVIAINTRO = 9;

  private static final int LAYOUT_ACTIVITYEXHIBITORTRIVIALIST = 10;

  private static final int LAYOUT_ACTIVITYEXHIBITORTRIVIARANKINGS = 11;

  private static final int LAYOUT_ACTIVITYEXHIBITORTRIVIARESULTS = 12;

  private static final int LAYOUT_ACTIVITYEXHIBITORTRIVIASELECTWINNERS = 13;

  private static final int LAYOUT_ACTIVITYEXHIBITORTRIVIASENDWINNERSMESSAGE = 14;

  /**
   * The three floor map constants are declared out of numeric order (16, 17, then 15). Only their
   * values matter: the table and the switch refer to them by name, so declaration order has no
   * effect. Two constants sharing a value would be rejected by the compiler as duplicate case
   * labels in the switch.
   */
  private static final int LAYOUT_ACTIVITYFLOORMAP = 16;

  private static final int LAYOUT_ACTIVITYFLOORMAPCOMMENTLIST = 17;

  private static final int LAYOUT_ACTIVITYFLOORMAPLIST = 15;

  private static final int LAYOUT_ACTIVITYORGANIZERMESSAGES = 18;

  private static final int LAYOUT_ACTIVITYOUTREACHCAMPAIGNPREVIEW = 19;

  private static final int LAYOUT_ACTIVITYOUTREACHCAMPAIGNSELECTGOAL = 20;

  private static final int LAYOUT_ACTIVITYOUTREACHCAMPAIGNSELECTSESSION = 21;

  private static final int LAYOUT_ACTIVITYOUTREACHCAMPAIGNSETUP = 22;

  private static final int LAYOUT_ACTIVITYPORTSELECTION = 23;

  private static final int LAYOUT_ACTIVITYRELATEDCONFERENCEFORM = 24;

  private static final int LAYOUT_ACTIVITYTRACKINGLOGS = 25;

  private static final int LAYOUT_ACTIVITYWHOVAACADEMY = 26;

  private static final int LAYOUT_DIALOGSENDERROR = 27;

  private static final int LAYOUT_IMAGESHARINGPOPUPITEMIMAGEWITHBTN = 28;

  private static final int LAYOUT_ITEMDOCUMENTLISTDOCUMENT = 29;

  private static final int LAYOUT_ITEMDOCUMENTLISTFOLDERDESC = 30;

  private static final int LAYOUT_ITEMDOCUMENTLISTHEADER = 31;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIARANKINGSBANNERLEADS = 32;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIARANKINGSBANNERSELECTWINNERS = 33;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIARANKINGSBANNERSHARE = 34;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIARANKINGSHEADER = 35;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIARANKINGSRANKINGITEM = 36;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIARANKINGSSECTIONHEADER = 37;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIARESULTSBANNERLOST = 38;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIARESULTSBANNERNOTSELECTED = 39;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIARESULTSBANNERWON = 40;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIARESULTSSCORE = 41;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIASELECTWINNERSHEADER = 42;

  private static final int LAYOUT_ITEMEXHIBITORTRIVIASELECTWINNERSRANKINGITEM = 43;

  private static final int LAYOUT_ITEMORGANIZERMESSAGE = 44;

  private static final int LAYOUT_ITEMORGANIZERMESSAGESFOOTER = 45;

  /**
   * Highest local number. It equals both the SparseIntArray capacity below and the number of puts
   * in the static block, so the table is sized exactly for its contents.
   */
  private static final int LAYOUT_TRACKINGLOGSLISTITEM = 46;

  /**
   * Maps each R.layout resource id to its local number. Resource ids are large ints, so a sparse
   * structure keyed by them replaces a plain array indexed by id. The initial capacity of 46
   * matches the number of puts, so the array does not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs one resource id with one LAYOUT_ constant. If two layouts were paired with
    // the same constant, getDataBinder would check the wrong tag for one of them and throw. A
    // layout left out of this block makes getDataBinder return null for it, even though a case for
    // it exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_volunteer_search_attendees, LAYOUT_ACTIVITYADDVOLUNTEERSEARCHATTENDEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_note_details, LAYOUT_ACTIVITYCOMMUNITYNOTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_notification_permission, LAYOUT_ACTIVITYCUSTOMNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_list, LAYOUT_ACTIVITYDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_hub_promotional_offer_form, LAYOUT_ACTIVITYEXHIBITORHUBPROMOTIONALOFFERFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_organizer_message_web_view, LAYOUT_ACTIVITYEXHIBITORORGANIZERMESSAGEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_outreach_campaign_home, LAYOUT_ACTIVITYEXHIBITOROUTREACHCAMPAIGNHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_trivia_game, LAYOUT_ACTIVITYEXHIBITORTRIVIAGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_trivia_intro, LAYOUT_ACTIVITYEXHIBITORTRIVIAINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_trivia_list, LAYOUT_ACTIVITYEXHIBITORTRIVIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_trivia_rankings, LAYOUT_ACTIVITYEXHIBITORTRIVIARANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_trivia_results, LAYOUT_ACTIVITYEXHIBITORTRIVIARESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_trivia_select_winners, LAYOUT_ACTIVITYEXHIBITORTRIVIASELECTWINNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_trivia_send_winners_message, LAYOUT_ACTIVITYEXHIBITORTRIVIASENDWINNERSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floormap, LAYOUT_ACTIVITYFLOORMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floormap_comment_list, LAYOUT_ACTIVITYFLOORMAPCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floor_map_list, LAYOUT_ACTIVITYFLOORMAPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organizer_messages, LAYOUT_ACTIVITYORGANIZERMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outreach_campaign_preview, LAYOUT_ACTIVITYOUTREACHCAMPAIGNPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outreach_campaign_select_goal, LAYOUT_ACTIVITYOUTREACHCAMPAIGNSELECTGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outreach_campaign_select_session, LAYOUT_ACTIVITYOUTREACHCAMPAIGNSELECTSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outreach_campaign_setup, LAYOUT_ACTIVITYOUTREACHCAMPAIGNSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_port_selection, LAYOUT_ACTIVITYPORTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_related_conference_form, LAYOUT_ACTIVITYRELATEDCONFERENCEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracking_logs, LAYOUT_ACTIVITYTRACKINGLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ixsaren_academy, LAYOUT_ACTIVITYWHOVAACADEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_error, LAYOUT_DIALOGSENDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_sharing_popup_item_image_with_btn, LAYOUT_IMAGESHARINGPOPUPITEMIMAGEWITHBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_list_document, LAYOUT_ITEMDOCUMENTLISTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_list_folder_desc, LAYOUT_ITEMDOCUMENTLISTFOLDERDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_list_header, LAYOUT_ITEMDOCUMENTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_rankings_banner_leads, LAYOUT_ITEMEXHIBITORTRIVIARANKINGSBANNERLEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_rankings_banner_select_winners, LAYOUT_ITEMEXHIBITORTRIVIARANKINGSBANNERSELECTWINNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_rankings_banner_share, LAYOUT_ITEMEXHIBITORTRIVIARANKINGSBANNERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_rankings_header, LAYOUT_ITEMEXHIBITORTRIVIARANKINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_rankings_ranking_item, LAYOUT_ITEMEXHIBITORTRIVIARANKINGSRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_rankings_section_header, LAYOUT_ITEMEXHIBITORTRIVIARANKINGSSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_results_banner_lost, LAYOUT_ITEMEXHIBITORTRIVIARESULTSBANNERLOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_results_banner_not_selected, LAYOUT_ITEMEXHIBITORTRIVIARESULTSBANNERNOTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_results_banner_won, LAYOUT_ITEMEXHIBITORTRIVIARESULTSBANNERWON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_results_score, LAYOUT_ITEMEXHIBITORTRIVIARESULTSSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_select_winners_header, LAYOUT_ITEMEXHIBITORTRIVIASELECTWINNERSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_trivia_select_winners_ranking_item, LAYOUT_ITEMEXHIBITORTRIVIASELECTWINNERSRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organizer_message, LAYOUT_ITEMORGANIZERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organizer_messages_footer, LAYOUT_ITEMORGANIZERMESSAGESFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_logs_list_item, LAYOUT_TRACKINGLOGSLISTITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. Trace for
   * R.layout.activity_document_list: the lookup gives 4, the tag must equal
   * "layout/activity_document_list_0", and an ActivityDocumentListBindingImpl is constructed
   * around the view. For a resource id not in the table, the lookup yields 0, the tag is never
   * read, and null is returned so other mappers can be consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get falls back to 0 for absent keys, so any value that is not positive means
    // the layout belongs elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this module's, so views from
      // other modules never reach the tag checks below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is treated as an error rather than an unknown layout.
        // The exception propagates to the caller instead of returning null, so no other mapper
        // gets a chance at this view.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string of the form "layout/<name>_0". Any other value
      // fails equals, including a tag that is not a String, and leads to an
      // IllegalArgumentException that quotes the received tag. All 46 local numbers have a case,
      // so a positive lookup result always either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDVOLUNTEERSEARCHATTENDEES: {
          // Calling equals on the literal compares a tag of any type without a cast. The null tag
          // was already rejected above.
          if ("layout/activity_add_volunteer_search_attendees_0".equals(tag)) {
            return new ActivityAddVolunteerSearchAttendeesBindingImpl(component, view);
          }
          // Example: a root of activity_add_volunteer_search_attendees tagged
          // "layout-land/activity_add_volunteer_search_attendees_0" ends up here, because this
          // case accepts only the plain layout tag.
          throw new IllegalArgumentException("The tag for activity_add_volunteer_search_attendees is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYNOTEDETAILS: {
          if ("layout/activity_community_note_details_0".equals(tag)) {
            return new ActivityCommunityNoteDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_note_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMNOTIFICATIONPERMISSION: {
          if ("layout/activity_custom_notification_permission_0".equals(tag)) {
            return new ActivityCustomNotificationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_notification_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTLIST: {
          if ("layout/activity_document_list_0".equals(tag)) {
            return new ActivityDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITORHUBPROMOTIONALOFFERFORM: {
          if ("layout/activity_exhibitor_hub_promotional_offer_form_0".equals(tag)) {
            return new ActivityExhibitorHubPromotionalOfferFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitor_hub_promotional_offer_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITORORGANIZERMESSAGEWEBVIEW: {
          if ("layout/activity_exhibitor_organizer_message_web_view_0".equals(tag)) {
            return new ActivityExhibitorOrganizerMessageWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitor_organizer_message_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITOROUTREACHCAMPAIGNHOME: {
          if ("layout/activity_exhibitor_outreach_campaign_home_0".equals(tag)) {
            return new ActivityExhibitorOutreachCampaignHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitor_outreach_campaign_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITORTRIVIAGAME: {
          if ("layout/activity_exhibitor_trivia_game_0".equals(tag)) {
            return new ActivityExhibitorTriviaGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitor_trivia_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITORTRIVIAINTRO: {
          if ("layout/activity_exhibitor_trivia_intro_0".equals(tag)) {
            return new ActivityExhibitorTriviaIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitor_trivia_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITORTRIVIALIST: {
          if ("layout/activity_exhibitor_trivia_list_0".equals(tag)) {
            return new ActivityExhibitorTriviaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitor_trivia_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITORTRIVIARANKINGS: {
          if ("layout/activity_exhibitor_trivia_rankings_0".equals(tag)) {
            return new ActivityExhibitorTriviaRankingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitor_trivia_rankings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITORTRIVIARESULTS: {
          if ("layout/activity_exhibitor_trivia_results_0".equals(tag)) {
            return new ActivityExhibitorTriviaResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitor_trivia_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITORTRIVIASELECTWINNERS: {
          if ("layout/activity_exhibitor_trivia_select_winners_0".equals(tag)) {
            return new ActivityExhibitorTriviaSelectWinnersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitor_trivia_select_winners is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITORTRIVIASENDWINNERSMESSAGE: {
          if ("layout/activity_exhibitor_trivia_send_winners_message_0".equals(tag)) {
            return new ActivityExhibitorTriviaSendWinnersMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitor_trivia_send_winners_message is invalid. Received: " + tag);
        }
        // In the switch the floor map cases run 15, 16, 17, unlike the field declarations. Each
        // case still pairs its constant with its own tag and binding class, so only a wrong
        // pairing, not the order, would change behaviour.
        case  LAYOUT_ACTIVITYFLOORMAPLIST: {
          if ("layout/activity_floor_map_list_0".equals(tag)) {
            return new ActivityFloorMapListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floor_map_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOORMAP: {
          if ("layout/activity_floormap_0".equals(tag)) {
            return new ActivityFloormapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floormap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOORMAPCOMMENTLIST: {
          if ("layout/activity_floormap_comment_list_0".equals(tag)) {
            return new ActivityFloormapCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floormap_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORGANIZERMESSAGES: {
          if ("layout/activity_organizer_messages_0".equals(tag)) {
            return new ActivityOrganizerMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_organizer_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTREACHCAMPAIGNPREVIEW: {
          if ("layout/activity_outreach_campaign_preview_0".equals(tag)) {
            return new ActivityOutreachCampaignPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outreach_campaign_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTREACHCAMPAIGNSELECTGOAL: {
          if ("layout/activity_outreach_campaign_select_goal_0".equals(tag)) {
            return new ActivityOutreachCampaignSelectGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outreach_campaign_select_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTREACHCAMPAIGNSELECTSESSION: {
          if ("layout/activity_outreach_campaign_select_session_0".equals(tag)) {
            return new ActivityOutreachCampaignSelectSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outreach_campaign_select_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTREACHCAMPAIGNSETUP: {
          if ("layout/activity_outreach_campaign_setup_0".equals(tag)) {
            return new ActivityOutreachCampaignSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outreach_campaign_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPORTSELECTION: {
          if ("layout/activity_port_selection_0".equals(tag)) {
            return new ActivityPortSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_port_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELATEDCONFERENCEFORM: {
          if ("layout/activity_related_conference_form_0".equals(tag)) {
            return new ActivityRelatedConferenceFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_related_conference_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKINGLOGS: {
          if ("layout/activity_tracking_logs_0".equals(tag)) {
            return new ActivityTrackingLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracking_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHOVAACADEMY: {
          if ("layout/activity_ixsaren_academy_0".equals(tag)) {
            return new ActivityIxsarenAcademyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ixsaren_academy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDERROR: {
          if ("layout/dialog_send_error_0".equals(tag)) {
            return new DialogSendErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_error is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESHARINGPOPUPITEMIMAGEWITHBTN: {
          if ("layout/image_sharing_popup_item_image_with_btn_0".equals(tag)) {
            return new ImageSharingPopupItemImageWithBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_sharing_popup_item_image_with_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTLISTDOCUMENT: {
          if ("layout/item_document_list_document_0".equals(tag)) {
            return new ItemDocumentListDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_list_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTLISTFOLDERDESC: {
          if ("layout/item_document_list_folder_desc_0".equals(tag)) {
            return new ItemDocumentListFolderDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_list_folder_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTLISTHEADER: {
          if ("layout/item_document_list_header_0".equals(tag)) {
            return new ItemDocumentListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIARANKINGSBANNERLEADS: {
          if ("layout/item_exhibitor_trivia_rankings_banner_leads_0".equals(tag)) {
            return new ItemExhibitorTriviaRankingsBannerLeadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_rankings_banner_leads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIARANKINGSBANNERSELECTWINNERS: {
          if ("layout/item_exhibitor_trivia_rankings_banner_select_winners_0".equals(tag)) {
            return new ItemExhibitorTriviaRankingsBannerSelectWinnersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_rankings_banner_select_winners is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIARANKINGSBANNERSHARE: {
          if ("layout/item_exhibitor_trivia_rankings_banner_share_0".equals(tag)) {
            return new ItemExhibitorTriviaRankingsBannerShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_rankings_banner_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIARANKINGSHEADER: {
          if ("layout/item_exhibitor_trivia_rankings_header_0".equals(tag)) {
            return new ItemExhibitorTriviaRankingsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_rankings_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIARANKINGSRANKINGITEM: {
          if ("layout/item_exhibitor_trivia_rankings_ranking_item_0".equals(tag)) {
            return new ItemExhibitorTriviaRankingsRankingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_rankings_ranking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIARANKINGSSECTIONHEADER: {
          if ("layout/item_exhibitor_trivia_rankings_section_header_0".equals(tag)) {
            return new ItemExhibitorTriviaRankingsSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_rankings_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIARESULTSBANNERLOST: {
          if ("layout/item_exhibitor_trivia_results_banner_lost_0".equals(tag)) {
            return new ItemExhibitorTriviaResultsBannerLostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_results_banner_lost is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIARESULTSBANNERNOTSELECTED: {
          if ("layout/item_exhibitor_trivia_results_banner_not_selected_0".equals(tag)) {
            return new ItemExhibitorTriviaResultsBannerNotSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_results_banner_not_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIARESULTSBANNERWON: {
          if ("layout/item_exhibitor_trivia_results_banner_won_0".equals(tag)) {
            return new ItemExhibitorTriviaResultsBannerWonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_results_banner_won is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIARESULTSSCORE: {
          if ("layout/item_exhibitor_trivia_results_score_0".equals(tag)) {
            return new ItemExhibitorTriviaResultsScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_results_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIASELECTWINNERSHEADER: {
          if ("layout/item_exhibitor_trivia_select_winners_header_0".equals(tag)) {
            return new ItemExhibitorTriviaSelectWinnersHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_select_winners_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXHIBITORTRIVIASELECTWINNERSRANKINGITEM: {
          if ("layout/item_exhibitor_trivia_select_winners_ranking_item_0".equals(tag)) {
            return new ItemExhibitorTriviaSelectWinnersRankingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibitor_trivia_select_winners_ranking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORGANIZERMESSAGE: {
          if ("layout/item_organizer_message_0".equals(tag)) {
            return new ItemOrganizerMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_organizer_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORGANIZERMESSAGESFOOTER: {
          if ("layout/item_organizer_messages_footer_0".equals(tag)) {
            return new ItemOrganizerMessagesFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_organizer_messages_footer is invalid. Received: " + tag);
        }
        // Last case. A layout appended after this one needs constant 47 and a matching put in the
        // static block; without the put, its case can never be reached.
        case  LAYOUT_TRACKINGLOGSLISTITEM: {
          if ("layout/tracking_logs_list_item_0".equals(tag)) {
            return new TrackingLogsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tracking_logs_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every case either returns a
    // binding or throws.
    return null;
  }

  /**
   * Handles layouts whose root is split across several views. No case here builds a binding from a
   * view array, so every path that does not throw returns null, including for all 46 layouts
   * listed above. For a known layout, the only effect is the null-tag check on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard prevents views[0] below from throwing ArrayIndexOutOfBoundsException or
    // NullPointerException on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unknown layouts and known layouts with a tagged first view both end here with null.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: a tag such as "layout/item_organizer_message_0"
   * maps back to R.layout.item_organizer_message. Null and unknown tags both give 0, the same "not
   * found" value INTERNAL_LAYOUT_ID_LOOKUP produces, so callers can test for 0 in one way.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization. The 46-entry map
    // is therefore built on the first getLayoutId call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an absent key cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, under the name "_all". SparseArray.get returns null for every other
   * id, negative ones included, so this mapper names no individual property.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys initializes that nested class and fills its one-entry
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. Each call creates new mapper instances;
    // because this class keeps its tables in static fields, that does not rebuild any of its own
    // tables.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper and the ixsaren_ui mapper are returned so that layouts and ids this
    // class returns null or 0 for can still be resolved through them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The ixsaren_ui mapper covers layouts from that module. Its bindings are resolved only through
    // this dependency, never by the switch above.
    result.add(new com.ixsaren.ixsaren_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for property ids. As a separate nested class, it is initialized only when
   * convertBrIdToString first reads sKeys, under Java's class initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data binding library's id for all properties at once. Because it is the only
      // entry, every other id resolves to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, built lazily on the first getLayoutId call. Its
   * keys must match the tag literals in getDataBinder character for character. If one differed,
   * getLayoutId would hand out a resource id whose view tag then fails the check in the switch
   * with an IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 46 up to a table of 64 buckets, with a resize threshold of 64
     * × 0.75 = 48. The 46 puts below therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each layout has exactly one key here, with the "_0" suffix that getDataBinder also
      // requires. A tag for any other variant of the same layout is unknown and yields 0.
      sKeys.put("layout/activity_add_volunteer_search_attendees_0", com.ixsaren.event.R.layout.activity_add_volunteer_search_attendees);
      sKeys.put("layout/activity_community_note_details_0", com.ixsaren.event.R.layout.activity_community_note_details);
      sKeys.put("layout/activity_custom_notification_permission_0", com.ixsaren.event.R.layout.activity_custom_notification_permission);
      sKeys.put("layout/activity_document_list_0", com.ixsaren.event.R.layout.activity_document_list);
      sKeys.put("layout/activity_exhibitor_hub_promotional_offer_form_0", com.ixsaren.event.R.layout.activity_exhibitor_hub_promotional_offer_form);
      sKeys.put("layout/activity_exhibitor_organizer_message_web_view_0", com.ixsaren.event.R.layout.activity_exhibitor_organizer_message_web_view);
      sKeys.put("layout/activity_exhibitor_outreach_campaign_home_0", com.ixsaren.event.R.layout.activity_exhibitor_outreach_campaign_home);
      sKeys.put("layout/activity_exhibitor_trivia_game_0", com.ixsaren.event.R.layout.activity_exhibitor_trivia_game);
      sKeys.put("layout/activity_exhibitor_trivia_intro_0", com.ixsaren.event.R.layout.activity_exhibitor_trivia_intro);
      sKeys.put("layout/activity_exhibitor_trivia_list_0", com.ixsaren.event.R.layout.activity_exhibitor_trivia_list);
      sKeys.put("layout/activity_exhibitor_trivia_rankings_0", com.ixsaren.event.R.layout.activity_exhibitor_trivia_rankings);
      sKeys.put("layout/activity_exhibitor_trivia_results_0", com.ixsaren.event.R.layout.activity_exhibitor_trivia_results);
      sKeys.put("layout/activity_exhibitor_trivia_select_winners_0", com.ixsaren.event.R.layout.activity_exhibitor_trivia_select_winners);
      sKeys.put("layout/activity_exhibitor_trivia_send_winners_message_0", com.ixsaren.event.R.layout.activity_exhibitor_trivia_send_winners_message);
      sKeys.put("layout/activity_floor_map_list_0", com.ixsaren.event.R.layout.activity_floor_map_list);
      sKeys.put("layout/activity_floormap_0", com.ixsaren.event.R.layout.activity_floormap);
      sKeys.put("layout/activity_floormap_comment_list_0", com.ixsaren.event.R.layout.activity_floormap_comment_list);
      sKeys.put("layout/activity_organizer_messages_0", com.ixsaren.event.R.layout.activity_organizer_messages);
      sKeys.put("layout/activity_outreach_campaign_preview_0", com.ixsaren.event.R.layout.activity_outreach_campaign_preview);
      sKeys.put("layout/activity_outreach_campaign_select_goal_0", com.ixsaren.event.R.layout.activity_outreach_campaign_select_goal);
      sKeys.put("layout/activity_outreach_campaign_select_session_0", com.ixsaren.event.R.layout.activity_outreach_campaign_select_session);
      sKeys.put("layout/activity_outreach_campaign_setup_0", com.ixsaren.event.R.layout.activity_outreach_campaign_setup);
      sKeys.put("layout/activity_port_selection_0", com.ixsaren.event.R.layout.activity_port_selection);
      sKeys.put("layout/activity_related_conference_form_0", com.ixsaren.event.R.layout.activity_related_conference_form);
      sKeys.put("layout/activity_tracking_logs_0", com.ixsaren.event.R.layout.activity_tracking_logs);
      sKeys.put("layout/activity_ixsaren_academy_0", com.ixsaren.event.R.layout.activity_ixsaren_academy);
      sKeys.put("layout/dialog_send_error_0", com.ixsaren.event.R.layout.dialog_send_error);
      sKeys.put("layout/image_sharing_popup_item_image_with_btn_0", com.ixsaren.event.R.layout.image_sharing_popup_item_image_with_btn);
      sKeys.put("layout/item_document_list_document_0", com.ixsaren.event.R.layout.item_document_list_document);
      sKeys.put("layout/item_document_list_folder_desc_0", com.ixsaren.event.R.layout.item_document_list_folder_desc);
      sKeys.put("layout/item_document_list_header_0", com.ixsaren.event.R.layout.item_document_list_header);
      sKeys.put("layout/item_exhibitor_trivia_rankings_banner_leads_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_rankings_banner_leads);
      sKeys.put("layout/item_exhibitor_trivia_rankings_banner_select_winners_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_rankings_banner_select_winners);
      sKeys.put("layout/item_exhibitor_trivia_rankings_banner_share_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_rankings_banner_share);
      sKeys.put("layout/item_exhibitor_trivia_rankings_header_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_rankings_header);
      sKeys.put("layout/item_exhibitor_trivia_rankings_ranking_item_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_rankings_ranking_item);
      sKeys.put("layout/item_exhibitor_trivia_rankings_section_header_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_rankings_section_header);
      sKeys.put("layout/item_exhibitor_trivia_results_banner_lost_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_results_banner_lost);
      sKeys.put("layout/item_exhibitor_trivia_results_banner_not_selected_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_results_banner_not_selected);
      sKeys.put("layout/item_exhibitor_trivia_results_banner_won_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_results_banner_won);
      sKeys.put("layout/item_exhibitor_trivia_results_score_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_results_score);
      sKeys.put("layout/item_exhibitor_trivia_select_winners_header_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_select_winners_header);
      sKeys.put("layout/item_exhibitor_trivia_select_winners_ranking_item_0", com.ixsaren.event.R.layout.item_exhibitor_trivia_select_winners_ranking_item);
      sKeys.put("layout/item_organizer_message_0", com.ixsaren.event.R.layout.item_organizer_message);
      sKeys.put("layout/item_organizer_messages_footer_0", com.ixsaren.event.R.layout.item_organizer_messages_footer);
      // Last of the 46 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and the switch also
      // needs a line here, or getLayoutId returns 0 for its tag while getDataBinder would accept
      // the same tag.
      sKeys.put("layout/tracking_logs_list_item_0", com.ixsaren.event.R.layout.tracking_logs_list_item);
    }
  }
}
