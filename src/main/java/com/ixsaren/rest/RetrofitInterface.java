package com.ixsaren.rest;

import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface for declaring REST API
 */
public interface RetrofitInterface {
    @FormUrlEncoded
    @POST("/mobile/track_action_batch/")
    Call<ResponseBody> BEUserActionBatchedTracking(@Field("track") String trackPostBody, @FieldMap Map<String, String> parameters);

    /**
     * The route named here is handed to FrequencyControllerInterceptor through ResetRoutes. It
     * must match, character for character and with the trailing slash, the path of the call that
     * reads the same data. Otherwise this call has no effect on that route.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/bizcard/get_my_cards/")
    @FormUrlEncoded
    @POST("/bizcard/delete/")
    Call<ResponseBody> BZCardDeleteItem(@Field("cardid") String cardId, @FieldMap Map<String, String> extraParams);

    /**
     * This call has no ResetRoutes, unlike the delete and build-adjacent card calls. Anything that
     * reads cards after an edit is not named here.
     */
    @FormUrlEncoded
    @POST("/bizcard/edit_all/")
    Call<ResponseBody> BZCardInfoFieldEditAll(@Field("cardid") String cardId, @Field("detail") String detail, @FieldMap Map<String, String> extraParams);

    /**
     * A reservation change touches three screens, so all three routes are listed. The schedule
     * list route is included because accepting adds a meeting to the schedule.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/meeting_spaces/",
            "/event/meeting_spaces/reservation_detail/",
            "/event/sched/list/v2/"
    })
    @FormUrlEncoded
    @POST("/event/meeting_spaces/accept_invitation/")
    Call<ResponseBody> acceptInvitation(@Field("event_id") String eventId,
                                        @Field("reservation_id") String reservationId,
                                        @FieldMap Map<String, String> extraParams);

    /**
     * Each entry is passed to FrequencyControllerInterceptor exactly as written, so every route
     * must be its own string. A value that joins two paths with a comma is one entry, not two.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/one_to_ones/my_meetings/invitations/details/",
            "/event/one_to_ones/my_meetings/summary/",
            "/event/one_to_ones/my_meetings/, /event/one_to_ones/hosts/"
    })
    @FormUrlEncoded
    @POST("/event/one_to_ones/my_meetings/invitations/accept/")
    Call<ResponseBody> acceptMeetingSchedulerInvitations(@Field("event_id") String eventId
            , @FieldMap Map<String, String> extraParams);

    /**
     * Accepting staff lists only the staff route. The cancel call at the matching path lists the
     * same set, and the two lists should stay the same.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/exhibitors/my_booth/staff/"
    })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/staff/accept/")
    Call<ResponseBody> acceptRequestFromStaff(@Field("event") String eventId, @Field("pid") String pid, @FieldMap Map<String, String> extraParams);

    /**
     * The join-booth accept and cancel calls list the same five routes, including /event/detail2/.
     * When one list is edited, the other must be edited too.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/exhibitors/my_booth/finder/",
            "/event/exhibitors/detail/",
            "/event/exhibitors/list/v3/",
            "/event/exhibitors/my_booth/",
            "/event/detail2/"
    })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/finder/accept/")
    Call<ResponseBody> acceptToJoinBooth(@Field("event") String eventId, @Field("exhibitor") String exhibitorId, @FieldMap Map<String, String> extraParams);

    /**
     * The {interaction} path segment is filled from the interaction argument, which Retrofit
     * URL-encodes. A null value throws, so the argument is required even though everything else is
     * a form field.
     */
    @FormUrlEncoded
    @POST("/event/ebb/messages/{interaction}/")
    Call<ResponseBody> activateEbbEmoji(@Field("msg") String msg,
                                        @Field("is_sub_message") String inSubMessage,
                                        @Field("event") String eventId,
                                        @Path(value = "interaction") String interaction,
                                        @FieldMap Map<String, String> extraParams);

