/*
 * Shows an event's leaderboard ranking as a list made of a header, one row per ranked attendee
 * (with a share row after the current user's own row) and a footer. onCreate loads the event id,
 * ranking, admin flag and the user's own pid, and onCreateView attaches the adapter and builds the
 * rows. onDataUpdated swaps in a new ranking and rebuilds. mItems is the list handed to the
 * adapter, and buildItems clears and refills that same instance instead of replacing it. Adapter
 * callbacks open the topics list, an attendee's detail or the share popup, or send a
 * congratulation request that changes the row's map and the event's stored ranking.
 */
package com.ixsaren.leaderboard.fragments;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.activity.DetailActivity;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.bulletin_board.activities.TopicsListActivity;
import com.ixsaren.event.R;
import com.ixsaren.leaderboard.lists.LeaderboardListAdapter;
import com.ixsaren.leaderboard.lists.LeaderboardListAdapterItem;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import service.ImageSharingCoachmarkService;

/**
 * Acts as the receiver for pushed leaderboard data and as the adapter's click handler.
 */
public class LeaderboardFragment extends Fragment
                                 implements LeaderboardFragmentInterface,
                                            LeaderboardListAdapter.InteractionHandler {
    // Arguments
    @NonNull private static final String EVENT_ID = "event_id";

    // Data
    @NonNull private String mEventID = "";
    /**
     * Each map is one ranked attendee. This class reads "pid" and reads and writes
     * "congratulating", "congratulated" and "nb_congrats".
     */
    @NonNull private List<Map<String, Object>> mRanking = new ArrayList<>();

    // UI
    @NonNull private List<LeaderboardListAdapterItem> mItems = new ArrayList<>();
    /**
     * Stays null until initUI creates it, so any notify call first checks for null.
     */
    @Nullable private LeaderboardListAdapter mAdapter = null;
    private boolean mIsAdmin = false;
    /**
     * When true, the current user's ranked row is followed by a ShareButton row.
     */
    private boolean mDisplayShareBtn = true; // True to display Share button; false to hide.

    // Current user
    @NonNull private String mMyPid = "";

    // ************************************************************************
    // *************************** AndroidOverridden ****************************
    // ************************************************************************
    // Factory
    @NonNull
    public static LeaderboardFragment build(@NonNull String eventID) {
        // The event id goes into the arguments Bundle, which Android restores when it recreates
        // the fragment; initData reads it back from there.
        Bundle args = new Bundle();
        args.putString(EVENT_ID, eventID);

        LeaderboardFragment fragment = new LeaderboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data must be loaded here, before onCreateView, because initUI builds the rows from
        // mRanking and mIsAdmin.
        initData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        initUI(view);
        return view;
    }

    // ************************************************************************
    // ******************************** Init ************************************
    // ************************************************************************
    private void initData() {
        BaseBundle args = getArguments();
        // Without arguments every field keeps its default: empty event id, empty ranking, not
        // admin and empty pid.
        if (args != null) {
            mEventID = ParsingUtil.safeGet(args.getString(EVENT_ID), "");
            mRanking = EventUtil.getLeaderboardRanking(mEventID);
            mIsAdmin = EventUtil.getIsAdmin(mEventID);
            Attendee attendee = AttendeeDAO.getInstance().getMySelfWithListing(mEventID);
            // When no self attendee is found, mMyPid stays empty and isMyRanking is false for
            // every row, so no share row appears.
            if (attendee != null) {
                mMyPid = attendee.getID();
            }
        }
    }

    private void initUI(@NonNull View view) {
        // With no context the adapter is never created, and later refreshes skip notifying it.
        if (getContext() == null) return;

        mAdapter = new LeaderboardListAdapter(getContext(), getLayoutInflater(), mItems, this, mEventID);

        // UI: recycler view
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // Admin banner
        View adminWarningView = view.findViewById(R.id.admin_warning);
        if (mIsAdmin) {
            adminWarningView.setVisibility(View.VISIBLE);
        } else {
            adminWarningView.setVisibility(View.GONE);
        }
        // Rows are built after the adapter is set. Later changes come through onDataUpdated, which
        // rebuilds and notifies.
        buildItems();
    }

    // ************************************************************************
    // ***************************** Data Interface *****************************
    // ************************************************************************
    @Override
    public void onDataUpdated(@NonNull Map<String, Object> myProgress,
                              @NonNull List<Map<String, Object>> challengesProgress,
                              @NonNull List<Map<String, Object>> leaderboardRanking,
                              @NonNull String leaderboardUpdate) {
        // Only the ranking list is used by this fragment. The other arguments feed
        // MyPointsFragment.
        mRanking = leaderboardRanking;
        buildItems();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    // ************************************************************************
    // **************************** Build UI Structure **************************
    // ************************************************************************
    private void buildItems() {
        // Each rebuild starts from an empty list, so calling it repeatedly never duplicates rows.
        mItems.clear();
        addHeader();
        addRankedAttendees();
        addFooter();
    }

    private void addHeader() {
        // An empty ranking gets no header, which leaves only the footer row.
        if (mRanking.isEmpty()) {
            return;
        }
        mItems.add(new LeaderboardListAdapterItem(LeaderboardListAdapterItem.Type.Header, null, true));
    }

    private void addRankedAttendees() {
        for (Map<String, Object> ranking: mRanking) {
            // Example: a ranking [A, me, C] with share enabled gives Header, A, me,
            // ShareButton(me), C, Footer, which is 6 items. Only my row is created with false as
            // its last argument, because the share row follows it.
            if (mDisplayShareBtn && isMyRanking(ranking)) {
                mItems.add(new LeaderboardListAdapterItem(LeaderboardListAdapterItem.Type.RankedAttendee, ranking, false));
                mItems.add(new LeaderboardListAdapterItem(LeaderboardListAdapterItem.Type.ShareButton, ranking, true));
            } else {
                mItems.add(new LeaderboardListAdapterItem(LeaderboardListAdapterItem.Type.RankedAttendee, ranking, true));
            }
        }
    }

    private boolean isMyRanking(@NonNull Map<String, Object> map) {
        String pid = ParsingUtil.safeGetStr(map, "pid", "");

        // If either my pid or the ranked attendee's pid is unknown, treat them as different.
        if (mMyPid.isEmpty() || pid.isEmpty()) return false;

        // Reached only when both pids are non-empty.
        return pid.equals(mMyPid);
    }

    private void addFooter() {
        mItems.add(new LeaderboardListAdapterItem(LeaderboardListAdapterItem.Type.Footer, null, true));
    }

    // ************************************************************************
    // ******************************** UI Click ********************************
    // ************************************************************************
    @Override
    public void onFooterHintClicked() {
        if (getContext() == null) return;

        // Opens the event's topics list.
        startActivity(TopicsListActivity.build(getContext(), mEventID));
    }

    @Override
    public void onRankedAttendeeClicked(@NonNull LeaderboardListAdapterItem item) {
        if (getContext() == null) return;

        Map data = item.getData();
        String pid = ParsingUtil.safeGetStr(data, "pid", "");
        // Rows without a pid do not respond to taps and are not tracked.
        if (pid.isEmpty()) return;

        startActivity(DetailActivity.build(getContext(), mEventID, pid));
        Tracking.GATrackProfile("view_profile_detail_click", "leaderboard");
    }

    @Override
    public void onCongratsClicked(@NonNull final LeaderboardListAdapterItem item) {
        // The map is the row's own data, so the writes below show up in that row once the adapter
        // is notified.
        final Map data = item.getData();
        String congratulating = ParsingUtil.safeGetStr(data, "congratulating", "no");
        // A "yes" flag means a request for this row is already in flight, so repeated taps send
        // nothing until it finishes.
        if (congratulating.equals("yes")) return;
        data.put("congratulating", "yes");
        // Refresh now so the row can reflect the in-flight state.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        final String currentUserPid = ParsingUtil.safeGetStr(data, "pid", "");
        RetrofitService.getInterface().congratulateRankedUser(mEventID, currentUserPid, RetrofitService.composeRequestParams()).enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                // Congratulation all good!
                data.put("congratulating", "no");
                // Values from the response win, and the row's current value is the fallback.
                // Example: if the response has no "nb_congrats" and the row holds "4", the row
                // keeps "4".
                String congratulated = ParsingUtil.safeGetStr(map, "congratulated", ParsingUtil.safeGetStr(data, "congratulated", ""));
                data.put("congratulated", congratulated);
                String nbCongrats = ParsingUtil.safeGetStr(map, "nb_congrats", ParsingUtil.safeGetStr(data, "nb_congrats", ""));
                data.put("nb_congrats", nbCongrats);

                // Save this update to memory
                List<Map<String, Object>> rankings = EventUtil.getLeaderboardRanking(mEventID);
                // Only the first stored entry with the same pid is updated, and then the whole
                // list is written back for the event.
                for (Map<String, Object> ranking: rankings) {
                    // Find the target
                    String pid = ParsingUtil.safeGetStr(ranking, "pid", "");
                    if (pid.equals(currentUserPid)) {
                        ranking.put("nb_congrats", nbCongrats);
                        ranking.put("congratulated", congratulated);
                        break;
                    }
                }
                EventUtil.setLeaderboardRanking(mEventID, rankings);

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {
                // Network error.
                data.put("congratulating", "no");
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                ToastUtil.showShortToast(getContext(), R.string.network_failure);
            }
        });

    }

    @Override
    public void onShareButtonClicked(@NonNull LeaderboardListAdapterItem item) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // Opens the image-sharing popup in its Leaderboard variant for this event.
        ImageSharingCoachmarkService.Companion.showPopupPage(activity,
                true,
                ImageSharingCoachmarkViewModel.Type.Leaderboard,
                mEventID);
        Tracking.GATrackLeaderboard("click_share_in_current_ranking", mEventID);
    }

}
