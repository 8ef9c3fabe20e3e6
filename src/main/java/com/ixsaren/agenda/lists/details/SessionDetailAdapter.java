/*
 * Builds the rows of a session-detail list for a RecyclerView from a caller-supplied list of
 * SessionDetailAdapterItem. getItemViewType turns each item's Type into an int. onCreateViewHolder
 * turns that int back into a Type and inflates the matching layout and holder. onBindViewHolder
 * then hands the item to one initHolder method per type. Those methods read the item's session,
 * interaction counts, tracks, tags, polls, attendee or slide, and set text, icons, visibility and
 * ConstraintLayout constraints. User taps leave the adapter through InteractionHandler callbacks,
 * some of them through wrapper listeners that ignore taps while an add or like is in progress or
 * that log a tracking event.
 */
package com.ixsaren.agenda.lists.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.agenda.lists.misc.ViewHolderListTitle;
import com.ixsaren.agenda.models.misc.Attendee;
import com.ixsaren.agenda.models.misc.IndoorMap;
import com.ixsaren.agenda.models.misc.Slide;
import com.ixsaren.agenda.models.misc.UserGroup;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.models.sessions.SessionInteractions;
import com.ixsaren.agenda.models.sessions.Tag;
import com.ixsaren.agenda.models.sessions.Track;
import com.ixsaren.event.R;
import com.ixsaren.event.SponsorBanner;
import com.ixsaren.event.databinding.AgendaAuthorGroupTextViewBinding;
import com.ixsaren.event.databinding.AgendaRowSessionAuthorsBinding;
import com.ixsaren.event.databinding.AgendaRowSessionEmptySlideDescriptionBinding;
import com.ixsaren.event.databinding.AgendaSpeakerGroupTextViewBinding;
import com.ixsaren.event.session_poll.models.SessionPoll;
import com.ixsaren.event.speaker_hub.models.SpeakerSession;
import com.ixsaren.util.DateTimeFormatUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.List;

/**
 * Positions map straight to indexes of mItems. The constructor keeps the caller's list reference,
 * so any change the caller makes to that list is what the adapter sees on the next count or bind,
 * and the caller must notify the adapter after such changes.
 */
