package com.ixsaren.bulletin_board.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.SelfIntroSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.ShowcaseSpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.models.ExhibitorInteractions;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.NumberUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // ==================================================================
    // Fields
    // ==================================================================
    // General
    private final @NonNull Context mContext;
    private final @NonNull LayoutInflater mLayoutInflater;
    private @Nullable String mEventID;
    private boolean mIsViralSharingEnabled = true;


    // Self-intro post
    private @Nullable Map<String, TopicMessageInteractions> mInteractions;
    private @NonNull Map<String, Map<String, Object>> mFullAttendeeList;
    private @NonNull Map<String, String> mEmojis;

    private void initHolderShowcasePreview(final int position,
                                          final ViewHolderShowcasePreview holder) {
        MessageListAdapterItem item = getItem(position);
        ShowcaseSpecialInfo specialInfo = item.getShowcaseSpecialInfo();
        // An item with no interactions entry gets an empty one. "going" then falls back to an
        // empty NamedInteraction, so the RSVP count and status always have a value.
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions,
                item.getID(), new TopicMessageInteractions());
        NamedInteraction going = ParsingUtil.safeGet(interactions.getNamedInteractions().get("going"),
                new NamedInteraction());

        UIUtil.setImageView(
                mContext,
                specialInfo.getExhibitorLogo(),
                R.drawable.exhibitor_logo_default,
                holder.getIvExhibitor(),
                getEventOrThreadID(item)
        );

        // Each showcase type sets both the indicator and the RSVP/Watch buttons, because a
        // recycled holder may still show the state of another type.
        if (specialInfo.getType() == ShowcaseSpecialInfo.Type.PhysicalShowcase) {
            holder.getIvVideoPreview().setImageResource(R.drawable.physical_booth_img);
            holder.getTvTitle().setText(specialInfo.getTitle());
            if (!specialInfo.getDate().isEmpty()) {
                holder.getTvLiveStreamIndicator().setVisibility(View.VISIBLE);
                holder.getTvLiveStreamIndicator().setText(specialInfo.getDisplayDate(mEventID));
                holder.getTvLiveStreamIndicator().setTextColor(mContext.getResources().getColor(R.color.black, null));
            } else {
                holder.getTvLiveStreamIndicator().setVisibility(View.GONE);
            }

            // RSVP
            holder.getBtnRsvp().setVisibility(View.VISIBLE);
            holder.getBtnWatch().setVisibility(View.GONE);
        } else if (specialInfo.getType() == ShowcaseSpecialInfo.Type.VirtualShowcase) {
            holder.getIvVideoPreview().setImageResource(R.drawable.live_img);
            holder.getTvTitle().setText(specialInfo.getTitle());
            if (!specialInfo.getVideoUrl().isEmpty()) {
                long startTs = ParsingUtil.stringToLong(specialInfo.getDateTs());
                long durationTs = ParsingUtil.stringToLong(specialInfo.getDuration());
                // The end is the start plus the duration. If the duration is zero, the showcase
                // counts as ended right after its start.
                long endTs = startTs + durationTs;
                // Timestamps here are in whole seconds, so the clock is divided by 1000 to match
                // startTs and endTs, which come from the showcase's date and duration strings.
                long now = System.currentTimeMillis() / 1000L;
                if (now > endTs) {
                    holder.getTvLiveStreamIndicator().setVisibility(View.VISIBLE);
                    holder.getTvLiveStreamIndicator().setText(mContext.getString(R.string.agenda_liveStream_ended));
                    holder.getTvLiveStreamIndicator().setTextColor(mContext.getResources().getColor(R.color.gray, null));

                    // No RSVP, no Watch
                    holder.getBtnRsvp().setVisibility(View.GONE);
                    holder.getBtnWatch().setVisibility(View.GONE);
                } else if (now > (startTs - 900L) && now <= endTs){
                    // Live from 15 minutes before the start until the end
                    holder.getTvLiveStreamIndicator().setVisibility(View.VISIBLE);
                    holder.getTvLiveStreamIndicator().setText(mContext.getString(R.string.agenda_liveStream_live));
                    holder.getTvLiveStreamIndicator().setTextColor(mContext.getResources().getColor(R.color.green, null));

                    // Need Watch
                    holder.getBtnRsvp().setVisibility(View.GONE);
                    holder.getBtnWatch().setVisibility(View.VISIBLE);
                } else {
                    holder.getTvLiveStreamIndicator().setText(specialInfo.getDisplayDate(mEventID));
                    holder.getTvLiveStreamIndicator().setTextColor(mContext.getResources().getColor(R.color.black, null));

                    // Need RSVP
                    holder.getBtnRsvp().setVisibility(View.VISIBLE);
                    holder.getBtnWatch().setVisibility(View.GONE);
                }
            } else {
                holder.getTvLiveStreamIndicator().setVisibility(View.GONE);
            }
        } else {
            UIUtil.setImageView(
                    mContext,
                    specialInfo.getThumbnailUrl(),
                    R.drawable.video_img,
                    holder.getIvVideoPreview(),
                    getEventOrThreadID(item)
            );
            holder.getTvTitle().setText(mContext.getString(R.string.generic_videoFrom, specialInfo.getExhibitorName()));
            holder.getTvLiveStreamIndicator().setVisibility(View.GONE);

            // No RSVP
            holder.getBtnRsvp().setVisibility(View.GONE);
            holder.getBtnWatch().setVisibility(View.VISIBLE);
        }

        // A missing interactions object is replaced by an empty one, so the view and like counts
        // still render.
        ExhibitorInteractions exhibitorInteractions = item.getExhibitor().getInteractions();
        if (exhibitorInteractions == null) {
            exhibitorInteractions = new ExhibitorInteractions();
        }
        holder.getTvEye().setText(String.valueOf(exhibitorInteractions.getViewCount()));
        holder.getTvLike().setText(String.valueOf(exhibitorInteractions.getLikes().size()));
        holder.getTvRsvp().setText(String.valueOf(going.getCount()));

        // Tapping anywhere on the row acts like the Watch button.
        holder.getBtnWatch().setOnClickListener(wrapOnWatchBtnClicked(item));
        holder.getRoot().setOnClickListener(wrapOnWatchBtnClicked(item));

        // When the user already RSVP'd, the button is disabled and labelled as done. Otherwise it
        // is enabled and wired to the RSVP callback.
        if (going.getMyselfStatus()) {
            holder.getBtnRsvp().setIsEnabled(false);
            holder.getBtnRsvp().setLabel(mContext.getString(R.string.generic_rsvpd));
        } else {
            holder.getBtnRsvp().setIsEnabled(true);
            holder.getBtnRsvp().setOnClickListener(wrapOnRSVPBtnClicked(item));
            holder.getBtnRsvp().setLabel(mContext.getString(R.string.generic_rsvp));
        }

        // The updating state is applied last, whatever the enabled state, so a pending RSVP
        // request shows in progress.
        holder.getBtnRsvp().setIsUpdating(going.getIsUpdating());
    }

    private void initHolderShowcaseSectionHeader(final int position,
                                                final ViewHolderShowcaseSectionHeader holder) {
        MessageListAdapterItem item = getItem(position);
        // The count is passed twice: once to pick the plural form and once as the format argument.
        holder.getTvShowcaseSectionHeader().setText(
                mContext.getResources().getQuantityString(
                        R.plurals.ebb_showcases_exhibitorCountTitle,
                        item.getShowcaseExhibitorsCount(),
                        item.getShowcaseExhibitorsCount()
                )
        );
    }

    /**
     * Initialize the ViewHolder for Self Introduction items
     * @param position The item position in the RecyclerView
     * @param holder The ViewHolder
     */
    @SuppressLint("SetTextI18n")
    private void initHolderSelfIntro(final int position,
                                     final ViewHolderSelfIntro holder) {
        final MessageListAdapterItem item = getItem(position);
        SelfIntroSpecialInfo specialInfo = item.getSelfIntroSpecialInfo();
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions,
                item.getID(), new TopicMessageInteractions());
        NamedInteraction icebreakerLikes = ParsingUtil.safeGet(interactions
                .getNamedInteractions().get("welcome"),
                new NamedInteraction());
        // A rank of 0 means not ranked. Without an event ID, no rank is looked up and the post is
        // treated as unranked.
        int rank = mEventID != null
                ? EventUtil.getIcebreakerContestRankedAttendeeRank(mEventID, item.getID())
                : (0);

        // Only a post with a message flagged as the user's own gets the share and view-profile
        // actions.
        final boolean isMyself = item.getEbbMessage() != null && item.getEbbMessage().getIsMyself();

        if(isMyself) {
            holder.btnShareMyIcebreaker.setVisibility(View.VISIBLE);

            if (mIsViralSharingEnabled) {
                holder.btnShareMyIcebreaker.setVisibility(View.VISIBLE);
            } else {
                holder.btnShareMyIcebreaker.setVisibility(View.GONE);
            }

            holder.btnViewProfile.setOnClickListener(wrapOnProfilePicClicked(item, "icebreaker"));
            holder.btnShareMyIcebreaker.setOnClickListener(wrapOnShareMyIcebreakerBtnClicked(item));
        } else {
            holder.btnShareMyIcebreaker.setVisibility(View.GONE);
        }

        // Mark icebreaker as seen
        EventUtil.markIntroductionAsSeen(item.getID());

        // Icebreaker Contest
        holder.joinTheContestBanner.setVisibility(View.GONE);
        holder.amRankedBanner.setVisibility(View.GONE);
        holder.amNotRankedBanner.setVisibility(View.GONE);
        // The join banner only needs the user not to have posted yet. The ranked and not-ranked
        // banners appear only on the user's own post.
        if (mEventID != null && EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
            if (EventUtil.getHasIcebreakerPosted(mEventID) == false) {
                // Attendee has not posted their icebreaker
                holder.joinTheContestBanner.setVisibility(View.VISIBLE);
                holder.btnJoinTheContest.setOnClickListener(wrapOnJoinTheContestBtnClicked(item));
            } else {
                // Attendee has posted their icebreaker; ranking banners only on their own post
                if (isMyself) {
                    // Only a positive rank counts as ranked. The same rank is shown in the banner
                    // title and passed to the share callback.
                    if (rank > 0) {
                        // User is ranked.
                        holder.amRankedBanner.setVisibility(View.VISIBLE);
                        holder.tvAmRankedBannerTitle.setText(
                            mContext.getString(
                                R.string.icebreakerContest_icebreakerBanner_amRanked_title,
                                rank
                            )
                        );
                        holder.btnShareMyAchievement.setOnClickListener(
                                wrapOnShareMyAchievementBtnClicked(item, rank));
                    } else {
                        // User is not ranked.
                        holder.amNotRankedBanner.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Profile pic
        UIUtil.setProfileImageView(mContext,
                item.getAuthorPic(),
                holder.profileImage,
                getEventOrThreadID(item)
        );
        holder.name.setText(item.getAuthorName());

        // Top X tag
        if (mEventID != null &&
                EventUtil.getIsIcebreakerContestEnabled(mEventID) &&
                rank > 0) {
            holder.wlTopTenTag.setVisibility(View.VISIBLE);
            holder.wlTopTenTag.updateLabelText(
                mContext.getString(
                        R.string.generic_ordinal_place,
                        NumberUtil.INSTANCE.toOrdinalString(rank)
                )
            );
        } else {
            holder.wlTopTenTag.setVisibility(View.GONE);
        }

        // The author's summary comes from the attendee map. A missing author or missing "summary"
        // yields an empty list, so every field below is hidden.
        List<String> summary = ParsingUtil.safeGetArray(
                ParsingUtil.safeGet(
                        mFullAttendeeList.get(item.getAuthorPid()),
                        new HashMap<String, Object>()),
                "summary",
                new ArrayList<String>()
        );
        String title = "";
        String aff = "";
        String loc = "";
        // Summary entries are read by position: 0 is the title, 1 the affiliation, 2 the location.
        // A shorter list leaves the later fields empty and hidden.
        if (summary.size() >= 1) {
            title = summary.get(0);
        }
        if (summary.size() >= 2) {
            aff = summary.get(1);
        }
        if (summary.size() >= 3) {
            loc = summary.get(2);
        }
        if (!title.isEmpty()) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(title);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        if (!aff.isEmpty()) {
            holder.tvAff.setVisibility(View.VISIBLE);
            holder.tvAff.setText(aff);
        } else {
            holder.tvAff.setVisibility(View.GONE);
        }
        if (!loc.isEmpty()) {
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(loc);
        } else {
            holder.tvLocation.setVisibility(View.GONE);
        }
        holder.btnViewProfile.setOnClickListener(wrapOnProfilePicClicked(item, "icebreaker"));
        holder.profileImage.setOnClickListener(wrapOnProfilePicClicked(item, "icebreaker"));

        // Descriptive interaction prompt section
        if (specialInfo.getIntro().trim().isEmpty()) {
            holder.selfIntroContent.setVisibility(View.GONE);
        } else {
            holder.selfIntroContent.setVisibility(View.VISIBLE);
            holder.selfIntroContent.setText(specialInfo.getIntro());
        }

        // Question user prompted to answer in the interaction prompt
        if (specialInfo.getQuestion().trim().isEmpty()) {
            holder.questionTitle.setVisibility(View.GONE);
            holder.question.setVisibility(View.GONE);
        } else {
            holder.questionTitle.setVisibility(View.VISIBLE);
            holder.question.setVisibility(View.VISIBLE);
            holder.question.setText(specialInfo.getQuestion());
        }

        // User's answer to the question asked in the interaction prompt
        if (specialInfo.getAnswer().trim().isEmpty()) {
            holder.answerTitle.setVisibility(View.GONE);
            holder.answer.setVisibility(View.GONE);
        } else {
            holder.answerTitle.setVisibility(View.VISIBLE);
            holder.answer.setVisibility(View.VISIBLE);
            holder.answer.setText(specialInfo.getAnswer());
        }

        // Sub question and its answer, shown only when both are present
        if (specialInfo.getSubQuestion().trim().isEmpty() ||
                specialInfo.getSubAnswer().trim().isEmpty()) {
            holder.subQuestion.setVisibility(View.GONE);
            holder.subAnswer.setVisibility(View.GONE);
        } else {
            holder.subQuestion.setVisibility(View.VISIBLE);
            holder.subQuestion.setText(specialInfo.getSubQuestion());

            holder.subAnswer.setVisibility(View.VISIBLE);
            holder.subAnswer.setText(specialInfo.getSubAnswer());
        }

        // Show icebreaker empty state when it is the only item in the list
        if (getItems().size() <= 1) {
            holder.emptyUIComponent.setVisibility(View.VISIBLE);
        } else {
            holder.emptyUIComponent.setVisibility(View.GONE);
        }


        // Build Likes and Emoji Interactions component
        holder.mInteractionsComponent.removeAllViews();

        // Add "Welcome" interaction first. If icebreaker contest is enabled,
        // it's the "Like" interaction
        addEmojiInteraction("welcome", icebreakerLikes, item, holder.mInteractionsComponent);

        // Then add all the emoji interactions
        for (Map.Entry<String, NamedInteraction> entry :
                interactions.getNamedInteractions().entrySet()) {
            String key = entry.getKey();
            NamedInteraction value = entry.getValue();
            // Only keys with the "emoji_" prefix are added here, so "welcome" is not added twice.
            // The emoji buttons follow the map's iteration order.
            if (key.startsWith("emoji_")) {
                addEmojiInteraction(key, value, item, holder.mInteractionsComponent);
            }
        }

        // Then add the select emoji button
        // Don't add select emoji button if it is the user's own icebreaker
        if (!item.getIsMyself()) {
            addSelectEmojiButton(holder.mInteractionsComponent, wrapOnSelectEmojiBtnClicked(item));
        }
    }

    /**
     * Adds a select emoji button to the interactions component
     * @param container Layout in which each interaction is added
     * @param listener Listener for when the button is pressed
     */
    private void addSelectEmojiButton(@NonNull ViewGroup container,
                                      @NonNull View.OnClickListener listener) {
        // The view is inflated against the container without attaching it, so it gets the
        // container's layout params before addView.
        View selectEmojiView = mLayoutInflater.inflate(
                R.layout.add_emoji_button,
                container,
                false
        );
        selectEmojiView.findViewById(R.id.button).setOnClickListener(listener);
        container.addView(selectEmojiView);
    }

    /**
     * Adds an emoji interaction to the interactions component
     * @param name Interaction name, "welcome" or in "emoji_<key>" format
     * @param namedInteraction Named interaction
     * @param item Message list item
     * @param container Layout in which each interaction is added
     */
    private void addEmojiInteraction(@NonNull String name,
                                     @NonNull NamedInteraction namedInteraction,
                                     @NonNull MessageListAdapterItem item,
                                     @NonNull ViewGroup container) {
        // Create the interactions button
        TopicMessage ebbMessage = item.getEbbMessage();
        // Without a message, nothing is added for this interaction.
        if (null == ebbMessage) {
            return;
        }

        boolean hasWelcomeInteraction = name.equals("welcome");
        boolean isEmojiInteraction = name.startsWith("emoji_");

        // We only support welcome interaction and emojis
        if (!hasWelcomeInteraction && !isEmojiInteraction) {
            return;
        }

        // The prefix is stripped to get the key into mEmojis, e.g. "emoji_abc" becomes "abc".
        String emojiKey = name.replace("emoji_", "");

        // Skip emojis that are not in the available emoji list
        if (isEmojiInteraction && !mEmojis.containsKey(emojiKey)) {
            return;
        }

        View view = mLayoutInflater.inflate(
                R.layout.emoji_interaction_button,
                container,
                false
        );
        LinearLayout button = view.findViewById(R.id.button);
        TextView label = view.findViewById(R.id.label);
        EmojiAppCompatTextView emoji = view.findViewById(R.id.emoji);
        TextView count = view.findViewById(R.id.count);
        View progressBar = view.findViewById(R.id.progress_bar);

        // Set label and emoji
        if (isEmojiInteraction) {
            label.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
            // With the contest enabled, the welcome button acts as a like button. Its label then
            // reflects whether the user already liked the post.
            if (EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
                if (namedInteraction.getMyselfStatus()) {
                    label.setText(mContext.getString(R.string.generic_liked));
                } else {
                    label.setText(mContext.getString(R.string.generic_like));
                }
            } else {
                label.setText(mContext.getString(R.string.welcome));
            }

            // Let the labelled button grow in the flexbox
            FlexboxLayout.LayoutParams layoutParams =
                    (FlexboxLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setFlexGrow(1);
            view.setLayoutParams(layoutParams);
        }
        // Emoji buttons show the emoji from mEmojis. The welcome button shows a fixed glyph that
        // depends on whether the contest is enabled.
        if (isEmojiInteraction) {
            emoji.setText(mEmojis.get(emojiKey));
        } else {
            if (EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
                emoji.setText("\u2764\ufe0f");
            } else {
                emoji.setText("\ud83d\udc4b");
            }
        }

        // Count
        if (isEmojiInteraction) {
            count.setText(String.valueOf(namedInteraction.getCount()));
        } else {
            count.setText(
                    String.valueOf(
                            getFilteredGoingList(
                                    mFullAttendeeList,
                                    namedInteraction.getUsersList()
                            ).size()
                    )
            );
        }

        // Background color
        if (namedInteraction.getMyselfStatus()) {
            UIUtil.applySolidRawColor(
                    button,
                    mContext.getColor(R.color.neutral_50),
                    android.R.id.background
            );
        } else {
            UIUtil.applySolidRawColor(
                    button,
                    mContext.getColor(R.color.white),
                    android.R.id.background
            );
        }

        // Register callbacks
        if (isEmojiInteraction) {
            if (ebbMessage.getIsMyself()) {
                button.setOnClickListener(
                        wrapOnSeeWhoReactedBtnClicked(
                                item,
                                getFilteredGoingList(
                                        mFullAttendeeList,
                                        namedInteraction.getUsersList()
                                )
                        )
                );
            } else {
                button.setOnClickListener(wrapOnEmojiInteractionBtnClicked(item, name));
            }
        } else {
            if (ebbMessage.getIsMyself()) {
                button.setOnClickListener(
                        wrapOnSeeWhoWelcomedBtnClicked(
                                item,
                                getFilteredGoingList(
                                        mFullAttendeeList,
                                        namedInteraction.getUsersList()
                                )
                        )
                );
            } else {
                button.setOnClickListener(wrapOnWelcomeBtnClicked(item));
            }
        }

        // While an update is pending, the spinner takes the place of the count.
        if (namedInteraction.getIsUpdating()) {
            count.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        // Add the current interaction to the container
        container.addView(view);
    }

}
