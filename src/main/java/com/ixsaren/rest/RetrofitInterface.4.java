package com.ixsaren.rest;

import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlled;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.ResetRoutes;
import java.util.Map;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface RetrofitInterface {
    /**
     * Get Attendee Waiver Status
     */
    @GET("/event/checkin/attendee/waiver/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getAttendeeWaiverStatus(
            @Query("event") String event,
            @Query("pid") String pid,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Attendees for Add Volunteers
     */
    @GET("/event/admin/volunteers/attendees")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getAttendeesForAddVolunteers(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get BZCard detail
     */
    @GET("/bizcard/detail/")
    Call<ResponseBody> getBZCardDetail(
            @Query("cardid") String cardid,
            @Query("event_id") String event,
            @QueryMap Map<String, String> headers);

    /**
     * Get list of blocked user
     */
    @GET("/event/content_control/blocked_users/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getBlockedUsers(
            @Query("event_id") String event,
            @QueryMap Map<String, String> headers);

    /**
     * Get Booth Example
     */
    @GET("/event/exhibitors/my_booth/example/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getBoothExample(
            @Query("event") String event,
            @QueryMap Map<String, String> headers

    );

    /**
     * Get Booth Finder List
     */
    @GET("/event/exhibitors/my_booth/finder/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getBoothFinderList(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Booth Organizer Messages
     */
    @GET("/event/exhibitors/my_booth/messages")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getBoothOrganizerMessages(
            @Query("event_id") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get topic sharing images
     */
    @GET("/event/share/buzzing_topic/")
    Call<ResponseBody> getBuzzingTopicSharingImages(
            @Query("event_id") String event,
            @Query("topic_id") String topicId,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Career Tips Info
     */
    @GET("/event/ebb/career_tips/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getCareerTipsInfo(
            @Query("event_id") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Challenges
     */
    @GET("/event/challenges/")
    Call<ResponseBody> getChallenges(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Check-In Attendees,
     */
    @GET("/event/checkin/attendees")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getCheckInAttendees(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Check-In Preview
     */
    @GET("/event/checkin/preview/")
    Call<ResponseBody> getCheckInPreview(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Checked-In Pids List Of Day
     */
    @GET("/event/checkin/day_checkin/attendees/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getCheckedInPidsListOfDay(
            @Query("event") String event,
            @Query("day") String day,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Checked-In Pids List Of Event
     */
    @GET("/event/checkin/event_checkin/attendees/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getCheckedInPidsListOfEvent(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Checked-In Pids List Of Session
     */
    @GET("/event/checkin/session_checkin/attendees/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getCheckedInPidsListOfSession(
            @Query("event") String event,
            @Query("program") String program,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Checked In Session
     */
    @GET("/event/checkin/session_checkin/sessions/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getCheckedInSessions(
            @Query("event_id") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Checkin Attendee Info
     */
    @GET("/event/attendees/get_checkin_info/")
    Call<ResponseBody> getCheckinAttendeeInfo(
            @Query("checkin_email") String checkin_email,
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Checkin Ticket Info
     */
    @GET("/event/checkin/ticket_info/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getCheckinTicketInfo(
            @Query("event_id") String event,
            @Query("pid") String pid,
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets the poll responses for a community topic. The query key is "topic_id", and the Java
     * parameter keeps that snake_case name, unlike the topicId used by the sharing-image calls. It
     * is Strict at 60, the same as getEbbPolls.
     */
    @GET("/event/ebb/topics/polls/responses/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getCommunityPolls(
            @Query("event_id") String event,
            @Query("topic_id") String topic_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Document List
     */
    @GET("/event/documents/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getDocumentList(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Ebb Interactions
     */
    @GET("/event/ebb/interactions/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Batched
    )
    Call<ResponseBody> getEbbInteractions(
            @Query("event") String event,
            @Query("messages_ts") String messages_ts,
            @Query("messages_id") String messages_id,
            @Query("topics_ts") String topics_ts,
            @Query("topics_id") String topics_id,
            @QueryMap Map<String, String> headers
    );

    @GET("/event/ebb/messages/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Batched
    )
    Call<ResponseBody> getEbbMessages(
            @Query("event") String event,
            @Query("ts") String ts,
            @Query("topic_ts") String topic_ts,
            @Query("next_index") String next_index,
            @Query("topic_next_index") String topic_next_index,
            @Query("order") String order,
            @Query("with_topics") String with_topics,
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets the info for one poll, scoped by topic_id and thread_id. Unlike getEbbPolls it uses the
     * Default type, so the two calls are throttled under different types even though they share
     * the "/event/ebb/polls/" prefix.
     */
    @GET("/event/ebb/polls/info/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getEbbPollInfo(
            @Query("event_id") String event,
            @Query("topic_id") String topic_id,
            @Query("thread_id") String thread_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Ebb Poll Promote Images
     */
    @GET("/event/share/ebb_poll/")
    Call<ResponseBody> getEbbPollPromoteImages(
            @Query("event_id") String event,
            @Query("poll_id") String poll_id,
            @Query("topic_id") String topic_id,
            @Query("thread_id") String thread_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets the poll list for a topic or thread. The same event_id, topic_id and thread_id triple
     * appears on getEbbPollInfo and getEbbPollPromoteImages. Passing null for topic_id or
     * thread_id leaves that key out of the query entirely.
     */
    @GET("/event/ebb/polls/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getEbbPolls(
            @Query("event_id") String event,
            @Query("topic_id") String topic_id,
            @Query("thread_id") String thread_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Ebb Settings
     */
    @GET("/event/ebb/settings/")
    Call<ResponseBody> getEbbSettings(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets the topics of the event board. It has only the event id plus the map, so any cursor or
     * filter must go in through the map. It is Batched, the same type as the board messages and
     * interactions calls.
     */
    @GET("/event/ebb/topics/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Batched
    )
    Call<ResponseBody> getEbbTopics(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Edit Company Link
     */
    @GET("/event/employers/email/edit_company/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getEditCompanyLink(
            @Query("event_id") String event,
            @Query("employer_id") String employer_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets one employer's detail by employer_id. It is Strict at 60, the same as
     * getEditCompanyLink, which takes the same key pair.
     */
    @GET("/event/employers/detail/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getEmployerDetails(
            @Query("event_id") String event,
            @Query("employer_id") String employer_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Employers Interaction
     */
    @GET("/event/employers/interaction/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Batched
    )
    Call<ResponseBody> getEmployerInteractions(
            @Query("event_id") String event,
            @Query("ts_start") String ts_start,
            @Query("next_index") String next_index,
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets the employer list with the ts_start/next_index cursor pair, the same pair used by
     * getEmployerInteractions. It keys the event as "event_id", while the exhibitor list calls use
     * "event". Both employer paging calls are Batched.
     */
    @GET("/event/employers/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Batched
    )
    Call<ResponseBody> getEmployers(
            @Query("event_id") String event,
            @Query("ts_start") String ts_start,
            @Query("next_index") String next_index,
            @QueryMap Map<String, String> headers
    );

    /**
     * This is version 3 of the attendee list. Parameter order does not match the query order:
     * ts_start, ts_end and next_index come before event. Because all of them are Strings,
     * positional callers can swap them without any compile error. source and feature_type are
     * passed through to the server unchanged.
     */
    @GET("/event/attendees/v3/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Batched
    )
    Call<ResponseBody> getEventAttendees(
            @Query("ts_start") String ts_start,
            @Query("ts_end") String ts_end,
            @Query("next_index") String next_index,
            @Query("event") String event,
            @Query("source") String source,
            @Query("feature_type") String feature_type,
            @QueryMap Map<String, String> headers
    );

    /**
     * This is one of three calls limited to maxFrequency 10 rather than 60. The other two are
     * getExploreEventsSearch and getImgDecryptionKey, and all three are Strict.
     */
    @GET("/event/detail2/")
    @FrequencyControlled(
            maxFrequency = 10,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getEventDetail(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    @GET("/event/documents/get_file/")
    @Streaming
    Call<ResponseBody> getEventDocumentFile(
            @Query("event_id") String event,
            @Query("url") String url,
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets the photo comments with the same four query keys as getEventPhotoList: event, ts_start,
     * ts_end and next_index. Both calls are Batched.
     */
    @GET("/event/slides/comment_list/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Batched
    )
    Call<ResponseBody> getEventPhotoCommentList(
            @Query("event") String event,
            @Query("ts_start") String ts_start,
            @Query("ts_end") String ts_end,
            @Query("next_index") String next_index,
            @QueryMap Map<String, String> headers
    );

    /**
     * This is version 4 of the photo list, paged by ts_start/ts_end and next_index. A null value
     * omits that key, so a first page can be requested without cursors.
     */
    @GET("/event/slides/list/v4/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Batched
    )
    Call<ResponseBody> getEventPhotoList(
            @Query("event") String event,
            @Query("ts_start") String ts_start,
            @Query("ts_end") String ts_end,
            @Query("next_index") String next_index,
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets only the speakers' pids for an event, keyed "event_id". It is Strict at 60.
     */
    @GET("/event/attendees/get_speaker_pids/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getEventSpeakerPids(
            @Query("event_id") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * The event key here is "eventid", with no underscore, unlike the "event" and "event_id" keys
     * elsewhere. The email is sent as a URL query value. This call has no frequency annotation.
     */
    @GET("/event/summary/v2/")
    Call<ResponseBody> getEventSummary(
            @Query("eventid") String event,
            @Query("email") String email,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Event Surveys List
     */
    @GET("/event/surveys/")
    Call<ResponseBody> getEventSurveysList(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Event Thread PIDs
     */
    @GET("/message/threads/pids/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getEventThreadPids(
            @Query("event_id") String event,
            @Query("thread_id") String thread_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Event Video List
     */
    @GET("/event/videos/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getEventVideoList(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exchange Request List
     */
    @GET("/bizcard/exchange/all/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getExchangeCardRequestList(
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets the staff of the user's own booth, under the my_booth prefix, throttled as Strict at
     * 60.
     */
    @GET("/event/exhibitors/my_booth/staff/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getExhibitingStaffList(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets the exhibitor chatroom info with the Default type. It is keyed "event", not "event_id".
     */
    @GET("/event/exhibitors/chatroom/info/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getExhibitorChatroomInfo(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Custom Fields Form URL
     */
    @GET("/event/exhibitors/my_booth/form_url_for_custom_fields/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getExhibitorCustomFieldsFormUrl(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Desc Form URL
     */
    @GET("/event/exhibitors/my_booth/form_url_for_desc/")
    Call<ResponseBody> getExhibitorDescFormUrl(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Detail
     */
    @GET("/event/exhibitors/detail/")
    Call<ResponseBody> getExhibitorDetail(
            @Query("event") String event,
            @Query("exhibitor_id") String exhibitor_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor List Interaction
     */
    @GET("/event/exhibitors/interaction/")
    Call<ResponseBody> getExhibitorListInteraction(
            @Query("event") String event,
            @Query("ts_start") String ts_start,
            @Query("next_index") String next_index,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor List V3,
     */
    @GET("/event/exhibitors/list/v3/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getExhibitorListV3(
            @Query("event") String event,
            @Query("ts_start") String ts_start,
            @Query("next_index") String next_index,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Outreach Campaigns,
     */
    @GET("/event/exhibitors/my_booth/campaign/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getExhibitorOutreachCampaigns(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Outreach URL,
     */
    @POST("/event/exhibitors/my_booth/outreach_url/")
    @FormUrlEncoded
    Call<ResponseBody> getExhibitorOutreachUrl(
            @Field("event") String event,
            @FieldMap Map<String, String> fields
    );


    /**
     * Get Exhibitor Promote Images,
     */
    @GET("/event/share/exhibitor_promote/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getExhibitorPromoteImages(
            @Query("event_id") String event,
            @Query("exhibitor_id") String exhibitor_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Top Likes Sharing Images,
     */
    @GET("/event/share/exhibitor_top_likes/")
    Call<ResponseBody> getExhibitorTopLikesSharingImages(
            @Query("event_id") String event,
            @Query("exhibitor_id") String exhibitor_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Top Visits Sharing Images
     */
    @GET("/event/share/exhibitor_top_visits/")
    Call<ResponseBody> getExhibitorTopVisitsSharingImages(
            @Query("event_id") String event,
            @Query("exhibitor_id") String exhibitor_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Trivia Game
     */
    @GET("/event/exhibitors/trivia/game/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getExhibitorTriviaGame(
            @Query("event_id") String event,
            @Query("exhibitor_id") String exhibitor_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Trivia Info
     */
    @GET("/event/exhibitors/trivia/info/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    @ResetRoutes(routes = "/event/exhibitors/trivia/list/")
    Call<ResponseBody> getExhibitorTriviaInfo(
            @Query("event_id") String event,
            @Query("exhibitor_id") String exhibitor_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Trivia List
     */
    @GET("/event/exhibitors/trivia/list/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getExhibitorTriviaList(
            @Query("event_id") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Trivia My Game Images
     */
    @GET("/event/share/exhibitor_trivia/")
    Call<ResponseBody> getExhibitorTriviaMyGameImages(
            @Query("event_id") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Exhibitor Trivia Results
     */
    @GET("/event/exhibitors/trivia/results/")
    @ResetRoutes(routes = "/event/exhibitors/trivia/list/")
    Call<ResponseBody> getExhibitorTriviaResults(
            @Query("event_id") String event,
            @Query("exhibitor_id") String exhibitor_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Explore Event Detail
     */
    @GET("/group/events/detail/")
    Call<ResponseBody> getExploreEventDetail(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Explore Events List
     */
    @GET("/group/events/list/")
    Call<ResponseBody> getExploreEventsList(
            @Query("last_called") String last_called,
            @Query("next_page") String next_page,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Explore Events Search
     */
    @GET("/group/events/search/")
    @FrequencyControlled(
            maxFrequency = 10,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getExploreEventsSearch(
            @Query("search") String search,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Flagged Attendees
     */
    @GET("/event/attendees/flagged/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getFlaggedAttendees(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Gets floor map comments, keyed by event_id and floormap_id. Its Java parameter names match
     * the query keys exactly. It has no frequency annotation.
     */
    @GET("/event/floormaps/comments/")
    Call<ResponseBody> getFloorMapComments(
            @Query("event_id") String event_id,
            @Query("floormap_id") String floormap_id,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get followed topic sharing images
     */
    @GET("/event/share/followed_topic/")
    Call<ResponseBody> getFollowedTopicSharingImages(
            @Query("event_id") String event,
            @Query("topic_id") String topicId,
            @QueryMap Map<String, String> headers);

    /**
     * Get Full Contact Info
     */
    @GET("/event/leadgen/get_info/")
    Call<ResponseBody> getFullContactInfo(
            @Query("event") String event,
            @Query("lead_email") String lead_email,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Full Lead List
     */
    @GET("/event/leadgen/list/")
    Call<ResponseBody> getFullLeadList(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Gallery Photo Frames
     */
    @GET("/event/slides/frames/")
    Call<ResponseBody> getGalleryPhotoFrames(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Handout Form URL
     */
    @GET("/event/exhibitors/my_booth/form_url/")
    Call<ResponseBody> getHandoutFormUrl(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Icebreaker Contest Rankings,
     */
    @GET("/event/ebb/icebreaker/rankings/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getIcebreakerContestRankings(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Icebreaker Contest Winners
     */
    @GET("/event/ebb/icebreaker/winners/")
    @FrequencyControlled(
            maxFrequency = 60,
            type = FrequencyControllerInterceptor.FrequencyControlType.Default
    )
    Call<ResponseBody> getIcebreakerContestWinners(
            @Query("event") String event,
            @QueryMap Map<String, String> headers
    );

    /**
     * Get Image Decryption Key
     */
    @GET("/mobile/files/key/")
    @FrequencyControlled(
            maxFrequency = 10,
            type = FrequencyControllerInterceptor.FrequencyControlType.Strict
    )
    Call<ResponseBody> getImgDecryptionKey(
            @Query("event_id") String event_id,
            @Query("thread_id") String thread_id,
            @QueryMap Map<String, String> headers
    );
}
