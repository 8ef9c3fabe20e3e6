/*
 * Turns a deep link URI into the ordered list of intents that builds the back stack for the linked
 * screen; the caller launches that list. processDeepLink checks the scheme, and parseDeepLink
 * chooses the legacy or the new format and fills a DeepLink holder with a feature, an event ID,
 * extras, path segments and query parameters. routeDeepLink then sends legacy links to a switch on
 * the Feature enum and new links to a switch on the first path segment. Both routes first fall
 * back to the login page when the user is signed out, and to the events listing when the event ID
 * is not known locally. Otherwise they may add the events listing and main tabs intents first, and
 * each feature handler either points that tabs intent at a tab or adds more screens after it.
 * Several handlers make blocking network calls on the calling thread and save the results to local
 * stores before choosing intents, so the caller waits on the network.
 */
package com.ixsaren.event.fcm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.Constants;
import com.ixsaren.SharedPrefs;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.agenda.activities.AgendaActivity;
import com.ixsaren.agenda.activities.NetworkTableActivity;
import com.ixsaren.agenda.activities.NetworkTableDetailActivity;
import com.ixsaren.agenda.activities.RoundTableListActivity;
import com.ixsaren.agenda.activities.RoundTableSessionListActivity;
import com.ixsaren.agenda.activities.SessionDetailActivity;
import com.ixsaren.agenda.activities.SessionGamificationCoachmarkActivity;
import com.ixsaren.agenda.activities.SessionGamificationWinnersActivity;
import com.ixsaren.agenda.activities.SimpleAttendeesListActivity;
import com.ixsaren.agenda.fragments.FragmentAgenda;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.attendees.activities.AttendeeListActivity;
import com.ixsaren.attendees.fragments.AttendeeNavigationFragment;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.activities.NotificationSettingsActivity;
import com.ixsaren.bulletin_board.activities.SessionQASessionsListActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.activities.TopicsListActivity;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel;
import com.ixsaren.bzcard.BizcardRequestsListActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.activities.ShareEventPromoCoachmarkActivity;
import com.ixsaren.event.admin.activities.QRScanActivity;
import com.ixsaren.event.artifacts_center.attendee_view.activities.ArtifactsListActivity;
import com.ixsaren.event.document.activities.DocumentListActivity;
import com.ixsaren.event.expo.ExhibitingBoothProfileActivity;
import com.ixsaren.event.expo.ExhibitorGalleryActivity;
import com.ixsaren.event.expo.ExhibitorTriviaListActivity;
import com.ixsaren.event.expo.ExhibitorTriviaRankingsActivity;
import com.ixsaren.event.expo.ExhibitorTriviaSelectWinnersActivity;
import com.ixsaren.event.expo.OrganizerMessagesActivity;
import com.ixsaren.event.expo.OutreachCampaignHomeActivity;
import com.ixsaren.event.expo.PassportContestActivity;
import com.ixsaren.event.expo.IxsarenAcademyActivity;
import com.ixsaren.event.expo.models.ExhibitorTriviaGame;
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask;
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask;
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel;
import com.ixsaren.event.floor_map.activities.FloorMapActivity;
import com.ixsaren.event.floor_map.activities.FloorMapListActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostListActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostScheduleActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.SlotDetailsActivity;
import com.ixsaren.event.meeting_scheduler.host_view.activities.AddVirtualLocationActivity;
import com.ixsaren.event.meeting_scheduler.host_view.activities.HostInvitationsActivity;
import com.ixsaren.event.meeting_scheduler.host_view.activities.MyMeetingDetailsActivity;
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity;
import com.ixsaren.event.meeting_spaces.activities.MeetingSpacesActivity;
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation;
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask;
import com.ixsaren.event.meeting_spaces.view_models.CreateViewReservationViewModel;
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModel;
import com.ixsaren.event.photo.SlideShareActivity;
import com.ixsaren.event.session_poll.activities.AnswerPollAndShowResultActivity;
import com.ixsaren.event.session_poll.activities.SessionPollsListActivity;
import com.ixsaren.event.session_poll.models.SessionPollDAO;
import com.ixsaren.event.session_poll.network.SessionPoll;
import com.ixsaren.event.speaker_hub.activity.SpeakerSessionsListActivity;
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO;
import com.ixsaren.event.speaker_hub.tasks.GetSpeakerSessionsTask;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.event.tasks.ShareTrackingTask;
import com.ixsaren.event.trivia.activities.TriviaLandingActivity;
import com.ixsaren.event.web.SurveyWebViewActivity;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.activities.BizcardContactsActivity;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.group.activities.MessagesActivity;
import com.ixsaren.group.activities.MyEventsListActivity;
import com.ixsaren.me_tab.activities.EditProfileActivity;
import com.ixsaren.me_tab.activities.MySettingActivity;
import com.ixsaren.me_tab.activities.NotesListActivity;
import com.ixsaren.meeting_scheduler.MeetingRequestDetailsActivity;
import com.ixsaren.message.ActivityChatThread;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.OutreachCampaignActivity;
import com.ixsaren.message.OutreachCampaignBoothListActivity;
import com.ixsaren.message.model.Message;
import com.ixsaren.message.util.ParseJson;
import com.ixsaren.model.Network;
import com.ixsaren.model.db.EventDetailDAO;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.model.db.vertical.ExhibitorDatabase;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.signin.IxsarenLoginActivity;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.S3FileTask;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Handles Ixsaren app deep links with the "whovaevent" scheme.
 * A deep link is turned into the list of intents that builds the navigation stack for it.
 * <p>
 * Legacy deep links carry the feature as host (or in the "default" query parameter) and the event ID
 * and other values as path segments, e.g. whovaevent://agenda/123/456
 * New deep links carry the feature in the host and path and everything else as query parameters,
 * e.g. whovaevent://agenda?event_id=123&tab=full
 * <p>
 * When the user is not signed in, the welcome page is opened; when the event is unknown, the events listing page is opened.
 */
public class DeepLinkHandler {
    /**
     * Use this function to process the deeplink
     * @param context context that is used to parse the deeplink into different target activities.
     * @param deeplink deeplink URI for processing
     *
     * @return return the intent or the list of intents that the deeplink need to process. For example: If user is trying to open the deeplink that have some notification, the parser need to return list of activities - Event listing --> Group tab Activity --> Messages page.
     */

    /**
     * Return the deeplink target activities for further processing.
     */
    @NonNull
    public static List<Intent> processDeepLink(@NonNull Context context, @NonNull Uri deeplink) {
        // Same as the three-argument form with openTab true. The list then starts with the events
        // listing and, when the link has an event ID, the main tabs intent, before any feature
        // screens.
        return processDeepLink(context, deeplink, true);
    }

    /**
     *
     * @param openTab : When openTab = true  - the intents start with the events listing and the main tabs activity, which is switched to the right tab
     *                  openTab = false - only the target activities of the feature are returned
     */
    @NonNull
    public static List<Intent> processDeepLink(@NonNull Context context, @NonNull Uri deeplink, boolean openTab) {
        // Only links with exactly this scheme are handled, and the comparison is case-sensitive.
        // Any other scheme, or a URI with no scheme, gives an empty list, which tells the caller
        // there is nothing to launch.
        if (deeplink.getScheme() != null && deeplink.getScheme().equals("whovaevent"))
        {
            // parseDeepLink returns null when the feature source is missing or empty, or when a
            // legacy feature string is unknown. Such links also give an empty list rather than a
            // fallback page.
            DeepLink parsedDeepLink = parseDeepLink(deeplink);
            if (parsedDeepLink == null)
                return new ArrayList<>();
            else
                return routeDeepLink(context, parsedDeepLink, openTab);
        }

        return new ArrayList<>();
    }

    /********************************************** DeepLink Parser (Start) *********************************************/

    public static class DeepLink
    {
        /**
         * Each constant maps to one wire string through toString and back through fromString, so
         * the two switches must list the same pairs. parseOldDeepLink feeds the raw host or the
         * trimmed default parameter into fromString. Unknown is the result for any unmatched
         * string and makes legacy parsing return null.
         */
        public enum Feature
        {
            Home,
            Ebb,
            EbbAutoScroll,
            Agenda,
            Attendee,
            Chat,
            MeetingSched,
            BizCard,
            EditProfile,
            PassportContest,
            SessionQAQuestionPosted,
            ExploreEvent,
            RoundTable,
            RoundTableSessionList,
            SpeedNetworking,
            GamificationWinners,
            ArtifactStream,
            OutreachCampaignSummary,
            OneToOneMeetingScheduler,
            SelfCheckin,
            SponsorCampaignLikes,
            OutreachCampaign,
            ExhibitorOrganizerMessage,
            Unknown;

            @NonNull
            @Override
            public String toString() {
                // RoundTable and RoundTableSessionList use two different strings, "roundtable" and
                // "round_table", so they are separate features. Unknown has no case and gets the
                // empty string below.
                switch (this) {
                    case Home:
                        return "home";
                    case Ebb:
                        return "ebb";
                    case EbbAutoScroll:
                        return "community_board_reactions";
                    case Agenda:
                        return "agenda";
                    case Attendee:
                        return "attendee";
                    case Chat:
                        return "chat";
                    case MeetingSched:
                        return "meeting_sched";
                    case BizCard:
                        return "bizcard";
                    case EditProfile:
                        return "edit_profile";
                    case PassportContest:
                        return "passport_contest_scanned";
                    case SessionQAQuestionPosted:
                        return "session_qa_question_posted";
                    case ExploreEvent:
                        return "explore_event";
                    case RoundTable:
                        return "roundtable";
                    case RoundTableSessionList:
                        return "round_table";
                    case SpeedNetworking:
                        return "network_table";
                    case GamificationWinners:
                        return "contest";
                    case ArtifactStream:
                        return "artifact_stream";
                    case OutreachCampaignSummary:
                        return "outreach_campaign_summary";
                    case OneToOneMeetingScheduler:
                        return "one_to_ones";
                    case SelfCheckin:
                        return "self_checkin";
                    case SponsorCampaignLikes:
                        return "sponsor_outreach_campaign_likes";
                    case OutreachCampaign:
                        return "outreach_campaign";
                    case ExhibitorOrganizerMessage:
                        return "organizer_msg_to_exhibitor";
                }
                return "";
            }

            @NonNull
            public static Feature fromString(@NonNull String featureStr) {
                // The match is exact and case-sensitive. For example "Agenda" and "agenda/" both
                // give Unknown, and only "agenda" gives Agenda.
                switch (featureStr) {
                    case "home":
                        return Home;
                    case "ebb":
                        return Ebb;
                    case "community_board_reactions":
                        return EbbAutoScroll;
                    case "agenda":
                        return Agenda;
                    case "attendee":
                        return Attendee;
                    case "chat":
                        return Chat;
                    case "meeting_sched":
                        return MeetingSched;
                    case "bizcard":
                        return BizCard;
                    case "edit_profile":
                        return EditProfile;
                    case "passport_contest_scanned":
                        return PassportContest;
                    case "session_qa_question_posted":
                        return SessionQAQuestionPosted;
                    case "explore_event":
                        return ExploreEvent;
                    case "roundtable":
                        return RoundTable;
                    case "round_table":
                        return RoundTableSessionList;
                    case "network_table":
                        return SpeedNetworking;
                    case "contest":
                        return GamificationWinners;
                    case "artifact_stream":
                        return ArtifactStream;
                    case "outreach_campaign_summary":
                        return OutreachCampaignSummary;
                    case "one_to_ones":
                        return OneToOneMeetingScheduler;
                    case "self_checkin":
                        return SelfCheckin;
                    case "sponsor_outreach_campaign_likes":
                        return SponsorCampaignLikes;
                    case "outreach_campaign":
                        return OutreachCampaign;
                    case "organizer_msg_to_exhibitor":
                        return ExhibitorOrganizerMessage;
                }
                return Unknown;
            }
        }


        /**
         * Defaults to Home. parseNewDeepLink never changes it, so new-format links carry their
         * target only in pathSegments.
         */
        @NonNull public Feature feature;
        /**
         * The empty string means the link has no event. Most handlers return without adding
         * intents when it is empty, and checkAndHandleDeeplinkEventID may replace it with a mapped
         * ID before the handlers run.
         */
        @NonNull public String eventID;
        /**
         * Filled only by parseOldDeepLink. The meaning of each position depends on the feature:
         * for ebb it is topic ID, thread ID and an optional marker, while for auto-scroll it
         * starts with a message ID.
         */
        @NonNull public List<String> extras;      // extra parameters(for old deep links ex: session ID, speaker ID) in the deep link
        /**
         * Filled only by parseNewDeepLink, with the host as element 0 followed by the URI path.
         * handleNewDeepLink switches on element 0 and the home and attendee handlers read elements
         * 1 and 2.
         */
        @NonNull public List<String> pathSegments;   // path segments of the deep link if any
        /**
         * Both parsers store values with trailing slashes stripped. The event_id key never lands
         * here because both parsers put it into eventID instead.
         */
        @NonNull public Map<String, String> queryParams;  // keys and values of query parameters in the deep link (if any)
        /**
         * Set by parseDeepLink after either parser returns, and read by routeDeepLink to choose
         * the processor. The constructor default of true is overwritten for every non-null parse
         * result.
         */
        public boolean isOld;           // whether it is legacy deep link or new type

