package com.ixsaren.rest;

import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlled;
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
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Each method is a Retrofit endpoint. Paths that start with "/" resolve against the host root of
 * the base URL, so any path segment in the base URL is dropped. Every call takes a trailing map of
 * extra fields, parts or queries, which Retrofit merges into the same request. An empty map adds
 * nothing. A null map, or a null key or value in it, makes Retrofit throw when the request is
 * built.
 */
public interface RetrofitInterface {

    /**
     * The routes listed in ResetRoutes are read by FrequencyControllerInterceptor from this
     * method's annotation. Each string has to match that route's path text exactly, including the
     * trailing slash, so keep it in step with the GET it refers to. This edit lists the interests
     * route as well as the three profile and attendee routes the link edit also lists.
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
     * This lists the same routes as the interests edit minus "/event/attendees/get_interests/".
     * Any new route that shows profile links has to be added here by hand.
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
     * The only frequency-controlled call in this interface. Both values are passed as-is to
     * FrequencyControllerInterceptor, which decides what the 60 and Strict mean. Retrofit sends
     * the query map as URL query parameters, not as a body.
     */
    @FrequencyControlled(maxFrequency = 60, type = FrequencyControllerInterceptor.FrequencyControlType.Strict)
    @GET("/group/get_mygroups/")
    Call<ResponseBody> pullMyEventList(
        @QueryMap Map<String, String> queries);

    /**
     * Rating a session lists all three schedule routes, list, interaction and detail, so each of
     * them shows up in this method's ResetRoutes.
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

    @ResetRoutes(routes = "/event/artifacts/interactions/")
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/comments/read/")
    Call<ResponseBody> readArtifactComments(
            @Path("artifact_id") String artifact_id,
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries);

    /**
     * This mirrors readArtifactComments: same reset route and same body shape, with only the last
     * path segment different.
     */
    @ResetRoutes(routes = "/event/artifacts/interactions/")
    @FormUrlEncoded
    @POST("/event/artifacts/my_artifacts/{artifact_id}/likes/read/")
    Call<ResponseBody> readArtifactLikes(
            @Path("artifact_id") String artifact_id,
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries);

