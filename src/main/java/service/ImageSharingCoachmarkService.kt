package service

import android.app.Activity
import android.app.ActivityOptions
import android.app.Service
import android.content.Context
import android.content.Intent

import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.ImageSharingCoachmarkActivity
import com.ixsaren.event.R
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel

/**
 * This class is responsible for helping to show the image sharing coachmark
 */
class ImageSharingCoachmarkService {
    companion object {
        /**
         * Returns true if the coachmark type's image sharing API call is guarded by a per-event
         * lock and its response only notifies the callback instead of showing the coachmark.
         * @param type Which coachmark type
         * @return True or false
         */
        private fun getIsAsync(type: ImageSharingCoachmarkViewModel.Type): Boolean {
            // Every type listed here shares one per-event lock, so at most one of them can have a
            // call in flight at a time for the same event. Each type listed must also be handled
            // in the API when branch, or the call is not locked as intended.
            return (type == ImageSharingCoachmarkViewModel.Type.SpeakerHighAttendingAgenda) ||
                   (type == ImageSharingCoachmarkViewModel.Type.SpeakerHighAttendingSessionDetail) ||
                   (type == ImageSharingCoachmarkViewModel.Type.TopicMostReplies) ||
                   (type == ImageSharingCoachmarkViewModel.Type.TopicMostFollowers) ||
                   (type == ImageSharingCoachmarkViewModel.Type.IceBreaker) ||
                   (type == ImageSharingCoachmarkViewModel.Type.MeetingScheduler) ||
                   (type == ImageSharingCoachmarkViewModel.Type.EbbPoll) ||
                   (type == ImageSharingCoachmarkViewModel.Type.AttendanceBadge) ||
                   (type == ImageSharingCoachmarkViewModel.Type.SpeakerBadge) ||
                   (type == ImageSharingCoachmarkViewModel.Type.TopIcebreaker) ||
                   (type == ImageSharingCoachmarkViewModel.Type.TriviaGamification) ||
                   (type == ImageSharingCoachmarkViewModel.Type.PopularPolls) ||
                   (type == ImageSharingCoachmarkViewModel.Type.AttendeeActivityRecord) ||
                   (type == ImageSharingCoachmarkViewModel.Type.AttendeeActivityRecordReturningUsers) ||
                   (type == ImageSharingCoachmarkViewModel.Type.ExhibitorTriviaMyGame)
        }

        /**
         * Show the coachmark popup page using the specified params
         * @param activity The activity that will present the coachmark popup
         * @param isFromBtnClick Whether the coachmark popup shows automatically at a trigger condition or shows because user clicks a button that displays the coachmark
         * @param type The coachmark type that will be presented
         * @param eventID The event ID
         */
        fun showPopupPage(
            activity  : Activity,
            isFromBtnClick: Boolean,
            type      : ImageSharingCoachmarkViewModel.Type,
            eventID   : String) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = type,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = 0,
                topicID               = "",
                threadID              = "",
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = "",
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = "")
        }

        /**
         * Only the source is set; every other ID is empty and every count is zero.
         */
        fun showPopupPageForTrivia(
            activity       : Activity,
            isFromBtnClick : Boolean,
            type           : ImageSharingCoachmarkViewModel.Type,
            eventID        : String,
            source         : String) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = type,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = 0,
                topicID               = "",
                threadID              = "",
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = "",
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = source)
        }

        fun showPopupPage(
            activity              : Activity,
            isFromBtnClick        : Boolean,
            type                  : ImageSharingCoachmarkViewModel.Type,
            eventID               : String,
            numOfCollectedStamps  : Int) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = type,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = 0,
                topicID               = "",
                threadID              = "",
                numOfStampsCollected  = numOfCollectedStamps,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = "",
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = "")
        }

        fun showPopupPage(
            service                : Service,
            isFromBtnClick         : Boolean,
            type                   : ImageSharingCoachmarkViewModel.Type,
            eventID                : String,
            numOfCollectedStamps   : Int) {
            // The activity is null here, so the popup can only start through the service context;
            // the flag logic at the end of startCoachmarkActivity adds the new-task flag for the
            // types that need it.
            showPopupPage(
                activity                = null,
                service                 = service,
                isFromBtnClick          = isFromBtnClick,
                type                    = type,
                eventID                 = eventID,
                sessionID               = "",
                slideID                 = "",
                rank                    = 0,
                topicID                 = "",
                threadID                = "",
                numOfStampsCollected    = numOfCollectedStamps,
                exhibitorID             = "",
                artifactID              = "",
                sponsorID               = "",
                blockID                 = "",
                pollID                  = "",
                shouldShowMarketingBanners = false,
                source                  = "",
                callback                = null)
        }

        fun showPopupPage(
            activity              : Activity,
            isFromBtnClick        : Boolean,
            type                  : ImageSharingCoachmarkViewModel.Type,
            eventID               : String,
            sessionID             : String) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = type,
                eventID               = eventID,
                sessionID             = sessionID,
                slideID               = "",
                rank                  = 0,
                topicID               = "",
                threadID              = "",
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = "",
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = "")
        }

        fun showPopupPageForEbbTopic(
            activity       : Activity,
            isFromBtnClick : Boolean,
            type           : ImageSharingCoachmarkViewModel.Type,
            eventID        : String,
            topicID        : String) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = type,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = 0,
                topicID               = topicID,
                threadID              = "",
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = "",
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = "")
        }

        fun showPopupPageForEbbThread(
            activity       : Activity,
            isFromBtnClick : Boolean,
            type           : ImageSharingCoachmarkViewModel.Type,
            eventID        : String,
            threadID       : String) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = type,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = 0,
                topicID               = "",
                threadID              = threadID,
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = "",
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = "")
        }

        fun showPopupPage(
            activity       : Activity,
            isFromBtnClick : Boolean,
            type           : ImageSharingCoachmarkViewModel.Type,
            eventID        : String,
            slideID        : String,
            rank           : Int) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = type,
                eventID               = eventID,
                sessionID             = "",
                slideID               = slideID,
                rank                  = rank,
                topicID               = "",
                threadID              = "",
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = "",
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = "")
        }

        fun showPopupPageForExhibitor(
            activity                  : Activity,
            isFromBtnClick            : Boolean,
            type                      : ImageSharingCoachmarkViewModel.Type,
            eventID                   : String,
            exhibitorID               : String,
            shouldShowMarketingBanners: Boolean) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = type,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = 0,
                topicID               = "",
                threadID              = "",
                numOfStampsCollected  = 0,
                exhibitorID           = exhibitorID,
                artifactID            = "",
                sponsorID             = "",
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = shouldShowMarketingBanners,
                source                = "")
        }

        /**
         * The order of the parameters differs from the other overloads: the event ID and artifact
         * ID come before the type.
         */
        fun showPopupPage(
            activity              : Activity,
            isFromBtnClick        : Boolean,
            eventID               : String,
            artifactID            : String,
            type                  : ImageSharingCoachmarkViewModel.Type,
            source                : String) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = type,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = 0,
                topicID               = "",
                threadID              = "",
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = artifactID,
                sponsorID             = "",
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = source)
        }

        /**
         * The type is fixed to SponsorPromote, so the caller cannot pick another sponsor type
         * through this overload.
         */
        fun showPopupPageForSponsor(
            activity       : Activity,
            isFromBtnClick : Boolean,
            eventID        : String,
            sponsorID      : String) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = ImageSharingCoachmarkViewModel.Type.SponsorPromote,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = 0,
                topicID               = "",
                threadID              = "",
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = sponsorID,
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = "")
        }

        /**
         * The type is fixed to SponsorHubPromote; that branch has no shown-before check, so it
         * appears on every successful call.
         */
        fun showPopupPageForSponsorHub(
            activity       : Activity,
            isFromBtnClick : Boolean,
            eventID        : String,
            sponsorID      : String) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = ImageSharingCoachmarkViewModel.Type.SponsorHubPromote,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = 0,
                topicID               = "",
                threadID              = "",
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = sponsorID,
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = "")
        }

        /**
         * Always treated as a button click, so request failures are broadcast. EbbPoll is async,
         * so the response only releases the lock and no popup is shown from it.
         */
        fun showPopupPageForEbbPoll(
            activity : Activity,
            eventID  : String,
            pollID   : String,
            topicID  : String,
            threadID : String) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = true,
                type                  = ImageSharingCoachmarkViewModel.Type.EbbPoll,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = 0,
                topicID               = topicID,
                threadID              = threadID,
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = "",
                blockID               = "",
                pollID                = pollID,
                shouldShowMarketingBanners = false,
                source                = "")
        }

        /**
         * The message ID is forwarded only to the top icebreaker request, together with the rank
         * as a string.
         */
        fun showPopupPageForTopIcebreaker(
            activity       : Activity,
            isFromBtnClick : Boolean,
            eventID        : String,
            rank           : Int,
            msgID          : String) {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = ImageSharingCoachmarkViewModel.Type.TopIcebreaker,
                eventID               = eventID,
                sessionID             = "",
                slideID               = "",
                rank                  = rank,
                topicID               = "",
                threadID              = "",
                numOfStampsCollected  = 0,
                exhibitorID           = "",
                artifactID            = "",
                sponsorID             = "",
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = "",
                msgID                 = msgID)
        }

        /**
         * Block, poll, source and message ID are left empty and marketing banners are off.
         */
        fun showPopupPage(
            activity                : Activity,
            isFromBtnClick          : Boolean,
            type                    : ImageSharingCoachmarkViewModel.Type,
            eventID                 : String,
            sessionID               : String,
            slideID                 : String,
            rank                    : Int,
            topicID                 : String,
            threadID                : String,
            numOfStampsCollected    : Int,
            exhibitorID             : String,
            artifactID              : String,
            sponsorID               : String)
        {
            showPopupPage(
                activity              = activity,
                isFromBtnClick        = isFromBtnClick,
                type                  = type,
                eventID               = eventID,
                sessionID             = sessionID,
                slideID               = slideID,
                rank                  = rank,
                topicID               = topicID,
                threadID              = threadID,
                numOfStampsCollected  = numOfStampsCollected,
                exhibitorID           = exhibitorID,
                artifactID            = artifactID,
                sponsorID             = sponsorID,
                blockID               = "",
                pollID                = "",
                shouldShowMarketingBanners = false,
                source                = "",
                msgID                 = "")
        }

        /**
         * Always treated as a button click. MeetingScheduler is async, so only the lock and
         * callback are affected by the response.
         */
        fun showPopupPageForMeetingScheduler(activity: Activity, eventID: String, blockID: String) {
            showPopupPage(
                activity               = activity,
                isFromBtnClick         = true,
                type                   = ImageSharingCoachmarkViewModel.Type.MeetingScheduler,
                eventID                = eventID,
                sessionID              = "",
                slideID                = "",
                rank                   = 0,
                topicID                = "",
                threadID               = "",
                numOfStampsCollected   = 0,
                exhibitorID            = "",
                artifactID             = "",
                sponsorID              = "",
                blockID                = blockID,
                pollID                 = "",
                shouldShowMarketingBanners = false,
                source                 = "")
        }

        /**
         * Fires an API call that gets the image frames, and then shows the coachmark popup so the user can share the images
         * @param activity The activity that will present the coachmark popup
         * @param isFromBtnClick Whether the coachmark popup shows automatically at a trigger condition or shows because user clicks a button that displays the coachmark
         * @param type The coachmark type that will be presented
         * @param eventID The event ID
         * @param sessionID The session ID of the session to be promoted
         * @param slideID The slide ID of the photo/caption submission to be promoted
         * @param rank The rank of the photo/caption submission to be promoted
         * @param topicID The topic ID of the topic
         * @param threadID The thread ID of the topic thread
         */
        private fun showPopupPage(
            activity                : Activity?,
            service                 : Service? = null,
            isFromBtnClick          : Boolean,
            type                    : ImageSharingCoachmarkViewModel.Type,
            eventID                 : String,
            sessionID               : String,
            slideID                 : String,
            rank                    : Int,
            topicID                 : String,
            threadID                : String,
            numOfStampsCollected    : Int,
            exhibitorID             : String,
            artifactID              : String,
            sponsorID               : String,
            blockID                 : String,
            pollID                  : String,
            shouldShowMarketingBanners   : Boolean,
            source                  : String,
            msgID                   : String = "",
            callback                : FetchImagesCallback? = null
        ) {
            // Only fire the API call when viral sharing is enabled for the event
            if (EventUtil.getIsViralSharingEnabled(eventID)) {
                if (getIsAsync(type)) {
                    // Don't fire another call if we have already fired one before
                    if (EventUtil.getHasFiredImageSharingApiCall(eventID)) {
                        // When the lock is already held, onApiCallAlreadyFired is the only
                        // callback called; onSuccess and onFailure are not called for this
                        // request.
                        callback?.onApiCallAlreadyFired()
                        // Returning here means a second trigger for the same event, even of a
                        // different async type, is dropped while the first call is in flight,
                        // because the lock is keyed by event ID only.
                        return
                    }

                    // Now, before we fire API call, lock the lock
                    EventUtil.setHasFiredImageSharingApiCall(eventID, true)
                }

                // This when must cover every Type because its value is used as the call; types
                // that fire no call return early, so the flow stops before enqueue and no callback
                // is called for them.
                val call = when(type) {
                    ImageSharingCoachmarkViewModel.Type.NetworkingGamificationEntered,
                    ImageSharingCoachmarkViewModel.Type.RoundTableGamificationEntered ->
                        RetrofitService.getInterface().getNetworkGamificationSharingImages(eventID, sessionID, "qualify", RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.NetworkingGamificationWinner,
                    ImageSharingCoachmarkViewModel.Type.RoundTableGamificationWinner ->
                        RetrofitService.getInterface().getNetworkGamificationSharingImages(eventID, sessionID, "winner", RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.SessionGamificationEntered ->
                        RetrofitService.getInterface().getSessionGamificationSharingImages(eventID, "qualify", RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.SessionGamificationWinner ->
                        RetrofitService.getInterface().getSessionGamificationSharingImages(eventID, "winner", RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.SpeakerShareTalk ->
                        RetrofitService.getInterface().getSpeakerShareTalkImages(eventID, sessionID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.SpeakerPromoteUpcomingTalk ->
                        RetrofitService.getInterface().getSpeakerPromotionShareImages(eventID, sessionID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.SpeakerHighAttendingAgenda,
                    ImageSharingCoachmarkViewModel.Type.SpeakerHighAttendingSessionDetail -> {
                        // The coachmark type is stored before the request is created, so it is
                        // recorded even if the call later fails.
                        EventUtil.setThankOrganizerCoachmarkType(eventID, type)
                        RetrofitService.getInterface().getSpeakerHighAttendanceImages(eventID, sessionID, RetrofitService.composeRequestParams())
                    }
                    ImageSharingCoachmarkViewModel.Type.Leaderboard ->
                        RetrofitService.getInterface().getLeaderboardSharingImages(eventID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.PhotoOrCaptionContest ->
                        RetrofitService.getInterface().getPhotoCaptionSharingImages(eventID, slideID, rank.toString(), RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.PassportContest ->
                        RetrofitService.getInterface().getPassportContestSharingImages(eventID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.TopicMostReplies ->
                        RetrofitService.getInterface().getBuzzingTopicSharingImages(eventID, topicID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.TopicMostFollowers ->
                        RetrofitService.getInterface().getFollowedTopicSharingImages(eventID, topicID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.IceBreaker ->
                        RetrofitService.getInterface().getMyIcebreakerSharingImages(eventID, EventUtil.getMyEmojisMapStr(eventID), RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.JobPosting ->
                        RetrofitService.getInterface().getJobPostingSharingImages(eventID, threadID, RetrofitService.composeRequestParams())
                    // AttendeeActivityRecord and AttendeeActivityRecordReturningUsers are async,
                    // so the lock was already set above and is released before this return.
                    ImageSharingCoachmarkViewModel.Type.MeetupPhoto,
                    ImageSharingCoachmarkViewModel.Type.TopPhoto,
                    ImageSharingCoachmarkViewModel.Type.AttendeeActivityRecord,
                    ImageSharingCoachmarkViewModel.Type.AttendeeActivityRecordReturningUsers,
                    ImageSharingCoachmarkViewModel.Type.ExhibitorTriviaResults
                    -> {
                        if (getIsAsync(type)) {
                            EventUtil.setHasFiredImageSharingApiCall(eventID, false)
                        }
                        return // No API call is fired for these coachmark types
                    }
                    ImageSharingCoachmarkViewModel.Type.ExhibitorTopVisits ->
                        RetrofitService.getInterface().getExhibitorTopVisitsSharingImages(eventID, exhibitorID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.ExhibitorTopLikes ->
                        RetrofitService.getInterface().getExhibitorTopLikesSharingImages(eventID, exhibitorID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.ArtifactTopVisits ->
                        RetrofitService.getInterface().getArtifactTopVisitsSharingImages(eventID, artifactID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.ArtifactTopLikes ->
                        RetrofitService.getInterface().getArtifactTopLikesSharingImages(eventID, artifactID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.ArtifactTopRank ->
                        RetrofitService.getInterface().getArtifactTopRankSharingImages(eventID, artifactID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.ArtifactEditProfile,
                    ImageSharingCoachmarkViewModel.Type.ArtifactPromote ->
                        RetrofitService.getInterface().getArtifactPromoteImages(eventID, artifactID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.SponsorPromote,
                    ImageSharingCoachmarkViewModel.Type.SponsorHubPromote ->
                        RetrofitService.getInterface().getSponsorPromoteImages(eventID, sponsorID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.MeetingScheduler ->
                        RetrofitService.getInterface().getMeetingSchedulerPromoteImages(eventID, blockID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.ExhibitorPromote ->
                        RetrofitService.getInterface().getExhibitorPromoteImages(eventID, exhibitorID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.EbbPoll ->
                        RetrofitService.getInterface().getEbbPollPromoteImages(eventID, pollID, topicID.ifEmpty { null }, threadID.ifEmpty { null }, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.AttendanceBadge ->
                        RetrofitService.getInterface().getAttendanceBadgeImages(eventID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.SpeakerBadge ->
                        RetrofitService.getInterface().getSpeakerBadgeImages(eventID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.TopIcebreaker ->
                        RetrofitService.getInterface().getTopIcebreakerImages(eventID, rank.toString(), msgID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.TriviaGamification ->
                        RetrofitService.getInterface().getTriviaImages(eventID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.PopularPolls ->
                        RetrofitService.getInterface().getPopularPollsImages(eventID, RetrofitService.composeRequestParams())
                    ImageSharingCoachmarkViewModel.Type.ExhibitorTriviaMyGame ->
                        RetrofitService.getInterface().getExhibitorTriviaMyGameImages(eventID, RetrofitService.composeRequestParams())
                }

                call.enqueue(object : IxsarenApiResponseHandler(null) {
                    override fun onSuccess(response: Map<String, Any>) {
                        // Can release the boolean lock for the async API call in this success flow.
                        val isAsync = getIsAsync(type)
                        if (isAsync) {
                            EventUtil.setHasFiredImageSharingApiCall(eventID, false)
                            callback?.onSuccess()
                            return
                        }

                        val shareUrls           = ParsingUtil.safeGetArray(response, "images", ArrayList<String>())
                        var shareText           = ParsingUtil.safeGetStr(response, "share_text", "")
                        var shareUrlsList: List<String> = shareUrls

                        // The "share_urls" key is read only when "images" is missing or empty; if
                        // both are present, "images" wins.
                        if (shareUrls.isEmpty()) {
                            shareUrlsList = ParsingUtil.safeGetArray(response, "share_urls", ArrayList<String>())
                        }

                        val frames = ParsingUtil.safeGetArray(response, "frames", ArrayList<String>())

                        // A finishing or destroyed activity must not start a new one; the service
                        // path is kept only as an alternative context, so one of the two must be
                        // usable.
                        val canUseActivity = (activity != null) && !activity.isFinishing && !activity.isDestroyed
                        val canUseService  = (service != null)
                        // When both an activity and a service are null, the check below returns
                        // first, so the non-null assertion further down is not reached.
                        val context: Context? = if (activity != null) activity else service

                        // An empty URL list or no usable context still reports success to the
                        // callback, so callers cannot tell from the callback whether a popup was
                        // shown.
                        if (shareUrlsList.isEmpty() || (!canUseActivity && !canUseService)) {
                            callback?.onSuccess()
                            return
                        }

                        // Any exception from building or starting the activity is swallowed, and
                        // onSuccess is still called afterwards.
                        try {
                            // When the activity is present but finishing while the service is
                            // non-null, the context is still the activity, because the context
                            // prefers the activity whenever it is not null.
                            startCoachmarkActivity(context!!, isFromBtnClick, type, shareUrlsList, frames, shareText, eventID, sessionID, slideID, rank, numOfStampsCollected, shouldShowMarketingBanners, source)
                        } catch (ex: java.lang.Exception) {}

                        callback?.onSuccess()
                    }

                    override fun onFailure() {
                        if (getIsAsync(type)) {
                            // The lock must also be released on failure, otherwise an async type
                            // that failed once would keep hitting the already-fired check and
                            // never call the API again for this event.
                            EventUtil.setHasFiredImageSharingApiCall(eventID, false)
                        }

                        // If the user triggered the coachmark by clicking a button, broadcast
                        // the backend error
                        if (isFromBtnClick) {
                            // Backend failures are broadcast only for button-triggered requests,
                            // so automatic triggers fail without any visible message.
                            BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType())
                        }
                        callback?.onFailure()
                    }
                })
            }
            // Viral sharing is disabled for the event
            else {
                // Viral sharing disabled means no request is made and the async lock is never
                // touched.
                callback?.onViralSharingDisabled()
            }
        }

        fun startCoachmarkActivity(
            context               : Context,
            isFromBtnClick        : Boolean,
            type                  : ImageSharingCoachmarkViewModel.Type,
            shareUrlsList         : List<String>,
            framesList            : List<String>,
            shareText             : String,
            eventID               : String,
            sessionID             : String,
            slideID               : String,
            rank                  : Int,
            numOfStampsCollected  : Int
        ) {
            // Uses no marketing banners and an empty source, so this overload cannot show the
            // exhibitor banner variant or pass a source to artifact types.
            startCoachmarkActivity(context, isFromBtnClick, type, shareUrlsList, framesList, shareText, eventID, sessionID, slideID, rank, numOfStampsCollected, false, "")
        }

        /**
         * Start the activity that renders the coachmark UI.
         * @param context
         * @param isFromBtnClick
         * @param type
         * @param shareUrlsList
         * @param framesList
         * @param shareText
         * @param eventID
         * @param sessionID
         * @param slideID
         * @param rank
         * @param numOfStampsCollected
         * @param shouldShowMarketingBanners
         * @param source
         */
        fun startCoachmarkActivity(
            context               : Context,
            isFromBtnClick        : Boolean,
            type                  : ImageSharingCoachmarkViewModel.Type,
            shareUrlsList         : List<String>,
            framesList            : List<String>,
            shareText             : String,
            eventID               : String,
            sessionID             : String,
            slideID               : String,
            rank                  : Int,
            numOfStampsCollected  : Int,
            shouldShowMarketingBanners   : Boolean,
            source                : String
        ) {
            // Every Type must have a branch because the when result is the intent.
            // ExhibitorTriviaResults returns without starting anything; it also fires no API call
            // above, so it only reaches here through a direct call to startCoachmarkActivity.
            val intent = when(type) {
                // for networking gamification raffle entry
                ImageSharingCoachmarkViewModel.Type.NetworkingGamificationEntered -> {
                    // Do not show the same pop up again. Only when the user click the button they
                    // can check the image again
                    if (!isFromBtnClick && EventUtil.getHaveShownNetworkingGamificationEnteredRafflePopup(eventID, sessionID)) {
                        return
                    }
                    // The shown flag is set before the activity starts. If starting fails, the
                    // popup is still counted as shown and will not appear automatically again.
                    EventUtil.setHaveShownNetworkingGamificationEnteredRafflePopup(eventID, sessionID, true)
                    ImageSharingCoachmarkActivity.buildForSession(
                        context,
                        ImageSharingCoachmarkViewModel.Type.NetworkingGamificationEntered,
                        shareUrlsList,
                        shareText,
                        eventID,
                        sessionID
                    )
                }
                // for round table gamification raffle entry
                ImageSharingCoachmarkViewModel.Type.RoundTableGamificationEntered -> {
                    // Do not show the same pop up again. Only when the user click the button they
                    // can check the image again
                    if (!isFromBtnClick && EventUtil.getHaveShownNetworkingGamificationEnteredRafflePopup(eventID, sessionID)) {
                        return
                    }
                    EventUtil.setHaveShownNetworkingGamificationEnteredRafflePopup(eventID, sessionID, true)
                    ImageSharingCoachmarkActivity.buildForSession(
                        context,
                        ImageSharingCoachmarkViewModel.Type.RoundTableGamificationEntered,
                        shareUrlsList,
                        shareText,
                        eventID,
                        sessionID
                    )
                }
                // for networking gamification winner
                ImageSharingCoachmarkViewModel.Type.NetworkingGamificationWinner -> {
                    // Do not show the same pop up again. Only when the user click the button they
                    // can check the image again
                    if (!isFromBtnClick && EventUtil.getHaveShownNetworkingGamificationWinnerPopup(eventID, sessionID)) {
                        return
                    }
                    EventUtil.setHaveShownNetworkingGamificationWinnerPopup(eventID, sessionID, true)
                    ImageSharingCoachmarkActivity.buildForSession(
                        context,
                        ImageSharingCoachmarkViewModel.Type.NetworkingGamificationWinner,
                        shareUrlsList,
                        shareText,
                        eventID,
                        sessionID
                    )
                }
                // for round table gamification winner
                ImageSharingCoachmarkViewModel.Type.RoundTableGamificationWinner -> {
                    // Do not show the same pop up again. Only when the user click the button they
                    // can check the image again
                    if (!isFromBtnClick && EventUtil.getHaveShownNetworkingGamificationWinnerPopup(eventID, sessionID)) {
                        return
                    }
                    EventUtil.setHaveShownNetworkingGamificationWinnerPopup(eventID, sessionID, true)
                    ImageSharingCoachmarkActivity.buildForSession(
                        context,
                        ImageSharingCoachmarkViewModel.Type.RoundTableGamificationWinner,
                        shareUrlsList,
                        shareText,
                        eventID,
                        sessionID
                    )
                }
                // for session gamification raffle entry sharing
                ImageSharingCoachmarkViewModel.Type.SessionGamificationEntered -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHaveShownSessionGamificationEnteredRafflePopup(eventID)) {
                        return
                    }
                    EventUtil.setHaveShownSessionGamificationEnteredRafflePopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.SessionGamificationEntered,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for session gamification winner sharing
                ImageSharingCoachmarkViewModel.Type.SessionGamificationWinner -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHaveShownSessionGamificationWinnerPopup(eventID)) {
                        return
                    }
                    EventUtil.setHaveShownSessionGamificationWinnerPopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.SessionGamificationWinner,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for share your talk
                ImageSharingCoachmarkViewModel.Type.SpeakerShareTalk -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownSpeakerShareTalkPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownSpeakerShareTalkPopup(eventID, true)
                    ImageSharingCoachmarkActivity.buildForSession(
                        context,
                        ImageSharingCoachmarkViewModel.Type.SpeakerShareTalk,
                        shareUrlsList,
                        shareText,
                        eventID,
                        sessionID
                    )
                }
                // for promote your talk
                ImageSharingCoachmarkViewModel.Type.SpeakerPromoteUpcomingTalk -> {
                    ImageSharingCoachmarkActivity.buildForSession(
                        context,
                        ImageSharingCoachmarkViewModel.Type.SpeakerPromoteUpcomingTalk,
                        shareUrlsList,
                        shareText,
                        eventID,
                        sessionID
                    )
                }
                // for share your high audience talk (agenda screen)
                ImageSharingCoachmarkViewModel.Type.SpeakerHighAttendingAgenda -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownSpeakerHighAttendancePopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownSpeakerHighAttendancePopup(eventID, true)
                    ImageSharingCoachmarkActivity.buildForSession(
                        context,
                        ImageSharingCoachmarkViewModel.Type.SpeakerHighAttendingAgenda,
                        shareUrlsList,
                        shareText,
                        eventID,
                        sessionID
                    )
                }
                // for share your high audience talk (session detail screen)
                ImageSharingCoachmarkViewModel.Type.SpeakerHighAttendingSessionDetail -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownSpeakerHighAttendancePopup(eventID))
                        return
                    EventUtil.setHasShownSpeakerHighAttendancePopup(eventID, true)
                    ImageSharingCoachmarkActivity.buildForSession(
                        context,
                        ImageSharingCoachmarkViewModel.Type.SpeakerHighAttendingSessionDetail,
                        shareUrlsList,
                        shareText,
                        eventID,
                        sessionID
                    )
                }
                // for leaderboard sharing
                ImageSharingCoachmarkViewModel.Type.Leaderboard -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasLeaderboardCoachmarkShown(eventID)) {
                        return
                    }
                    // The setter is spelled with a lowercase "coachmark", unlike the getter above;
                    // both are used as they stand.
                    EventUtil.setHasLeaderboardcoachmarkShown(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.Leaderboard,
                        shareUrlsList,
                        shareText,
                        eventID,
                        isFromBtnClick
                    )
                }
                // for photo caption contest
                ImageSharingCoachmarkViewModel.Type.PhotoOrCaptionContest -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownPhotoCaptionContestSharingPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownPhotoCaptionContestSharingPopup(eventID, true)
                    ImageSharingCoachmarkActivity.buildForSlide(
                        context,
                        shareUrlsList,
                        shareText,
                        eventID,
                        slideID,
                        rank
                    )
                }
                // for passport contest
                ImageSharingCoachmarkViewModel.Type.PassportContest -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownPassportContestImageSharingCoachmark(eventID)) {
                        return
                    }
                    EventUtil.setHasShownPassportContestImageSharingCoachmark(eventID, true)
                    ImageSharingCoachmarkActivity.buildForPassportContest(context, ImageSharingCoachmarkViewModel.Type.PassportContest, shareUrlsList, shareText, eventID, numOfStampsCollected)
                }
                // for discussion tab most replies sharing
                ImageSharingCoachmarkViewModel.Type.TopicMostReplies -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownBuzzingTopicSharingPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownBuzzingTopicSharingPopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.TopicMostReplies,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for discussion tab most followers sharing
                ImageSharingCoachmarkViewModel.Type.TopicMostFollowers -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownFollowedTopicSharingPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownFollowedTopicSharingPopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.TopicMostFollowers,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for icebreaker sharing
                ImageSharingCoachmarkViewModel.Type.IceBreaker -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownIcebreakerSharingPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownIcebreakerSharingPopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.IceBreaker,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for discussion tab job posting sharing
                ImageSharingCoachmarkViewModel.Type.JobPosting -> {
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.JobPosting,
                        shareUrlsList,
                        shareText,
                        eventID,
                        isFromBtnClick
                    )
                }
                // for discussion tab meetup sharing
                ImageSharingCoachmarkViewModel.Type.MeetupPhoto -> {
                    ImageSharingCoachmarkActivity.build(
                        context, ImageSharingCoachmarkViewModel.Type.MeetupPhoto, shareUrlsList, shareText, eventID)
                }
                // for discussion tab top photo sharing
                ImageSharingCoachmarkViewModel.Type.TopPhoto -> {
                    ImageSharingCoachmarkActivity.build(
                        context, ImageSharingCoachmarkViewModel.Type.TopPhoto, shareUrlsList, shareText, eventID)
                }
                // for exhibitors' top visits sharing
                ImageSharingCoachmarkViewModel.Type.ExhibitorTopVisits -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownExhibitorTopVisitsPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownExhibitorTopVisitsPopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.ExhibitorTopVisits,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for exhibitors' top likes sharing
                ImageSharingCoachmarkViewModel.Type.ExhibitorTopLikes -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownExhibitorTopLikesPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownExhibitorTopLikesPopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.ExhibitorTopLikes,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for exhibitor doc top visits sharing
                ImageSharingCoachmarkViewModel.Type.ArtifactTopVisits -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownArtifactTopVisitsPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownArtifactTopVisitsPopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.ArtifactTopVisits,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for exhibitor doc top likes sharing
                ImageSharingCoachmarkViewModel.Type.ArtifactTopLikes -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownArtifactTopLikesPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownArtifactTopLikesPopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.ArtifactTopLikes,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for exhibitor doc top rank sharing
                ImageSharingCoachmarkViewModel.Type.ArtifactTopRank -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownArtifactTopRankPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownArtifactTopRankPopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.ArtifactTopRank,
                        shareUrlsList,
                        shareText,
                        eventID,
                        source
                    )
                }
                // for exhibitor doc edit profile sharing
                ImageSharingCoachmarkViewModel.Type.ArtifactEditProfile -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownArtifactEditProfilePopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownArtifactEditProfilePopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.ArtifactEditProfile,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for exhibitor doc promote sharing
                ImageSharingCoachmarkViewModel.Type.ArtifactPromote -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownArtifactPromotePopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownArtifactPromotePopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.ArtifactPromote,
                        shareUrlsList,
                        shareText,
                        eventID,
                        source
                    )
                }
                // for sponsor promote
                ImageSharingCoachmarkViewModel.Type.SponsorPromote -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick) {
                        if (EventUtil.getHasShownSponsorPromotePopupAutomatically(eventID))
                            return
                        EventUtil.setHasShownSponsorPromotePopupAutomatically(eventID, true)
                    }
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.SponsorPromote,
                        shareUrlsList,
                        shareText,
                        eventID,
                        isFromBtnClick
                    )
                }
                // for sponsor hub promote
                ImageSharingCoachmarkViewModel.Type.SponsorHubPromote -> {
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.SponsorHubPromote,
                        shareUrlsList,
                        shareText,
                        eventID,
                        isFromBtnClick
                    )
                }
                // for meeting scheduler promote
                ImageSharingCoachmarkViewModel.Type.MeetingScheduler -> {
                    // Always shows, without a shown-before check
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.MeetingScheduler,
                        shareUrlsList,
                        shareText,
                        eventID,
                        true
                    )
                }
                // for exhibitor promote
                ImageSharingCoachmarkViewModel.Type.ExhibitorPromote -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick) {
                        // Only show automatically once
                        if (EventUtil.getHasShownExhibitorPromoteMyBoothPopupAutomatically(eventID))
                            return
                        EventUtil.setHasShownExhibitorPromoteMyBoothPopupAutomatically(eventID, true)
                    }
                    ImageSharingCoachmarkActivity.buildForExhibitorPromote(
                        context,
                        ImageSharingCoachmarkViewModel.Type.ExhibitorPromote,
                        shareUrlsList,
                        shareText,
                        eventID,
                        shouldShowMarketingBanners,
                        isFromBtnClick
                    )
                }
                // for discussion poll
                ImageSharingCoachmarkViewModel.Type.EbbPoll -> {
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.EbbPoll,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for attendance badge
                ImageSharingCoachmarkViewModel.Type.AttendanceBadge -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHaveShownAttendanceBadgePopup(eventID)) {
                        return
                    }
                    EventUtil.setHaveShownAttendanceBadgePopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.AttendanceBadge,
                        shareUrlsList,
                        shareText,
                        eventID,
                        isFromBtnClick
                    )
                }
                // for speaker badge
                ImageSharingCoachmarkViewModel.Type.SpeakerBadge -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHaveShownSpeakerBadgePopup(eventID)) {
                        return
                    }
                    EventUtil.setHaveShownSpeakerBadgePopup(eventID, true)
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.SpeakerBadge,
                        shareUrlsList,
                        shareText,
                        eventID,
                        isFromBtnClick
                    )
                }
                // for top icebreaker
                ImageSharingCoachmarkViewModel.Type.TopIcebreaker -> {
                    // Do not show the same pop up again. Only when the user click the button that
                    // the coachmark is shown from, they can check the image again
                    if (!isFromBtnClick && EventUtil.getHasShownTopIcebreakerPopup(eventID)) {
                        return
                    }
                    EventUtil.setHasShownTopIcebreakerPopup(eventID, true)
                    ImageSharingCoachmarkActivity.buildForTopIcebreaker(
                        context,
                        shareUrlsList,
                        shareText,
                        eventID,
                        rank
                    )
                }
                // for trivia
                ImageSharingCoachmarkViewModel.Type.TriviaGamification -> {
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.TriviaGamification,
                        shareUrlsList,
                        shareText,
                        eventID
                    )
                }
                // for popular polls
                ImageSharingCoachmarkViewModel.Type.PopularPolls -> {
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.PopularPolls,
                        shareUrlsList,
                        shareText,
                        eventID,
                        isFromBtnClick
                    )
                }
                // For attendee activity record
                ImageSharingCoachmarkViewModel.Type.AttendeeActivityRecord -> {
                    ImageSharingCoachmarkActivity.buildForAttendeeActivityRecord(
                        context,
                        ImageSharingCoachmarkViewModel.Type.AttendeeActivityRecord,
                        shareUrlsList,
                        framesList,
                        shareText,
                        eventID
                    )
                }
                ImageSharingCoachmarkViewModel.Type.AttendeeActivityRecordReturningUsers -> {
                    ImageSharingCoachmarkActivity.buildForAttendeeActivityRecord(
                        context,
                        ImageSharingCoachmarkViewModel.Type.AttendeeActivityRecordReturningUsers,
                        shareUrlsList,
                        framesList,
                        shareText,
                        eventID
                    )
                }
                ImageSharingCoachmarkViewModel.Type.ExhibitorTriviaMyGame -> {
                    ImageSharingCoachmarkActivity.build(
                        context,
                        ImageSharingCoachmarkViewModel.Type.ExhibitorTriviaMyGame,
                        shareUrlsList,
                        shareText,
                        eventID)
                }
                ImageSharingCoachmarkViewModel.Type.ExhibitorTriviaResults -> {
                    return
                }
            }

            // Async coachmarks and passport contest coachmarks not triggered by a button click
            // are started with flag "FLAG_ACTIVITY_NEW_TASK"
            if (getIsAsync(type) || (!isFromBtnClick && (type == ImageSharingCoachmarkViewModel.Type.PassportContest))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The slide-up animation is applied to the entering page, and 0 means no exit
            // animation for the page underneath.
            context.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(context, R.anim.page_slide_up, 0).toBundle()
            )
        }
    }

    /**
     * The callback that gets called when the image frames are fetched.
     */
    interface FetchImagesCallback {
        // Get called if the class uses the lock to prevent firing an API call of which the response
        // only gets used to share to social networks. In case of the API call has already been
        // fired such that firing another one doesn't make sense, such API call will not be fired.
        // The onFailure() method will still not be called in this case.
        fun onApiCallAlreadyFired() { }

        // Get called when the API call succeeds.
        fun onSuccess()

        // Get called when the API call fails.
        fun onFailure()

        // This get called when the event disables viral sharing.
        fun onViralSharingDisabled()
    }
}
