package com.ixsaren.rest;

import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlType;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.FrequencyControlled;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.ResetRoutes;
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

public interface RetrofitInterface {

	/**
	 * Multipart because a logo file can be sent with the text parts. Retrofit skips a null
	 * MultipartBody.Part, so the same call can edit the text without uploading a file, with
	 * logo_url sent as a separate part.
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
	 * After the showcase edit succeeds, the listed booth, exhibitor list and exhibitor detail
	 * routes are reset so that their next GET does not reuse an answer from before the edit. The
	 * three showcase edit methods that follow share this same list, so a new booth read route must
	 * be added to all three.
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
	 * Same reset list as the physical showcase edit, because a recorded video is shown on the same
	 * booth screens. The is_cloud and video_type fields are sent as strings, so the caller formats
	 * any flag values before the call.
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
	 * The virtual showcase sends a date, a duration and a timezone together, and the server reads
	 * the date in that timezone. Keep the reset list in step with the other showcase edits.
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
	 * A basic profile edit changes what is shown on the profile detail, the attendee list and the
	 * recommendations, so all three routes are reset. The data field holds the edited values as
	 * one preformatted string.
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
	 * Registers the push token for this device. The parameter names differ from the field keys
	 * (the os value is passed as slideID, the notification flag as intStatus), so callers must go
	 * by argument position, not by parameter name.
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
}