    /**
     * In a multipart call the event id has to be a RequestBody, not a String. The photo part is a
     * MultipartBody.Part, which carries its own name and file name, and a null part is skipped.
     * The extras travel as a PartMap of RequestBody values.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/artifacts/my_artifacts/",
            "/event/artifacts/"
    })
    @Multipart
    @POST("/event/artifacts/my_artifacts/{artifact_id}/edit/photo/")
    Call<ResponseBody> addArtifactPhoto(@Path(value="artifact_id") String artifactId,
                                  @Part("event") RequestBody eventId,
                                  @Part MultipartBody.Part photo,
                                  @PartMap Map<String, RequestBody> extraParams);

    /**
     * artifact_id is taken from the path, not from a form field, and the event id is sent as a
     * form field. Only the artifacts list route is reset, not my_artifacts.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={"/event/artifacts/"})
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/presenters/")
    Call<ResponseBody> addArtifactPresenter(@Path(value = "artifact_id") String artifactId,
                                           @Field("event") String eventId,
                                           @Field("target_email") String targetEmail,
                                           @FieldMap Map<String, String> extraParams);

    /**
     * The POST path and the first reset route are the same string. The comment list read from this
     * path is reset right after the write.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/floormaps/comments/",
            "/event/floormaps/"
    })
    @FormUrlEncoded
    @POST("/event/floormaps/comments/")
    Call<ResponseBody> addFloorMapComment(@Field("event_id") String eventId,
                                          @Field("floormap_id") String floormapId,
                                          @Field("comment") String comment,
                                          @FieldMap Map<String, String> extraParams);

    /**
     * Every argument is a String, including flags such as anonymous and send_initial_email, so
     * callers format them themselves. The general and session poll calls carry no ResetRoutes.
     */
    @FormUrlEncoded
    @POST("/event/polls/general_poll/")
    Call<ResponseBody> addGeneralPoll(@Field("event") String eventId,
                                      @Field("question") String question,
                                      @Field("question_type") String questionType,
                                      @Field("answer_options") String answerOptions,
                                      @Field("participants") String participants,
                                      @Field("send_initial_email") String sendInitialEmail,
                                      @Field("anonymous") String anonymous,
                                      @Field("visibility") String visibility,
                                      @Field("scheduled_time") String scheduledTime,
                                      @Field("origin") String origin,
                                      @Field("old_poll_id") String oldPollId,
                                      @FieldMap Map<String, String> extraParams);

    /**
     * Only the thread pid route is reset. The private message list is reset by createGroup, not by
     * this call.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={"/message/threads/pids/"})
    @FormUrlEncoded
    @POST("/message/add_group_member/")
    Call<ResponseBody> addGroupMember(@Field("groupid") String groupId,
                                      @Field("members") String members,
                                      @Field("event_id") String eventId,
                                      @FieldMap Map<String, String> extraParams);

    /**
     * All lead fields are optional Strings; a null one is left out of the form. Lead tags and the
     * picture are passed as already formatted strings.
     */
    @FormUrlEncoded
    @POST("/event/leadgen/add/")
    Call<ResponseBody> addNewLead(@Field("event") String eventId,
                                  @Field("lead_email") String leadEmail,
                                  @Field("lead_first_name") String leadFirstName,
                                  @Field("lead_last_name") String leadLastName,
                                  @Field("lead_phone") String leadPhone,
                                  @Field("lead_aff") String leadAff,
                                  @Field("lead_title") String leadTitle,
                                  @Field("lead_note") String leadNote,
                                  @Field("lead_pic") String leadPic,
                                  @Field("lead_tags") String leadTags,
                                  @Field("lead_src") String leadSrc,
                                  @FieldMap Map<String, String> extraParams);

