/*
 * Binds a flat list of agenda entries to a RecyclerView, showing sessions, subsessions,
 * appointments, personal activities, scheduler meetings and blocks, meeting-space reservations,
 * banners and a gamification card. getItemViewType reads each entry's type, onCreateViewHolder
 * inflates the matching row layout and holder, and onBindViewHolder hands the entry to a private
 * init method for that type. The init methods share the context, inflater, track list, subsession
 * aliases and browsing context fixed at construction. They send every tap to the
 * UserInteractionHandler. Holders are recycled, so each init method sets views both ways instead
 * of relying on layout defaults.
 */
package com.ixsaren.agenda.lists.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.ArrowOrientation;
import com.ixsaren.agenda.fragments.FragmentAgenda.BrowsingContext;
import com.ixsaren.agenda.lists.misc.ViewHolderListTitle;
import com.ixsaren.agenda.models.misc.UserGroup;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSchedulerBlock;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSpacesReservation;
import com.ixsaren.agenda.models.sessions.OneToOneMeeting;
import com.ixsaren.agenda.models.sessions.PersonalActivity;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.models.sessions.Track;
import com.ixsaren.event.R;
import com.ixsaren.event.SponsorBanner;
import com.ixsaren.event.databinding.AgendaAuthorGroupTextViewBinding;
import com.ixsaren.event.databinding.AgendaSpeakerGroupTextViewBinding;
import com.ixsaren.meeting_scheduler.MeetingRequest;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TextUtil;
import com.ixsaren.util.TimezoneConversionUtil;
import com.ixsaren.util.ToolTipUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.List;
import java.util.Locale;

/**
 * A generic adapter that handles different types of display items.
 */
