package com.ixsaren.event.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.photo.network.Slide;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.misc.DividerItemDecoration;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.SharingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.ImageSharingCoachmarkService;

/**
 * Lists an event's most-liked shared photos with their rank. Users can like or unlike a photo, and
 * the list reorders itself locally after each change.
 */
public class TopPhotoActivity extends BoostActivity {

    public static final String EVENT_ID = "event_id";

    // the widget
    @Nullable
    private SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    private LinearLayout llNetworkInst;
    @Nullable
    private TextView noTopPhotoMsg;
    @Nullable
    private View mProgressBar;
    @Nullable
    private TopPhotoItemListAdapter adpItemList;
    @NonNull
    private List<Map<String, Object>> topPhotoList = new ArrayList<>();

    // the variable
    @NonNull
    private String mEventID = "";
    @NonNull
    private String mEventName = "";

    // Is the top photo list being fetched
    private boolean mIsSyncing  = false;
    // Is the top photo list loaded already
    private boolean mIsLoaded = false;

    // Viral sharing is enabled or not
    private boolean mIsViralSharingEnabled = true;
    // Photo-like contest status
    @NonNull private String mLikeContestStatus = "";
    // Winner page url of photo-like contest
    @NonNull private String mLikeWinnerPageUrl = "";

    /* ---- Activity Lifecycle ----*/