    @FormUrlEncoded
    @POST("/event/ebb/read/")
    Call<ResponseBody> readEbb(
            @Field("event") String event_id,
            @Field("read_topics") String read_topics,
            @Field("read_threads") String read_threads,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * No ResetRoutes here, so a call never lists any routes for FrequencyControllerInterceptor.
     */
    @FormUrlEncoded
    @POST("/message/read_pic/")
    Call<ResponseBody> readPicFromPrivateMsg(
            @Field("uid") String uid,
            @FieldMap Map<String, String> mapQueries
    );

    @FormUrlEncoded
    @POST("/event/signinCheck/")
    Call<ResponseBody> refreshToken(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("refresh_token") String refresh_token,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * This path has no trailing slash, unlike most here. It is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("/event/ebb/relconf/refer")
    Call<ResponseBody> relConfReferOrganizer(
            @Field("event_id") String event_id,
            @Field("referred_email") String referred_email,
            @Field("relconf_id") String relconf_id,
            @FieldMap Map<String, String> mapQueries
    );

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
     * This is a DELETE with a form body, like removeArtifactComment. The photo is identified by
     * the url field, not by the path.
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
     * This is a DELETE with a form body. Only "/event/artifacts/" is listed, unlike the other
     * artifact removals.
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
     * The trailing comma inside the array initializer is legal Java and adds no entry.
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
     * This is a DELETE with a form body. Nothing in the path names a promotion, so event is the
     * only identifying field apart from the map.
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
     * No ResetRoutes here, so the call never lists any routes for FrequencyControllerInterceptor.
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
     * Both this and sendMeetingRequest list "/event/sched/list/v2/".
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

    @Multipart
    @POST("/mobile/report_violation/")
    Call<ResponseBody> reportViolation(
            @Part("name") RequestBody name,
            @Part("date") RequestBody date,
            @Part("report") RequestBody report,
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> mapQueries);


    @FormUrlEncoded
    @POST("/event/request_passcode/")
    Call<ResponseBody> requestEventPasscode(
            @Field("target_event") String target_event,
            @Field("request_message") String request_message,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Requesting a map lists "/event/floormaps/", while requestFloorMapSetupLink lists nothing.
     */
    @ResetRoutes(routes = "/event/floormaps/")
    @FormUrlEncoded
    @POST("/event/floormaps/request_map/")
    Call<ResponseBody> requestFloorMap(
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * This has no ResetRoutes, unlike requestFloorMap.
     */
    @FormUrlEncoded
    @POST("/event/floormaps/request_setup_link/")
    Call<ResponseBody> requestFloorMapSetupLink(
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * This path has no trailing slash, unlike the floor map and document setup-link routes.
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
     * This lists only the staff route, the same one removeExhibitingStaff lists.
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
     * Rating is sent as a String. Any numeric formatting is up to the caller.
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
     * This posts to the same path as sendNewAnnouncement but sends fewer fields and has no
     * ResetRoutes, so the announcement routes are not listed for this call.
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
     * The user-visible text goes in the "content" field, even though the parameter is named
     * message.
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
     * The closing "} )" is only spacing, and the array holds a single route.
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
     * Every setup-link request here takes only event_id plus the map.
     */
    @FormUrlEncoded
    @POST("/event/documents/request_setup_link/")
    Call<ResponseBody> sendDocumentSetupLink(
            @Field("event_id") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * This is a POST despite the download path. The body names the folder, not a file.
     */
    @FormUrlEncoded
    @POST("/event/documents/download/")
    Call<ResponseBody> sendDocumentToEmail(
            @Field("event") String event_id,
            @Field("folder_id") String folder_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * This lists the profile route along with both bizcard routes.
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
     * Three separate file parts. Any of them may be null, and Retrofit then leaves that part out,
     * so a campaign can be sent with no attachments.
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
     * Only message and source are explicit. Anything else has to come through the map.
     */
    @FormUrlEncoded
    @POST("/mobile/app_feedback/")
    Call<ResponseBody> sendFeedback(
            @Field("message") String message,
            @Field("source") String source,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Sending a greeting lists "/event/ebb/record_holder/my_info/", not an attendee route.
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
     * "times" is a single string field, so several proposed times have to be packed by the caller.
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
     * No ResetRoutes here.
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
     * This differs from sendSessionGamificationCongrats by the extra session_id field and the
     * path.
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
     * This uses the same path as sendAnnouncement. This variant lists both announcement routes and
     * adds reply_to_email, the check-in filter, state and scheduled_at.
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
     * The user-visible text is in "content". There is no recipients field here.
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
     * Answers and the anonymous flag are both strings, encoded by the caller.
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
     * This path is under "/group/", not "/event/".
     */
    @FormUrlEncoded
    @POST("/group/events/detail/send_register_link/")
    Call<ResponseBody> sendRegisterLink(
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * This path is under "/mobile/push/", and recipients go in recipients_categories.
     */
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
     * This form uses "event" and "session", while sendNetworkTableFeedback uses "event_id" and
     * "session_id".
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
     * The target and target_pid fields are sent as given.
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
     * The title and description go in "title" and "desc", with the table sent as its own field.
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
     * This has no session field, unlike sendNetworkingGamificationCongrats.
     */
    @FormUrlEncoded
    @POST("/event/congratulate/session_gamification/")
    Call<ResponseBody> sendSessionGamificationCongrats(
            @Field("event_id") String event_id,
            @Field("target_id") String target_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * This sends both source and promo_source as separate fields.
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
     * No ResetRoutes here.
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
     * A multipart campaign like the exhibitor one, but without promo, session or button parts. It
     * lists both the sponsor campaign route and the sponsor booth route.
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
     * The request carries only the event plus the map.
     */
    @FormUrlEncoded
    @POST("/event/sponsors/my_booth/outreach_url/")
    Call<ResponseBody> sendSponsorOutreachCampaignUrl(
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * The request carries only the event plus the map.
     */
    @FormUrlEncoded
    @POST("/event/sponsors/personal_link/")
    Call<ResponseBody> sendSponsorPersonalLink(
            @Field("event") String event_id,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * The text goes in the content field, and template_id is sent alongside it.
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
     * The pids field carries a JSON string built by the caller, as the parameter name says.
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
     * This path has no trailing slash, and the invited pids are a JSON string built by the caller.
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
     * This sends a single pid per call.
     */
    @FormUrlEncoded
    @POST("/event/checkin/attendee/waiver/send_reminder/")
    Call<ResponseBody> sendWaiverReminder(
            @Field("event") String event_ID,
            @Field("pid") String pid,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * The session field identifies which session's web app link is sent.
     */
    @FormUrlEncoded
    @POST("/event/sched/webapp/")
    Call<ResponseBody> sendWebAppLinkToEmail(
            @Field("event") String event_ID,
            @Field("session") String session_ID,
            @FieldMap Map<String, String> mapQueries
    );

    /**
     * Rating and message are sent as given. No ResetRoutes here.
     */
    @FormUrlEncoded
    @POST("/event/artifacts/livestream/feedback/")
    Call<ResponseBody> sendIxsarenLivestreamFeedback(
            @Field("event") String event,
            @Field("rating") String rating,
            @Field("message") String message,
            @FieldMap Map<String, String> mapQueries
    );
}
