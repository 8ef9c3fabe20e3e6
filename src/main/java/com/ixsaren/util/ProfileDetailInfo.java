/*
 * Turns an attendee's data into a flat list of string-keyed maps for a profile detail screen, then
 * carries out the action for whichever item the user taps. The list runs in a fixed order: each
 * section gets a title item, followed by its content items, and every item carries a
 * PROFILE_DETAIL_CATEGORY under CATEGORY_KEY. The Attendee overload only copies model getters into
 * a nested map, so both overloads go through the same map-based builder. That builder also stores
 * the card id, card source, profile map and card map on the single shared instance. Call it before
 * handleClickAction or prepareCardInfoList, because those read that state and otherwise see
 * whatever the last build left behind.
 */
package com.ixsaren.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.ImmutableMap;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.bzcard.BZCardInfoCommonHandler;
import com.ixsaren.ebizcard.PROFILE_DETAIL_CATEGORY;
import com.ixsaren.event.NoteEditActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.career_fair.models.FairSettings;
import com.ixsaren.event.photo.PhotoUIActivity;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.text.WordUtils;

public class ProfileDetailInfo {
    /**
     * Request code passed to startActivityForResult when the note editor opens; the hosting
     * activity must check for this same value to pick up the edited note.
     */
    public final static int NOTE_RESULT = 42;
    /**
     * Key under which every top-level list item stores its PROFILE_DETAIL_CATEGORY;
     * handleClickAction dispatches on it and does nothing for an item without it.
     */
    public final static String CATEGORY_KEY = "category";
    // for getting singleton
    private static ProfileDetailInfo mInstance = null;
    /**
     * The next four fields are overwritten by each getPopulatedDetailList call and read later by
     * click handling, so they always describe the most recently built profile.
     */
    private String mCardID = null;
    private String mCardSrc = null;
    private Map<String, Object> profileJsonObject = null;
    private Map<String, Object> cardJsonObject = null;
    /**
     * Request code for the dialer intents below; ACTION_DIAL only opens the dialer with the number
     * filled in and places no call.
     */
    private static final int REQUEST_CODE_PHONE_CALL = 13;

    /**
     * Lazily creates the instance on first use; every later call returns that same object and its
     * stored profile state.
     */
    public static ProfileDetailInfo getInstance() {
        // Return the instance
        if (mInstance == null) {
            mInstance = new ProfileDetailInfo();
        }
        return mInstance;
    }

