/*
 * Feeds a RecyclerView with a mixed list of header, category, challenge, banner and footer rows
 * built from ChallengesListAdapterItem objects. Each item's Type value is used as the view type:
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back and calls the init method for that type. Row contents come from the item's string
 * map, read with a default for each key. Taps are passed to the InteractionHandler given at
 * construction. The item list is kept by reference, so getItemCount and getItem reflect its
 * contents at the time they are called.
 */
package com.ixsaren.leaderboard.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ChallengesBannerItemBinding;
import com.ixsaren.leaderboard.view_models.ShareIxsarenFormViewModel;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.List;
import java.util.Map;

public class ChallengesListAdapter
    extends RecyclerView
    .Adapter<RecyclerView.ViewHolder> {

    @NonNull private final Context mContext;
    @NonNull private final LayoutInflater mLayoutInflater;
    /**
     * Backing list, stored as given rather than copied; the positions RecyclerView passes in index
     * straight into it.
     */
    @NonNull private List<ChallengesListAdapterItem> mItems;
    /**
     * Receives the clicks from bound rows; each listener set during binding captures the item of
     * its own row.
     */
    @NonNull private InteractionHandler mHandler;
    /**
     * Passed through to UIUtil.setProfileImageView when the header picture is loaded.
     */
    @NonNull private String mEventID;

    /**
     * The adapter class feeds data into the RecyclerView.
     *
     * @param context the context of the hosting activity.
     * @param inflater the LayoutInflater object.
     * @param items the items to display
     * @param handler interactions within the recyclerview
     * @param eventID the id of the event
     */
    public ChallengesListAdapter(@NonNull Context context,
                                 @NonNull LayoutInflater inflater,
                                 @NonNull List<ChallengesListAdapterItem> items,
                                 @NonNull InteractionHandler handler,
                                 @NonNull String eventID) {
        mContext = context;
        mLayoutInflater = inflater;
        mItems = items;
        mHandler = handler;
        mEventID = eventID;
    }

    /**
     * Callbacks for taps inside the list; the share and challenge callbacks receive the tapped
     * item, while the banner and footer callbacks take no arguments.
     */
    public interface InteractionHandler {
        void onShareClicked(@NonNull ChallengesListAdapterItem item);
        void onChallengeClicked(@NonNull ChallengesListAdapterItem item);
        void onBannerButtonClicked();
        void onFooterHintClicked();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is the int from getItemViewType, mapped back through Type.fromValue, which
        // returns Challenge for any unknown value; that value lands in the Challenge/default
        // branch, so an unrecognized type still gets a challenge row.
        switch (ChallengesListAdapterItem.Type.fromValue(viewType)) {
            case Header: {
                // Inflating with the parent and attachToRoot set to false gives the row the
                // parent's layout params while leaving the adding of the view to RecyclerView.
                @SuppressLint("InflateParams")
                View headerView = mLayoutInflater.inflate(R.layout.challenges_header_item, parent, false);
                return new HeaderViewHolder(headerView);
            }
            case Category: {
                @SuppressLint("InflateParams")
                View categoryView = mLayoutInflater.inflate(R.layout.challenges_category_item, parent, false);
                return new CategoryViewHolder(categoryView);
            }
            case Banner: {
                // The banner uses a generated view binding instead of findViewById, and its holder
                // keeps that binding for later binds.
                ChallengesBannerItemBinding binding = ChallengesBannerItemBinding.inflate(mLayoutInflater, parent, false);
                return new BannerViewHolder(binding);
            }
            case Footer: {
                @SuppressLint("InflateParams")
                View footerItem = mLayoutInflater.inflate(R.layout.challenges_footer_item, parent, false);
                return new FooterViewHolder(footerItem);
            }
            case Challenge:
            default: {
                @SuppressLint("InflateParams")
                View challengeItem = mLayoutInflater.inflate(R.layout.challenges_challenge_item, parent, false);
                return new ChallengeViewHolder(challengeItem);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the position so each cast below matches the holder class
        // created for that same type in onCreateViewHolder; a holder of another class would make
        // the cast throw ClassCastException.
        switch (ChallengesListAdapterItem.Type.fromValue(getItemViewType(position))) {
            case Header:
                initHeaderViewHolder((HeaderViewHolder) holder, position);
                break;
            case Category:
                initCategoryViewHolder((CategoryViewHolder) holder, position);
                break;
            case Banner:
                initBannerViewHolder((BannerViewHolder) holder, position);
                break;
            case Footer:
                // The footer's content is fixed, so no item data is read and the position is not
                // needed.
                initFooterViewHolder((FooterViewHolder) holder);
                break;
            case Challenge:
                initChallengeViewHolder((ChallengeViewHolder) holder, position);
                break;
        }
    }

    /**
     * Fills the profile summary row: an optional update banner, the name, points, rank, progress
     * percentage and picture, plus a share button shown only for a numeric rank.
     */
    private void initHeaderViewHolder(@NonNull HeaderViewHolder headerViewHolder, int position) {
        ChallengesListAdapterItem item = getItem(position);
        Map<String, Object> data = item.getData();

        // Update banner
        String update = ParsingUtil.safeGetStr(data, "update", "");
        // An empty or missing update string hides the banner with GONE so it takes no space; both
        // branches set visibility because the holder may be recycled from a row where the banner
        // was shown.
        if (update.isEmpty()) {
            headerViewHolder.updateBanner.setVisibility(View.GONE);
        }
        else {
            headerViewHolder.updateBannerText.setText(update);
            headerViewHolder.updateBanner.setVisibility(View.VISIBLE);
        }

        // Rank is read once up front because it drives both the rank text and the share button; a
        // missing rank becomes "Not Ranked".
        String rank = ParsingUtil.safeGetStr(data, "rank", "Not Ranked");

        // Name
        headerViewHolder.name.setText(ParsingUtil.safeGetStr(data, "name", ""));
        // Points
        headerViewHolder.points.setText(
                mContext.getString(R.string.nb_points,
                        ParsingUtil.safeGetStr(data, "points", "0")));
        // Rank
        headerViewHolder.rank.setText(rank);
        // Progress
        headerViewHolder.progress.setText(ParsingUtil.safeGetStr(data, "progress", "0%"));
        // Pic
        UIUtil.setProfileImageView(mContext, ParsingUtil.safeGetStr(data, "pic", ""), headerViewHolder.pic, mEventID);
        // Share button
        if (TextUtils.isDigitsOnly(rank)) {
            // A rank such as "12" is all digits, so sharing is offered; the default "Not Ranked"
            // contains letters and hides the button.
            headerViewHolder.btnShare.setVisibility(View.VISIBLE);
        }
        else {
            headerViewHolder.btnShare.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind so it captures the item for the current position,
        // not one from an earlier use of this holder.
        headerViewHolder.btnShare.setOnClickListener(v -> mHandler.onShareClicked(item));
    }

    /**
     * Category rows show only the label string, which is empty when the key is missing.
     */
    private void initCategoryViewHolder(@NonNull CategoryViewHolder categoryViewHolder, int position) {
        ChallengesListAdapterItem item = getItem(position);
        Map<String, Object> data = item.getData();
        categoryViewHolder.label.setText(ParsingUtil.safeGetStr(data, "label", ""));
    }

    /**
     * Binds one challenge: its label, underlined unless it is an achieved share action, its earned
     * and available points, and colours that grey out achieved challenges.
     */
    private void initChallengeViewHolder(@NonNull ChallengeViewHolder challengeViewHolder, int position) {
        ChallengesListAdapterItem item = getItem(position);
        Map<String, Object> data = item.getData();
        // A fresh SpannableString is built on every bind, so an underline from a challenge bound
        // earlier never carries over to this one.
        SpannableString ss = new SpannableString(ParsingUtil.safeGetStr(data, "label", ""));
        String action = ParsingUtil.safeGetStr(data, "action", "");
        // The achieved flag arrives as a string, defaulting to "no", and ParsingUtil.stringToBool
        // turns it into a boolean.
        boolean achieved = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(data, "achieved", "no"));
        // Underline the label unless the challenge is an achieved sharing action
        if (!(achieved &&
                (action.equals(ShareIxsarenFormViewModel.FormType.SHARE_IXSAREN.toString()) ||
                        action.equals(ShareIxsarenFormViewModel.FormType.SHARE_SHOWCASE.toString())))) {
            // Example: an achieved challenge whose action equals the SHARE_IXSAREN string gets no
            // underline; the same action not yet achieved, or any other action, is underlined
            // across the whole label.
            ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
        }
        challengeViewHolder.label.setText(ss);
        challengeViewHolder.earned.setText(ParsingUtil.safeGetStr(data, "points_earned", "0"));
        challengeViewHolder.available.setText(ParsingUtil.safeGetStr(data, "points_available", "0"));

        // Decide text color
        if (achieved) {
            // Achieved rows use gray_cloud for all three texts; the else branch sets the normal
            // colours again, which a recycled holder needs after it has shown an achieved row.
            challengeViewHolder.label.setTextColor(mContext.getResources().getColor(R.color.gray_cloud, null));
            challengeViewHolder.earned.setTextColor(mContext.getResources().getColor(R.color.gray_cloud, null));
            challengeViewHolder.available.setTextColor(mContext.getResources().getColor(R.color.gray_cloud, null));
        }
        else {
            challengeViewHolder.label.setTextColor(mContext.getResources().getColor(R.color.ixsaren_50, null));
            challengeViewHolder.earned.setTextColor(mContext.getResources().getColor(android.R.color.tab_indicator_text, null));
            challengeViewHolder.available.setTextColor(mContext.getResources().getColor(android.R.color.tab_indicator_text, null));
        }

        // Only the label is clickable, and a tap reports this row's item to the handler.
        challengeViewHolder.label.setOnClickListener(v -> mHandler.onChallengeClicked(item));
    }

    /**
     * The banner body comes from the item's label key, and its button forwards to
     * onBannerButtonClicked without passing the item.
     */
    private void initBannerViewHolder(@NonNull BannerViewHolder bannerViewHolder, int position) {
        ChallengesListAdapterItem item = getItem(position);
        Map<String, Object> data = item.getData();
        String body = ParsingUtil.safeGetStr(data, "label", "");
        bannerViewHolder.getBinding().banner.getAccessor().setBody(body);
        bannerViewHolder.getBinding().banner.getAccessor().setBtnClickListener(event -> mHandler.onBannerButtonClicked());
    }

    /**
     * The footer shows a fixed title, an HTML-formatted hint and a motivation picture from
     * resources; the title and hint are set to VISIBLE explicitly before they are filled.
     */
    private void initFooterViewHolder(@NonNull FooterViewHolder footerViewHolder) {
        // Title
        footerViewHolder.title.setVisibility(View.VISIBLE);
        footerViewHolder.title.setText(mContext.getString(R.string.leaderboard_myPoints_footer_title));
        // Hint
        footerViewHolder.hint.setVisibility(View.VISIBLE);
        footerViewHolder.hint.setText(Html.fromHtml(mContext.getString(R.string.earn_more_points_hint)));
        footerViewHolder.hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler runs first, then the tracking event is logged with the my_points
                // label, which tells this footer apart from the leaderboard footer.
                mHandler.onFooterHintClicked();

                // GA tracking
                Tracking.GATrackLeaderboard("leaderboard_click_community", "my_points");
            }
        });
        // Pic
        footerViewHolder.pic.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.challenges_motivation, null));
    }

    /**
     * A position at or past the end yields a new default item, typed Challenge and with no data
     * map, instead of throwing; a negative position is not checked and goes straight to List.get.
     */
    private ChallengesListAdapterItem getItem(int position) {
        if (position >= mItems.size()) {
            return new ChallengesListAdapterItem();
        }
        return mItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The Type enum's int value doubles as the RecyclerView view type, so each Type gets its
        // own pool of recycled holders.
        return getItem(position).getType().getValue();
    }

    @Override
    public int getItemCount() {
        // Counts the list's current size; the fallback in getItem never adds rows.
        return mItems.size();
    }
}
