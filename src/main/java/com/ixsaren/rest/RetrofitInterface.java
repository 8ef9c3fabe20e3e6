/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method binds one HTTP
 * verb and route, and Retrofit turns the arguments into query parameters, a URL-encoded form body
 * or multipart parts. Each call returns an unparsed Call<ResponseBody> that the caller executes or
 * enqueues, then reads and closes. Named ids go in through @Field, @Query, @Part or @Path, and the
 * map that closes each parameter list adds its entries to the same query or body. Writes carry
 * FrequencyControllerInterceptor.ResetRoutes, whose strings repeat the path literals of GET
 * methods declared here. Reads carry FrequencyControlled with a maxFrequency and a type, which are
 * data that FrequencyControllerInterceptor defines.
 */
package com.ixsaren.rest;

import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlType;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlled;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlledExtraData;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.ResetRoutes;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit interface for declaring REST API
 */
public interface RetrofitInterface {
    @FormUrlEncoded
    @POST("/mobile/track_action_batch/")
    Call<ResponseBody> BEUserActionBatchedTracking(@Field("track") String trackPostBody, @FieldMap Map<String, String> parameters);

    @FrequencyControllerInterceptor.ResetRoutes(routes="/bizcard/get_my_cards/")
    @FormUrlEncoded
    @POST("/bizcard/delete/")
    Call<ResponseBody> BZCardDeleteItem(@Field("cardid") String cardId, @FieldMap Map<String, String> extraParams);

    /**
     * Unlike BZCardDeleteItem, this edit names no reset route. detail holds the whole edited card
     * as one serialised string. Retrofit form-encodes field values itself, so a value the caller
     * has already URL-encoded would have its % signs encoded a second time.
     */
    @FormUrlEncoded
    @POST("/bizcard/edit_all/")
    Call<ResponseBody> BZCardInfoFieldEditAll(@Field("cardid") String cardId, @Field("detail") String detail, @FieldMap Map<String, String> extraParams);