    /**
     * Adding a personal meeting resets the schedule list, because the meeting shows up there.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={"/event/sched/list/v2/"})
    @FormUrlEncoded
    @POST("/event/meeting_sched/addmeeting/")
    Call<ResponseBody> addPersonalMeeting(@Field("event") String eventId,
                                          @Field("email") String email,
                                          @Field("title") String title,
                                          @Field("detail") String detail,
                                          @Field("location") String location,
                                          @Field("time") String time,
                                          @FieldMap Map<String, String> extraParams);

    @Multipart
    @POST("/event/frames/my_frame/")
    Call<ResponseBody> addProfilePhotoFrame(@Part("event") RequestBody eventId,
                                  @Part("frame") RequestBody frameId,
                                  @Part("frame_src") RequestBody frameTargetUrl,
                                  @Part MultipartBody.Part photo,
                                  @PartMap Map<String, RequestBody> extraParams);

    @Multipart
    @POST("/event/frames/record_holder_frame/")
    Call<ResponseBody> addRecordHolderPhotoFrame(@Part("event_id") RequestBody eventId,
                                                 @Part MultipartBody.Part photo,
                                                 @PartMap Map<String, RequestBody> extraParams);

    /**
     * The add-session call resets list, interaction, detail and attending together, so each view
     * that shows the session's state reloads. commentSession resets comments in place of
     * attending.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes= {
            "/event/sched/list/v2/",
            "/event/sched/interaction/v2/",
            "/event/sched/detail/v2/",
            "/event/sched/attending/"
    })
    @FormUrlEncoded
    @POST("/event/sched/action/add/")
    Call<ResponseBody> addSession(@Field("event") String eventId, @Field("id") String id, @FieldMap Map<String, String> extraParams);

    @FormUrlEncoded
    @POST("/event/polls/session_poll/")
    Call<ResponseBody> addSessionPoll(@Field("event") String eventId,
                                      @Field("question") String question,
                                      @Field("question_type") String questionType,
                                      @Field("answer_options") String answerOptions,
                                      @Field("program_id") String programId,
                                      @Field("prompt") String prompt,
                                      @Field("anonymous") String anonymous,
                                      @Field("visibility") String visibility,
                                      @Field("scheduled_time") String scheduledTime,
                                      @Field("open_before_session") String openBeforeSession,
                                      @Field("origin") String origin,
                                      @Field("old_poll_id") String oldPollId,
                                      @FieldMap Map<String, String> extraParams);

    /**
     * After an add, both the volunteer list and the can_add check are reset, because the add
     * changes what may still be added.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes= {
            "/event/admin/volunteers/can_add/",
            "/event/admin/volunteers/"
    })
    @FormUrlEncoded
    @POST("/event/admin/volunteers/add/")
    Call<ResponseBody> addVolunteer(@Field("event") String eventId,
                                    @Field("pid") String attendeePid,
                                    @Field("role") String role,
                                    @Field("session_ids") String sessionIds,
                                    @FieldMap Map<String, String> extraParams);

    /**
     * Answering resets both the poll list and the topic poll responses route, which is a different
     * path from the POST.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes= {
            "/event/ebb/polls/",
            "/event/ebb/topics/polls/responses/"
    })
    @FormUrlEncoded
    @POST("/event/ebb/polls/responses/")
    Call<ResponseBody> answerEbbPoll(@Field("event_id") String eventId,
                                     @Field("poll_id") String pollId,
                                     @Field("option_id") String optionId,
                                     @Field("topic_id") String topicId,
                                     @Field("thread_id") String threadId,
                                     @Field("comment") String comment,
                                     @FieldMap Map<String, String> extraParams);

    /**
     * Three MultipartBody.Part slots are passed by position. Passing null for an absent attachment
     * skips it, and the other parts are still sent.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/mobile/pipldetail2/",
            "/event/employers/detail/",
            "/event/employers/job/detail/"
    })
    @Multipart
    @POST("/event/employers/job/apply/")
    Call<ResponseBody> applyJob(
            @Part("event_id") RequestBody eventId,
            @Part("employer_id") RequestBody employerId,
            @Part("job_id") RequestBody jobId,
            @Part("input_email") RequestBody inputEmail,
            @Part("phone") RequestBody phone,
            @Part("website") RequestBody website,
            @Part("other_jobs") RequestBody otherJobs,
            @Part("answers") RequestBody answers,
            @Part("position") RequestBody position,
            @Part("resume_public") RequestBody resumePublic,
            @Part("include_fair_file") RequestBody includeFairFile,
            @Part MultipartBody.Part resume,
            @Part MultipartBody.Part attachmentOne,
            @Part MultipartBody.Part attachmentTwo,
            @PartMap Map<String, RequestBody> extraParams
    );

    @FrequencyControllerInterceptor.FrequencyControlled(maxFrequency = 60, type = FrequencyControllerInterceptor.FrequencyControlType.Strict)
    @GET("/event/employers/email/apply_desktop/")
    Call<ResponseBody> applyJobOnDesktop(@Query("event_id") String eventId, @Query("employer_id") String employerId, @QueryMap Map<String, String> extraParams);

    /**
     * Approving an exchange touches both the card list and the exchange list.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/bizcard/get_my_cards/",
            "/bizcard/exchange/all/"})
    @FormUrlEncoded
    @POST("/bizcard/exchange/approve/")
    Call<ResponseBody> approveExchangeCardRequest(@Field("requestid") String requestId,
                                                  @Field("event_id") String eventId,
                                                  @FieldMap Map<String, String> extraParams);

    /**
     * The livestream hand calls share one shape: event, artifact_id and session_id as form fields,
     * with no ResetRoutes.
     */
    @FormUrlEncoded
    @POST("/event/artifacts/livestream/accept_hand/")
    Call<ResponseBody> artifactIxsarenLivestreamAcceptHand(@Field("event") String eventId,
                                                         @Field("artifact_id") String artifactId,
                                                         @Field("session_id") String sessionId,
                                                         @FieldMap Map<String, String> extraParams);