    @Override
    protected void onStart() {
        super.onStart();
        Tracking.trackScreenView("Top Photo List View");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_photo);
        setPageTitle("Top Photos");
        initData();
        initUI();
    }

    // init basic data
    private void initData() {

        // Get event id and event name
        mEventID = getIntent().getStringExtra(EVENT_ID);
        // mEventID is null if the extra is missing, despite the @NonNull declaration.
        mEventName = EventInfoDAO.Companion.getInstance().getEventNameByID(mEventID);

        // Fetch top photo list from backend
        fetchTopPhotoList();

        // get viral sharing enabled
        mIsViralSharingEnabled = EventUtil.getIsViralSharingEnabled(mEventID);

        // Get photo-like contest status and winners page url
        final Map<String, Object> contestDetail = EventUtil.getEventPhotoLikeContestDetail(mEventID);
        // A missing contest detail yields "", which falls through to the non-closed layout.
        mLikeContestStatus = ParsingUtil.safeGetStr(contestDetail, "status", "");
        mLikeWinnerPageUrl = ParsingUtil.safeGetStr(contestDetail, "winner_page_url", "");
    }

    // init all UI components
    private void initUI() {
        // Components
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        llNetworkInst      = findViewById(R.id.ll_network_inst);
        noTopPhotoMsg      = findViewById(R.id.tv_no_photo_msg);
        mProgressBar       = findViewById(R.id.progress_bar);

        // init the recyclerview
        RecyclerView lvItemList = findViewById(R.id.lvPhotos);

        // like contest stuff
        final View tvHeader = findViewById(R.id.tv_header);
        final View llWinnersComponent = findViewById(R.id.ll_winners_component);
        final View tvWinnersBtn = findViewById(R.id.btn_view_winners);
        final View llBottomWinnersComponent = findViewById(R.id.ll_bottom_view_winners);
        final View tvBottomWinnersBtn = findViewById(R.id.btn_bottom_view_winners);

        // Winner links appear only once the contest is closed, and then they replace the header.
        if ("closed".equalsIgnoreCase(mLikeContestStatus)) {
            llWinnersComponent.setVisibility(View.VISIBLE);
            llBottomWinnersComponent.setVisibility(View.VISIBLE);
            tvHeader.setVisibility(View.GONE);
            tvWinnersBtn.setOnClickListener(v -> openWinnersPage());
            tvBottomWinnersBtn.setOnClickListener(v -> openWinnersPage());
        } else {
            llWinnersComponent.setVisibility(View.GONE);
            llBottomWinnersComponent.setVisibility(View.GONE);
            tvHeader.setVisibility(View.VISIBLE);
        }

        // adapter and recyclerview
        adpItemList = new TopPhotoItemListAdapter(this, topPhotoList);
        lvItemList.setLayoutManager(new LinearLayoutManager(this));
        lvItemList.setAdapter(adpItemList);
        lvItemList.addItemDecoration(new DividerItemDecoration(this));

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is cleared at once. Progress is shown by mProgressBar through
            // toggleEmptyScreen.
            swipeRefreshLayout.setRefreshing(false);
            fetchTopPhotoList();
        });
        toggleEmptyScreen();
    }

    private void openWinnersPage() {
        startActivity(WebViewActivity.build(this, mLikeWinnerPageUrl, mEventID));
    }

    // Decide to show/hide for the init network and empty text
    private void toggleEmptyScreen() {
        // This may be called before initUI has bound the views, for example from fetchTopPhotoList
        // inside initData. In that case it does nothing.
        if (llNetworkInst == null || swipeRefreshLayout == null ||
            noTopPhotoMsg == null || mProgressBar == null) {
            return;
        }

        llNetworkInst.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        noTopPhotoMsg.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);

        // The progress bar can appear together with the list while a refresh is running.
        if (mIsSyncing) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        if (!topPhotoList.isEmpty()) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The empty message is shown only after a successful load. After a failure, or before any
        // load, the network instructions appear instead.
        if (mIsLoaded) {
            noTopPhotoMsg.setVisibility(View.VISIBLE);
            return;
        }
        if (!mIsSyncing) {
            llNetworkInst.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetch the list of top liked photo
     */
    private void fetchTopPhotoList() {
        // If there is a pending sync, just return
        if (mIsSyncing) {
            // Skipping the call while a fetch is pending prevents overlapping requests from a
            // pull-to-refresh.
            return;
        }

        // Otherwise, initiate the sync
        mIsSyncing = true;
        toggleEmptyScreen();

        // Make the API call
        Slide.INSTANCE.getTopPhotosList(mEventID, new Slide.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> response) {
                // Update top photo list data and notified change
                topPhotoList.clear();
                // The server order is kept as it is. Ranking and the local reorder assume it is
                // sorted by total_like in descending order.
                topPhotoList.addAll(ParsingUtil.safeGetArrayMap(response, "photos", new ArrayList<>()));
                addRankingInfo();
                if (adpItemList != null) {
                    adpItemList.notifyDataSetChanged();
                }

                // Disable the sync mark
                mIsLoaded  = true;
                mIsSyncing = false;
                // mIsLoaded is set only on success. On failure the flag is left unchanged, so an
                // earlier load still counts.
                toggleEmptyScreen();
            }

            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {
                // Disable the sync mark and do not set success mark
                mIsSyncing = false;
                toggleEmptyScreen();
            }
        });
    }

    /**
     * Add the "ranking" info into "top photo list" info by the following logic:
     *  1. First ranking starts from 1
     *  2. Ranking changes only when total like decreases; photos with equal likes share a rank. For example,
     *     [5,4,4,3] -> [1st,2nd,2nd,4th]
     */
    private void addRankingInfo() {
        // Ties share a rank, and the next rank skips ahead. For example, likes [5,4,4,3] give
        // ranks 1,2,2,4, since the rank becomes i+1 whenever the count drops.
        if (!topPhotoList.isEmpty()) {
            // The loop walks a shallow copy but writes "rank" into the same map objects held by
            // topPhotoList.
            final List<Map<String, Object>> sourceList = new ArrayList<>(topPhotoList);
            int currLastNumLike = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(topPhotoList.get(0), "total_like", "0"));
            int lastRankingNum = 1;
            for (int i = 0; i < sourceList.size(); i++) {
                final int currNumLike = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(sourceList.get(i), "total_like", "0"));
                if (currNumLike < currLastNumLike) {
                    lastRankingNum = i + 1;
                }
                currLastNumLike = currNumLike;
                topPhotoList.get(i).put("rank", ParsingUtil.rankNumToRankStr(lastRankingNum));
            }
        }
    }

    /**
     * The adapter holds the same list object as topPhotoList. Reordering here therefore also
     * reorders the activity's data, which addRankingInfo then reads.
     */
    public class TopPhotoItemListAdapter extends RecyclerView.Adapter<TopPhotoItemListAdapter.PhotoViewHolder> {

        // The list of items contained by this list
        @NonNull private List<Map<String, Object>> mItemList;

        // Layout inflater
        @NonNull private LayoutInflater mLayoutInflater;

        // Constructor
        TopPhotoItemListAdapter(@NonNull Context context, @NonNull List<Map<String, Object>> list) {
            mItemList       = list;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return mItemList.size();
        }

        // bind list item to UI
        @Override
        public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
            // Try to get this object
            final Map<String, Object> photoItem = mItemList.get(position);
            if (photoItem == null) {
                return;
            }

            // Update Thumbnail
            UIUtil.setImageView(TopPhotoActivity.this,
                    ParsingUtil.safeGetStr(photoItem, "thumb_url", ""),
                    R.drawable.ixsaren_image_placeholder,
                    holder.ivPic, mEventID);

            // Update the number of likes
            holder.tvLikeNum.setText(ParsingUtil.safeGetStr(photoItem, "total_like", ""));
            holder.rlLikeBtn.setVisibility(View.VISIBLE);

            // Update the sharer name
            final Map<String, Object> sharerMap = ParsingUtil.safeGetMap(photoItem, "sharer", new HashMap());
            holder.tvName.setText(ParsingUtil.safeGetStr(sharerMap, "name", ""));

            // Update the like status
            if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(photoItem, "liked", ""))) {
                holder.tvLikeYet.setVisibility(View.GONE);
                holder.tvLiked.setVisibility(View.VISIBLE);
            } else {
                holder.tvLikeYet.setVisibility(View.VISIBLE);
                holder.tvLiked.setVisibility(View.GONE);
            }

            // Update current place info
            String rankStr = ParsingUtil.safeGetStr(photoItem, "rank", "");
            // Rank is read as a string such as "1st", "2nd" or "4th", set by addRankingInfo.
            String rankText = getString(R.string.currently_in,rankStr );
            holder.tvPlace.setText(rankText);

            // Update the trophy yes or no
            if (ParsingUtil.safeGetStr(photoItem, "rank", "").equalsIgnoreCase("1st")) {
                holder.ivTrophy.setVisibility(View.VISIBLE);
            } else {
                holder.ivTrophy.setVisibility(View.GONE);
            }

            // Add the like button's interactivity
            holder.tvLikeYet.setOnClickListener(v -> {
                holder.tvLikeYet.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);

                // Missing IDs are sent as "0". The button is hidden and a spinner shown until the
                // server replies, which blocks double taps.
                Slide.INSTANCE.handleLikeSharedPhoto(ParsingUtil.safeGetStr(photoItem, "slide_id", "0"), mEventID, "top_photo", ParsingUtil.boolToString(true), new Slide.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> response) {
                        holder.progressBar.setVisibility(View.GONE);
                        // The position is taken at callback time, because the list may have been
                        // reordered since binding. It can be NO_POSITION (-1) if the view is
                        // detached.
                        increaseLikeAndReorder(photoItem, holder.getBindingAdapterPosition());
                    }

                    @Override
                    public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {
                        holder.tvLikeYet.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        broadcastBackendFailure(errorCode, errorMessage);
                    }
                });
            });

            // Add the unlike button's interactivity
            holder.tvLiked.setOnClickListener(v -> {
                holder.tvLiked.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);

                Slide.INSTANCE.handleLikeSharedPhoto(ParsingUtil.safeGetStr(photoItem, "slide_id", "0"), mEventID, "top_photo", ParsingUtil.boolToString(false), new Slide.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> response) {
                        holder.progressBar.setVisibility(View.GONE);
                        decreaseLikeAndReorder(photoItem,  holder.getBindingAdapterPosition());
                    }

                    @Override
                    public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {
                        holder.tvLiked.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        broadcastBackendFailure(errorCode, errorMessage);
                    }
                });
            });

            // For photo owner, show the share button when viral sharing is enabled
            if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(photoItem, "is_owner", "no")) && mIsViralSharingEnabled) {
                holder.btnShareFriends.setVisibility(View.VISIBLE);

                holder.btnShareFriends.setOnClickListener(view -> {

                    // The share text uses the numeric rank parsed from rankStr, which was captured
                    // when this row was bound.
                    String topPhotoShareText = getString(R.string.viralSharing_topLikedPhoto_shareText,
                            String.valueOf(ParsingUtil.rankStrToRankNum(rankStr)),
                            mEventName,
                            SharingUtil.getEventHashTag(mEventID));

                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(
                            TopPhotoActivity.this,
                            true,
                            ImageSharingCoachmarkViewModel.Type.TopPhoto,
                            Collections.singletonList(ParsingUtil.safeGetStr(photoItem, "full_url", "")),
                            new ArrayList<>(),
                            topPhotoShareText,
                            mEventID,
                            "",
                            "",
                            -1,
                            -1);
                });
            } else {
                holder.btnShareFriends.setVisibility(View.GONE);
            }

            // Add the open photo interactivity
            holder.itemView.setOnClickListener(v -> {
                final String fullUrl = ParsingUtil.safeGetStr(photoItem, "full_url", "");
                final String slideID = ParsingUtil.safeGetStr(photoItem, "slide_id", "");
                Intent i = PhotoUIActivity.buildForSlide(TopPhotoActivity.this, mEventID, fullUrl, slideID);
                startActivity(i);
                overridePendingTransition(R.anim.zoom_enter, 0);
            });
        }

        // Create a new view holder
        @Override
        @NonNull
        public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.top_photo_list_item, parent, false);

            return new PhotoViewHolder(view);
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            // Components
            final ImageView ivPic;
            final TextView tvLikeNum;
            final TextView tvName;
            final ImageView ivTrophy;
            final TextView tvPlace;
            final RelativeLayout rlLikeBtn;
            final IxsarenButton tvLiked, tvLikeYet;
            final View progressBar;
            final View btnShareFriends;

            public PhotoViewHolder(View viewItem) {
                super(viewItem);

                ivPic = viewItem.findViewById(R.id.iv_pic);
                tvLikeNum = viewItem.findViewById(R.id.tv_like_num);
                tvName = viewItem.findViewById(R.id.tv_name);
                ivTrophy = viewItem.findViewById(R.id.iv_trophy);
                tvPlace = viewItem.findViewById(R.id.tv_place);
                rlLikeBtn = viewItem.findViewById(R.id.rl_action_like);
                tvLiked = viewItem.findViewById(R.id.tv_action_liked);
                tvLikeYet = viewItem.findViewById(R.id.tv_action_like_yet);
                progressBar = viewItem.findViewById(R.id.progress_bar);
                btnShareFriends = viewItem.findViewById(R.id.btn_share_friends);
            }
        }

        // Once a like-action is done, we have to update mItemList accordingly
         private void increaseLikeAndReorder(final Map<String, Object> photoItem, final int modifiedPos) {
            // update current photo
            final int currPhotoLikes = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(photoItem, "total_like", "0")) + 1;
            // Likes are stored as strings, matching the server format that other code parses.
            photoItem.put("total_like", String.valueOf(currPhotoLikes));
            photoItem.put("liked", "yes");

            // if the current photo is at position 0, it means its the highest,
            // So no need to reorder
            if (modifiedPos == 0) {
                 //update its rank
                 addRankingInfo();
                 notifyDataSetChanged();
                 return;
             }

            // Notice that we assume mItemList is well-ordered.
            // Try to go from position [pos-1] to position [0] to look for a new better spot for
            // the item
            int curPos = modifiedPos - 1;

            // Repeat the process to search for new position of the current moving photo object,
            // if the new position is [0], still judge this case and deal it
            boolean isMovingPosition = false;
            // This is an insertion-sort step. Each photo with strictly fewer likes is shifted down
            // one slot, so the liked photo moves above them while staying below ties. For example,
            // with [5,3,3] and the last photo liked to 4, the result is [5,4,3].
            while ((curPos >= 0) && (currPhotoLikes > ParsingUtil.stringToInt(ParsingUtil.safeGetStr(mItemList.get(curPos), "total_like", "0")))) {
                isMovingPosition = true;
                final Map<String, Object> replacePhoto = mItemList.get(curPos);
                mItemList.set(curPos+1, replacePhoto);
                curPos--;
            }
            // If the moving pointer has been moved, set the final update position
            if (isMovingPosition) {
                // curPos stops one slot above the new position, so curPos+1 is the gap left by the
                // shifting.
                mItemList.set(curPos + 1, photoItem);
            }
             // update its rank
             addRankingInfo();
            notifyDataSetChanged();
        }

        // Once a like-action is done, we have to update mItemList accordingly
         private void decreaseLikeAndReorder(final Map<String, Object> photoItem, final int modifiedPos) {
            // update current photo
            final int currPhotoLikes = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(photoItem, "total_like", "0")) - 1;
            photoItem.put("total_like", String.valueOf(currPhotoLikes));
            photoItem.put("liked", "no");

            // if the current photo is at the bottom position,
            // it means its the lowest, So no need to reorder
            // An unknown position (NO_POSITION) is not reordered either; only ranks are refreshed
            if (modifiedPos < 0 || modifiedPos == (mItemList.size() - 1)) {
                 // update its rank
                 addRankingInfo();
                 notifyDataSetChanged();
                 return;
             }

            // Notice that we assume mItemList is well-ordered.
            // Try to go from position [pos+1] to position [end] to look for a new spot for the item
            int curPos = modifiedPos + 1;

            // Repeat the process to search for new position of the current moving photo object,
            // if the new position is [end], still judge this case and deal it
            boolean isPositionChanged = false;
            // This mirrors the like case. Photos with strictly more likes are shifted up, so the
            // photo settles above any ties. For example, with [5,5,4] and the first photo unliked
            // to 4, the result is [5,4,4].
            while ((curPos < mItemList.size()) && (currPhotoLikes < ParsingUtil.stringToInt(ParsingUtil.safeGetStr(mItemList.get(curPos), "total_like", "0")))) {
                isPositionChanged = true;
                final Map<String, Object> replacePhoto = mItemList.get(curPos);
                mItemList.set(curPos-1, replacePhoto);
                curPos++;
            }
            // If the moving pointer has been moved, set the final update position
            if (isPositionChanged) {
                // curPos has moved one past the final slot, so curPos-1 is where the photo goes.
                mItemList.set(curPos-1, photoItem);
            }
             // update its rank
             addRankingInfo();
            notifyDataSetChanged();
        }

    }
}