public class SessionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //-----------------------------------------------------------------------------------
    //region    VARIABLES
    //-----------------------------------------------------------------------------------
    /**
     * Do we show the full date as list title?
     */
    private boolean                             mFullDateTitle          = false;
    /**
     * Backing list, stored as passed rather than copied. Its size is the item count and positions
     * index it directly, so the owner must change it and notify the adapter together.
     */
    @NonNull
    private final List<SessionListAdapterItem>  mItems;
    /**
     * May be null; most init methods return early or skip text when it is, which leaves a row
     * partly or wholly unbound.
     */
    @Nullable
    private final Context                       mContext;
    /**
     * Receives every tap from every row type; bound listeners call it directly.
     */
    @NonNull
    private final UserInteractionHandler        mHandler;
    /**
     * Singular name for subsessions for this event. When it is empty, the count text falls back to
     * a string resource instead.
     */
    @NonNull
    private final String                        mSubsessionAlias;
    /**
     * Plural counterpart used for any subsession count other than one, with the same empty-string
     * fallback to a resource.
     */
    @NonNull
    private final String                        mSubsessionAliasPlural;
    /**
     * Tracks searched by findTrackById to tint the badges on session and subsession rows; replaced
     * wholesale by setTracks.
     */
    @NonNull
    private       List<Track>                   mTracks;
    /**
     * Decides the row mode. SESSION_CHECKIN shows check-in counts and hides the add-to-agenda
     * area, the interaction row and the cap label.
     */
    @NonNull
    private       BrowsingContext               mBrowsingType;
    /**
     * Single inflater, built from the constructor context, used for row layouts, track badges and
     * speaker or author text views.
     */
    @NonNull
    private final LayoutInflater layoutInflater;

    //endregion VARIABLES

    //-----------------------------------------------------------------------------------
    //region    PUBLIC METHODS
    //-----------------------------------------------------------------------------------
    public SessionListAdapter(@Nullable Context context, @NonNull List<SessionListAdapterItem> items, @NonNull UserInteractionHandler handler,
                              String eventID, @NonNull List<Track> tracks, @NonNull BrowsingContext browseType) {
        // The list, handler and tracks are kept by reference, so later changes the caller makes to
        // them are seen at the next bind.
        mItems = items;
        mContext = context;
        mHandler = handler;
        mTracks = tracks;
        // Both aliases are looked up once here from the event ID and kept in final fields, so
        // showing another event needs a new adapter.
        mSubsessionAlias = EventUtil.getSubsessionAlias(eventID);
        mSubsessionAliasPlural = EventUtil.getSubsessionAliasPlural(eventID);
        mBrowsingType = browseType;
        // Built once here so row creation and badge inflation do not look up an inflater on every
        // call.
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Update the tracks of this adapter.
     * @param tracks The tracks used to refresh the adapter.
     */
    public void setTracks(@NonNull List<Track> tracks) {
        // Does not notify the adapter. Rows already on screen keep their old badges until they are
        // bound again.
        mTracks = tracks;
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end of the list reports the detail type instead of throwing;
        // onBindViewHolder then returns early for that position.
        if (position < mItems.size()) {
            return mItems.get(position).getType();
        }
        return SessionListAdapterItem.SESSION_LIST_DETAIL;
    }

    /**
     * Read only by initHolderListTitle for sessions and scheduler blocks at their next bind; no
     * notify is sent here.
     */
    public void setFullDateTitle(boolean fullDateTitle) {
        mFullDateTitle = fullDateTitle;
    }

	@Override
    public int getItemCount() {
        // One row per list entry, with no extra header or footer rows added by the adapter.
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each case inflates with attachToRoot false because RecyclerView attaches the returned
        // view itself; the view type must match a later cast in onBindViewHolder.
        switch (viewType) {
            
            case SessionListAdapterItem.ADD_MEETING_BTN: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_session_list_add_meeting_btn,
                        parent,
                        false
                );
                return new ViewHolderMeetingBtn(view);
            }
            
            case SessionListAdapterItem.PERSONAL_MEETING_LIST_DETAIL: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_personal_meeting_list_static,
                        parent,
                        false
                );
                return new ViewHolderPersonalMeeting(view);
            }
            
            case SessionListAdapterItem.APPOINTMENT_LIST_DETAIL: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_appointment_list_static,
                        parent,
                        false
                );
                return new ViewHolderAppointmentListDetail(view);
            }
            
            case SessionListAdapterItem.SESSION_LIST_TITLE: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_title,
                        parent,
                        false
                );
                return new ViewHolderListTitle(view);
            }

            case SessionListAdapterItem.TIMEZONE_BANNER: {
                final View view = layoutInflater.inflate(
                        R.layout.toggle_timezone_banner,
                        parent,
                        false
                );
                return new ViewHolderLocalTimeZoneBanner(view);
            }

            case SessionListAdapterItem.SPONSOR_BANNER: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_footer_sponsor_banner,
                        parent,
                        false
                );
                return new ViewHolderAgendaSponsorBanner(view);
            }
            
            case SessionListAdapterItem.AGENDA_FOOTER: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_footer_row,
                        parent,
                        false
                );
                // The footer row carries no data, so a plain anonymous holder is enough and
                // onBindViewHolder has no case for this type.
                return new RecyclerView.ViewHolder(view) {};
            }
            
            case SessionListAdapterItem.TIMEZONE_BANNER_DIVIDER: {
                final View view = layoutInflater.inflate(
                        R.layout.separator_yellow,
                        parent,
                        false
                );
                // The divider row is also static: an anonymous holder with no bind case.
                return new RecyclerView.ViewHolder(view) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }
            case SessionListAdapterItem.REHEARSAL_BANNER: {
                final View view = layoutInflater.inflate(
                        R.layout.rehearsal_banner,
                        parent,
                        false
                );
                // onBindViewHolder has no case for this type, so the rehearsal banner shows its
                // inflated layout as is.
                return new ViewHolderRehearsalBanner(view);
            }
            case SessionListAdapterItem.GAMIFICATION: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_gamification_item,
                        parent,
                        false
                );
                return new ViewHolderSessionListGamification(view);
            }
            case SessionListAdapterItem.SESSION_PREEVENT_NETWORKING: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_preevent_networking,
                        parent,
                        false
                );
                return new ViewHolderPreeventNetworkingSessionListDetail(view);
            }
            case SessionListAdapterItem.SESSION_LIST_DETAIL: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_session_list_static,
                        parent,
                        false
                );
                return new ViewHolderSessionListDetail(view);
            }
            // Meeting scheduler
            case SessionListAdapterItem.MEETING_SCHEDULER_MEETING: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_meeting_scheduler_meeting_list_static,
                        parent,
                        false
                );
                return new ViewHolderAgendaMeetingSchedulerMeetingItem(view);
            }
            case SessionListAdapterItem.MEETING_SCHEDULER_BLOCK: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_meeting_scheduler_block,
                        parent,
                        false
                );
                return new ViewHolderAgendaMeetingSchedulerBlockItem(view);
            }
            // Meeting spaces
            case SessionListAdapterItem.MEETING_SPACES_RESERVATION: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_meeting_spaces_reservation,
                        parent,
                        false
                );
                return new ViewHolderAgendaMeetingSpacesReservationItem(view);
            }
            // Subsession
            case SessionListAdapterItem.SUBSESSION_GROUP_HEADER: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_subsession_header,
                        parent,
                        false
                );
                return new ViewHolderSubsessionGroupHeader(view);
            }
            case SessionListAdapterItem.SUBSESSION_ITEM: {
                final View view = layoutInflater.inflate(
                        R.layout.agenda_row_subsession_item,
                        parent,
                        false
                );
                return new ViewHolderSubsessionItem(view);
            }
        }

        // Any view type not listed above gets a title row. The bind switch has no case for it, so
        // its text stays as inflated.
        final View view = layoutInflater.inflate(
                R.layout.agenda_row_title,
                parent,
                false
        );
        return new ViewHolderListTitle(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards the direct index below, matching the fallback in getItemViewType.
        if (position >= mItems.size()) return;
        final SessionListAdapterItem item = mItems.get(position);
        // A null entry leaves the holder untouched, so a recycled view may still show an earlier
        // entry's content.
        if (item == null) return;


        // Each cast relies on onCreateViewHolder having built the holder class for the same type.
        // Types with no case here are left unbound.
        switch (getItemViewType(position)) {
            case SessionListAdapterItem.SESSION_LIST_DETAIL: {
                initHolderSessionListDetail(item, (ViewHolderSessionListDetail) holder);
                break;
            }
            case SessionListAdapterItem.SESSION_PREEVENT_NETWORKING: {
                initHolderSessionPrenetworkingListDetail(item, (ViewHolderPreeventNetworkingSessionListDetail) holder);
                break;
            }
            case SessionListAdapterItem.SESSION_LIST_TITLE: {
                initHolderListTitle(item, (ViewHolderListTitle) holder);
                break;
            }
            case SessionListAdapterItem.TIMEZONE_BANNER: {
                initHolderTimeZoneBanner(item, (ViewHolderLocalTimeZoneBanner) holder);
                break;
            }
            case SessionListAdapterItem.GAMIFICATION: {
                initHolderGamification(item, (ViewHolderSessionListGamification) holder);
                break;
            }
            case SessionListAdapterItem.ADD_MEETING_BTN: {
                initHolderMeetingBtn((ViewHolderMeetingBtn) holder);
                break;
            }
            case SessionListAdapterItem.PERSONAL_MEETING_LIST_DETAIL: {
                initHolderPersonalMeeting(item, (ViewHolderPersonalMeeting) holder);
                break;
            }
            case SessionListAdapterItem.APPOINTMENT_LIST_DETAIL: {
                initHolderAppointmentListDetail(item, (ViewHolderAppointmentListDetail) holder);
                break;
            }
            case SessionListAdapterItem.MEETING_SCHEDULER_MEETING: {
                initHolderMeetingSchedulerMeeting(item, (ViewHolderAgendaMeetingSchedulerMeetingItem) holder);
                break;
            }
            case SessionListAdapterItem.MEETING_SCHEDULER_BLOCK: {
                initHolderMeetingSchedulerBlock(item, (ViewHolderAgendaMeetingSchedulerBlockItem) holder);
                break;
            }
            case SessionListAdapterItem.MEETING_SPACES_RESERVATION: {
                initHolderMeetingSpacesReservation(item, (ViewHolderAgendaMeetingSpacesReservationItem) holder);
                break;
            }
            case SessionListAdapterItem.SUBSESSION_GROUP_HEADER: {
                initHolderSubsessionGroupHeader(item, (ViewHolderSubsessionGroupHeader) holder);
                break;
            }
            case SessionListAdapterItem.SUBSESSION_ITEM: {
                initHolderSubsessionItem(item, (ViewHolderSubsessionItem) holder);
                break;
            }
            case SessionListAdapterItem.SPONSOR_BANNER: {
                initHolderSponsorBanner(item, (ViewHolderAgendaSponsorBanner) holder);
                break;
            }
        }
    }

    //endregion PUBLIC METHODS

    //-----------------------------------------------------------------------------------
    //region    PRIVATE METHODS
    //-----------------------------------------------------------------------------------
    private void initHolderPersonalMeeting(SessionListAdapterItem item, ViewHolderPersonalMeeting holder) {
        // A missing personal activity returns before any view is touched.
        final PersonalActivity meeting = item.getPersonalActivity();
        if (meeting == null) return;

        // Times are uppercased, like most time labels in this adapter.
        holder.tvSessionStartTime.setText(meeting.getPrintableStartTime().toUpperCase());
        holder.tvSessionEndTime.setText(meeting.getPrintableEndTime().toUpperCase());
        holder.tvSessionName.setText(meeting.getTitle());

        if (mContext != null) {
            // The address line shows a fixed label rather than a location; without a context it
            // keeps its previous text.
            holder.tvSessionAddress.setText(mContext.getString(R.string.personal_activity));
        }

        // The listener captures this meeting and is replaced on every bind, so a recycled row
        // never reports an earlier entry.
        holder.rlSessionList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.onPersonalMeetingClicked(meeting);
            }
        });
    }

    private void initHolderMeetingBtn(ViewHolderMeetingBtn holder) {
        // The button carries no entry data; the handler only learns that a meeting should be
        // added.
        holder.mBtn.setOnClickListener(view -> mHandler.onAddMeetingClicked());
    }

    /**
     * Picks the first non-null payload in a fixed order (session, appointment, personal activity,
     * scheduler meeting, scheduler block, reservation) and shows its start time as the title.
     */
    private void initHolderListTitle(SessionListAdapterItem item, ViewHolderListTitle holder) {
        final Session session = item.getSession();
        final MeetingRequest appointment = item.getAppointment();
        final PersonalActivity personalActivity = item.getPersonalActivity();
        final OneToOneMeeting meetingSchedulerMeeting = item.getMeetingSchedulerMeeting();
        final AgendaMeetingSchedulerBlock meetingSchedulerBlock = item.getMeetingSchedulerBlock();
        final AgendaMeetingSpacesReservation meetingSpacesReservation = item.getMeetingSpacesReservation();
        String title = null;

        if (session != null) {
            // With mFullDateTitle set, sessions show date and time; otherwise only the start time,
            // which is not uppercased here.
            title = mFullDateTitle ? session.getPrintableDateTime() : session.getPrintableStartTime();

        } else if (appointment != null) {
            title = appointment.getSelection().printableStartHour();
        } else if (personalActivity != null) {
            title = personalActivity.getPrintableStartTime().toUpperCase();
        } else if (meetingSchedulerMeeting != null) {
            title = meetingSchedulerMeeting.getPrintableStartTime().toUpperCase();
        } else if (meetingSchedulerBlock != null) {
            // Scheduler blocks follow the same full-date switch, but only the start-time form is
            // uppercased.
            title = mFullDateTitle ? meetingSchedulerBlock.getPrintableDateTime() : meetingSchedulerBlock.getPrintableStartTime().toUpperCase();
        } else if (meetingSpacesReservation != null) {
            title = meetingSpacesReservation.getPrintableStartTime().toUpperCase();
        }

        // When no payload is present the title is not cleared, so a recycled holder keeps its last
        // text.
        if (title != null) {
            holder.tvTitle.setText(title);
        }
    }

    /**
     * Shows the session's networking message, and a tap on the whole row opens the pre-event flow
     * for that session.
     */
    private void initHolderSessionPrenetworkingListDetail(SessionListAdapterItem item, ViewHolderPreeventNetworkingSessionListDetail holder) {
        final Session session = item.getSession();
        holder.tvMsg.setText(session.getNetworkingText());
        holder.itemView.setOnClickListener(view -> mHandler.onPreEventClicked(session));
    }

    /**
     * Fills an appointment row from the meeting request; a null request leaves the holder as it
     * was.
     */
    private void initHolderAppointmentListDetail(SessionListAdapterItem item, ViewHolderAppointmentListDetail holder) {
        final MeetingRequest req = item.getAppointment();
        if (req == null) return;

        if (mContext != null) {
            // The meeting-with format string gets the target's name as its single argument.
            holder.tvSessionName.setText(String.format(mContext.getString(R.string.meeting_with), req.getTargetName()));
        }
        holder.tvSessionStartTime.setText(req.getSelection().printableStartHour());
        holder.tvSessionEndTime.setText(req.getSelection().printableEndHour());

        // An empty location hides the address line; otherwise it shows the location through the
        // location label format.
        if (!req.getLocation().isEmpty()) {
            holder.tvSessionAddress.setVisibility(View.VISIBLE);
            if (mContext != null) {
                holder.tvSessionAddress.setText(
                        String.format(
                                mContext.getString(R.string.agenda_location_label),
                                req.getLocation()
                        )
                );
            }
        }
        else {
            holder.tvSessionAddress.setVisibility(View.GONE);

        }
        // Tapping the row passes the same request to the handler.
        holder.rlSessionList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.onMeetingClicked(req);
            }
        });
    }

    /**
     * Inflates one speaker line without attaching it, and adds it to the parent only when the
     * group's agenda string is non-empty, so empty groups add no view.
     */
    private void addSpeakerGroupText(@NonNull UserGroup group, @NonNull ViewGroup parent) {

        AgendaSpeakerGroupTextViewBinding binding = AgendaSpeakerGroupTextViewBinding.inflate(layoutInflater , parent, false);

        if (!group.createAgendaString().isEmpty()) {
            binding.tvSpeakerGroup.setText(group.createAgendaString());
            parent.addView(binding.getRoot());
        }
    }

    /**
     * Author version of the helper above; it builds the agenda string once and reuses it.
     */
    private void addAuthorGroupText(@NonNull UserGroup group, @NonNull ViewGroup parent) {
        AgendaAuthorGroupTextViewBinding binding = AgendaAuthorGroupTextViewBinding.inflate(layoutInflater , parent, false);
        String text = group.createAgendaString();
        if(!text.isEmpty()) {
            binding.tvAuthorGroup.setText(text);
            parent.addView(binding.getRoot());
        }
    }

    @SuppressLint("SetTextI18n")
    private void initHolderSessionListDetail(SessionListAdapterItem item, ViewHolderSessionListDetail holder) {
        Session session = item.getSession();
        // Without a session or a context nothing is bound; the rest of the method can therefore
        // use mContext freely.
        if (session == null || mContext == null) return;

        // The virtual-access icon shows when any of a live stream, a simulive source or
        // recorded-or-expired video exists.
        if (session.getLiveStreamUrl().isEmpty() && !session.hasRecordedVideoOrIsExpired() && session.getSimuliveUrlOrID().isEmpty()) {
            holder.ivVirtualAccessIcon.setVisibility(View.GONE);
        } else {
            holder.ivVirtualAccessIcon.setVisibility(View.VISIBLE);
        }

        // The live indicator applies only to live-stream or simulive sessions, not to recordings.
        if (session.getLiveStreamUrl().isEmpty() && session.getSimuliveUrlOrID().isEmpty()) {
            holder.liveStreamIndicator.setVisibility(View.GONE);
        } else {
            // Start, end and now are compared as whole seconds since the epoch; now is derived
            // from milliseconds divided by 1000.
            long startUnix = ParsingUtil.stringToLong(session.getStartUnixTs());
            long endUnix = ParsingUtil.stringToLong(session.getEndUnixTs());
            long currentUnix = System.currentTimeMillis() / 1000;
            // Past the end time the label reads as ended, in grey.
            if (currentUnix > endUnix) { // streaming ended
                holder.liveStreamIndicator.setVisibility(View.VISIBLE);
                holder.liveStreamIndicator.setText(mContext.getString(R.string.agenda_liveStream_ended));
                holder.liveStreamIndicator.setTextColor(mContext.getResources().getColor(R.color.gray, null));
            } else if (currentUnix >= startUnix && currentUnix <= endUnix) { // live
                holder.liveStreamIndicator.setVisibility(View.VISIBLE);
                holder.liveStreamIndicator.setText(mContext.getString(R.string.agenda_liveStream_live));
                holder.liveStreamIndicator.setTextColor(mContext.getResources().getColor(R.color.ixsaren_button_green, null));
            } else if (currentUnix > startUnix - 30*60L && currentUnix < startUnix) { // countdown
                holder.liveStreamIndicator.setVisibility(View.VISIBLE);
                int minutes = (int)((startUnix - currentUnix) / 60) + 1;
                holder.liveStreamIndicator.setText(mContext.getResources().getQuantityString(R.plurals.agenda_liveStream_30Minutes, minutes, minutes));
                holder.liveStreamIndicator.setTextColor(mContext.getResources().getColor(R.color.live_stream_blue, null));
            } else {
                holder.liveStreamIndicator.setVisibility(View.GONE);
            }
        }

        holder.tvSessionName.setText(session.getTitle());

        // A non-empty location is shown through the location label format; an empty one hides the
        // line.
        final String loc = session.getLoc();
        if (!loc.isEmpty()) {
            holder.tvSessionAddress.setVisibility(View.VISIBLE);

            String label = loc;
            if (mContext != null) {
                label = mContext.getString(R.string.agenda_location_label, loc);
            }
            holder.tvSessionAddress.setText(label);
        }
        else {
            holder.tvSessionAddress.setVisibility(View.GONE);
        }

        // Speakers take priority: authors show only when there are no speakers. Each container is
        // cleared before refilling because holders are recycled.
        List<UserGroup> speakerGroup = session.getUserGroups(Session.UserType.SPEAKERS);
        List<UserGroup> authorGroup = session.getUserGroups(Session.UserType.AUTHORS);

        if(!speakerGroup.isEmpty()) {
            holder.llSessionAuthors.setVisibility(View.GONE);
            holder.llSessionSpeakers.removeAllViews();
            holder.llSessionSpeakers.setVisibility(View.VISIBLE);
            for(UserGroup group : speakerGroup) {
                addSpeakerGroupText(group, holder.llSessionSpeakers);
            }
        } else if(!authorGroup.isEmpty()) {
            holder.llSessionSpeakers.setVisibility(View.GONE);
            holder.llSessionAuthors.removeAllViews();
            holder.llSessionAuthors.setVisibility(View.VISIBLE);
            for (UserGroup group : authorGroup) {
                addAuthorGroupText(group, holder.llSessionAuthors);
            }
        } else {
            holder.llSessionAuthors.setVisibility(View.GONE);
            holder.llSessionSpeakers.setVisibility(View.GONE);
        }

        // Check-in mode with a known count (anything but -1) swaps the interaction row for the
        // check-in row and hides the gamification strip.
        if (mBrowsingType == BrowsingContext.SESSION_CHECKIN && item.getCheckedInCount() != -1) {
            final int sessionCheckInCap   = session.getCap();
            holder.llNormalSessionInterRow.setVisibility(View.GONE);
            holder.rlSessionCheckInInterRow.setVisibility(View.VISIBLE);
            // Session check-in
            if (sessionCheckInCap == 0) {
                holder.tvCheckedIn.setText(Integer.toString(item.getCheckedInCount()));
            } else {
                holder.tvCheckedIn.setText(item.getCheckedInCount() + "/" + sessionCheckInCap);
            }

            if (sessionCheckInCap == 0) {
                holder.pBsessionCheckIn.setVisibility(View.GONE);
            } else {
                holder.pBsessionCheckIn.setVisibility(View.VISIBLE);
                // The float cast avoids integer division: 45 of 60 gives 0.75 × 100 = 75. Casting
                // back to int truncates, so 59.9 becomes 59.
                final int peopleCheckedInPercent = (int)((float)item.getCheckedInCount() / sessionCheckInCap * 100);
                holder.pBsessionCheckIn.setProgress(peopleCheckedInPercent);

                if (mContext != null) {
                    // 0 to 99 uses the normal bar and exactly 100 the full bar; any other value,
                    // such as 70 of 60 giving 116, gets the overflow bar.
                    if (peopleCheckedInPercent >= 0 && peopleCheckedInPercent <= 99) {
                        holder.pBsessionCheckIn.setProgressDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.progressbar_rounded_corner, null));
                    }
                    else if (peopleCheckedInPercent == 100) {
                        holder.pBsessionCheckIn.setProgressDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.progressbar_rounded_corner_full, null));
                    }
                    else {
                        holder.pBsessionCheckIn.setProgressDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.progressbar_rounded_corner_overflow, null));
                    }
                }
            }
            holder.llGamification.setVisibility(View.GONE);
        }
        else if (mBrowsingType == BrowsingContext.SESSION_CHECKIN) {
            holder.rlSessionCheckInInterRow.setVisibility(View.GONE);
            holder.llNormalSessionInterRow.setVisibility(View.GONE);
            holder.llGamification.setVisibility(View.GONE);
        }
        else {
            holder.rlSessionCheckInInterRow.setVisibility(View.GONE);
            holder.llNormalSessionInterRow.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.VISIBLE);

            // Capped sessions show the enrolment count; others show the add count clamped at zero
            // so a negative value prints as 0.
            if (session.getHasSessionCap()) {
                holder.tvAdd.setText(Integer.toString(session.getInteractionPreview().getCountEnroll()));
            } else {
                holder.tvAdd.setText(Integer.toString(Math.max(session.getInteractionPreview().getTotalCountAdd(), 0)));
            }
            holder.tvLike.setText(Integer.toString(session.getInteractionPreview().getTotalCountLike()));
            // The heart drawable is filled or outlined according to whether the user has liked the
            // session.
            holder.ivLike.setImageDrawable(
                    ContextCompat.getDrawable(
                            mContext,
                            session.getInteractionPreview().getIsLiked() ? R.drawable.ic_ixsaren_heart_filled_2 : R.drawable.ic_ixsaren_heart_outlined)
            );
            holder.tvComment.setText(Integer.toString(session.getInteractionPreview().getTotalCountComment()));
            // The tag stores the bound session on the main row view for code that reads it back
            // from the view.
            holder.rlSessionListMain.setTag(session);

            // Gamification strip: a collected stamp always shows at full background alpha; past
            // sessions without a stamp hide the strip; otherwise it invites the user to win a
            // prize.
            if(item.getHasGamification()) { // Gamification
                if(item.getGamificationStampCollected()) {
                    holder.llGamification.setVisibility(View.VISIBLE);
                    holder.tvGamification.setText(mContext.getString(R.string.home_agenda_gamification_stampCollected));
                    holder.llGamification.getBackground().setAlpha(255);
                } else if(session.getSessionStatus() == Session.Status.PAST) {
                    holder.llGamification.setVisibility(View.GONE);
                } else {
                    holder.llGamification.setVisibility(View.VISIBLE);
                    holder.tvGamification.setText(mContext.getString(R.string.home_agenda_gamification_winPrize));
                }
            } else {
                holder.llGamification.setVisibility(View.GONE);
            }
        }

        holder.tvSessionStartTime.setText(session.getPrintableStartTime().toUpperCase());
        holder.tvSessionEndTime.setText(session.getPrintableEndTime().toUpperCase());

        // These values are reused later by the cap label and by the add-to-agenda button logic.
        final int sessionCap = session.getCap();
        final int countRSVDP = session.getInteractionPreview().getCountEnroll();

        // Outside check-in mode a capped session shows a seating label. Below the cap it reads
        // limited at full opacity; at or above it, as with 50 enrolled of 50, it reads full at
        // half opacity.
        if (sessionCap != 0 && mBrowsingType != BrowsingContext.SESSION_CHECKIN) {
            holder.sessionCapIndicator.setVisibility(View.VISIBLE);
            if (countRSVDP < sessionCap) {
                holder.sessionCapIndicator.updateLabelText(mContext.getString(R.string.limited_seating));
                holder.sessionCapIndicator.setAlpha(1.0f);
            } else {
                holder.sessionCapIndicator.updateLabelText(mContext.getString(R.string.full));
                holder.sessionCapIndicator.setAlpha(0.5f);
            }
        } else {
            holder.sessionCapIndicator.setVisibility(View.GONE);
        }

        // Subsessions count
        final int subsessionCount = item.getSubSessionsCount();
        // A count of zero hides the subsession line; this visibility feeds the container check
        // further down.
        if (subsessionCount == 0) {
            holder.tvNoOfSubsessions.setVisibility(View.GONE);
        }
        else {
            holder.tvNoOfSubsessions.setVisibility(View.VISIBLE);
            String subsessionNumText;
            // Exactly one uses the singular alias or singular resource; every other count uses the
            // plural alias or the plural resource formatted with the count.
            if (subsessionCount == 1) {
                if (mSubsessionAlias.isEmpty()) {
                    subsessionNumText = mContext.getString(R.string.indicator_subsession_num_single);
                }
                else {
                    subsessionNumText = "1 " + mSubsessionAlias;
                }
            }
            else {
                if (mSubsessionAliasPlural.isEmpty()) {
                    subsessionNumText = mContext.getString(R.string.indicator_subsession_num, subsessionCount);
                }
                else {
                    subsessionNumText = subsessionCount + " " + mSubsessionAliasPlural;
                }
            }
            // The count text is shown underlined.
            SpannableString spannableSubsessionNum = new SpannableString(subsessionNumText);
            spannableSubsessionNum = TextUtil.INSTANCE.makeTextUnderlined(spannableSubsessionNum);
            holder.tvNoOfSubsessions.setText(spannableSubsessionNum);

            // The screen-reader text splits the exact word "Subsession" into two words.
            // Alias-based text without that word passes through unchanged.
            String tts = subsessionNumText.replace("Subsession", "Sub session");
            holder.tvNoOfSubsessions.setContentDescription(tts);
        }

        // Lunch mate
        if ("event".equalsIgnoreCase(session.getNetworkingType())) {
            String lunchAoB = session.getNetworkingButton();
            holder.tvLunchMate.setVisibility(View.VISIBLE);
            holder.tvNoOfSubsessions.setVisibility(View.GONE);
            holder.tvLunchMate.setText(lunchAoB);
            // Tapping greys the button's background and text before the handler opens the
            // pre-event flow; the grey look lasts until the next bind.
            holder.tvLunchMate.setOnClickListener(v -> {
                if (mContext != null) {
                    holder.tvLunchMate.setBackgroundResource(R.drawable.border_round_rectangle_gray);
                    holder.tvLunchMate.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                }
                mHandler.onPreEventClicked(session);
            });
        } else {
            holder.tvLunchMate.setVisibility(View.GONE);
        }

        // Only show this linear layout when one of its children is visible
        if (holder.tvNoOfSubsessions.getVisibility() == View.GONE &&
            holder.llGamification.getVisibility() == View.GONE    &&
            holder.tvLunchMate.getVisibility() == View.GONE) {
            holder.llGamificationSubsessionCountLunch.setVisibility(View.GONE);
            holder.tvAddNotes.setVisibility(View.VISIBLE);
        } else {
            holder.llGamificationSubsessionCountLunch.setVisibility(View.VISIBLE);
            holder.tvAddNotes.setVisibility(View.GONE);
        }

        // Tapping anywhere on the row reports the whole entry, not just the session.
        holder.itemView.setOnClickListener(view -> mHandler.onSessionClicked(item));

        // Badges are rebuilt from scratch on each bind. IDs with no matching track are skipped, so
        // no badge appears for them.
        holder.tracksList.removeAllViews();
        for (String trackID : session.getTrackIDs()) {
            Track t = findTrackById(trackID);
            if (t == null) continue;

            View track_badge = layoutInflater.inflate(
                    R.layout.agenda_row_session_list_static_track_badge,
                    holder.tracksList,
                    false
            );
            ImageView icon = track_badge.findViewById(R.id.badge);
            // The icon drawable color to be changed
            try {
                // Color.parseColor throws on strings it cannot parse; the catch then keeps the
                // badge with its untinted icon.
                int colorTarget = Color.parseColor(t.getColor());
                UIUtil.applyIconRawTint(icon, colorTarget);
            }
            catch (Exception ignore) {}
            holder.tracksList.addView(track_badge);
        }

        // Add-to-my-agenda button
        if(mContext != null) {
            // Without the add-to-agenda flag the button becomes a plain next arrow below. With it,
            // the label and icon reflect enrolment and cap state.
            if (item.getShouldShowAddToMyAgendaBtn()) {

                holder.tvAddCalendarLabel.setVisibility(View.VISIBLE);
                // Uncapped sessions with check-in use RSVP wording driven by the enrolled status
                // "yes"; sessions without check-in use the added flag and added wording.
                if (sessionCap == 0) {

                    if (session.getHasCheckIn()) {

                        if (session.getInteractionPreview().getEnrolledStatus().equals("yes")) {
                            setAddToAgendaBtnToAddedState(holder.btnAddToMyAgenda, holder.tvAddCalendarLabel, holder.ivChevron, R.string.generic_rsvpd, R.string.contentDescription_agenda_RSVPd, item.getIsInMyAgenda());
                        } else {
                            setAddToAgendaBtnToNotAddedState(holder.btnAddToMyAgenda, holder.tvAddCalendarLabel, holder.ivChevron, R.string.generic_rsvp, R.string.generic_rsvp);
                        }
                    } else {

                        if (session.getInteractionPreview().getIsAdded()) {
                            setAddToAgendaBtnToAddedState(holder.btnAddToMyAgenda, holder.tvAddCalendarLabel, holder.ivChevron, R.string.generic_added, R.string.contentDescription_agenda_addedToAgenda, item.getIsInMyAgenda());
                        } else {
                            setAddToAgendaBtnToNotAddedState(holder.btnAddToMyAgenda, holder.tvAddCalendarLabel, holder.ivChevron, R.string.agenda_addToAgenda, R.string.agenda_addToAgenda);
                        }
                    }
                } else {
                    // Session has a cap.
                    final String enroll_status = session.getInteractionPreview().getEnrolledStatus();
                    // For capped sessions: "yes" shows RSVP'd; "no" offers RSVP while seats
                    // remain, a waitlist join when full with a waitlist, and a disabled button
                    // otherwise; "waitlisted" shows joined. Other values leave the button as last
                    // bound. Example: 20 of 20 enrolled with no waitlist gives the disabled state.
                    switch (enroll_status) {
                        case "yes":
                            setAddToAgendaBtnToAddedState(holder.btnAddToMyAgenda, holder.tvAddCalendarLabel, holder.ivChevron, R.string.generic_rsvpd, R.string.contentDescription_agenda_RSVPd, item.getIsInMyAgenda());
                            break;
                        case "no":
                            if (countRSVDP < sessionCap) { // can rsvp
                                setAddToAgendaBtnToNotAddedState(holder.btnAddToMyAgenda, holder.tvAddCalendarLabel, holder.ivChevron, R.string.generic_rsvp, R.string.generic_rsvp);
                            } else if (countRSVDP >= sessionCap && session.getHasWaitList()) {
                                setAddToAgendaBtnToNotAddedState(holder.btnAddToMyAgenda, holder.tvAddCalendarLabel, holder.ivChevron, R.string.agenda_sessionDetails_joinWaitlist, R.string.agenda_sessionDetails_joinWaitlist);
                            } else {
                                setAddToAgendaBtnToDisabledState(holder.btnAddToMyAgenda, holder.tvAddCalendarLabel, holder.ivChevron);
                            }
                            break;
                        case "waitlisted":
                            setAddToAgendaBtnToAddedState(holder.btnAddToMyAgenda, holder.tvAddCalendarLabel, holder.ivChevron, R.string.agenda_session_joinedWaitlist, R.string.contentDescription_agenda_joinedWaitlist, item.getIsInMyAgenda());
                            break;
                    }
                }

                // The label dims to half opacity whenever the button is disabled, which includes
                // the added state for an entry already in the agenda.
                holder.tvAddCalendarLabel.setAlpha(holder.btnAddToMyAgenda.getIsEnabled() ? 1 : 0.5f);

                // Connect the button to the add-to-calendar event handler.
                holder.btnAddToMyAgenda.setOnClickListener(wrapOnAddToMyAgendaClicked(item));
                holder.llAddToAgenda.setOnClickListener(view -> {
                    holder.btnAddToMyAgenda.performClick();
                });
            }
            else {
                // The next-arrow state drops the button's click listener, leaving the row tap as
                // the way in.
                setAddToAgendaBtnToNextArrowState(holder.btnAddToMyAgenda, holder.tvAddCalendarLabel, holder.ivChevron);
            }
        }

        // Shows a busy state while an add is in progress and clears it otherwise, so a recycled
        // row never keeps a stale spinner.
        if (item.getSession().getInteractionPreview().getIsAdding()) {
            holder.btnAddToMyAgenda.setIsUpdating(true);
        }
        else {
            holder.btnAddToMyAgenda.setIsUpdating(false);
        }

        // Session-type branches: rehearsal, networking, round_table, artifact_stream (all compared
        // case-insensitively), then the default. Each hides the other types' sections because
        // holders are recycled. A rehearsal row drops add-to-agenda and the interaction row
        // entirely.
        if(session.getSessionType().equalsIgnoreCase("rehearsal")) {
            holder.rehearsalIndicator.setVisibility(View.VISIBLE);
            holder.llNetworkTable.setVisibility(View.GONE);
            holder.llRoundTable.setVisibility(View.GONE);
            holder.llArtifactSession.setVisibility(View.GONE);
            holder.llAddToAgenda.setVisibility(View.GONE);
            holder.llNormalSessionInterRow.setVisibility(View.GONE);
        } else if(session.getSessionType().equalsIgnoreCase("networking")) {
            // Networking tables show a status label: past is grey and solid, upcoming purple and
            // outlined. While ongoing the label hides and the table capacity and live indicator
            // show instead.
            holder.llNetworkTable.setVisibility(View.VISIBLE);

            switch (session.getSessionStatus()) {
                case PAST: {
                    holder.tvNetworkTableSessionCap.setVisibility(View.GONE);
                    holder.llNetworkTableLiveIndicator.setVisibility(View.GONE);
                    holder.wlNetworkTableSessionStatus.setVisibility(View.VISIBLE);
                    holder.wlNetworkTableSessionStatus.updateLabelText(mContext.getString(R.string.home_agenda_roundTableSessionStatus_past_v2));
                    holder.wlNetworkTableSessionStatus.updateStyle(IxsarenLabel.Style.Solid);
                    holder.wlNetworkTableSessionStatus.setColor(IxsarenLabel.Color.Grey);
                    break;
                }
                case UPCOMING: {
                    holder.tvNetworkTableSessionCap.setVisibility(View.GONE);
                    holder.llNetworkTableLiveIndicator.setVisibility(View.GONE);
                    holder.wlNetworkTableSessionStatus.setVisibility(View.VISIBLE);
                    holder.wlNetworkTableSessionStatus.updateLabelText(mContext.getString(R.string.home_agenda_roundTableSessionStatus_upcoming));
                    holder.wlNetworkTableSessionStatus.updateStyle(IxsarenLabel.Style.Outlined);
                    holder.wlNetworkTableSessionStatus.setColor(IxsarenLabel.Color.Purple);
                    break;
                }
                case ONGOING: {
                    holder.wlNetworkTableSessionStatus.setVisibility(View.GONE);
                    holder.tvNetworkTableSessionCap.setVisibility(View.VISIBLE);
                    holder.llNetworkTableLiveIndicator.setVisibility(View.VISIBLE);
                    holder.tvNetworkTableSessionCap.setText(mContext.getString(R.string.home_networkTable_sessionCap, session.getNetworkTableCapInt()));
                    break;
                }
            }

            // Hidden here even if a location was shown earlier in this bind.
            holder.tvSessionAddress.setVisibility(View.GONE);
            holder.rehearsalIndicator.setVisibility(View.GONE);
            holder.llRoundTable.setVisibility(View.GONE);
            holder.llArtifactSession.setVisibility(View.GONE);

            // Check-in mode hides add-to-agenda; elsewhere it shows. The interaction row is always
            // hidden for this type.
            if (mBrowsingType == BrowsingContext.SESSION_CHECKIN) {
                holder.llAddToAgenda.setVisibility(View.GONE);
            } else {
                holder.llAddToAgenda.setVisibility(View.VISIBLE);
            }

            holder.llNormalSessionInterRow.setVisibility(View.GONE);
        } else if(session.getSessionType().equalsIgnoreCase("round_table")) {

            // The round-table section header uses the event's round-table name, uppercased in the
            // default locale, with the same three-status display as networking tables.
            holder.llRoundTable.setVisibility(View.VISIBLE);
            holder.wlRoundTableIndicator.updateLabelText(EventUtil.getRoundTableName(session.getEventID()).toUpperCase(Locale.getDefault()));
            switch (session.getSessionStatus()) {
                case PAST: {
                    holder.tvRoundTableSessionCap.setVisibility(View.GONE);
                    holder.llRoundTableLiveIndicator.setVisibility(View.GONE);
                    holder.wlRoundTableSessionStatus.setVisibility(View.VISIBLE);
                    holder.wlRoundTableSessionStatus.updateLabelText(mContext.getString(R.string.home_agenda_roundTableSessionStatus_past_v2));
                    holder.wlRoundTableSessionStatus.updateStyle(IxsarenLabel.Style.Solid);
                    holder.wlRoundTableSessionStatus.setColor(IxsarenLabel.Color.Grey);
                    break;
                }
                case UPCOMING: {
                    holder.tvRoundTableSessionCap.setVisibility(View.GONE);
                    holder.llRoundTableLiveIndicator.setVisibility(View.GONE);
                    holder.wlRoundTableSessionStatus.setVisibility(View.VISIBLE);
                    holder.wlRoundTableSessionStatus.updateLabelText(mContext.getString(R.string.home_agenda_roundTableSessionStatus_upcoming));
                    holder.wlRoundTableSessionStatus.updateStyle(IxsarenLabel.Style.Outlined);
                    holder.wlRoundTableSessionStatus.setColor(IxsarenLabel.Color.Purple);
                    break;
                }
                case ONGOING: {
                    holder.wlRoundTableSessionStatus.setVisibility(View.GONE);
                    holder.tvRoundTableSessionCap.setVisibility(View.VISIBLE);
                    holder.llRoundTableLiveIndicator.setVisibility(View.VISIBLE);
                    holder.tvRoundTableSessionCap.setText(mContext.getString(R.string.home_networkTable_sessionCap, session.getRoundTableCapInt()));
                    break;
                }
            }


            holder.llNetworkTable.setVisibility(View.GONE);
            holder.tvSessionAddress.setVisibility(View.GONE);
            holder.rehearsalIndicator.setVisibility(View.GONE);
            holder.llArtifactSession.setVisibility(View.GONE);

            if (mBrowsingType == BrowsingContext.SESSION_CHECKIN) {
                holder.llAddToAgenda.setVisibility(View.GONE);
            } else {
                holder.llAddToAgenda.setVisibility(View.VISIBLE);
            }

            holder.llNormalSessionInterRow.setVisibility(View.GONE);


        } else if (session.getSessionType().equalsIgnoreCase("artifact_stream")) {
            // Artifact-stream rows show the event's artifact-center name, uppercased, and a status
            // word coloured grey, cyan or green for past, upcoming and ongoing.
            holder.llArtifactSession.setVisibility(View.VISIBLE);

            holder.wlArtifactSessionIndicator.updateLabelText(EventUtil.getArtifactCenterName(session.getEventID()).toUpperCase(Locale.getDefault()));
            switch (session.getSessionStatus()) {
                case PAST: {
                    holder.tvArtifactSessionStatus.setText(R.string.home_agenda_roundTableSessionStatus_past);
                    holder.tvArtifactSessionStatus.setTextColor(ContextCompat.getColor(mContext, R.color.neutral_40));
                    break;
                }
                case UPCOMING: {
                    holder.tvArtifactSessionStatus.setText(R.string.home_agenda_roundTableSessionStatus_upcoming);
                    holder.tvArtifactSessionStatus.setTextColor(ContextCompat.getColor(mContext, R.color.ixsaren_medium_cyan));
                    break;
                }
                case ONGOING: {
                    holder.tvArtifactSessionStatus.setText(R.string.home_agenda_roundTableSessionStatus_live);
                    holder.tvArtifactSessionStatus.setTextColor(ContextCompat.getColor(mContext, R.color.ixsaren_button_green));
                    break;
                }
            }

            holder.llNetworkTable.setVisibility(View.GONE);
            holder.llRoundTable.setVisibility(View.GONE);
            holder.tvSessionAddress.setVisibility(View.GONE);
            holder.rehearsalIndicator.setVisibility(View.GONE);

            if (mBrowsingType == BrowsingContext.SESSION_CHECKIN) {
                holder.llAddToAgenda.setVisibility(View.GONE);
            } else {
                holder.llAddToAgenda.setVisibility(View.VISIBLE);
            }
            holder.llNormalSessionInterRow.setVisibility(View.GONE);

        } else {

            // Ordinary sessions hide every special section; the interaction row and add-to-agenda
            // show only outside check-in mode.
            holder.rehearsalIndicator.setVisibility(View.GONE);
            holder.llNetworkTable.setVisibility(View.GONE);
            holder.llRoundTable.setVisibility(View.GONE);
            holder.llArtifactSession.setVisibility(View.GONE);

            if (mBrowsingType == BrowsingContext.SESSION_CHECKIN) {
                holder.llAddToAgenda.setVisibility(View.GONE);
                holder.llNormalSessionInterRow.setVisibility(View.GONE);
            } else {
                holder.llAddToAgenda.setVisibility(View.VISIBLE);
                holder.llNormalSessionInterRow.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the type branches, so a join-next-session button always replaces
        // add-to-agenda and the interaction row.
        if (item.getWithJoinNextSessionButton()) {
            holder.btnJoinNextSession.setVisibility(View.VISIBLE);
            holder.llAddToAgenda.setVisibility(View.GONE);
            holder.llNormalSessionInterRow.setVisibility(View.GONE);

            holder.btnJoinNextSession.setOnClickListener(view -> mHandler.onJoinSessionButtonClicked(item));
        } else {
            holder.btnJoinNextSession.setVisibility(View.GONE);
        }

        // Notes can be added only for entries already in the user's agenda.
        if (item.getIsInMyAgenda()) {
            holder.llAddNotes.setVisibility(View.VISIBLE);
            holder.llAddNotes.setOnClickListener(view -> mHandler.onAddNotesClicked(session));
        } else {
            holder.llAddNotes.setVisibility(View.GONE);
        }

        // The notes tooltip is shown at most once per event. It appears only on the row whose
        // session index is 0, and only when both the interaction row and the notes button are
        // visible after all the steps above.
        if (holder.llNormalSessionInterRow.getVisibility() == View.VISIBLE &&
            holder.llAddNotes.getVisibility() == View.VISIBLE &&
            item.getSessionIdx() == 0 &&
            !EventUtil.getHaveShownAgendaNotesTooltip(item.getEventID())) {
            // Posting defers the tooltip until the view has been laid out, so it can anchor to the
            // interaction row. The shown-flag is stored only after the tooltip call.
            holder.llAddNotes.post(() -> {

                // The context is checked again inside the posted runnable.
                if (mContext == null) return;

                ToolTipUtil.INSTANCE.showToolTip(
                        mContext,
                        mContext.getString(R.string.agenda_notes_tooltip),
                        mContext.getColor(R.color.on_surface_50),
                        AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_info_circle),
                        mContext.getColor(R.color.info_50),
                        mContext.getColor(R.color.neutral_80),
                        ArrowOrientation.TOP,
                        3000L,
                        holder.llNormalSessionInterRow,
                        null
                );
                EventUtil.setHaveShownAgendaNotesTooltip(item.getEventID(), true);
            });
        }
    }

    /**
     * If the entry is already in the agenda, the icon button is hidden and disabled and a chevron
     * shows instead. Otherwise a blue calendar-added icon shows and stays tappable. Text and
     * description are set in both cases.
     */
    private void setAddToAgendaBtnToAddedState(@NonNull IxsarenIconButton btnAddToMyAgenda, @NonNull TextView tvAddCalendarLabel, @NonNull ImageView ivChevron, @StringRes int text, @StringRes int contentDescription, boolean hasAgendaItem) {

        if(mContext == null) {
            return;
        }

        if (hasAgendaItem) {
            btnAddToMyAgenda.setVisibility(View.GONE);
            btnAddToMyAgenda.setIsEnabled(false);
            ivChevron.setVisibility(View.VISIBLE);
            tvAddCalendarLabel.setTextColor(mContext.getColor(R.color.on_surface_75));
        } else {
            btnAddToMyAgenda.setVisibility(View.VISIBLE);
            btnAddToMyAgenda.setIcon(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_calendar_added, null));
            btnAddToMyAgenda.setTint(IxsarenIconButton.Tint.InteractiveBlue);
            btnAddToMyAgenda.setIsEnabled(true);
            ivChevron.setVisibility(View.GONE);
            tvAddCalendarLabel.setTextColor(mContext.getColor(R.color.interactive_50));
        }

        tvAddCalendarLabel.setText(text);
        tvAddCalendarLabel.setContentDescription(mContext.getString(contentDescription));
    }

    /**
     * Enabled dark-grey add icon with no chevron; the label text and description come from the
     * caller.
     */
    private void setAddToAgendaBtnToNotAddedState(@NonNull IxsarenIconButton btnAddToMyAgenda, @NonNull TextView tvAddCalendarLabel, @NonNull ImageView ivChevron, @StringRes int text, @StringRes int contentDescription) {

        if(mContext == null) {
            return;
        }

        btnAddToMyAgenda.setVisibility(View.VISIBLE);
        btnAddToMyAgenda.setIcon(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_calendar_add, null));
        btnAddToMyAgenda.setTint(IxsarenIconButton.Tint.DarkGray);
        btnAddToMyAgenda.setIsEnabled(true);
        ivChevron.setVisibility(View.GONE);
        tvAddCalendarLabel.setText(text);
        tvAddCalendarLabel.setTextColor(mContext.getColor(R.color.on_surface_60));
        tvAddCalendarLabel.setContentDescription(mContext.getString(contentDescription));
    }

    /**
     * Full sessions with no waitlist: a light-grey disabled icon with the RSVP label and a
     * disabled-RSVP description.
     */
    private void setAddToAgendaBtnToDisabledState(@NonNull IxsarenIconButton btnAddToMyAgenda, @NonNull TextView tvAddCalendarLabel, @NonNull ImageView ivChevron) {

        if(mContext == null) {
            return;
        }
        btnAddToMyAgenda.setVisibility(View.VISIBLE);
        btnAddToMyAgenda.setIcon(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_calendar_add, null));
        btnAddToMyAgenda.setTint(IxsarenIconButton.Tint.LightGray);
        btnAddToMyAgenda.setIsEnabled(false);
        ivChevron.setVisibility(View.GONE);
        tvAddCalendarLabel.setText(R.string.generic_rsvp);
        tvAddCalendarLabel.setTextColor(mContext.getColor(R.color.on_surface_50));
        tvAddCalendarLabel.setContentDescription(mContext.getString(R.string.contentDescription_agenda_RSVP_disabled));
    }

    /**
     * Shows a next arrow instead of the calendar icon, removes the button's own listener and hides
     * both the label and the chevron.
     */
    private void setAddToAgendaBtnToNextArrowState(@NonNull IxsarenIconButton btnAddToMyAgenda, @NonNull TextView tvAddCalendarLabel, @NonNull ImageView ivChevron) {
        btnAddToMyAgenda.setIcon(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.nav_next, null));
        btnAddToMyAgenda.setOnClickListener(null);
        btnAddToMyAgenda.setVisibility(View.VISIBLE);
        tvAddCalendarLabel.setVisibility(View.GONE);
        ivChevron.setVisibility(View.GONE);
    }

    @Nullable
    private Track findTrackById(@NonNull String trackId) {
        for (Track track : mTracks) {
            if (track.getID().equals(trackId)) return track;
        }
        return null;
    }

    private void initHolderSponsorBanner(SessionListAdapterItem item, ViewHolderAgendaSponsorBanner holder) {

        // A null banner binds nothing, so a recycled holder keeps whatever it showed before.
        SponsorBanner banner = item.getSponsorBanner();
        // The timer is resumed only when the banner has none, so rebinding the same banner does
        // not start a second timer. An existing timer is moved to this holder's component.
        if (banner != null && banner.getBannerTimer() == null) {
            banner.resumeTimer(holder.getBannerComponent());
        } else if (banner != null) {
            banner.updateView(holder.getBannerComponent());
        }
    }

    /**
     * For hybrid events the banner names the local or event time zone from the stored preference;
     * other events always name the user's time zone and never offer a toggle.
     */
    private void initHolderTimeZoneBanner(SessionListAdapterItem item, ViewHolderLocalTimeZoneBanner holder) {

        if(mContext == null) {
            return;
        }

        if(item.getIsHybrid()) {

            boolean showLocalTimeZone = EventUtil.getHybridEventShouldShowLocalTime(item.getEventID());

            if (showLocalTimeZone) {
                holder.getTvTimezoneBanner().setText(mContext.getString(R.string.timezoneBanner_yourTimeZone));
            } else {
                holder.getTvTimezoneBanner().setText(mContext.getString(R.string.timezoneBanner_eventTimeZone));
            }

            // When the toggle shows, its description names the zone a tap switches to, the
            // opposite of the one shown, and the tap is passed to the handler.
            if(item.getShouldShowToggle()) {
                holder.getLlTimezoneToggle().setVisibility(View.VISIBLE);
                holder.getLlTimezoneToggle().setContentDescription(
                        showLocalTimeZone ?
                                mContext.getString(R.string.contentDescription_timezone_eventSwitch) :
                                mContext.getString(R.string.contentDescription_timezone_localSwitch)
                );
                holder.getLlTimezoneToggle().setOnClickListener(view -> mHandler.onToggleTimezoneClicked());
            } else {
                holder.getLlTimezoneToggle().setVisibility(View.GONE);
            }
        } else { // non-hybrid event
            holder.getTvTimezoneBanner().setText(mContext.getString(R.string.timezoneBanner_yourTimeZone));
            holder.getLlTimezoneToggle().setVisibility(View.GONE);
        }
    }

    private void initHolderGamification(SessionListAdapterItem item, ViewHolderSessionListGamification holder) {

        if (mContext == null) return;

        // There are 4 possible states.
        // user completed = TRUE / FALSE
        // winner chosen = TRUE / FALSE

        int userCompleted;
        // Completion is progress at or above the qualifying amount: 3 of 5 is not complete, 5 of 5
        // is.
        if(item.getUserProgress() >= (item.getAmountNeededToQualify())) {
            userCompleted = 1;
        } else {
            userCompleted = 0;
        }

        // The branches cover not completed and completed while winners are unchosen, then a
        // winner, then the two not-winner cases. Since the first two catch every case with winners
        // unchosen, the winner flag only matters once winners are chosen.
        if (userCompleted == 0 && !item.getWinnersChosen()) { //user not completed
            holder.getLlButtons().setVisibility(View.GONE);
            holder.getTvGamificationText().setVisibility(View.GONE);
            holder.getLlMyProgress().setVisibility(View.VISIBLE);
            holder.getIvTrophy().setVisibility(View.GONE);
            holder.getRlHeaderRow().setVisibility(View.VISIBLE);
            holder.getTvViewPrizeRulesBottom().setVisibility(View.GONE);

            // The plural resource uses the progress both to choose the quantity form and as the
            // number shown.
            String fraction = mContext.getResources().getQuantityString(R.plurals.sessionGamification_stampsCollected, item.getUserProgress(), item.getUserProgress());
            holder.getTvMyCompleted().setText(fraction);
            // The progress bar is filled by a shared helper from the round-table adapter, given
            // progress and target.
            RoundTableListAdapter.Companion.setProgressBar(item.getUserProgress(), item.getAmountNeededToQualify(), holder.getProgressBar(), mContext);

        } else if (userCompleted != 0 && !item.getWinnersChosen()) { // user completed, winners not chosen yet.
            holder.getLlButtons().setVisibility(View.VISIBLE);
            holder.getTvGamificationText().setVisibility(View.VISIBLE);
            holder.getLlMyProgress().setVisibility(View.GONE);
            holder.getBtnViewWinners().setVisibility(View.GONE);
            holder.getIvTrophy().setVisibility(View.GONE);
            holder.getRlHeaderRow().setVisibility(View.VISIBLE);
            holder.getTvViewPrizeRulesBottom().setVisibility(View.GONE);
            holder.getBtnShare().setVisibility(View.VISIBLE);

            // With only the share button visible it wraps its content rather than taking a
            // weighted half of the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.getBtnShare().setLayoutParams(layoutParams);

            String raffleEntriesRemaining = mContext.getResources().getQuantityString(R.plurals.sessionGamification_enteredRaffleText, item.getUserProgress(), item.getUserProgress());

            holder.getTvGamificationText().setText(raffleEntriesRemaining);
            holder.getTvGamificationText().setTypeface(null, Typeface.NORMAL);
            holder.getTvGamificationText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        } else if (item.getAmIWinner()) { // user is a winner
            holder.getLlButtons().setVisibility(View.VISIBLE);
            holder.getTvGamificationText().setVisibility(View.VISIBLE);
            holder.getLlMyProgress().setVisibility(View.GONE);
            holder.getIvTrophy().setVisibility(View.VISIBLE);
            holder.getRlHeaderRow().setVisibility(View.GONE);
            holder.getTvViewPrizeRulesBottom().setVisibility(View.VISIBLE);
            holder.getBtnViewWinners().setVisibility(View.VISIBLE);
            holder.getBtnShare().setVisibility(View.VISIBLE);

            // Zero width with weight 1 splits the row evenly between share and view-winners. Both
            // buttons share one params object, and setMargins uses pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            holder.getBtnShare().setLayoutParams(params);
            holder.getBtnViewWinners().setLayoutParams(params);
            params.setMargins(4, 0, 4, 0);

            holder.getTvGamificationText().setText(mContext.getString(R.string.sessionGamification_selectedAsWinner));
            holder.getTvGamificationText().setTypeface(null, Typeface.BOLD);
            holder.getTvGamificationText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        } else if (userCompleted == 0 && item.getWinnersChosen() && !item.getAmIWinner()) { // user did not complete and not a winner
            holder.getLlButtons().setVisibility(View.VISIBLE);
            holder.getTvGamificationText().setVisibility(View.VISIBLE);
            holder.getLlMyProgress().setVisibility(View.GONE);
            holder.getBtnShare().setVisibility(View.GONE);
            holder.getIvTrophy().setVisibility(View.GONE);
            holder.getRlHeaderRow().setVisibility(View.VISIBLE);
            holder.getTvViewPrizeRulesBottom().setVisibility(View.GONE);
            holder.getBtnViewWinners().setVisibility(View.VISIBLE);

            // Only view-winners shows here, so it wraps its content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.getBtnViewWinners().setLayoutParams(layoutParams);

            holder.getTvGamificationText().setText(mContext.getString(R.string.sessionGamification_winnerSelected));
            holder.getTvGamificationText().setTypeface(null, Typeface.NORMAL);
            holder.getTvGamificationText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if(userCompleted != 0 && item.getWinnersChosen() && !item.getAmIWinner()) { // user did complete and winners chosen, but not a winner
            holder.getLlButtons().setVisibility(View.VISIBLE);
            holder.getTvGamificationText().setVisibility(View.VISIBLE);
            holder.getLlMyProgress().setVisibility(View.GONE);
            holder.getIvTrophy().setVisibility(View.GONE);
            holder.getRlHeaderRow().setVisibility(View.VISIBLE);
            holder.getTvViewPrizeRulesBottom().setVisibility(View.GONE);
            holder.getBtnViewWinners().setVisibility(View.VISIBLE);
            holder.getBtnShare().setVisibility(View.VISIBLE);

            // Same even split and pixel margins as the winner case, applied to both buttons.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            params.setMargins(4, 0, 4, 0);

            holder.getBtnShare().setLayoutParams(params);
            holder.getBtnViewWinners().setLayoutParams(params);

            String raffleEntriesRemaining = mContext.getResources().getQuantityString(R.plurals.sessionGamification_enteredRaffleText, item.getUserProgress(), item.getUserProgress());
            holder.getTvGamificationText().setText(raffleEntriesRemaining);
            holder.getTvGamificationText().setTypeface(null, Typeface.NORMAL);
            holder.getTvGamificationText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        // Listeners are set on every bind regardless of state; the prize-rules text is
        // re-underlined from whatever text it currently holds.
        holder.getTvPrizeRules().setOnClickListener(v -> mHandler.onViewPrizeAndRulesClicked());
        SpannableString spannableString = new SpannableString(holder.getTvPrizeRules().getText());
        spannableString = TextUtil.INSTANCE.makeTextUnderlined(spannableString);
        holder.getTvPrizeRules().setText(spannableString);
        holder.getTvViewPrizeRulesBottom().setOnClickListener(v -> mHandler.onViewPrizeAndRulesClicked());
        holder.getBtnViewWinners().setOnClickListener(v -> mHandler.onViewWinnersClicked());
        holder.getBtnShare().setOnClickListener(v -> mHandler.onShareMyAchievementClicked(item));
    }

    private void initHolderMeetingSchedulerMeeting(SessionListAdapterItem item, ViewHolderAgendaMeetingSchedulerMeetingItem holder) {

        final OneToOneMeeting meeting = item.getMeetingSchedulerMeeting();
        // Without the meeting or a context the row is left unbound.
        if (meeting == null || mContext == null) return;

        holder.getTvMeetingName().setText(meeting.getTitle());
        holder.getTvStartTime().setText(meeting.getPrintableStartTime().toUpperCase());
        holder.getTvEndTime().setText(meeting.getPrintableEndTime().toUpperCase());
        holder.getTvBlockName().setText(meeting.getBlockName());

        // An empty location shows a no-link-yet message; otherwise the location goes into a
        // virtual or in-person format.
        if (meeting.getLocation().isEmpty()) {
            holder.getTvMeetingLoc().setText(mContext.getString(R.string.meetingScheduler_noMeetingLinkYet));
        } else {
            if (meeting.getIsVirtual()) {
                holder.getTvMeetingLoc().setText(mContext.getString(R.string.meetingScheduler_myAgenda_virtual, meeting.getLocation()));
            } else {
                holder.getTvMeetingLoc().setText(mContext.getString(R.string.meetingScheduler_myAgenda_inPerson, meeting.getLocation()));
            }
        }

        // The type label reads as host when the user hosts the meeting, and otherwise uses the
        // meeting-list title string.
        if(meeting.isHost()) {
            holder.getWlType().updateLabelText(mContext.getString(R.string.meetingScheduler_agendaLabel_asHost));
        } else {
            holder.getWlType().updateLabelText(mContext.getString(R.string.meetingScheduler_meetingList_screenTitle));
        }
        holder.getRlRoot().setOnClickListener(view -> mHandler.onMeetingSchedulerMeetingClicked(meeting));
    }

    private void initHolderMeetingSchedulerBlock(SessionListAdapterItem item, ViewHolderAgendaMeetingSchedulerBlockItem holder) {

        final AgendaMeetingSchedulerBlock block = item.getMeetingSchedulerBlock();
        // Same guard as the scheduler meeting row; a tap passes the block to the handler.
        if (block == null || mContext == null) return;

        holder.getTvName().setText(block.getTitle());
        holder.getTvStartTime().setText(block.getPrintableStartTime().toUpperCase());
        holder.getTvEndTime().setText(block.getPrintableEndTime().toUpperCase());
        holder.getTvHosts().setText(mContext.getString(R.string.meetingScheduler_agenda_hosts, block.getHosts()));
        // The type line names either a virtual or an in-person meeting from the block's flag.
        holder.getTvType().setText(block.isVirtual() ? mContext.getString(R.string.generic_virtualMeeting) : mContext.getString(R.string.meetingScheduler_inPersonMeeting));
        holder.getRlRoot().setOnClickListener(view -> mHandler.onMeetingSchedulerBlockClicked(block));
    }

    private void initHolderMeetingSpacesReservation(SessionListAdapterItem item, ViewHolderAgendaMeetingSpacesReservationItem holder) {

        final AgendaMeetingSpacesReservation meetingSpacesReservation = item.getMeetingSpacesReservation();
        // Without a reservation or a context nothing is bound.
        if (meetingSpacesReservation == null || mContext == null) return;

        holder.getTvStartTime().setText(meetingSpacesReservation.getPrintableStartTime().toUpperCase());
        holder.getTvEndTime().setText(meetingSpacesReservation.getPrintableEndTime().toUpperCase());
        holder.getTvMeetingName().setText(meetingSpacesReservation.getTitle());
        holder.getTvMeetingLoc().setText(meetingSpacesReservation.getTableName());
        holder.getWlFeatureName().updateLabelText(meetingSpacesReservation.getFeatureName());

        long unixNowSeconds = TimezoneConversionUtil.INSTANCE.getCurrentUnixTs();
        long endingUnixTsSeonds = ParsingUtil.stringToLong(meetingSpacesReservation.getEndUnix());

        // The awaiting label shows only while pending and before the end time: end 1000 with now
        // 999 shows it, now 1000 hides it. Both values come from the same Unix-time source used
        // for the comparison.
        boolean isAwaitingResponse = meetingSpacesReservation.getIsPending() && unixNowSeconds < endingUnixTsSeonds;
        holder.getWlAwaitingResponse().setVisibility(isAwaitingResponse ? View.VISIBLE : View.GONE);

        holder.getRlRoot().setOnClickListener(view -> mHandler.onMeetingSpacesReservationClicked(meetingSpacesReservation));
    }

    /**
     * Uses the same count wording as the session row, but without underlining, and it does not
     * hide on zero: a count of 0 goes to the plural form.
     */
    private void initHolderSubsessionGroupHeader(SessionListAdapterItem item, ViewHolderSubsessionGroupHeader holder) {

        if (mContext == null) return;

        final int subsessionCount = item.getSubSessionsCount();

        String subsessionNumText;
        if (subsessionCount == 1) {
            if (mSubsessionAlias.isEmpty()) {
                subsessionNumText = mContext.getString(R.string.indicator_subsession_num_single);
            }
            else {
                subsessionNumText = "1 " + mSubsessionAlias;
            }
        }
        else {
            if (mSubsessionAliasPlural.isEmpty()) {
                subsessionNumText = mContext.getString(R.string.indicator_subsession_num, subsessionCount);
            }
            else {
                subsessionNumText = subsessionCount + " " + mSubsessionAliasPlural;
            }
        }

        holder.getTvSubsessionCount().setText(subsessionNumText);
        // Same word split as the session row so screen readers read two words.
        String tts = subsessionNumText.replace("Subsession", "Sub session");
        holder.getTvSubsessionCount().setContentDescription(tts);
    }

    private void initHolderSubsessionItem(SessionListAdapterItem item, ViewHolderSubsessionItem holder) {

        final Session subsession = item.getSession();
        // Binds a subsession row with the same rules as the session row for virtual access,
        // speakers, cap label and add-to-agenda. It needs both a context and a session.
        if (mContext == null || subsession == null) return;

        holder.getTvSessionName().setText(subsession.getTitle());
        holder.getTvSessionTime().setText(subsession.getPrintableStartAndEndTime());

        // Virtual access
        if (subsession.getLiveStreamUrl().isEmpty() && !subsession.hasRecordedVideoOrIsExpired() && subsession.getSimuliveUrlOrID().isEmpty()) {
            holder.getIvVirtualAccess().setVisibility(View.GONE);
        } else {
            holder.getIvVirtualAccess().setVisibility(View.VISIBLE);
        }

        // Location
        final String loc = subsession.getLoc();
        if (!loc.isEmpty()) {
            holder.getTvSessionAddress().setVisibility(View.VISIBLE);
            // Uses a different location format resource from the main session row.
            holder.getTvSessionAddress().setText(mContext.getString(R.string.generic_location_label_with_text, loc));
        }
        else {
            holder.getTvSessionAddress().setVisibility(View.GONE);
        }

        // UserGroups
        final List<UserGroup> speakerGroup = subsession.getUserGroups(Session.UserType.SPEAKERS);
        final List<UserGroup> authorGroup = subsession.getUserGroups(Session.UserType.AUTHORS);

        // Speakers take priority over authors, and containers are cleared before refilling.
        if(!speakerGroup.isEmpty()) {
            holder.getLlSessionAuthors().setVisibility(View.GONE);
            holder.getLlSessionSpeakers().removeAllViews();
            holder.getLlSessionSpeakers().setVisibility(View.VISIBLE);
            for(UserGroup group : speakerGroup) {
                addSpeakerGroupText(group, holder.getLlSessionSpeakers());
            }
        } else if(!authorGroup.isEmpty()) {
            holder.getLlSessionSpeakers().setVisibility(View.GONE);
            holder.getLlSessionAuthors().removeAllViews();
            holder.getLlSessionAuthors().setVisibility(View.VISIBLE);
            for (UserGroup group : authorGroup) {
                addAuthorGroupText(group, holder.getLlSessionAuthors());
            }
        } else {
            holder.getLlSessionAuthors().setVisibility(View.GONE);
            holder.getLlSessionSpeakers().setVisibility(View.GONE);
        }

        // Cap
        final int sessionCap = subsession.getCap();
        final int countRSVDP = subsession.getInteractionPreview().getCountEnroll();

        // The cap label follows the same thresholds as the session row and is hidden in check-in
        // mode.
        if (sessionCap != 0 && mBrowsingType != BrowsingContext.SESSION_CHECKIN) {
            holder.getWlCapIndicator().setVisibility(View.VISIBLE);
            if (countRSVDP < sessionCap) {
                holder.getWlCapIndicator().updateLabelText(mContext.getString(R.string.limited_seating));
                holder.getWlCapIndicator().setAlpha(1.0f);
            } else {
                holder.getWlCapIndicator().updateLabelText(mContext.getString(R.string.full));
                holder.getWlCapIndicator().setAlpha(0.5f);
            }
        } else {
            holder.getWlCapIndicator().setVisibility(View.GONE);
        }

        // Track badges
        if (subsession.getTrackIDs().isEmpty()) {
            holder.getFlTrackBadgesList().setVisibility(View.GONE);
        }
        else {
            holder.getFlTrackBadgesList().setVisibility(View.VISIBLE);

            holder.getFlTrackBadgesList().removeAllViews();
            for (String trackID : subsession.getTrackIDs()) {
                Track t = findTrackById(trackID);
                if (t == null) continue;

                View track_badge = layoutInflater.inflate(
                        R.layout.agenda_row_session_list_static_track_badge,
                        holder.getFlTrackBadgesList(),
                        false
                );
                ImageView icon = track_badge.findViewById(R.id.badge);
                // The icon drawable color to be changed
                try {
                    int colorTarget = Color.parseColor(t.getColor());
                    UIUtil.applyIconRawTint(icon, colorTarget);
                }
                catch (Exception ignore) {}
                holder.getFlTrackBadgesList().addView(track_badge);
            }
        }

        // Add to my agenda button
        if (item.getShouldShowAddToMyAgendaBtn()) {

            holder.getTvAddCalendarLabel().setVisibility(View.VISIBLE);
            if (sessionCap == 0) {

                if (subsession.getHasCheckIn()) {

                    if (subsession.getInteractionPreview().getEnrolledStatus().equals("yes")) {
                        setAddToAgendaBtnToAddedState(holder.getBtnAddToMyAgenda(), holder.getTvAddCalendarLabel(), holder.getIvChevron(), R.string.generic_rsvpd, R.string.contentDescription_agenda_RSVPd, item.getIsInMyAgenda());
                    } else {
                        setAddToAgendaBtnToNotAddedState(holder.getBtnAddToMyAgenda(), holder.getTvAddCalendarLabel(), holder.getIvChevron(), R.string.generic_rsvp, R.string.generic_rsvp);
                    }
                } else {

                    if (subsession.getInteractionPreview().getIsAdded()) {
                        setAddToAgendaBtnToAddedState(holder.getBtnAddToMyAgenda(), holder.getTvAddCalendarLabel(), holder.getIvChevron(), R.string.generic_added, R.string.contentDescription_agenda_addedToAgenda, item.getIsInMyAgenda());
                    } else {
                        setAddToAgendaBtnToNotAddedState(holder.getBtnAddToMyAgenda(), holder.getTvAddCalendarLabel(), holder.getIvChevron(), R.string.agenda_addToAgenda, R.string.agenda_addToAgenda);
                    }
                }
            } else {
                // Session has a cap.
                final String enroll_status = subsession.getInteractionPreview().getEnrolledStatus();
                switch (enroll_status) {
                    case "yes":
                        setAddToAgendaBtnToAddedState(holder.getBtnAddToMyAgenda(), holder.getTvAddCalendarLabel(), holder.getIvChevron(), R.string.generic_rsvpd, R.string.contentDescription_agenda_RSVPd, item.getIsInMyAgenda());
                        break;
                    case "no":
                        if (countRSVDP < sessionCap) { // can rsvp
                            setAddToAgendaBtnToNotAddedState(holder.getBtnAddToMyAgenda(), holder.getTvAddCalendarLabel(), holder.getIvChevron(), R.string.generic_rsvp, R.string.generic_rsvp);
                        } else if (countRSVDP >= sessionCap && subsession.getHasWaitList()) {
                            setAddToAgendaBtnToNotAddedState(holder.getBtnAddToMyAgenda(), holder.getTvAddCalendarLabel(), holder.getIvChevron(), R.string.agenda_sessionDetails_joinWaitlist, R.string.agenda_sessionDetails_joinWaitlist);
                        } else {
                            setAddToAgendaBtnToDisabledState(holder.getBtnAddToMyAgenda(), holder.getTvAddCalendarLabel(), holder.getIvChevron());
                        }
                        break;
                    case "waitlisted":
                        setAddToAgendaBtnToAddedState(holder.getBtnAddToMyAgenda(), holder.getTvAddCalendarLabel(), holder.getIvChevron(), R.string.agenda_session_joinedWaitlist, R.string.contentDescription_agenda_joinedWaitlist, item.getIsInMyAgenda());
                        break;
                }
            }

            // The label dims to half opacity whenever the button ends up disabled.
            holder.getTvAddCalendarLabel().setAlpha(holder.getBtnAddToMyAgenda().getIsEnabled() ? 1 : 0.5f);

            // Connect the button to the add-to-calendar event handler.
            holder.getBtnAddToMyAgenda().setOnClickListener(wrapOnAddToMyAgendaClicked(item));
            holder.getLlAddToAgenda().setOnClickListener(view -> {
                holder.getBtnAddToMyAgenda().performClick();
            });
        }
        else {
            setAddToAgendaBtnToNextArrowState(holder.getBtnAddToMyAgenda(), holder.getTvAddCalendarLabel(), holder.getIvChevron());
        }

        // Add notes
        if (item.getIsInMyAgenda()) {
            // Notes are offered only for subsessions already in the agenda, and the tap passes the
            // subsession, not the entry.
            holder.getLlAddNotes().setVisibility(View.VISIBLE);
            holder.getLlAddNotes().setOnClickListener(view -> mHandler.onAddNotesClicked(subsession));
        } else {
            holder.getLlAddNotes().setVisibility(View.GONE);
        }

        // Tapping the row reports the whole entry, as on session rows.
        holder.getRoot().setOnClickListener(view -> mHandler.onSessionClicked(item));
    }

    @NonNull
    private View.OnClickListener wrapOnAddToMyAgendaClicked(@NonNull SessionListAdapterItem item) {
        return view -> mHandler.onAddToMyAgendaClicked(item);
    }

    //endregion PRIVATE METHODS

    //-----------------------------------------------------------------------------------
    //region    INTERFACE
    //-----------------------------------------------------------------------------------
    /**
     * This interface should be implemented by whoever uses this class.
     * It lists all types of user interactions from the list.
     */
    public interface UserInteractionHandler {

        /**
         * Called from taps on session and subsession rows with the full entry.
         */
        void onSessionClicked(@NonNull SessionListAdapterItem item);

        /**
         * Called from the add-to-agenda button, and from its container through performClick, on
         * session and subsession rows.
         */
        void onAddToMyAgendaClicked(@NonNull SessionListAdapterItem item);

        /**
         * Called from appointment rows with the bound meeting request.
         */
        void onMeetingClicked(MeetingRequest meetingRequest);

        void onAddMeetingClicked();

        /**
         * Called from personal-activity rows.
         */
        void onPersonalMeetingClicked(PersonalActivity activity);

        /**
         * Called from pre-event networking rows and from the lunch-mate button after it has been
         * greyed.
         */
        void onPreEventClicked(Session session);

        /**
         * Called from the timezone toggle, shown only for hybrid events whose entry allows it.
         */
        void onToggleTimezoneClicked();

        /**
         * Called from the join-next-session button, which shows only when the entry asks for it.
         */
        void onJoinSessionButtonClicked(@NonNull SessionListAdapterItem item);

        /**
         * Called from both prize-rules links on the gamification card.
         */
        void onViewPrizeAndRulesClicked();

        void onViewWinnersClicked();

        /**
         * Called from the share button with the gamification entry.
         */
        void onShareMyAchievementClicked(@NonNull SessionListAdapterItem item);

        void onMeetingSchedulerMeetingClicked(@NonNull OneToOneMeeting meeting);

        void onMeetingSchedulerBlockClicked(@NonNull AgendaMeetingSchedulerBlock block);

        void onMeetingSpacesReservationClicked(@NonNull AgendaMeetingSpacesReservation reservation);

        /**
         * Called from the notes button on session and subsession rows that are in the agenda.
         */
        void onAddNotesClicked(@NonNull Session session);
    }

    //endregion INTERFACE
}