    @FormUrlEncoded
    @POST("/event/artifacts/livestream/lower_hand/")
    Call<ResponseBody> artifactIxsarenLivestreamLowerHand(@Field("event") String eventId,
                                                        @Field("artifact_id") String artifactId,
                                                        @Field("session_id") String sessionId,
                                                        @FieldMap Map<String, String> extraParams);

    @FormUrlEncoded
    @POST("/event/artifacts/livestream/raise_hand/")
    Call<ResponseBody> artifactIxsarenLivestreamRaiseHand(@Field("event") String eventId,
                                                        @Field("artifact_id") String artifactId,
                                                        @Field("session_id") String sessionId,
                                                        @FieldMap Map<String, String> extraParams);

    @FormUrlEncoded
    @POST("/event/artifacts/livestream/reject_hand/")
    Call<ResponseBody> artifactIxsarenLivestreamRejectHand(@Field("event") String eventId,
                                                         @Field("artifact_id") String artifactId,
                                                         @Field("session_id") String sessionId,
                                                         @FieldMap Map<String, String> extraParams);

    @FormUrlEncoded
    @POST("/event/artifacts/livestream/webapp/")
    Call<ResponseBody> artifactIxsarenLivestreamSendWebappLink(@Field("event") String eventId,
                                                             @Field("artifact_id") String artifactId,
                                                             @Field("session_id") String sessionId,
                                                             @FieldMap Map<String, String> extraParams);

    /**
     * muted is sent as a String, so the caller picks its textual form.
     */
    @FormUrlEncoded
    @POST("/event/artifacts/livestream/update_assignment/")
    Call<ResponseBody> artifactIxsarenLivestreamUpdateAssignment(@Field("event") String eventId,
                                                               @Field("artifact_id") String artifactId,
                                                               @Field("session_id") String sessionId,
                                                               @Field("muted") String muted,
                                                               @FieldMap Map<String, String> extraParams);

    /**
     * artifact_id is in the path, and size is sent as a form String. Starting an upload resets
     * both artifact lists.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/artifacts/my_artifacts/",
            "/event/artifacts/"
    })
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/edit/recorded_video/upload/begin/")
    Call<ResponseBody> beginArtifactRecordedVideoUpload(@Path(value="artifact_id") String artifactId,
                                                        @Field("event") String eventId,
                                                        @Field("size") String size,
                                                        @FieldMap Map<String, String> extraParams);

    /**
     * The POST and the reset route are the same path, so the blocked-user list reloads after a
     * block.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={"/event/content_control/blocked_users/"})
    @FormUrlEncoded
    @POST("/event/content_control/blocked_users/")
    Call<ResponseBody> blockUser(@Field("event_id") String eventId,
                                 @Field("target_pid") String blockedPid,
                                 @FieldMap Map<String, String> extraParams);

    /**
     * Booking and cancelling a slot reset the same four routes, including the schedule list.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/one_to_ones/slots/details/",
            "/event/one_to_ones/hosts/details/",
            "/event/one_to_ones/hosts/",
            "/event/sched/list/v2/"
    })
    @FormUrlEncoded
    @POST("/event/one_to_ones/slots/book/")
    Call<ResponseBody> bookMeetingSchedulerSlot(@Field("event_id") String eventId,
                                                @Field("block_id") String blockId,
                                                @Field("slot_id") String slotId,
                                                @FieldMap Map<String, String> extraParams);

    /**
     * Bookmarking an attendee resets the card list. Action and source are free Strings.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/bizcard/get_my_cards/")
    @FormUrlEncoded
    @POST("/bizcard/bookmark/")
    Call<ResponseBody> bookmarkEventAttendee(@Field("pid") String pid,
                                             @Field("action") String action,
                                             @Field("source") String source,
                                             @Field("event") String eventId,
                                             @FieldMap Map<String, String> extraParams);

    @FormUrlEncoded
    @POST("/event/ebb/topic/bookmark/")
    Call<ResponseBody> bookmarkTopic(@Field("event") String eventId,
                                     @Field("topic") String topic,
                                     @FieldMap Map<String, String> extraParams);

    /**
     * detail carries an already serialized string that the caller builds.
     */
    @FormUrlEncoded
    @POST("/bizcard/build_mycard/")
    Call<ResponseBody> buildBizCardManually(
            @Field("cardid") String cardid,
            @Field("detail") String serializedString,
            @FieldMap Map<String, String> extraParams);

