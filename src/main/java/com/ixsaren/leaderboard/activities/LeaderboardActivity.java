/*
 * Hosts two tab fragments, My Points and Leaderboard, and feeds them both from one challenges
 * request. onCreate adds both fragments once, or finds them by tag after re-creation, and then
 * shows My Points. syncWithServer runs on create and on each pull-to-refresh, and
 * LeaderboardActivityInterface also exposes it. When it succeeds, it stores the ranking through
 * EventUtil and passes the parsed sections to every attached fragment that implements
 * LeaderboardFragmentInterface.
 */
package com.ixsaren.leaderboard.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ActivityLeaderboardBinding;
import com.ixsaren.leaderboard.fragments.LeaderboardFragment;
import com.ixsaren.leaderboard.fragments.LeaderboardFragmentInterface;
import com.ixsaren.leaderboard.fragments.MyPointsFragment;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two tabs, My Points (challenges) and Leaderboard (ranking), fed from one challenges request.
 */
public class LeaderboardActivity extends BoostActivity implements LeaderboardActivityInterface {

    private static final String EVENT_ID = "event_id";
    private static final String ACTION = "action";
    private static final String SHOULD_SCROLL_TO_PARENT_CATEGORY = "should_scroll_to_parent_category";

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID) {
        // The short form opens with no action and without scrolling to a parent category.
        return build(context, eventID, "", false);
    }

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID, @NonNull String action,
                               boolean shouldScrollToParentCategory) {
        Intent intent = new Intent(context, LeaderboardActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(ACTION, action);
        intent.putExtra(SHOULD_SCROLL_TO_PARENT_CATEGORY, shouldScrollToParentCategory);
        return intent;
    }

    private ActivityLeaderboardBinding binding;
    private String mEventID = "";
    private Fragment mMyPointsFragment;
    private Fragment mLeaderboardFragment;

    @Override
    protected void onStart() {
        super.onStart();
        Tracking.trackScreenView("Leaderboard View");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeaderboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPageTitle("Leaderboard");
        // Missing extras become "", so mEventID is never null.
        mEventID = ParsingUtil.safeGet(getIntent().getStringExtra(EVENT_ID), "");
        String action = ParsingUtil.safeGet(getIntent().getStringExtra(ACTION), "");
        boolean scrollToParent = getIntent().getBooleanExtra(SHOULD_SCROLL_TO_PARENT_CATEGORY, false);

        binding.llSponsorBanner.setVisibility(View.GONE);
        // After re-creation the fragment manager has already restored the fragments, so they are
        // looked up by tag rather than added again.
        if (savedInstanceState != null) {
            mMyPointsFragment = getSupportFragmentManager().findFragmentByTag("my_points");
            mLeaderboardFragment = getSupportFragmentManager().findFragmentByTag("leaderboard");
        }
        // commitNow adds both fragments right away, before selectTab shows and hides them.
        if (mMyPointsFragment == null || mLeaderboardFragment == null) {
            mMyPointsFragment = MyPointsFragment.build(mEventID, action, scrollToParent);
            mLeaderboardFragment = LeaderboardFragment.build(mEventID);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, mMyPointsFragment, "my_points")
                    .add(R.id.container, mLeaderboardFragment, "leaderboard")
                    .hide(mLeaderboardFragment)
                    .commitNow();
        }
        binding.leftTab.setOnClickListener(v -> selectTab(true));
        binding.rightTab.setOnClickListener(v -> selectTab(false));
        // Every create selects the left tab, so after a rotation the screen shows My Points again
        // whatever tab was open before.
        selectTab(true);
        binding.swipeRefreshLayout.setOnRefreshListener(this::syncWithServer);
        syncWithServer();
    }

    private void selectTab(boolean left) {
        binding.leftTab.setSelected(left);
        binding.rightTab.setSelected(!left);
        getSupportFragmentManager().beginTransaction()
                .show(left ? mMyPointsFragment : mLeaderboardFragment)
                .hide(left ? mLeaderboardFragment : mMyPointsFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void syncWithServer() {
        // The progress bar shows on every sync, including a swipe, which has its own spinner as
        // well.
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitService.getInterface().getChallenges(mEventID, RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        // The reply can arrive after the activity has started finishing; in that
                        // case nothing is updated.
                        if (isFinishing()) return;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Missing sections default to empty collections, so the fragments always
                        // receive non-null data.
                        Map<String, Object> myProgress = ParsingUtil.safeGetMap(response, "my_progress", new HashMap<>());
                        List<Map<String, Object>> challenges = ParsingUtil.safeGetArrayMap(response, "challenges_progress", new ArrayList<>());
                        List<Map<String, Object>> ranking = ParsingUtil.safeGetArrayMap(response, "leaderboard_ranking", new ArrayList<>());
                        String update = ParsingUtil.safeGetStr(response, "leaderboard_update", "");
                        EventUtil.setLeaderboardRanking(mEventID, ranking);
                        // All fragments are updated, including the hidden one, so both tabs stay
                        // current.
                        for (Fragment f : getSupportFragmentManager().getFragments()) {
                            if (f instanceof LeaderboardFragmentInterface) {
                                ((LeaderboardFragmentInterface) f).onDataUpdated(myProgress, challenges, ranking, update);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) return;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Both loading indicators are cleared before the error is reported.
                        broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                    }
                });
    }
}