        /**
         * Every field starts non-null, so handlers can call isEmpty and size on them without null
         * checks.
         */
        public DeepLink() {
            this.feature = Feature.Home;
            this.eventID = "";
            this.extras = new ArrayList<>();
            this.pathSegments = new ArrayList<>();
            this.queryParams = new HashMap<>();
            this.isOld = true;
        }


    }

    /**
     * Parse a deep link URI into a DeepLink object.
     */
    @Nullable
    public static DeepLink parseDeepLink(@NonNull Uri deeplink) {
        // Chooses the parser from the raw URI and then records in isOld which one ran. A null
        // result from either parser is passed through unchanged.
        if (isOldDeepLink(deeplink)) {
            DeepLink oldDeepLink = processOldDeepLink(deeplink);
            if (oldDeepLink != null)
                oldDeepLink.isOld = true;
            return oldDeepLink;
        } else {
            DeepLink newDeepLink = parseNewDeepLink(deeplink);
            if (newDeepLink != null)
                newDeepLink.isOld = false;
            return newDeepLink;
        }
    }


    /**
     * To check if a deep link has the legacy format
     * Legacy: no host, no query params (except whovaevent://home/settings), the ebb speaker meetup link,
     * or a home link whose first path segment is sponsor or exhibitor
     */
    public static boolean isOldDeepLink(@NonNull Uri deeplink) {
        // A URI with no host is always treated as legacy. processOldDeepLink can then find a
        // feature only through the default query parameter.
        String host = deeplink.getHost();
        if (host == null)
            return true;
        // Worked cases: ebb/123/ has no query, so it is legacy. home/settings has no query but is
        // the listed exception, so it is new. ebb?view=speaker_meetup is legacy despite its query.
        // home/sponsor?x=1 is legacy through the sponsor or exhibitor check. agenda?event_id=123
        // is new.
        return  // no query params
                (deeplink.getQueryParameterNames().isEmpty() && !isNewNoParamDeepLink(deeplink)) ||
                        // ebb link with view=speaker_meetup
                        isOldParamDeepLink(deeplink) ||
                        // home link for sponsor or exhibitor
                        (host.equals("home")&&
                                deeplink.getPathSegments().size() >= 1 &&
                                (deeplink.getPathSegments().get(0).equals("sponsor") ||
                                        deeplink.getPathSegments().get(0).equals("exhibitor")));
    }



    /**
     * To check if the deep link is a new deep link without query parameters.
     * This is handling for [whovaevent://home/settings].
     */
    public static boolean isNewNoParamDeepLink(@NonNull Uri deeplink) {
        String host = deeplink.getHost();
        if (host == null)
            return false;
        // Only the first path segment is checked, so home/settings/notifications also counts as
        // new and is routed by path.
        return host.equals("home") && !deeplink.getPathSegments().isEmpty() && deeplink.getPathSegments().get(0).equals("settings");
    }

    /**
     * To check if the deep link is the legacy ebb link with view=speaker_meetup
     */
    public static boolean isOldParamDeepLink(@NonNull Uri deeplink) {
        String host = deeplink.getHost();
        if (host == null)
            return false;
        // The view value has trailing slashes stripped before the comparison, so
        // view=speaker_meetup/ also matches. Android's getQueryParameter returns the first value
        // when a key is repeated.
        return host.equals("ebb") && deeplink.getQueryParameter("view") != null && StringUtils.stripEnd(deeplink.getQueryParameter("view"), "/").equals("speaker_meetup");
    }

    /**
     * Create a deeplink object for the legacy deep link formats
     * The feature is taken from the "default" query parameter (without its last character) or else from the host.
     * (see function isOldDeepLink for details)
     */
    @Nullable
    public static DeepLink processOldDeepLink(@NonNull Uri deeplink) {
        String defaultParam = deeplink.getQueryParameter("default");
        // A non-empty default parameter takes over from the host as the feature source, and all
        // path segments then become the extras list.
        if (defaultParam != null && !defaultParam.isEmpty())
        {
            // Drops the final character of the parameter, so default=agenda/ gives "agenda". A
            // one-character value becomes empty, and parseOldDeepLink then returns null.
            String feature = defaultParam.substring(0, defaultParam.length() - 1);
            List<String> extras = deeplink.getPathSegments();
            return parseOldDeepLink(deeplink, feature, extras);
        }
        else
        {
            // Without the parameter the host is the feature and the path segments carry the event
            // ID and the extras. For example ebb/123/45 gives host "ebb" and segments ["123",
            // "45"].
            String host = deeplink.getHost();
            List<String> pathSegments = deeplink.getPathSegments();
            return parseOldDeepLink(deeplink, host, pathSegments);
        }
    }

    /**
     * Create a deeplink object for new formats
     */
    @Nullable
    public static DeepLink parseNewDeepLink(@NonNull Uri deeplink) {
        // The host is the top-level bucket, such as home, ebb, agenda or attendee, and it is
        // required. A missing or empty host gives null, and the caller returns no intents.
        String feature = deeplink.getHost();
        if (feature == null || feature.isEmpty())
            return null;

        DeepLink parsedDeepLink = new DeepLink();
        // Element 0 of pathSegments is the host. For home/settings/notifications the list is
        // ["home", "settings", "notifications"], and the handlers index from there.
        parsedDeepLink.pathSegments.add(feature);
        parsedDeepLink.pathSegments.addAll(deeplink.getPathSegments());

        // Keys whose value is null are skipped. event_id goes into eventID and every other key
        // into queryParams, both with trailing slashes removed, so event_id=123/ gives "123".
        for (String key : deeplink.getQueryParameterNames()){
            String value = deeplink.getQueryParameter(key);
            if (value == null)
                continue;
            if (key.equals("event_id"))
                parsedDeepLink.eventID = StringUtils.stripEnd(value, "/");
            else
                parsedDeepLink.queryParams.put(key, StringUtils.stripEnd(value, "/"));
        }

        return parsedDeepLink;
    }

    /**
     * Create a deeplink object for old formats
     */
    @Nullable
    public static DeepLink parseOldDeepLink(@NonNull Uri deeplink, @Nullable String feature, @Nullable List<String> extras) {
        // Rejects a missing or empty feature here and, through fromString below, any string
        // without a matching enum constant.
        if (feature == null || feature.isEmpty())
            return null;

        DeepLink parsedDeepLink = new DeepLink();
        parsedDeepLink.feature = DeepLink.Feature.fromString(feature);

        if (parsedDeepLink.feature == DeepLink.Feature.Unknown)
            return null;
        // With no segments the result has only a feature and an empty event ID.
        // checkAndHandleDeeplinkEventID accepts empty IDs, so handlers that need an event then add
        // nothing beyond the back stack.
        if (extras == null || extras.isEmpty())
            return parsedDeepLink;

        // Only three feature strings change how segments are read. Every other feature uses the
        // default layout in the last branch below, where the first segment is the event ID.
        boolean isPassportContest = false, isBizCert = false, isOutreachCampaign = false;
        // The switch uses the raw string, so a link that gives default=contest/ reaches here as
        // "contest" and is handled the same way as the host form.
        switch (feature) {
            case "contest":
                isPassportContest = true;
                break;
            case "bizcard":
                isBizCert = true;
                break;
            case "outreach_campaign":
                isOutreachCampaign = true;
                break;
            default:
                isBizCert = false;
        }

        /* For most old deep links, the event ID is the first path segment
         * Exceptions:
         *   - passportContest - the event ID is the third path segment
         *   - outreachCampaign - the event ID is the second path segment, all segments are kept as extras
         *   - bizCert - no event ID in the path, the first segment is kept as extra
         */
        if (isPassportContest) {
            // Worked example: segments ["a","round_table","123","456"] give event ID "123". The
            // generic step below then sets extras to ["round_table","123","456"], which the
            // gamification winners handler reads as type, event ID and session ID.
            parsedDeepLink.eventID = extras.get(2);
        } else if (isOutreachCampaign) {
            // Example: outreach_campaign/sponsor/123 gives event ID "123". All segments are copied
            // below, so extras are ["sponsor","123"], and the campaign handler reads the type from
            // extras[0].
            parsedDeepLink.eventID = extras.get(1);
        } else if (isBizCert) {
            // Bizcard links keep an empty event ID. Together with the subList step below, every
            // segment ends up in extras in its original order, so bizcard/request gives extras
            // ["request"].
            parsedDeepLink.extras.add(extras.get(0));
        } else {
            // Default layout: ebb/123/45/67 gives event ID "123" and, after the next step, extras
            // ["45","67"].
            parsedDeepLink.eventID = extras.get(0);
        }

        // extract extra params
        if (isOutreachCampaign)
            parsedDeepLink.extras.addAll(extras);
        else
            if (extras.size() > 1)
                parsedDeepLink.extras.addAll(extras.subList(1, extras.size()));

        // query params; event_id overrides the one from the path
        for (String key : deeplink.getQueryParameterNames()) {
            // An event_id query parameter replaces the path ID after slash stripping. The new
            // value is then mapped and checked by checkAndHandleDeeplinkEventID like any other
            // event ID.
            String value = deeplink.getQueryParameter(key);
            if (value == null) {
                continue;
            }
            // Other keys, such as view on the ebb speaker meetup link, are read later by the
            // handlers through queryParams.
            if (key.equals("event_id")) {
                parsedDeepLink.eventID = StringUtils.stripEnd(value, "/");
            } else {
                parsedDeepLink.queryParams.put(key, StringUtils.stripEnd(value, "/"));
            }
        }

            // Always a non-null object here; null comes only from the two feature checks at the
            // top.
            return parsedDeepLink;
    }
    /******************************************* DeepLink Parser (End) ********************************************/


/********************************************DeepLink Processor (Start) ********************************************/
    /**
     * Route the deep link to the matching deep link processor
     * Old: parsedDeepLink.isOld = true
     *   - whovaevent://ebb/123/
     * New: parsedDeepLink.isOld = false
     *   - whovaevent://ebb?event_id=123
     */
    @NonNull
    public static List<Intent> processDeepLink(@NonNull Context context, @NonNull DeepLink parsedDeepLink) {
        // Delegates to the legacy processor with openTab true, whatever the isOld flag says, so
        // the object is switched on its feature field.
        return processDeepLink(context, parsedDeepLink, true);

    }

    /**
     * Dispatch point between the two formats. Both targets run the same sign-in and event checks,
     * but legacy links are switched on the Feature enum and new ones on pathSegments.get(0).
     */
    @NonNull
    public static List<Intent> routeDeepLink(@NonNull Context context, @NonNull DeepLink parsedDeepLink, boolean openTab) {
        if (parsedDeepLink.isOld) {
            return processDeepLink(context, parsedDeepLink, openTab);
        } else {
            return handleNewDeepLink(context, parsedDeepLink, openTab);
        }
    }

