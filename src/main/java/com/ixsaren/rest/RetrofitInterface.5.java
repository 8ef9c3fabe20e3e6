package com.ixsaren.rest;

import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlType;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlled;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlledExtraData;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.ResetRoutes;
import java.util.Map;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface RetrofitInterface {

    // attendees ------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/attendees/get_interests/")
    Call<ResponseBody> getInterests(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    // jobs -----------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @ResetRoutes(routes = "/event/employers/detail/")
    @GET("/event/employers/job/detail/")
    Call<ResponseBody> getJobDetails(@Query("event_id") String eventId, @Query("employer_id") String employerId, @Query("job_id") String jobId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control with the 60 value that most sharing-image routes here also use.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/job_posting/")
    Call<ResponseBody> getJobPostingSharingImages(@Query("event_id") String eventId, @Query("thread_id") String threadId, @QueryMap Map<String, String> queryParams);

    @Streaming
    @GET("/event/ebb/get_job_candidate_resume/")
    Call<ResponseBody> getJobSeekerResume(@Query("event_id") String eventId, @Query("url") String url, @QueryMap Map<String, String> queryParams);

    // kaltura --------------------------------------------------------------------------------------------------------
    @GET("/event/kaltura/upload/permissions/")
    Call<ResponseBody> getKalturaUploadPermissions(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * entry_ids goes as a single string. Any joining of several ids happens before this call.
     */
    @GET("/event/kaltura/upload/status/")
    Call<ResponseBody> getKalturaUploadStatus(@Query("event") String eventId, @Query("entry_ids") String entryIds, @QueryMap Map<String, String> queryParams);

    @GET("/event/kaltura/playback/token/")
    Call<ResponseBody> getKalturaVideoPlaybackToken(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Uses the "event" key like the other Kaltura routes, not "event_id".
     */
    @GET("/event/kaltura/upload/token/")
    Call<ResponseBody> getKalturaVideoUploadToken(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    // leads & leaderboard --------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/leadgen/get_tags/")
    Call<ResponseBody> getLeadTags(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control, as with the other leaderboard and sharing routes.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/leaderboard/winners/")
    Call<ResponseBody> getLeaderboardContestWinners(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/top_leaderboard/")
    Call<ResponseBody> getLeaderboardSharingImages(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Takes no event id, so all of its named parameters come from the query map.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/mobile/social/linkedin/oauth/")
    Call<ResponseBody> getLinkedinLoginUrl(@QueryMap Map<String, String> queryParams);

    /**
     * Strict control on the "event" key.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/logistics/")
    Call<ResponseBody> getLogistics(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    // meeting scheduler ----------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/one_to_ones/hosts/details/")
    Call<ResponseBody> getMeetingSchedulerHostDetails(@Query("event_id") String eventId, @Query("host_pid") String hostPid, @QueryMap Map<String, String> queryParams);

    /**
     * Default control, while the host details route above uses Strict.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/hosts/")
    Call<ResponseBody> getMeetingSchedulerHostList(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Same control as the full host list.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/hosts/preview/")
    Call<ResponseBody> getMeetingSchedulerHostPreviewList(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * No frequency control, unlike the other sharing-image routes near it.
     */
    @GET("/event/share/one_to_ones/")
    Call<ResponseBody> getMeetingSchedulerPromoteImages(@Query("event_id") String eventId, @Query("block_id") String blockId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control, as with host details.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/one_to_ones/slots/details/")
    Call<ResponseBody> getMeetingSchedulerSlotDetails(@Query("event_id") String eventId, @Query("slot_id") String slotId, @QueryMap Map<String, String> queryParams);

    /**
     * Default control on the "event_id" key.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/meeting_spaces/")
    Call<ResponseBody> getMeetingSpacesGeneralInfo(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    // messages -------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/message/templates/")
    Call<ResponseBody> getMessageTemplates(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Set to 10, unlike the 60 used by most Default routes here. Match the interceptor's units
     * before changing it.
     */
    @FrequencyControlled(maxFrequency = 10, type = FrequencyControlType.Default)
    @GET("/event/misc_data/")
    Call<ResponseBody> getMiscData(@Query("event") String eventId, @Query("ts_start") String tsStart, @Query("fetch_forum") String fetchForum, @QueryMap Map<String, String> queryParams);

    /**
     * Takes no event id, so it is not tied to a single event.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/mobile/info/")
    Call<ResponseBody> getMobileInfo(@QueryMap Map<String, String> queryParams);

    /**
     * groupid is sent before event_id in the URL, in the order of the arguments.
     */
    @GET("/message/get_group_info/")
    Call<ResponseBody> getMsgGroupInfo(@Query("groupid") String groupId, @Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * No frequency control and only the query map.
     */
    @GET("/message/get_jid/")
    Call<ResponseBody> getMsgUserJIDAndPasswd(@QueryMap Map<String, String> queryParams);

    // my ... ---------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/artifacts/my_artifacts/")
    Call<ResponseBody> getMyArtifacts(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Takes no event id.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/bizcard/get_my_cards/")
    Call<ResponseBody> getMyBZCardList(@QueryMap Map<String, String> queryParams);

    /**
     * Strict control on the "event" key.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/exhibitors/my_booth/")
    Call<ResponseBody> getMyBoothProfile(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control. It takes no event id, like getMyBZCardList.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/bizcard/get_mycard/")
    Call<ResponseBody> getMyCardID(@QueryMap Map<String, String> queryParams);

    /**
     * The trivia form URL and info routes have no frequency control. Preview and rankings below
     * are Strict.
     */
    @GET("/event/exhibitors/my_booth/trivia/form_url/")
    Call<ResponseBody> getMyExhibitorTriviaFormUrl(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * No frequency control.
     */
    @GET("/event/exhibitors/my_booth/trivia/info/")
    Call<ResponseBody> getMyExhibitorTriviaInfo(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control on "event_id".
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/exhibitors/my_booth/trivia/preview/")
    Call<ResponseBody> getMyExhibitorTriviaPreview(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control on "event_id".
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/exhibitors/my_booth/trivia/rankings/")
    Call<ResponseBody> getMyExhibitorTriviaRankings(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * reactions goes as a single string value.
     */
    @GET("/event/share/my_icebreaker/")
    Call<ResponseBody> getMyIcebreakerSharingImages(@Query("event_id") String eventId, @Query("reactions") String reactions, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control for the detail of one block, while the block list below is Default.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/one_to_ones/my_meetings/block/")
    Call<ResponseBody> getMyMeetingSchedulerBlockDetails(@Query("event_id") String eventId, @Query("block_id") String blockId, @QueryMap Map<String, String> queryParams);

    /**
     * Default control.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/my_meetings/")
    Call<ResponseBody> getMyMeetingSchedulerBlocks(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Default control. It takes no block or host id.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/my_meetings/slots/")
    Call<ResponseBody> getMyMeetingSchedulerHostBlockInfo(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Default control.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/my_meetings/invitations/details/")
    Call<ResponseBody> getMyMeetingSchedulerInvitations(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Default control.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/my_meetings/summary/")
    Call<ResponseBody> getMyMeetingSchedulerSummary(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * No frequency control. It uses the "event" key.
     */
    @GET("/mobile/myprofile/")
    Call<ResponseBody> getMyProfile(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * The sponsor booth routes all use Default control on the "event" key.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/sponsors/my_booth/")
    Call<ResponseBody> getMySponsorBooth(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Default control.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/sponsors/my_booth/campaign/")
    Call<ResponseBody> getMySponsorBoothCampaigns(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Default control.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/sponsors/my_booth/likes/")
    Call<ResponseBody> getMySponsorBoothLikes(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    // network --------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/network_gamification/")
    Call<ResponseBody> getNetworkGamificationSharingImages(@Query("event_id") String eventId, @Query("program_id") String programId, @Query("share_type") String shareType, @QueryMap Map<String, String> queryParams);

    /**
     * Uses event_id, session_id and table_id. The round table routes below use event, session and
     * table instead.
     */
    @GET("/event/sched/network/participants/")
    Call<ResponseBody> getNetworkTableParticipants(@Query("event_id") String eventId, @Query("session_id") String sessionId, @Query("table_id") String tableId, @QueryMap Map<String, String> queryParams);

    /**
     * The generic "id" parameter is sent exactly as given.
     */
    @GET("/event/sched/network/met/")
    Call<ResponseBody> getNetworkTablePeopleMetList(@Query("event") String eventId, @Query("id") String id, @QueryMap Map<String, String> queryParams);

    /**
     * session_ids goes as a single string.
     */
    @GET("/event/sched/network/session_status/")
    Call<ResponseBody> getNetworkTableSessionStatus(@Query("event_id") String eventId, @Query("session_ids") String sessionIds, @QueryMap Map<String, String> queryParams);

    /**
     * with_templates goes as a string and is not converted to a boolean.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/admin/announcements/info/")
    Call<ResponseBody> getNewAnnouncementInfo(@Query("event") String eventId, @Query("with_templates") String withTemplates, @QueryMap Map<String, String> queryParams);

    /**
     * No frequency control.
     */
    @GET("/event/notes/session/")
    Call<ResponseBody> getNotesForSession(@Query("event_id") String eventId, @Query("session_id") String sessionId, @QueryMap Map<String, String> queryParams);

    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.ParamRewrite, extraData = {
            @FrequencyControlledExtraData(key = "params", value = "{}")
    })
    @GET("/mobile/open_app_update/")
    Call<ResponseBody> getOpenAppUpdate(@Query("params") String params, @QueryMap Map<String, String> queryParams);

    // passport -------------------------------------------------------------------------------------------------------
    @GET("/event/exhibitors/passport/")
    Call<ResponseBody> getPassportContestInfo(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Default control on the admin report.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/admin/exhibitors/passport/report/")
    Call<ResponseBody> getPassportContestReport(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/passport_complete/")
    Call<ResponseBody> getPassportContestSharingImages(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * rank goes as a string.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/top_photo/")
    Call<ResponseBody> getPhotoCaptionSharingImages(@Query("event_id") String eventId, @Query("slide_id") String slideId, @Query("rank") String rank, @QueryMap Map<String, String> queryParams);

    // polls ----------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/polls/responses/")
    Call<ResponseBody> getPollResponse(@Query("event") String eventId, @Query("poll_id") String pollId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control with both a poll_id and a program_id.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/poll_results/")
    Call<ResponseBody> getPollResultsSharingImages(@Query("event_id") String eventId, @Query("poll_id") String pollId, @Query("program_id") String programId, @QueryMap Map<String, String> queryParams);

    /**
     * Retrofit leaves out session_id when it is null.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/polls/")
    Call<ResponseBody> getPolls(@Query("event") String eventId, @Query("session_id") String sessionId, @QueryMap Map<String, String> queryParams);

    /**
     * Set to 3, the lowest value given to a Default route here.
     */
    @FrequencyControlled(maxFrequency = 3, type = FrequencyControlType.Default)
    @GET("/event/share/popular_polls/")
    Call<ResponseBody> getPopularPollsImages(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    // profile --------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/edit_myprofile/about/")
    Call<ResponseBody> getProfileCustomFields(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/frames/")
    Call<ResponseBody> getProfilePhotoFrames(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * No frequency control.
     */
    @GET("/event/promo/share/")
    Call<ResponseBody> getPromoShareData(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Default control.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/attendees/recommendations/")
    Call<ResponseBody> getRecommendedAttendees(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Default control.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/ebb/record_holder/my_info/")
    Call<ResponseBody> getRecordHolderInfo(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control, keyed by reservation_id.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/meeting_spaces/reservation_detail/")
    Call<ResponseBody> getReservationDetails(@Query("event_id") String eventId, @Query("reservation_id") String reservationId, @QueryMap Map<String, String> queryParams);

    /**
     * Streamed the same way as getJobSeekerResume. This route takes only a url, with no event id.
     */
    @Streaming
    @GET("/event/get_resume/")
    Call<ResponseBody> getResumeFile(@Query("url") String url, @QueryMap Map<String, String> queryParams);

    // round tables ---------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/tables/attended/")
    Call<ResponseBody> getRoundTableAttended(@Query("event") String eventId, @Query("session") String sessionId, @Query("table") String tableId, @QueryMap Map<String, String> queryParams);

    /**
     * Same parameters as the attended route.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/tables/met/")
    Call<ResponseBody> getRoundTableMet(@Query("event") String eventId, @Query("session") String sessionId, @Query("table") String tableId, @QueryMap Map<String, String> queryParams);

    /**
     * Takes no table parameter, unlike the per-table routes.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/participants/")
    Call<ResponseBody> getRoundTableParticipantsAllTables(@Query("event") String eventId, @Query("session") String sessionId, @QueryMap Map<String, String> queryParams);

    /**
     * Same parameters as the attended and met routes.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/tables/participants/")
    Call<ResponseBody> getRoundTableParticipantsOneTable(@Query("event") String eventId, @Query("session") String sessionId, @Query("table") String tableId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control for each session.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/summary/")
    Call<ResponseBody> getRoundTableVisitorsSummary(@Query("event") String eventId, @Query("session") String sessionId, @QueryMap Map<String, String> queryParams);

    /**
     * Strict control for each session.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/tables/")
    Call<ResponseBody> getRoundTables(@Query("event") String eventId, @Query("session") String sessionId, @QueryMap Map<String, String> queryParams);

    // misc -----------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 3, type = FrequencyControlType.Strict)
    @GET("/bizcard/exchange/qr_scan/")
    Call<ResponseBody> getScannedUserInfo(@Query("event_id") String eventId, @Query("qr_code") String qrCode, @QueryMap Map<String, String> queryParams);

    /**
     * Batched is the only type here with a batch_token parameter. Retrofit drops ts_start, ts_end
     * and batch_token from the URL when they are null, so a first request can leave batch_token
     * null.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Batched)
    @GET("/event/sched/interaction/v2/")
    Call<ResponseBody> getSchedInteractions(@Query("ts_start") String tsStart, @Query("ts_end") String tsEnd, @Query("batch_token") String batchToken, @Query("event") String eventId, @QueryMap Map<String, String> queryParams);
}