    @FrequencyControllerInterceptor.ResetRoutes(routes={ "/event/exhibitors/my_booth/staff/" })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/staff/cancel/")
    Call<ResponseBody> cancelInvitationToStaff(@Field("event") String eventId, @Field("pid") String pid, @FieldMap Map<String, String> extraParams);

    /**
     * This call keeps the same reset list as bookMeetingSchedulerSlot.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/one_to_ones/slots/details/",
            "/event/one_to_ones/hosts/details/",
            "/event/one_to_ones/hosts/",
            "/event/sched/list/v2/"
    })
    @FormUrlEncoded
    @POST("/event/one_to_ones/slots/cancel/")
    Call<ResponseBody> cancelMeetingSchedulerSlot(@Field("event_id") String eventId,
                                                  @Field("block_id") String blockId,
                                                  @Field("slot_id") String slotId,
                                                  @Field("message") String message,
                                                  @FieldMap Map<String, String> extraParams);

    /**
     * This call resets the my_meetings slot and block routes instead of the slot and host detail
     * routes.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/one_to_ones/my_meetings/slots/",
            "/event/one_to_ones/my_meetings/block/",
            "/event/one_to_ones/hosts/",
            "/event/sched/list/v2/"
    })
    @FormUrlEncoded
    @POST("/event/one_to_ones/my_meetings/slots/cancel/")
    Call<ResponseBody> cancelMyMeetingSchedulerSlot(@Field("event_id") String eventId,
                                                    @Field("block_id") String blockId,
                                                    @Field("slot_id") String slotId,
                                                    @Field("message") String message,
                                                    @FieldMap Map<String, String> extraParams);

    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/exhibitors/my_booth/finder/",
            "/event/exhibitors/detail/",
            "/event/exhibitors/list/v3/",
            "/event/exhibitors/my_booth/",
            "/event/detail2/"
    })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/finder/cancel/")
    Call<ResponseBody> cancelToJoinBooth(@Field("event") String eventId, @Field("exhibitor") String exhibitorId, @FieldMap Map<String, String> extraParams);

    @FrequencyControllerInterceptor.ResetRoutes(routes="/bizcard/get_my_cards/")
    @FormUrlEncoded
    @POST("/bizcard/cancel_mycard/")
    Call<ResponseBody> cancelTranscribingMyCard(@FieldMap Map<String, String> extraParams);

    @FormUrlEncoded
    @POST("/message/set_group_name/")
    Call<ResponseBody> changeGroupName(@Field("groupid") String groupId,
                                       @Field("name") String name,
                                       @Field("event_id") String eventId,
                                       @FieldMap Map<String, String> extraParams);

    /**
     * The old and new passwords are sent as plain form fields in the body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/event/change_password/")
    Call<ResponseBody> changePwd(@Field("old_pwd") String oldPwd,
                                 @Field("new_pwd") String newPwd,
                                 @FieldMap Map<String, String> extraParams);

    /**
     * A null country_code is left out of the query string.
     */
    @GET("/mobile/autocompletion/cities/")
    Call<ResponseBody> citiesAutocompletion(@Query("user_input") String userInput, @Query("country_code") String countryCode, @QueryMap Map<String, String> extraParams);