    /**
     * Return the intents array for these scenarios
     * - User has not logged in
     * - Has login, has event already
     * - Has login, but need to redirect to events listing
     */
    @NonNull
    public static List<Intent> processDeepLink(@NonNull Context context, @NonNull DeepLink parsedDeepLink, boolean openTab) {
        // If user has not logged in
        List<Intent> intents = new ArrayList<>();
        // Sign-in is checked first, so a signed-out user gets only the login intent, wherever the
        // link points.
        if (!EventUtil.isSignedIn()){
            processWelcomePageDeeplink(context, intents);
            return intents;
        }

        // If the user has logged in, but the event of the deeplink is unknown then go to myevent listing page
        if (!checkAndHandleDeeplinkEventID(parsedDeepLink)){
            // An unknown event replaces the whole stack with the events listing. The check above
            // may also rewrite eventID, so it has to run before createGroupTabActivityIntent and
            // the handlers read that field.
            processEventsListingPageDeepLink(context, intents);
            return intents;
        }

        // User is signed in and there is an event, go to different feature targets
        // Step #1: Create the group Tab Activity for opening tab, and have back stack linked to
        intents = createGroupTabActivityIntent(context, parsedDeepLink, openTab);
        // Each handler receives the list created above. It either adds screens to the end or, with
        // openTab, puts a tab index extra on the last element, which is the main tabs intent when
        // the event ID is non-empty. Every feature except Unknown has a case, and Unknown cannot
        // reach here because parsing returns null for it.
        switch (parsedDeepLink.feature){
            case Agenda: processAgendaDeepLink(context, parsedDeepLink, intents, openTab); break;
            case Ebb: processEbbDeepLink(context, parsedDeepLink, intents, openTab); break;
            case EbbAutoScroll: processEbbAutoScrollDeepLink(context, parsedDeepLink, intents, openTab); break;
            case Attendee: processAttendeeDeepLink(context, parsedDeepLink, intents, openTab); break;
            case Chat: processChatDeepLink(context, parsedDeepLink, intents, openTab); break;
            case MeetingSched: processMeetingSchedDeepLink(context, parsedDeepLink, intents, openTab); break;
            case BizCard: processBizCardDeepLink(context, parsedDeepLink, intents, openTab); break;
            case Home: processHomeDeepLink(context, parsedDeepLink, intents, openTab); break;
            case RoundTable: processRoundTableSessionDeepLink(context, parsedDeepLink, intents, openTab); break;
            case RoundTableSessionList: processRoundTableSessionListDeepLink(context, parsedDeepLink, intents, openTab); break;
            case SpeedNetworking: processSpeedNetworkingDeepLink(context, parsedDeepLink, intents, openTab); break;
            case ArtifactStream: processArtifactSessionDeepLink(context, parsedDeepLink, intents, openTab); break;
            case GamificationWinners: processSessionGamificationWinnersDeepLink(context, parsedDeepLink, intents, openTab); break;
            case OutreachCampaignSummary: processOutreachCampaignSummaryDeepLink(context, parsedDeepLink, intents, openTab); break;
            case OutreachCampaign: processOutreachCampaignDeepLink(context, parsedDeepLink, intents, openTab); break;
            case EditProfile: processEditProfileDeepLink(context, intents); break;
            case ExploreEvent: processExploreEventDeeplink(context, parsedDeepLink, intents); break;
            case PassportContest: processPassportContestDeepLink(context, parsedDeepLink, intents); break;
            case SessionQAQuestionPosted: processSessionQAQuestionPosted(context, parsedDeepLink, intents); break;
            case OneToOneMeetingScheduler: processMeetingSchedulerDeepLink(context, parsedDeepLink, intents, openTab); break;
            case SelfCheckin: processSelfCheckinDeepLink(context, parsedDeepLink, intents, openTab); break;
            case SponsorCampaignLikes: processSponsorCampaignLikesDeepLink(context, parsedDeepLink, intents, openTab); break;
            case ExhibitorOrganizerMessage: processExhibitorOrganizerMessageDeepLink(context, parsedDeepLink, intents, openTab);break;
        }

        return intents;
    }

    /**
     * New deep links --> the first path segment is the main bucket: home, ebb, agenda, attendee
     * Examples:
     *   - whovaevent://home/settings
     *   - whovaevent://home/settings/notifications
     *   - whovaevent://ebb?event_id=123&topic_type=session_qa
     *   - whovaevent://agenda?event_id=123&tab=full
     *   - whovaevent://attendee/recommendation?event_id=123
     */
    @NonNull public static List<Intent> handleNewDeepLink(@NonNull Context context, @NonNull DeepLink parsedDeepLink, boolean openTab) {
        // If user has not logged in
        List<Intent> intents = new ArrayList<>();
        if (!EventUtil.isSignedIn()){
            processWelcomePageDeeplink(context, intents);
            return intents;
        }

        // If the user has logged in, but the event of the deeplink is unknown then go to myevent listing page
        if (!checkAndHandleDeeplinkEventID(parsedDeepLink)){
            // The unknown-event fallback is the same as on the legacy path, including any event ID
            // rewrite done inside the check.
            processEventsListingPageDeepLink(context, intents);
            return intents;
        }

        // Step #1: Create the group Tab Activity for opening tab, and have back stack linked to
        intents = createGroupTabActivityIntent(context, parsedDeepLink, openTab);
        // parseNewDeepLink always adds the host first, so an empty list comes only from an object
        // built by hand. Such an object gets just the back stack.
        if (parsedDeepLink.pathSegments.isEmpty())
            return intents;
        // Switches on the host. A new-format link with any other host, such as chat?event_id=1,
        // passes the sign-in and event checks but gets only the back stack intents.
        switch (parsedDeepLink.pathSegments.get(0)) {
            case "home": processNewHomeDeepLink(context, parsedDeepLink, intents, openTab); break;
            case "ebb": processNewEbbDeepLink(context, parsedDeepLink, intents, openTab); break;
            case "agenda": processNewAgendaDeepLink(context, parsedDeepLink, intents, openTab); break;
            case "attendee": processNewAttendeeDeepLink(context, parsedDeepLink, intents, openTab); break;

            // Invalid deep link --> do not go anywhere
            default: break;
        }

        return intents;
    }

    /**
     * Returns true when the link's event can be opened, and may replace eventID with its mapped
     * value as a side effect. An empty ID passes, so links without an event, such as bizcard or
     * edit profile, still reach their handlers.
     */
    private static boolean checkAndHandleDeeplinkEventID(@NonNull DeepLink parsedDeepLink) {
        // Early return if eventID is empty
        if (parsedDeepLink.eventID.isEmpty())
            return true;

        // Use override mapping for event ID
        String overrideEventIdMapping = EventUtil.getEncryptedEventIdMapping(parsedDeepLink.eventID);
        // A non-empty mapping wins. If the incoming ID maps to "123", everything after this line,
        // the local lookup included, uses "123".
        if (!overrideEventIdMapping.isEmpty()){
            parsedDeepLink.eventID = overrideEventIdMapping;
        }

        // Event IDs accepted without a local event record
        if (parsedDeepLink.eventID.equals("cse25")) {
            // The comparison is made on the ID after mapping, so a link whose ID maps to one of
            // these values also passes.
            return true;
        }
        if (parsedDeepLink.eventID.equals("vcde_202202")){
            return true;
        }


        // Any other ID must already have a record in the local event info store. Otherwise the
        // caller replaces the stack with the events listing.
        return EventInfoDAO.Companion.getInstance().get(parsedDeepLink.eventID) != null;

    }

    /**
     * Process the home deep link section
     * The first extra selects the target: photo/slide, survey, exhibitor, poll, document, artifacts or share_promo
     * @param context
     * @param parsedDeepLink
     * @param intents
     */

    private static void processHomeDeepLink(@NonNull Context context, @NonNull DeepLink parsedDeepLink, @NonNull List<Intent> intents, boolean openTab) {
        // Stop if no deep link configurations
        if (parsedDeepLink.eventID.isEmpty() ||
            parsedDeepLink.extras.isEmpty())
            return;

        // Only the first extra chooses the screen. An unmatched value leaves targetIntent null, so
        // nothing is added beyond the back stack.
        Intent targetIntent = null;
        switch (parsedDeepLink.extras.get(0)) {
            case "slide":
            case "photo":
                // Processor#1 - Photos / Share your Photos
                targetIntent = new Intent(context, SlideShareActivity.class);
                // slide and photo both open the same activity with only the event ID.
                targetIntent.putExtra("event_id", parsedDeepLink.eventID);
                break;
            case "survey":
                // Processor#2 - Survey
                if (parsedDeepLink.extras.size() > 1 && isIxsarenHostUrl(parsedDeepLink.extras.get(1))) {
                    // The survey URL is given in the extras
                    String surveyUrl = parsedDeepLink.extras.get(1);
                    // The second extra is used as the full survey URL only when it is an http or
                    // https URL on the configured host, as checked by the helper below the method.
                    targetIntent = SurveyWebViewActivity.Companion.build(context, surveyUrl, parsedDeepLink.eventID);
                } else {
                    // Otherwise the URL is built from the configured host and extras.get(0), which
                    // is always "survey" in this branch. For event 123 this gives
                    // <host>/event/survey/?event=123, followed by the encoded account email.
                    String surveyUrl = Constants.getIxsarenHost() + "/event/" + parsedDeepLink.extras.get(0) + "/?" + "event=" + parsedDeepLink.eventID;
                    // Append the email
                    surveyUrl += "&email=" + Network.encodeURL(EventUtil.getEmail());
                    targetIntent = SurveyWebViewActivity.Companion.build(context, surveyUrl, parsedDeepLink.eventID);
                }
                break;
            case "exhibitor":
                // Processor#3 - exhibitor
                targetIntent = ExhibitorGalleryActivity.Companion.build(context, parsedDeepLink.eventID);
                break;
            case "poll":
                // Processor#4 - Poll / Answer Poll
                if (parsedDeepLink.extras.size() > 1) {
                    // Layout: ["poll", pollID, optional eventID]. A third extra replaces the
                    // link's event ID for the answer screen only, so ["poll","9","77"] opens poll
                    // 9 of event 77 while the back stack keeps the link's event. The session ID is
                    // passed empty.
                    String pollID = parsedDeepLink.extras.get(1);
                    String pollEventID = parsedDeepLink.extras.size() > 2 ? parsedDeepLink.extras.get(2) : parsedDeepLink.eventID;
                    targetIntent = AnswerPollAndShowResultActivity.Companion.buildFromPollsList(context, pollEventID, "", pollID);
                } else {
                    // Without a poll ID the polls list for the event is shown instead.
                    targetIntent = SessionPollsListActivity.Companion.build(context, parsedDeepLink.eventID);
                }
                break;
            case "document":
                // Processor#5 - Document
                targetIntent = DocumentListActivity.Companion.build(context, parsedDeepLink.eventID);
                break;
            case "artifacts":
                // Processor #6 - Artifacts
                targetIntent = ArtifactsListActivity.Companion.build(context, parsedDeepLink.eventID);
                break;
            case "share_promo":
                // Processor #7 - share promotional
                Map<String, Object> actPromoContent = EventUtil.getEventPromoContent(parsedDeepLink.eventID);
                // The promo content comes from locally stored event data. Without a preview URL no
                // intent is added.
                String actPromoUrl = ParsingUtil.safeGetStr(actPromoContent,"preview_url", "");
                if (actPromoUrl.isEmpty()){
                    break;     // no promotional content for this event
                }

                String type = ParsingUtil.safeGetStr(actPromoContent, "type", "");
                ShareEventPromoCoachmarkActivity.Type shareType;
                // Only the types "pic" and "video" map to a share type. Any other type breaks out
                // with targetIntent still null.
                if (type.equals("pic"))
                    shareType = ShareEventPromoCoachmarkActivity.Type.IMAGE_PROMO;
                else if(type.equals("video"))
                    shareType = ShareEventPromoCoachmarkActivity.Type.VIDEO_PROMO;
                else
                    break;

                // Start the share coachmark
                targetIntent = ShareEventPromoCoachmarkActivity.build(context,
                        parsedDeepLink.eventID,
                        actPromoUrl,
                        shareType,
                        ShareTrackingTask.PromoSource.LEADERBOARD
                );
                break;
        }

        // A null target means the first extra matched no case or the promo data was incomplete.
        // The list is then left as it came in.
        if (targetIntent != null)
            intents.add(targetIntent);
    }

    /**
     * Returns true only for http or https URLs whose host equals the host of the configured base
     * URL, ignoring case. Relative URLs, other schemes, or a base URL without a host all give
     * false.
     */
    private static boolean isIxsarenHostUrl(@NonNull String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String ixsarenHost = Uri.parse(Constants.getIxsarenHost()).getHost();
        return scheme != null && (scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("http")) &&
                host != null && ixsarenHost != null && host.equalsIgnoreCase(ixsarenHost);
    }

    /**
     * Process ebb deep link
     * Extras: topic ID, thread ID (optional), "job_candidate" (optional)
     * Example: ebb/123/?view=speaker_meetup      : Go to home tab
     * Example: ebb/123/topic_id/                 : Go to the topic
     * Example: ebb/123/topic_id/thread_id/       : Go to the topic and then the thread
     * @param context
     * @param deepLink
     * @param intents
     */
    private static void processEbbDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if (deepLink.eventID.isEmpty())
            return;
        // Legacy ebb extras are [topicID, threadID, marker]. Each one counts as present only when
        // it exists and is non-empty.
        boolean hasTopicID = deepLink.extras.size() > 0 && !deepLink.extras.get(0).isEmpty();
        boolean hasThreadID = deepLink.extras.size() > 1 && !deepLink.extras.get(1).isEmpty();
        boolean hasMessageID = deepLink.extras.size() > 2 && !deepLink.extras.get(2).isEmpty();

        // When the community board is blocked, only the tab switch or the topics list is added,
        // and the method returns before any topic lookup.
        boolean blocked = EventUtil.getIsCommunityBoardBlocked();
        String viewParams = deepLink.queryParams.get("view");

