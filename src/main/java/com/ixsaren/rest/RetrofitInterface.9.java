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

/**
 * Retrofit declaration of the app's form, multipart and query endpoints; each call resolves
 * against the base URL of the Retrofit instance that creates it. Every method ends with a
 * FieldMap, PartMap or QueryMap so callers can add extra parameters beside the named ones. If a
 * map key repeats a named field, both pairs are sent, because Retrofit does not merge them.
 */
public interface RetrofitInterface {
    /**
     * ResetRoutes lists routes whose FrequencyControllerInterceptor state is reset once this
     * request goes out, so the next read of the attendee list is not held back by frequency
     * control and shows the new check-in. Any new write that changes data read through a
     * frequency-controlled route needs the same annotation, or those reads can stay stale.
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
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody = true is needed for FormUrlEncoded fields. If hasBody is dropped, Retrofit rejects
     * the method when the interface is first used. Every DELETE in this file follows the same
     * pattern.
     */
    @HTTP(method = "DELETE", path = "/event/checkin/session_checkin/checkin/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/checkin/session_checkin/attendees/")
    Call<ResponseBody> sessionUnCheckIn(@Field("event") String event,
                                      @Field("program") String program,
                                      @Field("pid") String pid,
                                      @FieldMap Map<String, String> fields);
    /**
     * enabled is a string field, so the caller chooses how the flag is encoded.
     */
    @POST("/event/ebb/set_notification/")
    @FormUrlEncoded
    Call<ResponseBody> setEbbNotification(@Field("event") String event,
                                          @Field("topic") String topic,
                                          @Field("enabled") String enabled,
                                          @FieldMap Map<String, String> fields);
    /**
     * The new password goes as a form field in the POST body, not as a query parameter.
     */
    @POST("/event/set_password/")
    @FormUrlEncoded
    Call<ResponseBody> setLoginPassword(@Field("new_pwd") String new_pwd,
                                        @FieldMap Map<String, String> fields);
    /**
     * Resets the account settings route so the settings screen reloads with the changed option.
     */
    @POST("/event/notif/set_options/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/settings/account/"})
    @FormUrlEncoded
    Call<ResponseBody> setPushNotificationSetting(@Field("activity") String activity,
                                                  @Field("update") String update,
                                                  @FieldMap Map<String, String> fields);
    /**
     * Visibility affects the attendee list, recommendations and account settings, so all three are
     * reset.
     */
    @POST("/event/visibility/set_options/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/attendees/v3/","/event/attendees/recommendations/","/event/settings/account/"})
    @FormUrlEncoded
    Call<ResponseBody> setVisibilitySetting(@Field("visible") String visible,
                                            @FieldMap Map<String, String> fields);
    /**
     * pids carries several ids in one form field; the caller joins them into that single string.
     */
    @POST("/event/sched/share/")
    @FormUrlEncoded
    Call<ResponseBody> shareMyAgenda(@Field("event") String event,
                                     @Field("pids") String pids,
                                     @Field("include_activities") String include_activities,
                                     @FieldMap Map<String, String> fields);
    /**
     * Multipart because media files travel with the text parts. Each text value has to be wrapped
     * in a RequestBody. An empty media_file list sends no file parts.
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
    @POST("/event/ebb/thread/share/")
    @FormUrlEncoded
    Call<ResponseBody> shareThread(@Field("event") String event,
                                      @Field("thread") String thread,
                                      @FieldMap Map<String, String> fields);
    /**
     * The Java parameter event_id maps to the form field "event", not "event_id".
     */
    @POST("/event/share_ixsaren/")
    @FormUrlEncoded
    Call<ResponseBody> shareIxsaren(@Field("event") String event_id,
                                  @Field("recipient_email") String recipient_email,
                                  @Field("recipient_event_name") String recipient_event_name,
                                  @Field("type") String type,
                                  @FieldMap Map<String, String> fields);
    /**
     * The sign-in call goes to /event/signinCheck/. The two-factor codes are ordinary form fields.
     * With the default form encoding, Retrofit leaves out fields whose value is null, so callers
     * can pass null when no code applies.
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
     * The signup form includes two-factor code fields in the same way as signIn.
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
     * Resets the workshop list so its signed-up state reloads.
     */
    @POST("/event/exhibitors/my_booth/ixsaren_academy/workshops/sign_up/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/exhibitors/my_booth/ixsaren_academy/workshops/")
    Call<ResponseBody> signUpForIxsarenAcademyWorkshop(@Field("event_id") String event_id,
                                          @Field("workshop_id") String workshop_id,
                                          @FieldMap Map<String, String> fields);

    /**
     * Sends only the caller's map, which may be empty.
     */
    @FormUrlEncoded
    @POST("/event/signout/")
    Call<ResponseBody> signout(@FieldMap Map<String, String> fields);

    /**
     * Marking attendance as read resets both the speaker session list and the attending list so
     * their read state refreshes. The next three methods follow the same pattern for comments,
     * likes and video views.
     */
    @POST("/event/sched/attending/read/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/speaker/sessions/","/event/sched/attending/"})
    Call<ResponseBody> speakerSessionAttendingRead(@Field("event") String event,
                                                   @Field("id") String id,
                                                   @FieldMap Map<String, String> fields);
    @POST("/event/sched/comments/read/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/speaker/sessions/","/event/sched/comments/"})
    Call<ResponseBody> speakerSessionCommentsRead(@Field("event") String event,
                                                  @Field("id") String id,
                                                  @FieldMap Map<String, String> fields);
    @POST("/event/sched/likes/read/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/speaker/sessions/","/event/sched/likes/"})
    Call<ResponseBody> speakerSessionLikesRead(@Field("event") String event,
                                               @Field("id") String id,
                                               @FieldMap Map<String, String> fields);
    @POST("/event/sched/video_views/read/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/speaker/sessions/","/event/sched/video_views/"})
    Call<ResponseBody> speakerSessionWatchedRead(@Field("event") String event,
                                                 @Field("id") String id,
                                                 @FieldMap Map<String, String> fields);

    /**
     * The annotation order differs from other methods here, but Retrofit does not depend on
     * annotation order.
     */
    @FormUrlEncoded
    @POST("/event/sched/network/start_session/")
    Call<ResponseBody> startNetworkSession(@Field("event_id") String event_id,
                                           @Field("session_id") String session_id,
                                           @FieldMap Map<String, String> fields);
    /**
     * Same fields as the signed-in variant; only the path differs, so callers must pick the path
     * that matches the sign-in state.
     */
    @POST("/event/registration_code/signed_out_verify/")
    @FormUrlEncoded
    Call<ResponseBody> submitRegiIDVerificationCodeNotSignedIn(@Field("event_id") String event_id,
                                                        @Field("verification_code") String verification_code,
                                                        @Field("registration_code") String registration_code,
                                                        @FieldMap Map<String, String> fields);
    @POST("/event/registration_code/signed_in_verify/")
    @FormUrlEncoded
    Call<ResponseBody> submitRegiIDVerificationCodeSignedIn(@Field("event_id") String event_id,
                                                        @Field("verification_code") String verification_code,
                                                        @Field("registration_code") String registration_code,
                                                        @FieldMap Map<String, String> fields);
    /**
     * Submits a registration code without a verification code; the two verify endpoints above take
     * both.
     */
    @POST("/event/registration_code/submit/")
    @FormUrlEncoded
    Call<ResponseBody> submitRegistrationID(@Field("event_id") String event_id,
                                            @Field("registration_code") String registration_code,
                                            @FieldMap Map<String, String> fields);
    @POST("/event/ebb/relconf/ixsaren_good_fit/")
    @FormUrlEncoded
    Call<ResponseBody> submitRelConfGoodFitResponse(@Field("event_id") String event_id,
                                                    @Field("is_good_fit") String is_good_fit,
                                                    @Field("relconf_id") String relconf_id,
                                                    @FieldMap Map<String, String> fields);
    /**
     * preferences is a single string field; any structure inside it is built by the caller.
     */
    @POST("/mobile/account/settings/email_preferences/")
    @FormUrlEncoded
    Call<ResponseBody> subscribeEmails(@Field("preferences") String preferences,
                            @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/event/tracking/advanced_sponsor/announcement/")
    Call<ResponseBody> trackAdvancedSponsorAnnouncement(@Field("event_id") String event_id,
                                                        @Field("message_id") String message_id,
                                                        @FieldMap Map<String, String> fields);
    /**
     * Java parameter names differ from the wire names: current_event is sent as "event" and
     * artifact_id as "id".
     */
    @POST("/event/tracking/artifact/")
    @FormUrlEncoded
    Call<ResponseBody> trackArtifactAction(@Field("event") String current_event,
                                           @Field("id") String artifact_id,
                                           @Field("view_type") String view_type,
                                           @FieldMap Map<String, String> fields);

    /**
     * Document tracking sends file_id, folder_id and document_url together; the endpoint decides
     * which of them it needs.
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
     * Tracking endpoints carry no ResetRoutes annotation, so they never clear throttled reads.
     */
    @FormUrlEncoded
    @POST("/event/tracking/event/")
    Call<ResponseBody> trackEventAction(@Field("event") String current_event,
                                           @Field("view_id") String view_id,
                                           @Field("view_type") String view_type,
                                           @FieldMap Map<String, String> fields);
    /**
     * exhibitor_id is sent as the form field "id".
     */
    @FormUrlEncoded
    @POST("/event/tracking/exhibitor/")
    Call<ResponseBody> trackExhibitorAction(@Field("event") String current_event,
                                       @Field("id") String exhibitor_id,
                                       @Field("view_type") String view_type,
                                       @FieldMap Map<String, String> fields);
    /**
     * This path lives under /message/ rather than /event/.
     */
    @POST("/message/tracking/exhibitor_campaign/")
    @FormUrlEncoded
    Call<ResponseBody> trackExhibitorOutreachAction(@Field("event_id") String event_id,
                                               @Field("exhibitor_id") String exhibitor_id,
                                               @Field("action") String action,
                                               @FieldMap Map<String, String> fields);

    /**
     * start_ts and end_ts are passed as strings, so the caller fixes their unit and format. This
     * call resets the same routes as speakerSessionWatchedRead so video view counts refresh.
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
     * Sponsor campaign tracking resets the sponsor list and detail, unlike the other tracking
     * calls.
     */
    @FormUrlEncoded
    @POST("/message/tracking/sponsor_campaign/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sponsors/list/","/event/sponsors/detail/"})
    Call<ResponseBody> trackSponsorOutreachAction(@Field("event_id") String event_id,
                                               @Field("sponsor_id") String sponsor_id,
                                               @Field("action") String action,
                                               @FieldMap Map<String, String> fields);
    /**
     * Removing a session resets the list, interaction, detail and attending routes, so every
     * schedule view reflects the change.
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
     * Uses the same reset set as unAddSession, for enrollment instead.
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
     * Unlike the two methods above, this resets the likes route instead of the attending route.
     */
    @HTTP(method = "DELETE", path = "/event/sched/action/like/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sched/list/v2/",
            "/event/sched/interaction/v2/",
            "/event/sched/detail/v2/",
            "/event/sched/likes/"})
    Call<ResponseBody> unLikeSession(@Field("event") String event,
                                @Field("id") String id,
                                @FieldMap Map<String, String> fields);
    /**
     * The reset route equals the request path, so the blocked-users list reloads after this call.
     */
    @HTTP(method = "DELETE", path = "/event/content_control/blocked_users/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/content_control/blocked_users/"})
    Call<ResponseBody> unblockUser(@Field("event_id") String event_id,
                                   @Field("target_pid") String target_pid,
                                   @FieldMap Map<String, String> fields);
    @HTTP(method = "DELETE", path = "/event/ebb/topic/bookmark/", hasBody = true)
    @FormUrlEncoded
    Call<ResponseBody> unbookmarkTopic(@Field("event") String event,
                                         @Field("topic") String topic,
                                       @FieldMap Map<String, String> fields);
    /**
     * The interaction path segment picks which thread interaction is undone; op is inserted into
     * the URL path, and Retrofit percent-encodes it there. Here the extra map is named params
     * rather than fields.
     */
    @HTTP(method = "DELETE", path = "/event/ebb/thread/{interaction}/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/ebb/icebreaker/rankings/"})
    Call<ResponseBody> undoThreadInteraction(@Field("event") String event,
                                          @Field("thread") String thread,
                                          @Path("interaction") String op,
                                          @FieldMap Map<String, String> params);
    /**
     * Resets the flagged list this request alters.
     */
    @HTTP(method = "DELETE", path = "/event/attendees/flagged/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/attendees/flagged/"})
    Call<ResponseBody> unflagAttendeeAsSpammer(@Field("event") String event,
                                            @Field("pid") String pid,
                                            @FieldMap Map<String, String> fields);
    /**
     * Hide and pin changes to a question reset /event/ebb/messages/, while upvotes reset the
     * interactions route instead.
     */
    @HTTP(method = "DELETE", path = "/event/sched/session_qa/question/hide/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/ebb/messages/")
    Call<ResponseBody> unhideQuestion(@Field("event") String event,
                                               @Field("message") String message,
                                               @FieldMap Map<String, String> fields);
    /**
     * A GET, so the input goes in the query string; the QueryMap adds extra query parameters.
     */
    @GET("/mobile/autocompletion/universities/")
    Call<ResponseBody> universitiesAutocompletion(@Query("user_input") String user_input,
                                                  @QueryMap Map<String, String> fields);

    /**
     * artifact_id fills the path segment; the event is still sent in the body.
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
     * Resets the floor map list so like counts reload.
     */
    @HTTP(method = "DELETE", path = "/event/floormaps/likes/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/floormaps/")
    Call<ResponseBody> unlikeFloorMap(@Field("event_id") String event_id,
                                      @Field("floormap_id") String floormap_id,
                                      @FieldMap Map<String, String> fields);

    /**
     * POST, not DELETE, even though it removes a link; account settings are reset to show it.
     */
    @FormUrlEncoded
    @POST("/event/social_unlink/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/settings/account/")
    Call<ResponseBody> unlinkSocialAuth(@Field("auth_type") String auth_type,
                                        @FieldMap Map<String, String> fields);

    @HTTP(method = "DELETE", path = "/event/sched/session_qa/question/pin/", hasBody = true)
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/ebb/messages/")
    Call<ResponseBody> unpinQuestion(@Field("event") String event,
                                             @Field("message") String message,
                                             @FieldMap Map<String, String> fields);
    /**
     * Editing a meeting resets only the schedule list route.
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
     * Card image parts are a list, so zero or more images can be sent; an empty list sends the
     * text parts alone.
     */
    @Multipart
    @POST("/bizcard/upload/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/bizcard/get_my_cards/")
    Call<ResponseBody> uploadBZCardImage(@Part("cardid") RequestBody cardid,
                                         @Part("note") RequestBody note,
                                         @Part List<MultipartBody.Part> card_image,
                                         @PartMap Map<String, RequestBody> fields);
    /**
     * fair_file is a single Part, unlike the list form used for card images.
     */
    @Multipart
    @POST("/event/edit_myprofile/fair_file/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/mobile/pipldetail2/")
    Call<ResponseBody> uploadFairFile(@Part("event_id") RequestBody event_id,
                                      @Part("is_public") RequestBody is_public,
                                      @Part MultipartBody.Part fair_file,
                                      @PartMap Map<String, RequestBody> fields);

    /**
     * Creates a floor map and resets the list at the same path.
     */
    @Multipart
    @POST("/event/floormaps/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/floormaps/")
    Call<ResponseBody> uploadFloorMap(@Part("event_id") RequestBody event_id,
                                      @Part("name") RequestBody name,
                                      @Part MultipartBody.Part picture,
                                      @PartMap Map<String, RequestBody> fields);
    /**
     * Carries no ResetRoutes annotation, unlike uploadBZCardImage.
     */
    @Multipart
    @POST("/bizcard/upload_my_card/")
    Call<ResponseBody> uploadMyBizCard(@Part("cardid") RequestBody cardid,
                                       @Part MultipartBody.Part card_image,
                                       @PartMap Map<String, RequestBody> fields);

    /**
     * Resets the profile detail route so the new resume appears.
     */
    @Multipart
    @POST("/event/upload_resume/")
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/mobile/pipldetail2/")
    Call<ResponseBody> uploadResume(@Part("event_id") RequestBody event_id,
                                    @Part("resume_public") RequestBody resume_public,
                                    @Part MultipartBody.Part resume_file,
                                    @PartMap Map<String, RequestBody> fields);

    /**
     * Sends both the original and the framed photo as separate parts; the attendee list is reset
     * too, since it shows the photo. The Java parameter frame_id is sent as the part "frame".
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
     * Captions, tags and frame ids are each one part, while slides is a list of file parts.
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
     * The video itself is not in this request, only its upload_token and metadata.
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
     * Start of a two-step booth video upload; uploadVideoToMyBoothComplete finishes it with the
     * video_id and a success flag. Both steps reset the same exhibitor routes.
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
     * Resets the interactions route so the upvote shows.
     */
    @POST("/event/sched/session_qa/question/like/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/ebb/interactions/")
    Call<ResponseBody> upvoteSessionQAQuestion(@Field("event") String event,
                                        @Field("message") String message,
                                        @FieldMap Map<String, String> fields);

    @POST("/event/verify_code/")
    @FormUrlEncoded
    Call<ResponseBody> verifyCode(@Field("code") String code,
                                  @FieldMap Map<String, String> fields);
    /**
     * Recording a view resets artifact interactions so view counts refresh.
     */
    @POST("/event/artifacts/{artifact_id}/view/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/artifacts/interactions/"})
    Call<ResponseBody> viewArtifact(@Path("artifact_id") String artifact_id,
                                 @Field("event") String current_event,
                                 @FieldMap Map<String, String> fields);
    @POST("/event/employers/view/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/employers/detail/"})
    Call<ResponseBody> viewEmployer(@Field("event_id") String event_id,
                                    @Field("employer_id") String employer_id,
                                    @FieldMap Map<String, String> fields);
    /**
     * Takes no floormap id; only the event is sent.
     */
    @POST("/event/floormaps/view/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = "/event/floormaps/")
    Call<ResponseBody> viewEmptyFloorMap(@Field("event_id") String event_id,
                                         @FieldMap Map<String, String> fields);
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
     * The session is identified by xmpp_jid, not by a session id.
     */
    @POST("/event/sched/view/video/")
    @FormUrlEncoded
    Call<ResponseBody> viewSessionVideo(@Field("event_id") String event_id,
                                        @Field("xmpp_jid") String xmpp_jid,
                                        @FieldMap Map<String, String> fields);
    @POST("/event/sponsors/view/")
    @FormUrlEncoded
    @FrequencyControllerInterceptor.ResetRoutes(routes = {"/event/sponsors/detail/"})
    Call<ResponseBody> viewSponsor(@Field("event") String event,
                                   @Field("sponsor_id") String sponsor_id,
                                   @FieldMap Map<String, String> fields);
}
