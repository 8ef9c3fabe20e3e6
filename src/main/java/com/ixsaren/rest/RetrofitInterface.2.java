package com.ixsaren.rest;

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
import retrofit2.http.QueryMap;

public interface RetrofitInterface {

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

}