    //a helper function to add the card's detail items to the list, marked as "accepted"
    public void prepareCardInfoList(List<Map<String, Object>> destList) {
        if (cardJsonObject != null) {
            // Uses the card map stored by the last build; when no build has run yet,
            // cardJsonObject is null and nothing is added. Items are forced to "accepted" so that
            // a later tap on them passes the status check in handleClickAction.
            List<Map<String, Object>> list = BZCardInfoCommonHandler.transferObjtoItemList(cardJsonObject, BZCardInfoCommonHandler.CardDetailShowSrc.ATTENDEE_CARD_DETAIL);
            for(Map<String, Object> item : list) {
                item.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_CARD);
                item.put("status", "accepted");
                destList.add(item);
            }
        }
    }

    //init a string map object to describe the title related information
    private static Map<String, Object> initializeTitleMapObject(String title) {
        // Title items carry only the category and the display text; the UI can use the category to
        // tell headers apart from content rows.
        Map<String, Object> object = new HashMap<>();
        object.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_TITLE);
        object.put("title", title);
        return object;
    }

    //function to prepare data to be shown on ui
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getPopulatedDetailList(Context context,
                                                            @NonNull
                                                                    Attendee attendee,
                                                            BZCardInfoCommonHandler.CardDetailShowSrc src,
                                                            String cardSrc) {

        // convert to a map
        Map<String, Object> attendee_obj = new HashMap<>();
        // profile obj
        Map<String, Object> profile_obj = new HashMap<>();
        // Keys here must match the ones the map overload reads: profile fields are nested under
        // "profile", while card, note, sessions and the rest stay at the top level.
        profile_obj.put("id", attendee.getID());
        profile_obj.put("name", attendee.getName());
        profile_obj.put("pic", attendee.getPic());
        profile_obj.put("interests", attendee.getInterests());
        profile_obj.put("conn", attendee.getAttendeeDetails().getConn());
        profile_obj.put("urlclass", attendee.getAttendeeDetails().getUrlClass());
        profile_obj.put("misc", attendee.getAttendeeDetails().getMisc());
        profile_obj.put("org", attendee.getAttendeeDetails().getOrg());
        profile_obj.put("edu", attendee.getAttendeeDetails().getEdu());

        attendee_obj.put("profile", profile_obj);
        attendee_obj.put("resume", attendee.getResume());
        attendee_obj.put("fair_file", attendee.getAttendeeDetails().getFairFile());
        attendee_obj.put("card", attendee.getAttendeeDetails().getCard());
        attendee_obj.put("note", attendee.getAttendeeDetails().getNote());
        attendee_obj.put("tag", attendee.getAttendeeDetails().getTag());
        attendee_obj.put("sessions", attendee.getAttendeeDetails().getSessions());
        attendee_obj.put("articles", attendee.getAttendeeDetails().getArticles());
        attendee_obj.put("myself", attendee.getIsMyself());
        attendee_obj.put("speaker_fields", attendee.getAttendeeDetails().getSpeakerFields());
        attendee_obj.put("custom_fields", attendee.getAttendeeDetails().getCustomFields());

        // Hands the assembled map to the map-based overload, so both entry points yield the same
        // list layout and set the same instance state.
        return getPopulatedDetailList(context, attendee_obj, src, cardSrc);
    }

    //function to prepare data to be shown on ui
    public List<Map<String, Object>> getPopulatedDetailList(Context context, Map<String, Object> attendee,
                                                            BZCardInfoCommonHandler.CardDetailShowSrc src,
                                                            String cardSrc) {
        // Returns null, not an empty list, when there is no attendee map or no context, so callers
        // must handle null.
        if (attendee == null || context == null)
            return null;

        List<Map<String, Object>> dataList = new ArrayList<>();
        // Stored before any section is built, because handleClickAction reads these fields later
        // to choose the note type, card id and tracking id.
        mCardSrc = cardSrc;
        profileJsonObject = ParsingUtil.safeGetMap(attendee, "profile", new HashMap<>());

        cardJsonObject = ParsingUtil.safeGetMap(attendee, "card", new HashMap<>());
        // Missing card, picture info or strings fall back to an empty map or empty string, so the
        // emptiness checks further down never need null checks.
        mCardID = ParsingUtil.safeGetStr(cardJsonObject, "cardid", "");
        Map<String, Object> card_pic_info = ParsingUtil.safeGetMap(cardJsonObject, "card_pic_info", new HashMap<>());
        String card_thumb_id = ParsingUtil.safeGetStr(card_pic_info, "thumb_id", "");
        String card_full_id = ParsingUtil.safeGetStr(card_pic_info, "full_id", "");
        String note_content = ParsingUtil.safeGetStr(attendee, "note", "");
        String tag = ParsingUtil.safeGetStr(attendee, "tag", "");
        List<Map<String, Object>> attendee_session = ParsingUtil.safeGetArrayMap(attendee, "sessions", new ArrayList<>());
        List<String> pics = ParsingUtil.safeGetArray(cardJsonObject, "pics", new ArrayList<>()); // pics: a list of pic information
        String scan_time = ParsingUtil.safeGetStr(cardJsonObject, "scan_time", "");
        // Only the first picture entry is used; with no pictures the value is empty, and the
        // business card section then depends on the thumbnail and full ids instead.
        String cardPic_img_value = pics.isEmpty() ? "" : pics.get(0); // A url for card image

        //Recommended articles
        List<Map<String, Object>> articles = ParsingUtil.safeGetArrayMap(attendee, "articles", new ArrayList<>());
        //Interests session
        List<Map<String, Object>> interests = ParsingUtil.safeGetArrayMap(profileJsonObject, "interests", new ArrayList<>());
        // Own profiles skip the personal notes section.
        Boolean isMyself = ParsingUtil.safeGetBool(attendee,"myself", false);
        if(profileJsonObject==null)
            return null;
        //Add personal notes
        if(!isMyself) {
            // The note item is added even when the note text is empty, so the user can always open
            // the editor from it.
            Map<String, Object> note = new HashMap<>();
            note.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_NOTE);
            note.put("note", note_content);
            dataList.add(initializeTitleMapObject(context.getString(R.string.personal_notes)));
            dataList.add(note);
        }// end of isMyself
        //Add speaking session
        if(!attendee_session.isEmpty()){
            //Title
            dataList.add(initializeTitleMapObject(context.getString(R.string.speaking_at)));
            // Each session map is tagged with the session category and added as its own row under
            // the speaking title.
            for(Map<String, Object> mSess: attendee_session){
                mSess.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_SESSION);
                dataList.add(mSess);
            }//end of speaking session
        }

        // Add About Fields: Misc (profile bio), Custom Fields
        Map<String, Object> aboutInfo = new HashMap<>();
        List<Map<String, Object>> bio = new ArrayList<>(); // Bio
        Map<String, Object> misc = ParsingUtil.safeGetMap(profileJsonObject, "misc", new HashMap<>());
        // The misc map goes into the About section only if its bio_detail string is non-empty.
        if (! ParsingUtil.safeGetStr(misc, "bio_detail", "").isEmpty())
            bio.add(misc);

        // Custom section: save fields with non-empty title and answer
        List<Map<String, Object>> allCustom = ParsingUtil.safeGetArrayMap(attendee, "custom_fields", Collections.emptyList());
        List<Map<String, Object>> regCustom = new ArrayList<>();
        for (Map<String, Object> eachCustom : allCustom) {
            String title = ParsingUtil.safeGetStr(eachCustom, "title", "");
            List<String> answers = ParsingUtil.safeGetArray(eachCustom, "answers", new ArrayList<>());
            // Keeps a custom field only when it has a title and at least one answer that isn't a
            // lone empty string; for example, answers [""] are dropped, while ["M"] or ["", "x"]
            // are kept.
            if (! title.isEmpty() && ! answers.isEmpty() && ! (answers.size() == 1 && answers.get(0).isEmpty()))
                regCustom.add(eachCustom);
        }

        if (! regCustom.isEmpty())
            bio.addAll(regCustom);

        //Add interest sessions to existing About Session
        StringBuilder interestsStr = new StringBuilder();
        // Joins interest names with ", " after WordUtils.capitalizeFully, which lowercases each
        // word and then capitalizes its first letter; for example, "machine learning" and
        // "ROBOTICS" become "Machine Learning, Robotics".
        for(Map<String, Object> interest: interests){
            if(interestsStr.length()>0) interestsStr.append(", ");
            interestsStr.append(WordUtils.capitalizeFully(ParsingUtil.safeGetStr(interest, "name", "")));
        }
        if (! interests.isEmpty())
            bio.add(ImmutableMap.of("interests", interestsStr.toString()));

        // Add the populated About section, if it's not empty
        if (! bio.isEmpty()) {
            // The bio, custom field and interest entries go into one About item under
            // "about_fields", so the UI draws them as a single block with one title.
            aboutInfo.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_ABOUT_FIELDS);
            aboutInfo.put("about_fields", bio);
            dataList.add(initializeTitleMapObject(context.getString(R.string.attendeeProfile_sectionName_about)));
            dataList.add(aboutInfo);
        }
        //Add Resume Session
        Map<String, Object> ResumeMap = new HashMap<>();
        Map<String, Object> aResume = ParsingUtil.safeGetMap(attendee, "resume", new HashMap<>());

        // The resume map is wrapped as a whole under "resume" and shown with a fixed resume title.
        if (! aResume.isEmpty()) {
            //ADD Resume link
            ResumeMap.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_RESUME);
            ResumeMap.put("resume", aResume);

            dataList.add(initializeTitleMapObject(context.getString(R.string.careerFair_application_resume)));
            dataList.add(ResumeMap);
        }

        //Add Resume Session from new career fair
        Map<String, Object> FairFileMap = new HashMap<>();
        Map<String, Object> fairFile = ParsingUtil.safeGetMap(attendee, "fair_file", new HashMap<>());
        if (! fairFile.isEmpty()) {
            //ADD Resume link
            FairFileMap.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_FAIR_FILE);
            FairFileMap.put("fair_file", fairFile);

            // The section title comes from the document type in the fair file's "type" entry
            // instead of a string resource. When there is no type, the default RESUME string is
            // parsed, which gives the resume type.
            FairSettings.DocumentType currentType = FairSettings.DocumentType.Companion.fromString(ParsingUtil.safeGet(fairFile, "type",
                    FairSettings.DocumentType.RESUME.toString()));

            dataList.add(initializeTitleMapObject(currentType.toTitleCase()));
            dataList.add(FairFileMap);
        }

        // Card Information Section
        if (! cardJsonObject.isEmpty()) {
            // Card Info section
            dataList.add(initializeTitleMapObject(context.getString(R.string.contact_info_label)));

            // A contact info title is added whenever the card map is non-empty. What follows
            // depends on the source and the card status.
            if (src == BZCardInfoCommonHandler.CardDetailShowSrc.BZ_CARD_DETAIL) {
                // Card detail source: show card info without checking its status
                prepareCardInfoList(dataList);
            } else {
                // Check the bizcard status otherwise.
                String card_status = ParsingUtil.safeGetStr(cardJsonObject, "status", "");
                // Accepted or normal cards, in any letter case, show every detail item, and each
                // item is marked "accepted" and so can be tapped.
                if (card_status.equalsIgnoreCase("accepted") ||
                        card_status.equalsIgnoreCase("normal")) {

                    //show all info of accepted exchanged card.
                    prepareCardInfoList(dataList);
                } else {
                    // Any other status, including an empty one, yields a single placeholder
                    // carrying that raw status; a tap on it does nothing unless the status equals
                    // "accepted".
                    Map<String, Object> bzcard = new HashMap<>();
                    bzcard.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_CARD);
                    bzcard.put("status", card_status);
                    dataList.add(bzcard);
                }
            }
        }

        //Affiliations session
        List<Map<String, Object>> aff = ParsingUtil.safeGetArrayMap(profileJsonObject, "org", new ArrayList<>());
        // Affiliations whose name is missing or only whitespace are dropped before the emptiness
        // check, so an all-blank list adds no title.
        List<Map<String, Object>> filtered_data = new ArrayList<>();
        for (Map<String, Object> elem : aff) {
            if (! ParsingUtil.safeGetStr(elem, "name","").trim().isEmpty())
                filtered_data.add(elem);
        }
        aff = filtered_data;

        if (! aff.isEmpty()) {
            dataList.add(initializeTitleMapObject(context.getString(R.string.generic_affiliation)));
            for (Map<String, Object> elem : aff) {
                elem.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_AFF);
                dataList.add(elem);
            }
        }

        //Education session
        List<Map<String, Object>> edu = ParsingUtil.safeGetArrayMap(profileJsonObject, "edu", new ArrayList<>());
        // Education entries are filtered in the same way, reusing the filtered_data variable with
        // a fresh list.
        filtered_data = new ArrayList<>();
        for (Map<String, Object> elem : edu) {
            if (! ParsingUtil.safeGetStr(elem, "name","").trim().isEmpty())
                filtered_data.add(elem);
        }
        edu = filtered_data;

        if (! edu.isEmpty() ) {
            dataList.add(initializeTitleMapObject(context.getString(R.string.education)));
            for (Map<String, Object> elem : edu) {
                elem.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_EDU);
                dataList.add(elem);
            }
        }



        // Personal pages, social accounts, publications and other links all come from the
        // profile's "urlclass" map; when it is missing, each of those sections stays empty.
        Map<String, Object> urlClass = ParsingUtil.safeGetMap(profileJsonObject, "urlclass", new HashMap<>());
        //Personal session
        List<Map<String, Object>> personal = ParsingUtil.safeGetArrayMap(urlClass, "bios", new ArrayList<>());

        //social acounts
        List<Map<String, Object>> social = ParsingUtil.safeGetArrayMap(urlClass, "social", new ArrayList<>());

        if (! personal.isEmpty() ) {
            dataList.add(initializeTitleMapObject(context.getString(R.string.personal_pages)));
            for (Map<String, Object> elem : personal) {
                elem.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_BIO_LINK);
                dataList.add(elem);
            }
        }

        if (! social.isEmpty() ) {
            dataList.add(initializeTitleMapObject(context.getString(R.string.social_accounts)));
            for (Map<String, Object> elem : social ) {
                elem.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_SOCIAL_LINK);
                dataList.add(elem);
            }
        }
        //Acquaintance
        List<Map<String, Object>> acquaintance = ParsingUtil.safeGetArrayMap(profileJsonObject, "conn", new ArrayList<>());
        if (! acquaintance.isEmpty() ) {
            dataList.add(initializeTitleMapObject(context.getString(R.string.acquaintance)));
            //show at most 3 acquaintance.
            //if 3 are shown, a link "Show All" will appear.
            int connLink_cnt = 0;
            // Adds at most three acquaintances; with five, the first three are added in list order
            // and the rest are left out.
            for (Map<String, Object> elem : acquaintance) {
                if (connLink_cnt >= 3) break;
                elem.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_CONN);
                dataList.add(elem);
                connLink_cnt++;
            }

            // A "show all" item is added whenever three were added, so an attendee with exactly
            // three acquaintances also gets the link.
            if (connLink_cnt >= 3) {
                Map<String, Object> connLink = new HashMap<>();
                connLink.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_CONN_MORE);
                connLink.put("text", context.getString(R.string.show_all_conn));
                dataList.add(connLink);
            }
        }

        //pubications
        List<Map<String, Object>> pubications = ParsingUtil.safeGetArrayMap(urlClass, "DBLP", new ArrayList<>());

        //other web presence
        List<Map<String, Object>> others = ParsingUtil.safeGetArrayMap(urlClass, "others", new ArrayList<>());
        // Publications win over other links: when the DBLP list is non-empty, the other web
        // presence section is left out completely.
        if (! pubications.isEmpty() ) {
            dataList.add(initializeTitleMapObject(context.getString(R.string.publications)));

            for (Map<String, Object> elem : pubications ) {
                elem.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_PUBLICATION);
                dataList.add(elem);
            }
        } else if (! others.isEmpty() ) {
            dataList.add(initializeTitleMapObject(context.getString(R.string.other_web_presence)));
            for (Map<String, Object> elem : others) {
                elem.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_OTHER_LINK);
                dataList.add(elem);
            }
        }

        //Add Recommended articles
        if(!articles.isEmpty())
            dataList.add(initializeTitleMapObject(context.getString(R.string.recommended_articles))); //title
        // Unlike sessions, each article is wrapped in a new map under "article", so the article's
        // own keys stay separate from the category key.
        for(Map<String, Object> mUpdate: articles){
            Map<String, Object> aUpdate = new HashMap<>();
            aUpdate.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_ARTICLE);
            aUpdate.put("article", mUpdate);
            dataList.add(aUpdate);
        }// end of articles

        Map<String, Object> speaker = new HashMap<>();
        List<Map<String, Object>> speakerFields = ParsingUtil.safeGetArrayMap(attendee, "speaker_fields", new ArrayList<>());
        // The whole speaker field list goes into one item, like the About section, rather than one
        // row per field.
        if (! speakerFields.isEmpty()) {
            dataList.add(initializeTitleMapObject(context.getString(R.string.attendeeProfile_sectionName_speakerInfo)));
            speaker.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_SPEAKER_FIELDS);
            speaker.put("speaker_fields", speakerFields);
            dataList.add(speaker);
        }


        //Add BusinessCard session
        if(!cardPic_img_value.isEmpty() || (!card_thumb_id.isEmpty() && !card_full_id.isEmpty())){
            // Added when a card picture value exists, or when both thumbnail and full ids are
            // present. The item carries everything the image tap needs, and "tag" is set only when
            // non-empty.
            dataList.add(initializeTitleMapObject(context.getString(R.string.business_card))); //title
            Map<String, Object> cardPic = new HashMap<>();
            cardPic.put(CATEGORY_KEY, PROFILE_DETAIL_CATEGORY.PRD_CATE_CARD_IMG);
            cardPic.put("title", "CARD_IMG");
            cardPic.put("value", cardPic_img_value);
            cardPic.put("scan_time", scan_time);
            cardPic.put("cardid", mCardID);
            cardPic.put("card_thumb_id", card_thumb_id);
            cardPic.put("card_full_id", card_full_id);
            if(!tag.isEmpty()){
                cardPic.put("tag", tag);
            }
            dataList.add(cardPic);
        }

        // Never null past the input checks; an attendee with no data still gets the notes section
        // unless it is the user's own profile, and may otherwise be empty.
        return dataList;
    }

    // helper for handleClickAction
    private static void onLinkItemClick(String url, Context context) {
        try {
            if (!url.startsWith("http"))
                url = "http://" + url;

            Intent intent = WebViewActivity.build(context, url);
            context.startActivity(intent);
        } catch (Exception e) {
            // A null url makes startsWith throw, and this catch turns that or any failure to start
            // the activity into a printed stack trace, so the tap does nothing visible.
            e.printStackTrace();
        }
    }

    //Handle any item click action.
    public void handleClickAction(Map<String, Object> itemMap, final Activity activity, String eventid) {
        // The category must have been put by the builder above; the cast fails if something other
        // than a PROFILE_DETAIL_CATEGORY sits under the key.
        final PROFILE_DETAIL_CATEGORY itemType = (PROFILE_DETAIL_CATEGORY) itemMap.get(CATEGORY_KEY);
        if (itemType == null)
            return;
        final Map<String, Object> callBack_elem = itemMap;
        // Defaults to the card id of the last built profile; the image case replaces it with the
        // id stored in the tapped item.
        String cardid = mCardID;
        switch (itemType) {
            case PRD_CATE_CARD:{
                // Only items from prepareCardInfoList carry "accepted", so status placeholders for
                // other card states fall through without any action.
                String status = (String) itemMap.get("status");
                //go to exchanged card detail page
                if ("accepted".equalsIgnoreCase(status)) {
                    handleCardDetailClick(activity,callBack_elem,cardid);
                }
                break;
            } //end of PRD_CATE_CARD
            case PRD_CATE_CARD_IMG:
                cardid = (String) itemMap.get("cardid");
                String card_img_value = ParsingUtil.safeGetStr(itemMap, "value","");
                String cardFullId = ParsingUtil.safeGetStr(itemMap, "card_full_id","");
                // Opens the private photo viewer with the picture value and the full id whenever
                // the item holds a card id, even an empty one.
                if(cardid != null){
                    Intent intent = PhotoUIActivity.buildForPrivate(activity,card_img_value,cardFullId);
                    activity.startActivity(intent);
                }
                break;
            case PRD_CATE_NOTE:
                /* Edit Button click */
                Intent intent = new Intent(activity, NoteEditActivity.class);
                intent.putExtra("NoteEditActivity.note_content", ParsingUtil.safeGetStr(itemMap, "note", ""));
                // A "bookmark" card source, in any letter case, sends note type 5 with no card id;
                // every other source sends type 4 plus the stored card id.
                if ("bookmark".equalsIgnoreCase(mCardSrc))
                    intent.putExtra("NoteEditActivity.note_type", 5);
                else {
                    intent.putExtra("NoteEditActivity.note_type", 4);
                    intent.putExtra("NoteEditActivity.card_id", mCardID);
                }
                intent.putExtra("NoteEditActivity.note_json_info", JSONUtil.stringFromObject(profileJsonObject));
                intent.putExtra("NoteEditActivity.note_event_id", eventid);
                // The stored profile map is sent as JSON along with the event id, and the result
                // returns under NOTE_RESULT.
                activity.startActivityForResult(intent, NOTE_RESULT);
                break;
            case PRD_CATE_BIO_LINK: {
                // Personal pages, other links and publications open the url and then log a general
                // behavior event whose label names the link kind.
                String url = ParsingUtil.safeGetStr(itemMap, "url", null);
                onLinkItemClick(url, activity);
                Tracking.trackEventUserBehaviorGeneral("profile_detail_click","personal");
                break;
            }
            case PRD_CATE_SOCIAL_LINK: {
                onLinkItemClick(ParsingUtil.safeGetStr(itemMap, "url", null), activity);
                // Social links are tracked under the stored profile's id and the event id, not
                // through the general behavior event used for the other link kinds.
                Tracking.GATrackWithCustomCategory(ParsingUtil.safeGetStr(profileJsonObject, "id", ""), "profile_social_click", eventid);
                break;
            }
            case PRD_CATE_OTHER_LINK: {
                String url = ParsingUtil.safeGetStr(itemMap, "url", null);
                onLinkItemClick(url, activity);
                Tracking.trackEventUserBehaviorGeneral("profile_detail_click","webpage");
                break;
            }
            case PRD_CATE_PUBLICATION:{
                String url = ParsingUtil.safeGetStr(itemMap, "url", null);
                onLinkItemClick(url, activity);
                Tracking.trackEventUserBehaviorGeneral("profile_detail_click","publication");
                break;
            }
            case PRD_CATE_PUBLICATION_MORE:
                // Reads the url straight from the item's "DBLP" entry, and no tracking event is
                // sent.
                onLinkItemClick((String)itemMap.get("DBLP"), activity);
                break;
        }
    }

    //handle click action if the item is a card detail info or a card type info
    private static void handleCardDetailClick(final Activity activity, Map<String, Object> elem, String cardid) {
        // The item's "name" is used as the field label and "value" as the payload, such as a
        // number, an address or a web address.
        String title = ParsingUtil.safeGetStr(elem, "name", "");
        String url = ParsingUtil.safeGetStr(elem, "value","");

        // The branches are tried in order, so the first match wins.
        if(title.equalsIgnoreCase("CARD_IMG")){
            //download big pic to view
            cardid = ParsingUtil.safeGetStr(elem, "cardid", "");
            String card_img_value = ParsingUtil.safeGetStr(elem, "value","");
            String cardFullId = ParsingUtil.safeGetStr(elem,"card_full_id","");
            if(cardid != null){
                Intent intent = PhotoUIActivity.buildForPrivate(activity, card_img_value,cardFullId);
                activity.startActivity(intent);
            }
        }
        else if(title.startsWith("Phone") && !url.isEmpty()) {
            // show dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Labels that start with "Phone", which is case-sensitive, ask for confirmation before
            // the dialer opens; "Cancel" just closes the dialog.
            String message = activity.getString(R.string.do_you_want_to_make_phone_call);
            builder.setTitle(message);
            final String finalUrl = url;
            String yes = activity.getString(R.string.yes);
            builder.setPositiveButton(yes, (dialog, which) -> {
                try {
                    // The number is trimmed before the "tel:" scheme is added, so stray spaces
                    // don't reach the dialer.
                    String phoneNo = "tel:" + finalUrl.trim();
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse(phoneNo));
                    activity.startActivityForResult(callIntent, REQUEST_CODE_PHONE_CALL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            String cancel = activity.getString(R.string.cancel);
            builder.setNegativeButton(cancel, (dialog, which) -> { });
            AlertDialog dialogBox = builder.create();
            dialogBox.show();

        } else if (title.equalsIgnoreCase("PHONE") && !url.isEmpty()) {
            // show phone call app.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            // Reached only for labels equal to "phone" in any case that don't start with "Phone",
            // such as "PHONE"; these go to the dialer with no confirmation.
            phoneIntent.setData(Uri.parse("tel:" + url.trim()));
            activity.startActivityForResult(phoneIntent, REQUEST_CODE_PHONE_CALL);
        } else if (title.startsWith("Email") && ! url.isEmpty()) {
            // show email sending scene.
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

            //type
            emailIntent.setType("message/rfc822");
            //receive adress
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
            //subject
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
            //extra_add
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{url});
            emailIntent.putExtra(android.content.Intent.EXTRA_BCC, "group-support@vendor.example");
            // The second EXTRA_EMAIL put replaces the earlier empty string, so the recipient array
            // holds just the item's address.
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
            try {
                // Shows an app chooser for the email intent; if starting it throws, a short
                // failure toast is shown instead.
                Intent it = Intent.createChooser(emailIntent, activity.getString(R.string.send_email));
                activity.startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShortToast(activity, activity.getString(R.string.fail_send_email));
            }
        } else if(title.equalsIgnoreCase("address") && !url.isEmpty()){
            try {
                // A geo URI with 0,0 coordinates and the encoded address as the query lets a maps
                // app search for the address text.
                String uri = "geo:0,0?q=" + Uri.encode(url.trim());

                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // FLAG_ACTIVITY_NO_HISTORY stops the maps activity from staying on the back stack
                // once the user leaves it.
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                activity.startActivity(mapIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(title.equalsIgnoreCase("website") && !url.isEmpty()){
            url = !url.startsWith("http") ? "http://" + url : url;

            activity.startActivity(WebViewActivity.build(activity,url));

        }
    }
}
