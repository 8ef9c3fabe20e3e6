package com.ixsaren.leaderboard.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.GeneralSettingUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Util;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;

import service.ImageSharingCoachmarkService;

/**
 * Decides whether to show the leaderboard congrats coachmark; checks run cheapest-first and any
 * failed check returns false without showing anything.
 */
public class LeaderboardUtil {
    // Show leaderboard congrats coachmark if all the following criteria are met:
    // 1. Your rank is top 10 on leaderboard listing
    // 2. Coachmark hasn't been shown before
    // 3. User has posted in Introduce thread before
    // Returns:
    //   Whether or not the coachmark was shown
    public static boolean showLeaderboardCongratsCoachmark(@NonNull Activity context, @NonNull String eventID) {
        // Has to be logged in
        Attendee mySelf = AttendeeDAO.getInstance().getMySelfWithListing(eventID);
        if (mySelf == null) {
            return false;
        }
        // Requirement 1
        int userRank = ParsingUtil.stringToInt(mySelf.getRank());
        // Rank comes from a parsed string, so zero or negative covers an unparsable or missing
        // rank as well as ranks outside the top ten.
        if (userRank <= 0 || userRank > 10) {
            return false;
        }

        // Requirement 2
        if (EventUtil.getHasLeaderboardCoachmarkShown(eventID)) {
            return false;
        }

        // Requirement 3
        String threadID = Util.composeEventBulletinBoardThreadID(eventID);
        if (!GeneralSettingUtil.userHasIntroducedMyself(threadID)) {
            return false;
        }

        // All requirements met. Show it.
        ImageSharingCoachmarkService.Companion.showPopupPage(context, false, ImageSharingCoachmarkViewModel.Type.Leaderboard, eventID);
        return true;
    }
}