        // With openTab the last intent, the main tabs activity, is pointed at the Home tab for the
        // speaker meetup view and at the Bulletin tab otherwise. No topics list is added in that
        // case.
        if (openTab){
            Intent ebbIntent = intents.get(intents.size() - 1);
            if (viewParams != null && viewParams.equals("speaker_meetup"))
                ebbIntent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Home.getIndex());
            else
                ebbIntent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Bulletin.getIndex());

        } else if ((!hasTopicID &&
                !hasThreadID &&
                (viewParams == null || !viewParams.equals("speaker_meetup"))) || blocked){
            // Without openTab the topics list is added only when there is no topic, no thread and
            // no speaker meetup view, or when the board is blocked. So
            // ebb/123/?view=speaker_meetup without openTab returns an empty list.
            intents.add(TopicsListActivity.build(context, deepLink.eventID));
        }

        // Community board blocked: stop here
        if (blocked)
            return;

        // Jump to correct section based on the topic ID
        if (hasTopicID) {
            String topicID = deepLink.extras.get(0);
            // The topic type is read from the local topic store by event and topic ID. It decides
            // which of the screens below are added.
            String topicType = TopicDAO.getInstance().getTypeFromTopicID(deepLink.eventID, topicID);

            // -------------------Go to the topic-----------------------------------
            if (openTab || !(hasThreadID) || topicType.equalsIgnoreCase("exhibitor_trivia")) {
                // Session Q&A topics open the session Q&A list rather than the topic itself.
                if (topicType.equalsIgnoreCase("session_qa")){
                    Intent sessionQASessionListIntent =
                        SessionQASessionsListActivity.Companion.build(context, deepLink.eventID, SessionQASessionsListViewModel.Type.Normal);
                    intents.add(sessionQASessionListIntent);
                }else if (topicType.equalsIgnoreCase("exhibitor_trivia")){
                    // For exhibitor trivia the second extra is handed to the trivia list as its
                    // deep link target instead of opening a thread.
                    Intent triviaListIntent =
                            hasThreadID ?
                                    (ExhibitorTriviaListActivity.Companion.buildForDeepLink(context, deepLink.eventID, deepLink.extras.get(1))) :
                                    (ExhibitorTriviaListActivity.Companion.build(context, deepLink.eventID));
                    intents.add(triviaListIntent);
                }
                else if (topicType.equals("icebreaker")&&hasThreadID){
                    // icebreaker threads are opened directly below
                } else {
                    // A third extra equal to job_candidate marks the topic as a job link. With
                    // openTab, extras [7, 8, "job_candidate"] give topic 7 with isJob true,
                    // followed by thread 8.
                    boolean isJob = hasMessageID && deepLink.extras.get(2).equals("job_candidate");
                    Intent topicIntent =
                            TopicActivity.buildForDeepLinkSpecificTopic(
                                    context,
                                    deepLink.eventID,
                                    deepLink.extras.get(0),
                                    isJob);
                    intents.add(topicIntent);
                }
            }

            // ---------------------- Go to thread --------------------------
            if (hasThreadID && !topicType.equalsIgnoreCase("exhibitor_trivia")){
                // The thread screen is added after the topic screen, if there is one. Trivia
                // topics skip it because their thread ID was already passed to the trivia list.
                Intent topicIntent = TopicActivity.buildForDeepLinkSpecificThread(context, deepLink.eventID, deepLink.extras.get(1));
                intents.add(topicIntent);
            }
        }
    }


    /**
     * Process ebb deep link that scrolls to a specific message
     * Extras: message ID, topic ID, thread ID (optional)
     * Opens the topic and/or the thread and passes the message ID to scroll to.
     */
    private static void processEbbAutoScrollDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if (deepLink.eventID.isEmpty())
            return;
        // The extras here are shifted by one compared with the ebb handler: [messageID, topicID,
        // threadID]. For example ["55","7","8"] targets message 55 in topic 7 and thread 8.
        boolean hasTopicID = deepLink.extras.size() > 1 && !deepLink.extras.get(1).isEmpty();
        boolean hasThreadID = deepLink.extras.size() > 2 && !deepLink.extras.get(2).isEmpty();

        boolean isBlocked = EventUtil.getIsCommunityBoardBlocked();
        String viewParams = deepLink.queryParams.get("view");

        // The tab selection and topics list rules are the same as in the ebb handler, except that
        // the topic and thread positions are shifted.
        if (openTab){
            Intent ebbIntent = intents.get(intents.size() - 1);
            if (viewParams != null && viewParams.equals("speaker_meetup"))
                ebbIntent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Home.getIndex());
            else
                ebbIntent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Bulletin.getIndex());

        } else if ((!hasTopicID &&
                !hasThreadID &&
                (viewParams == null || !viewParams.equals("speaker_meetup"))) || isBlocked){
            intents.add(TopicsListActivity.build(context, deepLink.eventID));
        }

        // Community board blocked: stop here
        if (isBlocked)
            return;

        // The topic is skipped for ice breaker topics when a thread is given
        Topic currentTopic = hasTopicID && hasThreadID ?
                TopicDAO.getInstance().get(deepLink.extras.get(1)) : null;
        // The topic is looked up locally only when a thread is also given. A topic missing from
        // the store counts as not an icebreaker, so with openTab its topic screen is still added.
        boolean isIceBreaker = currentTopic != null && currentTopic.getIsIceBreaker();

        if (hasTopicID) {
            // The topic screen is added with openTab or when there is no thread. It gets the topic
            // ID, force_pull, and the first extra as msg_id.
            if (openTab || !hasThreadID){
                if (!isIceBreaker){
                    Intent topicIntent = new Intent(context, TopicActivity.class);
                    topicIntent.putExtra("event_id", deepLink.eventID);
                    topicIntent.putExtra("force_pull", true);
                    topicIntent.putExtra("topic_id", deepLink.extras.get(1));
                    topicIntent.putExtra("msg_id", deepLink.extras.get(0));
                    intents.add(topicIntent);
                }
            }
        }
        // Open the thread and scroll to the message
        if (hasThreadID){
            // The thread screen is added whenever a thread is given, with or without openTab, and
            // receives the same msg_id as the topic screen.
            Intent topicIntent = new Intent(context, TopicActivity.class);
            topicIntent.putExtra("event_id", deepLink.eventID);
            topicIntent.putExtra("force_pull", true);
            topicIntent.putExtra("thread_id", deepLink.extras.get(2));
            topicIntent.putExtra("msg_id", deepLink.extras.get(0));
            intents.add(topicIntent);
        }
    }

    /**
     * For session Q&A (Speaker Hub)
     * Extras: session ID, second value
     * Opens the session Q&A when the second value is given, otherwise the session Q&A list.
     *
     * @param context
     * @param deepLink
     * @param intents
     */
    private static void processSessionQAQuestionPosted(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents) {
        if (deepLink.eventID.isEmpty())
            return;

        // Layout: [sessionID, viewType]. A missing position becomes an empty string, so one extra
        // alone behaves like no extras.
        String sessionID = deepLink.extras.size() > 0 ? deepLink.extras.get(0) : "";
        String viewType = deepLink.extras.size() > 1 ? deepLink.extras.get(1) : "";

        // An empty second extra shows the speaker hub session Q&A list. Otherwise both extras open
        // that session's Q&A topic. No tab extra is set on the main tabs intent here.
        if (viewType == null || viewType.isEmpty()){
            // List of sessions
            Intent topicListIntent = SessionQASessionsListActivity.Companion.build(context, deepLink.eventID, SessionQASessionsListViewModel.Type.SpeakerHub);
            intents.add(topicListIntent);
        }else{
            // Single session
            Intent topicIntent = TopicActivity.buildForSessionQA(context, deepLink.eventID, sessionID, viewType, SessionQASessionsListViewModel.Type.SpeakerHub);
            intents.add(topicIntent);
        }
    }

    private static void processExploreEventDeeplink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents) {
        // Needs no event. The explore list is added after any back stack and a tracking event is
        // recorded.
        Intent exploreIntent = MyEventsListActivity.Companion.build(context, MyEventsListActivity.EventsListType.ExploreEventsList);
        intents.add(exploreIntent);
        Tracking.GATrackDeeplink("event_listing", "");
    }

    /**
     * Agenda deep link; the first extra is an optional session ID
     */
    private static void processAgendaDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        // A non-empty first extra is the session ID. Without it the handler only switches to the
        // Program tab or, without openTab, opens the agenda.
        boolean hasSessionID = deepLink.extras.size() > 0 && !deepLink.extras.get(0).isEmpty();

        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Program.getIndex());
        } else if (!hasSessionID) {
            Intent intent = AgendaActivity.build(context, deepLink.eventID);
            intents.add(intent);
        }

        if (!hasSessionID) {
            return;
        }

        String sessionID = deepLink.extras.get(0);
        // Non-numeric session IDs are ignored after the tab or agenda step. For example
        // agenda/123/abc gives the Program tab but no session screen.
        if (!StringUtils.isNumeric(sessionID)) {
            return;
        }

        // The local session store is tried first, so the network is used only when the session is
        // missing there.
        Session session = SessionsDAO.getInstance().getWithInteractions(sessionID);
        if (session != null) {
            intents.add(getSessionDetailIntent(context, deepLink, session));
            return;
        }

        // Session is not stored locally, fetch it
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            // Fetches the session detail synchronously. StrictMode was relaxed just above so that
            // this blocking call is not flagged on the current thread.
            Response response = RetrofitService.getInterface().getAgendaSessionDetail(
                    deepLink.eventID,
                    sessionID,
                    "",
                    RetrofitService.composeRequestParams()
            ).execute();
            // Only the detail map of the parsed response is used. A missing or empty detail means
            // no session screen is added.
            Map<String, Object> sessionDetail = ParsingUtil.safeGetMap(IxsarenApiResponseHandler.parseResponse(response, true), "detail", new HashMap<>());
            if (!sessionDetail.isEmpty()) {
                // The fetched map is converted by GetSessionsTask.processSession and then routed
                // by its kind through getSessionDetailIntent.
                intents.add(getSessionDetailIntent(context, deepLink, GetSessionsTask.processSession(sessionDetail, deepLink.eventID)));
            }
        } catch (Exception e) {

        }
    }

    @NonNull
    private static Intent getSessionDetailIntent(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull Session session) {
        // Chooses the screen from the session's kind in a fixed order: round table, networking,
        // artifact stream, then the plain session detail. A session that matches more than one
        // kind gets the first match.
        if (session.isRoundTableSession()) {
            return RoundTableListActivity.Companion.build(context, deepLink.eventID, session.getID());
        }
        if (session.isNetworkingSession()) {
            return NetworkTableDetailActivity.Companion.build(context, deepLink.eventID, session.getID());
        }
        if (session.isArtifactStream()) {
            return ArtifactsListActivity.Companion.build(context, deepLink.eventID, session.getID());
        }
        return SessionDetailActivity.build(context, deepLink.eventID, session.getID(), null, true);
    }

    private static void processRoundTableSessionDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        // Same shape as the agenda handler, but a numeric session ID goes straight to the round
        // table list without any lookup or fetch.
        boolean hasSessionID = deepLink.extras.size() > 0 && !deepLink.extras.get(0).isEmpty();

        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Program.getIndex());
        } else if (!hasSessionID) {
            Intent intent = AgendaActivity.build(context, deepLink.eventID);
            intents.add(intent);
        }

        if (!hasSessionID) {
            return;
        }

        String sessionID = deepLink.extras.get(0);
        if (!StringUtils.isNumeric(sessionID)) {
            return;
        }

        Intent intent = RoundTableListActivity.Companion.build(context, deepLink.eventID, sessionID);
        intents.add(intent);
    }

    /**
     * Attendee deep link
     * With openTab the main tabs activity is switched to the attendees tab, otherwise the attendee list is opened.
     * @param context
     * @param parsedDeepLink
     * @param intents
     */
    private static void processAttendeeDeepLink(@NonNull Context context, @NonNull DeepLink parsedDeepLink, @NonNull List<Intent> intents, boolean openTab) {
        if (parsedDeepLink.eventID.isEmpty())
            return;
        // With openTab only the main tabs intent changes, to the Attendees tab. Either way no
        // screen beyond the attendee list is added.
        if (openTab)
        {
            Intent attendeeListIntent = intents.get(intents.size() - 1);
            attendeeListIntent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Attendees.getIndex());
        }
        else
        {
            Intent attendeeListIntent = AttendeeListActivity.build(context, parsedDeepLink.eventID);
            intents.add(attendeeListIntent);
        }
    }

    /**
     * Process Chat deep link
     * The first extra may hold the message as JSON; otherwise the second extra is used to open the chat thread.
     * @param context
     * @param deepLink
     * @param intents
     * @param openTab
     */
    private static void processChatDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        // the first extra may be a message in JSON format
        Message message = null;
        // The first extra may hold a whole message as JSON. Text that is not a JSON object leaves
        // message null, and the second extra is then used as the thread to open.
        if (!deepLink.extras.isEmpty()){
            Map<String, Object> deeplinkJSON = JSONUtil.mapFromJson(deepLink.extras.get(0));
            if (deeplinkJSON != null && !deeplinkJSON.isEmpty()){ // text that is no JSON object gives null
                try{
                    // Any parsing failure is caught and treated as no message.
                    message = ParseJson.parseReceivedMessage(new JSONObject(deeplinkJSON), false);
                }catch (Exception e){
                    message = null;
                }
            }
        }

        // Four cases decide what sits below the chat. With openTab and an event, the main tabs
        // move to Messages. With openTab, no event and a tabs root last used, a new tabs intent
        // for the last accessed event is added. With a message and either openTab or an event,
        // nothing is added. Otherwise the messages list is added.
        if (openTab && !deepLink.eventID.isEmpty()) {
            Intent messageIntent = intents.get(intents.size() - 1);
            messageIntent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Messages.getIndex());
        } else if (EventUtil.getLastNavigationRootActivity() == Navigation.NavigationRootActivity.TabsActivity && openTab) {
            // The link has no event ID in this branch, so the last accessed event fills the tabs
            // intent, whose extras are set directly.
            String eventID = EventUtil.getLastAccessedEvent();
            Intent messageIntent = new Intent(context, MainTabsActivity.class);
            messageIntent.putExtra("com.ixsaren.group.GroupTabActivity.event_id", eventID);
            messageIntent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Messages.getIndex());
            intents.add(messageIntent);
        } else if (message != null &&
                ( openTab || !deepLink.eventID.isEmpty())){
            // no messages list needed
        } else{
            Intent messageIntent = MessagesActivity.build(context);
            intents.add(messageIntent);
        }

        // No message and no thread extra (as with no extras at all): no chat thread to open
        if (message == null && deepLink.extras.size() < 2)
            return;

        // Intent
        Intent chatIntent;
        // Without a message, the second extra is the thread for the chat screen. The early return
        // above guarantees at least two extras here.
        if (message == null){
            chatIntent = ActivityChatThread.build(context, deepLink.extras.get(1));
        }else{
            // The message's own event ID takes precedence, and the link's ID is the fallback when
            // the message has none.
            String eventID = message.getEventID();
            if (eventID.isEmpty())
                eventID = deepLink.eventID;

            // Outreach messages from exhibitors or sponsors open the campaign screen for their
            // booth and thread instead of a plain chat.
            if (message.isExhibitorOutreachMsg()) {
                chatIntent = OutreachCampaignActivity.Companion.build(context,
                        eventID,
                        message.getOutreachBoothId(),
                        OutreachCampaignHomeViewModel.Type.Exhibitor,
                        message.getMessageServerThreadId());
            } else if (message.isSponsorOutreachMsg()) {
                chatIntent = OutreachCampaignActivity.Companion.build(context,
                        eventID,
                        message.getOutreachBoothId(),
                        OutreachCampaignHomeViewModel.Type.Sponsor,
                        message.getMessageServerThreadId());
            } else {
                chatIntent = new Intent(context, ActivityChatThread.class);
                // Plain messages are opened by local thread row ID, looked up from the server
                // thread ID in the local message database. The server thread ID is passed as well.
                long localThreadDBId = new MessageDataSource().getLocalThreadDbIdByServerThreadId(message.getMessageServerThreadId());
                chatIntent.putExtra("localThreadDbId", localThreadDBId);
                chatIntent.putExtra("isMeeting", message.isMeetingMsg());
                chatIntent.putExtra("receiver", message.getAuthor());
                chatIntent.putExtra("event", eventID);
                chatIntent.putExtra("messageServerThreadId", message.getMessageServerThreadId());
            }
        }





        intents.add(chatIntent);
    }

    /**
     * Shows the outreach campaign booth list for sponsors and exhibitors.
     * -------------------------------------------------------------------------
     * Extras: campaign type (Sponsor / Exhibitor), thread ID
     * @param context
     * @param deepLink
     * @param intents
     * @param openTab
     */
    private static void processOutreachCampaignSummaryDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        // Validation of the things
        if (deepLink.eventID.isEmpty() || deepLink.extras.isEmpty()) {
            return;
        }
        OutreachCampaignHomeViewModel.Type type;
        try {
            // The first extra must equal a Type constant name exactly, such as "Sponsor" or
            // "Exhibitor". Anything else makes valueOf throw, and the handler adds nothing while
            // the back stack stays.
            type = OutreachCampaignHomeViewModel.Type.valueOf(deepLink.extras.get(0));
        } catch (Exception e) {
            return;
        }

        // Switch to the messages tab
        if (openTab) {
            Intent messageIntent = intents.get(intents.size() - 1);
            messageIntent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Messages.getIndex());
        }

        // Outreach Booth Page
        String threadId = deepLink.extras.size() > 1 ? deepLink.extras.get(1) : "";
        // If no decryption key is stored for the thread, it is fetched synchronously before the
        // booth list is opened. An empty thread ID skips the fetch.
        if (!threadId.isEmpty() && EventUtil.getImageDecryptionKey(threadId).isEmpty()) {
            S3FileTask.INSTANCE.synchronouslyGetDecryptionKeyForThread(threadId, null);
        }
        intents.add(OutreachCampaignBoothListActivity.Companion.build(context, deepLink.eventID, type, threadId));
    }


    private static void processOutreachCampaignDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if (deepLink.eventID.isEmpty() || deepLink.extras.isEmpty()) {
            return;
        }

        // Switch to the home tab
        if (openTab) {
            Intent outreachCampaignIntent = intents.get(intents.size() - 1);
            outreachCampaignIntent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Home.getIndex());
        }

        // Outreach campaign home of the sponsor or exhibitor
        OutreachCampaignHomeViewModel.Type type;
        // Here the type is matched ignoring case, so sponsor and SPONSOR both work. Any other
        // value adds nothing beyond the Home tab switch.
        if (deepLink.extras.get(0).equalsIgnoreCase("sponsor"))
            type = OutreachCampaignHomeViewModel.Type.Sponsor;
        else if (deepLink.extras.get(0).equalsIgnoreCase("exhibitor"))
            type = OutreachCampaignHomeViewModel.Type.Exhibitor;
        else
            return;
        intents.add(OutreachCampaignHomeActivity.Companion.build(context, deepLink.eventID, type));
    }

    private static void processExhibitorOrganizerMessageDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        // Added without checking the event ID, so an empty ID is passed on as it is. With openTab
        // no tab extra is set.
        Intent organizersMsgIntent = new Intent(context, OrganizerMessagesActivity.class);
        organizersMsgIntent.putExtra("event_id", deepLink.eventID);
        //adds page
        intents.add(organizersMsgIntent);
    }

    /**
     * Process the meeting schedule deep link
     * The first extra is the meeting ID.
     * @param context
     * @param deepLink
     * @param intents
     */
    private static void processMeetingSchedDeepLink (@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab)
    {
        if(deepLink.eventID.isEmpty() || deepLink.extras.isEmpty())
        {
            return;
        }
        // Opens the meeting request details for the first extra, with force_refresh set. With
        // openTab no tab extra is set on the main tabs intent.
        Intent meetingIntent = new Intent(context, MeetingRequestDetailsActivity.class);
        String meetingID = deepLink.extras.get(0);
        meetingIntent.putExtra("meeting_id", meetingID);
        meetingIntent.putExtra("event_id", deepLink.eventID);
        meetingIntent.putExtra("force_refresh", true);
        intents.add(meetingIntent);
    }


    /**
     * Process the biz card deep links
     *  - whovaevent://bizcard/request --> requests list (on top of the contacts when openTab)
     *  - whovaevent://bizcard         --> contacts
     * @param context
     * @param deepLink
     * @param intents
     */
    private static void processBizCardDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        boolean hasExtraParams = !deepLink.extras.isEmpty();

        // Only a first extra of "request", ignoring case, counts. Bizcard links have no event ID,
        // so with openTab the stack is events listing, contacts, then requests; without openTab it
        // is the requests list alone.
        boolean isSentRequest = hasExtraParams && deepLink.extras.get(0).equalsIgnoreCase("request");
        if (openTab || !isSentRequest)
        {
            Intent bizCardIntent = new Intent(context, BizcardContactsActivity.class);
            intents.add(bizCardIntent);             // adds the page
        }
        if (isSentRequest)
        {
            Intent requestsIntent = new Intent(context, BizcardRequestsListActivity.class);
            intents.add(requestsIntent);
        }
    }

    /**
     * Opens the edit profile page
     * @param context
     * @param intents
     */
    private static void processEditProfileDeepLink(@NonNull Context context, @NonNull List<Intent> intents) {
        // Needs no event. It is added on top of whatever back stack was built.
        Intent editProfileIntent = EditProfileActivity.build(context, EditProfileActivity.DisplayMode.STANDARD);
        intents.add(editProfileIntent);
    }


    /**
     * Opens the welcome page when the user is not signed in
     */
    private static void processWelcomePageDeeplink(@NonNull Context context, @NonNull List<Intent> intents) {
        // Used when the user is signed out; the returned list holds only this intent.
        Intent intent = IxsarenLoginActivity.buildForDeepLink(context);
        intents.add(intent);
    }

    private static void processEventsListingPageDeepLink(@NonNull Context context, @NonNull List<Intent> intents) {
        // Used when the event ID is not known locally; the returned list holds only this intent.
        Intent intent = MyEventsListActivity.Companion.buildForDeepLink(context);
        intents.add(intent);
    }

    private static void processPassportContestDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents){
        // Added even when the event ID is empty. The wire string for this feature is
        // passport_contest_scanned, so the contest layout in parseOldDeepLink does not apply to
        // it.
        Intent passportIntent = new Intent(context, PassportContestActivity.class);
        passportIntent.putExtra("event_id", deepLink.eventID);
        intents.add(passportIntent);
    }

    /**
     * Create the back stack for the deep link target
     * ----------------------------------------------------------------
     * With openTab: [Event listing page -> Main tabs activity (when the deep link has an event)]
     * Without openTab: empty list
     */
    @NonNull
    private static List<Intent> createGroupTabActivityIntent(@NonNull Context context, @NonNull DeepLink deepLink, boolean openTab){
        List<Intent> intents = new ArrayList<>();
        // Without openTab the handlers build the whole list themselves, starting from this empty
        // list.
        if (!openTab){
            return intents;       // no need to add the default back stack intent
        }

        // Event List Page
        Intent listIntent = MyEventsListActivity.Companion.buildForDeepLink(context);
        intents.add(listIntent);
        // Main tabs activity of the event; fetch the event's decryption key first if missing
        if (!deepLink.eventID.isEmpty()) {
            // If no decryption key is stored for the event, it is fetched synchronously before the
            // tabs intent is built, so building the back stack may use the network.
            if (EventUtil.getImageDecryptionKey(deepLink.eventID).isEmpty()) {
                S3FileTask.INSTANCE.synchronouslyGetDecryptionKeyForEvent(deepLink.eventID, null);
            }
            // The main tabs intent ends the list. This is the element that handlers read with
            // intents.get(intents.size() - 1) to set the tab.
            Intent tabIntent = MainTabsActivity.build(context, deepLink.eventID);
            intents.add(tabIntent);
        }

        return intents;
    }



    /**
     * Process new home deep link
     * The second path segment selects the feature, e.g.
     * whovaevent://home/survey
     * whovaevent://home/exhib_hub?item=exhibitor_profile
     * whovaevent://home/settings/notifications
     * @param context
     * @param deepLink
     * @param intents
     */
    private static void processNewHomeDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        int deepLinkLength = deepLink.pathSegments.size();
        // A bare home link has nothing after the bucket, so it adds nothing beyond the back stack.
        if (deepLinkLength == 1){
            return;
        }


        String homeType = deepLink.pathSegments.get(1);
        // Most targets require exactly two segments, so home/survey/extra is ignored. speaker_hub
        // and settings accept deeper paths and read the third segment themselves.
        switch (homeType){
            case "trivia": if (deepLinkLength == 2) processNewTriviaDeepLink(context, deepLink, intents, openTab); break;
            case "poll": if (deepLinkLength == 2) processNewPollDeepLink(context, deepLink, intents, openTab); break;
            case "exhib_hub": if(deepLinkLength == 2) processNewExhibHubDeepLink(context, deepLink, intents, openTab);break;
            case "meeting_spaces": if (deepLinkLength == 2) processNewMeetingSpacesDeepLink(context, deepLink, intents, openTab); break;
            case "speaker_hub": processNewSpeakerHubDeepLink(context, deepLink, intents, openTab); break;
            case "floormap": if (deepLinkLength == 2) processNewFloormapDeepLink(context, deepLink, intents, openTab); break;
            case "survey": if (deepLinkLength == 2) processNewSurveyDeepLink(context, deepLink, intents, openTab); break;
            case "settings": processNewSettingsDeepLink(context, deepLink, intents, openTab); break;
            case "notes": if (deepLinkLength == 2) processNewNotesDeepLink(context, deepLink, intents, openTab); break;

            default: break;
        }
    }

    /**
     * Floor map deep link
     * @param context
     * @param deepLink
     * @param intents
     * @param openTab
     */
    private static void processNewFloormapDeepLink (@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty())
        {
            return;
        }

        /**
         * Examples
         * whovaevent://home/floormap
         * whovaevent://home/floormap?map_id=...&location_id=...
         * whovaevent://home/floormap?map_id=...&view=comments           -- opens the comments of the map
         */
        String mapID = deepLink.queryParams.get("map_id");
        String locationID = deepLink.queryParams.get("location_id");
        String view = deepLink.queryParams.get("view");

        // The event map list is added when no map is named or when the tab stack is built. Without
        // openTab and with a map ID, the map opens directly with no list below it.
        if (mapID == null ||
            openTab){
            intents.add(FloorMapListActivity.Companion.buildForEvent(context, deepLink.eventID));
        }

        // Open the map itself
        if (mapID != null && view != null && view.equals("comments")){
            // view=comments takes priority over location_id, so
            // map_id=5&location_id=9&view=comments opens the comments of map 5.
            intents.add(FloorMapActivity.Companion.buildForComments(context,
                    FloorMapListActivity.MapType.EVENT,
                    mapID,
                    deepLink.eventID));
        } else if (mapID != null && locationID == null){
            intents.add(FloorMapActivity.Companion.build(context, FloorMapListActivity.MapType.EVENT, mapID, deepLink.eventID, true, true));
        } else if (mapID != null){
            // With both a map and a location, the location-focused build is used; its first flag
            // is false where the map-only call passes true.
            intents.add(FloorMapActivity.Companion.build(context, FloorMapListActivity.MapType.EVENT, mapID, locationID, deepLink.eventID, false, true));
        }
    }

    /**
     * Exhibitor hub deep link, only for users who have their own booth
     * The "item" query param selects: exhibitor_ixsaren_academy, exhibitor_profile or exhibitor_trivia
     * @param context
     * @param deepLink
     * @param intents
     * @param openTab
     */
    private static void processNewExhibHubDeepLink (
            @NonNull Context context,
            @NonNull DeepLink deepLink,
            @NonNull List<Intent> intents,
            boolean openTab){
        if (deepLink.eventID.isEmpty()){
            return;
        }

        // When no booth ID is stored for the user, the booth profile is fetched synchronously and
        // processed, which may store one. The check is then repeated, and the handler stops if
        // there is still no booth.
        if (EventUtil.getMyExhibitorBoothID(deepLink.eventID).isEmpty())
        {
            try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                Response response = RetrofitService.getInterface().getMyBoothProfile(
                        deepLink.eventID,
                        RetrofitService.composeRequestParams()).execute();
                Map<String, Object> parsedResponse = IxsarenApiResponseHandler.parseResponse(response, true);
                if (parsedResponse != null){
                    GetMyBoothProfileTask.INSTANCE.processResponse(deepLink.eventID, parsedResponse);
                }
            } catch (Exception e){

            }
        }

        if (EventUtil.getMyExhibitorBoothID(deepLink.eventID).isEmpty())
            return;

        // The item parameter chooses the screen. A missing or unmatched item adds nothing.
        String itemName = deepLink.queryParams.get("item");
        if (itemName == null)
            return;

        switch (itemName){
            case "exhibitor_ixsaren_academy": parseNewExhibHubIxsarenAcademyDeepLink(context, deepLink, intents, openTab); break;
            case "exhibitor_trivia": parseNewExhibHubTriviaDeepLink(context, deepLink, intents, openTab); break;
            case "exhibitor_profile": {
                intents.add(ExhibitingBoothProfileActivity.Companion.build(context, deepLink.eventID, ExhibitingBoothProfileActivity.Type.MyBooth));
                break;
            }
        }
    }

    /**
     * Exhib hub trivia processing part
     */
    private static void parseNewExhibHubTriviaDeepLink (@NonNull Context context,
                                                        @NonNull DeepLink deepLink,
                                                        @NonNull List<Intent> intents,
                                                        boolean openTab){
        if (deepLink.eventID.isEmpty()){
            return;
        }

        // Refresh my trivia game info from the API
        try{
            // Refreshes the user's trivia game from the API before reading it from the exhibitor
            // database. A failed call falls back to whatever is already stored.
            Response response = RetrofitService.getInterface().getMyExhibitorTriviaInfo(
                    deepLink.eventID,
                    RetrofitService.composeRequestParams()
            ).execute();
            Map<String, Object> parsedResponse = IxsarenApiResponseHandler.parseResponse(response, true);
            if (parsedResponse != null) {
                ExhibitorTriviaTask.INSTANCE.processMyExhibitorTriviaInfoResponse(deepLink.eventID, parsedResponse);
            }
        }catch (Exception e){

        }

        // check the game is available
        ExhibitorTriviaGame game = ExhibitorDatabase.Companion.getInstance().exhibitorTriviaGameDAO().getMyTriviaGame(deepLink.eventID);
        // No game, or a game whose status is not set up, adds nothing.
        if (game == null || !game.getStatus().isSetUp()){
            return;
        }

        // Fill in the intents
        intents.add(ExhibitorTriviaRankingsActivity.Companion.build(context, deepLink.eventID));
        String view = deepLink.queryParams.get("view");
        // The select-winners screen is stacked above the rankings only for view=select_winners,
        // when winners are picked manually, and when the game is OPEN or PICK_WINNERS.
        if (view != null && view.equals("select_winners") &&
            EventUtil.getMyExhibitorTriviaGameWinnerType(deepLink.eventID) == ExhibitorTriviaTask.WinnerType.MANUAL &&
            Arrays.asList(new ExhibitorTriviaGame.Status [] {ExhibitorTriviaGame.Status.OPEN, ExhibitorTriviaGame.Status.PICK_WINNERS}).contains(game.getStatus())){
            intents.add(ExhibitorTriviaSelectWinnersActivity.Companion.build(context, deepLink.eventID));
        }
    }

    /**
     * The deep link Case
     *  - whovaevent://home/exhib_hub?item=exhibitor_ixsaren_academy -> opens the ixsaren academy
     *  - whovaevent://home/exhib_hub?item=exhibitor_ixsaren_academy&workshop_id=... -> opens the ixsaren academy for the workshop
     * @param context
     * @param deepLink
     * @param intents
     * @param openTab
     */
    private static void parseNewExhibHubIxsarenAcademyDeepLink (@NonNull Context context,
                                                              @NonNull DeepLink deepLink,
                                                              @NonNull List<Intent> intents,
                                                              boolean openTab){
        if (deepLink.eventID.isEmpty())
            return;
        // A workshop_id parameter opens the academy for that workshop. Without it the academy
        // opens with only the event ID.
        String workshopID = deepLink.queryParams.get("workshop_id");
        if (workshopID == null){
            intents.add(IxsarenAcademyActivity.Companion.build(context, deepLink.eventID));
            return;
        }
        intents.add(IxsarenAcademyActivity.Companion.buildForDeepLink(context, deepLink.eventID, workshopID));
    }


    private static void getEventDetail(@NonNull DeepLink deepLink) {
        if (deepLink.eventID.isEmpty())
            return;

        //loads in the event detail stash
        String responseStr = EventDetailDAO.getInstance().getEventDetail(deepLink.eventID);
        // Fetches and processes the event detail only when nothing is stored locally, so a stored
        // detail is not refreshed here.
        if(responseStr == null || responseStr.isEmpty()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            try {
                Response response = RetrofitService.getInterface().getEventDetail(
                        deepLink.eventID,
                        RetrofitService.composeRequestParams()
                ).execute();

                Map<String, Object> parsedResponse = IxsarenApiResponseHandler.parseResponse(response, true);
                if(parsedResponse != null) {
                    FetchEventDetailTask.INSTANCE.processResponse(deepLink.eventID, parsedResponse);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Fetch and save the misc data of the event
     */
    private static void getEventMiscData(@NonNull DeepLink deepLink){
        if (deepLink.eventID.isEmpty())
            return;

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            // The last refresh time is stored in milliseconds under a per-event key and sent in
            // seconds, so 5000 gives "5". A value of 0 means no refresh yet and is sent as "0".
            long lastRefresh = SharedPrefs.getLong("badge_count_last_update_prefix" + deepLink.eventID, 0);
            String lastRef = "0";
            if(lastRefresh != 0)
                lastRef = String.valueOf((new Date(lastRefresh)).getTime() / 1000L);

            Response response = RetrofitService.getInterface().getMiscData(
                    deepLink.eventID,
                    lastRef,
                    "no",
                    RetrofitService.composeRequestParams()
            ).execute();
            Map<String,Object> parsedResponse = IxsarenApiResponseHandler.parseResponse(response, true);
            if(parsedResponse != null) {
                // The parsed data is saved for the event. A null response or any failure leaves
                // the stored data unchanged.
                EventUtil.saveEventMiscData(parsedResponse, deepLink.eventID);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opens the trivia landing page: whovaevent://home/trivia
     */
    private static void processNewTriviaDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if (deepLink.eventID.isEmpty())
            return;
        Intent triviaIntent = TriviaLandingActivity.Companion.build(context, deepLink.eventID);
        intents.add(triviaIntent);
    }

    /**
     * Speaker hub deep link, only for speakers of the event
     * whovaevent://home/speaker_hub/my_sessions
     */
    private static void processNewSpeakerHubDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        // The event detail is loaded first because processNewSpeakerHubMySessionsDeepLink reads
        // the speaker_hub widgets from the stored detail.
        getEventDetail(deepLink);
        // Users who are not speakers of the event get nothing beyond the back stack.
        if (!EventUtil.getIsSpeaker(deepLink.eventID)) {
            return;
        }

        // The third segment chooses the section, and my_sessions is the only one handled.
        if (deepLink.pathSegments.size() > 2) {
            String speakerHubType = deepLink.pathSegments.get(2);
            switch (speakerHubType) {
                case "my_sessions":
                    processNewSpeakerHubMySessionsDeepLink(context, deepLink, intents, openTab);
                    break;
            }
        }
    }

    /**
     * Meeting spaces deep link
     * - with "item": reservation details and the meeting spaces floor map
     * - with "reservation_id": reservation details
     * - otherwise: meeting spaces page
     */
    private static void processNewMeetingSpacesDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if(deepLink.eventID.isEmpty()) {
            return;
        }

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            // With item set, the reservation named by reservation_id is fetched, and the location
            // description and meeting spaces floor map are saved. The reservation screen and the
            // meeting spaces map list are then added, in that order.
            if (deepLink.queryParams.containsKey("item") ) {
                Response response = RetrofitService.getInterface().getReservationDetails(
                        deepLink.eventID,
                        deepLink.queryParams.get("reservation_id"),
                        RetrofitService.composeRequestParams()
                ).execute();
                Map<String, Object> parsedResponse = IxsarenApiResponseHandler.parseResponse(response, true);
                if (parsedResponse != null) {
                    EventUtil.setMeetingSpacesLocationDesc(deepLink.eventID, ParsingUtil.safeGetStr(parsedResponse, "location_description", ""));
                    MeetingSpacesTask.INSTANCE.saveMeetingSpacesFloorMapInDBBlocking(deepLink.eventID, ParsingUtil.safeGetArrayMap(parsedResponse, "floor_map", new ArrayList<>()));

                    MeetingSpacesReservation reservation = new MeetingSpacesReservation();
                    reservation.deserializeResponse(deepLink.eventID, ParsingUtil.safeGetMap(parsedResponse, "reservation", new HashMap<>()));

                    Intent reservationIntent = CreateViewReservationActivity.Companion.build(context, deepLink.eventID, reservation, CreateViewReservationViewModel.ResDetailsSource.Deeplink);
                    intents.add(reservationIntent);


                    Intent floor_map = FloorMapListActivity.Companion.buildForMeetingSpaces(context, deepLink.eventID);
                    intents.add(floor_map);
                }
            } else if (deepLink.queryParams.containsKey("reservation_id")) {
                // With only reservation_id, the same fetch and saves run, but only the reservation
                // screen is added.
                Response response = RetrofitService.getInterface().getReservationDetails(
                        deepLink.eventID,
                        deepLink.queryParams.get("reservation_id"),
                        RetrofitService.composeRequestParams()
                ).execute();
                Map<String, Object> parsedResponse = IxsarenApiResponseHandler.parseResponse(response, true);
                if (parsedResponse != null) {

                    EventUtil.setMeetingSpacesLocationDesc(deepLink.eventID, ParsingUtil.safeGetStr(parsedResponse, "location_description", ""));
                    MeetingSpacesTask.INSTANCE.saveMeetingSpacesFloorMapInDBBlocking(deepLink.eventID, ParsingUtil.safeGetArrayMap(parsedResponse, "floor_map", new ArrayList<>()));

                    MeetingSpacesReservation reservation = new MeetingSpacesReservation();
                    reservation.deserializeResponse(deepLink.eventID, ParsingUtil.safeGetMap(parsedResponse, "reservation", new HashMap<>()));

                    Intent reservationIntent = CreateViewReservationActivity.Companion.build(context, deepLink.eventID, reservation, CreateViewReservationViewModel.ResDetailsSource.Deeplink);
                    intents.add(reservationIntent);
                }
            } else {
                // With neither parameter the meeting spaces page opens without any network call.
                intents.add(MeetingSpacesActivity.Companion.build(context, deepLink.eventID, MeetingSpacesViewModel.Source.Deeplink));
            }
        } catch (Exception e) {
            // Any failure is printed, and intents added before it stay in the list.
            System.out.println("Caught an exception: "+e.getMessage());
        }

    }
    /**
     * processes deep link for the speaker's own sessions
     * whovaevent://home/speaker_hub/my_sessions?event_id=123&session_id=456      -- go to the session details
     * whovaevent://home/speaker_hub/my_sessions?event_id=123&session_id=456&view=attending      -- go to the session attendees
     * @param context
     * @param deepLink
     * @param intents
     * @param openTab
     */
    private static void processNewSpeakerHubMySessionsDeepLink(@NonNull Context context,@NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if(deepLink.eventID.isEmpty()) {
            return;
        }

        boolean hasSpeakerSection = false;
        // The my_sessions target exists only if the stored event detail has a speaker_hub widget
        // whose item is speaker_sessions. Otherwise nothing is added.
        Map<String, Object> eventDetail = JSONUtil.mapFromJson(EventDetailDAO.getInstance().getEventDetail(deepLink.eventID));
        List<Map<String,Object>> widgets = ParsingUtil.safeGetArrayMap(eventDetail, "speaker_hub", new ArrayList<>());
        for(Map<String,Object> section : widgets){
            String item = ParsingUtil.safeGetStr(section, "item", "");
            if(item.equals("speaker_sessions")){
                hasSpeakerSection = true;
                break;
            }
        }

        if(!hasSpeakerSection) {
            return;
        }

        //sessions need loading
        GetSessionsTask.executeForEvent(deepLink.eventID, false);
        // The speaker's session IDs are read after a session load is started. If none are stored
        // they are fetched synchronously and processed, and the IDs are read again below.
        List<String> sessionIDs = SpeakerSessionsDAO.Companion.getInstance().getSpeakerSessionIDs(deepLink.eventID);

        if(sessionIDs.isEmpty()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            try {
                Response response = RetrofitService.getInterface().getSpeakerSessions(
                        deepLink.eventID,
                        RetrofitService.composeRequestParams()
                ).execute();
                Map<String, Object> parsedResponse = IxsarenApiResponseHandler.parseResponse(response, true);
                if(parsedResponse != null) {
                    List<Map<String, Object>> sessions = ParsingUtil.safeGetArrayMap(parsedResponse, "sessions", new ArrayList<>());
                    GetSpeakerSessionsTask.INSTANCE.processSpeakerSessions(deepLink.eventID, sessions);
                }
            } catch (Exception e) {

            }
        }

        // A missing session_id becomes the empty string, which then matches no stored session ID.
        String sessionID = ParsingUtil.safeGet(deepLink.queryParams.get("session_id"),"");
        sessionIDs = SpeakerSessionsDAO.Companion.getInstance().getSpeakerSessionIDs(deepLink.eventID);

        //when there is only one session, then we just launch session detail
        if(sessionIDs.size() == 1 && sessionIDs.get(0).equals(sessionID)) {
            // When the speaker has a single session and it is the requested one, its detail opens
            // with no list. Stored ["456"] with session_id=456 gives just the detail.
            Intent sessionIntent = SessionDetailActivity.build(context, deepLink.eventID, sessionIDs.get(0), SessionDetailActivity.SessionType.Speaker);
            intents.add(sessionIntent);
        } else {
            // Otherwise the sessions list comes first, and the detail is stacked only if the
            // requested ID is one of the speaker's sessions. An unknown ID stops after the list,
            // so view=attending is then ignored.
            Intent sessionIntent = SpeakerSessionsListActivity.Companion.build(context, deepLink.eventID, SpeakerSessionsListActivity.Type.SESSION);
            intents.add(sessionIntent);

            if(sessionIDs.contains(sessionID)){
                Intent detailedSessionIntent = SessionDetailActivity.build(context, deepLink.eventID, sessionID, SessionDetailActivity.SessionType.Speaker);
                intents.add(detailedSessionIntent);
            } else {
                return;
            }
        }

        String view = deepLink.queryParams.get("view");
        // view=attending stacks the attendee list for the same session on top of its detail.
        if(view != null && view.equals("attending")) {
            Intent attendingIntent = SimpleAttendeesListActivity.Companion.build(context, deepLink.eventID, sessionID, SimpleAttendeesListActivity.Type.Attending);
            intents.add(attendingIntent);
        }
    }

    private static void processNewSurveyDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        // Builds the URL from the configured host, and survey_id and src are appended as given.
        // Event 123 with survey_id=7 gives <host>/event/survey/?event=123&survey_id=7.
        String surveyUrl = Constants.getIxsarenHost() + "/event/survey/?event=" + deepLink.eventID;
        // If there is a id then put id to the survey urls
        if (deepLink.queryParams.containsKey("survey_id")) {
            surveyUrl = surveyUrl + "&survey_id=" + deepLink.queryParams.get("survey_id");
        }

        if (deepLink.queryParams.containsKey("src")) {
            surveyUrl = surveyUrl + "&src=" + deepLink.queryParams.get("src");
        }

        Intent surveyIntent = SurveyWebViewActivity.Companion.build(context, surveyUrl, deepLink.eventID);
        intents.add(surveyIntent);
    }

    private static void processNewPollDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        // A missing poll_id or session_id becomes an empty string. The session ID is used both to
        // filter the fetch and as an argument to the answer screen.
        String targetPollID = ParsingUtil.safeGet(deepLink.queryParams.get("poll_id"), "");
        String sessionID = ParsingUtil.safeGet(deepLink.queryParams.get("session_id"), "");

        // Fetch the polls if the event has none locally
        if (!SessionPollDAO.Companion.getInstance().isPollAvailableLocallyOfEvent(deepLink.eventID)) {
            // Polls are fetched only when the event has none stored. If other polls are stored but
            // the target is not, the fetch is skipped and the list is shown below.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            try {
                Response response = RetrofitService.getInterface().getPolls(
                        deepLink.eventID,
                        sessionID,
                        RetrofitService.composeRequestParams()
                ).execute();
                Map<String, Object> parsedResponse = IxsarenApiResponseHandler.parseResponse(response, true);
                if (parsedResponse != null) {
                    SessionPoll.INSTANCE.saveResponse(parsedResponse, deepLink.eventID, sessionID);
                }
            } catch (Exception e) {

            }
        }

        // Prepare the polls intent
        if (SessionPollDAO.Companion.getInstance().selectByID(targetPollID) == null) {  // return to show entire collection
            // An unknown or empty poll ID shows the polls list. A poll found locally opens its
            // answer screen directly.
            Intent pollsIntent = SessionPollsListActivity.Companion.build(context, deepLink.eventID);
            intents.add(pollsIntent);
        } else {
            Intent pollsIntent = AnswerPollAndShowResultActivity.Companion.buildFromPollsList(context, deepLink.eventID, sessionID, targetPollID);
            intents.add(pollsIntent);
        }
    }

    private static void processNewNotesDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        // Added even when the event ID is empty, and no tab extra is set.
        Intent notesIntent = NotesListActivity.Companion.build(context, deepLink.eventID);
        intents.add(notesIntent);
    }

    /**
     * whovaevent://home/settings
     * whovaevent://home/settings/notifications
     */
    private static void processNewSettingsDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        // The settings page is added for home/settings, and below deeper targets when the tab
        // stack is built. Without openTab, home/settings/notifications adds only the notification
        // settings.
        if (deepLink.pathSegments.size() <= 2 || openTab) {
            intents.add(MySettingActivity.build(context, deepLink.eventID));
            if (deepLink.pathSegments.size() <= 2) {
                return;
            }
        }

        String settingsType = deepLink.pathSegments.get(2);
        switch (settingsType) {
            case "notifications": processNewSettingsNotificationsDeepLink(context, deepLink, intents, openTab); break;
        }
    }

    private static void processNewSettingsNotificationsDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        intents.add(NotificationSettingsActivity.build(context, deepLink.eventID));
    }

    /**
     * whovaevent://agenda?event_id=123&tab=my   -- my agenda
     * whovaevent://agenda?event_id=123&tab=full -- full agenda
     */
    private static void processNewAgendaDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        // Without a tab parameter nothing is added, not even the Program tab switch.
        String tab = deepLink.queryParams.get("tab");
        if (tab == null) {
            return;
        }

        // Only "my" and "full" map to a content type. Any other value leaves it null, and the
        // agenda opens without one.
        FragmentAgenda.ContentType contentType = null;
        if (tab.equals("my")) {
            contentType = FragmentAgenda.ContentType.MINE;
        } else if (tab.equals("full")) {
            contentType = FragmentAgenda.ContentType.FULL;
        }

        if (!openTab) {
            intents.add(AgendaActivity.build(context, deepLink.eventID, null, contentType, null));
            return;
        }

        // With openTab the main tabs intent carries the Program tab and the content type name, so
        // tab=my gives "MINE".
        Intent intent = intents.get(intents.size() - 1);
        intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Program.getIndex());
        if (contentType != null) {
            intent.putExtra("com.ixsaren.group.GroupTabActivity.agenda_content_type", contentType.name());
        }
    }

    /**
     * whovaevent://ebb?event_id=123                        -- community board
     * whovaevent://ebb?event_id=123&topic_type=session_qa  -- topic of the given type
     */
    private static void processNewEbbDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        String topicType = deepLink.queryParams.get("topic_type");
        // With openTab the Bulletin tab is selected, and a topic_type, if given, adds that topic
        // on top. Without openTab a topic_type opens just the topic, and without one the topics
        // list opens.
        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Bulletin.getIndex());
        } else if (topicType == null) {
            intents.add(TopicsListActivity.build(context, deepLink.eventID));
            return;
        }

        if (topicType != null) {
            intents.add(TopicActivity.buildForDeepLinkSpecificTopicType(context, deepLink.eventID, topicType));
        }
    }

    /**
     * Attendee deep links
     * whovaevent://attendee?event_id=123
     * whovaevent://attendee?event_id=123&pid=456           -- attendee profile
     * whovaevent://attendee/recommendation?event_id=123    -- recommended attendees
     *
     * @param context Context for deep link
     * @param deepLink Deep link
     * @param intents Intents
     * @param openTab Whether to open tab
     */
    private static void processNewAttendeeDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        // A bare attendee link, or any second segment other than recommendation, uses the normal
        // attendee flow. recommendation followed by a third segment adds nothing.
        if (deepLink.pathSegments.size() == 1) {
            processNewAttendeeNormalDeepLink(context, deepLink, intents, openTab);
            return;
        }

        String attendeeState = deepLink.pathSegments.get(1);
        switch (attendeeState) {
            case "recommendation": {
                break;
            }
            default: processNewAttendeeNormalDeepLink(context, deepLink, intents, openTab);
                return;
        }

        if (deepLink.pathSegments.size() == 2){
            processNewAttendeeRecommendationDeepLink(context, deepLink, intents, openTab);
            return;
        }
    }

    private static void processNewAttendeeNormalDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty()){
            return;
        }

        // The account and visibility settings are loaded first because the profile step below
        // reads the visibility setting for the event.
        getAttendeeListVisibilitySettings(deepLink);

        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Attendees.getIndex());
        }else {
            Intent attendeesIntent = AttendeeListActivity.build(context, deepLink.eventID);
            intents.add(attendeesIntent);
        }

        // Attendee profile, only when the user is visible in the event
        String pid = ParsingUtil.safeGet(deepLink.queryParams.get("pid"),"");
        // Without pid the flow ends at the attendee tab or the attendee list.
        if (pid.isEmpty()) {
            return;
        }

        // If the user is not visible in this event, a toast is shown at once, while the intents
        // are still being built, and no profile is added.
        if (!EventUtil.getVisibleSettingForEvent(deepLink.eventID)){
            ToastUtil.showLongToast(context, R.string.attendee_profile_deeplink_error);
            return;
        }
        Intent attendeeDetailIntent = DetailActivity.build(context, deepLink.eventID, pid);
        intents.add(attendeeDetailIntent);
    }

    private static void processNewAttendeeRecommendationDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty())
            return;

        getAttendeeListVisibilitySettings(deepLink);
        if (openTab)
        {
            Intent attendeeNavigationIntent = intents.get(intents.size() - 1);
            attendeeNavigationIntent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Attendees.getIndex());
            // With openTab the tabs intent also carries the Recommended browsing type. Without
            // openTab the plain attendee list opens and no browsing type is passed.
            attendeeNavigationIntent.putExtra("com.ixsaren.group.GroupTabActivity.attendee_browsing_type", AttendeeNavigationFragment.BrowsingType.Recommended.name());

        }
        else
        {
            Intent attendeeIntent = AttendeeListActivity.build(context, deepLink.eventID);
            intents.add(attendeeIntent);
        }
    }

    /**
     * Fetch the account settings and the attendee list if the settings are missing
     * @param parsedDeepLink
     */
    private static void getAttendeeListVisibilitySettings(@NonNull DeepLink parsedDeepLink) {
        // Network work runs only when the account settings or the visible-events setting is
        // missing; otherwise the method does nothing.
        if(EventUtil.getUserAccountSetting() == null || EventUtil.getVisibleEventsSetting() == null)
        {
            boolean isFetchingAttendees = false;
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            try {
                Response response = RetrofitService.getInterface().getUserAccountSettings(
                        RetrofitService.composeRequestParams()
                ).execute();
                Map<String, Object> parsedResponse = IxsarenApiResponseHandler.parseResponse(response, true);
                if(parsedResponse != null) {
                    // The whole parsed response is stored as JSON text, together with a
                    // connected-account flag that defaults to no and the profile name.
                    EventUtil.setUserAccountSetting(JSONUtil.stringFromObject(parsedResponse));
                    EventUtil.setIsLinkedinConnected(ParsingUtil.stringToBool(ParsingUtil.safeGetStr(parsedResponse, "linkedin", "no")));
                    EventUtil.setLinkedinProfileName(ParsingUtil.safeGetStr(parsedResponse, "linkedin_name", ""));
                }


                // The attendee fetch is skipped while another fetch for this event is in progress.
                // Otherwise the executing flag is set before the call, and each failure path below
                // clears it.
                if(!GetAttendeeListTask.isExecutingForEvent(parsedDeepLink.eventID))
                {
                    //execute task
                    GetAttendeeListTask.setIsExecutingForEvent(parsedDeepLink.eventID,true);
                    isFetchingAttendees = true;
                    // The start and end timestamps and the next index come from the stored batch
                    // state, and each defaults to an empty string.
                    Map<String,Object> timestamps = BatchUtil.getAttendeeBatchAPITimeStamp(parsedDeepLink.eventID);
                    String tsStart = ParsingUtil.safeGetStr(timestamps, "ts_start","");
                    String tsEnd = ParsingUtil.safeGetStr(timestamps, "ts_end","");
                    String nextIndex = ParsingUtil.safeGetStr(timestamps, "next_index","");
                    response = RetrofitService.getInterface().getEventAttendees(tsStart, tsEnd, nextIndex, parsedDeepLink.eventID, "", "", RetrofitService.composeRequestParams()).execute();
                    parsedResponse = IxsarenApiResponseHandler.parseResponse(response,true);
                    if(parsedResponse != null)
                    {
                        // On success the flag is not cleared here; a null parsed response clears
                        // it on the next branch.
                        GetAttendeeListTask.processResponse(parsedResponse, parsedDeepLink.eventID);
                    }
                    else
                    {
                        GetAttendeeListTask.setIsExecutingForEvent(parsedDeepLink.eventID,false);
                    }
                }
            }
            catch (Exception e){
                //errors
                if (isFetchingAttendees)
                    GetAttendeeListTask.setIsExecutingForEvent(parsedDeepLink.eventID,false);
            }

        }
    }

    /**
     * Process the one-to-one meeting scheduler deep link
     * Extras:
     *  - my_block/{block_id}            -> my meeting details
     *  - add_location/{block_id}        -> add virtual location (own block) or host invitations
     *  - hosts                          -> host list
     *  - hosts/{host_id}                -> host schedule
     *  - hosts/{host_id}/{block_id}     -> slot details
     */

    private static void processMeetingSchedulerDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab)
    {
        if (deepLink.eventID.isEmpty() || deepLink.extras.isEmpty())
        {
            return;
        }

        if (openTab)
        {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Home.getIndex());
        }

        // The first extra chooses the target. An unmatched value adds nothing beyond the Home tab
        // switch.
        switch (deepLink.extras.get(0))
        {
            case "my_block":
                // my_block without a block ID adds nothing.
                if (deepLink.extras.size() < 2)
                {
                    break;
                }
                String myBlockID = deepLink.extras.get(1);
                intents.add(MyMeetingDetailsActivity.Companion.build(context, deepLink.eventID, myBlockID));
                break;
            case "add_location":
                if (deepLink.extras.size() < 2)
                {
                    break;
                }
                String addBlockID = deepLink.extras.get(1);
                // treated as own block unless the summary says otherwise
                boolean inMyBlockIDs = true;
                // The block counts as the user's own unless the summary call succeeds and its
                // block_ids list lacks the ID. A failed call keeps the value true, which gives
                // details plus add location.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                try
                {
                    Response response = RetrofitService.getInterface().getMyMeetingSchedulerSummary(
                            deepLink.eventID,
                            RetrofitService.composeRequestParams()
                    ).execute();
                    Map<String, Object> parsedResponse = IxsarenApiResponseHandler.parseResponse(response, true);
                    List<String> myBlockIDs = ParsingUtil.safeGetArray(parsedResponse, "block_ids", new ArrayList<>());
                    inMyBlockIDs = myBlockIDs.contains(addBlockID);
                } catch (Exception e)
                {

                }
                // An own block stacks the meeting details and then the add virtual location
                // screen. Other blocks open host invitations.
                if (inMyBlockIDs)
                {
                    intents.add(MyMeetingDetailsActivity.Companion.build(context, deepLink.eventID, addBlockID));
                    intents.add(AddVirtualLocationActivity.Companion.build(context, deepLink.eventID, addBlockID));
                }
                else
                {
                    intents.add(HostInvitationsActivity.Companion.build(context, deepLink.eventID, addBlockID));
                }
                break;
            case "hosts":
                // hosts alone gives the host list, hosts/{host} gives the host schedule, and
                // hosts/{host}/{block} gives the slot details. The slot details call passes an
                // empty string as its fourth argument and has no schedule below it.
                if (deepLink.extras.size() < 2)
                {
                    intents.add(HostListActivity.Companion.build(context, deepLink.eventID));
                    break;
                }
                else if (deepLink.extras.size() < 3)
                {
                    String hostID = deepLink.extras.get(1);
                    intents.add(HostScheduleActivity.Companion.build(context, deepLink.eventID, hostID));
                }
                else
                {
                    String hostID = deepLink.extras.get(1);
                    String blockID = deepLink.extras.get(2);
                    intents.add(SlotDetailsActivity.Companion.build(context, deepLink.eventID, hostID, "", blockID));
                }
                break;
        }
    }

    private static void processSelfCheckinDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Home.getIndex());
        }

        // With fewer than two extras the scanner opens plain. Otherwise the first two extras are
        // passed as scan type and scan value, and any further extras are ignored.
        if (deepLink.extras.size() < 2) {
            Intent intent = QRScanActivity.Companion.build(context, deepLink.eventID);
            intents.add(intent);
        } else {
            String scanType = deepLink.extras.get(0);
            String scanValue = deepLink.extras.get(1);
            Intent intent = QRScanActivity.Companion.build(
                context,
                deepLink.eventID,
                scanType,
                scanValue);
             intents.add(intent);
        }
    }

    private static void processSponsorCampaignLikesDeepLink(@NonNull Context context,
                                                            @NonNull DeepLink deepLink,
                                                            @NonNull List<Intent> intents,
                                                            boolean openTab){
        if (deepLink.eventID.isEmpty()){
            return;
        }
        // Links without extras add nothing, not even the Home tab switch. The first extra is
        // passed to the sponsor likes list.
        if (deepLink.extras.isEmpty()){
            return;
        }

        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Home.getIndex());
        }

        // new intent
        Intent intent = SimpleAttendeesListActivity.Companion.buildForMySponsorLikes(context, deepLink.eventID, deepLink.extras.get(0));
        intents.add(intent);
    }

    private static void processSpeedNetworkingListDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Home.getIndex());
        }

        // Reached from processSpeedNetworkingDeepLink when no session ID is given. It opens the
        // network table list, on top of the Home tab when openTab is set.
        Intent intent = NetworkTableActivity.Companion.build(context, deepLink.eventID);
        intents.add(intent);
    }

    private static void processSessionGamificationWinnersDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        // At least two extras are needed even for the sessions type, which reads only the first.
        if (deepLink.extras.size() < 2) {
            return;
        }
        String sessionType = deepLink.extras.get(0);

        // The Program tab is set before the type is checked, so an unknown type still changes the
        // tab.
        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Program.getIndex());
        }

        switch (sessionType){
            case "round_table": {
                if (deepLink.extras.size() < 3) {
                    break;
                }
                // The session ID is the third extra, because in the contest layout from
                // parseOldDeepLink the second extra is the event ID. A missing or non-numeric ID
                // adds nothing.
                String sessionID = deepLink.extras.get(2);
                if (!StringUtils.isNumeric(sessionID)) {
                    break;
                }

                // Tab #1
                if (openTab) {
                    // Round table list
                    Intent intent = RoundTableListActivity.Companion.build(context, deepLink.eventID, sessionID);
                    // The round table list goes below the winners only when the tab stack is
                    // built.
                    intents.add(intent);
                }

                // Tab #2  -- Winners page
                Intent intent = SessionGamificationWinnersActivity.Companion.build(context, deepLink.eventID, sessionID, SessionGamificationCoachmarkActivity.Type.RoundTable);
                intents.add(intent);
                break;
            }

            case "networking": {
                if (deepLink.extras.size() < 3) {
                    break;
                }
                // Same rules as the round_table case, with the network table detail placed below
                // the winners when openTab is set.
                String networkingID = deepLink.extras.get(2);
                if (!StringUtils.isNumeric(networkingID)) {
                    break;
                }

                // Tab #1
                if (openTab) {
                    // Network table detail
                    Intent intent = NetworkTableDetailActivity.Companion.build(context, deepLink.eventID, networkingID);
                    intents.add(intent);
                }

                // Tab #2  -- Winners page
                Intent intent = SessionGamificationWinnersActivity.Companion.build(context, deepLink.eventID, networkingID, SessionGamificationCoachmarkActivity.Type.SpeedNetworking);
                intents.add(intent);
                break;
            }

            case "sessions": {
                // sessions opens the general winners page for the event without a session ID.
                Intent intent = SessionGamificationWinnersActivity.Companion.build(context, deepLink.eventID);
                intents.add(intent);
                break;
            }
        }

    }

    private static void processArtifactSessionDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        // Same shape as the agenda handler; a numeric session ID opens that session's artifacts
        // without any lookup.
        boolean hasSessionID = deepLink.extras.size() > 0 && !deepLink.extras.get(0).isEmpty();

        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Program.getIndex());
        } else if (!hasSessionID) {
            Intent intent = AgendaActivity.build(context, deepLink.eventID);
            intents.add(intent);
        }

        if (!hasSessionID) {
            return;
        }
        
        String sessionID = deepLink.extras.get(0);
        if (!StringUtils.isNumeric(sessionID)) {
            return;
        }

        Intent intent = ArtifactsListActivity.Companion.build(context, deepLink.eventID, sessionID);
        intents.add(intent);
    }


    /**
     * Round table session list deep link
     * With openTab the main tabs activity is switched to the home tab first.
     */
    private static void processRoundTableSessionListDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            // The round table session list goes on top of the Home tab when the tab stack is
            // built, and opens alone otherwise.
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Home.getIndex());
        }

        Intent intent = RoundTableSessionListActivity.Companion.build(context, deepLink.eventID);
        intents.add(intent);
    }

    private static void processSpeedNetworkingDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab) {
        if (deepLink.eventID.isEmpty()) {
            return;
        }

        // A non-empty first extra routes to the session handler and an empty or missing one to the
        // list handler. Both handlers repeat the event check.
        if (deepLink.extras.size() > 0 && !deepLink.extras.get(0).isEmpty()) {
            // Has session ID, process session deeplink.
            processSpeedNetworkingSessionDeepLink(context, deepLink, intents, openTab);
        } else {
            // Does not have session ID process list deeplink.
            processSpeedNetworkingListDeepLink(context, deepLink, intents, openTab);
        }
    }

    /**
     * Speed networking deep link with a session ID: opens the network table detail
     */
    private static void processSpeedNetworkingSessionDeepLink(@NonNull Context context, @NonNull DeepLink deepLink, @NonNull List<Intent> intents, boolean openTab){
        if (deepLink.eventID.isEmpty()) {
            return;
        }
        // With openTab the Program tab is selected. A numeric session ID then opens the network
        // table detail, and a non-numeric one adds nothing more.
        boolean hasSessionID = deepLink.extras.size() > 0 && !deepLink.extras.get(0).isEmpty();

        if (openTab) {
            Intent intent = intents.get(intents.size() - 1);
            intent.putExtra("com.ixsaren.group.GroupTabActivity.open_tab_at_index", Navigation.NavigationTab.Program.getIndex());
        } else if (!hasSessionID){
            Intent intent = AgendaActivity.build(context, deepLink.eventID);
            intents.add(intent);
        }

        if (!hasSessionID) {
            return;
        }

        String sessionID = deepLink.extras.get(0);
        if (!StringUtils.isNumeric(sessionID)) {
            return;
        }
        Intent intent = NetworkTableDetailActivity.Companion.build(context, deepLink.eventID, sessionID);
        intents.add(intent);
    }

}
/********************************************DeepLink Processor (End) ********************************************/
