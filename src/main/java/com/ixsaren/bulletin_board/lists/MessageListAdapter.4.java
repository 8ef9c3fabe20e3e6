package com.ixsaren.bulletin_board.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.special_info.RelConfSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.RideShareSpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull private final Context mContext;
    @NonNull private final LayoutInflater mLayoutInflater;
    @NonNull private final HandlersHolder mHandler;
    @Nullable private Map<String, TopicMessageInteractions> mInteractions;
    @NonNull private Map<String, Map<String, Object>> mFullAttendeeList;

    public interface RideShareInteractionHandler {
        void onRideShareClicked(@NonNull MessageListAdapterItem item);
        void onGoingBtnClicked(@NonNull MessageListAdapterItem item);
        void onUngoingBtnClicked(@NonNull MessageListAdapterItem item);
        void onSeeWhoIsGoingClicked(
                @NonNull MessageListAdapterItem item,
                @NonNull List<Map<String, Object>> fullAttendees);
    }

    private void initHolderAirportRideShareDetailsPreview(
            int pos, @NonNull ViewHolderTopicListViewRideSharing holder) {
        MessageListAdapterItem item = getItem(pos);
        //noinspection ConstantConditions
        RideShareSpecialInfo part = item.getRideShareSpecialInfo();

        // The preview looks up interactions by part.getThreadID(), while the detail and RelConf
        // binders look them up by item.getID(). A missing entry or a null mInteractions falls back
        // to an empty TopicMessageInteractions, so the view shows no counts instead of failing.
        TopicMessageInteractions interactions
                = ParsingUtil.safeGet(mInteractions, part.getThreadID(),
                                      new TopicMessageInteractions());
        // Unlike the other binders, this one does not replace a missing "going" entry with a
        // default, so every use below checks goingInteraction for null first.
        NamedInteraction goingInteraction
                = (NamedInteraction) interactions.getNamedInteractions().get("going");

        // Direction
        switch (part.getDirection()) {
            case From:
                holder.iconLeft.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                mContext.getResources(), R.drawable.ic_plane_green, null));
                holder.iconRight.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                mContext.getResources(), R.drawable.ic_building_green, null));
                holder.destination.setText(
                        mContext.getString(R.string.from_src, part.getAirportCode()));
                break;
            case To:
                holder.iconLeft.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                mContext.getResources(), R.drawable.ic_building_orange, null));
                holder.iconRight.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                mContext.getResources(), R.drawable.ic_plane_orange, null));
                holder.destination.setText(
                        mContext.getString(R.string.to_dst, part.getAirportCode()));
                break;
        }
        // Date time slot
        holder.startTimeSlot.setText(part.getPrintableStartTime());
        holder.endTimeSlot.setText(part.getPrintableEndTime());

        // Interaction data
        // # people
        if (goingInteraction != null && goingInteraction.getCount() > 0) {
            int nbPeople = goingInteraction.getCount();
            // The plural form is chosen from nbPeople and the same number is formatted into it, so
            // 1 and 2 pick different strings.
            holder.nbPeople.setText(String.format(
                    mContext.getResources().getQuantityString(R.plurals.nb_person, nbPeople),
                    nbPeople));
            holder.nbPeople.setVisibility(View.VISIBLE);
        } else {
            holder.nbPeople.setVisibility(View.GONE);
        }

        // # messages
        if (interactions.getNbComs() == 0) {
            holder.nbMsgs.setVisibility(View.GONE);
            holder.nbNew.setVisibility(View.GONE);
        } else {
            holder.nbMsgs.setText(String.format(
                    mContext.getResources().getQuantityString(
                            R.plurals.nb_messages, interactions.getNbComs()),
                    interactions.getNbComs()));
            holder.nbMsgs.setVisibility(View.VISIBLE);

            if (interactions.getNbUnreadComs() == 0) {
                holder.nbNew.setVisibility(View.GONE);
            } else {
                holder.nbNew.setText(mContext.getString(
                        R.string.nb_new_parentheses, interactions.getNbUnreadComs()));
                holder.nbNew.setVisibility(View.VISIBLE);
            }
        }

        // Click listens
        // whole item
        holder.root.setOnClickListener(v -> {
            if (mHandler.rideShareInteractionHandler != null) {
                mHandler.rideShareInteractionHandler.onRideShareClicked(item);
            }
        });

        // joined
        if (goingInteraction != null && goingInteraction.getMyselfStatus()) {
            holder.joined.setVisibility(View.VISIBLE);
            com.ixsaren.util.UIUtil.applyButtonTint(mContext, holder.joined, R.color.ixsaren_danger);
        } else {
            holder.joined.setVisibility(View.INVISIBLE);
        }

        // Thread indicator on top of the item
        if (!item.getReactReplyMentionIndicatorStr().isEmpty()) {
            handleReactReplyMentionIndicator(holder.tvThreadIndicator, holder.ivThreadIndicator, item);

            holder.componentMessages.setVisibility(View.GONE);
            holder.threadIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.componentMessages.setVisibility(View.VISIBLE);
            holder.threadIndicator.setVisibility(View.GONE);
        }
    }

    private void initHolderAirportRideShareDetails(
            int pos, @NonNull ViewHolderAirportRideShareDetails holder) {
        MessageListAdapterItem item = getItem(pos);
        //noinspection ConstantConditions
        RideShareSpecialInfo part = item.getRideShareSpecialInfo();
        NamedInteraction goingInteraction = (NamedInteraction) ParsingUtil.safeGet(
                mInteractions, item.getID(), new TopicMessageInteractions())
                .getNamedInteractions().get("going");
        // From here on goingInteraction is never null, so getCount, getMyselfStatus and
        // getUsersList can be called without checks.
        goingInteraction = ParsingUtil.safeGet(goingInteraction, new NamedInteraction());
        List<Map<String, Object>> allAttendees
                = getFilteredGoingList(mFullAttendeeList, goingInteraction.getUsersList());

        // Destination
        switch (part.getDirection()) {
            case From:
                holder.destination.setText(
                        mContext.getString(R.string.from_src, part.getAirportCode()));
                break;
            case To:
                holder.destination.setText(
                        mContext.getString(R.string.to_dst, part.getAirportCode()));
                break;
        }
        // Date
        holder.date.setText(part.getPrintableStartEndTime(mContext));

        // Interaction data
        // See all members
        int nbGoing = goingInteraction.getCount();
        // The member preview and its click targets are only set up when someone is going. When
        // nobody is, the views are hidden but keep any listener from an earlier binding.
        if (nbGoing == 0) {
            holder.seeAllMembersTv.setVisibility(View.GONE);
            holder.seeAllMembersComponent.setVisibility(View.GONE);
        } else {
            com.ixsaren.util.UIUtil.inflateUsersListPreview(mContext, mLayoutInflater, holder.seeAllMembersPics,
                                                          goingInteraction.getUsersList(), getEventOrThreadID(item));

            holder.seeAllMembersCount.setText(String.valueOf(nbGoing));

            holder.seeAllMembersTv.setVisibility(View.VISIBLE);
            holder.seeAllMembersComponent.setVisibility(View.VISIBLE);
            // click listeners
            holder.seeAllMembersTv.setOnClickListener(
                    wrapOnSeeWhoIsGoingRideShareClicked(item, allAttendees));
            holder.seeAllMembersComponent.setOnClickListener(
                    wrapOnSeeWhoIsGoingRideShareClicked(item, allAttendees));
        }
        // Going button
        if (goingInteraction.getMyselfStatus()) {
            holder.joinBtnIcon.setVisibility(View.VISIBLE);
            holder.joinBtnText.setText(mContext.getString(R.string.joined));
            holder.joinBtn.setOnClickListener(wrapOnUnGoingRideShareBtnClicked(item));
        } else {
            holder.joinBtnIcon.setVisibility(View.GONE);
            holder.joinBtnText.setText(mContext.getString(R.string.join));
            holder.joinBtn.setOnClickListener(wrapOnGoingRideShareBtnClicked(item));
        }
        // Going button progress bar
        if (goingInteraction.getIsUpdating()) {
            holder.joinBtnProgress.setVisibility(View.VISIBLE);
            UIUtil.applyProgressBarTint(holder.joinBtnProgress, R.color.white);
        } else {
            holder.joinBtnProgress.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initHolderRelConfPreview(int pos, ViewHolderRelConfPreview holder) {
        MessageListAdapterItem item = getItem(pos);
        //noinspection ConstantConditions
        RelConfSpecialInfo part = item.getRelConfSpecialInfo();
        NamedInteraction goingInteraction = (NamedInteraction) ParsingUtil.safeGet(
                mInteractions, item.getID(), new TopicMessageInteractions())
                .getNamedInteractions().get("going");
        // Defaults to an empty NamedInteraction so a thread with no "going" data renders as nobody
        // interested and not joined.
        goingInteraction = ParsingUtil.safeGet(goingInteraction, new NamedInteraction());

        // The new tag is shown for any item not marked old.
        if (!item.getIsOld())
            holder.newTag.setVisibility(View.VISIBLE);
        else
            holder.newTag.setVisibility(View.GONE);

        // Name
        holder.title.setText(part.getName());

        // Location
        if (part.getLoc().trim().isEmpty()) {
            holder.locationComponent.setVisibility(View.GONE);
        } else {
            holder.location.setText(part.getLoc());
            holder.locationComponent.setVisibility(View.VISIBLE);
        }

        // Date
        if (part.getDate().trim().isEmpty()) {
            holder.dateComponent.setVisibility(View.GONE);
        } else {
            holder.date.setText(part.getDate());
            holder.dateComponent.setVisibility(View.VISIBLE);
        }

        // Nb interested
        int nbGoing = goingInteraction.getCount();
        // The count and its label text are joined directly, hence the SetTextI18n suppression.
        if (nbGoing > 0) {
            holder.nbInterested.setText(nbGoing + " " + mContext.getString(R.string.indicator_job_interest_num));
            holder.nbInterested.setVisibility(View.VISIBLE);
        } else {
            holder.nbInterested.setVisibility(View.GONE);
        }

        // Interested button
        if (goingInteraction.getMyselfStatus()) {
            holder.joinBtnText.setText(R.string.interested);
            holder.joinBtnText.setTextColor(mContext.getResources().getColor(R.color.white, null));
            holder.joinBtn.setBackgroundResource(R.drawable.round_rectangle_btn_style_blue);
            holder.joinBtn.setOnClickListener(null);
            com.ixsaren.util.UIUtil.applyButtonTint(mContext, holder.joinBtn, R.color.ixsaren_danger);
        } else {
            holder.joinBtnText.setText(R.string.btn_i_am_interested);
            holder.joinBtnText.setTextColor(mContext.getResources().getColor(R.color.new_ixsaren_blue, null));
            holder.joinBtn.setBackgroundResource(R.drawable.border_round_rectangle_blue);
            holder.joinBtn.setOnClickListener(wrapOnGoingBtnClicked(
                    item, "relconf_preview"));
        }

        // Interested button progress bar
        if (goingInteraction.getIsUpdating()) {
            holder.joinBtnProgressBar.setVisibility(View.VISIBLE);
            UIUtil.applyProgressBarTint(holder.joinBtnProgressBar, R.color.ixsaren_50);
        } else {
            holder.joinBtnProgressBar.setVisibility(View.GONE);
        }

        // Thread indicator on top of the item
        if (!item.getReactReplyMentionIndicatorStr().isEmpty()) {
            handleReactReplyMentionIndicator(holder.tvThreadIndicator, holder.ivThreadIndicator, item);

            holder.nbInterested.setVisibility(View.GONE);
            holder.threadIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.nbInterested.setVisibility(View.VISIBLE);
            holder.threadIndicator.setVisibility(View.GONE);
        }

        // Click anywhere to see message
        holder.root.setOnClickListener(wrapOnThreadMessageClicked(item));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderRelConfDetails(int pos, ViewHolderRelConfDetails holder) {
        MessageListAdapterItem item = getItem(pos);
        //noinspection ConstantConditions
        RelConfSpecialInfo part = item.getRelConfSpecialInfo();
        NamedInteraction goingInteraction = (NamedInteraction) ParsingUtil.safeGet(
                mInteractions, item.getID(), new TopicMessageInteractions())
                .getNamedInteractions().get("going");
        // Defaults to an empty NamedInteraction so allAttendees below is empty when no one has
        // marked interest, and the going section is hidden.
        goingInteraction = ParsingUtil.safeGet(goingInteraction, new NamedInteraction());
        List<Map<String, Object>> allAttendees
            = getFilteredGoingList(mFullAttendeeList, goingInteraction.getUsersList());

        // Name
        holder.title.setText(part.getName());

        // Location
        if (part.getLoc().trim().isEmpty()) {
            holder.locationComponent.setVisibility(View.GONE);
        } else {
            holder.locationComponent.setVisibility(View.VISIBLE);
            holder.location.setText(part.getLoc());
        }

        // Date
        if (part.getDate().trim().isEmpty()) {
            holder.dateComponent.setVisibility(View.GONE);
        } else {
            holder.dateComponent.setVisibility(View.VISIBLE);
            holder.date.setText(part.getDate());
        }

        // Link
        if (part.getLink().trim().isEmpty()) {
            holder.linkComponent.setVisibility(View.GONE);
        } else {
            holder.linkComponent.setVisibility(View.VISIBLE);
            holder.link.setText(part.getLink());
            // The link and description text are made clickable only after their text has been set.
            WebViewActivity.makeLinkClickable(mContext, holder.link);
        }

        // Description
        if (part.getDesc().trim().isEmpty()) {
            holder.descriptionComponent.setVisibility(View.GONE);
        } else {
            holder.descriptionComponent.setVisibility(View.VISIBLE);
            holder.description.setText(part.getDesc());

            WebViewActivity.makeLinkClickable(mContext, holder.description);
        }

        // Author
        if (item.getAuthorName().trim().isEmpty()) {
            holder.authorComponent.setVisibility(View.GONE);
        } else {
            holder.authorComponent.setVisibility(View.VISIBLE);
            // Boolean.TRUE.equals treats a null isOrganizer as not organizer.
            if (Boolean.TRUE.equals(part.isOrganizer())) {
                // Thread posted by organizer, renders organizer icon, with primary color highlights
                String originalAuthorName = item.getAuthorName();
                String content = mContext.getString(R.string.relConf_postedByOrganizerName, originalAuthorName);
                SpannableString spannableContent = new SpannableString(content);
                // The highlight covers the first occurrence of the author name in the formatted
                // string. If the name also appears earlier in the template text, the wrong span is
                // colored.
                int start = content.indexOf(originalAuthorName);
                int end = start + originalAuthorName.length();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#34A3EE"));
                spannableContent.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.author.setText(spannableContent);
                holder.authorIcon.setImageResource(R.drawable.ic_ixsaren_clipboard_user);
            } else {
                // Thread not posted by organizer, renders profile picture icon, with direct posted_by_highlighted format
                holder.author.setText(
                        Html.fromHtml(mContext.getString(R.string.posted_by_highlighted, item.getAuthorName())));
                holder.authorIcon.setImageResource(R.drawable.ic_profile_grey);
            }
            // click listeners
            holder.author.setOnClickListener(wrapOnProfilePicClicked(item));
        }

        // See who is going
        if (allAttendees.isEmpty()) {
            holder.goingComponent.setVisibility(View.GONE);
        } else {
            // click listeners
            holder.goingComponent.setVisibility(View.VISIBLE);
            holder.goingComponent.setOnClickListener(
                    wrapOnSeeWhoIsGoingClicked(item, allAttendees));

            // Shows the size of the filtered list, which equals the number of going users.
            holder.nbGoing.setText(allAttendees.size() + " " + mContext.getString(R.string.indicator_job_interest_num));
            holder.seeWhoIsGoing.setText(mContext.getString(R.string.see_whos_interested));

            com.ixsaren.util.UIUtil.inflateUsersListPreview(mContext, mLayoutInflater, holder.goingPreview,
                                                          goingInteraction.getUsersList(),
                                                          getEventOrThreadID(item));
        }

        // Share button
        holder.shareBtn.setOnClickListener(wrapOnShareBtnClicked(item));

        // Interested button
        holder.joinBtnText.setText(mContext.getString(R.string.btn_i_am_interested));
        // The tint is applied on every bind, whether or not the bar is then shown.
        UIUtil.applyProgressBarTint(holder.joinBtnProgressBar, R.color.white);
        if (goingInteraction.getMyselfStatus()) {
            holder.joinBtnIcon.setVisibility(View.VISIBLE);
            holder.joinBtn.setOnClickListener(wrapOnUngoingBtnClicked(
                    item, "relconf_detail"));
        } else {
            holder.joinBtnIcon.setVisibility(View.GONE);
            holder.joinBtn.setOnClickListener(wrapOnGoingBtnClicked(
                    item, "relconf_detail"));
        }
        // Interested button progress bar
        if (goingInteraction.getIsUpdating()) {
            holder.joinBtnProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.joinBtnProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the list handed to the "see who is going" handlers, so its size equals the number of
     * users in the going interaction, for example 3 users with 2 known PIDs give 2 full maps and 1
     * serialized map.
     */
    @NonNull
    public static List<Map<String, Object>> getFilteredGoingList(
            @NonNull Map<String, Map<String, Object>> fullAttendeeList,
            @NonNull List<NamedInteraction.User> partialAttendeeList) {
        List<Map<String, Object>> outList = new ArrayList<>();
        // Keeps the order and length of partialAttendeeList: each user becomes the full attendee
        // map when its PID is a key of fullAttendeeList, and its own serialize() map otherwise.
        // Users not in the full list are never dropped. An empty partial list gives an empty list.
        for (NamedInteraction.User eachUser : partialAttendeeList) {
            if (fullAttendeeList.containsKey(eachUser.getPID()))
                outList.add(fullAttendeeList.get(eachUser.getPID()));
            else
                outList.add(eachUser.serialize());
        }
        return outList;
    }
}