    /**
     * The clear type is a caller-chosen String. This call resets the card list.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/bizcard/get_my_cards/")
    @FormUrlEncoded
    @POST("/bizcard/clear_count/")
    Call<ResponseBody> clearBizcardCount(
            @Field("clear_type") String clearType,
            @FieldMap Map<String, String> extraParams);

    @FormUrlEncoded
    @POST("/group/events/detail/click/")
    Call<ResponseBody> clickTracking(@Field("event") String eventId,
                                     @Field("label") String label,
                                     @FieldMap Map<String, String> extraParams);

    /**
     * Commenting resets only the exhibitor list route.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/event/exhibitors/list/v3/")
    @FormUrlEncoded
    @POST("/event/exhibitors/comment/")
    Call<ResponseBody> commentExhibitor(@Field("event") String eventId, @Field("exhibitor_id") String exhibitorId, @Field("comment") String comment, @FieldMap Map<String, String> extraParams);

    @FrequencyControllerInterceptor.ResetRoutes(routes= {
            "/event/sched/list/v2/",
            "/event/sched/interaction/v2/",
            "/event/sched/detail/v2/",
            "/event/sched/comments/"
    })
    @FormUrlEncoded
    @POST("/event/sched/action/comment/")
    Call<ResponseBody> commentSession(@Field("event") String eventId, @Field("id") String id, @Field("comment") String comment, @FieldMap Map<String, String> extraParams);

    @FormUrlEncoded
    @POST("/event/leaderboard/congratulate/")
    Call<ResponseBody> congratulateRankedUser(@Field("event") String eventId,
                                              @Field("pid") String pid,
                                              @FieldMap Map<String, String> extraParams);

    /**
     * Linking the account resets the account settings route so the new link shows.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/settings/account/"})
    @FormUrlEncoded
    @POST("/mobile/social/linkedin/oauth/")
    Call<ResponseBody> connectLinkedinAccount(@Field("auth_code") String authCode, @FieldMap Map<String, String> extraParams);

    /**
     * A draft reservation resets only the meeting spaces list. createReservation also resets the
     * detail and schedule routes.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes= {
            "/event/meeting_spaces/"
    })
    @FormUrlEncoded
    @POST("/event/meeting_spaces/draft_reservation/")
    Call<ResponseBody> createDraftReservation(@Field("event_id") String eventId,
                                              @Field("block_id") String blockId,
                                              @Field("slot_index") String slotIndex,
                                              @FieldMap Map<String, String> extraParams);

    /**
     * Creating a group resets the private message list.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/message/get_private_messages/")
    @FormUrlEncoded
    @POST("/message/create_group/")
    Call<ResponseBody> createGroup(@Field("groupid") String groupId,
                                       @Field("members") String members,
                                       @Field("event") String eventId,
                                       @FieldMap Map<String, String> extraParams);

    /**
     * Adding a tag resets the tag list, the lead list and the staff lead list.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/leadgen/get_tags/",
            "/event/leadgen/list/",
            "/event/exhibitors/my_booth/staff/leads/"
    })
    @FormUrlEncoded
    @POST("/event/leadgen/create_tag/")
    Call<ResponseBody> createLeadTag(@Field("event") String eventId,
                                     @Field("tag") String tag,
                                     @FieldMap Map<String, String> extraParams);

    /**
     * The POST path and the reset route are the same, so the template list reloads after a create.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={"/message/templates/"})
    @FormUrlEncoded
    @POST("/message/templates/")
    Call<ResponseBody> createMessageTemplate(@Field("event_id") String eventId,
                                             @Field("name") String name,
                                             @Field("content") String content,
                                             @FieldMap Map<String, String> extraParams);

    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/meeting_spaces/",
            "/event/meeting_spaces/reservation_detail/",
            "/event/sched/list/v2/"
    })
    @FormUrlEncoded
    @POST("/event/meeting_spaces/reservation/")
    Call<ResponseBody> createReservation(@Field("event_id") String eventId,
                                         @Field("reservation_id") String reservationId,
                                         @Field("message") String defaultMessage,
                                         @Field("pids") String pids,
                                         @Field("meeting_name") String meetingName,
                                         @FieldMap Map<String, String> extraParams);

    /**
     * This call resets both the private message thread list and the speaker thread list.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {
            "/message/get_private_messages/",
            "/message/get_speaker_threads/"
    })
    @FormUrlEncoded
    @POST("/message/speaker_message/create_group/")
    Call<ResponseBody> createSpeakerMessageGroup(@Field("event_id") String eventId,
                                           @Field("groupid") String groupId,
                                           @Field("members") String members,
                                           @FieldMap Map<String, String> extraParams);

    /**
     * override is sent as a String flag. Check-in resets the day attendee list.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/event/checkin/day_checkin/attendees/")
    @FormUrlEncoded
    @POST("/event/checkin/day_checkin/checkin/")
    Call<ResponseBody> dayCheckIn(@Field("event") String eventId,
                                  @Field("day") String day,
                                  @Field("pid") String pid,
                                  @Field("override") String override,
                                  @FieldMap Map<String, String> extraParams);
}
