/*
 * Shows a one-time prompt that tells the user an event has a contest or prize, and offers buttons
 * that lead to the matching contest details. Each static builder makes an Intent with the event ID
 * and one or more boolean flags. onCreate reads these extras into fields, then uses them to pick
 * the header and description texts and to decide which buttons are shown. Each shown contest
 * button opens ContestInfoActivity for this event and a contest type and then closes this screen,
 * while the continue button only closes it. The poll and survey variants also record that a coach
 * mark was shown for the event.
 */
package com.ixsaren.event.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public class ContestCoachMarkActivity extends BoostActivity {

    /**
     * These keys are shared by the builders and initData; if one side is renamed and the other is
     * not, the extra is silently read as its default.
     */
    @NonNull
    private static final String EVENT_ID = "event_id";
    @NonNull
    private static final String CAPTION_CONTEST_OPEN_FLAG = "caption_contest_open_flag";
    @NonNull
    private static final String LIKE_CONTEST_OPEN_FLAG = "like_contest_open_flag";
    @NonNull
    private static final String LEADERBOARD_CONTEST_OPEN_FLAG ="leaderboard_contest_open_flag";
    @NonNull
    private static final String PASSPORT_CONTEST_OPEN_FLAG = "passport_contest_open_flag";
    @NonNull
    private static final String POLLS_COACHMARK_FLAG = "polls_coachmark_flag";
    @NonNull
    private static final String SURVEY_COACHMARK_FLAG = "survey_coachmark_flag";
    @NonNull
    private String mEventID = "";
    /**
     * Every flag starts false, and getBooleanExtra falls back to false, so only the flags set by
     * the builder that was used become true.
     */
    private boolean mCaptionContestOpen = false;
    private boolean mLikeContestOPen = false;
    private boolean mLeaderboardContestOpen = false;
    private boolean mPassportContestOpen = false;
    private boolean mPollsCoachmark = false;
    private boolean mSurveyCoachmark = false;
    /** Depending on which contests are open, we will show the appropriate button to allow user
     *  to participate. Use this method to show like and/or caption contest.
     */
    @NonNull
    public static Intent buildForCaptionOrLikeContest(@NonNull Context context,
                                                      @NonNull String eventID,
                                                      boolean captionContestOpen,
                                                      boolean likeContestOpen) {
        // Both flags may be true, which shows both photo buttons under the photo-contest header;
        // if both are false, only the continue button is left.
        Intent intent = new Intent(context, ContestCoachMarkActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(CAPTION_CONTEST_OPEN_FLAG, captionContestOpen);
        intent.putExtra(LIKE_CONTEST_OPEN_FLAG, likeContestOpen);
        return intent;
    }

    @NonNull
    public static Intent buildForPassportContest(@NonNull Context context, @NonNull String eventID) {
        Intent intent = new Intent(context, ContestCoachMarkActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        // Passport uses a fixed true flag, and initUI gives it priority over every other flag.
        intent.putExtra(PASSPORT_CONTEST_OPEN_FLAG, true);
        return intent;
    }

    @NonNull
    public static Intent buildForLeaderboardContest(@NonNull Context context, @NonNull String eventID) {
        Intent intent = new Intent(context, ContestCoachMarkActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(LEADERBOARD_CONTEST_OPEN_FLAG, true);
        return intent;
    }

    @NonNull
    public static Intent buildForPoll(@NonNull Context context,
                                      @NonNull String eventID) {
        Intent intent = new Intent(context, ContestCoachMarkActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        // Polls and surveys each set their own flag, but they share one button in initUI.
        intent.putExtra(POLLS_COACHMARK_FLAG, true);
        return intent;
    }

    @NonNull
    public static Intent buildForSurvey(@NonNull Context context,
                                      @NonNull String eventID) {
        Intent intent = new Intent(context, ContestCoachMarkActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(SURVEY_COACHMARK_FLAG, true);
        return intent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The same screen name is tracked for every variant, including the poll and survey
        // prompts.
        Tracking.trackScreenView("Photo Contest Coachmark View");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_coach_mark);
        // setContentView must come first because initUI finds views in that layout, and initData
        // must run before initUI because initUI decides everything from the fields it fills.
        initData();
        initUI();
    }

    private void initData(){
        Intent intent = getIntent();
        // A missing event ID becomes "", which is then passed on to ContestInfoActivity and to the
        // shown-flag record.
        mEventID = ParsingUtil.safeGet(intent.getStringExtra(EVENT_ID), "");
        mCaptionContestOpen = intent.getBooleanExtra(CAPTION_CONTEST_OPEN_FLAG, false);
        mLikeContestOPen = intent.getBooleanExtra(LIKE_CONTEST_OPEN_FLAG, false);
        mLeaderboardContestOpen = intent.getBooleanExtra(LEADERBOARD_CONTEST_OPEN_FLAG, false);
        mPassportContestOpen = intent.getBooleanExtra(PASSPORT_CONTEST_OPEN_FLAG, false);
        mPollsCoachmark = intent.getBooleanExtra(POLLS_COACHMARK_FLAG, false);
        mSurveyCoachmark = intent.getBooleanExtra(SURVEY_COACHMARK_FLAG, false);
    }

    private void initUI() {
        IxsarenButton likeButton = findViewById(R.id.tv_like_contest);
        IxsarenButton captionButton = findViewById(R.id.tv_caption_contest);
        IxsarenButton continueBtn = findViewById(R.id.btn_continue);
        IxsarenButton leaderboardContestBtn = findViewById(R.id.leaderboard_contest);
        IxsarenButton passportContestBtn = findViewById(R.id.passport_contest);
        IxsarenButton viewPollDetailsBtn = findViewById(R.id.poll_or_survey);
        TextView headerTitle = findViewById(R.id.contest_coachmark_title);
        TextView tv_desc = findViewById(R.id.tv_desc);
        // The header is chosen in this order: passport, then poll, then survey, then photo; for
        // example, an intent with both the poll and survey flags set shows the poll texts. An
        // intent with no flags set also falls through to the photo texts.
        if(mPassportContestOpen) {
            headerTitle.setText(R.string.home_passportContest_contestAlert_title);
            tv_desc.setText(R.string.home_passportContest_contestAlert_message);
            setPageTitle(getString(R.string.exhibitorPassportContest_popupTitle));
        } else if(mPollsCoachmark) { // poll
            headerTitle.setText(R.string.home_polls_prizeAlert_title);
            tv_desc.setText(R.string.home_polls_prizeAlert_message);
            // Polls and surveys reuse the leaderboard popup title as the page title.
            setPageTitle(getString(R.string.leaderboardContest_popupTitle));
        } else if (mSurveyCoachmark) { // Survey
            headerTitle.setText(R.string.home_surveys_prizeAlert_title);
            tv_desc.setText(R.string.home_surveys_prizeAlert_message);
            setPageTitle(getString(R.string.leaderboardContest_popupTitle));
        } else { // Photo contest
            headerTitle.setText(R.string.join_the_contest);
            tv_desc.setText(R.string.organizers_offering_prize);
            // The photo variant clears the page title instead of setting one.
            setPageTitle("");
        }

        // Continue only closes the screen; it records nothing and opens nothing.
        continueBtn.setOnClickListener(v -> {
            finish();
        });

        // Each contest button follows the same pattern: it is made visible with a click handler
        // when its flag is set, or set to GONE so it takes no space in the layout.
        if(mCaptionContestOpen) {
            captionButton.setVisibility(View.VISIBLE);
            captionButton.setOnClickListener(v -> {
                // Starting the details screen and then calling finish removes this coach mark from
                // the back stack, so going back from the details does not show it again.
                startActivity(ContestInfoActivity.Companion.build(this,
                        mEventID, ContestInfoFragment.ContestType.PhotoCaption));
                finish();
            });
        } else {
            captionButton.setVisibility(View.GONE);
        }

        if(mLikeContestOPen) {
            likeButton.setVisibility(View.VISIBLE);
            likeButton.setOnClickListener(v -> {
                startActivity(ContestInfoActivity.Companion.build(this,
                        mEventID, ContestInfoFragment.ContestType.PhotoLike));
                finish();
            });
        } else {
            likeButton.setVisibility(View.GONE);
        }

        if (mLeaderboardContestOpen) {
            leaderboardContestBtn.setVisibility(View.VISIBLE);
            leaderboardContestBtn.setOnClickListener(v -> {
                startActivity(ContestInfoActivity.Companion.build(this,
                        mEventID, ContestInfoFragment.ContestType.Leaderboard));
                finish();
            });
        } else {
            leaderboardContestBtn.setVisibility(View.GONE);
        }
        if (mPassportContestOpen) {
            passportContestBtn.setVisibility(View.VISIBLE);
            passportContestBtn.setOnClickListener(v -> {
                startActivity(ContestInfoActivity.Companion.build(this,
                        mEventID, ContestInfoFragment.ContestType.Passport, true));
                finish();
            });
        } else {
            passportContestBtn.setVisibility(View.GONE);
        }
        // Poll and survey share one button, relabelled here, and both open the Leaderboard contest
        // type with the extra true argument.
        if(mPollsCoachmark || mSurveyCoachmark) {
            viewPollDetailsBtn.setLabel(getString(R.string.generic_viewPrizeDetails));
            viewPollDetailsBtn.setVisibility(View.VISIBLE);
            // Once this coachmark is displayed, mark it as shown
            EventUtil.setHasShownLeaderboardContestCoachmark(mEventID, true);
            viewPollDetailsBtn.setOnClickListener(v -> {
                startActivity(ContestInfoActivity.Companion.build(this,
                        mEventID, ContestInfoFragment.ContestType.Leaderboard, true));
                finish();
            });
        } else {
            // With neither flag set, this button is hidden and no shown-flag is recorded.
            viewPollDetailsBtn.setVisibility(View.GONE);
        }
    }
}