    /**
     * The three reset strings match the paths of getMeetingSpacesGeneralInfo,
     * getReservationDetails and getSchedList. declineInvitation, createReservation,
     * deleteConfirmedReservation, deleteDraftReservation and inviteAttendeesToExistingReservation
     * carry exactly the same three strings, so a path change in that family touches every one of
     * them.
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
     * The four strings match the paths of getMyMeetingSchedulerInvitations,
     * getMyMeetingSchedulerSummary, getMyMeetingSchedulerBlocks and getMeetingSchedulerHostList.
     * event_id is the only named field, and no invitation or block id is declared, so any further
     * key must travel in extraParams.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/one_to_ones/my_meetings/invitations/details/",
            "/event/one_to_ones/my_meetings/summary/",
            "/event/one_to_ones/my_meetings/",
            "/event/one_to_ones/hosts/"
    })
    @FormUrlEncoded
    @POST("/event/one_to_ones/my_meetings/invitations/accept/")
    Call<ResponseBody> acceptMeetingSchedulerInvitations(@Field("event_id") String eventId
            , @FieldMap Map<String, String> extraParams);

    /**
     * Names the staff-list path that getExhibitingStaffList reads. The form keys are event and
     * pid, the same pair used by the cancel, ignore, invite, remove and resend staff calls. Only
     * the key string reaches the server; the Java parameter name never does.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={
            "/event/exhibitors/my_booth/staff/"
    })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/staff/accept/")
    Call<ResponseBody> acceptRequestFromStaff(@Field("event") String eventId, @Field("pid") String pid, @FieldMap Map<String, String> extraParams);

    /**
     * This five-path list is the widest in the booth-finder group: the finder list, the exhibitor
     * detail, the exhibitor list v3, the my-booth profile and the event detail read by
     * getEventDetail. cancelToJoinBooth and requestToJoinBooth carry the identical list. The
     * exhibitor key here is exhibitor, not exhibitor_id.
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
     * The interaction argument fills the {interaction} segment, so one method reaches several
     * endpoints under /event/ebb/messages/. A null interaction makes Retrofit fail the call with
     * IllegalArgumentException when it is executed or enqueued. deActivateEbbEmoji sends the same
     * fields to the same template with DELETE.
     */
    @FormUrlEncoded
    @POST("/event/ebb/messages/{interaction}/")
    Call<ResponseBody> activateEbbEmoji(@Field("msg") String msg,
                                        @Field("is_sub_message") String inSubMessage,
                                        @Field("event") String eventId,
                                        @Path(value = "interaction") String interaction,
                                        @FieldMap Map<String, String> extraParams);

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
     * Names only /event/artifacts/, the path getArtifacts reads, and not the my_artifacts path
     * that the artifact edit calls add. removeArtifactPresenter uses the same single path. This
     * call identifies the presenter by target_email, while removal identifies it by pid.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={"/event/artifacts/"})
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/presenters/")
    Call<ResponseBody> addArtifactPresenter(@Path(value = "artifact_id") String artifactId,
                                           @Field("event") String eventId,
                                           @Field("target_email") String targetEmail,
                                           @FieldMap Map<String, String> extraParams);

    /**
     * Posts to the very path that getFloorMapComments reads and lists that path in ResetRoutes,
     * together with /event/floormaps/ for getAllFloorMaps. The verb is the only thing that
     * separates this write from its reader.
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
     * All eleven named values are strings, so lists such as answer_options and participants arrive
     * already serialised by the caller. Null values are left out of the body, so optional settings
     * such as scheduled_time or old_poll_id can be passed as null. No reset path is named, so
     * getPolls is not listed by this write.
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
     * Names /message/threads/pids/, the path getEventThreadPids reads. members is a single string
     * field, and Retrofit does not expand it into repeated keys, so several members have to be
     * encoded into that one value by the caller.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={"/message/threads/pids/"})
    @FormUrlEncoded
    @POST("/message/add_group_member/")
    Call<ResponseBody> addGroupMember(@Field("groupid") String groupId,
                                      @Field("members") String members,
                                      @Field("event_id") String eventId,
                                      @FieldMap Map<String, String> extraParams);

    /**
     * Eleven lead fields plus extraParams. A null argument sends no key, while an empty string
     * sends key= with no value, so the two are different on the wire. editExistingLead reuses
     * these lead_ keys and adds lead_id.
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
     * Names the schedule list that getSchedList reads. The six named fields are event, email,
     * title, detail, location and time. updatePersonalMeeting sends the same six plus meeting_id
     * to /event/meeting_sched/editmeeting/ and names the same path.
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

    /**
     * Three text parts (event, frame and frame_src) and one file part. Each RequestBody carries
     * its own media type, which Retrofit writes into that part's headers. No reset path is named,
     * although getProfilePhotoFrames reads /event/frames/. deletePhotoFrame sends DELETE to this
     * same my_frame path.
     */
    @Multipart
    @POST("/event/frames/my_frame/")
    Call<ResponseBody> addProfilePhotoFrame(@Part("event") RequestBody eventId,
                                  @Part("frame") RequestBody frameId,
                                  @Part("frame_src") RequestBody frameTargetUrl,
                                  @Part MultipartBody.Part photo,
                                  @PartMap Map<String, RequestBody> extraParams);

    /**
     * The event part here is named event_id, while addProfilePhotoFrame names it event. Part names
     * are the only link to the server's fields, so the two uploads cannot swap part builders. A
     * null photo is skipped, leaving just the event_id part.
     */
    @Multipart
    @POST("/event/frames/record_holder_frame/")
    Call<ResponseBody> addRecordHolderPhotoFrame(@Part("event_id") RequestBody eventId,
                                                 @Part MultipartBody.Part photo,
                                                 @PartMap Map<String, RequestBody> extraParams);

    /**
     * The four strings match getSchedList, getSchedInteractions, getAgendaSessionDetail and
     * getSessionDetailAttendingList. unAddSession sends DELETE to this path with the same list,
     * and enrollSession and unEnrollSession repeat it exactly.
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

    /**
     * Compared with addGeneralPoll, this drops participants and send_initial_email, adds
     * program_id, prompt and open_before_session, and posts to the session_poll path.
     * editSessionPoll sends PUT to the same path, dropping origin and old_poll_id and adding
     * poll_id.
     */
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
     * Names the can_add path and the volunteer list that getVolunteers reads; editVolunteer
     * repeats the pair. role is sent only by this add call. session_ids is one string, so several
     * ids have to be joined by the caller before the call.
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
     * Names /event/ebb/polls/, read by getEbbPolls, and /event/ebb/topics/polls/responses/, read
     * by getCommunityPolls. postEbbPoll, deleteEbbPoll and postCareerTipsPollResponse use the same
     * pair. postCareerTipsPollResponse also shares these six keys and adds question_id.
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
     * The largest multipart form here: eleven text parts and three file parts. Retrofit skips any
     * MultipartBody.Part that is null, so attachmentOne and attachmentTwo may be left null. The
     * reset list names getAttendeeProfileDetail, getEmployerDetails and getJobDetails.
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

    /**
     * A GET, so every value travels in the query string, and a null eventId or employerId drops
     * that key. It carries maxFrequency 60 with type Strict, the same pair as getEditCompanyLink
     * on the sibling /event/employers/email/ route.
     */
    @FrequencyControllerInterceptor.FrequencyControlled(maxFrequency = 60, type = FrequencyControllerInterceptor.FrequencyControlType.Strict)
    @GET("/event/employers/email/apply_desktop/")
    Call<ResponseBody> applyJobOnDesktop(@Query("event_id") String eventId, @Query("employer_id") String employerId, @QueryMap Map<String, String> extraParams);

    /**
     * Names the card list (getMyBZCardList) and the exchange request list
     * (getExchangeCardRequestList). declineExchangeCardRequest lists the same two paths, and
     * sendExchangeCardRequest adds the profile path as a third.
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
     * The five livestream routes that follow share one shape: event, artifact_id and session_id
     * fields plus extraParams. None of them names a reset path, so the participants reader under
     * /event/artifacts/livestream/participants/ is not listed by any of them.
     */
    @FormUrlEncoded
    @POST("/event/artifacts/livestream/accept_hand/")
    Call<ResponseBody> artifactIxsarenLivestreamAcceptHand(@Field("event") String eventId,
                                                         @Field("artifact_id") String artifactId,
                                                         @Field("session_id") String sessionId,
                                                         @FieldMap Map<String, String> extraParams);

    /**
     * Same three fields as accept_hand. Because the form bodies are identical, only the path
     * separates these calls, and a mistyped path would still compile.
     */
    @FormUrlEncoded
    @POST("/event/artifacts/livestream/lower_hand/")
    Call<ResponseBody> artifactIxsarenLivestreamLowerHand(@Field("event") String eventId,
                                                        @Field("artifact_id") String artifactId,
                                                        @Field("session_id") String sessionId,
                                                        @FieldMap Map<String, String> extraParams);

    /**
     * Same field set as the other hand routes. A null sessionId drops session_id from the body;
     * the request is sent without it.
     */
    @FormUrlEncoded
    @POST("/event/artifacts/livestream/raise_hand/")
    Call<ResponseBody> artifactIxsarenLivestreamRaiseHand(@Field("event") String eventId,
                                                        @Field("artifact_id") String artifactId,
                                                        @Field("session_id") String sessionId,
                                                        @FieldMap Map<String, String> extraParams);

    /**
     * Differs from accept_hand only in its last path segment, reject_hand.
     */
    @FormUrlEncoded
    @POST("/event/artifacts/livestream/reject_hand/")
    Call<ResponseBody> artifactIxsarenLivestreamRejectHand(@Field("event") String eventId,
                                                         @Field("artifact_id") String artifactId,
                                                         @Field("session_id") String sessionId,
                                                         @FieldMap Map<String, String> extraParams);

    /**
     * Keys the session as session_id. sendWebAppLinkToEmail posts to a different webapp route and
     * keys the session as session.
     */
    @FormUrlEncoded
    @POST("/event/artifacts/livestream/webapp/")
    Call<ResponseBody> artifactIxsarenLivestreamSendWebappLink(@Field("event") String eventId,
                                                             @Field("artifact_id") String artifactId,
                                                             @Field("session_id") String sessionId,
                                                             @FieldMap Map<String, String> extraParams);

    /**
     * The only livestream route with a fourth field. muted is declared as a String, so the caller
     * picks its text form and Retrofit sends that text unchanged.
     */
    @FormUrlEncoded
    @POST("/event/artifacts/livestream/update_assignment/")
    Call<ResponseBody> artifactIxsarenLivestreamUpdateAssignment(@Field("event") String eventId,
                                                               @Field("artifact_id") String artifactId,
                                                               @Field("session_id") String sessionId,
                                                               @Field("muted") String muted,
                                                               @FieldMap Map<String, String> extraParams);

    /**
     * First of two calls: begin sends the file size as a string, and
     * endArtifactRecordedVideoUpload later sends video_id and a success flag to the end route.
     * Both name the same two artifact paths in ResetRoutes.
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
     * Posts to the path that getBlockedUsers reads and lists that path in ResetRoutes. unblockUser
     * sends DELETE to the same path with the same two keys and the same reset list.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={"/event/content_control/blocked_users/"})
    @FormUrlEncoded
    @POST("/event/content_control/blocked_users/")
    Call<ResponseBody> blockUser(@Field("event_id") String eventId,
                                 @Field("target_pid") String blockedPid,
                                 @FieldMap Map<String, String> extraParams);

    /**
     * Names the slot details, host details, host list and schedule list paths.
     * cancelMeetingSchedulerSlot uses exactly this list and adds a message field.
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
     * action travels as a plain string field, and no other method targets /bizcard/bookmark/, so
     * the caller supplies the action text for every bookmark change. Names the card list path.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/bizcard/get_my_cards/")
    @FormUrlEncoded
    @POST("/bizcard/bookmark/")
    Call<ResponseBody> bookmarkEventAttendee(@Field("pid") String pid,
                                             @Field("action") String action,
                                             @Field("source") String source,
                                             @Field("event") String eventId,
                                             @FieldMap Map<String, String> extraParams);

    /**
     * Uses POST here, and unbookmarkTopic sends DELETE to the same path with the same event and
     * topic keys. Neither names a reset path.
     */
    @FormUrlEncoded
    @POST("/event/ebb/topic/bookmark/")
    Call<ResponseBody> bookmarkTopic(@Field("event") String eventId,
                                     @Field("topic") String topic,
                                     @FieldMap Map<String, String> extraParams);

    /**
     * Uses the same detail key as BZCardInfoFieldEditAll, carrying one serialised string, but
     * posts to build_mycard and names no reset path.
     */
    @FormUrlEncoded
    @POST("/bizcard/build_mycard/")
    Call<ResponseBody> buildBizCardManually(
            @Field("cardid") String cardid,
            @Field("detail") String serializedString,
            @FieldMap Map<String, String> extraParams);

    /**
     * Names the staff list path. resendInvitationToStaff posts the same event and pid keys to the
     * resend route with the same reset string.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={ "/event/exhibitors/my_booth/staff/" })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/staff/cancel/")
    Call<ResponseBody> cancelInvitationToStaff(@Field("event") String eventId, @Field("pid") String pid, @FieldMap Map<String, String> extraParams);

    /**
     * Adds a free-text message to the booking fields of bookMeetingSchedulerSlot; a null message
     * is left out of the body. The reset list matches the booking call's list.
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
     * This my_meetings variant names the my_meetings slots and block paths
     * (getMyMeetingSchedulerHostBlockInfo and getMyMeetingSchedulerBlockDetails) plus the host
     * list and schedule list. cancelMeetingSchedulerSlot names the slot and host details paths
     * instead.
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

    /**
     * Carries the same five-path reset as acceptToJoinBooth. The key is exhibitor, while the like
     * and comment calls key the exhibitor as exhibitor_id.
     */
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

    /**
     * Names no reset path, unlike createGroup and addGroupMember, which list the private-messages
     * and thread-pids paths.
     */
    @FormUrlEncoded
    @POST("/message/set_group_name/")
    Call<ResponseBody> changeGroupName(@Field("groupid") String groupId,
                                       @Field("name") String name,
                                       @Field("event_id") String eventId,
                                       @FieldMap Map<String, String> extraParams);

    /**
     * Both passwords travel in the form body, which Retrofit URL-encodes. setLoginPassword sends
     * only new_pwd, to the set_password route.
     */
    @FormUrlEncoded
    @POST("/event/change_password/")
    Call<ResponseBody> changePwd(@Field("old_pwd") String oldPwd,
                                 @Field("new_pwd") String newPwd,
                                 @FieldMap Map<String, String> extraParams);

    /**
     * No FrequencyControlled annotation. A null countryCode drops country_code from the query.
     * universitiesAutocompletion takes user_input alone.
     */
    @GET("/mobile/autocompletion/cities/")
    Call<ResponseBody> citiesAutocompletion(@Query("user_input") String userInput, @Query("country_code") String countryCode, @QueryMap Map<String, String> extraParams);

    /**
     * clear_type is the only named field. The write names getMyBZCardList's path.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/bizcard/get_my_cards/")
    @FormUrlEncoded
    @POST("/bizcard/clear_count/")
    Call<ResponseBody> clearBizcardCount(
            @Field("clear_type") String clearType,
            @FieldMap Map<String, String> extraParams);

    /**
     * Posts an event and a label under /group/ with no reset or frequency annotation. It shares
     * the /group/events/detail/ prefix with the GET getExploreEventDetail.
     */
    @FormUrlEncoded
    @POST("/group/events/detail/click/")
    Call<ResponseBody> clickTracking(@Field("event") String eventId,
                                     @Field("label") String label,
                                     @FieldMap Map<String, String> extraParams);

    /**
     * Names only the exhibitor list v3 path. deleteExhibitorComment names the same single path,
     * and both key the exhibitor as exhibitor_id.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/event/exhibitors/list/v3/")
    @FormUrlEncoded
    @POST("/event/exhibitors/comment/")
    Call<ResponseBody> commentExhibitor(@Field("event") String eventId, @Field("exhibitor_id") String exhibitorId, @Field("comment") String comment, @FieldMap Map<String, String> extraParams);

    /**
     * Names the schedule list, interaction and detail paths, plus /event/sched/comments/, which
     * getSessionDetailCommentList reads.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes= {
            "/event/sched/list/v2/",
            "/event/sched/interaction/v2/",
            "/event/sched/detail/v2/",
            "/event/sched/comments/"
    })
    @FormUrlEncoded
    @POST("/event/sched/action/comment/")
    Call<ResponseBody> commentSession(@Field("event") String eventId, @Field("id") String id, @Field("comment") String comment, @FieldMap Map<String, String> extraParams);

    /**
     * Posts event and pid and names no reset path, so leaderboard readers such as
     * getLeaderboardContestWinners are not listed.
     */
    @FormUrlEncoded
    @POST("/event/leaderboard/congratulate/")
    Call<ResponseBody> congratulateRankedUser(@Field("event") String eventId,
                                              @Field("pid") String pid,
                                              @FieldMap Map<String, String> extraParams);

    /**
     * Names /event/settings/account/, the path getUserAccountSettings reads. The auth code travels
     * in the form body, not the URL. getLinkedinLoginUrl sends GET to this same OAuth path.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/settings/account/"})
    @FormUrlEncoded
    @POST("/mobile/social/linkedin/oauth/")
    Call<ResponseBody> connectLinkedinAccount(@Field("auth_code") String authCode, @FieldMap Map<String, String> extraParams);

    /**
     * Names only the meeting-space overview path. deleteDraftReservation, which sends DELETE to
     * this path, names the wider three-path set.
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
     * Names the private-messages path that privateMessages reads. The event key here is event,
     * while addGroupMember, removeGroupMember and changeGroupName send event_id.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/message/get_private_messages/")
    @FormUrlEncoded
    @POST("/message/create_group/")
    Call<ResponseBody> createGroup(@Field("groupid") String groupId,
                                       @Field("members") String members,
                                       @Field("event") String eventId,
                                       @FieldMap Map<String, String> extraParams);

    /**
     * Names the tag list (getLeadTags), the full lead list (getFullLeadList) and the staff leads
     * list (getStaffLeadsList).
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
     * Templates are created by POST here and edited by PUT on the same path in
     * editMessageTemplate. Both name that path, which getMessageTemplates reads.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes={"/message/templates/"})
    @FormUrlEncoded
    @POST("/message/templates/")
    Call<ResponseBody> createMessageTemplate(@Field("event_id") String eventId,
                                             @Field("name") String name,
                                             @Field("content") String content,
                                             @FieldMap Map<String, String> extraParams);

    /**
     * pids is one string, so several attendees are packed by the caller into a single value. The
     * reset list is the three-path meeting-space set.
     */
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
     * Names both thread lists, the private messages and the speaker threads read by
     * getSpeakerThreads; createGroup names only the first. eventId comes first in this argument
     * order, unlike createGroup.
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
     * Names the day attendee list that getCheckedInPidsListOfDay reads. dayUnCheckIn sends DELETE
     * to this checkin path. override is passed through as the caller's string.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes="/event/checkin/day_checkin/attendees/")
    @FormUrlEncoded
    @POST("/event/checkin/day_checkin/checkin/")
    Call<ResponseBody> dayCheckIn(@Field("event") String eventId,
                                  @Field("day") String day,
                                  @Field("pid") String pid,
                                  @Field("override") String override,
                                  @FieldMap Map<String, String> extraParams);

    // Delete an attendee's check-in record for an event day.
    @ResetRoutes(routes = "/event/checkin/day_checkin/attendees/")
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/checkin/day_checkin/checkin/", hasBody = true)
    Call<ResponseBody> dayUnCheckIn(@Field("event") String eventId, @Field("day") String day,
                                    @Field("pid") String participantId, @FieldMap Map<String, String> params);

    // Deactivate an Ebb emoji for the user.
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/ebb/messages/{interaction}/", hasBody = true)
    Call<ResponseBody> deActivateEbbEmoji(@Field("msg") String messageId, @Field("is_sub_message") String isSubMessage,
                                          @Field("event") String eventId,
                                          @Path("interaction") String interaction, @FieldMap Map<String, String> params);

    // The Exchange Contact request is declined by receiver
    @ResetRoutes(routes = { "/bizcard/get_my_cards/", "/bizcard/exchange/all/" })
    @FormUrlEncoded
    @POST("/bizcard/exchange/decline/")
    Call<ResponseBody> declineExchangeCardRequest(@Field("requestid") String requestId,
                                                  @Field("event_id") String eventId, @FieldMap Map<String,String> params);

    // Declines a reservation invitation.
    @ResetRoutes(routes = { "/event/meeting_spaces/", "/event/meeting_spaces/reservation_detail/",
            "/event/sched/list/v2/" })
    @FormUrlEncoded
    @POST("/event/meeting_spaces/decline_invitation/")
    Call<ResponseBody> declineInvitation(@Field("event_id") String eventId,  @Field("reservation_id") String
            reservationId, @FieldMap Map<String, String> params);

    // Delete a user account
    @FormUrlEncoded
    @POST("/mobile/account/settings/delete_account/")
    Call<ResponseBody> deleteAccount(@Field("feedback") String feedback, @FieldMap Map<String, String> params);

    // Delete an announcement.
    @ResetRoutes(routes = { "/event/admin/announcements/", "/event/admin/announcements/summary/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/admin/announcements/", hasBody = true)
    Call<ResponseBody> deleteAnnouncement(@Field("event_id") String eventId,
                                          @Field("announcement_id") String announcementId, @FieldMap Map<String, String> params);

    // Delete live stream info from an artifact.
    @ResetRoutes(routes = { "/event/artifacts/my_artifacts/", "/event/artifacts/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/artifacts/my_artifacts/{artifact_id}/edit/live_stream/", hasBody = true)
    Call<ResponseBody> deleteArtifactLiveStream(@Path("artifact_id") String artifactId, @Field("event") String eventId,
                                                @FieldMap Map<String, String> params);

    // Delete recorded video info from an artifact.
    @ResetRoutes(routes = { "/event/artifacts/my_artifacts/", "/event/artifacts/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/artifacts/my_artifacts/{artifact_id}/edit/recorded_video/", hasBody = true)
    Call<ResponseBody> deleteArtifactRecordedVideo(@Path("artifact_id") String artifactId, @Field("event") String eventId,
                                                   @FieldMap Map<String, String> params);

    // Cancels a confirmed Reservation, returns raw json as a string
    @ResetRoutes(routes = { "/event/meeting_spaces/", "/event/meeting_spaces/reservation_detail/",
            "/event/sched/list/v2/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/meeting_spaces/reservation/", hasBody = true)
    Call<ResponseBody> deleteConfirmedReservation(@Field("event_id") String eventId, @Field("reservation_id") String
            reservationId, @Field("message") String message, @FieldMap Map<String, String> params);

    // Cancels a draft Reservation, returns raw json as a string
    @ResetRoutes(routes = { "/event/meeting_spaces/", "/event/meeting_spaces/reservation_detail/",
            "/event/sched/list/v2/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/meeting_spaces/draft_reservation/", hasBody = true)
    Call<ResponseBody> deleteDraftReservation(@Field("event_id") String eventId, @Field("reservation_id") String
            reservationId, @FieldMap Map<String, String> params);

    // Delete an Ebb message from topic.
    @ResetRoutes(routes = { "/mobile/pipldetail2/", "/event/ebb/icebreaker/rankings/" })
    @FormUrlEncoded
    @POST("/event/ebb/delete_message/")
    Call<ResponseBody> deleteEbbMessage(@Field("event") String eventId, @Field("email") String email,
                                        @Field("message") String messageId, @Field("is_sub_message") String isSubMessage, @FieldMap Map<String, String> params);

    // Delete an Ebb poll.
    @ResetRoutes(routes = { "/event/ebb/polls/", "/event/ebb/topics/polls/responses/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/ebb/polls/", hasBody = true)
    Call<ResponseBody> deleteEbbPoll(@Field("event_id") String eventId, @Field("poll_id") String pollId, @FieldMap Map<String, String> params);

    // Delete an Ebb special topic.
    @FormUrlEncoded
    @POST("/event/ebb/delete_topic/")
    Call<ResponseBody> deleteEbbTopic(@Field("event") String eventId, @Field("email") String email,
                                      @Field("topic") String topicId, @FieldMap Map<String, String> params);

    // Delete a comment under an employer.
    @ResetRoutes(routes = { "/event/employers/detail/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/employers/comment/", hasBody = true)
    Call<ResponseBody> deleteEmployerComment(@Field("event_id") String eventId, @Field("employer_id") String employerId,
                                             @Field("comment_id") String commentId, @FieldMap Map<String, String> params);

    // Delete a comment under an exhibitor.
    @ResetRoutes(routes = { "/event/exhibitors/list/v3/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/exhibitors/comment/", hasBody = true)
    Call<ResponseBody> deleteExhibitorComment(@Field("event") String eventId, @Field("exhibitor_id") String exhibitorId,
                                              @Field("comment_id") String commentId, @FieldMap Map<String, String> params);

    // Delete an image from slides
    @ResetRoutes(routes = { "/event/exhibitors/detail/", "/event/exhibitors/list/v3/", "/event/exhibitors/my_booth/"
    })
    @FormUrlEncoded
    @POST("/event/exhibitors/delete_photo/")
    Call<ResponseBody> deleteExhibitorPhoto(@Field("event") String eventId, @Field("exhibitor") String exhibitorId,
                                            @Field("slide_id") String slideId, @FieldMap Map<String, String> params);

    // Delete an existing lead.
    @ResetRoutes(routes = { "/event/exhibitors/my_booth/staff/"
    })
    @FormUrlEncoded
    @POST("/event/leadgen/delete/")
    Call<ResponseBody> deleteExistingLead(@Field("event") String eventId, @Field("lead_id") String leadId,
                                          @FieldMap Map<String, String> params);

    // Delete a floor map.
    @ResetRoutes(routes = { "/event/floormaps/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/floormaps/", hasBody = true)
    Call<ResponseBody> deleteFloorMap(@Field("event_id") String eventId, @Field("floormap_id") String floormapId, @Field("message") String message,
                                      @FieldMap Map<String, String> params);

    // Delete message thread.
    @ResetRoutes(routes = { "/message/get_private_messages/", "/message/get_speaker_threads/" })
    @FormUrlEncoded
    @POST("/message/delete_thread/")
    Call<ResponseBody> deleteMessageThread(@Field("thread") String threadId, @FieldMap Map<String, String> params);


    // Delete Note for Community Message.
    @ResetRoutes(routes = { "/event/notes/all/", "/event/notes/community_message/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/notes/community_message/", hasBody = true)
    Call<ResponseBody> deleteNoteForCommunityMessage(@Field("event_id") String eventId, @Field("note_id") String noteId, @FieldMap Map<String, String> params);

    // delete a note for a session.
    @ResetRoutes(routes = { "/event/notes/all/", "/event/notes/session/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/notes/session/", hasBody = true)
    Call<ResponseBody> deleteNoteForSession(
            @Field("event_id") String eventId, @Field("session_id") String sessionId,
            @Field("note_id") String noteId, @FieldMap Map<String, String> params);

    // Delete a personal meeting.
    @ResetRoutes(routes = { "/event/sched/list/v2/" })
    @FormUrlEncoded
    @POST("/event/meeting_sched/deletemeeting/")
    Call<ResponseBody> deletePersonalMeeting(@Field("event") String eventId, @Field("email") String email,
                                             @Field("meeting_id") String meetingId, @FieldMap Map<String, String> params);

    // Delete photo frame from Photo frame settings.
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/frames/my_frame/", hasBody = true)
    Call<ResponseBody> deletePhotoFrame(@Field("event") String eventId, @FieldMap Map<String, String> params);

    // Delete a poll.
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/polls/", hasBody = true)
    Call<ResponseBody> deletePoll(@Field("event") String eventId, @Field("poll_id") String poll_id, @FieldMap Map<String, String> params);

    // Delete a session Q&A question.
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/sched/session_qa/question/", hasBody = true)
    Call<ResponseBody> deleteSessionQAQuestion(@Field("event") String event, @Field("message") String message, @FieldMap Map<String, String> params);

    // Delete a showcase item.
    @ResetRoutes(routes = { "/event/exhibitors/my_booth/", "/event/exhibitors/list/v3/", "/event/exhibitors/detail/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/exhibitors/my_booth/edit/showcase/", hasBody = true)
    Call<ResponseBody> deleteShowcase(@Field("event") String eventId, @Field("type") String type,
                                              @FieldMap Map<String, String> params);

    // Delete a slide.
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/slides/", hasBody = true)
    Call<ResponseBody> deleteSlide(@Field("event") String eventId, @Field("slide_id") String slideId,
                                   @FieldMap Map<String, String> params);

    // Delete the introduction of a speaker
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/sched/session_qa/intro/", hasBody = true)
    Call<ResponseBody> deleteSpeakerIntro(@Field("event") String event, @Field("message") String message, @FieldMap Map<String, String> params);

    // Delete a comment under a sponsor.
    @ResetRoutes(routes = { "/event/sponsors/detail/" })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/sponsors/comment/", hasBody = true)
    Call<ResponseBody> deleteSponsorComment(@Field("event") String eventId, @Field("sponsor_id") String sponsorId,
                                            @Field("comment_id") String commentId, @FieldMap Map<String, String> params);

    // Disconnect network table
    @FormUrlEncoded
    @POST("/event/sched/network/user_disconnect/")
    Call<ResponseBody> disconnectNetworkTable(@Field("event_id") String eventId, @Field("session_id") String sessionId,
                                              @Field("table_id") String tableId, @Field("user_id") String userId,
                                              @FieldMap Map<String, String> params);

    // Check-in to a session.
    @ResetRoutes(routes = "/event/checkin/session_checkin/sessions/")
    @FormUrlEncoded
    @POST("/event/checkin/session_checkin/self_checkin/")
    Call<ResponseBody> doSessionSelfCheckin(@Field("event_id") String eventId, @Field("session_id") String sessionId,
                                            @Field("token") String token, @FieldMap Map<String, String> params);

    // Perform an interaction on an Ebb thread.
    @ResetRoutes(routes = "/event/ebb/icebreaker/rankings/")
    @FormUrlEncoded
    @POST("/event/ebb/thread/{interaction}/")
    Call<ResponseBody> doThreadInteraction(@Field("event") String event, @Field("thread") String thread,
                                           @Path("interaction") String interaction, @FieldMap Map<String, String> params);

    // Download file.
    @GET("/mobile/files/{file_id}/download/")
    Call<ResponseBody> downloadPrivateFile(@Path("file_id") String fileid, @QueryMap Map<String,String> params);

    // Edit an existing announcement.
    @ResetRoutes(routes = { "/event/admin/announcements/", "/event/admin/announcements/summary/" })
    @FormUrlEncoded
    @PUT("/event/admin/announcements/")
    Call<ResponseBody> editAnnouncement(
            @Field("event") String eventId,
            @Field("announcement_id") String announcementId,
            @Field("title") String title,
            @Field("content") String content,
            @Field("option") String option,
            @Field("reply_to_email") String replyToEmail,
            @Field("checked_in_att_only") String checkedInAttOnly,
            @Field("recipients") String recipients,
            @Field("state") String state,
            @Field("scheduled_at") String scheduledAt,
            @FieldMap Map<String,String> params
    );

    // Edit an artifact's contact info.
    @ResetRoutes(routes = { "/event/artifacts/my_artifacts/", "/event/artifacts/" })
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/edit/contact/")
    Call<ResponseBody> editArtifactContact(@Path("artifact_id") String artifactId, @Field("event") String event,
                                           @Field("url") String url, @Field("phone") String phone,
                                           @Field("address") String address, @Field("name") String name,
                                           @FieldMap Map<String, String> params);

    // Edit cover photo of an artifact.
    @ResetRoutes(routes = { "/event/artifacts/my_artifacts/", "/event/artifacts/" })
    @Multipart
    @POST("/event/artifacts/my_artifacts/{artifact_id}/edit/cover_photo/")
    Call<ResponseBody> editArtifactCoverPhoto(@Path("artifact_id") String artifactId,
                                              @Part("event") RequestBody event,
                                              @Part MultipartBody.Part photo,
                                              @PartMap Map<String, RequestBody> params);

    // Edit an artifact's description.
    @ResetRoutes(routes = { "/event/artifacts/my_artifacts/", "/event/artifacts/" })
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/edit/desc/")
    Call<ResponseBody> editArtifactDesc(@Path("artifact_id") String artifactId, @Field("event") String event,
                                        @Field("desc") String desc,
                                        @FieldMap Map<String, String> params);

    // Edit logo of an artifact.
    @ResetRoutes(routes = { "/event/artifacts/my_artifacts/", "/event/artifacts/" })
    @Multipart
    @POST("/event/artifacts/my_artifacts/{artifact_id}/edit/logo/")
    Call<ResponseBody> editArtifactLogo(@Path("artifact_id") String artifactId,
                                        @Part("event") RequestBody event,
                                        @Part MultipartBody.Part photo,
                                        @PartMap Map<String, RequestBody> params);

    // Edit the name and slogan of an artifact.
    @ResetRoutes(routes = { "/event/artifacts/my_artifacts/", "/event/artifacts/" })
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/edit/name/")
    Call<ResponseBody> editArtifactName(@Path("artifact_id") String artifactId, @Field("event") String event,
                                        @Field("name") String name, @Field("slogan") String slogan,
                                        @FieldMap Map<String, String> params);

    // Edit a recorded video of an artifact with url.
    @ResetRoutes(routes = { "/event/artifacts/my_artifacts/", "/event/artifacts/" })
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/edit/recorded_video/url/")
    Call<ResponseBody> editArtifactRecordedVideo(@Path("artifact_id") String artifactId, @Field("event") String event,
                                                 @Field("url") String url, @Field("is_cloud") String isCloud,
                                                 @FieldMap Map<String, String> params);

    // Edit an Ebb special message of the given post type.
    @FormUrlEncoded
    @POST("/event/ebb/{post_type}/")
    Call<ResponseBody> editEbbSpecialMessage(@Field("event") String eventId,
                                       @Field("message") String messageId,
                                       @Path("post_type") String postType,
                                       @FieldMap Map<String, Object> messageTypeMap,
                                       @FieldMap Map<String, String> meetingOptionsMap

    );

    /**
     * Multipart overload of the form-encoded editEbbSpecialMessage above, on the same path
     * template. Java overload resolution picks one by argument types. Parts go in parameter order:
     * event, message, each element of files, then both PartMaps. A null files list adds nothing.
     * Neither overload names a reset path, while both postEbbSpecialMessage overloads name the
     * profile path.
     */
    @Multipart
    @POST("/event/ebb/{post_type}/")
    Call<ResponseBody> editEbbSpecialMessage(
            @Part("event") RequestBody eventId,
            @Part("message") RequestBody messageId,
            @Part List<MultipartBody.Part> files,
            @Path("post_type") String postType,
            @PartMap Map<String, RequestBody> messageTypeMap,
            @PartMap Map<String, RequestBody> meetingOptionsMap
    );

    // Edit an Ebb special topic.
    @FormUrlEncoded
    @POST("/event/ebb/edit_topic/")
    Call<ResponseBody> editEbbTopic(
            @Field("event") String eventId,
            @Field("topic") String topicId,
            @Field("title") String title,
            @Field("desc") String desc,
            @Field("participation_condition") String participationCondition,
            @Field("invited_pids") String invitedPids,
            @FieldMap Map<String, String> params);

    // Edit an exhibiting staff member's permission.
    @ResetRoutes(routes = { "/event/exhibitors/my_booth/staff/" })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/staff/edit/")
    Call<ResponseBody> editExhibitingStaffPermission(@Field("event") String eventId, @Field("pid") String pid,
                                                     @Field("visibility") String visibility, @FieldMap Map<String, String> params);

    // Edit an existing lead.
    @FormUrlEncoded
    @POST("/event/leadgen/edit/")
    Call<ResponseBody> editExistingLead(@Field("event") String eventId, @Field("lead_id") String leadId,
                                        @Field("lead_email") String leadEmail, @Field("lead_first_name") String firstName,
                                        @Field("lead_last_name") String lastName, @Field("lead_phone") String leadPhone,
                                        @Field("lead_aff") String leadAff, @Field("lead_title") String leadTitle,
                                        @Field("lead_pic") String leadPic, @Field("lead_tags") String leadTags,
                                        @Field("lead_note") String leadNote, @FieldMap Map<String, String> params);

    // Edit a general poll.
    @FormUrlEncoded
    @PUT("/event/polls/general_poll/")
    Call<ResponseBody> editGeneralPoll(@Field("event") String eventId,
                                       @Field("question") String question,
                                       @Field("question_type") String question_type,
                                       @Field("answer_options") String answer_options,
                                       @Field("participants") String participants,
                                       @Field("send_initial_email") String send_initial_email,
                                       @Field("anonymous") String is_anonymous,
                                       @Field("visibility") String visibility,
                                       @Field("scheduled_time") String scheduled_time,
                                       @Field("poll_id") String pollId,
                                       @FieldMap Map<String, String> otherParams
    );

    // Edit job candidate message
    @Multipart
    @POST("/event/ebb/edit_job_candidate_message/")
    Call<ResponseBody> editJobCandidate(
            @Part("event") RequestBody eventId,
            @Part("message") RequestBody messageId,
            @Part("first_name") RequestBody firstName,
            @Part("last_name") RequestBody lastName,
            @Part("loc") RequestBody loc,
            @Part("aff") RequestBody aff,
            @Part("edu") RequestBody edu,
            @Part("bio") RequestBody bio,
            @Part("personal_website") RequestBody personalWebsite,
            @Part("linkedin_profile") RequestBody linkedInProfile,
            @Part("interests") RequestBody interests,
            @Part List<MultipartBody.Part> files,
            @Part("resume_filename") RequestBody resumeFileName,
            @Part("resume_file_id") RequestBody resumeFileId,
            @Part("resume") RequestBody resume,
            @PartMap Map<String, RequestBody> otherParts
    );

    // Update the location of one of meeting scheduler.
    @ResetRoutes(routes = { "/event/one_to_ones/my_meetings/slots/", "/event/one_to_ones/my_meetings/block/" })
    @FormUrlEncoded
    @POST("/event/one_to_ones/my_meetings/location/")
    Call<ResponseBody> editMeetingSchedulerLocation(
        @Field("event_id") String eventId,
        @Field("block_id") String blockId,
        @Field("location") String location,
        @FieldMap Map<String, String> params
    );

    // Update the pitch of one of meeting scheduler.
    @ResetRoutes(routes = { "/event/one_to_ones/my_meetings/block/", "/event/one_to_ones/hosts/" })
    @FormUrlEncoded
    @POST("/event/one_to_ones/my_meetings/pitch/")
    Call<ResponseBody> editMeetingSchedulerPitch(
            @Field("event_id") String eventId,
            @Field("pitch") String pitch,
            @FieldMap Map<String, String> params
    );

    // Update message template.
    @ResetRoutes(routes = "/message/templates/")
    @FormUrlEncoded
    @PUT("/message/templates/")
    Call<ResponseBody> editMessageTemplate(@Field("event_id") String eventId,
                                           @Field("template_id") String templateId,
                                           @Field("name") String templateName,
                                           @Field("content") String templateContent,
                                           @FieldMap Map<String,String> params);

    // Edit contact info of my booth.
    @ResetRoutes(routes = { "/event/exhibitors/my_booth/", "/event/exhibitors/list/v3/", "/event/exhibitors/detail/" })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/edit/contact/")
    Call<ResponseBody> editMyBoothContactInfo(@Field("event") String eventId, @Field("company_email") String email,
                                              @Field("url") String website, @Field("phone") String phoneNum,
                                              @Field("address") String address, @Field("name") String contactName,
                                              @FieldMap Map<String, String> params);

    // Update logo of my booth.
    @ResetRoutes(routes = { "/event/exhibitors/my_booth/", "/event/exhibitors/list/v3/", "/event/exhibitors/detail/" })
    @Multipart
    @POST("/event/exhibitors/my_booth/edit/logo/")
    Call<ResponseBody> editMyBoothLogo(@Part("event") RequestBody eventId,
                                       @Part MultipartBody.Part photo, @PartMap Map<String, RequestBody> params);

    // Edit name and slogan of my booth.
    @ResetRoutes(routes = { "/event/exhibitors/my_booth/", "/event/exhibitors/list/v3/", "/event/exhibitors/detail/" })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/edit/name/")
    Call<ResponseBody> editMyBoothName(@Field("event") String eventId, @Field("name") String name,
                                       @Field("slogan")String slogan, @FieldMap Map<String, String> params);

	/**
	 * Eight text parts, logo_url among them, plus one file part. A null file part is skipped. The
	 * trailing PartMap adds its entries last, and each value must be a non-null RequestBody. No
	 * reset path is named, although getRoundTables reads /event/round_table/tables/.
	 */
	@Multipart
	@POST("/event/round_table/details/")
	Call<ResponseBody> editRoundTable(@Part("event") RequestBody event,
									  @Part("session") RequestBody session,
									  @Part("table") RequestBody tableId,
									  @Part("table_name") RequestBody tableName,
									  @Part("pitch") RequestBody pitch,
									  @Part("aff") RequestBody aff,
									  @Part("title") RequestBody title,
									  @Part MultipartBody.Part file,
									  @Part("logo_url") RequestBody logoURL,
									  @PartMap Map<String, RequestBody> auth);


	/**
	 * Sends date, title and loc. The showcase edits, deleteShowcase and the booth video upload
	 * begin and end calls all name the same three booth paths.
	 */
	@ResetRoutes(routes = {
			"/event/exhibitors/my_booth/",
			"/event/exhibitors/list/v3/",
			"/event/exhibitors/detail/"
	})
	@FormUrlEncoded
	@POST("/event/exhibitors/my_booth/edit/showcase/normal/")
	Call<ResponseBody> editMyBoothPhysicalShowcase(
			@Field("event") String eventID,
			@Field("date") String date,
			@Field("title") String title,
			@Field("loc") String loc,
			@FieldMap Map<String, String> auth);

	/**
	 * Sets the booth video by URL; is_cloud and video_type are strings. The separate upload flow
	 * goes through uploadVideoToMyBooth and then uploadVideoToMyBoothComplete on the sibling
	 * upload begin and end routes.
	 */
	@ResetRoutes(routes = {
			"/event/exhibitors/my_booth/",
			"/event/exhibitors/list/v3/",
			"/event/exhibitors/detail/"
	})
	@FormUrlEncoded
	@POST("/event/exhibitors/my_booth/edit/showcase/video/url/")
	Call<ResponseBody> editMyBoothRecordedVideo(
			@Field("event") String eventID,
			@Field("url") String url,
			@Field("is_cloud") String isCloud,
			@Field("video_type") String videoType,
			@FieldMap Map<String, String> auth);

	/**
	 * date, duration and timezone are separate strings, and nothing here combines or checks them,
	 * so the caller keeps them consistent.
	 */
	@ResetRoutes(routes = {
			"/event/exhibitors/my_booth/",
			"/event/exhibitors/list/v3/",
			"/event/exhibitors/detail/"
	})
	@FormUrlEncoded
	@POST("/event/exhibitors/my_booth/edit/showcase/virtual/")
	Call<ResponseBody> editMyBoothVirtualShowcase(
			@Field("event") String eventID,
			@Field("date") String date,
			@Field("duration") String duration,
			@Field("timezone") String timezone,
			@Field("title") String title,
			@Field("url") String url,
			@FieldMap Map<String, String> auth);

	/**
	 * pid and event_id go with one data string. The three reset paths are the profile, the
	 * attendee list and recommendations. profileEditAffiliation, profileEditBio,
	 * profileEditEducation and profileEditLink repeat that list. The trailing comma in the array
	 * is legal Java and adds no element.
	 */
	@ResetRoutes(routes = {
			"/mobile/pipldetail2/",
			"/event/attendees/v3/",
			"/event/attendees/recommendations/",
	})
	@FormUrlEncoded
	@POST("/event/edit_myprofile/basic/")
	Call<ResponseBody> editMyProfileBasic(
			@Field("pid") String pid,
			@Field("data") String data,
			@Field("event_id") String eventID,
			@FieldMap Map<String, String> auth);

	/**
	 * Edit my artifact live stream (normal)
	 */
	@ResetRoutes(routes = {
			"/event/artifacts/my_artifacts/",
			"/event/artifacts/"
	})
	@FormUrlEncoded
	@POST("/event/artifacts/my_artifacts/{artifact_id}/edit/live_stream/normal/")
	Call<ResponseBody> editNormalArtifactLiveStream(@Path("artifact_id") String artifactID,
												 	 @Field("event") String eventID,
													 @Field("title") String title,
													 @Field("loc") String location,
													 @Field("start_date") String startDate,
													 @Field("end_date") String endDate,
													 @Field("ebb_msg_id") String eventRecordID,
													 @FieldMap Map<String, String> options);

	/**
	 * Edit Exhibitor Meetup Message (Normal Meetup)
	 */
	@ResetRoutes(routes = "/mobile/pipldetail2/")
	@FormUrlEncoded
	@PUT("/event/ebb/meetup/normal/")
	Call<ResponseBody> editNormalMeetupMessage(@Field("event") String eventID,
											 @Field("message") String message,
											 @FieldMap Map<String, Object> quickReplies,
											 @FieldMap Map<String, String> options);


	/**
	 * Edit Speaker Meetup Message (Normal Meetup)
	 */
	@ResetRoutes(routes = "/mobile/pipldetail2/")
	@FormUrlEncoded
	@PUT("/event/ebb/speaker_meetup/normal/")
	Call<ResponseBody> editNormalSpeakerMeetupMessage(@Field("event") String eventID,
												   @Field("message") String message,
												   @FieldMap Map<String, Object> quickReplies,
												   @FieldMap Map<String, String> options);

	/**
	 * Edit Exhibitor Meetup Message (Virtual Meetup)
	 */
	@ResetRoutes(routes = "/mobile/pipldetail2/")
	@FormUrlEncoded
	@PUT("/event/ebb/meetup/virtual/")
	Call<ResponseBody> editVirtualMeetupMessage(@Field("event") String eventID,
											 @Field("message") String message,
											 @FieldMap Map<String, Object> quickReplies,
											 @FieldMap Map<String, String> options);

	/**
	 * Edit Notes For A Session
	 */
	@ResetRoutes(routes = {
			"/event/notes/all/",
			"/event/notes/session/"
	})
	@FormUrlEncoded
	@PUT("/event/notes/session/")
	Call<ResponseBody> editNoteForSession(@Field("event_id") String eventID,
										 @Field("session_id") String sessionID,
										 @Field("note_id") String noteID,
										 @Field("text") String text,
										 @FieldMap Map<String, String> options);

	/**
	 * Email Participants of Live QA Link */
	@FormUrlEncoded
	@POST("/event/sched/session_qa/export/")
	Call<ResponseBody> emailLiveQALink(@Field("event") String eventID,
									   @Field("session") String sessionID,
										@FieldMap Map<String, String> options);

	/**
	 * Email my agenda
	 */
	@FormUrlEncoded
	@POST("/event/sched/export/")
	Call<ResponseBody> emailMyAgenda(@Field("event") String eventID,
									  @Field("include_activities") String eventIDs,
									  @FieldMap Map<String, String> options);

	/**
	 * Finish the recorded video upload of my artifact
	 */
	@ResetRoutes(routes = {
			"/event/artifacts/my_artifacts/",
			"/event/artifacts/"
	})
	@FormUrlEncoded
	@POST("/event/artifacts/my_artifacts/{artifact_id}/edit/recorded_video/upload/end/")
	Call<ResponseBody> endArtifactRecordedVideoUpload(@Path("artifact_id") String artifactID,
													  @Field("event") String eventID,
													  @Field("video_id") String videoID,
													  @Field("success") String success,
													  @FieldMap Map<String, String> options);

	/**
	 * Enroll in an agenda session
	 */
	@ResetRoutes(routes = {
			"/event/sched/list/v2/",
			"/event/sched/interaction/v2/",
			"/event/sched/detail/v2/",
			"/event/sched/attending/"
	})
	@FormUrlEncoded
	@POST("/event/sched/action/enroll/")
	Call<ResponseBody> enrollSession(@Field("event") String eventID,
									 @Field("id") String sessionID,
									 @FieldMap Map<String, String> options);

	/**
	 * Enter an employer promotion
	 */
	@ResetRoutes(routes = "/event/employers/detail/")
	@FormUrlEncoded
	@POST("/event/employers/enter_promotion/")
	Call<ResponseBody> enterEmployerPromo(@Field("event_id") String eventID,
										  @Field("employer_id") String employerID,
										  @Field("enter_first_name") String firstName,
										  @Field("enter_last_name") String lastName,
										  @Field("enter_email") String email,
										  @FieldMap Map<String, String> options);

	/**
	 * Enter an exhibitor raffle (booth_id = promotion id, fname, lname, email, replace in options)
	 */
	@FormUrlEncoded
	@POST("/event/exhibitors/enter_raffle/")
	Call<ResponseBody> postEnterExhibitorRaffle(@Field("event") String eventID,
								   @Field("exhibitor_id") String exhibitorID,
								   @FieldMap Map<String, String> options);

	/**
	 * Enter an exhibitor coupon (booth_id = promotion id, fname, lname, email, replace in options)
	 */
	@FormUrlEncoded
	@POST("/event/exhibitors/enter_coupon/")
	Call<ResponseBody> postEnterExhibitorCoupon(@Field("event") String eventID,
								   @Field("exhibitor_id") String exhibitorID,
								   @FieldMap Map<String, String> options);

	/**
	 * Enter an exhibitor giveaway (booth_id = promotion id, fname, lname, email, replace in options)
	 */
	@FormUrlEncoded
	@POST("/event/exhibitors/enter_giveaway/")
	Call<ResponseBody> postEnterExhibitorGiveaway(@Field("event") String eventID,
								   @Field("exhibitor_id") String exhibitorID,
								   @FieldMap Map<String, String> options);

	/**
	 * Enter an exhibitor raffle
	 */
	@ResetRoutes(routes = {
			"/event/ebb/interactions/",
			"/event/exhibitors/list/v3/"
	})
	@FormUrlEncoded
	@POST("/event/exhibitors/enter_promotion/")
	Call<ResponseBody> enterRaffle(@Field("event") String eventID,
								   @Field("exhibitor_id") String exhibitorID,
								   @Field("promotion_id") String promotionID,
								   @Field("promotion_type") String promotionType,
								   @Field("enter_email") String email,
								   @Field("enter_first_name") String firstName,
								   @Field("enter_last_name") String lastName,
								   @FieldMap Map<String, String> options);

	/**
	 * Check in an attendee to the event
	 */
	@ResetRoutes(routes = "/event/checkin/event_checkin/attendees/")
	@FormUrlEncoded
	@POST("/event/checkin/event_checkin/checkin/")
	Call<ResponseBody> eventCheckIn(@Field("event") String eventID,
									@Field("pid") String pid,
									@Field("override") String override,
									@FieldMap Map<String, String> options);

	/**
	 * Self check-in to the event
	 */
	@FormUrlEncoded
	@POST("/event/checkin/self_checkin/")
	Call<ResponseBody> eventSelfCheckin(@Field("event") String eventID,
										@Field("token") String token,
										@FieldMap Map<String, String> options);

	/**
	 * Undo the event check-in of an attendee
	 */
	@ResetRoutes(routes = "/event/checkin/event_checkin/attendees/")
	@FormUrlEncoded
	@HTTP(hasBody = true, method = "DELETE", path = "/event/checkin/event_checkin/checkin/")
	Call<ResponseBody> eventUnCheckIn(@Field("event") String eventID,
									  @Field("pid") String pid,
									  @FieldMap Map<String, String> options);


	/**
	 * Edit artifact live stream (virtual)
	 */
	@ResetRoutes(routes = {
			"/event/artifacts/my_artifacts/",
			"/event/artifacts/"
	})

	@FormUrlEncoded
	@POST("/event/artifacts/my_artifacts/{artifact_id}/edit/live_stream/virtual/")
	Call<ResponseBody> editVirtualArtifactLiveStream(@Path("artifact_id") String artifactID,
													  @Field("event") String eventID,
													  @Field("title") String title,
													  @Field("start_date") String startDate,
													  @Field("end_date") String endDate,
													  @Field("url") String url,
													  @Field("timezone") String timezone,
													  @Field("ebb_msg_id") String eventRecordID,
													  @FieldMap Map<String, String> options);

	/**
	 * Edit Session Poll
	 */

	@FormUrlEncoded
	@PUT("/event/polls/session_poll/")
	Call <ResponseBody> editSessionPoll(@Field("event") String eventID,
										 @Field("question") String question,
										 @Field("question_type") String questionType,
										 @Field("answer_options") String answerOptions,
										 @Field("program_id") String programID,
										 @Field("prompt") String prompt,
										 @Field("anonymous") String anonymous,
										 @Field("visibility") String visibility,
										 @Field("scheduled_time") String scheduledTime,
										 @Field("poll_id") String pollID,
										 @Field("open_before_session") String openBeforeSession,
										 @FieldMap Map<String, String> options);

	/**
	 * Edit Speaker Intro
	 */
	@FormUrlEncoded
	@PUT("/event/sched/session_qa/intro/")
	Call<ResponseBody> editSpeakerIntro(@Field("event") String eventID,
										@Field("message") String messageID,
										@Field("intro") String introMsg,
										@FieldMap Map<String, String> options);

	/**
	 * Edit My Question
	 */
	@FormUrlEncoded
	@PUT("/event/sched/session_qa/question/")
	Call<ResponseBody> editSessionQAQuestion(@Field("event") String eventID,
										  	 @Field("message") String messageID,
										  	 @Field("question") String question,
										     @FieldMap Map<String, String> options);

	/**
	 * edit video title
	 */
	@FormUrlEncoded
	@PUT("/event/slides/videos/")
	Call<ResponseBody> editVideo(@Field("event") String eventID,
										 @Field("slide_id") String videoID,
										 @Field("caption") String caption,
										 @Field("tagged_pids") String taggedPIDs,
										 @FieldMap Map<String, String> options);

	/**
	 * edit photo caption
	 */
	@ResetRoutes(routes = {
			"/event/slides/comment_list/",
			"/event/slides/list/v4/"
	})
	@Multipart
	@POST("/event/slides/photos/edit/")
	Call<ResponseBody> editPhotoCaption(@Part("caption") RequestBody caption,
									 	@Part("slide_id") RequestBody slideID,
									 	@Part("event") RequestBody eventID,
										@Part("tagged_pids") RequestBody taggedPIDs,
										@Part("frame_id") RequestBody frameID,
										@Part MultipartBody.Part photo,
										@PartMap Map<String, RequestBody> auth);

	/**
	 * Export contact list
	 */
	@FormUrlEncoded
	@POST("/event/export_contacts/")
	Call<ResponseBody> exportContactList(@FieldMap Map<String, String> options);

	/**
	 * Export lead list
	 */
	@FormUrlEncoded
	@POST("/event/leadgen/export/")
	Call<ResponseBody> exportLeadList(@Field("event") String eventID, @FieldMap Map<String, String> options);

	/**
	 * Export notes
	 */
	@GET("/event/notes/export/")
	Call<ResponseBody> exportNotes(@Query("event_id") String eventID, @QueryMap Map<String, String> options);

	/**
	 * Flag an attendee as spammer
	 */
	@ResetRoutes(routes = "/event/attendees/flagged/")
	@FormUrlEncoded
	@POST("/event/attendees/flagged/")
	Call<ResponseBody> flagAttendeeAsSpammer(@Field("event") String eventID,
											 @Field("pid") String pid,
											 @FieldMap Map<String, String> options);


	/**
	 * Find account
	 */
	@FormUrlEncoded
	@POST("/event/registerCheck/")
	Call<ResponseBody> findAccount(@FieldMap Map<String, String> query);

	/**
	 * Forget PW/Send Verification
	 */
	@FormUrlEncoded
	@POST("/event/send_verification/")
	Call<ResponseBody> forgetPasswdSendVerification(@FieldMap Map<String, String> query);

	/**
	 * Has no reset or frequency annotation. The wire keys are reg_id, os, device and
	 * phone_notif_enabled. The second argument goes out as os and the fourth as
	 * phone_notif_enabled, whatever their Java names.
	 */
	@FormUrlEncoded
	@POST("/mobile/push/reg_device/")
	Call<ResponseBody> gcmRegisterDevice(@Field("reg_id") String regID,
										 @Field("os") String slideID,
										 @Field("device") String deviceID,
										 @Field("phone_notif_enabled") String intStatus,
										 @FieldMap Map<String, String> options);


	/**
	 * Edit Volunteer
	 */
	@ResetRoutes(routes = {
			"/event/admin/volunteers/can_add/",
			"/event/admin/volunteers/"
	})
	@FormUrlEncoded
	@POST("/event/admin/volunteers/edit/")
	Call<ResponseBody> editVolunteer(@Field("event") String eventID,
									 @Field("pid") String pid,
									 @Field("session_ids") String sessionIDs,
									 @FieldMap Map<String, String> options);

	/**
	 *---------------------------- GET Functions ---------------------------------- *
	 */

	/**
	 * Get academy schedule email list
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
	@GET("/event/admin/academy_email/")
	Call <ResponseBody> getAcademyWorkshopScheduleEmail(@Query("event_id") String eventID, @QueryMap Map <String, String> options);

	/**
	 * Check whether the account can be deleted
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
	@GET("/mobile/account/settings/delete_account/")
	Call<ResponseBody> getAccountDeletionAvailability(@QueryMap Map<String, String> options);

	/**
	 * Get list of app requests for admins
	 */
	@GET("/event/app_requests/")
	Call<ResponseBody> getAdminAppRequestsList(@Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
	 * Get list of pre-existing event cover images
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
	@GET("/event/admin/event_promo_images/")
	Call<ResponseBody> getAdminEventPromoImages(@Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
	 * Get List of Reports
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
	@GET("/event/reports/")
	Call<ResponseBody> getAdminReports(@Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
	 * Get all notes
	 */
	@GET("/event/notes/all/")
	Call<ResponseBody> getAllNotes(@QueryMap Map<String, String> options);


	/**
	 * Get agenda session detail
	 * event = Current Event ID
	 * id = Agenda session ID
	 */
	@GET("/event/sched/detail/v2/")
	Call<ResponseBody> getAgendaSessionDetail(@Query("event") String eventID,
											  @Query("id") String sessionID,
										   	  @Query("source") String source,
										   	  @QueryMap Map<String, String> options);

	/**
	 * Get participants of a meetup room channel
	 */
	@GET("/event/ebb/meetup_room/participants/")
	Call<ResponseBody> getAgoraMeetupParticipantsList(@Query("event_id") String eventID,
													  @Query("channel_id") String channelID,
													  @QueryMap Map<String, String> options);

	/**
	 * Get all floor maps
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
	@GET("/event/floormaps/")
	Call<ResponseBody> getAllFloorMaps(@Query("event_id") String eventID, @QueryMap Map<String, String> options);


	/**
	 * Get list of announcement categories
	 */
	@GET("/mobile/push/push_portal/get_category/")
	Call <ResponseBody> getAnnouncementCategories(@Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
 	 * Get Announcements
 	 */
	@FrequencyControlled(maxFrequency = 5, type = FrequencyControlType.Strict)
	@GET("/event/admin/announcements/")
	Call <ResponseBody> getAnnouncements(@Query("event_id") String eventID,
			@Query("announcement_type") String announcementType, @QueryMap Map<String, String> options);

	/**
	 * Get Announcement Summary
	 */
	@FrequencyControlled(maxFrequency = 5, type = FrequencyControlType.Strict)
	@GET("/event/admin/announcements/summary/")
	Call <ResponseBody> getAnnouncementsSummary(@Query("event_id") String eventID, @QueryMap Map<String, String> options);

	/**
	 * Get app download stats
	 */
	@GET("/event/app_download_stats/")
	Call<ResponseBody> getAppDownloadStats(@Query("event") String eventID, @QueryMap Map<String, String> auth);

	/**
	 * Get latest app version info
	 */
	@GET("/event/app_version/")
	Call<ResponseBody> getAppUpdateInfo(@Query("type") String type, @QueryMap Map<String, String> auth);

	/**
  	 * Get Artifact Competition Admin Report
  	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
	@GET("/event/admin/artifacts/contest/report/")
	Call<ResponseBody> getArtifactCompetitionReport(@Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
	 * Get Competition Info
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
	@GET("/event/artifacts/contest/")
	Call<ResponseBody> getArtifactContestInfo(@Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
  	 * Get All Artifacts Judging Status for Admins
  	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
	@GET("/event/admin/artifacts/contest/summary/")
	Call<ResponseBody> getArtifactContestSummary(@Query("event") String eventID, @QueryMap Map<String, String> options);


	/**
	 * Get Artifact Details
	 */
	@GET("/event/artifacts/{artifact_id}/")
	Call<ResponseBody> getArtifactDetails(@Path("artifact_id") String artifactID,
										   @Query("event") String eventID,
										   @QueryMap Map<String, String> options);
   
	/**
  	 * Get Judgement Details Given by Me
  	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
	@GET("/event/artifacts/judgements/")
	Call<ResponseBody> getArtifactGivenJudgements(@Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
	 * get artifact interactions
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Batched)
	@GET("/event/artifacts/interactions/")
	Call<ResponseBody> getArtifactInteractions(@Query("event") String eventID,
											   @Query("ts_start") String start_time,
											   @Query("next_index") String next_index,
											   @QueryMap Map<String, String> options);

	/**
  	 * Get All the Judgements
  	 */
	@GET("/event/admin/artifacts/contest/{artifact_id}/judgements/")
	Call<ResponseBody> getArtifactJudgements(@Path("artifact_id") String artifactID, @Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
  	 * Get All the Judgements For a specific Judge
  	 */
	@GET("/event/admin/artifacts/contest/judgements/{judge_pid}/")
	Call<ResponseBody> getArtifactJudgementsForJudge(@Path("judge_pid") String judgePID, @Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
	 * Get Judge List Who Already Judged
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
	@GET("/event/admin/artifacts/contest/judged/")
	Call<ResponseBody> getArtifactJudgesJudged(@Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
  	 * Get Judge List Who Have Not Judged Yet
  	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
	@GET("/event/admin/artifacts/contest/not_judged/")
	Call<ResponseBody> getArtifactJudgesNotJudged(@Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
	 * Get declaring winner promo image for admin image editor
	 */
	@GET("/event/share/artifact_promote/")
	Call<ResponseBody> getArtifactPromoteImages(@Query("event_id") String eventID,
												@Query("artifact_id") String post_id,
												@QueryMap Map<String, String> options);
	/**
  	 * Get Judgements received of my artifacts
  	 */
	@GET("/event/artifacts/my_artifacts/{artifact_id}/judgements/")
	Call<ResponseBody> getArtifactReceivedJudgements(@Path("artifact_id") String artifactID,
											  		   @Query("event") String eventID,
											  		   @QueryMap Map<String, String> options);

	/**
	 * Get mission with most likes sharing images
	 */
	@GET("/event/share/artifact_top_likes/")
	Call<ResponseBody> getArtifactTopLikesSharingImages(@Query("event_id") String eventID,
															@Query("artifact_id") String post_id,
															@QueryMap Map<String, String> options);

	/**
	 * Get top ranked artifacts sharing images
	 */
	@GET("/event/share/artifact_top_images/")
	Call<ResponseBody> getArtifactTopRankSharingImages(@Query("event_id") String eventID,
														@Query("artifact_id") String post_id,
														@QueryMap Map<String, String> options);

	/**
	 * Get mission with most views sharing images
	 */
	@GET("/event/share/artifact_top_visits/")
	Call<ResponseBody> getArtifactTopVisitsSharingImages(@Query("event_id") String eventID,
															@Query("artifact_id") String post_id,
															@QueryMap Map<String, String> options);

	/**
 	 * Get participant list for the live stream
  	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
	@GET("/event/artifacts/livestream/participants/")
	Call<ResponseBody> getArtifactIxsarenLivestreamParticipants(@Query("event") String eventID,
						 											@Query("artifact_id") String artifactID,
						 											@Query("session_id") String sessionID,
						 											@QueryMap Map<String, String> options);

	/**
	 * Get Competition Winners
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
	@GET("/event/artifacts/contest/winners/")
	Call<ResponseBody> getArtifactWinners(@Query("event") String eventID, @QueryMap Map<String, String> options);

	/**
	 * Get Artifact List
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Batched)
	@GET("/event/artifacts/")
	Call<ResponseBody> getArtifacts(@Query("event") String eventID,
									@Query("ts_start") String start_time,
									@Query("next_index") String next_index,
									@QueryMap Map<String, String> options);

	/**
	 * Get attendance badge for user
	 */
	@FrequencyControlled(maxFrequency = 3, type = FrequencyControlType.Default)
	@GET("/event/share/attendance_badge/")
	Call<ResponseBody> getAttendanceBadgeImages(@Query("event_id") String eventID, @QueryMap Map<String, String> options);

	/**
	 * Get Another Attendee Profile
	 */
	@FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
	@GET("/mobile/pipldetail2/")
	Call<ResponseBody> getAttendeeProfileDetail(@Query("pid") String pid,
									 @Query("source") String source,
									 @Query("event") String eventID,
									 @QueryMap Map<String, String> options);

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
     * Its path is the second string in the reset lists of answerEbbPoll, postEbbPoll,
     * deleteEbbPoll and postCareerTipsPollResponse. Type Strict, maxFrequency 60.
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

    /**
     * Takes two sets of paging values: ts and next_index for messages, and topic_ts and
     * topic_next_index for topics, plus order and with_topics. A null cursor drops its key. Type
     * Batched. This path is listed by the Q&A hide, pin and answer calls, their reversals, and
     * postVisibility.
     */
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
     * Keyed by topic_id and thread_id together, and either may be null to drop its key. Unlike
     * getEbbPolls it is type Default, and no reset list names this info path.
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
     * Its path is the first string in the poll writers' reset lists. Type Strict, maxFrequency 60.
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
     * Many employer calls name this path: likeEmployer, viewEmployer, postEmployerComment,
     * deleteEmployerComment, enterEmployerPromo and applyJob. The GET getJobDetails carries it in
     * ResetRoutes too.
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
     * ts_start and next_index are separate query keys under type Batched. No reset list in this
     * interface names /event/employers/ on its own.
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
     * Takes a window (ts_start, ts_end), a next_index cursor, and source and feature_type. event
     * is the fourth argument, so positional callers must keep that order. The profile edits,
     * setVisibilitySetting and uploadSignupProfilePic name this path.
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
     * Has the tighter maxFrequency 10 with type Strict. Its path is the fifth string in the
     * booth-join reset lists of the accept, cancel and request calls.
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
     * A ts_start and ts_end window plus next_index. postPhotoComment, likeSharePhoto,
     * editPhotoCaption and uploadSlides all name this path together with photo list v4.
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
     * Takes the same parameters as getEventPhotoCommentList. Both are type Batched at maxFrequency
     * 60, and both paths appear together in the photo writers' reset lists.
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
     * Type Strict at maxFrequency 60. No reset list names this path.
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
     * Keys the event as eventid, with no underscore, unlike the event and event_id keys elsewhere.
     * The query name must stay exactly that.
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
     * Named by the accept, cancel, ignore, invite, edit, remove and resend staff calls. It is also
     * named by deleteExistingLead and by the GET lookupExhibitorStaff.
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
     * Type Default. joinExhibitorChatroom names this path alongside the private-messages path.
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
     * No frequency annotation. addFloorMapComment posts to this exact path and lists it in
     * ResetRoutes.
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
     * Keyed by event_id and thread_id. Type Strict at maxFrequency 60, with no reset list naming
     * this share path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/job_posting/")
    Call<ResponseBody> getJobPostingSharingImages(@Query("event_id") String eventId, @Query("thread_id") String threadId, @QueryMap Map<String, String> queryParams);

    /**
     * A streamed download: the body reaches the caller unbuffered, and the caller owns closing it.
     * Retrofit percent-encodes the url value, so it must be passed raw.
     */
    @Streaming
    @GET("/event/ebb/get_job_candidate_resume/")
    Call<ResponseBody> getJobSeekerResume(@Query("event_id") String eventId, @Query("url") String url, @QueryMap Map<String, String> queryParams);

    // kaltura --------------------------------------------------------------------------------------------------------
    @GET("/event/kaltura/upload/permissions/")
    Call<ResponseBody> getKalturaUploadPermissions(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * entry_ids is one string, so several entry ids are joined by the caller before the call.
     */
    @GET("/event/kaltura/upload/status/")
    Call<ResponseBody> getKalturaUploadStatus(@Query("event") String eventId, @Query("entry_ids") String entryIds, @QueryMap Map<String, String> queryParams);

    /**
     * The event is the only named key; anything else rides in the query map.
     */
    @GET("/event/kaltura/playback/token/")
    Call<ResponseBody> getKalturaVideoPlaybackToken(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Has no frequency annotation, and no reset list names any route under this video upload
     * prefix.
     */
    @GET("/event/kaltura/upload/token/")
    Call<ResponseBody> getKalturaVideoUploadToken(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    // leads & leaderboard --------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/leadgen/get_tags/")
    Call<ResponseBody> getLeadTags(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Type Strict at maxFrequency 60. congratulateRankedUser does not list this path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/leaderboard/winners/")
    Call<ResponseBody> getLeaderboardContestWinners(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Type Strict at maxFrequency 60, keyed only by event_id.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/top_leaderboard/")
    Call<ResponseBody> getLeaderboardSharingImages(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * GET on the OAuth path that connectLinkedinAccount posts to. Only the query map supplies
     * parameters, so an empty map requests the bare path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/mobile/social/linkedin/oauth/")
    Call<ResponseBody> getLinkedinLoginUrl(@QueryMap Map<String, String> queryParams);

    /**
     * Type Strict. requestLogisticsSetupLink posts to a different logistics path and names no
     * reset.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/logistics/")
    Call<ResponseBody> getLogistics(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    // meeting scheduler ----------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/one_to_ones/hosts/details/")
    Call<ResponseBody> getMeetingSchedulerHostDetails(@Query("event_id") String eventId, @Query("host_pid") String hostPid, @QueryMap Map<String, String> queryParams);

    /**
     * Named by the one-to-one accept, book, cancel, my_meetings cancel, slot availability and busy
     * calls, and by the pitch edit. Type Default.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/hosts/")
    Call<ResponseBody> getMeetingSchedulerHostList(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * No reset list names the preview path, so it stays apart from the host list read by
     * getMeetingSchedulerHostList.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/hosts/preview/")
    Call<ResponseBody> getMeetingSchedulerHostPreviewList(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Keyed by event_id and block_id with no frequency annotation.
     */
    @GET("/event/share/one_to_ones/")
    Call<ResponseBody> getMeetingSchedulerPromoteImages(@Query("event_id") String eventId, @Query("block_id") String blockId, @QueryMap Map<String, String> queryParams);

    /**
     * Type Strict. bookMeetingSchedulerSlot and cancelMeetingSchedulerSlot both name this path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/one_to_ones/slots/details/")
    Call<ResponseBody> getMeetingSchedulerSlotDetails(@Query("event_id") String eventId, @Query("slot_id") String slotId, @QueryMap Map<String, String> queryParams);

    /**
     * Named by every meeting-space write, and createDraftReservation names only this path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/meeting_spaces/")
    Call<ResponseBody> getMeetingSpacesGeneralInfo(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    // messages -------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/message/templates/")
    Call<ResponseBody> getMessageTemplates(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * maxFrequency 10 with type Default. fetch_forum is a string, so the caller picks its text
     * form.
     */
    @FrequencyControlled(maxFrequency = 10, type = FrequencyControlType.Default)
    @GET("/event/misc_data/")
    Call<ResponseBody> getMiscData(@Query("event") String eventId, @Query("ts_start") String tsStart, @Query("fetch_forum") String fetchForum, @QueryMap Map<String, String> queryParams);

    /**
     * Only the query map supplies parameters. Type Default at maxFrequency 60.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/mobile/info/")
    Call<ResponseBody> getMobileInfo(@QueryMap Map<String, String> queryParams);

    /**
     * Keyed by groupid and event_id, with no frequency annotation. The group writes do not name
     * this path.
     */
    @GET("/message/get_group_info/")
    Call<ResponseBody> getMsgGroupInfo(@Query("groupid") String groupId, @Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Only the query map supplies parameters. The raw body must be parsed and closed by the
     * caller.
     */
    @GET("/message/get_jid/")
    Call<ResponseBody> getMsgUserJIDAndPasswd(@QueryMap Map<String, String> queryParams);

    // my ... ---------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/artifacts/my_artifacts/")
    Call<ResponseBody> getMyArtifacts(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Named by the card delete, bookmark, cancel, clear-count, exchange approve, decline and
     * request calls, and by uploadBZCardImage.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/bizcard/get_my_cards/")
    Call<ResponseBody> getMyBZCardList(@QueryMap Map<String, String> queryParams);

    /**
     * Type Strict. The booth edits, uploads and view and read calls name it along with exhibitor
     * list v3 and the exhibitor detail.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/exhibitors/my_booth/")
    Call<ResponseBody> getMyBoothProfile(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Reads get_mycard, a different path from getMyBZCardList's get_my_cards, so no reset list in
     * this interface names it.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/bizcard/get_mycard/")
    Call<ResponseBody> getMyCardID(@QueryMap Map<String, String> queryParams);

    /**
     * No frequency annotation, and no write here names this form_url path.
     */
    @GET("/event/exhibitors/my_booth/trivia/form_url/")
    Call<ResponseBody> getMyExhibitorTriviaFormUrl(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * No frequency annotation. postExhibitorTriviaGameFinalizedWinners names this path.
     */
    @GET("/event/exhibitors/my_booth/trivia/info/")
    Call<ResponseBody> getMyExhibitorTriviaInfo(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Type Strict at maxFrequency 60, and no reset list names the preview path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/exhibitors/my_booth/trivia/preview/")
    Call<ResponseBody> getMyExhibitorTriviaPreview(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Type Strict. Finalizing winners names the trivia info and list paths but not this rankings
     * path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/exhibitors/my_booth/trivia/rankings/")
    Call<ResponseBody> getMyExhibitorTriviaRankings(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * reactions is one string query value, sent exactly as the caller built it.
     */
    @GET("/event/share/my_icebreaker/")
    Call<ResponseBody> getMyIcebreakerSharingImages(@Query("event_id") String eventId, @Query("reactions") String reactions, @QueryMap Map<String, String> queryParams);

    /**
     * Named by the my_meetings cancel, location, pitch, available and busy calls.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/one_to_ones/my_meetings/block/")
    Call<ResponseBody> getMyMeetingSchedulerBlockDetails(@Query("event_id") String eventId, @Query("block_id") String blockId, @QueryMap Map<String, String> queryParams);

    /**
     * Type Default. acceptMeetingSchedulerInvitations names this path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/my_meetings/")
    Call<ResponseBody> getMyMeetingSchedulerBlocks(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Reads /my_meetings/slots/. The my_meetings cancel, location, available and busy calls name
     * that path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/my_meetings/slots/")
    Call<ResponseBody> getMyMeetingSchedulerHostBlockInfo(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * acceptMeetingSchedulerInvitations names this path first in its list.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/my_meetings/invitations/details/")
    Call<ResponseBody> getMyMeetingSchedulerInvitations(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * acceptMeetingSchedulerInvitations names this summary path too.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/one_to_ones/my_meetings/summary/")
    Call<ResponseBody> getMyMeetingSchedulerSummary(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Reads /mobile/myprofile/. The profile edits name /mobile/pipldetail2/ instead, and no reset
     * list names this path.
     */
    @GET("/mobile/myprofile/")
    Call<ResponseBody> getMyProfile(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * markSponsorLikesAsRead and sendSponsorOutreachCampaign name this path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/sponsors/my_booth/")
    Call<ResponseBody> getMySponsorBooth(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * sendSponsorOutreachCampaign posts to this very path and lists it.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/sponsors/my_booth/campaign/")
    Call<ResponseBody> getMySponsorBoothCampaigns(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * markSponsorLikesAsRead names the sponsor booth path, not this likes path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/sponsors/my_booth/likes/")
    Call<ResponseBody> getMySponsorBoothLikes(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    // network --------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/network_gamification/")
    Call<ResponseBody> getNetworkGamificationSharingImages(@Query("event_id") String eventId, @Query("program_id") String programId, @Query("share_type") String shareType, @QueryMap Map<String, String> queryParams);

    /**
     * Keyed by event_id, session_id and table_id, with no frequency annotation. The network join
     * and leave calls name no reset.
     */
    @GET("/event/sched/network/participants/")
    Call<ResponseBody> getNetworkTableParticipants(@Query("event_id") String eventId, @Query("session_id") String sessionId, @Query("table_id") String tableId, @QueryMap Map<String, String> queryParams);

    /**
     * Uses the keys event and id, while its network siblings use event_id and session_id.
     */
    @GET("/event/sched/network/met/")
    Call<ResponseBody> getNetworkTablePeopleMetList(@Query("event") String eventId, @Query("id") String id, @QueryMap Map<String, String> queryParams);

    /**
     * session_ids is one string, so several sessions are joined by the caller.
     */
    @GET("/event/sched/network/session_status/")
    Call<ResponseBody> getNetworkTableSessionStatus(@Query("event_id") String eventId, @Query("session_ids") String sessionIds, @QueryMap Map<String, String> queryParams);

    /**
     * with_templates is a string flag. Type Strict at maxFrequency 60.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/admin/announcements/info/")
    Call<ResponseBody> getNewAnnouncementInfo(@Query("event") String eventId, @Query("with_templates") String withTemplates, @QueryMap Map<String, String> queryParams);

    /**
     * Named, together with /event/notes/all/, by postNoteForSession, editNoteForSession,
     * deleteNoteForSession and postNotesForEventInBulk.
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
     * Type Default, while the passport share images use Strict.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/admin/exhibitors/passport/report/")
    Call<ResponseBody> getPassportContestReport(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Type Strict, keyed by event_id alone.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/passport_complete/")
    Call<ResponseBody> getPassportContestSharingImages(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * slide_id and rank are strings. Type Strict at maxFrequency 60.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/top_photo/")
    Call<ResponseBody> getPhotoCaptionSharingImages(@Query("event_id") String eventId, @Query("slide_id") String slideId, @Query("rank") String rank, @QueryMap Map<String, String> queryParams);

    // polls ----------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/polls/responses/")
    Call<ResponseBody> getPollResponse(@Query("event") String eventId, @Query("poll_id") String pollId, @QueryMap Map<String, String> queryParams);

    /**
     * Keyed by event_id, poll_id and program_id. Type Strict at maxFrequency 60.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/share/poll_results/")
    Call<ResponseBody> getPollResultsSharingImages(@Query("event_id") String eventId, @Query("poll_id") String pollId, @Query("program_id") String programId, @QueryMap Map<String, String> queryParams);

    /**
     * A null sessionId drops session_id from the query. hidePoll and deletePoll name no reset path
     * for this list.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/polls/")
    Call<ResponseBody> getPolls(@Query("event") String eventId, @Query("session_id") String sessionId, @QueryMap Map<String, String> queryParams);

    /**
     * maxFrequency 3 with type Default, one of the lowest limits declared here.
     */
    @FrequencyControlled(maxFrequency = 3, type = FrequencyControlType.Default)
    @GET("/event/share/popular_polls/")
    Call<ResponseBody> getPopularPollsImages(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    // profile --------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/edit_myprofile/about/")
    Call<ResponseBody> getProfileCustomFields(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Type Strict. addProfilePhotoFrame and deletePhotoFrame target /event/frames/my_frame/ and
     * name no reset path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/frames/")
    Call<ResponseBody> getProfilePhotoFrames(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * sendShareInfo posts to this same path without naming it in a reset list.
     */
    @GET("/event/promo/share/")
    Call<ResponseBody> getPromoShareData(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Named by the profile edits and setVisibilitySetting.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/attendees/recommendations/")
    Call<ResponseBody> getRecommendedAttendees(@Query("event") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * postVisibility and sendGreetingMsgToEventAttendee name this path.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
    @GET("/event/ebb/record_holder/my_info/")
    Call<ResponseBody> getRecordHolderInfo(@Query("event_id") String eventId, @QueryMap Map<String, String> queryParams);

    /**
     * Named by each write in the meeting-space family except createDraftReservation.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/meeting_spaces/reservation_detail/")
    Call<ResponseBody> getReservationDetails(@Query("event_id") String eventId, @Query("reservation_id") String reservationId, @QueryMap Map<String, String> queryParams);

    /**
     * Streamed like the other resume download. The url query is encoded by Retrofit, and the
     * caller closes the body.
     */
    @Streaming
    @GET("/event/get_resume/")
    Call<ResponseBody> getResumeFile(@Query("url") String url, @QueryMap Map<String, String> queryParams);

    // round tables ---------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/tables/attended/")
    Call<ResponseBody> getRoundTableAttended(@Query("event") String eventId, @Query("session") String sessionId, @Query("table") String tableId, @QueryMap Map<String, String> queryParams);

    /**
     * The round-table readers share event, session and table keys, and none of them is named by
     * any reset list, joinRoundTable included.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/tables/met/")
    Call<ResponseBody> getRoundTableMet(@Query("event") String eventId, @Query("session") String sessionId, @Query("table") String tableId, @QueryMap Map<String, String> queryParams);

    /**
     * Omits the table key, so it covers a whole session; the one-table variant adds table.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/participants/")
    Call<ResponseBody> getRoundTableParticipantsAllTables(@Query("event") String eventId, @Query("session") String sessionId, @QueryMap Map<String, String> queryParams);

    /**
     * Same keys as the met and attended readers.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/tables/participants/")
    Call<ResponseBody> getRoundTableParticipantsOneTable(@Query("event") String eventId, @Query("session") String sessionId, @Query("table") String tableId, @QueryMap Map<String, String> queryParams);

    /**
     * Keyed by event and session only.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/summary/")
    Call<ResponseBody> getRoundTableVisitorsSummary(@Query("event") String eventId, @Query("session") String sessionId, @QueryMap Map<String, String> queryParams);

    /**
     * Keyed by event and session. editRoundTable writes to a details path and does not name this
     * one.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
    @GET("/event/round_table/tables/")
    Call<ResponseBody> getRoundTables(@Query("event") String eventId, @Query("session") String sessionId, @QueryMap Map<String, String> queryParams);

    // misc -----------------------------------------------------------------------------------------------------------
    @FrequencyControlled(maxFrequency = 3, type = FrequencyControlType.Strict)
    @GET("/bizcard/exchange/qr_scan/")
    Call<ResponseBody> getScannedUserInfo(@Query("event_id") String eventId, @Query("qr_code") String qrCode, @QueryMap Map<String, String> queryParams);

    /**
     * Takes ts_start, ts_end, batch_token and event, in that argument order. Type Batched at
     * maxFrequency 60, against getSchedList's maxFrequency 10.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Batched)
    @GET("/event/sched/interaction/v2/")
    Call<ResponseBody> getSchedInteractions(@Query("ts_start") String tsStart, @Query("ts_end") String tsEnd, @Query("batch_token") String batchToken, @Query("event") String eventId, @QueryMap Map<String, String> queryParams);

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
    * Named by the add, enroll, un-add and un-enroll session calls and by
    * speakerSessionAttendingRead.
    */
   @GET("/event/sched/attending/")
   Call<ResponseBody> getSessionDetailAttendingList(
         @Query("event") String eventId,
         @Query("id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Named by commentSession and speakerSessionCommentsRead.
    */
   @GET("/event/sched/comments/")
   Call<ResponseBody> getSessionDetailCommentList(
         @Query("event") String eventId,
         @Query("id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Named by likeSession, unLikeSession and speakerSessionLikesRead.
    */
   @GET("/event/sched/likes/")
   Call<ResponseBody> getSessionDetailLikeList(
         @Query("event") String eventId,
         @Query("id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Named by speakerSessionWatchedRead and trackSessionVideo.
    */
   @GET("/event/sched/video_views/")
   Call<ResponseBody> getSessionDetailWatchedList(
         @Query("event") String eventId,
         @Query("id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Keys the event as event_id and the session as id, a mix unlike the schedule detail readers.
    */
   @GET("/event/sched/session/gamification/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSessionGamification(
         @Query("event_id") String eventID,
         @Query("id") String sessionID,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * share_type picks the image set on the server. Type Strict at maxFrequency 60.
    */
   @GET("/event/share/session_gamification/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSessionGamificationSharingImages(
           @Query("event_id") String eventID,
           @Query("share_type") String shareType,
           @QueryMap Map<String, String> queryMap
   );

   /**
    * Type Strict. sendSessionGamificationCongrats does not name this path.
    */
   @GET("/event/sched/gamification/winners/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSessionGamificationWinners(
           @Query("event_id") String eventID,
           @Query("id") String sessionID,
           @QueryMap Map<String, String> queryMap
   );

   /**
    * Type Default, keyed by event.
    */
   @GET("/event/moderator/sessions/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getSessionModeratorSessions(
         @Query("event") String eventID,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * The type query carries the template kind as a string. Type Strict at maxFrequency 60.
    */
   @GET("/event/share_ixsaren_template/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getShareIxsarenTemplate(
         @Query("event") String eventId,
         @Query("type") String templateType,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * maxFrequency 10 with type Strict, keyed by event_id and id.
    */
   @GET("/event/sched/session/simulive/info/")
   @FrequencyControlled(maxFrequency = 10, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSimuliveStatus(
         @Query("event_id") String eventId,
         @Query("id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Type Default. The photo writers name the list paths, not this details path.
    */
   @GET("/event/slides/details/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getSlideDetails(
         @Query("event") String eventId,
         @Query("slide_id") String slideId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * No frequency annotation. likeSharePhoto does not name this path.
    */
   @GET("/event/slides/single_like_list/")
   Call<ResponseBody> getSlideLikerList(
         @Query("event") String eventId,
         @Query("slide_id") String slideId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * This path is /event/slides/comment/list/, not the comment_list path of
    * getEventPhotoCommentList, so postPhotoComment's reset list does not name it.
    */
   @GET("/event/slides/comment/list/")
   Call<ResponseBody> getSlidesComments(
         @Query("event") String eventId,
         @Query("slide_id") String slideId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * maxFrequency 3 with type Default.
    */
   @GET("/event/share/speaker_badge/")
   @FrequencyControlled(maxFrequency = 3, type = FrequencyControlType.Default)
   Call<ResponseBody> getSpeakerBadgeImages(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * The program_id query takes the sessionId argument.
    */
   @GET("/event/share/speaker_big_attendance/")
   Call<ResponseBody> getSpeakerHighAttendanceImages(
         @Query("event_id") String eventId,
         @Query("program_id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Type Strict, with program_id taken from sessionId.
    */
   @GET("/event/share/speaker_promote/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSpeakerPromotionShareImages(
         @Query("event_id") String eventId,
         @Query("program_id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Type Strict, keyed by event.
    */
   @GET("/event/speaker/resources/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSpeakerResources(
         @Query("event") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Named by the four speakerSession read calls and by trackSessionVideo.
    */
   @GET("/event/speaker/sessions/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getSpeakerSessions(
         @Query("event") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * program_id again takes the sessionId argument. Type Strict.
    */
   @GET("/event/share/speaker_session/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSpeakerShareTalkImages(
         @Query("event_id") String eventId,
         @Query("program_id") String sessionId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * createSpeakerMessageGroup and deleteMessageThread name this path.
    */
   @GET("/message/get_speaker_threads/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSpeakerThreads(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Named by likeSponsor, viewSponsor, postSponsorComment, deleteSponsorComment and
    * trackSponsorOutreachAction.
    */
   @GET("/event/sponsors/detail/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getSponsorDetails(
         @Query("event") String eventId,
         @Query("sponsor_id") String sponsorId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Type Batched with ts_start and next_index. likeSponsor names this path.
    */
   @GET("/event/sponsors/interactions/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Batched)
   Call<ResponseBody> getSponsorInteractions(
         @Query("event") String eventId,
         @Query("ts_start") String startTs,
         @Query("next_index") String nextIndex,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * No frequency annotation, and no reset list names this path.
    */
   @GET("/event/share/sponsor_promote/")
   Call<ResponseBody> getSponsorPromoteImages(
         @Query("event_id") String eventId,
         @Query("sponsor_id") String sponsorId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Type Batched. trackSponsorOutreachAction names this list path.
    */
   @GET("/event/sponsors/list/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Batched)
   Call<ResponseBody> getSponsors(
         @Query("event") String eventId,
         @Query("ts_start") String startTs,
         @Query("next_index") String nextIndex,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * The pid query takes the exhibitorId argument. createLeadTag names this path.
    */
   @GET("/event/exhibitors/my_booth/staff/leads/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getStaffLeadsList(
         @Query("event") String eventId,
         @Query("pid") String exhibitorId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * is_from_message is a string flag. sendThankYou does not name this template path.
    */
   @GET("/event/thank_organizer/template/")
   Call<ResponseBody> getThankOrganizerTemplate(
         @Query("event_id") String eventId,
         @Query("source") String sourcePage,
         @Query("is_from_message") String isFromMessage,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * The event is keyed as event here, while most share routes use event_id. rank and msg_id are
    * strings.
    */
   @GET("/event/share/top_icebreaker/")
   Call<ResponseBody> getTopIcebreakerImages(
         @Query("event") String eventId,
         @Query("rank") String rank,
         @Query("msg_id") String messageId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * No frequency annotation, and no reset list names this path.
    */
   @GET("/event/slides/top_photos/")
   Call<ResponseBody> getTopPhotoListForEvent(
         @Query("event") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Type Default. postTriviaGame posts to this path but names the info and results paths, not
    * this one.
    */
   @GET("/event/trivia/game/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getTriviaGame(
           @Query("event_id") String eventID,
           @QueryMap Map<String, String> queryMap
   );

   /**
    * No frequency annotation, keyed by event_id.
    */
   @GET("/event/share/trivia/")
   Call<ResponseBody> getTriviaImages(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> additionalParams
   );

   /**
    * The path is /event/share/trivia_submit with no trailing slash. It is sent as written.
    */
   @GET("/event/share/trivia_submit")
   Call<ResponseBody> getTriviaImagesAfterSubmit(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> additionalParams
   );

   /**
    * maxFrequency 10 with type Default. postTriviaGame names this path.
    */
   @GET("/event/trivia/info/")
   @FrequencyControlled(maxFrequency = 10, type = FrequencyControlType.Default)
   Call<ResponseBody> getTriviaInfo(
           @Query("event_id") String eventID,
           @QueryMap Map<String, String> queryMap
   );

   /**
    * postTriviaGame names this results path as its second reset string.
    */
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

   /**
    * No frequency annotation, keyed by event.
    */
   @GET("/event/guides/")
   Call<ResponseBody> getUserGuides(
         @Query("event") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Only the query map supplies parameters.
    */
   @GET("/mobile/get_user_id/")
   Call<ResponseBody> getUserID(
         @QueryMap Map<String, String> queryMap
   );

   /**
    * addVolunteer and editVolunteer name this path.
    */
   @GET("/event/admin/volunteers/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Default)
   Call<ResponseBody> getVolunteers(
         @Query("event") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * The workshop sign-up call names this path. Type Strict.
    */
   @GET("/event/exhibitors/my_booth/ixsaren_academy/workshops/")
   @FrequencyControlled(maxFrequency = 60, type = FrequencyControlType.Strict)
   Call<ResponseBody> getIxsarenAcademyWorkshops(
         @Query("event_id") String eventId,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * Keyed by event_id with no frequency annotation. The token comes back in the raw body.
    */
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

   /**
    * Names no reset path, so getPolls is not listed by this write.
    */
   @FormUrlEncoded
   @POST("/event/polls/hide_poll/")
   Call<ResponseBody> hidePoll(
         @Field("event") String eventId,
         @Field("poll_id") String pollId,
         @FieldMap Map<String, String> queryMap
   );
   /**
    * The Q&A hide, unhide, pin, unpin and answer calls, and answer's DELETE reversal, all name the
    * path that getEbbMessages reads.
    */
   @FormUrlEncoded
   @POST("/event/sched/session_qa/question/hide/")
   @ResetRoutes(routes = {"/event/ebb/messages/"})
   Call<ResponseBody> hideQuestion(
          @Field("event") String eventId,
          @Field("message") String messageId,
          @FieldMap Map<String, String> queryMap
   );

   /**
    * The pid key takes the inviterId argument. The call names the staff list path.
    */
   @FormUrlEncoded
   @POST("/event/exhibitors/my_booth/staff/ignore/")
   @ResetRoutes(routes = {"/event/exhibitors/my_booth/staff/"})
   Call<ResponseBody> ignoreRequestFromStaff(
         @Field("event") String eventId,
         @Field("pid") String inviterId,
         @FieldMap Map<String, String> queryMap
   );
   /**
    * The keys are exhibitor and message. Names the exhibitor detail, list v3 and my_booth paths.
    * sendSponsorInquiry sends a sponsor key and names nothing.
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
    * pids is one string carrying every attendee. The reset list is the three-path meeting-space
    * set.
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

   /**
    * visibility is the same key that editExhibitingStaffPermission sends. Names the staff list
    * path.
    */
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
    * The meetup leave call adds an error field to these two keys, and the feedback call adds
    * rating and comment.
    */
   @FormUrlEncoded
   @POST("/event/ebb/meetup_room/join/")
   Call<ResponseBody> joinAgoraMeetupRoom(
         @Field("event_id") String eventID,
         @Field("channel_id") String channelID,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * The currentSessionId argument goes out as session_id. The leave counterpart sends the same
    * three keys.
    */
   @FormUrlEncoded
   @POST("/event/artifacts/livestream/join/")
   Call<ResponseBody> joinArtifactIxsarenLivestream(
         @Field("event") String eventId,
         @Field("artifact_id") String artifactId,
         @Field("session_id") String currentSessionId,
         @FieldMap Map<String, String> queryMap
   );


   /**
    * Names /group/get_mygroups/, the path pullMyEventList reads.
    */
   @FormUrlEncoded
   @POST("/event/add_event_by_name/")
   @ResetRoutes(routes = {"/group/get_mygroups/"})
   Call<ResponseBody> joinEventByNameMatch(
         @Field("event") String eventId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * Like joinEventByNameMatch, this add-event route resets "/group/get_mygroups/". confirmed is
    * sent as plain text, as given.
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
    * Four swag_ values go as separate strings. Names the private-messages path and the chatroom
    * info path.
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

   /**
    * override is passed through as a string. No reset path is named.
    */
   @FormUrlEncoded
   @POST("/event/sched/network/join_session/")
   Call<ResponseBody> joinNetworkSession(
         @Field("event_id") String eventId,
         @Field("session_id") String sessionId,
         @Field("override") String override,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * The same three keys as leaveNetworkTable.
    */
   @FormUrlEncoded
   @POST("/event/sched/network/join_table/")
   Call<ResponseBody> joinNetworkTable(
         @Field("event_id") String eventId,
         @Field("session_id") String sessionId,
         @Field("table_id") String tableId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * Keyed by event_id and session_id only.
    */
   @FormUrlEncoded
   @POST("/event/sched/network/join_waiting_room/")
   Call<ResponseBody> joinNetworkTableWaitingRoom(
         @Field("event_id") String eventId,
         @Field("session_id") String sessionId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * The action field takes the fourth argument, whose Java name is joinedTableId; the server sees
    * only action.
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

   /**
    * Keyed by event alone.
    */
   @FormUrlEncoded
   @POST("/event/speaker/join_speaker_groupchat/")
   Call<ResponseBody> joinSpeakerChatRoom(
         @Field("event") String eventId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * Reports the upload_token of a failed upload. No reset path is named.
    */
   @FormUrlEncoded
   @POST("/event/kaltura/upload_failed/")
   Call<ResponseBody> kalturaUploadFailed(
         @Field("event") String eventId,
         @Field("upload_token") String uploadToken,
         @FieldMap Map<String, String> queryMap
   );
   /**
    * error is optional; a null value drops the key.
    */
   @FormUrlEncoded
   @POST("/event/ebb/meetup_room/leave/")
   Call<ResponseBody> leaveAgoraMeetupRoom(
         @Field("event_id") String eventID,
         @Field("channel_id") String channelID,
         @Field("error") String error,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * Mirrors the livestream join call's three keys.
    */
   @FormUrlEncoded
   @POST("/event/artifacts/livestream/leave/")
   Call<ResponseBody> leaveArtifactIxsarenLivestream(
         @Field("event") String eventId,
         @Field("artifact_id") String artifactId,
         @Field("session_id") String currentSessionId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * Sends only groupid, while removeGroupMember also sends members and event_id.
    */
   @FormUrlEncoded
   @POST("/message/leave_group/")
   Call<ResponseBody> leaveGroupMember(
         @Field("groupid") String groupId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * Uses the same keys as joinNetworkTable.
    */
   @FormUrlEncoded
   @POST("/event/sched/network/leave/")
   Call<ResponseBody> leaveNetworkTable(
         @Field("event_id") String eventId,
         @Field("session_id") String sessionId,
         @Field("table_id") String tableId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * Adds an error field to the join keys, and a null value is left out.
    */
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
    * Names the my-artifacts, artifact list and interactions paths. unlikeArtifact sends DELETE to
    * this path template with the same three strings.
    */
   @FormUrlEncoded
   @POST("/event/artifacts/{artifact_id}/like/")
   @ResetRoutes(routes = {"/event/artifacts/my_artifacts/", "/event/artifacts/", "/event/artifacts/interactions/"})
   Call<ResponseBody> likeArtifact(
         @Path("artifact_id") String artifactId,
         @Field("event") String eventId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * Names only the employer detail path.
    */
   @FormUrlEncoded
   @POST("/event/employers/like/")
   @ResetRoutes(routes = {"/event/employers/detail/"})
   Call<ResponseBody> likeEmployer(
         @Field("event_id") String eventId,
         @Field("employer_id") String employerId,
         @FieldMap Map<String, String> queryMap
   );
   /**
    * Names only the exhibitor list v3 path.
    */
   @FormUrlEncoded
   @POST("/event/exhibitors/like/")
   @ResetRoutes(routes = {"/event/exhibitors/list/v3/"})
   Call<ResponseBody> likeExhibitor(
         @Field("event") String eventId,
         @Field("exhibitor_id") String exhibitorId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * Names the floor map list path. unlikeFloorMap sends DELETE to the same path with the same
    * reset.
    */
   @FormUrlEncoded
   @POST("/event/floormaps/likes/")
   @ResetRoutes(routes = {"/event/floormaps/"})
   Call<ResponseBody> likeFloorMap(
         @Field("event_id") String eventId,
         @Field("floormap_id") String floorMapId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * A like resets the schedule list, interaction, detail, likes and videos routes.
    * getSessionDetailLikeList, getSchedList and getEventVideoList read three of these.
    */
   @FormUrlEncoded
   @POST("/event/sched/action/like/")
   @ResetRoutes(routes = {"/event/sched/list/v2/", "/event/sched/interaction/v2/", "/event/sched/detail/v2/", "/event/sched/likes/", "/event/videos/"})
   Call<ResponseBody> likeSession(
         @Field("event") String eventId,
         @Field("id") String sessionId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * liked is passed as text, and no other method targets /event/slides/like/. Names the photo
    * comment list and list v4 paths.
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

   /**
    * Names the sponsor detail and interactions paths.
    */
   @FormUrlEncoded
   @POST("/event/sponsors/like/")
   @ResetRoutes(routes = {"/event/sponsors/detail/", "/event/sponsors/interactions/"})
   Call<ResponseBody> likeSponsor(
         @Field("event") String eventId,
         @Field("sponsor_id") String sponsorId,
         @FieldMap Map<String, String> queryMap
   );

   /**
    * A GET that still carries ResetRoutes naming the staff list. target_email travels in the URL,
    * percent-encoded by Retrofit.
    */
   @GET("/event/exhibitors/my_booth/staff/lookup/")
   @ResetRoutes(routes = {"/event/exhibitors/my_booth/staff/"})
   Call<ResponseBody> lookupExhibitorStaff(
         @Query("event") String eventId,
         @Query("target_email") String targetEmail,
         @QueryMap Map<String, String> queryMap
   );

   /**
    * removeArtifactComment sends DELETE with a second {comment_id} path segment and the same three
    * reset strings.
    */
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
    * Names the four contest readers: the report, the judged list, the not-judged list and
    * getArtifactGivenJudgements. rating is a string.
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

    /**
     * ts is a string timestamp. No reset path is named.
     */
    @FormUrlEncoded
    @POST("/event/ebb/mark_all_read/")
    Call<ResponseBody> markAllTopicsAsRead(@Field("event") String eid,
                                           @Field("ts") String ts,
                                           @FieldMap Map<String, String> fieldMap);

    /**
     * Posts to comment/read/, while readArtifactComments posts to my_artifacts/.../comments/read/
     * and names only the interactions path.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/artifacts/my_artifacts/", "/event/artifacts/", "/event/artifacts/interactions/"})
    @FormUrlEncoded
    @POST("/event/artifacts/{artifact_id}/comment/read/")
    Call<ResponseBody> markArtifactCommentAsRead(@Path("artifact_id") String artifactId,
                                                 @Field("event") String eid,
                                                 @FieldMap Map<String, String> fieldMap);

    /**
     * The sponsor counterpart sends the same shape with sponsor_id.
     */
    @FormUrlEncoded
    @POST("/message/read_exhibitor_campaign/")
    Call<ResponseBody> markExhibitorOutreachCampaignAsRead(@Field("event_id") String eventId,
                                                           @Field("thread") String thread,
                                                           @Field("exhibitor_id") String exhibitorId,
                                                           @FieldMap Map<String, String> fieldMap);

    /**
     * Same fields and reset list as markMeetingSchedulerSlotBusy; only the final path segment
     * differs.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/one_to_ones/my_meetings/slots/",
                                               "/event/one_to_ones/my_meetings/block/",
                                               "/event/one_to_ones/hosts/"})
    @FormUrlEncoded
    @POST("/event/one_to_ones/my_meetings/slots/available/")
    Call<ResponseBody> markMeetingSchedulerSlotAvailable(@Field("event_id") String eventId,
                                                        @Field("block_id") String blockId,
                                                        @Field("slot_id") String slotId,
                                                        @FieldMap Map<String, String> fieldMap);

    /**
     * Mirror of the available call.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/one_to_ones/my_meetings/slots/",
                                               "/event/one_to_ones/my_meetings/block/",
                                               "/event/one_to_ones/hosts/"})
    @FormUrlEncoded
    @POST("/event/one_to_ones/my_meetings/slots/busy/")
    Call<ResponseBody> markMeetingSchedulerSlotBusy(@Field("event_id") String eventId,
                                                  @Field("block_id") String blockId,
                                                  @Field("slot_id") String slotId,
                                                  @FieldMap Map<String, String> fieldMap);

    /**
     * The send key takes the second argument and the receive key the third, whatever their Java
     * names.
     */
    @FormUrlEncoded
    @POST("/message/read_thread/")
    Call<ResponseBody> markMessageThreadAsRead(@Field("thread") String messageThreadId,
                                               @Field("send") String eid,
                                               @Field("receive") String pid,
                                               @Field("ts") String timeStamp,
                                               @Field("source") String source,
                                               @FieldMap Map<String, String> fieldMap);

    /**
     * Both the route and the reset string lack a trailing slash, matching
     * getBoothOrganizerMessages exactly. Adding a slash on one side would break that textual
     * match.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/messages"})
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/messages/read")
    Call<ResponseBody> markOrganizerMessageAsRead(@Field("event_id") String eventId,
                                                  @Field("message_id") String messageId,
                                                  @FieldMap Map<String, String> fieldMap);

    /**
     * The DELETE reversal below sends the same keys to the same path.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/ebb/messages/"})
    @FormUrlEncoded
    @POST("/event/sched/session_qa/question/answer/")
    Call<ResponseBody> markQuestionAsAnswered(@Field("event") String eid,
                                              @Field("message") String messageId,
                                              @FieldMap Map<String, String> fieldMap);

    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/ebb/messages/"})
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/sched/session_qa/question/answer/", hasBody = true)
    Call<ResponseBody> markQuestionAsUnanswered(@Field("event") String eid,
                                                @Field("message") String messageId,
                                                @FieldMap Map<String, String> fieldMap);

    /**
     * ids is one string. No reset path is named, though getRecommendedAttendees reads the parent
     * path.
     */
    @FormUrlEncoded
    @POST("/event/attendees/recommendations/read/")
    Call<ResponseBody> markRecommendationAsRead(@Field("event") String eid,
                                                @Field("ids") String recommID,
                                                @FieldMap Map<String, String> fieldMap);

    /**
     * Names the sponsor booth path, not the likes path.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sponsors/my_booth/"})
    @FormUrlEncoded
    @POST("/event/sponsors/likes/read/")
    Call<ResponseBody> markSponsorLikesAsRead(@Field("event") String eid,
                                              @Field("id") String likesID,
                                              @FieldMap Map<String, String> fieldMap);

    /**
     * Parallels the exhibitor campaign read, using sponsor_id.
     */
    @FormUrlEncoded
    @POST("/message/read_sponsor_campaign/")
    Call<ResponseBody> markSponsorOutreachCampaignAsRead(@Field("event_id") String eventId,
                                                         @Field("thread") String thread,
                                                         @Field("sponsor_id") String sponsorId,
                                                         @FieldMap Map<String, String> fieldMap);

    /**
     * mute is a string flag. No reset path is named.
     */
    @FormUrlEncoded
    @POST("/message/mute_group/")
    Call<ResponseBody> muteGroup(@Field("groupid") String groupid,
                                 @Field("mute") String mute,
                                 @FieldMap Map<String, String> fieldMap);

    /**
     * Keyed by event. No reset path is named.
     */
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/claims/export/")
    Call<ResponseBody> myBoothClaimsExport(@Field("event") String eventId,
                                           @FieldMap Map<String, String> fieldMap);

    /**
     * The claims, comments and likes read calls share these three booth reset strings.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/",
                                               "/event/exhibitors/list/v3/",
                                               "/event/exhibitors/detail/"})
    @FormUrlEncoded
    @POST("/event/exhibitors/claims/read/")
    Call<ResponseBody> myBoothClaimsRead(@Field("event") String eventId,
                                         @Field("id") String claimsId,
                                         @FieldMap Map<String, String> fieldMap);

    /**
     * Same three reset strings as the claims read.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/",
                                               "/event/exhibitors/list/v3/",
                                               "/event/exhibitors/detail/"})
    @FormUrlEncoded
    @POST("/event/exhibitors/comments/read/")
    Call<ResponseBody> myBoothCommentsRead(@Field("event") String eventId,
                                           @Field("id") String commentsId,
                                           @FieldMap Map<String, String> fieldMap);

    /**
     * Same three reset strings as the other booth read calls.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/",
                                               "/event/exhibitors/list/v3/",
                                               "/event/exhibitors/detail/"})
    @FormUrlEncoded
    @POST("/event/exhibitors/likes/read/")
    Call<ResponseBody> myBoothLikesRead(@Field("event") String eventId,
                                        @Field("id") String likesId,
                                        @FieldMap Map<String, String> fieldMap);

    /**
     * A GET with no frequency or reset annotation.
     */
    @GET("/event/sched/network/next_table/")
    Call<ResponseBody> nextNetworkTable(@Query("event_id") String eventId,
                                        @Query("session_id") String sessionId,
                                        @QueryMap Map<String, String> fieldMap);

    /**
     * Names the path getEbbMessages reads. unpinQuestion reverses this with DELETE.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/ebb/messages/"})
    @FormUrlEncoded
    @POST("/event/sched/session_qa/question/pin/")
    Call<ResponseBody> pinQuestion(@Field("event") String eid,
                                   @Field("message") String qid,
                                   @FieldMap Map<String, String> fieldMap);

    /**
     * Keys the card as id with source and note. No reset path is named.
     */
    @FormUrlEncoded
    @POST("/bizcard/note/")
    Call<ResponseBody> postBZCardNote(@Field("id") String bzcardId,
                                      @Field("source") String source,
                                      @Field("note") String note,
                                      @FieldMap Map<String, String> fieldMap);

    /**
     * Names the two Ebb poll paths, like answerEbbPoll.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/ebb/polls/", "/event/ebb/topics/polls/responses/"})
    @FormUrlEncoded
    @POST("/event/ebb/career_tips/poll_response/")
    Call<ResponseBody> postCareerTipsPollResponse(@Field("event_id") String eid,
                                                  @Field("poll_id") String pollId,
                                                  @Field("option_id") String optionId,
                                                  @Field("topic_id") String topicId,
                                                  @Field("thread_id") String threadId,
                                                  @Field("comment") String comment,
                                                  @Field("question_id") String questionId,
                                                  @FieldMap Map<String, String> fieldMap);

    /**
     * Keys are event, topic, msg and question_id.
     */
    @FormUrlEncoded
    @POST("/event/ebb/career_tips/post_question/")
    Call<ResponseBody> postCareerTipsQuestion(@Field("event") String eid,
                                              @Field("topic") String topicId,
                                              @Field("msg") String message,
                                              @Field("question_id") String questionId,
                                              @FieldMap Map<String, String> fieldMap);

    /**
     * locations and topics are single strings.
     */
    @FormUrlEncoded
    @POST("/event/distinguished_speaker/")
    Call<ResponseBody> postDistinguishedSpeaker(@Field("event") String eid,
                                                @Field("locations") String locations,
                                                @Field("topics") String topics,
                                                @FieldMap Map<String, String> fieldMap);

    /**
     * Each part in multiPartList is added in list order, and a null list adds none.
     */
    @Multipart
    @POST("/event/ebb/message/pic/")
    Call<ResponseBody> postEbbPicMessage(@Part("event") RequestBody eid,
                                         @Part("topic") RequestBody topicId,
                                         @Part("reply_msg_id") RequestBody replyMsgId,
                                         @Part List<MultipartBody.Part> multiPartList,
                                         @PartMap Map<String, RequestBody> fieldMap);

    /**
     * options is one string. Names both Ebb poll paths.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/ebb/polls/", "/event/ebb/topics/polls/responses/"})
    @FormUrlEncoded
    @POST("/event/ebb/polls/")
    Call<ResponseBody> postEbbPoll(@Field("event_id") String eid,
                                   @Field("title") String title,
                                   @Field("options") String options,
                                   @Field("topic_id") String topicId,
                                   @Field("thread_id") String threadId,
                                   @Field("help_text") String helpText,
                                   @FieldMap Map<String, String> fieldMap);

    /**
     * Form overload for special messages. The Object map's values pass through Retrofit's string
     * converter, by default toString. is_organizer exists only in this overload.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/"})
    @FormUrlEncoded
    @POST("/event/ebb/{post_type}/")
    Call<ResponseBody> postEbbSpecialMessage(@Field("event") String eid,
                                             @Field("topic") String topicId,
                                             @Field("type") String metadataStr,
                                             @Field("is_organizer") String isOrganizerStr,
                                             @Path("post_type") String postTypeStr,
                                             @FieldMap Map<String, Object> paramMap,
                                             @FieldMap Map<String, String> fieldMap);

    /**
     * Multipart overload, picked by RequestBody argument types. Both PartMaps are added after the
     * files.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/"})
    @Multipart
    @POST("/event/ebb/{post_type}/")
    Call<ResponseBody> postEbbSpecialMessage(@Part("event") RequestBody eid,
                                             @Part("topic") RequestBody topicId,
                                             @Part("type") RequestBody metadataStr,
                                             @Part List<MultipartBody.Part> multiPartList,
                                             @Path("post_type") String postTypeStr,
                                             @PartMap Map<String, RequestBody> bodyMap,
                                             @PartMap Map<String, RequestBody> fieldMap);

    /**
     * A null mention or reply_msg_id drops that key.
     */
    @FormUrlEncoded
    @POST("/event/ebb/message/text/")
    Call<ResponseBody> postEbbTextMessage(@Field("event") String eid,
                                          @Field("topic") String topicId,
                                          @Field("msg") String message,
                                          @Field("mention") String mentionStr,
                                          @Field("reply_msg_id") String replyMsgId,
                                          @FieldMap Map<String, String> fieldMap);

    /**
     * The thread variant of the pic message, keyed by thread.
     */
    @Multipart
    @POST("/event/ebb/thread/message/pic/")
    Call<ResponseBody> postEbbThreadPicMessage(@Part("event") RequestBody eid,
                                               @Part("thread") RequestBody threadId,
                                               @Part("reply_msg_id") RequestBody replyMsgId,
                                               @Part List<MultipartBody.Part> multiPartList,
                                               @PartMap Map<String, RequestBody> fieldMap);

    /**
     * The thread variant of the text message, with the same mention and reply keys.
     */
    @FormUrlEncoded
    @POST("/event/ebb/thread/message/text/")
    Call<ResponseBody> postEbbThreadTextMessage(@Field("event") String eid,
                                                @Field("thread") String threadId,
                                                @Field("msg") String message,
                                                @Field("mention") String mentionStr,
                                                @Field("reply_msg_id") String replyMsgId,
                                                @FieldMap Map<String, String> fieldMap);

    /**
     * upload_token, duration and video_source are all strings.
     */
    @FormUrlEncoded
    @POST("/event/ebb/thread/message/video/")
    Call<ResponseBody> postEbbThreadVideoMessage(@Field("event") String eid,
                                                 @Field("thread") String threadId,
                                                 @Field("upload_token") String uploadToken,
                                                 @Field("duration") String duration,
                                                 @Field("video_source") String videoSource,
                                                 @Field("reply_msg_id") String replyMsgId,
                                                 @FieldMap Map<String, String> fieldMap);

    /**
     * editEbbTopic sends the same fields minus source, plus topic.
     */
    @FormUrlEncoded
    @POST("/event/ebb/post_topic/")
    Call<ResponseBody> postEbbTopic(@Field("event") String eid,
                                    @Field("title") String title,
                                    @Field("desc") String desc,
                                    @Field("participation_condition") String participationCondition,
                                    @Field("source") String source,
                                    @Field("invited_pids") String invitedPids,
                                    @FieldMap Map<String, String> fieldMap);

    /**
     * The topic variant of the thread video call.
     */
    @FormUrlEncoded
    @POST("/event/ebb/message/video/")
    Call<ResponseBody> postEbbTopicVideoMessage(@Field("event") String eid,
                                                @Field("topic") String topicId,
                                                @Field("upload_token") String uploadToken,
                                                @Field("duration") String duration,
                                                @Field("video_source") String videoSource,
                                                @Field("reply_msg_id") String replyMsgId,
                                                @FieldMap Map<String, String> fieldMap);

    /**
     * Names the employer detail path, as deleteEmployerComment does.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/employers/detail/"})
    @FormUrlEncoded
    @POST("/event/employers/comment/")
    Call<ResponseBody> postEmployerComment(@Field("event_id") String eid,
                                           @Field("employer_id") String employerId,
                                           @Field("comment") String comment,
                                           @FieldMap Map<String, String> fieldMap);

    /**
     * source_id takes the noteId argument. No reset path is named, so the /event/notes/ readers
     * are not listed.
     */
    @FormUrlEncoded
    @POST("/event/note/add/")
    Call<ResponseBody> postEventNote(@Field("source_id") String noteId,
                                     @Field("event_id") String eid,
                                     @Field("source") String source,
                                     @Field("note") String noteStr,
                                     @FieldMap Map<String, String> fieldMap);

    /**
     * deleteExhibitorPhoto names the same three booth paths.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/",
                                               "/event/exhibitors/list/v3/",
                                               "/event/exhibitors/detail/"})
    @Multipart
    @POST("/event/exhibitors/upload_photo/")
    Call<ResponseBody> postExhibitorPhoto(@Part("event") RequestBody event,
                                          @Part("exhibitor_id") RequestBody exhibitorId,
                                          @Part MultipartBody.Part multiPart,
                                          @PartMap Map<String, RequestBody> fieldMap);

    /**
     * Names the exhibitor trivia list path.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/trivia/list/"})
    @FormUrlEncoded
    @POST("/event/exhibitors/trivia/game/")
    Call<ResponseBody> postExhibitorTriviaGame(@Field("event_id") String eid,
                                               @Field("exhibitor_id") String exhibitorId,
                                               @Field("responses") String responses,
                                               @FieldMap Map<String, String> fieldMap);

    /**
     * Names the my-trivia info path and both exhibitor trivia reader paths.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/trivia/info/", "/event/exhibitors/trivia/list/",
                                               "/event/exhibitors/trivia/info/"})
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/trivia/winners/finalize/")
    Call<ResponseBody> postExhibitorTriviaGameFinalizedWinners(@Field("event_id") String eid,
                                                               @Field("pids") String pids,
                                                               @FieldMap Map<String, String> fieldMap);

    /**
     * Five string keys. No reset path is named.
     */
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/trivia/winners/message/")
    Call<ResponseBody> postExhibitorTriviaGameWinnersMessage(@Field("event_id") String eid,
                                                             @Field("sender_name") String senderName,
                                                             @Field("reply_to_email") String replyToEmail,
                                                             @Field("subject") String subject,
                                                             @Field("message") String message,
                                                             @FieldMap Map<String, String> fieldMap);

    /**
     * editJobCandidate swaps topic for message and adds three resume parts.
     */
    @Multipart
    @POST("/event/ebb/post_job_candidate_message/")
    Call<ResponseBody> postJobCandidate(@Part("event") RequestBody eid,
                                        @Part("topic") RequestBody topicId,
                                        @Part("first_name") RequestBody firstName,
                                        @Part("last_name") RequestBody lastName,
                                        @Part("loc") RequestBody location,
                                        @Part("aff") RequestBody affiliation,
                                        @Part("edu") RequestBody education,
                                        @Part("bio") RequestBody description,
                                        @Part("personal_website") RequestBody personalWebsite,
                                        @Part("linkedin_profile") RequestBody linkedinProfile,
                                        @Part("interests") RequestBody activityInterests,
                                        @Part List<MultipartBody.Part> multiPartList,
                                        @PartMap Map<String, RequestBody> fieldMap);

    /**
     * The Object map values go through the string converter. editNormalMeetupMessage sends PUT to
     * the same path.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/"})
    @FormUrlEncoded
    @POST("/event/ebb/meetup/normal/")
    Call<ResponseBody> postNormalMeetupMessage(@Field("event") String eid,
                                               @Field("topic") String topicId,
                                               @FieldMap Map<String, Object> paramMap,
                                               @FieldMap Map<String, String> fieldMap);

    /**
     * The speaker variant, posting to speaker_meetup.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/"})
    @FormUrlEncoded
    @POST("/event/ebb/speaker_meetup/normal/")
    Call<ResponseBody> postNormalSpeakerMeetupMessage(@Field("event") String eid,
                                                      @Field("topic") String topicId,
                                                      @FieldMap Map<String, Object> paramMap,
                                                      @FieldMap Map<String, String> fieldMap);

    /**
     * Has no text part. Names the notes all and community-message paths.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/notes/all/",
                                               "/event/notes/community_message/"})
    @Multipart
    @POST("/event/notes/community_message/")
    Call<ResponseBody> postNoteForCommunityMessage(@Part("event_id") RequestBody eid,
                                                   @Part("topic_id") RequestBody topicId,
                                                   @Part("msg_id") RequestBody msgId,
                                                   @Part("sub_msg_id") RequestBody subMsgId,
                                                   @PartMap Map<String, RequestBody> fieldMap);

    /**
     * A null multiPart file is skipped, leaving the text parts.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/notes/all/",
                                           "/event/notes/session/"})
    @Multipart
    @POST("/event/notes/session/")
    Call<ResponseBody> postNoteForSession(@Part("event_id") RequestBody eid,
                                          @Part("session_id") RequestBody sessionId,
                                          @Part("text") RequestBody noteStr,
                                          @Part MultipartBody.Part multiPart,
                                          @PartMap Map<String, RequestBody> fieldMap);

    /**
     * notes is one serialised string.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/notes/all/",
                                               "/event/notes/session/"})
    @FormUrlEncoded
    @POST("/event/notes/session/bulk/")
    Call<ResponseBody> postNotesForEventInBulk(@Field("event_id") String eid,
                                               @Field("notes") String notesStr,
                                               @FieldMap Map<String, String> fieldMap);


    /**
     * Names the two photo list paths.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/slides/comment_list/", "/event/slides/list/v4/"})
    @FormUrlEncoded
    @POST("/event/slides/comment/post/")
    Call<ResponseBody> postPhotoComment(@Field("event") String eid,
                                        @Field("slide_id") String slideId,
                                        @Field("comment") String comment,
                                        @FieldMap Map<String, String> fieldMap);

    /**
     * The parts list is added in order after the text parts.
     */
    @Multipart
    @POST("/message/pic/")
    Call<ResponseBody> postPrivatePicMessage(@Part("event") RequestBody eid,
                                             @Part("to") RequestBody to,
                                             @Part List<MultipartBody.Part> multiPartList,
                                             @PartMap Map<String, RequestBody> fieldMap);


    /**
     * A null template_id or mention drops that key.
     */
    @FormUrlEncoded
    @POST("/message/text/")
    Call<ResponseBody> postPrivateTextMessage(@Field("event") String eid,
                                              @Field("to") String to,
                                              @Field("msg") String text,
                                              @Field("mention") String mentionStr,
                                              @Field("template_id") String templateId,
                                              @FieldMap Map<String, String> fieldMap);

    /**
     * The path has no trailing slash and is sent as written.
     */
    @FormUrlEncoded
    @POST("/event/feedback/relconf")
    Call<ResponseBody> postRelConfFeedback(@Field("event_id") String eid,
                                           @Field("feedback") String feedbackStr,
                                           @Field("relconf_id") String rid,
                                           @FieldMap Map<String, String> fieldMap);

    /**
     * Names the profile path. The PUT and DELETE calls on this path name none.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/"})
    @FormUrlEncoded
    @POST("/event/sched/session_qa/question/")
    Call<ResponseBody> postSessionQAQuestion(@Field("event") String eid,
                                              @Field("session") String sid,
                                              @Field("question") String question,
                                              @FieldMap Map<String, String> fieldMap);

    /**
     * editSpeakerIntro and deleteSpeakerIntro target the same intro path.
     */
    @FormUrlEncoded
    @POST("/event/sched/session_qa/intro/")
    Call<ResponseBody> postSpeakerIntro(@Field("event") String eid,
                                        @Field("session") String sid,
                                        @Field("intro") String intro,
                                        @FieldMap Map<String, String> fieldMap);

    /**
     * sponsor_id takes the repId argument.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sponsors/detail/"})
    @FormUrlEncoded
    @POST("/event/sponsors/comment/")
    Call<ResponseBody> postSponsorComment(@Field("event") String eid,
                                          @Field("sponsor_id") String repId,
                                          @Field("comment") String comment,
                                          @FieldMap Map<String, String> fieldMap);

    /**
     * Names the trivia info and results paths.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/trivia/info/", "/event/trivia/results/"})
    @FormUrlEncoded
    @POST("/event/trivia/game/")
    Call<ResponseBody> postTriviaGame(@Field("event_id") String eid,
                                      @Field("responses") String responses,
                                      @FieldMap Map<String, String> fieldMap);

    /**
     * PUT counterpart is editVirtualMeetupMessage.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/"})
    @FormUrlEncoded
    @POST("/event/ebb/meetup/virtual/")
    Call<ResponseBody> postVirtualMeetupMessage(@Field("event") String eid,
                                                @Field("topic") String topicId,
                                                @FieldMap Map<String, Object> paramMap,
                                                @FieldMap Map<String, String> fieldMap);

    /**
     * Names the Ebb messages and record-holder info paths.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/ebb/messages/", "/event/ebb/record_holder/my_info/"})
    @FormUrlEncoded
    @POST("/event/ebb/record_holder/set_visibility/")
    Call<ResponseBody> postVisibility(@Field("event_id") String eid,
                                      @Field("thread_id") String threadId,
                                      @Field("is_visible") String visibilityStr,
                                      @FieldMap Map<String, String> fieldMap);

    /**
     * Type Batched, with ts and next_index as query keys.
     */
    @FrequencyControllerInterceptor.FrequencyControlled(maxFrequency = 60,
                                             type = FrequencyControllerInterceptor.FrequencyControlType.Batched)
    @GET("/message/get_private_messages/")
    Call<ResponseBody> privateMessages(@Query("ts")String timestamp,
                                       @Query("next_index") String nextIndex,
                                       @QueryMap Map<String, String> fieldMap);

    /**
     * edit_stage accompanies the org field.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/", "/event/attendees/v3/", "/event/attendees/recommendations/"})
    @FormUrlEncoded
    @POST("/event/edit_myprofile/org/")
    Call<ResponseBody> profileEditAffiliation(@Field("pid") String pid,
                                              @Field("org") String organization,
                                              @Field("edit_stage") String editStage,
                                              @Field("event_id") String eid,
                                              @FieldMap Map<String, String> fieldMap);

    /**
     * Same reset list and keys as the affiliation edit.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/", "/event/attendees/v3/", "/event/attendees/recommendations/"})
    @FormUrlEncoded
    @POST("/event/edit_myprofile/bio/")
    Call<ResponseBody> profileEditBio(@Field("pid") String pid,
                                      @Field("bio") String bio,
                                      @Field("edit_stage") String editStage,
                                      @Field("event_id") String eid,
                                      @FieldMap Map<String, String> fieldMap);

    /**
     * Same three reset strings.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/", "/event/attendees/v3/", "/event/attendees/recommendations/"})
    @FormUrlEncoded
    @POST("/event/edit_myprofile/edu/")
    Call<ResponseBody> profileEditEducation(@Field("pid") String pid,
                                            @Field("edu") String edu,
                                            @Field("edit_stage") String editStage,
                                            @Field("event_id") String eid,
                                            @FieldMap Map<String, String> fieldMap);

    /**
     * Adds the interests path and has no edit_stage key.
     */
    @ResetRoutes(routes = {
            "/mobile/pipldetail2/",
            "/event/attendees/v3/",
            "/event/attendees/recommendations/",
            "/event/attendees/get_interests/"})
    @FormUrlEncoded
    @POST("/event/edit_myprofile/interests/")
    Call<ResponseBody> profileEditInterests(
            @Field("pid") String pid,
            @Field("interests") String interests,
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries);

    /**
     * urlclass carries the link data.
     */
    @ResetRoutes(routes = {
            "/mobile/pipldetail2/",
            "/event/attendees/v3/",
            "/event/attendees/recommendations/"})
    @FormUrlEncoded
    @POST("/event/edit_myprofile/urlclass/")
    Call<ResponseBody> profileEditLink(
            @Field("pid") String pid,
            @Field("urlclass") String urlclass,
            @Field("edit_stage") String editStage,
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries);

    /**
     * Only the query map supplies parameters.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControllerInterceptor.FrequencyControlType.Strict)
    @GET("/group/get_mygroups/")
    Call<ResponseBody> pullMyEventList(
        @QueryMap Map<String, String> queries);

    /**
     * Names the list, interaction and detail paths but not the attending path.
     */
    @ResetRoutes(routes = {
            "/event/sched/list/v2/",
            "/event/sched/interaction/v2/",
            "/event/sched/detail/v2/"
    })
    @FormUrlEncoded
    @POST("/event/sched/action/rate/")
    Call<ResponseBody> rateSession(
            @Field("event") String event_id,
            @Field("id") String session_id,
            @Field("info") String sessionInfo,
            @FieldMap Map<String, String> mapQueries);

    /**
     * Names only the interactions path.
     */
    @ResetRoutes(routes = "/event/artifacts/interactions/")
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/comments/read/")
    Call<ResponseBody> readArtifactComments(
            @Path("artifact_id") String artifact_id,
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries);

    /**
     * Same reset as readArtifactComments.
     */
    @ResetRoutes(routes = "/event/artifacts/interactions/")
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/likes/read/")
    Call<ResponseBody> readArtifactLikes(
            @Path("artifact_id") String artifact_id,
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries);

    /**
     * read_topics and read_threads are strings.
     */
    @FormUrlEncoded
    @POST("/event/ebb/read/")
    Call<ResponseBody> readEbb(
            @Field("event") String event_id,
            @Field("read_topics") String read_topics,
            @Field("read_threads") String read_threads,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Sends only uid.
     */
    @FormUrlEncoded
    @POST("/message/read_pic/")
    Call<ResponseBody> readPicFromPrivateMsg(
            @Field("uid") String uid,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Same path as signIn; grant_type differs.
     */
    @FormUrlEncoded
    @POST("/event/signinCheck/")
    Call<ResponseBody> refreshToken(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("refresh_token") String refresh_token,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * The path has no trailing slash.
     */
    @FormUrlEncoded
    @POST("/event/ebb/relconf/refer")
    Call<ResponseBody> relConfReferOrganizer(
            @Field("event_id") String event_id,
            @Field("referred_email") String referred_email,
            @Field("relconf_id") String relconf_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Two path segments; a null in either fails the call.
     */
    @ResetRoutes(routes = {
            "/event/artifacts/my_artifacts/",
            "/event/artifacts/",
            "/event/artifacts/interactions/"
    })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/artifacts/{artifact_id}/comment/{comment_id}/", hasBody = true)
    Call<ResponseBody> removeArtifactComment(
            @Path("artifact_id") String artifact_id,
            @Path("comment_id") String comment_id,
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * The url field names the photo.
     */
    @ResetRoutes(routes = {
            "/event/artifacts/my_artifacts/",
            "/event/artifacts/"
    })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/artifacts/my_artifacts/{artifact_id}/edit/photo/", hasBody = true)
    Call<ResponseBody> removeArtifactPhoto(
            @Path("artifact_id") String artifact_id,
            @Field("event") String event_id,
            @Field("url") String url,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Keys the presenter by pid.
     */
    @ResetRoutes(routes = {
            "/event/artifacts/"
    })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/artifacts/my_artifacts/{artifact_id}/presenters/", hasBody = true)
    Call<ResponseBody> removeArtifactPresenter(
            @Path("artifact_id") String artifact_id,
            @Field("event") String event_id,
            @Field("pid") String pid,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * The trailing comma is legal and adds nothing.
     */
    @ResetRoutes(routes = {
            "/event/exhibitors/my_booth/staff/",
    })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/staff/remove/")
    Call<ResponseBody> removeExhibitingStaff(
            @Field("event") String event_id,
            @Field("pid") String pid,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * saveExhibitorPromotion posts to this path.
     */
    @ResetRoutes(routes = {
            "/event/exhibitors/my_booth/",
            "/event/exhibitors/list/v3/",
            "/event/exhibitors/detail/",
    })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/exhibitors/my_booth/edit/promotion/", hasBody = true)
    Call<ResponseBody> removeExhibitorPromotion(
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    //Remove fair file in user profile
    @ResetRoutes(routes = {
            "/mobile/pipldetail2/"
    })
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/event/edit_myprofile/fair_file/", hasBody = true)
    Call<ResponseBody> removeFairFile(
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Names no reset path, unlike addGroupMember.
     */
    @FormUrlEncoded
    @POST("/message/remove_group_member/")
    Call<ResponseBody> removeGroupMember(
            @Field("groupid") String groupid,
            @Field("members") String members,
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    //Remove profile photo in user profile
    @ResetRoutes(routes = {
            "/mobile/pipldetail2/"
    })
    @FormUrlEncoded
    @POST("/event/delete_profile_photo/")
    Call<ResponseBody> removeProfilePhoto(
            @FieldMap Map<String, String> mapQueries
    );

    // Remove resume in user profile
    @ResetRoutes(routes = {
            "/mobile/pipldetail2/"
    })
    @FormUrlEncoded
    @POST("/event/remove_resume/")
    Call<ResponseBody> removeResume(
            @FieldMap Map<String, String> mapQueries
    );

    //Send replay request
    @FormUrlEncoded
    @POST
    Call<ResponseBody> replayPost(
            @Url String routingUrl,
            @Field("event") String event_id,
            @FieldMap Map<String, String> urlMapQueries,
            @FieldMap Map<String, String> fieldMapQueries
    );

    /**
     * action is a string.
     */
    @ResetRoutes(routes = "/event/sched/list/v2/")
    @FormUrlEncoded
    @POST("/event/meeting_sched/reply/")
    Call<ResponseBody> replyMeetingRequest(
            @Field("meeting_id") String meeting_id,
            @Field("event") String event,
            @Field("email") String email,
            @Field("to_email") String to_email,
            @Field("action") String action,
            @Field("message") String message,
            @Field("time") String time,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Has no event part; a null file is skipped.
     */
    @Multipart
    @POST("/mobile/report_violation/")
    Call<ResponseBody> reportViolation(
            @Part("name") RequestBody name,
            @Part("date") RequestBody date,
            @Part("report") RequestBody report,
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> mapQueries);


    /**
     * The keys are target_event and request_message.
     */
    @FormUrlEncoded
    @POST("/event/request_passcode/")
    Call<ResponseBody> requestEventPasscode(
            @Field("target_event") String target_event,
            @Field("request_message") String request_message,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Names the floor map list path.
     */
    @ResetRoutes(routes = "/event/floormaps/")
    @FormUrlEncoded
    @POST("/event/floormaps/request_map/")
    Call<ResponseBody> requestFloorMap(
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Names no reset path.
     */
    @FormUrlEncoded
    @POST("/event/floormaps/request_setup_link/")
    Call<ResponseBody> requestFloorMapSetupLink(
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * The path has no trailing slash.
     */
    @FormUrlEncoded
    @POST("/event/logistics/request_setup_link")
    Call<ResponseBody> requestLogisticsSetupLink(
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    //Exhibitor join booth
    @ResetRoutes(routes = {
            "/event/exhibitors/my_booth/finder/",
            "/event/exhibitors/detail/",
            "/event/exhibitors/list/v3/",
            "/event/exhibitors/my_booth/",
            "/event/detail2/"
    })
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/finder/request/")
    Call<ResponseBody> requestToJoinBooth(
            @Field("event") String event_id,
            @Field("exhibitor") String exhibitor,
            @FieldMap Map<String, String> mapQueries
    );

    //Resend the two-factor verification code
    @FormUrlEncoded
    @POST("/event/two_factor/resend/")
    Call<ResponseBody> resendCode(
            @Field("email") String email,
            @Field("pwd") String pwd,
            @FieldMap Map<String, String> mapQueries);

    /**
     * Names the staff list path.
     */
    @ResetRoutes(routes = "/event/exhibitors/my_booth/staff/")
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/staff/resend/")
    Call<ResponseBody> resendInvitationToStaff(
            @Field("event") String event,
            @Field("pid") String pid,
            @FieldMap Map<String, String> mapQueries
    );

    // Add/Update exhibitor promotion
    @ResetRoutes(routes = {
            "/event/exhibitors/my_booth/",
            "/event/exhibitors/list/v3/",
            "/event/exhibitors/detail/"
    })
    @Multipart
    @POST("/event/exhibitors/my_booth/edit/promotion/")
    Call<ResponseBody> saveExhibitorPromotion(
            @Part("event") RequestBody event,
            @Part("offer") RequestBody offer,
            @Part("type") RequestBody type,
            @Part("images") RequestBody images,
            @Part("available_total") RequestBody available_total,
            @Part List<MultipartBody.Part> file,
            @PartMap Map<String, RequestBody> mapQueries
    );

    //Save profile about form
    @ResetRoutes(routes = {
            "/event/edit_myprofile/about/",
            "/mobile/pipldetail2/"
    })
    @FormUrlEncoded
    @POST("/event/edit_myprofile/about/")
    Call<ResponseBody> saveProfileAboutForm(
            @Field("event_id") String event_id,
            @Field("bio") String bio,
            @Field("responses") String responses,
            @FieldMap Map<String, String> mapQueries
    );

    // Select an event after signup
    @FormUrlEncoded
    @POST("/event/select_event/")
    Call<ResponseBody> selectEventAfterSignUp(
            @Field("event") String eventID,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * rating and comment are strings.
     */
    @FormUrlEncoded
    @POST("/event/ebb/meetup_room/feedback/")
    Call<ResponseBody> sendAgoraMeetupFeedback(
            @Field("event_id") String event_id,
            @Field("channel_id") String channel_id,
            @Field("rating") String rating,
            @Field("comment") String comment,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Same path as sendNewAnnouncement, but no reset list.
     */
    @FormUrlEncoded
    @POST("/event/admin/announcements/")
    Call<ResponseBody> sendAnnouncement(
            @Field("event") String event,
            @Field("title") String title,
            @Field("content") String message,
            @Field("recipients") String recipients,
            @Field("option") String option,
            @Field("source") String source,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * pids is one string.
     */
    @FormUrlEncoded
    @POST("/event/admin/artifacts/contest/judges/send_reminder/")
    Call<ResponseBody> sendArtifactJudgeReminder(
            @Field("event") String event,
            @Field("title") String title,
            @Field("content") String message,
            @Field("pids") String pids,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Names the exhibitor list v3 path.
     */
    @ResetRoutes(routes = {
            "/event/exhibitors/list/v3/"
    } )
    @FormUrlEncoded
    @POST("/event/exhibitors/send_contact/")
    Call<ResponseBody> sendContactInfo(
            @Field("event") String event_id,
            @Field("exhibitor_id") String exhibitor_id,
            @Field("enter_email") String enter_email,
            @Field("enter_first_name") String enter_first_name,
            @Field("enter_last_name") String enter_last_name,
            @Field("phone") String phone,
            @Field("source") String source,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Keyed by event_id alone.
     */
    @FormUrlEncoded
    @POST("/event/documents/request_setup_link/")
    Call<ResponseBody> sendDocumentSetupLink(
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Keyed by event and folder_id.
     */
    @FormUrlEncoded
    @POST("/event/documents/download/")
    Call<ResponseBody> sendDocumentToEmail(
            @Field("event") String event_id,
            @Field("folder_id") String folder_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Names the profile and two card paths.
     */
    @ResetRoutes(routes = {
            "/mobile/pipldetail2/",
            "/bizcard/get_my_cards/",
            "/bizcard/exchange/all/"
    })
    @FormUrlEncoded
    @POST("/bizcard/exchange/request/")
    Call<ResponseBody> sendExchangeCardRequest(
            @Field("event") String event,
            @Field("pid") String pid,
            @Field("message") String message,
            @Field("edited") String edited,
            @Field("mycardid") String mycardid,
            @Field("source") String source,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Three file parts; any null part is skipped.
     */
    @ResetRoutes(routes = {
            "/event/exhibitors/my_booth/campaign/"
    })
    @Multipart
    @POST("/event/exhibitors/my_booth/campaign/")
    Call<ResponseBody> sendExhibitorOutreachCampaign(
            @Part("event") RequestBody event,
            @Part("message") RequestBody message,
            @Part("include_promo_offer") RequestBody include_promo_offer,
            @Part("highlighted_session_id") RequestBody highlighted_session_id,
            @Part("button_label") RequestBody button_label,
            @Part MultipartBody.Part myFile,
            @Part MultipartBody.Part myArticleFile,
            @Part MultipartBody.Part myCv,
            @PartMap Map<String, RequestBody> mapQueries
    );

    /**
     * message and source only.
     */
    @FormUrlEncoded
    @POST("/mobile/app_feedback/")
    Call<ResponseBody> sendFeedback(
            @Field("message") String message,
            @Field("source") String source,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Names the record-holder info path.
     */
    @ResetRoutes(routes = "/event/ebb/record_holder/my_info/")
    @FormUrlEncoded
    @POST("/event/attendees/sayhi/")
    Call<ResponseBody> sendGreetingMsgToEventAttendee(
            @Field("receiver_pid") String receiver_pid,
            @Field("msg") String message,
            @Field("post_time") String post_time,
            @Field("source") String source,
            @Field("event") String event_id,
            @Field("template_id") String template_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * times is one string.
     */
    @ResetRoutes(routes = "/event/sched/list/v2/")
    @FormUrlEncoded
    @POST("/event/meeting_sched/request/")
    Call<ResponseBody> sendMeetingRequest(
            @Field("event") String event_id,
            @Field("email") String email,
            @Field("to_email") String to_email,
            @Field("to_pid") String to_pid,
            @Field("duration") String duration,
            @Field("location") String location,
            @Field("message") String message,
            @Field("times") String times,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * rating is a string.
     */
    @FormUrlEncoded
    @POST("/event/sched/network/feedback/")
    Call<ResponseBody> sendNetworkTableFeedback(
            @Field("event_id") String event_id,
            @Field("session_id") String session_id,
            @Field("rating") String rating,
            @Field("message") String message,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * target_id names the person congratulated.
     */
    @FormUrlEncoded
    @POST("/event/congratulate/network_gamification/")
    Call<ResponseBody> sendNetworkingGamificationCongrats(
            @Field("event_id") String event_id,
            @Field("session_id") String session_id,
            @Field("target_id") String target_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Names both announcement paths.
     */
    @ResetRoutes(routes = {
            "/event/admin/announcements/",
            "/event/admin/announcements/summary/"
    })
    @FormUrlEncoded
    @POST("/event/admin/announcements/")
    Call<ResponseBody> sendNewAnnouncement(
            @Field("event") String event,
            @Field("title") String title,
            @Field("content") String message,
            @Field("option") String option,
            @Field("source") String source,
            @Field("reply_to_email") String reply_to_email,
            @Field("checked_in_att_only") String checked_in_att_only,
            @Field("recipients") String recipients,
            @Field("state") String state,
            @Field("scheduled_at") String scheduled_at,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * title and content only.
     */
    @FormUrlEncoded
    @POST("/event/admin/exhibitors/passport/send_reminder/")
    Call<ResponseBody> sendPassportContestExhbitorsReminder(
            @Field("event") String event,
            @Field("title") String title,
            @Field("content") String message,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Same path that getPollResponse reads, but no reset.
     */
    @FormUrlEncoded
    @POST("/event/polls/responses/")
    Call<ResponseBody> sendPollResponse(
            @Field("event") String event_id,
            @Field("poll_id") String poll_id,
            @Field("answers") String answers,
            @Field("anonymous") String anonymous,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Keyed by event.
     */
    @FormUrlEncoded
    @POST("/group/events/detail/send_register_link/")
    Call<ResponseBody> sendRegisterLink(
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Names both announcement paths.
     */
    @ResetRoutes(routes = { "/event/admin/announcements/", "/event/admin/announcements/summary/" })
    @FormUrlEncoded
    @POST("/mobile/push/push_portal/send_reminder/")
    Call<ResponseBody> sendReminder(
            @Field("event") String event,
            @Field("title") String title,
            @Field("content") String message,
            @Field("recipients_categories") String recipients_categories,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * rating is a string.
     */
    @FormUrlEncoded
    @POST("/event/round_table/feedback/")
    Call<ResponseBody> sendRoundTableFeedback(
            @Field("event") String event,
            @Field("session") String session,
            @Field("rating") String rating,
            @Field("message") String message,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * target and target_pid are strings.
     */
    @FormUrlEncoded
    @POST("/event/round_table/reminder/")
    Call<ResponseBody> sendRoundTableReminder(
            @Field("event") String event,
            @Field("session") String session,
            @Field("title") String title,
            @Field("message") String message,
            @Field("target") String target,
            @Field("target_pid") String target_pid,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * title, desc, session and table are strings.
     */
    @FormUrlEncoded
    @POST("/event/round_table/shoutout/")
    Call<ResponseBody> sendRoundTableShoutout(
            @Field("event") String event,
            @Field("title") String title,
            @Field("desc") String desc,
            @Field("session") String session,
            @Field("table") String table,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * target_id names the recipient.
     */
    @FormUrlEncoded
    @POST("/event/congratulate/session_gamification/")
    Call<ResponseBody> sendSessionGamificationCongrats(
            @Field("event_id") String event_id,
            @Field("target_id") String target_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Same path that getPromoShareData reads.
     */
    @FormUrlEncoded
    @POST("/event/promo/share/")
    Call<ResponseBody> sendShareInfo(
            @Field("event_id") String event_id,
            @Field("platform") String platform,
            @Field("source") String source,
            @Field("promo_source") String promo_source,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Keys sponsor with message.
     */
    @FormUrlEncoded
    @POST("/event/sponsors/inquiry/")
    Call<ResponseBody> sendSponsorInquiry(
            @Field("event") String event_id,
            @Field("sponsor") String sponsor,
            @Field("message") String message,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Names the sponsor campaign and booth paths.
     */
    @ResetRoutes(routes = {
            "/event/sponsors/my_booth/campaign/",
            "/event/sponsors/my_booth/"
    })
    @Multipart
    @POST("/event/sponsors/my_booth/campaign/")
    Call<ResponseBody> sendSponsorOutreachCampaign(
            @Part("event") RequestBody event,
            @Part("message") RequestBody message,
            @Part MultipartBody.Part myFile,
            @Part MultipartBody.Part myArticleFile,
            @Part MultipartBody.Part myCv,
            @PartMap Map<String, RequestBody> mapQueries
    );

    /**
     * Keyed by event.
     */
    @FormUrlEncoded
    @POST("/event/sponsors/my_booth/outreach_url/")
    Call<ResponseBody> sendSponsorOutreachCampaignUrl(
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Keyed by event.
     */
    @FormUrlEncoded
    @POST("/event/sponsors/personal_link/")
    Call<ResponseBody> sendSponsorPersonalLink(
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * content and template_id are strings.
     */
    @FormUrlEncoded
    @POST("/event/thank_organizer/message/")
    Call<ResponseBody> sendThankYou(
            @Field("event_id") String event_id,
            @Field("content") String content,
            @Field("template_id") String template_id,
            @Field("source") String source,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * pids is one string.
     */
    @FormUrlEncoded
    @POST("/event/ebb/thread/invite/")
    Call<ResponseBody> sendThreadInvitation(
            @Field("pids") String pids_json_string,
            @Field("thread") String threadID,
            @Field("event") String event_ID,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * The path has no trailing slash.
     */
    @FormUrlEncoded
    @POST("/event/ebb/invite_topic")
    Call<ResponseBody> sendTopicInvitation(
        @Field("invited_pids") String invited_pids_json_string,
        @Field("topic") String topicID,
        @Field("event") String event_ID,
        @FieldMap Map<String, String> mapQueries
    );

    /**
     * Keyed by event and pid.
     */
    @FormUrlEncoded
    @POST("/event/checkin/attendee/waiver/send_reminder/")
    Call<ResponseBody> sendWaiverReminder(
            @Field("event") String event_ID,
            @Field("pid") String pid,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Keyed by event and session.
     */
    @FormUrlEncoded
    @POST("/event/sched/webapp/")
    Call<ResponseBody> sendWebAppLinkToEmail(
            @Field("event") String event_ID,
            @Field("session") String session_ID,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * rating and message are strings.
     */
    @FormUrlEncoded
    @POST("/event/artifacts/livestream/feedback/")
    Call<ResponseBody> sendIxsarenLivestreamFeedback(
            @Field("event") String event,
            @Field("rating") String rating,
            @Field("message") String message,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * program keys the session.
     */
    @POST("/event/checkin/session_checkin/checkin/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/checkin/session_checkin/attendees/")
    Call<ResponseBody> sessionCheckIn(@Field("event") String event,
                                      @Field("program") String program,
                                      @Field("pid") String pid,
                                      @Field("override") String override,
                                      @FieldMap Map<String, String> fields);
    /**
     * DELETE mirror of sessionCheckIn.
     */
    @HTTP(method = "DELETE", path = "/event/checkin/session_checkin/checkin/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/checkin/session_checkin/attendees/")
    Call<ResponseBody> sessionUnCheckIn(@Field("event") String event,
                                      @Field("program") String program,
                                      @Field("pid") String pid,
                                      @FieldMap Map<String, String> fields);
    /**
     * enabled is a string.
     */
    @POST("/event/ebb/set_notification/")
    @FormUrlEncoded
    Call<ResponseBody> setEbbNotification(@Field("event") String event,
                                          @Field("topic") String topic,
                                          @Field("enabled") String enabled,
                                          @FieldMap Map<String, String> fields);
    /**
     * Sends only new_pwd.
     */
    @POST("/event/set_password/")
    @FormUrlEncoded
    Call<ResponseBody> setLoginPassword(@Field("new_pwd") String new_pwd,
                                        @FieldMap Map<String, String> fields);
    /**
     * Names the account settings path.
     */
    @POST("/event/notif/set_options/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/settings/account/"})
    @FormUrlEncoded
    Call<ResponseBody> setPushNotificationSetting(@Field("activity") String activity,
                                                  @Field("update") String update,
                                                  @FieldMap Map<String, String> fields);
    /**
     * Names three paths.
     */
    @POST("/event/visibility/set_options/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/attendees/v3/","/event/attendees/recommendations/","/event/settings/account/"})
    @FormUrlEncoded
    Call<ResponseBody> setVisibilitySetting(@Field("visible") String visible,
                                            @FieldMap Map<String, String> fields);
    /**
     * pids is one string.
     */
    @POST("/event/sched/share/")
    @FormUrlEncoded
    Call<ResponseBody> shareMyAgenda(@Field("event") String event,
                                     @Field("pids") String pids,
                                     @Field("include_activities") String include_activities,
                                     @FieldMap Map<String, String> fields);
    /**
     * media_file parts are added in order.
     */
    @Multipart
    @POST("/mobile/social/linkedin/share/")
    Call<ResponseBody> shareOnLinkedin(@Part("event_id") RequestBody event_id,
                                       @Part("image_url") RequestBody image_url,
                                       @Part("video_url") RequestBody video_url,
                                       @Part("share_messages") RequestBody share_messages,
                                       @Part("mentions") RequestBody mentions,
                                       @Part List<MultipartBody.Part> media_file,
                                       @PartMap Map<String, RequestBody> fields);
    /**
     * Keyed by event and thread.
     */
    @POST("/event/ebb/thread/share/")
    @FormUrlEncoded
    Call<ResponseBody> shareThread(@Field("event") String event,
                                      @Field("thread") String thread,
                                      @FieldMap Map<String, String> fields);
    /**
     * Four string keys.
     */
    @POST("/event/share_ixsaren/")
    @FormUrlEncoded
    Call<ResponseBody> shareIxsaren(@Field("event") String event_id,
                                  @Field("recipient_email") String recipient_email,
                                  @Field("recipient_event_name") String recipient_event_name,
                                  @Field("type") String type,
                                  @FieldMap Map<String, String> fields);
    /**
     * Null TFA codes drop their keys.
     */
    @POST("/event/signinCheck/")
    @FormUrlEncoded
    Call<ResponseBody> signIn(@Field("username") String username,
                              @Field("password") String password,
                              @Field("grant_type") String grant_type,
                              @Field("client_id") String client_id,
                              @Field("event") String event,
                              @Field("tfa_code") String tfa_code,
                              @Field("temporary_tfa_code") String temporary_tfa_code,
                              @FieldMap Map<String, String> fields);
    /**
     * The password key is pwd.
     */
    @POST("/event/signup/")
    @FormUrlEncoded
    Call<ResponseBody> signUp(@Field("first_name") String first_name,
                              @Field("last_name") String last_name,
                              @Field("aff") String aff,
                              @Field("pwd") String pwd,
                              @Field("event") String event,
                              @Field("tfa_code") String tfa_code,
                              @Field("temporary_tfa_code") String temporary_tfa_code,
                              @FieldMap Map<String, String> fields);
    /**
     * Names the workshops path.
     */
    @POST("/event/exhibitors/my_booth/ixsaren_academy/workshops/sign_up/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/exhibitors/my_booth/ixsaren_academy/workshops/")
    Call<ResponseBody> signUpForIxsarenAcademyWorkshop(@Field("event_id") String event_id,
                                          @Field("workshop_id") String workshop_id,
                                          @FieldMap Map<String, String> fields);

    /**
     * Only the map supplies fields.
     */
    @FormUrlEncoded
    @POST("/event/signout/")
    Call<ResponseBody> signout(@FieldMap Map<String, String> fields);

    /**
     * Names the speaker sessions path.
     */
    @POST("/event/sched/attending/read/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/speaker/sessions/","/event/sched/attending/"})
    Call<ResponseBody> speakerSessionAttendingRead(@Field("event") String event,
                                                   @Field("id") String id,
                                                   @FieldMap Map<String, String> fields);
    /**
     * Same pattern for comments.
     */
    @POST("/event/sched/comments/read/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/speaker/sessions/","/event/sched/comments/"})
    Call<ResponseBody> speakerSessionCommentsRead(@Field("event") String event,
                                                  @Field("id") String id,
                                                  @FieldMap Map<String, String> fields);
    /**
     * Same pattern for likes.
     */
    @POST("/event/sched/likes/read/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/speaker/sessions/","/event/sched/likes/"})
    Call<ResponseBody> speakerSessionLikesRead(@Field("event") String event,
                                               @Field("id") String id,
                                               @FieldMap Map<String, String> fields);
    /**
     * Same pattern for video views.
     */
    @POST("/event/sched/video_views/read/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/speaker/sessions/","/event/sched/video_views/"})
    Call<ResponseBody> speakerSessionWatchedRead(@Field("event") String event,
                                                 @Field("id") String id,
                                                 @FieldMap Map<String, String> fields);

    /**
     * Keyed by event_id and session_id.
     */
    @FormUrlEncoded
    @POST("/event/sched/network/start_session/")
    Call<ResponseBody> startNetworkSession(@Field("event_id") String event_id,
                                           @Field("session_id") String session_id,
                                           @FieldMap Map<String, String> fields);
    /**
     * Same keys as the signed-in variant.
     */
    @POST("/event/registration_code/signed_out_verify/")
    @FormUrlEncoded
    Call<ResponseBody> submitRegiIDVerificationCodeNotSignedIn(@Field("event_id") String event_id,
                                                        @Field("verification_code") String verification_code,
                                                        @Field("registration_code") String registration_code,
                                                        @FieldMap Map<String, String> fields);
    /**
     * Mirror of the signed-out variant.
     */
    @POST("/event/registration_code/signed_in_verify/")
    @FormUrlEncoded
    Call<ResponseBody> submitRegiIDVerificationCodeSignedIn(@Field("event_id") String event_id,
                                                        @Field("verification_code") String verification_code,
                                                        @Field("registration_code") String registration_code,
                                                        @FieldMap Map<String, String> fields);
    /**
     * Keyed by event_id and registration_code.
     */
    @POST("/event/registration_code/submit/")
    @FormUrlEncoded
    Call<ResponseBody> submitRegistrationID(@Field("event_id") String event_id,
                                            @Field("registration_code") String registration_code,
                                            @FieldMap Map<String, String> fields);
    /**
     * is_good_fit is a string.
     */
    @POST("/event/ebb/relconf/ixsaren_good_fit/")
    @FormUrlEncoded
    Call<ResponseBody> submitRelConfGoodFitResponse(@Field("event_id") String event_id,
                                                    @Field("is_good_fit") String is_good_fit,
                                                    @Field("relconf_id") String relconf_id,
                                                    @FieldMap Map<String, String> fields);
    /**
     * preferences is one string.
     */
    @POST("/mobile/account/settings/email_preferences/")
    @FormUrlEncoded
    Call<ResponseBody> subscribeEmails(@Field("preferences") String preferences,
                            @FieldMap Map<String, String> fields);

    /**
     * Keyed by event_id and message_id.
     */
    @FormUrlEncoded
    @POST("/event/tracking/advanced_sponsor/announcement/")
    Call<ResponseBody> trackAdvancedSponsorAnnouncement(@Field("event_id") String event_id,
                                                        @Field("message_id") String message_id,
                                                        @FieldMap Map<String, String> fields);
    /**
     * The id key takes artifact_id.
     */
    @POST("/event/tracking/artifact/")
    @FormUrlEncoded
    Call<ResponseBody> trackArtifactAction(@Field("event") String current_event,
                                           @Field("id") String artifact_id,
                                           @Field("view_type") String view_type,
                                           @FieldMap Map<String, String> fields);

    /**
     * Five string keys.
     */
    @FormUrlEncoded
    @POST("/event/documents/tracking/")
    Call<ResponseBody> trackDocumentAction(@Field("event") String current_event,
                                           @Field("file_id") String file_id,
                                           @Field("folder_id") String folder_id,
                                           @Field("document_url") String document_url,
                                           @Field("action") String action,
                                           @FieldMap Map<String, String> fields);

    /**
     * view_id and view_type.
     */
    @FormUrlEncoded
    @POST("/event/tracking/event/")
    Call<ResponseBody> trackEventAction(@Field("event") String current_event,
                                           @Field("view_id") String view_id,
                                           @Field("view_type") String view_type,
                                           @FieldMap Map<String, String> fields);
    /**
     * The id key takes exhibitor_id.
     */
    @FormUrlEncoded
    @POST("/event/tracking/exhibitor/")
    Call<ResponseBody> trackExhibitorAction(@Field("event") String current_event,
                                       @Field("id") String exhibitor_id,
                                       @Field("view_type") String view_type,
                                       @FieldMap Map<String, String> fields);
    /**
     * Names no reset path.
     */
    @POST("/message/tracking/exhibitor_campaign/")
    @FormUrlEncoded
    Call<ResponseBody> trackExhibitorOutreachAction(@Field("event_id") String event_id,
                                               @Field("exhibitor_id") String exhibitor_id,
                                               @Field("action") String action,
                                               @FieldMap Map<String, String> fields);

    /**
     * start_ts and end_ts are strings.
     */
    @POST("/event/sched/action/video_view/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/speaker/sessions/","/event/sched/video_views/"})
    Call<ResponseBody> trackSessionVideo(@Field("event") String event,
                                         @Field("id") String id,
                                         @Field("type") String type,
                                         @Field("start_ts") String start_ts,
                                         @Field("end_ts") String end_ts,
                                         @FieldMap Map<String, String> fields);

    /**
     * Names the sponsor list and detail paths.
     */
    @FormUrlEncoded
    @POST("/message/tracking/sponsor_campaign/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sponsors/list/","/event/sponsors/detail/"})
    Call<ResponseBody> trackSponsorOutreachAction(@Field("event_id") String event_id,
                                               @Field("sponsor_id") String sponsor_id,
                                               @Field("action") String action,
                                               @FieldMap Map<String, String> fields);
    /**
     * DELETE mirror of addSession.
     */
    @HTTP(method = "DELETE", path = "/event/sched/action/add/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sched/list/v2/",
            "/event/sched/interaction/v2/",
            "/event/sched/detail/v2/",
            "/event/sched/attending/"})
    Call<ResponseBody> unAddSession(@Field("event") String event,
                                  @Field("id") String id,
                                  @FieldMap Map<String, String> fields);
    /**
     * DELETE mirror of enrollSession.
     */
    @HTTP(method = "DELETE", path = "/event/sched/action/enroll/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sched/list/v2/",
            "/event/sched/interaction/v2/",
            "/event/sched/detail/v2/",
            "/event/sched/attending/"})
    Call<ResponseBody> unEnrollSession(@Field("event") String event,
                                  @Field("id") String id,
                                  @FieldMap Map<String, String> fields);
    /**
     * DELETE mirror of likeSession.
     */
    @HTTP(method = "DELETE", path = "/event/sched/action/like/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sched/list/v2/",
            "/event/sched/interaction/v2/",
            "/event/sched/detail/v2/",
            "/event/sched/likes/",
            "/event/videos/"})
    Call<ResponseBody> unLikeSession(@Field("event") String event,
                                @Field("id") String id,
                                @FieldMap Map<String, String> fields);
    /**
     * DELETE mirror of blockUser.
     */
    @HTTP(method = "DELETE", path = "/event/content_control/blocked_users/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/content_control/blocked_users/"})
    Call<ResponseBody> unblockUser(@Field("event_id") String event_id,
                                   @Field("target_pid") String target_pid,
                                   @FieldMap Map<String, String> fields);
    /**
     * Names no reset path.
     */
    @HTTP(method = "DELETE", path = "/event/ebb/topic/bookmark/", hasBody = true)
    @FormUrlEncoded
    Call<ResponseBody> unbookmarkTopic(@Field("event") String event,
                                         @Field("topic") String topic,
                                       @FieldMap Map<String, String> fields);
    /**
     * The op argument fills {interaction}.
     */
    @HTTP(method = "DELETE", path = "/event/ebb/thread/{interaction}/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/ebb/icebreaker/rankings/"})
    Call<ResponseBody> undoThreadInteraction(@Field("event") String event,
                                          @Field("thread") String thread,
                                          @Path("interaction") String op,
                                          @FieldMap Map<String, String> params);
    /**
     * DELETE mirror of the flag call.
     */
    @HTTP(method = "DELETE", path = "/event/attendees/flagged/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/attendees/flagged/"})
    Call<ResponseBody> unflagAttendeeAsSpammer(@Field("event") String event,
                                            @Field("pid") String pid,
                                            @FieldMap Map<String, String> fields);
    /**
     * Names the Ebb messages path.
     */
    @HTTP(method = "DELETE", path = "/event/sched/session_qa/question/hide/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/ebb/messages/")
    Call<ResponseBody> unhideQuestion(@Field("event") String event,
                                               @Field("message") String message,
                                               @FieldMap Map<String, String> fields);
    /**
     * user_input only.
     */
    @GET("/mobile/autocompletion/universities/")
    Call<ResponseBody> universitiesAutocompletion(@Query("user_input") String user_input,
                                                  @QueryMap Map<String, String> fields);

    /**
     * Same three reset strings.
     */
    @HTTP(method = "DELETE", path = "/event/artifacts/{artifact_id}/like/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/artifacts/my_artifacts/",
            "/event/artifacts/",
            "/event/artifacts/interactions/"})
    Call<ResponseBody> unlikeArtifact(@Path("artifact_id") String artifact_id,
                                               @Field("event") String current_event,
                                               @FieldMap Map<String, String> fields);
    /**
     * Names the floor map path.
     */
    @HTTP(method = "DELETE", path = "/event/floormaps/likes/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/floormaps/")
    Call<ResponseBody> unlikeFloorMap(@Field("event_id") String event_id,
                                      @Field("floormap_id") String floormap_id,
                                      @FieldMap Map<String, String> fields);

    /**
     * Names the account settings path.
     */
    @FormUrlEncoded
    @POST("/event/social_unlink/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/settings/account/")
    Call<ResponseBody> unlinkSocialAuth(@Field("auth_type") String auth_type,
                                        @FieldMap Map<String, String> fields);

    /**
     * Names the Ebb messages path.
     */
    @HTTP(method = "DELETE", path = "/event/sched/session_qa/question/pin/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/ebb/messages/")
    Call<ResponseBody> unpinQuestion(@Field("event") String event,
                                             @Field("message") String message,
                                             @FieldMap Map<String, String> fields);
    /**
     * Names the schedule list path.
     */
    @POST("/event/meeting_sched/editmeeting/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sched/list/v2/"})
    Call<ResponseBody> updatePersonalMeeting(@Field("event") String event,
                                             @Field("email") String email,
                                             @Field("meeting_id") String meeting_id,
                                             @Field("title") String title,
                                             @Field("detail") String detail,
                                             @Field("location") String location,
                                             @Field("time") String time,
                                             @FieldMap Map<String, String> fields);
    /**
     * card_image is a list of parts.
     */
    @Multipart
    @POST("/bizcard/upload/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/bizcard/get_my_cards/")
    Call<ResponseBody> uploadBZCardImage(@Part("cardid") RequestBody cardid,
                                         @Part("note") RequestBody note,
                                         @Part List<MultipartBody.Part> card_image,
                                         @PartMap Map<String, RequestBody> fields);
    /**
     * removeFairFile names the same path.
     */
    @Multipart
    @POST("/event/edit_myprofile/fair_file/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/mobile/pipldetail2/")
    Call<ResponseBody> uploadFairFile(@Part("event_id") RequestBody event_id,
                                      @Part("is_public") RequestBody is_public,
                                      @Part MultipartBody.Part fair_file,
                                      @PartMap Map<String, RequestBody> fields);

    /**
     * Names the floor map path.
     */
    @Multipart
    @POST("/event/floormaps/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/floormaps/")
    Call<ResponseBody> uploadFloorMap(@Part("event_id") RequestBody event_id,
                                      @Part("name") RequestBody name,
                                      @Part MultipartBody.Part picture,
                                      @PartMap Map<String, RequestBody> fields);
    /**
     * Names no reset path.
     */
    @Multipart
    @POST("/bizcard/upload_my_card/")
    Call<ResponseBody> uploadMyBizCard(@Part("cardid") RequestBody cardid,
                                       @Part MultipartBody.Part card_image,
                                       @PartMap Map<String, RequestBody> fields);

    /**
     * removeResume names the same path.
     */
    @Multipart
    @POST("/event/upload_resume/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/mobile/pipldetail2/")
    Call<ResponseBody> uploadResume(@Part("event_id") RequestBody event_id,
                                    @Part("resume_public") RequestBody resume_public,
                                    @Part MultipartBody.Part resume_file,
                                    @PartMap Map<String, RequestBody> fields);

    /**
     * Two file parts.
     */
    @Multipart
    @POST("/event/upload_profile_photo/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/","/event/attendees/v3/"})
    Call<ResponseBody> uploadSignupProfilePic(@Part("edit_stage") RequestBody edit_stage,
                                              @Part("pid") RequestBody pid,
                                              @Part("exif") RequestBody exif,
                                              @Part("event") RequestBody event,
                                              @Part("frame") RequestBody frame_id,
                                              @Part("frame_src") RequestBody frame_src,
                                              @Part MultipartBody.Part photo,
                                              @Part MultipartBody.Part framed_photo,
                                              @PartMap Map<String, RequestBody> fields);
    /**
     * slides is a list of parts.
     */
    @Multipart
    @POST("/event/slides/upload/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/slides/comment_list/",
            "/event/slides/list/v4/"
    })
    Call<ResponseBody> uploadSlides(@Part("event") RequestBody current_event,
                                    @Part("captions") RequestBody captions,
                                    @Part("tagged_pids") RequestBody taggedPids,
                                    @Part("frame_ids") RequestBody frame_ids,
                                    @Part List<MultipartBody.Part> slides,
                                    @PartMap Map<String, RequestBody> fields);
    /**
     * editVideo uses PUT.
     */
    @POST("/event/slides/videos/")
    @FormUrlEncoded
    Call<ResponseBody> uploadVideo(@Field("event") String current_event,
                                   @Field("upload_token") String upload_token,
                                   @Field("caption") String caption,
                                   @Field("tagged_pids") String tagged_pids,
                                   @Field("duration") String duration,
                                   @Field("video_source") String video_source,
                                   @FieldMap Map<String, String> fields);

    /**
     * The begin half of the booth video upload.
     */
    @POST("/event/exhibitors/my_booth/edit/showcase/video/upload/begin/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/",
            "/event/exhibitors/list/v3/",
            "/event/exhibitors/detail/"
    })
    Call<ResponseBody> uploadVideoToMyBooth(@Field("event") String event_id,
                                            @Field("size") String size,
                                            @Field("video_type") String video_type,
                                    @FieldMap Map<String, String> fields);

    /**
     * The end half of the booth video upload.
     */
    @POST("/event/exhibitors/my_booth/edit/showcase/video/upload/end/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/",
            "/event/exhibitors/list/v3/",
            "/event/exhibitors/detail/"
    })
    Call<ResponseBody> uploadVideoToMyBoothComplete(@Field("event") String event_id,
                                                    @Field("video_id") String video_id,
                                            @Field("success") String success,
                                    @FieldMap Map<String, String> fields);

    /**
     * Names the Ebb interactions path.
     */
    @POST("/event/sched/session_qa/question/like/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/ebb/interactions/")
    Call<ResponseBody> upvoteSessionQAQuestion(@Field("event") String event,
                                        @Field("message") String message,
                                        @FieldMap Map<String, String> fields);

    /**
     * code only.
     */
    @POST("/event/verify_code/")
    @FormUrlEncoded
    Call<ResponseBody> verifyCode(@Field("code") String code,
                                  @FieldMap Map<String, String> fields);
    /**
     * Names the interactions path.
     */
    @POST("/event/artifacts/{artifact_id}/view/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/artifacts/interactions/"})
    Call<ResponseBody> viewArtifact(@Path("artifact_id") String artifact_id,
                                 @Field("event") String current_event,
                                 @FieldMap Map<String, String> fields);
    /**
     * Names the employer detail path.
     */
    @POST("/event/employers/view/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/employers/detail/"})
    Call<ResponseBody> viewEmployer(@Field("event_id") String event_id,
                                    @Field("employer_id") String employer_id,
                                    @FieldMap Map<String, String> fields);
    /**
     * Names the floor map path.
     */
    @POST("/event/floormaps/view/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/floormaps/")
    Call<ResponseBody> viewEmptyFloorMap(@Field("event_id") String event_id,
                                         @FieldMap Map<String, String> fields);
    /**
     * Names three booth paths.
     */
    @POST("/event/exhibitors/view/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/",
            "/event/exhibitors/list/v3/",
            "/event/exhibitors/detail/"
    })
    Call<ResponseBody> viewExhibitor(@Field("event") String event_id,
                                     @Field("exhibitor_id") String exhibitor_id,
                                     @FieldMap Map<String, String> fields);
    /**
     * xmpp_jid is a string.
     */
    @POST("/event/sched/view/video/")
    @FormUrlEncoded
    Call<ResponseBody> viewSessionVideo(@Field("event_id") String event_id,
                                        @Field("xmpp_jid") String xmpp_jid,
                                        @FieldMap Map<String, String> fields);
    /**
     * Names the sponsor detail path.
     */
    @POST("/event/sponsors/view/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sponsors/detail/"})
    Call<ResponseBody> viewSponsor(@Field("event") String event,
                                   @Field("sponsor_id") String sponsor_id,
                                   @FieldMap Map<String, String> fields);
}
