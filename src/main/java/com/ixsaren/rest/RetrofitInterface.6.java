package com.ixsaren.rest;

import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlType;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlled;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.ResetRoutes;

import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every endpoint returns a raw ResponseBody, so each caller parses the JSON itself and must close
 * the body. Paths start with "/", so Retrofit resolves them against the host root and drops any
 * path segment in the base URL. Each method ends with a map that Retrofit adds after the named
 * parameters; a null map, or a null key or value in it, makes Retrofit throw when the call is
 * built.
 */
public interface RetrofitInterface {
   // ---------------------------------------------------------------------------------------------
   // Schedule ------------------------------------------------------------------------------------
   @GET("/event/sched/list/v2/")
   @FrequencyControlled(maxFrequency = 10, type = FrequencyControlType.Batched)
   Call<ResponseBody> getSchedList(
           @Query("ts_start") String tsStart,
           @Query("ts_end") String tsEnd,
           @Query("batch_token") String batchToken,
           @Query("event") String eventID,
           @QueryMap Map<String, String> queryMap
   );
   /**
    * No frequency limit is declared on the session list endpoints below, so the interceptor has no
    * limit from this interface to apply to them.
    */
   @GET("/event/sched/attending/")
   Call<ResponseBody> getSessionDetailAttendingList(
         @Query("event") String eventId,
         @Query("id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/sched/comments/")
   Call<ResponseBody> getSessionDetailCommentList(
         @Query("event") String eventId,
         @Query("id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/sched/likes/")
   Call<ResponseBody> getSessionDetailLikeList(
         @Query("event") String eventId,
         @Query("id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/sched/video_views/")
   Call<ResponseBody> getSessionDetailWatchedList(
         @Query("event") String eventId,
         @Query("id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Strict at 60 and the Default and Batched types elsewhere are separate settings. Changing the
    * type changes how FrequencyControllerInterceptor treats the route, not only the number.
    */
   @GET("/event/sched/session/gamification/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSessionGamification(
         @Query("event_id") String eventID,
         @Query("id") String sessionID,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Like the other share endpoints, this one takes "event_id", while most schedule endpoints take
    * "event". Use the key as written per route, since the server reads the name shown.
    */
   @GET("/event/share/session_gamification/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSessionGamificationSharingImages(
           @Query("event_id") String eventID,
           @Query("share_type") String shareType,
           @QueryMap Map<String, String> queryMap
   );

   @GET("/event/sched/gamification/winners/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSessionGamificationWinners(
           @Query("event_id") String eventID,
           @Query("id") String sessionID,
           @QueryMap Map<String, String> queryMap
   );

   @GET("/event/moderator/sessions/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getSessionModeratorSessions(
         @Query("event") String eventID,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/share_ixsaren_template/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getShareIxsarenTemplate(
         @Query("event") String eventId,
         @Query("type") String templateType,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * The limit of 10 is smaller than the 60 used by most routes here.
    */
   @GET("/event/sched/session/simulive/info/")
   @FrequencyControlled(maxFrequency = 10, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSimuliveStatus(
         @Query("event_id") String eventId,
         @Query("id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/slides/details/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getSlideDetails(
         @Query("event") String eventId,
         @Query("slide_id") String slideId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/slides/single_like_list/")
   Call<ResponseBody> getSlideLikerList(
         @Query("event") String eventId,
         @Query("slide_id") String slideId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/slides/comment/list/")
   Call<ResponseBody> getSlidesComments(
         @Query("event") String eventId,
         @Query("slide_id") String slideId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * The limit of 3 is the smallest in this interface.
    */
   @GET("/event/share/speaker_badge/")
   @FrequencyControlled(maxFrequency = 3, type = FrequencyControlType.Default)
   Call<ResponseBody> getSpeakerBadgeImages(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * The session id goes out as "program_id", not "id", on the speaker share routes.
    */
   @GET("/event/share/speaker_big_attendance/")
   Call<ResponseBody> getSpeakerHighAttendanceImages(
         @Query("event_id") String eventId,
         @Query("program_id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/share/speaker_promote/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSpeakerPromotionShareImages(
         @Query("event_id") String eventId,
         @Query("program_id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/speaker/resources/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSpeakerResources(
         @Query("event") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/speaker/sessions/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getSpeakerSessions(
         @Query("event") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/share/speaker_session/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSpeakerShareTalkImages(
         @Query("event_id") String eventId,
         @Query("program_id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/message/get_speaker_threads/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSpeakerThreads(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/sponsors/detail/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSponsorDetails(
         @Query("event") String eventId,
         @Query("sponsor_id") String sponsorId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Paging here uses ts_start plus next_index instead of a batch token, and getSponsors follows
    * the same pattern. A null nextIndex is left out of the query, which callers can use for the
    * first page.
    */
   @GET("/event/sponsors/interactions/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Batched)
   Call<ResponseBody> getSponsorInteractions(
         @Query("event") String eventId,
         @Query("ts_start") String startTs,
         @Query("next_index") String nextIndex,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/share/sponsor_promote/")
   Call<ResponseBody> getSponsorPromoteImages(
         @Query("event_id") String eventId,
         @Query("sponsor_id") String sponsorId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/sponsors/list/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Batched)
   Call<ResponseBody> getSponsors(
         @Query("event") String eventId,
         @Query("ts_start") String startTs,
         @Query("next_index") String nextIndex,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * The exhibitor is sent as "pid". The server key stays as written even though the Java name
    * says exhibitorId.
    */
   @GET("/event/exhibitors/my_booth/staff/leads/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getStaffLeadsList(
         @Query("event") String eventId,
         @Query("pid") String exhibitorId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * isFromMessage is a String, so the caller picks the exact text the server sees; Retrofit does
    * no boolean conversion here.
    */
   @GET("/event/thank_organizer/template/")
   Call<ResponseBody> getThankOrganizerTemplate(
         @Query("event_id") String eventId,
         @Query("source") String sourcePage,
         @Query("is_from_message") String isFromMessage,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/share/top_icebreaker/")
   Call<ResponseBody> getTopIcebreakerImages(
         @Query("event") String eventId,
         @Query("rank") String rank,
         @Query("msg_id") String messageId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/slides/top_photos/")
   Call<ResponseBody> getTopPhotoListForEvent(
         @Query("event") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/trivia/game/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getTriviaGame(
           @Query("event_id") String eventID,
           @QueryMap Map<String, String> queryMap
   );

   @GET("/event/share/trivia/")
   Call<ResponseBody> getTriviaImages(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> additionalParams
   );

   /**
    * This path has no trailing slash, unlike its sibling getTriviaImages. Retrofit sends the path
    * exactly as written.
    */
   @GET("/event/share/trivia_submit")
   Call<ResponseBody> getTriviaImagesAfterSubmit(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> additionalParams
   );

   /**
    * Trivia info is limited to 10, while trivia game and results use 60.
    */
   @GET("/event/trivia/info/")
   @FrequencyControlled(maxFrequency = 10, type = FrequencyControlType.Default)
   Call<ResponseBody> getTriviaInfo(
           @Query("event_id") String eventID,
           @QueryMap Map<String, String> queryMap
   );

   @GET("/event/trivia/results/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getTriviaResults(
         @Query("event_id") String eventID,
         @QueryMap Map<String, String> queryMap
   );

   // ---------------------------------------------------------------------------------------------
   // User ----------------------------------------------------------------------------------------
   @GET("/event/settings/account/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getUserAccountSettings(
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/guides/")
   Call<ResponseBody> getUserGuides(
         @Query("event") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/mobile/get_user_id/")
   Call<ResponseBody> getUserID(
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/admin/volunteers/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getVolunteers(
         @Query("event") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/exhibitors/my_booth/ixsaren_academy/workshops/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getIxsarenAcademyWorkshops(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   @GET("/event/zoom/jwt/")
   Call<ResponseBody> getZoomJwt(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   // ---------------------------------------------------------------------------------------------
   // Actions -------------------------------------------------------------------------------------
   @FormUrlEncoded
   @POST ("/event/app_requests/{action}/")
   Call<ResponseBody> handleAdminAppRequest(
         @Field("requester_emails[]") List<String> requesterEmails,
         @Field("event") String eventId,
         @Path("action") String action,  // whether admin accept or reject request.
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/polls/hide_poll/")
   Call<ResponseBody> hidePoll(
         @Field("event") String eventId,
         @Field("poll_id") String pollId,
         @FieldMap Map<String, String> queryMap
   );
   /**
    * After this hide succeeds, the ResetRoutes list names a route in a different section,
    * "/event/ebb/messages/". Changing that list changes which routes the interceptor resets.
    */
   @FormUrlEncoded
   @POST("/event/sched/session_qa/question/hide/")
   @ResetRoutes(routes = {"/event/ebb/messages/"})
   Call<ResponseBody> hideQuestion(
          @Field("event") String eventId,
          @Field("message") String messageId,
          @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/exhibitors/my_booth/staff/ignore/")
   @ResetRoutes(routes = {"/event/exhibitors/my_booth/staff/"})
   Call<ResponseBody> ignoreRequestFromStaff(
         @Field("event") String eventId,
         @Field("pid") String inviterId,
         @FieldMap Map<String, String> queryMap
   );
   /**
    * The routes listed cover detail, the v3 list and my_booth, so an inquiry reaches every
    * exhibitor view named here. Keep the list in step if any of those paths change.
    */
   @FormUrlEncoded
   @POST("/event/exhibitors/inquiry/")
   @ResetRoutes(routes = {"/event/exhibitors/detail/", "/event/exhibitors/list/v3/", "/event/exhibitors/my_booth/"})
   Call<ResponseBody> inquiryExhibitor(
         @Field("event") String eventId,
         @Field("exhibitor") String exhibitorId,
         @Field("message") String message,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * The reset list includes the schedule list route, which getSchedList also uses. attendeePIDs
    * is a single String field, so the caller must join several ids into one value in the form the
    * server expects.
    */
   @FormUrlEncoded
   @POST("/event/meeting_spaces/invite_attendees/")
   @ResetRoutes(routes = {
         "/event/meeting_spaces/",
         "/event/meeting_spaces/reservation_detail/",
         "/event/sched/list/v2/"
   })
   Call<ResponseBody> inviteAttendeesToExistingReservation(
         @Field("event_id") String eventID,
         @Field("reservation_id") String reservationID,
         @Field("pids") String attendeePIDs,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/exhibitors/my_booth/staff/invite/")
   @ResetRoutes(routes = {"/event/exhibitors/my_booth/staff/"})
   Call<ResponseBody> inviteExhibitingStaff(
         @Field("event") String eventId,
         @Field("pid") String inviteeId,
         @Field("visibility") String visibility,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * A null channelID is left out of the form body by Retrofit rather than sent empty.
    */
   @FormUrlEncoded
   @POST("/event/ebb/meetup_room/join/")
   Call<ResponseBody> joinAgoraMeetupRoom(
         @Field("event_id") String eventID,
         @Field("channel_id") String channelID,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/artifacts/livestream/join/")
   Call<ResponseBody> joinArtifactIxsarenLivestream(
         @Field("event") String eventId,
         @Field("artifact_id") String artifactId,
         @Field("session_id") String currentSessionId,
         @FieldMap Map<String, String> queryMap
   );


   @FormUrlEncoded
   @POST("/event/add_event_by_name/")
   Call<ResponseBody> joinEventByNameMatch(
         @Field("event") String eventId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * Only this add-event route declares a reset, for "/group/get_mygroups/"; joinEventByNameMatch
    * declares none. confirmed is sent as plain text, as given.
    */
   @FormUrlEncoded
   @POST("/event/add_event/")
   @ResetRoutes(routes = {"/group/get_mygroups/"})
   Call<ResponseBody> joinEventByPassCode(
         @Field("event") String eventId,
         @Field("passcode") String passcode,
         @Field("confirmed") String confirmed,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * The reset covers both private messages and chatroom info. The three swag fields are sent as
    * given, and any that are null are left out of the body.
    */
   @FormUrlEncoded
   @POST("/event/exhibitors/chatroom/join/")
   @ResetRoutes(routes = {"/message/get_private_messages/", "/event/exhibitors/chatroom/info/"})
   Call<ResponseBody> joinExhibitorChatroom(
         @Field("event") String eventId,
         @Field("intro") String intro,
         @Field("swag_option") String swagOption,
         @Field("swag_other") String swagOther,
         @Field("swag_interested") String swagInterested,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/sched/network/join_session/")
   Call<ResponseBody> joinNetworkSession(
         @Field("event_id") String eventId,
         @Field("session_id") String sessionId,
         @Field("override") String override,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/sched/network/join_table/")
   Call<ResponseBody> joinNetworkTable(
         @Field("event_id") String eventId,
         @Field("session_id") String sessionId,
         @Field("table_id") String tableId,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/sched/network/join_waiting_room/")
   Call<ResponseBody> joinNetworkTableWaitingRoom(
         @Field("event_id") String eventId,
         @Field("session_id") String sessionId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * The "action" field is filled from joinedTableId. The server key, not the Java name, decides
    * what the value means.
    */
   @FormUrlEncoded
   @POST("/event/round_table/join_table/")
   Call<ResponseBody> joinRoundTable(
         @Field("event") String eventId,
         @Field("session") String currentSessionId,
         @Field("table") String tableId,
         @Field("action") String joinedTableId,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/speaker/join_speaker_groupchat/")
   Call<ResponseBody> joinSpeakerChatRoom(
         @Field("event") String eventId,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/kaltura/upload_failed/")
   Call<ResponseBody> kalturaUploadFailed(
         @Field("event") String eventId,
         @Field("upload_token") String uploadToken,
         @FieldMap Map<String, String> queryMap
   );
   /**
    * On leave, error is an extra form field. Passing null leaves it out of the body entirely.
    */
   @FormUrlEncoded
   @POST("/event/ebb/meetup_room/leave/")
   Call<ResponseBody> leaveAgoraMeetupRoom(
         @Field("event_id") String eventID,
         @Field("channel_id") String channelID,
         @Field("error") String error,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/artifacts/livestream/leave/")
   Call<ResponseBody> leaveArtifactIxsarenLivestream(
         @Field("event") String eventId,
         @Field("artifact_id") String artifactId,
         @Field("session_id") String currentSessionId,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/message/leave_group/")
   Call<ResponseBody> leaveGroupMember(
         @Field("groupid") String groupId,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/sched/network/leave/")
   Call<ResponseBody> leaveNetworkTable(
         @Field("event_id") String eventId,
         @Field("session_id") String sessionId,
         @Field("table_id") String tableId,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/round_table/leave_table/")
   Call<ResponseBody> leaveRoundTable(
         @Field("event") String eventId,
         @Field("session") String currentSessionId,
         @Field("table") String tableId,
         @Field("error") String error,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * artifact_id goes into the path, not the form body. It must be non-null, or Retrofit throws
    * before sending. The same three routes are reset after a like or a comment.
    */
   @FormUrlEncoded
   @POST("/event/artifacts/{artifact_id}/like/")
   @ResetRoutes(routes = {"/event/artifacts/my_artifacts/", "/event/artifacts/", "/event/artifacts/interactions/"})
   Call<ResponseBody> likeArtifact(
         @Path("artifact_id") String artifactId,
         @Field("event") String eventId,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/employers/like/")
   @ResetRoutes(routes = {"/event/employers/detail/"})
   Call<ResponseBody> likeEmployer(
         @Field("event_id") String eventId,
         @Field("employer_id") String employerId,
         @FieldMap Map<String, String> queryMap
   );
   @FormUrlEncoded
   @POST("/event/exhibitors/like/")
   @ResetRoutes(routes = {"/event/exhibitors/list/v3/"})
   Call<ResponseBody> likeExhibitor(
         @Field("event") String eventId,
         @Field("exhibitor_id") String exhibitorId,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/floormaps/likes/")
   @ResetRoutes(routes = {"/event/floormaps/"})
   Call<ResponseBody> likeFloorMap(
         @Field("event_id") String eventId,
         @Field("floormap_id") String floorMapId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * A like resets the schedule list, interaction, detail and likes routes.
    * getSessionDetailLikeList and getSchedList read two of these.
    */
   @FormUrlEncoded
   @POST("/event/sched/action/like/")
   @ResetRoutes(routes = {"/event/sched/list/v2/", "/event/sched/interaction/v2/", "/event/sched/detail/v2/", "/event/sched/likes/"})
   Call<ResponseBody> likeSession(
         @Field("event") String eventId,
         @Field("id") String sessionId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * The liked state goes out as a String in the "liked" field, so this one method can send both
    * states. The reset names "/event/slides/comment_list/", while getSlidesComments reads
    * "/event/slides/comment/list/".
    */
   @FormUrlEncoded
   @POST("/event/slides/like/")
   @ResetRoutes(routes = {"/event/slides/comment_list/", "/event/slides/list/v4/"})
   Call<ResponseBody> likeSharePhoto(
         @Field("slide_id") String photoId,
         @Field("event") String eventId,
         @Field("source") String source,
         @Field("liked") String isLikedString,
         @FieldMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/sponsors/like/")
   @ResetRoutes(routes = {"/event/sponsors/detail/"})
   Call<ResponseBody> likeSponsor(
         @Field("event") String eventId,
         @Field("sponsor_id") String sponsorId,
         @FieldMap Map<String, String> queryMap
   );

   @GET("/event/exhibitors/my_booth/staff/lookup/")
   @ResetRoutes(routes = {"/event/exhibitors/my_booth/staff/"})
   Call<ResponseBody> lookupExhibitorStaff(
         @Query("event") String eventId,
         @Query("target_email") String targetEmail,
         @QueryMap Map<String, String> queryMap
   );

   @FormUrlEncoded
   @POST("/event/artifacts/{artifact_id}/comment/")
   @ResetRoutes(routes = {"/event/artifacts/my_artifacts/", "/event/artifacts/", "/event/artifacts/interactions/"})
   Call<ResponseBody> makeArtifactComment(
         @Path("artifact_id") String artifactId,
         @Field("event") String eventId,
         @Field("comment") String comment,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * A judgement resets the three admin contest routes plus the artifact judgements route. rating
    * is sent as a String, so the caller formats the number.
    */
   @FormUrlEncoded
   @POST("/event/artifacts/{artifact_id}/judgements/")
   @ResetRoutes(routes = {"/event/admin/artifacts/contest/report/",
         "/event/admin/artifacts/contest/judged/",
         "/event/admin/artifacts/contest/not_judged/",
         "/event/artifacts/judgements/"})
   Call<ResponseBody> makeArtifactJudgement(
         @Path("artifact_id") String artifactId,
         @Field("event") String eventId,
         @Field("rating") String rating,
         @Field("comment") String comment,
         @FieldMap Map<String, String> queryMap
   );
}
