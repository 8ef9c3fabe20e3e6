package com.ixsaren.rest;

import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;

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
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitInterface {

    /**
     * The event id and timestamp are sent as form fields; the trailing map adds any extra fields.
     */
    @FormUrlEncoded
    @POST("/event/ebb/mark_all_read/")
    Call<ResponseBody> markAllTopicsAsRead(@Field("event") String eid,
                                           @Field("ts") String ts,
                                           @FieldMap Map<String, String> fieldMap);

    /**
     * ResetRoutes lists GET routes whose throttling or cached state the frequency interceptor
     * clears once this call is made. The next read of those routes then sees the change. A route
     * left off the list can keep serving stale data after this write.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/artifacts/my_artifacts/", "/event/artifacts/", "/event/artifacts/interactions/"})
    @FormUrlEncoded
    @POST("/event/artifacts/{artifact_id}/comment/read/")
    Call<ResponseBody> markArtifactCommentAsRead(@Path("artifact_id") String artifactId,
                                                 @Field("event") String eid,
                                                 @FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("/message/read_exhibitor_campaign/")
    Call<ResponseBody> markExhibitorOutreachCampaignAsRead(@Field("event_id") String eventId,
                                                           @Field("thread") String thread,
                                                           @Field("exhibitor_id") String exhibitorId,
                                                           @FieldMap Map<String, String> fieldMap);

    /**
     * The slot-available and slot-busy calls reset the same three routes. Keep the two lists in
     * step so that both state changes refresh the same meeting views.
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
     * The "send" and "receive" fields are filled from parameters named eid and pid. The wire
     * names, not the Java names, are what the server reads.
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
     * Neither this path nor the reset route has a trailing slash, unlike most routes here. The
     * reset entry has to match the string the interceptor compares against.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/messages"})
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/messages/read")
    Call<ResponseBody> markOrganizerMessageAsRead(@Field("event_id") String eventId,
                                                  @Field("message_id") String messageId,
                                                  @FieldMap Map<String, String> fieldMap);

    /**
     * This resets the message list, not a session Q&A route, so the answered flag shows up through
     * the ebb messages fetch.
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

    @FormUrlEncoded
    @POST("/event/attendees/recommendations/read/")
    Call<ResponseBody> markRecommendationAsRead(@Field("event") String eid,
                                                @Field("ids") String recommID,
                                                @FieldMap Map<String, String> fieldMap);

    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sponsors/my_booth/"})
    @FormUrlEncoded
    @POST("/event/sponsors/likes/read/")
    Call<ResponseBody> markSponsorLikesAsRead(@Field("event") String eid,
                                              @Field("id") String likesID,
                                              @FieldMap Map<String, String> fieldMap);

    /**
     * This mirrors markExhibitorOutreachCampaignAsRead, with sponsor_id in place of exhibitor_id.
     */
    @FormUrlEncoded
    @POST("/message/read_sponsor_campaign/")
    Call<ResponseBody> markSponsorOutreachCampaignAsRead(@Field("event_id") String eventId,
                                                         @Field("thread") String thread,
                                                         @Field("sponsor_id") String sponsorId,
                                                         @FieldMap Map<String, String> fieldMap);

    /**
     * mute is sent as a string. The caller decides its textual form.
     */
    @FormUrlEncoded
    @POST("/message/mute_group/")
    Call<ResponseBody> muteGroup(@Field("groupid") String groupid,
                                 @Field("mute") String mute,
                                 @FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/claims/export/")
    Call<ResponseBody> myBoothClaimsExport(@Field("event") String eventId,
                                           @FieldMap Map<String, String> fieldMap);

    /**
     * The booth claims, comments and likes read calls, and postExhibitorPhoto, all reset the same
     * three exhibitor routes. A change to that set should be applied to all of them.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/",
                                               "/event/exhibitors/list/v3/",
                                               "/event/exhibitors/detail/"})
    @FormUrlEncoded
    @POST("/event/exhibitors/claims/read/")
    Call<ResponseBody> myBoothClaimsRead(@Field("event") String eventId,
                                         @Field("id") String claimsId,
                                         @FieldMap Map<String, String> fieldMap);

    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/",
                                               "/event/exhibitors/list/v3/",
                                               "/event/exhibitors/detail/"})
    @FormUrlEncoded
    @POST("/event/exhibitors/comments/read/")
    Call<ResponseBody> myBoothCommentsRead(@Field("event") String eventId,
                                           @Field("id") String commentsId,
                                           @FieldMap Map<String, String> fieldMap);

    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/",
                                               "/event/exhibitors/list/v3/",
                                               "/event/exhibitors/detail/"})
    @FormUrlEncoded
    @POST("/event/exhibitors/likes/read/")
    Call<ResponseBody> myBoothLikesRead(@Field("event") String eventId,
                                        @Field("id") String likesId,
                                        @FieldMap Map<String, String> fieldMap);

    /**
     * This is a GET, so the trailing map is sent as query parameters, not as a form body.
     */
    @GET("/event/sched/network/next_table/")
    Call<ResponseBody> nextNetworkTable(@Query("event_id") String eventId,
                                        @Query("session_id") String sessionId,
                                        @QueryMap Map<String, String> fieldMap);

    /**
     * Pinning goes through the same message-list reset as answering, so the pinned state is
     * visible on the next messages fetch.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/ebb/messages/"})
    @FormUrlEncoded
    @POST("/event/sched/session_qa/question/pin/")
    Call<ResponseBody> pinQuestion(@Field("event") String eid,
                                   @Field("message") String qid,
                                   @FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("/bizcard/note/")
    Call<ResponseBody> postBZCardNote(@Field("id") String bzcardId,
                                      @Field("source") String source,
                                      @Field("note") String note,
                                      @FieldMap Map<String, String> fieldMap);

    /**
     * The poll response and postEbbPoll reset the same two poll routes, so new results appear on
     * the next fetch.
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
     * Unlike postCareerTipsPollResponse, this uses the "event" and "topic" field names, not
     * event_id and topic_id.
     */
    @FormUrlEncoded
    @POST("/event/ebb/career_tips/post_question/")
    Call<ResponseBody> postCareerTipsQuestion(@Field("event") String eid,
                                              @Field("topic") String topicId,
                                              @Field("msg") String message,
                                              @Field("question_id") String questionId,
                                              @FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("/event/distinguished_speaker/")
    Call<ResponseBody> postDistinguishedSpeaker(@Field("event") String eid,
                                                @Field("locations") String locations,
                                                @Field("topics") String topics,
                                                @FieldMap Map<String, String> fieldMap);

    @Multipart
    @POST("/event/ebb/message/pic/")
    Call<ResponseBody> postEbbPicMessage(@Part("event") RequestBody eid,
                                         @Part("topic") RequestBody topicId,
                                         @Part("reply_msg_id") RequestBody replyMsgId,
                                         @Part List<MultipartBody.Part> multiPartList,
                                         @PartMap Map<String, RequestBody> fieldMap);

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
     * mentionStr and replyMsgId are optional in practice. Passing null leaves those fields out of
     * the form.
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
     * This is the thread variant of postEbbPicMessage. It sends "thread" where that call sends
     * "topic", and the other parts are the same.
     */
    @Multipart
    @POST("/event/ebb/thread/message/pic/")
    Call<ResponseBody> postEbbThreadPicMessage(@Part("event") RequestBody eid,
                                               @Part("thread") RequestBody threadId,
                                               @Part("reply_msg_id") RequestBody replyMsgId,
                                               @Part List<MultipartBody.Part> multiPartList,
                                               @PartMap Map<String, RequestBody> fieldMap);

    @FormUrlEncoded
    @POST("/event/ebb/thread/message/text/")
    Call<ResponseBody> postEbbThreadTextMessage(@Field("event") String eid,
                                                @Field("thread") String threadId,
                                                @Field("msg") String message,
                                                @Field("mention") String mentionStr,
                                                @Field("reply_msg_id") String replyMsgId,
                                                @FieldMap Map<String, String> fieldMap);

    /**
     * The video itself is not in this request. It is referenced through upload_token, so the
     * upload must finish before this call is made.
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
     * invited_pids is one string field. Any list has to be joined by the caller before the call.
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
     * This is the topic variant of postEbbThreadVideoMessage. It sends "topic" instead of
     * "thread", and the other fields are the same.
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

    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/employers/detail/"})
    @FormUrlEncoded
    @POST("/event/employers/comment/")
    Call<ResponseBody> postEmployerComment(@Field("event_id") String eid,
                                           @Field("employer_id") String employerId,
                                           @Field("comment") String comment,
                                           @FieldMap Map<String, String> fieldMap);

    /**
     * source_id is filled from the parameter named noteId.
     */
    @FormUrlEncoded
    @POST("/event/note/add/")
    Call<ResponseBody> postEventNote(@Field("source_id") String noteId,
                                     @Field("event_id") String eid,
                                     @Field("source") String source,
                                     @Field("note") String noteStr,
                                     @FieldMap Map<String, String> fieldMap);

    /**
     * This sends a single unnamed MultipartBody.Part. The part must carry its own form-data name,
     * as Retrofit requires for this parameter type.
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
     * responses is one pre-serialised string, built by the caller.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/trivia/list/"})
    @FormUrlEncoded
    @POST("/event/exhibitors/trivia/game/")
    Call<ResponseBody> postExhibitorTriviaGame(@Field("event_id") String eid,
                                               @Field("exhibitor_id") String exhibitorId,
                                               @Field("responses") String responses,
                                               @FieldMap Map<String, String> fieldMap);

    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/exhibitors/my_booth/trivia/info/, /event/exhibitors/trivia/list/",
                                               "/event/exhibitors/trivia/info/"})
    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/trivia/winners/finalize/")
    Call<ResponseBody> postExhibitorTriviaGameFinalizedWinners(@Field("event_id") String eid,
                                                               @Field("pids") String pids,
                                                               @FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("/event/exhibitors/my_booth/trivia/winners/message/")
    Call<ResponseBody> postExhibitorTriviaGameWinnersMessage(@Field("event_id") String eid,
                                                             @Field("sender_name") String senderName,
                                                             @Field("reply_to_email") String replyToEmail,
                                                             @Field("subject") String subject,
                                                             @Field("message") String message,
                                                             @FieldMap Map<String, String> fieldMap);

    /**
     * Every text field is its own named RequestBody part, and files go in the unnamed list.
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
     * Like postEbbSpecialMessage, this merges an Object-valued map and a String-valued map into
     * one form body.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/"})
    @FormUrlEncoded
    @POST("/event/ebb/meetup/normal/")
    Call<ResponseBody> postNormalMeetupMessage(@Field("event") String eid,
                                               @Field("topic") String topicId,
                                               @FieldMap Map<String, Object> paramMap,
                                               @FieldMap Map<String, String> fieldMap);

    /**
     * This is the speaker variant of postNormalMeetupMessage. Only the path differs; the
     * parameters and reset route are the same.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/"})
    @FormUrlEncoded
    @POST("/event/ebb/speaker_meetup/normal/")
    Call<ResponseBody> postNormalSpeakerMeetupMessage(@Field("event") String eid,
                                                      @Field("topic") String topicId,
                                                      @FieldMap Map<String, Object> paramMap,
                                                      @FieldMap Map<String, String> fieldMap);

    /**
     * The reset list includes this call's own path and the aggregate notes route, so both the
     * per-message list and the all-notes list are refreshed.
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
     * This has the same two-route reset shape as postNoteForCommunityMessage, pointed at the
     * session notes route. The multiPart parameter is an unnamed MultipartBody.Part, so it must
     * carry its own form-data name.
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
     * The bulk upload resets the same routes as a single session note, so a maintainer changing
     * one list should change the other.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/notes/all/",
                                               "/event/notes/session/"})
    @FormUrlEncoded
    @POST("/event/notes/session/bulk/")
    Call<ResponseBody> postNotesForEventInBulk(@Field("event_id") String eid,
                                               @Field("notes") String notesStr,
                                               @FieldMap Map<String, String> fieldMap);


    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/slides/comment_list/", "/event/slides/list/v4/"})
    @FormUrlEncoded
    @POST("/event/slides/comment/post/")
    Call<ResponseBody> postPhotoComment(@Field("event") String eid,
                                        @Field("slide_id") String slideId,
                                        @Field("comment") String comment,
                                        @FieldMap Map<String, String> fieldMap);

    /**
     * The recipient goes in the "to" part, and the image parts are unnamed MultipartBody.Part
     * values in the list.
     */
    @Multipart
    @POST("/message/pic/")
    Call<ResponseBody> postPrivatePicMessage(@Part("event") RequestBody eid,
                                             @Part("to") RequestBody to,
                                             @Part List<MultipartBody.Part> multiPartList,
                                             @PartMap Map<String, RequestBody> fieldMap);


    /**
     * The private text message, unlike the ebb text calls, has template_id instead of
     * reply_msg_id.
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
     * This path has no trailing slash.
     */
    @FormUrlEncoded
    @POST("/event/feedback/relconf")
    Call<ResponseBody> postRelConfFeedback(@Field("event_id") String eid,
                                           @Field("feedback") String feedbackStr,
                                           @Field("relconf_id") String rid,
                                           @FieldMap Map<String, String> fieldMap);

    /**
     * A new question resets the profile detail route, not the session Q&A list.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/"})
    @FormUrlEncoded
    @POST("/event/sched/session_qa/question/")
    Call<ResponseBody> postSessionQAQuestion(@Field("event") String eid,
                                              @Field("session") String sid,
                                              @Field("question") String question,
                                              @FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("/event/sched/session_qa/intro/")
    Call<ResponseBody> postSpeakerIntro(@Field("event") String eid,
                                        @Field("session") String sid,
                                        @Field("intro") String intro,
                                        @FieldMap Map<String, String> fieldMap);

    /**
     * sponsor_id is filled from the parameter named repId.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sponsors/detail/"})
    @FormUrlEncoded
    @POST("/event/sponsors/comment/")
    Call<ResponseBody> postSponsorComment(@Field("event") String eid,
                                          @Field("sponsor_id") String repId,
                                          @Field("comment") String comment,
                                          @FieldMap Map<String, String> fieldMap);

    /**
     * Submitting a game resets both the info and results routes, so the score appears on the next
     * fetch.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/trivia/info/", "/event/trivia/results/"})
    @FormUrlEncoded
    @POST("/event/trivia/game/")
    Call<ResponseBody> postTriviaGame(@Field("event_id") String eid,
                                      @Field("responses") String responses,
                                      @FieldMap Map<String, String> fieldMap);

    /**
     * This is the virtual variant of postNormalMeetupMessage. Only the path differs; the
     * parameters and reset route are the same.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/"})
    @FormUrlEncoded
    @POST("/event/ebb/meetup/virtual/")
    Call<ResponseBody> postVirtualMeetupMessage(@Field("event") String eid,
                                                @Field("topic") String topicId,
                                                @FieldMap Map<String, Object> paramMap,
                                                @FieldMap Map<String, String> fieldMap);

    /**
     * is_visible is a string. The caller chooses its textual form.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/ebb/messages/", "/event/ebb/record_holder/my_info/"})
    @FormUrlEncoded
    @POST("/event/ebb/record_holder/set_visibility/")
    Call<ResponseBody> postVisibility(@Field("event_id") String eid,
                                      @Field("thread_id") String threadId,
                                      @Field("is_visible") String visibilityStr,
                                      @FieldMap Map<String, String> fieldMap);

    /**
     * The frequency controller throttles this poll, with a maxFrequency of 60 and the Batched
     * control type. Any ResetRoutes call that names "/message/get_private_messages/" would let the
     * next fetch through immediately. None in this interface does.
     */
    @FrequencyControllerInterceptor.FrequencyControlled(maxFrequency = 60,
                                             type = FrequencyControllerInterceptor.FrequencyControlType.Batched)
    @GET("/message/get_private_messages/")
    Call<ResponseBody> privateMessages(@Query("ts")String timestamp,
                                       @Query("next_index") String nextIndex,
                                       @QueryMap Map<String, String> fieldMap);

    /**
     * The three profile edit calls reset the same routes and send pid, the edited value,
     * edit_stage and event_id. Keep their reset lists in step.
     */
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/", "/event/attendees/v3/", "/event/attendees/recommendations/"})
    @FormUrlEncoded
    @POST("/event/edit_myprofile/org/")
    Call<ResponseBody> profileEditAffiliation(@Field("pid") String pid,
                                              @Field("org") String organization,
                                              @Field("edit_stage") String editStage,
                                              @Field("event_id") String eid,
                                              @FieldMap Map<String, String> fieldMap);

    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/", "/event/attendees/v3/", "/event/attendees/recommendations/"})
    @FormUrlEncoded
    @POST("/event/edit_myprofile/bio/")
    Call<ResponseBody> profileEditBio(@Field("pid") String pid,
                                      @Field("bio") String bio,
                                      @Field("edit_stage") String editStage,
                                      @Field("event_id") String eid,
                                      @FieldMap Map<String, String> fieldMap);

    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/mobile/pipldetail2/", "/event/attendees/v3/", "/event/attendees/recommendations/"})
    @FormUrlEncoded
    @POST("/event/edit_myprofile/edu/")
    Call<ResponseBody> profileEditEducation(@Field("pid") String pid,
                                            @Field("edu") String edu,
                                            @Field("edit_stage") String editStage,
                                            @Field("event_id") String eid,
                                            @FieldMap Map<String, String> fieldMap);
}