public class SessionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for every string, plural, drawable, color and theme lookup in the bind methods, and
     * passed to the UIUtil image loaders.
     */
    @NonNull private Context mContext;
    /**
     * Inflates every row layout and binding, and the chips added at bind time for tracks, tags,
     * and speaker or author groups.
     */
    @NonNull private LayoutInflater mLayoutInflater;
    /**
     * Read by getItemViewType, getItemCount and onBindViewHolder. It is never modified here.
     */
    @NonNull private List<SessionDetailAdapterItem> mItems;
    /**
     * Receives every click from every row type, and is captured by the lambdas built during
     * binding.
     */
    @NonNull private InteractionHandler mHandler;
    /**
     * Used only for the profile picture load in user rows and for the admin check that picks the
     * empty-handouts text. Other rows take the event ID from their own session.
     */
    @NonNull private String mEventID;

    /**
     * Stores the five references as given. Nothing is copied or validated, and no data is read
     * until RecyclerView starts asking for counts and views.
     */
    public SessionDetailAdapter(@NonNull Context context,
                                @NonNull LayoutInflater inflater,
                                @NonNull List<SessionDetailAdapterItem> items,
                                @NonNull InteractionHandler interactionHandler,
                                @NonNull String eventID) {
        mContext = context;
        mLayoutInflater = inflater;
        mItems = items;
        mHandler = interactionHandler;
        mEventID = eventID;
    }

    /**
     * Implemented by the host screen. Each method is called from a click listener set during
     * binding, returns nothing, and receives at most the model object or flag that the bound row
     * already holds.
     */
    public interface InteractionHandler {
        /**
         * Called with the author item's label as the title and the full trimmed author text, only
         * when the author text was cut off with an ellipsis.
         */
        void onSeeMoreAuthorsClicked(String title, String authors);
        void onSeeMoreBtnClicked();
        void onLocationClicked();
        /**
         * Receives the session's map object, from the general-information row's map button or the
         * speaker header's location block.
         */
        void onViewMapBtnClicked(@NonNull IndoorMap map);
        void onAddToMyAgendaClicked();
        void onLikeBtnClicked();
        void onCommentBtnClicked();
        void onRateBtnClicked();
        void onSessionQABtnClicked();
        void onPollsBtnClicked();
        void onSponsorItemClicked(@NonNull SponsorBanner.Banner sponsorBanner);
        void onRelatedSessionClicked(@NonNull Session session);
        void onViewSharedArticlesBtnClicked();
        void onProfileClicked(@NonNull Attendee attendee);
        /**
         * isSpeaker is true only when the user row's label equals "speaker". The same flag is
         * passed to onBookmarkBtnClicked.
         */
        void onSayHiBtnClicked(@NonNull Attendee attendee,
                               boolean isSpeaker);
        void onBookmarkBtnClicked(@NonNull Attendee attendee,
                                  boolean isSpeaker);
        void onSlideClicked(@NonNull Slide slide);
        /**
         * Receives true from a row bound as LiveStream and false from a row bound as
         * RecordedVideo, although both use the same holder class.
         */
        void onVirtualAccessItemClicked(boolean isLiveStream);
        void onWatchOnDesktopBtnClicked();
        void onSessionPollsBtnClicked(String sessionID);
        /**
         * Receives true from the winner's "share my achievement" button and false from the "view
         * winners" button.
         */
        void onGamificationActionClicked(boolean shouldShareWin);
        void onViewPrizeAndRulesClicked();
        // Session Note
        void onAddTextNoteClicked();
        void onAddPhotoNoteClicked();
        void onViewOrEditNotesClicked();
        void onSpeakerSessionAttendingClicked();
        void onSpeakerSessionWatchedClicked();
        void onSpeakerSessionCommentsClicked();
        void onSeeLikesBtnClicked();
    }

    /**
     * Since getItemCount returns mItems.size(), RecyclerView does not normally ask for a larger
     * position. The fallback keeps an out-of-range position on the Header value instead of
     * throwing.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mItems.size()) {
            return mItems.get(position).getType().getValue();
        }
        return SessionDetailAdapterItem.Type.Header.getValue();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any Type not listed here falls to the default branch and gets a plain title row.
        // onBindViewHolder has no matching default, so such a row is never filled in.
        switch (SessionDetailAdapterItem.Type.fromValue(viewType)) {
            case Header:
                view = mLayoutInflater.inflate(R.layout.agenda_row_title, parent, false);
                return new ViewHolderListTitle(view);

            case GeneralInformation:
                view = mLayoutInflater.inflate(R.layout.agenda_row_session_details_header, parent, false);
                return new ViewHolderSessionDetails(view);

            // Live streams and recorded videos share one layout and holder class. onBindViewHolder
            // tells them apart by passing a boolean into initHolderVirtualAccess.
            case RecordedVideo:
            case LiveStream:
                view = mLayoutInflater.inflate(R.layout.agenda_row_virtual_access, parent, false);
                return new ViewHolderVirtualAccess(view);

            case WatchOnDesktop:
                view = mLayoutInflater.inflate(R.layout.agenda_row_watch_on_desktop, parent, false);
                return new ViewHolderWatchOnDesktop(view);

            case RelatedSession:
                view = mLayoutInflater.inflate(R.layout.agenda_row_session_list, parent, false);
                return new ViewHolderSessionTalksDetail(view);

            case User:
                view = mLayoutInflater.inflate(R.layout.agenda_row_user_info, parent, false);
                return new ViewHolderUserInfo(view);

            case Author:
                return new ViewHolderSessionAuthors(
                        AgendaRowSessionAuthorsBinding.inflate(
                                mLayoutInflater, parent, false));

            case Slide:
                view = mLayoutInflater.inflate(R.layout.agenda_row_session_details_doc, parent, false);
                return new ViewHolderHandoutInfo(view);

            case Note:
                view = mLayoutInflater.inflate(R.layout.item_session_detail_note, parent, false);
                return new ViewHolderSessionNote(view);

            case ReadSpeakerArticlesButton:
                view = mLayoutInflater.inflate(R.layout.agenda_row_read_speaker_articles_btn, parent, false);
                return new ViewHolderReadSpeakerArticlesBtn(view);

            case Overview:
                view = mLayoutInflater.inflate(R.layout.agenda_row_session_overview, parent, false);
                return new ViewHolderDescription(view);

            case SeeLikesBtn:
                view = mLayoutInflater.inflate(R.layout.agenda_row_see_likes_button, parent, false);
                return new ViewHolderSeeLikesButton(view);

            case SpeakerSessionHeader:
                view = mLayoutInflater.inflate(R.layout.agenda_row_session_details_speaker_header, parent, false);
                return new ViewHolderSpeakerSessionHeader(view);

            case Sponsor:
                view = mLayoutInflater.inflate(R.layout.agenda_row_session_details_sponsor, parent, false);
                return new ViewHolderSponsorBanner(view);

            case VirtualHybridAddOnWarning:
                view = mLayoutInflater.inflate(R.layout.session_detail_virtual_hybrid_addon_warning, parent, false);
                // The anonymous holder has no fields, and onBindViewHolder has no case for this
                // type. The warning shows exactly as the layout was inflated.
                return new RecyclerView.ViewHolder(view) {};

            case EmptySlideDescription:
                return new ViewHolderSessionEmptySlideDescription(
                        AgendaRowSessionEmptySlideDescriptionBinding.inflate(
                                mLayoutInflater, parent, false));

            default:
                view = mLayoutInflater.inflate(R.layout.agenda_row_title, parent, false);
                return new ViewHolderListTitle(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        // Guards against a position past the end of the list, which can happen if the list shrinks
        // before the adapter is notified.
        if (position >= mItems.size()) {
            return;
        }

        SessionDetailAdapterItem item = mItems.get(position);
        // A null entry leaves the holder unbound for that position.
        if (item == null) {
            return;
        }

        // Each cast relies on onCreateViewHolder having built the holder from the same Type.
        // Adding a Type to one switch without the other leads to a ClassCastException or an
        // unbound row.
        switch (item.getType()) {
            case Header:
                initHolderListTitle(item, (ViewHolderListTitle) viewHolder);
                return;

            case GeneralInformation:
                initHolderSessionDetails(item, (ViewHolderSessionDetails) viewHolder);
                return;

            // LiveStream and RecordedVideo share the virtual-access holder, and the third argument
            // selects the content and the flag sent back on click.
            case LiveStream:
                initHolderVirtualAccess(item, (ViewHolderVirtualAccess) viewHolder, true);
                return;

            case RecordedVideo:
                initHolderVirtualAccess(item, (ViewHolderVirtualAccess) viewHolder, false);
                return;

            case WatchOnDesktop:
                initHolderWatchOnDesktop(item, (ViewHolderWatchOnDesktop) viewHolder);
                return;

            case RelatedSession:
                initHolderSessionTalksDetail(item, (ViewHolderSessionTalksDetail) viewHolder);
                return;

            case User:
                initHolderUserInfo(item, (ViewHolderUserInfo) viewHolder);
                return;

            case Author:
                initHolderSessionAuthors(item, (ViewHolderSessionAuthors) viewHolder);
                return;

            case Slide:
                initHolderHandoutInfo(item, (ViewHolderHandoutInfo) viewHolder);
                return;

            case Note:
                initHolderSessionNote(item, (ViewHolderSessionNote) viewHolder);
                return;

            case ReadSpeakerArticlesButton:
                initHolderReadSpeakerArticlesBtn((ViewHolderReadSpeakerArticlesBtn) viewHolder);
                return;

            case Overview:
                initHolderOverview(item, (ViewHolderDescription) viewHolder);
                return;

            case SeeLikesBtn:
                initHolderSeeLikesBtn((ViewHolderSeeLikesButton) viewHolder);
                return;

            case SpeakerSessionHeader:
                initHolderSpeakerSessionHeader(item, (ViewHolderSpeakerSessionHeader) viewHolder);
                return;

            case Sponsor:
                initHolderSponsor(item, (ViewHolderSponsorBanner) viewHolder);
                return;

            // This type ignores the item. Its text depends only on whether the user is an admin of
            // mEventID.
            case EmptySlideDescription:
                initHolderDescription((ViewHolderSessionEmptySlideDescription) viewHolder);
        }
    }

    private void initHolderListTitle(@NonNull SessionDetailAdapterItem item,
                                     @NonNull ViewHolderListTitle holder) {
        holder.tvTitle.setText(item.getLabel());
    }

    /**
     * Binds two independent blocks in one row: the session description preview and the
     * gamification progress card. Each block is shown or hidden on its own.
     */
    private void initHolderOverview(@NonNull SessionDetailAdapterItem item,
                                    @NonNull ViewHolderDescription holder) {
        Session session = item.getSession();

        // Overview
        if (session.getDesc().trim().isEmpty()) {
            holder.llDescription.setVisibility(View.GONE);
        } else {
            holder.llDescription.setVisibility(View.VISIBLE);
            holder.descriptionPreview.setText(session.getDesc());
            // The see-more control exists only when a description URL is set. Listeners are
            // cleared explicitly because holders are recycled, and a reused holder would otherwise
            // keep the previous session's click target.
            if (session.getDescUrl().isEmpty()) {
                holder.seeMoreButton.setVisibility(View.GONE);
                holder.llDescription.setOnClickListener(null);
                holder.seeMoreButton.setOnClickListener(null);
            } else {
                holder.llDescription.setOnClickListener(view -> mHandler.onSeeMoreBtnClicked());
                holder.seeMoreButton.setVisibility(View.VISIBLE);
                // The see-more button forwards to the container's click, so both taps reach
                // onSeeMoreBtnClicked through the one listener set above.
                holder.seeMoreButton.setOnClickListener(view -> holder.llDescription.performClick());
            }
        }

        // Gamification
        if (item.getHasGamification() && (!session.getLiveStreamUrl().trim().isEmpty() || item.getStampCollected())) {
            holder.llGamification.setVisibility(View.VISIBLE);
            // Checks run in a fixed order: winner first, then winners already chosen, then stamp
            // collected, then the default. Only the first two show the action button, and they
            // pass true and false to onGamificationActionClicked.
            if (item.getAmIWinner()) {
                holder.llStampEarned.setVisibility(View.GONE);
                holder.tvTitle.setText(mContext.getString(R.string.sharing_gamificationWinner_navigationBar_title));
                holder.tvMyCompleted.setText(mContext.getString(R.string.sessionGamification_selectedAsWinner));
                holder.btnGamificationAction.setVisibility(View.VISIBLE);
                holder.btnGamificationAction.setLabel(mContext.getString(R.string.sharing_shareMyAchievement));
                holder.btnGamificationAction.setOnClickListener(view -> mHandler.onGamificationActionClicked(true));
            } else if (item.getWinnersSelected()) {
                holder.llStampEarned.setVisibility(View.GONE);
                holder.tvTitle.setText(mContext.getString(R.string.home_agenda_gamification_winPrize));
                holder.tvMyCompleted.setText(mContext.getString(R.string.sessionGamification_winnerSelected));
                holder.btnGamificationAction.setVisibility(View.VISIBLE);
                holder.btnGamificationAction.setLabel(mContext.getString(R.string.home_artifactCenter_viewWinners));
                holder.btnGamificationAction.setOnClickListener(view -> mHandler.onGamificationActionClicked(false));
            } else if (item.getStampCollected()) {
                holder.llStampEarned.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(mContext.getString(R.string.home_agenda_gamification_winPrize));
                holder.tvMyCompleted.setText(mContext.getString(
                        R.string.sessionGamification_stampsCollectedFraction,
                        item.getNumStampsCollected(), item.getNumStampsNeeded()));
                holder.btnGamificationAction.setVisibility(View.GONE);
            } else {
                holder.llStampEarned.setVisibility(View.GONE);
                holder.tvTitle.setText(mContext.getString(R.string.home_agenda_gamification_winPrize));
                holder.tvMyCompleted.setText(mContext.getString(
                        R.string.sessionGamification_stampsCollectedFraction,
                        item.getNumStampsCollected(), item.getNumStampsNeeded()));
                holder.btnGamificationAction.setVisibility(View.GONE);
            }
            // Set in every visible case, so the rules link works whichever of the four states was
            // chosen.
            holder.tvPrizeRules.setOnClickListener(view -> mHandler.onViewPrizeAndRulesClicked());
        } else {
            holder.llGamification.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the box before adding chips, so rebinding a recycled holder does not stack a second
     * set of tags. An empty list hides the box instead of leaving blank space.
     */
    private void displayTags(@NonNull FlexboxLayout flexboxLayout,
                             @NonNull List<Tag> tags) {
        flexboxLayout.removeAllViews();
        if (tags.isEmpty()) {
            flexboxLayout.setVisibility(View.GONE);
            return;
        }
        flexboxLayout.setVisibility(View.VISIBLE);
        for (Tag tag: tags) {
            View view = mLayoutInflater.inflate(R.layout.session_details_header_tag_item, flexboxLayout, false);
            IxsarenLabel tagLabel = view.findViewById(R.id.wl_tag);
            tagLabel.updateLabelText(tag.getName());
            flexboxLayout.addView(tagLabel);
        }
    }

    /**
     * Adds one badge and name row per track after clearing the box. Color.parseColor accepts forms
     * such as "#1E88E5" and throws on anything it cannot parse, such as "abc". The exception is
     * swallowed, so that track keeps the badge's default tint and still shows its name.
     */
    private void displayTracks(@NonNull FlexboxLayout flexboxLayout,
                               @NonNull List<Track> tracks) {
        flexboxLayout.removeAllViews();
        if (tracks.isEmpty()) {
            flexboxLayout.setVisibility(View.GONE);
            return;
        }
        flexboxLayout.setVisibility(View.VISIBLE);
        for (Track track: tracks) {
            View view = mLayoutInflater.inflate(R.layout.agenda_row_session_details_header_track_item, flexboxLayout, false);
            ImageView badge = view.findViewById(R.id.badge);
            TextView trackName = view.findViewById(R.id.track_name);
            try {
                int color = Color.parseColor(track.getColor());
                UIUtil.applyIconRawTint(badge, color);

            } catch (Exception ignored) {}
            trackName.setText(track.getName());

            flexboxLayout.addView(view);
        }
    }

    /**
     * Same clearing, hiding and tint handling as displayTracks, but each track adds only a colored
     * dot and no name. It is used for the compact related-session rows.
     */
    private void displayTracksDotOnly(@NonNull FlexboxLayout flexboxLayout,
                                      @NonNull List<Track> tracks) {
        flexboxLayout.removeAllViews();
        if (tracks.isEmpty()) {
            flexboxLayout.setVisibility(View.GONE);
            return;
        }
        flexboxLayout.setVisibility(View.VISIBLE);
        for (Track track: tracks) {

            View view = mLayoutInflater.inflate(R.layout.agenda_row_session_list_static_track_badge, flexboxLayout, false);
            ImageView badge = view.findViewById(R.id.badge);
            try {
                int color = Color.parseColor(track.getColor());
                UIUtil.applyIconRawTint(badge, color);

            } catch (Exception ignored) {}

            flexboxLayout.addView(view);
        }
    }

    /**
     * Fills the main header row: time-zone banner, title, date, location and map button, the
     * capacity indicator and add/RSVP button, then the five interaction buttons and the track and
     * tag chips.
     */
    @SuppressLint("SetTextI18n")
    private void initHolderSessionDetails(@NonNull SessionDetailAdapterItem item,
                                          @NonNull ViewHolderSessionDetails holder) {
        Session session = item.getSession();
        SessionInteractions sessionInteractions = item.getSessionInteractions();
        List<Track> tracks = item.getTracks();
        List<Tag> tags = item.getTags();
        // Starts enabled. Only the case where the user is not enrolled, the session is full and
        // there is no waitlist turns it off.
        boolean actionButtonEnabled = true;

        // Timezone banner
        if (EventUtil.isInPersonEvent(session.getEventID())) {
            holder.timezoneBanner.setVisibility(View.GONE);
        } else {
            holder.timezoneBanner.setVisibility(View.VISIBLE);
            holder.llTimezoneToggle.setVisibility(View.GONE);
            // Virtual events, and hybrid events set to show local time, say times are in the
            // user's zone. Any other non-in-person event, such as a hybrid event without that
            // setting, says times are in the event's zone.
            if (EventUtil.isVirtualEvent(session.getEventID()) ||
                    (EventUtil.isHybridEvent(session.getEventID()) &&
                     EventUtil.getHybridEventShouldShowLocalTime(session.getEventID()))) {
                holder.timezoneBannerText.setText(mContext.getString(R.string.timezoneBanner_yourTimeZone));
            } else {
                holder.timezoneBannerText.setText(mContext.getString(R.string.timezoneBanner_eventTimeZone));
            }
        }

        // Basic session information
        holder.title.setText(session.getTitle());
        holder.date.setText(session.getFullPrintableDateTime());

        // Location
        if (session.getLoc().isEmpty()) {
            holder.location.setVisibility(View.GONE);
        } else {
            // The span runs from 0 to the full length, so the whole location is underlined to show
            // that it opens onLocationClicked.
            SpannableString locationContent = new SpannableString(session.getLoc());
            locationContent.setSpan(new UnderlineSpan(), 0, locationContent.length(), 0);
            holder.location.setVisibility(View.VISIBLE);
            holder.location.setText(locationContent);
            holder.location.setOnClickListener(view -> mHandler.onLocationClicked());
        }
        // Only the button's visibility depends on the event's floor-map flag. The listener below
        // is attached either way and reads session.getMap() when tapped.
        if (EventUtil.getIsFloorMapEnabled(session.getEventID())) {
            holder.viewMapButton.setVisibility(View.VISIBLE);
        } else {
            holder.viewMapButton.setVisibility(View.GONE);
        }
        holder.viewMapButton.setOnClickListener(view -> mHandler.onViewMapBtnClicked(session.getMap()));

        // Session cap and interaction buttons
        int sessionCap = session.getCap();
        int enrolledCount = sessionInteractions.getCountEnroll();
        // The cap check is an exact comparison with zero, so any non-zero cap, including a
        // negative one, takes the sign-up branch below.
        if (sessionCap == 0) { // No session cap. This is a normal session, no sign up required
            holder.wlSessionCapIndicator.setVisibility(View.GONE);

            // For check-in sessions only an enrolled status of exactly "yes" shows the added
            // state. Every other status shows RSVP.
            if (session.getHasCheckIn()) { // Check in session
                if (sessionInteractions.getEnrolledStatus().equals("yes")) {
                    setAddToAgendaButtonToAddedState(
                            holder.btnAddToAgenda, mContext.getString(R.string.generic_un_rsvp));
                } else { // unrsvped
                    setAddToAgendaButtonToNotAddedState(
                            holder.btnAddToAgenda, mContext.getString(R.string.generic_rsvp));
                }
            } else { // Normal session. Add to agenda
                // The count appears in the label only when it is above zero. For example, added
                // with a count of 12 uses the with-count string and 12, while a count of 0 or less
                // uses the plain "added" text.
                if (sessionInteractions.getIsAdded()) {
                    if (sessionInteractions.getCountAdd() <= 0) {
                        setAddToAgendaButtonToAddedState(
                                holder.btnAddToAgenda, mContext.getString(R.string.generic_addedToMyAgenda));

                    } else {
                        setAddToAgendaButtonToAddedState(
                                holder.btnAddToAgenda,
                                mContext.getString(
                                        R.string.addedToMyAgenda_withCount,
                                        sessionInteractions.getCountAdd()));
                    }
                } else {
                    if (sessionInteractions.getCountAdd() <= 0) {
                        setAddToAgendaButtonToNotAddedState(
                                holder.btnAddToAgenda, mContext.getString(R.string.generic_addToMyAgenda));

                    } else {
                        setAddToAgendaButtonToNotAddedState(
                                holder.btnAddToAgenda,
                                mContext.getString(
                                        R.string.addToMyAgenda_withCount,
                                        sessionInteractions.getCountAdd()));
                    }
                }
            }
        } else { // sign up required
            // Capacity examples: with a cap of 50 and 49 enrolled, the label reads limited seating
            // at full opacity; with 50 or more enrolled it reads full at half opacity.
            holder.wlSessionCapIndicator.setVisibility(View.VISIBLE);
            if (enrolledCount < sessionCap) {
                holder.wlSessionCapIndicator.updateLabelText(mContext.getString(R.string.limited_seating));
                holder.wlSessionCapIndicator.setAlpha(1.0f);
            } else {
                holder.wlSessionCapIndicator.updateLabelText(mContext.getString(R.string.full));
                holder.wlSessionCapIndicator.setAlpha(0.5f);
            }
            // Only the exact strings "yes", "no" and "waitlisted" match. Any other status leaves
            // the button's label, icon and tint as they were from the previous bind of this
            // holder.
            switch (sessionInteractions.getEnrolledStatus()) {
                case "yes":
                    // An enrolled user sees the seat count in the un-RSVP label, for example 12
                    // and 50 for 12 enrolled out of 50 seats.
                    setAddToAgendaButtonToAddedState(
                            holder.btnAddToAgenda,
                            mContext.getString(
                                    R.string.agenda_sessionDetails_UnRSVP_numOfSeats,
                                    enrolledCount,
                                    sessionCap));
                    break;
                case "no":
                    // When the session is full, a waitlist turns the button into "join waitlist".
                    // Without a waitlist the RSVP label with the seat count is kept but the button
                    // is disabled.
                    if (enrolledCount >= sessionCap) {
                        if (session.getHasWaitList()) {
                            setAddToAgendaButtonToNotAddedState(
                                    holder.btnAddToAgenda, mContext.getString(R.string.agenda_sessionDetails_joinWaitlist));

                        } else {
                            setAddToAgendaButtonToNotAddedState(
                                    holder.btnAddToAgenda,
                                    mContext.getString(
                                            R.string.agenda_sessionDetails_RSVP_numOfSeats,
                                            enrolledCount,
                                            sessionCap));
                            actionButtonEnabled = false;
                        }
                    } else {
                        setAddToAgendaButtonToNotAddedState(
                                holder.btnAddToAgenda,
                                mContext.getString(
                                        R.string.agenda_sessionDetails_RSVP_numOfSeats,
                                        enrolledCount,
                                        sessionCap));
                    }
                    break;
                case "waitlisted":
                    setAddToAgendaButtonToAddedState(
                            holder.btnAddToAgenda,
                            mContext.getString(R.string.agenda_sessionDetails_dropWaitlist));
                    break;
            }
        }
        // These run after every branch, so the enabled flag, the progress state and the click
        // listener always match the current item, whatever state a recycled holder had before.
        holder.btnAddToAgenda.setIsEnabled(actionButtonEnabled);
        holder.btnAddToAgenda.setIsUpdating(sessionInteractions.getIsAdding());
        holder.btnAddToAgenda.setOnClickListener(wrapOnAddToMyAgendaClicked(sessionInteractions));

        // Like, Chat, Rate, Polls, QA buttons
        handleInteractionButtons(holder, session, sessionInteractions, item);

        // Tracks, Tags & badges
        displayTracks(holder.tracks, tracks);
        displayTags(holder.tags, tags);
    }

    /**
     * The added state uses a check icon with grey background and content. It serves as the style
     * for every "already done" label: added, un-RSVP and drop waitlist.
     */
    private void setAddToAgendaButtonToAddedState(@NonNull IxsarenButton button,
                                                  @NonNull String label) {
        button.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ic_ixsaren_circle_check_filled));
        button.setLabel(label);
        button.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenLightGrey);
        button.setSpecializedContentColor(IxsarenButton.Tint.IxsarenDarkGrey);
    }

    /**
     * The not-added state uses a plus icon with blue background and white content, for add, RSVP
     * and join waitlist.
     */
    private void setAddToAgendaButtonToNotAddedState(@NonNull IxsarenButton button,
                                                     @NonNull String label) {
        button.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ic_ixsaren_circle_plus_filled));
        button.setLabel(label);
        button.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue);
        button.setSpecializedContentColor(IxsarenButton.Tint.White);
    }

    /**
     * Sets label, icon and listener for like, chat, feedback, Q&A and polls from the interaction
     * counts and item data. It then leaves visibility and positions to
     * toggleInteractionButtonsArrangement.
     */
    private void handleInteractionButtons(@NonNull ViewHolderSessionDetails holder,
                                          @NonNull Session session,
                                          @NonNull SessionInteractions sessionInteractions,
                                          @NonNull SessionDetailAdapterItem item) {
        // Like button
        if (sessionInteractions.getIsLiked()) {
            if (sessionInteractions.getCountLike() > 0) {
                holder.btnLike.setLabel(
                        mContext.getString(
                                R.string.home_videoGallery_liked_count,
                                sessionInteractions.getCountLike()));
            } else {
                holder.btnLike.setLabel(mContext.getString(R.string.generic_liked));
            }
            holder.btnLike.setIcon(
                    ResourcesCompat.getDrawable(
                            mContext.getResources(),
                            R.drawable.ic_ixsaren_heart_filled,
                            null));
        } else {
            if (sessionInteractions.getCountLike() > 0) {
                holder.btnLike.setLabel(
                        mContext.getString(
                                R.string.generic_likeCount,
                                sessionInteractions.getCountLike()));
            } else {
                holder.btnLike.setLabel(mContext.getString(R.string.generic_like));
            }
            holder.btnLike.setIcon(
                    ResourcesCompat.getDrawable(
                            mContext.getResources(),
                            R.drawable.ic_ixsaren_heart,
                            null));
        }
        holder.btnLike.setOnClickListener(wrapOnLikeBtnClicked(sessionInteractions));
        // The spinner follows getIsLiking, and the wrapped listener also ignores taps while that
        // flag is set.
        holder.btnLike.setIsUpdating(sessionInteractions.getIsLiking());

        // Chat button
        if (sessionInteractions.getCountComment() > 0) {
            holder.btnChat.setLabel(
                    mContext.getString(
                            R.string.agenda_sessionDetails_chatHeader_withCount,
                            sessionInteractions.getCountComment()));
        } else {
            holder.btnChat.setLabel(mContext.getString(R.string.generic_chat));
        }
        // The red dot depends only on the unread flag, not on the comment count shown in the
        // label.
        if (sessionInteractions.getHasUnreadComment()) {
            holder.nbChatRedDot.setVisibility(View.VISIBLE);
        } else {
            holder.nbChatRedDot.setVisibility(View.GONE);
        }
        holder.btnChat.setOnClickListener(wrapOnCommentBtnClicked(session.getID()));

        // Rate button
        if (sessionInteractions.getIsRated()) {
            holder.btnFeedback.setLabel(
                    mContext.getString(R.string.session_detail_feedbackSent));
            holder.btnFeedback.setIcon(
                    ResourcesCompat.getDrawable(
                            mContext.getResources(),
                            R.drawable.ic_ixsaren_circle_check_filled,
                            null));
            holder.btnFeedback.setSpecializedBackgroundTint(null);
            holder.btnFeedback.setCustomBackgroundTint(mContext.getColor(R.color.outline_stroke));
            holder.btnFeedback.setSpecializedContentColor(IxsarenButton.Tint.IxsarenDarkGrey);
            holder.btnFeedback.setCustomIconColor(mContext.getColor(R.color.success_50));
        } else {
            holder.btnFeedback.setLabel(
                    mContext.getString(R.string.session_detail_feedback));
            holder.btnFeedback.setIcon(
                    ResourcesCompat.getDrawable(
                            mContext.getResources(),
                            R.drawable.ic_ixsaren_message_smile,
                            null));
            holder.btnFeedback.setCustomBackgroundTint(null);
            holder.btnFeedback.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenBlue);
            holder.btnFeedback.setSpecializedContentColor(IxsarenButton.Tint.IxsarenBlue);
            holder.btnFeedback.setCustomIconColor(null);
        }
        holder.btnFeedback.setOnClickListener(wrapOnRateBtnClicked(session.getID()));

        // QA button
        int nbOfQuestions = item.getSessionQANbOfQuestions();
        if (nbOfQuestions > 0) {
            holder.btnQA.setLabel(
                    mContext.getString(
                            R.string.agenda_sessionDetails_sessionqa_withCount,
                            nbOfQuestions));
        } else {
            holder.btnQA.setLabel(mContext.getString(R.string.agenda_sessionDetails_sessionqa));
        }
        holder.btnQA.setOnClickListener(wrapOnSessionQABtnClicked(session.getID()));

        // Polls button
        if (item.getPolls().size() > 0) {
            holder.btnPolls.setLabel(
                    mContext.getString(
                            R.string.agenda_sessionDetail_PollsCount,
                            item.getPolls().size()));
        } else {
            holder.btnPolls.setLabel(mContext.getString(R.string.agenda_sessionDetail_Polls));
        }
        if (item.getHasUnansweredPolls()) {
            holder.nbPollsRedDot.setVisibility(View.VISIBLE);
        } else {
            holder.nbPollsRedDot.setVisibility(View.GONE);
        }
        holder.btnPolls.setOnClickListener(wrapOnPollsBtnClicked());

        // Arrange buttons layout
        toggleInteractionButtonsArrangement(holder, session, item);
    }

    /**
     * Picks one of four layouts from two flags, rating enabled and Q&A enabled, by editing the
     * buttons' existing ConstraintLayout params in place. Q&A counts as enabled only when the
     * session allows it and the item has a non-empty topic ID.
     */
    private void toggleInteractionButtonsArrangement(@NonNull ViewHolderSessionDetails holder,
                                                     @NonNull Session session,
                                                     @NonNull SessionDetailAdapterItem adapterItem) {
        ConstraintLayout.LayoutParams likeParams = (ConstraintLayout.LayoutParams) holder.btnLike.getLayoutParams();
        ConstraintLayout.LayoutParams commentParams = (ConstraintLayout.LayoutParams) holder.btnChat.getLayoutParams();
        ConstraintLayout.LayoutParams rateParams = (ConstraintLayout.LayoutParams) holder.btnFeedback.getLayoutParams();
        ConstraintLayout.LayoutParams qaParams = (ConstraintLayout.LayoutParams) holder.btnQA.getLayoutParams();
        ConstraintLayout.LayoutParams pollsParams = (ConstraintLayout.LayoutParams) holder.btnPolls.getLayoutParams();
        boolean sessionQAEnabled = session.getIsSessionQAEnabled() && !adapterItem.getSessionQATopicID().isEmpty();

        // With neither rating nor Q&A, polls spans the top row on its own, like and chat sit below
        // it, and feedback and Q&A are hidden.
        if (!session.getIsRateEnabled() && !sessionQAEnabled) {
            // Like & Chat share the second row
            likeParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            likeParams.rightToLeft = holder.btnChat.getId();
            likeParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            likeParams.topToBottom = holder.btnPolls.getId();
            holder.btnLike.setVisibility(View.VISIBLE);
            commentParams.leftToRight = holder.btnLike.getId();
            commentParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            commentParams.topToBottom = holder.btnPolls.getId();
            holder.btnChat.setVisibility(View.VISIBLE);
            holder.btnFeedback.setVisibility(View.GONE);
            holder.btnQA.setVisibility(View.GONE);
            // Polls alone in the first row
            pollsParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            pollsParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            pollsParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            pollsParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            pollsParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            holder.btnPolls.setVisibility(View.VISIBLE);

        } else if (!session.getIsRateEnabled() && sessionQAEnabled) {
            // Like & Chat share the second row
            likeParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            likeParams.rightToLeft = holder.btnChat.getId();
            likeParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            likeParams.topToBottom = holder.btnQA.getId();
            holder.btnLike.setVisibility(View.VISIBLE);
            commentParams.leftToRight = holder.btnLike.getId();
            commentParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            commentParams.topToBottom = holder.btnPolls.getId();
            holder.btnChat.setVisibility(View.VISIBLE);
            holder.btnFeedback.setVisibility(View.GONE);
            // QA button in the first row left
            qaParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            qaParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            qaParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            qaParams.rightToLeft = holder.btnPolls.getId();
            qaParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            holder.btnQA.setVisibility(View.VISIBLE);
            // Polls button in the first row right
            pollsParams.leftToRight = holder.btnQA.getId();
            pollsParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            pollsParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            pollsParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            pollsParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            holder.btnPolls.setVisibility(View.VISIBLE);

        } else if (session.getIsRateEnabled() && !sessionQAEnabled) {
            // Like & Chat share the second row
            likeParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            likeParams.rightToLeft = holder.btnChat.getId();
            likeParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            likeParams.topToBottom = holder.btnFeedback.getId();
            holder.btnLike.setVisibility(View.VISIBLE);
            commentParams.leftToRight = holder.btnLike.getId();
            commentParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            commentParams.topToBottom = holder.btnPolls.getId();
            holder.btnChat.setVisibility(View.VISIBLE);
            // Feedback is in the first row left
            rateParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            rateParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            rateParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            rateParams.rightToLeft = holder.btnPolls.getId();
            rateParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            holder.btnFeedback.setVisibility(View.VISIBLE);
            holder.btnQA.setVisibility(View.GONE);
            // Polls in the first row right
            pollsParams.leftToRight = holder.btnFeedback.getId();
            pollsParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            pollsParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            pollsParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            pollsParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            holder.btnPolls.setVisibility(View.VISIBLE);
        } else { // All 5 buttons are enabled
            // Like in the second row middle
            likeParams.leftToRight = holder.btnPolls.getId();
            likeParams.rightToLeft = holder.btnChat.getId();
            likeParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            likeParams.topToBottom = holder.btnFeedback.getId();
            holder.btnLike.setVisibility(View.VISIBLE);
            // Chat in the second row right
            commentParams.leftToRight = holder.btnLike.getId();
            commentParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            commentParams.topToBottom = holder.btnFeedback.getId();
            holder.btnChat.setVisibility(View.VISIBLE);
            // Feedback in the first row right
            rateParams.leftToRight = holder.btnQA.getId();
            rateParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            rateParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            rateParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            rateParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            holder.btnFeedback.setVisibility(View.VISIBLE);
            // QA in the first row left
            qaParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            qaParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            qaParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            qaParams.rightToLeft = holder.btnFeedback.getId();
            qaParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            holder.btnQA.setVisibility(View.VISIBLE);
            // Polls in the second row left
            pollsParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            pollsParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            pollsParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            pollsParams.rightToLeft = holder.btnLike.getId();
            pollsParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            holder.btnPolls.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the speaker view of the session: tracks, title, date and time, location with an
     * optional map link, then counts and "new" badges for attendees, watched views, polls,
     * questions, likes and comments. Each metric block gets its own click handler.
     */
    @SuppressLint("SetTextI18n")
    private void initHolderSpeakerSessionHeader(@NonNull SessionDetailAdapterItem item,
                                                @NonNull ViewHolderSpeakerSessionHeader holder) {
        Session session = item.getSession();
        SessionInteractions sessionInteractions = item.getSessionInteractions();
        List<Track> tracks = item.getTracks();
        SpeakerSession speakerSession = item.getSpeakerSession();
        List<SessionPoll> polls = item.getPolls();

        // Tracks
        this.displayTracks(holder.getTracks(), tracks);

        // Session title
        holder.getSessionTitle().setText(session.getTitle());

        // Time and location
        holder.getTvSessionDate().setText(new DateTimeFormatUtil()
                .withDate(session.getStart())
                .withShortWeekDays()
                .withShortMonths()
                .build());
        holder.getTvSessionTime().setText(session.getFullPrintableDateTime());
        String location = session.getLoc();
        if (location.isEmpty()) {
            holder.getLocationComponent().setVisibility(View.GONE);
        } else {
            holder.getLocationComponent().setVisibility(View.VISIBLE);
            holder.getTvLocation().setText(location);
        }
        // The location block links to the map only when both map ID fields are non-empty. The
        // arrow shows only then, and otherwise the listener is cleared.
        if (session.getMap().getID().isEmpty() || session.getMap().getMapID().isEmpty()) {
            holder.getLocationComponent().setOnClickListener(null);
            holder.getIvLocNextArrow().setVisibility(View.GONE);
        } else {
            holder.getLocationComponent().setOnClickListener(view -> mHandler.onViewMapBtnClicked(session.getMap()));
            holder.getIvLocNextArrow().setVisibility(View.VISIBLE);
        }

        // Metrics - attendees
        holder.getTvAttending().setText(String.format(
                mContext.getResources().getQuantityString(
                        R.plurals.home_speakerHub_yourSessionsAndAudience_details_numberOfAttending_plural1,
                        sessionInteractions.getCountAdd()),
                sessionInteractions.getCountAdd()));
        int attendeesNewCount = speakerSession.getAttendingNewCount();
        // A "new" badge appears only when the new count is above zero and not larger than the
        // total. For example, 10 attending with 3 new shows "3 new"; 12 new against a total of 10
        // hides the badge.
        if (attendeesNewCount > 0 && sessionInteractions.getCountAdd() >= attendeesNewCount) {
            holder.getTvAttendingNew().setVisibility(View.VISIBLE);
            holder.getTvAttendingNew().setText(String.format(
                    mContext.getResources().getQuantityString(R.plurals.nb_new, attendeesNewCount),
                    attendeesNewCount));
        } else {
            holder.getTvAttendingNew().setVisibility(View.GONE);
        }

        // Metrics - watched
        if (EventUtil.isWatchedVideoDisabled(session.getEventID())) {
            holder.getWatchedComponent().setVisibility(View.GONE);
        } else {
            holder.getWatchedComponent().setVisibility(View.VISIBLE);

        }
        // The watched count comes from EventUtil for this event and session, not from
        // SessionInteractions. It is also the upper bound for the watched "new" badge check.
        int watchedCount = EventUtil.getVideoWatchedCountOfASession(session.getEventID(), session.getID());
        holder.getTvWatched().setText(String.format(mContext.getResources()
                .getQuantityString(R.plurals.home_speakerHub_sessionDetails_virtualView_cellTitle, watchedCount), watchedCount));
        int watchedNewCount = speakerSession.getWatchedNewCount();
        if (watchedNewCount > 0 && watchedCount >= watchedNewCount) {
            holder.getTvWatchedNew().setVisibility(View.VISIBLE);
            holder.getTvWatchedNew().setText(String.format(mContext.getResources()
                    .getQuantityString(R.plurals.nb_new, watchedNewCount), watchedNewCount));
        } else {
            holder.getTvWatchedNew().setVisibility(View.GONE);
        }

        // Metrics - polls
        holder.getTvPolls().setText(String.format(mContext.getResources()
                .getQuantityString(R.plurals.home_SpeakerHub_poll_sessionPoll_count, polls.size()), polls.size()));
        if (item.getNumUnreadPollResponses() > 0) {
            holder.getTvPollsNew().setVisibility(View.VISIBLE);
            holder.getTvPollsNew().setText(String.format(mContext.getResources()
                    .getQuantityString(R.plurals.home_speakerHub_poll_newResponsesCount, item.getNumUnreadPollResponses()), item.getNumUnreadPollResponses()));
        } else {
            holder.getTvPollsNew().setVisibility(View.GONE);
        }
        holder.getPollsComponent().setOnClickListener(wrapOnSessionPollsBtnClicked(session.getID()));

        // Metrics - questions
        holder.getTvQuestions().setText(String.format(mContext.getResources()
                .getQuantityString(R.plurals.home_speakerHub_yourSessionsAndAudience_details_questionAsked, item.getSessionQANbOfQuestions()), item.getSessionQANbOfQuestions()));
        if (item.getSessionQANbOfNewQuestions() > 0) {
            holder.getTvQuestionsNew().setVisibility(View.VISIBLE);
            holder.getTvQuestionsNew().setText(String.format(
                    mContext.getResources().getQuantityString(R.plurals.generic_new_uppercase,
                            item.getSessionQANbOfNewQuestions()),
                    item.getSessionQANbOfNewQuestions()));
        } else {
            holder.getTvQuestionsNew().setVisibility(View.GONE);
        }
        holder.getQuestionsComponent().setOnClickListener(wrapOnSessionQABtnClicked(session.getID()));

        // Metrics - likes
        holder.getTvLikes().setText(mContext.getResources().getQuantityString(
                R.plurals.home_speakerHub_yourSessionsAndAudience_details_numberOfLikes_plural1,
                sessionInteractions.getCountLike(),
                sessionInteractions.getCountLike()));
        int likesNewCount = speakerSession.getLikesNewCount();
        if (likesNewCount > 0 && sessionInteractions.getCountLike() >= likesNewCount) {
            holder.getTvLikesNew().setVisibility(View.VISIBLE);
            holder.getTvLikesNew().setText(String.format(
                    mContext.getResources().getQuantityString(R.plurals.nb_new, likesNewCount),
                    likesNewCount));
        } else {
            holder.getTvLikesNew().setVisibility(View.GONE);
        }

        // Metrics - comments
        holder.getTvComments().setText(mContext.getResources().getQuantityString(
                R.plurals.home_speakerHub_yourSessionsAndAudience_details_numberOfComments_plural1,
                sessionInteractions.getCountComment(),
                sessionInteractions.getCountComment()));
        int commentsNewCount = speakerSession.getCommentsNewCount();
        if (commentsNewCount > 0 && sessionInteractions.getCountComment() >= commentsNewCount) {
            holder.getTvCommentsNew().setVisibility(View.VISIBLE);
            holder.getTvCommentsNew().setText(String.format(
                    mContext.getResources().getQuantityString(R.plurals.nb_new, commentsNewCount),
                    commentsNewCount));
        } else {
            holder.getTvCommentsNew().setVisibility(View.GONE);
        }

        // Metrics - listeners
        holder.getAttendingComponent().setOnClickListener(view -> mHandler.onSpeakerSessionAttendingClicked());
        holder.getWatchedComponent().setOnClickListener(view -> mHandler.onSpeakerSessionWatchedClicked());
        holder.getLikesComponent().setOnClickListener(view -> mHandler.onSeeLikesBtnClicked());
        holder.getCommentsComponent().setOnClickListener(view -> mHandler.onSpeakerSessionCommentsClicked());
    }

    /**
     * isLiveStream picks which condition is checked. A live row needs a non-empty live-stream URL,
     * or a simulive-only session with a non-empty simulive URL or ID. A recorded row needs a
     * recorded or expired video, and shows the VIP label when that video is VIP only.
     */
    private void initHolderVirtualAccess(@NonNull SessionDetailAdapterItem item,
                                         @NonNull ViewHolderVirtualAccess holder,
                                         boolean isLiveStream) {
        Session session = item.getSession();
        if (isLiveStream && (!session.getLiveStreamUrl().isEmpty() || (session.isSimuliveOnly() && !session.getSimuliveUrlOrID().isEmpty()))) {
            holder.getIvIcon().setImageResource(R.drawable.ic_live_stream);
            holder.getTvTitle().setText(R.string.agenda_sessionDetails_virtualAccess_liveStream);
            holder.getTvVIPOnly().setVisibility(View.GONE);
        } else if (!isLiveStream && session.hasRecordedVideoOrIsExpired()) {
            holder.getIvIcon().setImageResource(R.drawable.ic_session_video);
            holder.getTvTitle().setText(R.string.agenda_sessionDetails_virtualAccess_recordedVideo);
            if (session.isRecordedVideoVIPOnly()) {
                holder.getTvVIPOnly().setVisibility(View.VISIBLE);
            } else {
                holder.getTvVIPOnly().setVisibility(View.GONE);
            }
        }
        // The arrow and click listener are set whichever branch ran, even when neither matched. In
        // that case the icon, title and VIP label are left untouched.
        holder.getIcArrow().setVisibility(View.VISIBLE);
        holder.getRoot().setOnClickListener(view -> mHandler.onVirtualAccessItemClicked(isLiveStream));
    }

    /**
     * A missing banner returns before anything is set, including the click listener.
     */
    private void initHolderSponsor(@NonNull SessionDetailAdapterItem item,
                                   @NonNull ViewHolderSponsorBanner holder) {
        SponsorBanner.Banner sponsorBanner = item.getSponsorBanner();
        if (sponsorBanner == null) {
            return;
        }
        // The image loads only for a non-empty URL, with a placeholder and the session's event ID
        // passed to the loader.
        if (!sponsorBanner.getImgUrl().isEmpty()) {
            UIUtil.setImageView(mContext, sponsorBanner.getImgUrl(), R.drawable.ixsaren_image_placeholder, holder.getIvLogo(), item.getSession().getEventID());
        }
        holder.getTvName().setText(sponsorBanner.getSponsorName());
        holder.getRoot().setOnClickListener(view -> mHandler.onSponsorItemClicked(sponsorBanner));
    }

    /**
     * The row has no data to show. Binding only attaches the click that calls
     * onWatchOnDesktopBtnClicked.
     */
    private void initHolderWatchOnDesktop(@NonNull SessionDetailAdapterItem item,
                                          @NonNull ViewHolderWatchOnDesktop holder) {
        holder.getRoot().setOnClickListener(view -> mHandler.onWatchOnDesktopBtnClicked());
    }

    /**
     * Fills a compact related-session row: time range, title, track dots, description, added
     * marker, virtual-access icon, location, speaker or author names and capacity marker. A tap
     * passes the whole session to onRelatedSessionClicked.
     */
    private void initHolderSessionTalksDetail(@NonNull SessionDetailAdapterItem item,
                                              @NonNull ViewHolderSessionTalksDetail holder) {
        Session session = item.getSession();
        List<Track> tracks = item.getTracks();
        holder.tvSessionTime.setText(session.getPrintableStartAndEndTime());
        holder.tvSessionName.setText(session.getTitle());
        this.displayTracksDotOnly(holder.flTrackBadgesList, tracks);

        if (session.getDesc().isEmpty()) {
            holder.tvSessionDesc.setVisibility(View.GONE);
        } else {
            holder.tvSessionDesc.setVisibility(View.VISIBLE);
            holder.tvSessionDesc.setText(session.getDesc());
        }

        // The added marker reads the session's own interaction preview, not the item's
        // SessionInteractions used by the header row.
        if (session.getInteractionPreview().getIsAdded()) {
            holder.wlSessionAdded.setVisibility(View.VISIBLE);
        } else {
            holder.wlSessionAdded.setVisibility(View.GONE);
        }

        // The virtual-access icon is hidden only when there is no live URL, no simulive stream and
        // no recorded or expired video.
        if (session.getLiveStreamUrl().isEmpty() && !session.hasRecordedVideoOrIsExpired() && session.getSimuliveUrlOrID().isEmpty()) {
            holder.ivVirtualAccess.setVisibility(View.GONE);
        } else {
            holder.ivVirtualAccess.setVisibility(View.VISIBLE);
        }

        if (session.getLoc().isEmpty()) {
            holder.tvSessionAddress.setVisibility(View.GONE);
        } else {
            holder.tvSessionAddress.setVisibility(View.VISIBLE);
            // The location is wrapped in a label string that takes the raw location text as its
            // single format argument.
            holder.tvSessionAddress.setText(mContext.getString(R.string.generic_location_label_with_text, session.getLoc()));
        }

        List<UserGroup> speakerGroups = session.getUserGroups(Session.UserType.SPEAKERS);
        List<UserGroup> authorGroups = session.getUserGroups(Session.UserType.AUTHORS);

        // Speakers win over authors: when any speaker group exists, the author box is hidden even
        // if author groups exist. The visible box is cleared first so recycled rows do not repeat
        // names.
        if (!speakerGroups.isEmpty()) {
            holder.llSessionAuthors.setVisibility(View.GONE);
            holder.llSessionSpeakers.removeAllViews();
            holder.llSessionSpeakers.setVisibility(View.VISIBLE);
            for (UserGroup userGroup: speakerGroups) {
                addSpeakerGroupText(userGroup, holder.llSessionSpeakers);
            }

        } else if (!authorGroups.isEmpty()) {
            holder.llSessionSpeakers.setVisibility(View.GONE);
            holder.llSessionAuthors.removeAllViews();
            holder.llSessionAuthors.setVisibility(View.VISIBLE);
            for (UserGroup userGroup: authorGroups) {
                addAuthorGroupText(userGroup, holder.llSessionAuthors);
            }

        } else {
            holder.llSessionAuthors.setVisibility(View.GONE);
            holder.llSessionSpeakers.setVisibility(View.GONE);
        }

        // Only the presence of a cap matters here. Unlike the header row, no seat counts are
        // shown.
        if (session.getHasSessionCap()) {
            holder.wlCapIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.wlCapIndicator.setVisibility(View.GONE);
        }
        holder.root.setOnClickListener(view -> mHandler.onRelatedSessionClicked(session));
    }

    /**
     * Inflates one text view per speaker group without attaching it, fills it from
     * createAgendaString, then adds it to the container. Calls in a loop therefore append groups
     * in list order.
     */
    private void addSpeakerGroupText(@NonNull UserGroup userGroup,
                                     @NonNull ViewGroup container) {
        AgendaSpeakerGroupTextViewBinding binding =
                AgendaSpeakerGroupTextViewBinding.inflate(mLayoutInflater, container, false);
        binding.tvSpeakerGroup.setText(userGroup.createAgendaString());
        container.addView(binding.getRoot());
    }

    /**
     * Same steps as addSpeakerGroupText with the author text-view binding, so authors can use
     * their own styling.
     */
    private void addAuthorGroupText(@NonNull UserGroup userGroup,
                                    @NonNull ViewGroup container) {
        AgendaAuthorGroupTextViewBinding binding =
                AgendaAuthorGroupTextViewBinding.inflate(mLayoutInflater, container, false);
        binding.tvAuthorGroup.setText(userGroup.createAgendaString());
        container.addView(binding.getRoot());
    }

    /**
     * Fills an attendee row: name, picture, optional title, affiliation and location, bookmark
     * star, and the say-hi control. The speaker flag is taken from the item label. Taps open the
     * profile, say hi, or bookmark.
     */
    private void initHolderUserInfo(@NonNull SessionDetailAdapterItem item,
                                    @NonNull ViewHolderUserInfo holder) {
        Attendee user = item.getAttendee();
        // Exact, case-sensitive comparison. Any other label, such as "Speaker", counts as not a
        // speaker and gets the "hi" wording.
        boolean isSpeaker = item.getLabel().equals("speaker");
        // The top separator is hidden on the first user of a category so no divider sits directly
        // under the section header.
        if (item.getIsFirstOfCategory()) {
            holder.viewSeperatorUserTop.setVisibility(View.GONE);
        } else {
            holder.viewSeperatorUserTop.setVisibility(View.VISIBLE);
        }
        holder.tvUserName.setText(user.getName());
        UIUtil.setProfileImageView(mContext, user.getPic(), holder.ivProfilePic, mEventID);

        // Display Designation, Affiliation, and Location.
        if (!user.getTitle().trim().isEmpty()) {
            holder.tvDesignation.setText(user.getTitle());
            holder.tvDesignation.setVisibility(View.VISIBLE);
        } else {
            holder.tvDesignation.setVisibility(View.GONE);
        }
        if (!user.getAff().trim().isEmpty()) {
            holder.tvAffiliate.setText(user.getAff());
            holder.tvAffiliate.setVisibility(View.VISIBLE);
        } else {
            holder.tvAffiliate.setVisibility(View.GONE);
        }
        if (!user.getLoc().trim().isEmpty()) {
            holder.tvLocation.setText(user.getLoc());
            holder.tvLocation.setVisibility(View.VISIBLE);
        } else {
            holder.tvLocation.setVisibility(View.GONE);
        }

        // Bookmark button status.
        holder.ivBookmark.setIcon(
                ResourcesCompat
                        .getDrawable(
                                mContext.getResources(),
                                (user.getIsBookmarked() ? R.drawable.ic_star : R.drawable.ic_star_border),
                                null));
        holder.ivBookmark.setIsUpdating(user.getIsBookmarkInProgress());

        // No bookmark button for yourself.
        if (user.getIsMyself()) {
            holder.ivBookmark.setVisibility(View.GONE);
        } else {
            holder.ivBookmark.setVisibility(View.VISIBLE);
        }

        // Display Say Hi button.
        if (user.getPID().isEmpty() ||
            user.getPID().equalsIgnoreCase(EventUtil.getUserSignupPid()) ||
            user.getIsMyself() ||
            user.getJID().isEmpty()) {
            holder.llSayhi.setVisibility(View.GONE);
        } else {
            holder.llSayhi.setVisibility(View.VISIBLE);
        }

        // Virtual-access entries hide both the say-hi component and the bookmark. Other entries
        // show the component and hide the bookmark only for the current user.
        if (item.getEntryType() == SessionDetailAdapterItem.EntryType.VirtualAccess) {
            // Hide Say Hi and bookmark for virtual access entries.
            holder.sayHiComponent.setVisibility(View.GONE);
            holder.ivBookmark.setVisibility(View.GONE);
        } else {
            holder.sayHiComponent.setVisibility(View.VISIBLE);
            holder.ivBookmark.setVisibility(user.getIsMyself() ? View.GONE : View.VISIBLE);
        }

        // Update Say Hi button status.
        if (user.getIsAlreadyGreeted()) {
            holder.ivSayhi.setImageDrawable(
                    ResourcesCompat
                            .getDrawable(
                                    mContext.getResources(),
                                    R.drawable.ic_sayhi_gray,
                                    null));
            holder.tvSayhi.setTextColor(mContext.getResources().getColor(R.color.gray, null));
            holder.tvSayhi.setText(isSpeaker ?
                    R.string.btn_said_thanks :
                    R.string.btn_said_hi);
            holder.llSayhi.setOnClickListener(null);
        } else {
            holder.ivSayhi.setImageDrawable(
                    ResourcesCompat
                            .getDrawable(
                                    mContext.getResources(),
                                    R.drawable.ic_sayhi_blue,
                                    null));
            holder.tvSayhi.setTextColor(mContext.getResources().getColor(R.color.new_ixsaren_blue, null));
            holder.tvSayhi.setText(isSpeaker ?
                    R.string.btn_say_thanks :
                    R.string.btn_say_hi);
            holder.llSayhi.setOnClickListener(view -> mHandler.onSayHiBtnClicked(user, isSpeaker));
        }

        holder.itemView.setOnClickListener(view -> mHandler.onProfileClicked(user));
        holder.ivBookmark.setOnClickListener(view -> mHandler.onBookmarkBtnClicked(user, isSpeaker));
    }

    /**
     * Shows the trimmed author text and adds a see-more action only when that text was cut off
     * with an ellipsis. Blank text hides the whole block.
     */
    private void initHolderSessionAuthors(@NonNull SessionDetailAdapterItem item,
                                          @NonNull ViewHolderSessionAuthors holder) {
        String authorNamesAndAffs = item.getAuthorNamesAndAffs().trim();
        if (authorNamesAndAffs.isEmpty()) {
            holder.getBinding().llAuthors.setVisibility(View.GONE);
        } else {
            holder.getBinding().llAuthors.setVisibility(View.VISIBLE);
            holder.getBinding().tvSessionAuthors.setText(authorNamesAndAffs);
            // Posted so it runs after the text has been laid out. Before layout, the line count
            // and the layout object are not yet set.
            holder.getBinding().tvSessionAuthors.post(() -> {
                int total = holder.getBinding().tvSessionAuthors.getLineCount();
                // Only the last line's ellipsis count matters. For example, text that lays out in
                // 3 lines with a positive ellipsis count on line index 2 gets see-more; text that
                // fits gets nothing.
                if ((total > 0 && holder.getBinding().tvSessionAuthors.getLayout().getEllipsisCount(total - 1) > 0)) {
                    TypedValue outValue = new TypedValue();
                    // Resolves the theme's selectable background so the block shows touch feedback
                    // only while it is clickable. The else branch removes both the foreground and
                    // the listener for recycled rows.
                    mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    holder.getBinding().llAuthors.setForeground(ContextCompat.getDrawable(mContext, outValue.resourceId));
                    holder.getBinding().llAuthors.setOnClickListener(view -> mHandler.onSeeMoreAuthorsClicked(item.getLabel(), authorNamesAndAffs));
                    holder.getBinding().tvSeeMore.setVisibility(View.VISIBLE);
                    holder.getBinding().tvSeeMore.setOnClickListener(view -> holder.getBinding().llAuthors.performClick());
                } else {
                    holder.getBinding().llAuthors.setForeground(null);
                    holder.getBinding().llAuthors.setOnClickListener(null);
                    holder.getBinding().tvSeeMore.setVisibility(View.GONE);
                    holder.getBinding().tvSeeMore.setOnClickListener(null);
                }
            });
        }
    }

    /**
     * Sets the handout title and size, and an icon for PDF and PowerPoint. Any other slide type
     * leaves the image view as it was. The whole row sends the slide to onSlideClicked.
     */
    private void initHolderHandoutInfo(@NonNull SessionDetailAdapterItem item,
                                       @NonNull ViewHolderHandoutInfo holder) {
        Slide slide = item.getSlide();
        holder.tvHandoutTitle.setText(slide.getTitle());
        holder.tvHandoutSize.setText(slide.getSize());
        switch (slide.getType()) {
            case PDF:
                holder.ivHandout.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_pdf));
                break;

            case PowerPoint:
                holder.ivHandout.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_slides));
                break;

            default:
                break;
        }
        holder.itemView.setOnClickListener(view -> mHandler.onSlideClicked(slide));
    }

    private void initHolderSessionNote(@NonNull SessionDetailAdapterItem item,
                                       @NonNull ViewHolderSessionNote holder) {
        // Empty state
        if (item.getNotesCount() <= 0) {
            holder.getLlEmptyState().setVisibility(View.VISIBLE);
            holder.getLlContent().setVisibility(View.GONE);

            holder.getBtnAddPhoto().setOnClickListener(view -> mHandler.onAddPhotoNoteClicked());
            holder.getBtnAddNote().setOnClickListener(view -> mHandler.onAddTextNoteClicked());
        // Content
        } else {
            holder.getLlEmptyState().setVisibility(View.GONE);
            holder.getLlContent().setVisibility(View.VISIBLE);

            // Shown as "count / 20"
            holder.getTvNoteCount().setText(mContext.getString(
                    R.string.noteTaking_sessionNoteCount,
                    item.getNotesCount(),
                    20));

            holder.getBtnView().setOnClickListener(view -> mHandler.onViewOrEditNotesClicked());
        }
    }

    /**
     * The row only needs its button wired to onViewSharedArticlesBtnClicked.
     */
    private void initHolderReadSpeakerArticlesBtn(@NonNull ViewHolderReadSpeakerArticlesBtn holder) {
        holder.readSpeakerArticlesBtn.setOnClickListener(view -> mHandler.onViewSharedArticlesBtnClicked());
    }

    private void initHolderSeeLikesBtn(@NonNull ViewHolderSeeLikesButton holder) {
        holder.root.setOnClickListener(view -> mHandler.onSeeLikesBtnClicked());
    }

    /**
     * Admins of mEventID see the admin empty-handouts title. Everyone else sees the attendee
     * version.
     */
    private void initHolderDescription(@NonNull ViewHolderSessionEmptySlideDescription holder) {
        String text = EventUtil.getIsAdmin(mEventID) ? mContext.getString(R.string.agenda_sessionDetails_handouts_adminEmpty_title) : mContext.getString(R.string.agenda_sessionDetails_handouts_attendeeEmpty_title);
        holder.getBinding().tvDescription.setText(text);
    }

    // region: Click wrappers
    @NonNull
    private View.OnClickListener wrapOnAddToMyAgendaClicked(@NonNull SessionInteractions sessionInteractions) {
        return view -> {
            if (sessionInteractions.getIsAdding()) {
                return;
            }
            mHandler.onAddToMyAgendaClicked();
        };
    }

    @NonNull
    private View.OnClickListener wrapOnLikeBtnClicked(@NonNull SessionInteractions sessionInteractions) {
        return view -> {
            if (sessionInteractions.getIsLiking()) {
                return;
            }
            mHandler.onLikeBtnClicked();
        };
    }

    @NonNull
    private View.OnClickListener wrapOnCommentBtnClicked(@NonNull String sessionID) {
        return view -> {
            mHandler.onCommentBtnClicked();
            Tracking.GATrackAgenda("session_comment_click", sessionID);
        };
    }

    @NonNull
    private View.OnClickListener wrapOnRateBtnClicked(@NonNull String sessionID) {
        return view -> {
            mHandler.onRateBtnClicked();
            Tracking.GATrackAgenda("session_comment_click", sessionID);
        };
    }

    @NonNull
    private View.OnClickListener wrapOnPollsBtnClicked() {
        return view -> {
            mHandler.onPollsBtnClicked();
        };
    }

    @NonNull
    private View.OnClickListener wrapOnSessionQABtnClicked(@NonNull String sessionID) {
        return view -> {
            mHandler.onSessionQABtnClicked();
        };
    }

    @NonNull
    private View.OnClickListener wrapOnSessionPollsBtnClicked(@NonNull String sessionID) {
        return view -> {
            mHandler.onSessionPollsBtnClicked(sessionID);
        };
    }
    // endregion
}
