/*
 * Shows one attendee's profile in a list view. The list header holds the photo, name, headline,
 * message and bookmark controls, and the rows are maps built by ProfileDetailInfo. The intent
 * carries a serialized Attendee, from which onCreate takes the attendee ID and event ID. A
 * background thread then loads the stored profile from AttendeeDAO while fetchDetails asks the
 * server. show() is the single place that swaps in a new Attendee and rebuilds the header and
 * rows; it is reached from the stored load, the server answer and the note editor's result.
 * mFetched keeps a late stored load from overwriting the server's answer.
 */
package com.ixsaren.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.attendees.lists.AttendeeDetailsAdapter;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeDetailsTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixsaren.bzcard.BZCardInfoCommonHandler;
import com.ixsaren.ebizcard.SendExchangeRequestTask;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.BottomSheetContactRequestFormBinding;
import com.ixsaren.misc.BookmarkAttendeeTask;
import com.ixsaren.event.databinding.ActivityNewDetailBinding;
import com.ixsaren.event.feeds.ActivityAction;
import com.ixsaren.event.databinding.ActivityNewDetailHeaderBinding;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.message.ActivityChatThread;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.FilesUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.ProfileDetailInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An attendee's profile: header with photo, name and headline, then the detail rows built by
 * ProfileDetailInfo. Shows the stored profile at once and refreshes it from the server.
 */
public class DetailActivity extends BoostActivity implements AttendeeDetailsAdapter.InteractionHandler {
    /**
     * Extra keys. The first carries the serialized Attendee, which includes the event ID. The
     * second is an optional source string, passed to the server and to ProfileDetailInfo.
     */
    public static final String SERIALIZED_ATTENDEE = "com.ixsaren.activity.DetailActivity.serialized_attendee";
    public static final String EXTRA_PROFILE_DETAIL_SRC = "com.ixsaren.activity.DetailActivity.extra_profile_detail_src";

    private ActivityNewDetailBinding mBinding;
    private ActivityNewDetailHeaderBinding mHeader;
    /**
     * Non-null defaults make the fields usable before the intent is read. show() replaces
     * mAttendee with each newly shown profile.
     */
    @NonNull private Attendee mAttendee = new Attendee();
    @NonNull private String mEventID = "";
    @NonNull private String mSrc = "";
    /**
     * Backing list of the adapter; show() clears and refills it in place. Its emptiness tells
     * whether any profile rows are on screen yet.
     */
    private final List<Map<String, Object>> mValues = new ArrayList<>();
    private AttendeeDetailsAdapter mAdapter;
    /**
     * Set when the server answer arrives; after that the stored profile is no longer shown.
     */
    private boolean mFetched = false;

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull Attendee attendee, @NonNull String eventID) {
        // Writes the event ID into the Attendee itself before serializing. onCreate reads it back
        // from there, so no separate extra is needed.
        attendee.setEventID(eventID);
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(SERIALIZED_ATTENDEE, attendee.serialize());
        return intent;
    }

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID, @NonNull String pid) {
        // Builds a bare Attendee that holds only the ID. Its rows stay empty until the stored or
        // fetched profile arrives.
        Attendee attendee = new Attendee();
        attendee.setID(pid);
        return build(context, attendee, eventID);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityNewDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mAttendee.deserialize(getIntent().getStringExtra(SERIALIZED_ATTENDEE));
        // The event ID and the attendee ID used for loading and fetching both come from the
        // deserialized Attendee.
        mEventID = mAttendee.getEventID();
        // The source is optional; show() treats an empty value as "bookmark".
        mSrc = ParsingUtil.safeGet(getIntent().getStringExtra(EXTRA_PROFILE_DETAIL_SRC), "");

        mHeader = ActivityNewDetailHeaderBinding.inflate(getLayoutInflater(), mBinding.listView, false);
        // Added as a non-selectable header, so list positions count it. The click listener uses
        // getItemAtPosition, which accounts for that offset, and the header yields no Map.
        mBinding.listView.addHeaderView(mHeader.getRoot(), null, false);
        mAdapter = new AttendeeDetailsAdapter(this, mValues, mAttendee, this);
        mBinding.listView.setAdapter(mAdapter);
        mBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof Map) {
                //noinspection unchecked
                ProfileDetailInfo.getInstance().handleClickAction((Map<String, Object>) item, this, mEventID);
            }
        });
        mHeader.componentMsg.setOnClickListener(v -> openChat());
        View.OnClickListener onBookmark = v -> toggleBookmark();
        mHeader.componentBookmark.setOnClickListener(onBookmark);
        mHeader.imageBookmark.setOnClickListener(onBookmark);
        mHeader.textBookmark.setOnClickListener(onBookmark);
        mBinding.emptyScreen.setVisibility(View.GONE);
        mBinding.textNetworkOff.setVisibility(View.GONE);

        // The database read runs on a plain background thread so that onCreate is not held up.
        // show() is called back only on the UI thread.
        new Thread(() -> {
            Attendee stored = AttendeeDAO.getInstance().getWithDetails(mAttendee.getID());
            runOnUiThread(() -> {
                // The stored profile only fills the wait; it never replaces the server's answer
                if (stored != null && !isFinishing() && !mFetched) {
                    stored.setEventID(mEventID);
                    show(stored);
                }
            });
        }).start();
        fetchDetails();
        // RESULT_OK is set up front, so the caller gets it however the screen is left.
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The note editor returns the note it saved: the note row shows it and the stored profile keeps it
        if (requestCode == ProfileDetailInfo.NOTE_RESULT && resultCode == RESULT_OK && data != null) {
            // The extra key must match the one the note editor writes. A missing extra sets a null
            // note.
            mAttendee.getAttendeeDetails().setNote(data.getStringExtra("NoteEditActivity.note_content"));
            mAttendee.save();
            show(mAttendee);
        }
    }

    private void fetchDetails() {
        // The spinner shows only when no rows are on screen yet. When a stored profile already
        // shows, or on the refresh after a contact request, the fetch runs without it.
        mBinding.progressBar.setVisibility(mValues.isEmpty() ? View.VISIBLE : View.GONE);
        GetAttendeeDetailsTask.INSTANCE.getAttendeeDetails(mAttendee.getID(), mSrc, mEventID, new GetAttendeeDetailsTask.Callback() {
            @Override
            public void onSuccess(@NonNull Attendee attendee) {
                // Callbacks may arrive after the user has left; the isFinishing check stops
                // updates to a closing screen.
                if (isFinishing()) return;
                mFetched = true;
                mBinding.progressBar.setVisibility(View.GONE);
                show(attendee);
            }

            @Override
            public void onFailure(@Nullable String errorMsg, @Nullable String errorType) {
                if (isFinishing()) return;
                mBinding.progressBar.setVisibility(View.GONE);
                // The offline text appears only when there are no rows. If a stored profile is
                // showing, the failure is reported by the banner alone.
                if (mValues.isEmpty()) {
                    mBinding.textNetworkOff.setVisibility(View.VISIBLE);
                }
                BoostActivity.broadcastBackendFailure(errorMsg, errorType);
            }
        });
    }

    private void show(@NonNull Attendee attendee) {
        // mAttendee is replaced, so later bookmark, chat and contact actions use the newest
        // profile.
        mAttendee = attendee;
        mBinding.progressBar.setVisibility(View.GONE); // as fetchDetails: no wait shown over a profile (a cached answer leaves the stored one)
        mBinding.textNetworkOff.setVisibility(View.GONE);
        mHeader.textName.setText(attendee.getName());
        mHeader.textJobtitle.setText(attendee.getSummaryTitle());
        mHeader.textField.setText(attendee.getSummaryAffiliation());
        mHeader.textLoc.setText(attendee.getSummaryLocation());
        mHeader.componentMsg.setVisibility(attendee.getIsMyself() ? View.GONE : View.VISIBLE);
        showBookmark();
        if (!attendee.getPic().isEmpty()) {
            Picasso.get().load(attendee.getPic()).into(mHeader.imageProf);
        }
        List<Map<String, Object>> values = ProfileDetailInfo.getInstance().getPopulatedDetailList(this, attendee,
                BZCardInfoCommonHandler.CardDetailShowSrc.ATTENDEE_CARD_DETAIL, mSrc.isEmpty() ? "bookmark" : mSrc);
        mValues.clear();
        if (values != null) {
            mValues.addAll(values);
        }
        // A new adapter is built because the old one holds the previous Attendee. Setting it again
        // also redraws the list.
        mAdapter = new AttendeeDetailsAdapter(this, mValues, mAttendee, this);
        mBinding.listView.setAdapter(mAdapter);
    }

    private void openChat() {
        startActivity(ActivityChatThread.build(this, mAttendee.getThread(), MsgUtil.parseAttendeeToUser(mAttendee), mEventID));
    }

    /**
     * The five row callbacks below share this method. Each passes its row map to ProfileDetailInfo
     * together with this screen and the event ID.
     */
    private void handle(@NonNull Map<String, Object> value) {
        ProfileDetailInfo.getInstance().handleClickAction(value, this, mEventID);
    }

    @Override public void onNoteBtnClicked(@NonNull Map<String, Object> value) { handle(value); }
    @Override public void onSessionBtnClicked(@NonNull Map<String, Object> value) { handle(value); }
    @Override public void onSharedArticleClicked(@NonNull Map<String, Object> value) { handle(value); }
    @Override public void onAttendeeOrganizationClicked(@NonNull Map<String, Object> value) { handle(value); }
    @Override public void onAttendeeEducationClicked(@NonNull Map<String, Object> value) { handle(value); }

    /** Asks the attendee to exchange contact info, with a message the user may edit. */
    @Override
    public void openContactRequestForm() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomSheetContactRequestFormBinding form = BottomSheetContactRequestFormBinding.inflate(getLayoutInflater());
        dialog.setContentView(form.getRoot());
        String name = mAttendee.getName();
        // Kept to compare with the text that is sent: sending it unchanged passes "no", and any
        // edit passes "yes". Example: the name "Ana" gives "Hi, Ana"; sending "Hi, Ana " trims to
        // the same text and passes "no".
        String greeting = "Hi, " + name;
        form.tvTitle.setText(getString(R.string.keep_in_touch, name));
        form.tvName.setText(name);
        form.tvAff.setText(mAttendee.getSummaryAffiliation());
        form.tvLoc.setText(mAttendee.getSummaryLocation());
        if (!mAttendee.getPic().isEmpty()) {
            Picasso.get().load(mAttendee.getPic()).into(form.ivProfilePic);
        }
        form.inputMessage.getAccessor().setText(greeting);
        form.ivClose.setOnClickListener(v -> dialog.dismiss());
        form.btnSend.setLabel(getString(R.string.send));
        form.btnSend.setOnClickListener(v -> {
            String msg = form.inputMessage.getAccessor().getText().trim();
            // The button shows progress until the callback, which resets it whatever the result.
            form.btnSend.setIsUpdating(true);
            SendExchangeRequestTask.INSTANCE.sendExchangeRequest(mAttendee.getID(), msg, greeting.equals(msg) ? "no" : "yes",
                    mEventID, "normal", result -> {
                        form.btnSend.setIsUpdating(false);
                        // A null result counts as a failure and leaves the sheet open, so the user
                        // can send again.
                        if (result == null) {
                            broadcastUpdate(getString(R.string.network_failed_msg), UpdateType.Warning);
                            return;
                        }
                        dialog.dismiss();
                        broadcastUpdate(getString(R.string.msg_post_contact_request_sent, name), UpdateType.Success);
                        // Refetches the profile from the server without the spinner, since rows
                        // are already showing.
                        fetchDetails();
                    });
        });
        dialog.show();
    }

    private void showBookmark() {
        // Bookmark status is a string; only "yes", in any letter case, counts as bookmarked.
        boolean bookmarked = "yes".equalsIgnoreCase(mAttendee.getBookmarkStatus());
        mHeader.componentBookmark.setVisibility(mAttendee.getIsMyself() ? View.GONE : View.VISIBLE);
        mHeader.imageBookmark.setImageResource(bookmarked ? R.drawable.ic_star_fill : R.drawable.ic_star_empty);
        mHeader.textBookmark.setText(bookmarked ? R.string.profile_bookmarked : R.string.profile_bookmark);
    }

    private void toggleBookmark() {
        // Picks the opposite of the current state: "yes" gives UNBOOKMARK, and anything else gives
        // BOOKMARK.
        BookmarkAttendeeTask.Type type = "yes".equalsIgnoreCase(mAttendee.getBookmarkStatus())
                ? BookmarkAttendeeTask.Type.UNBOOKMARK : BookmarkAttendeeTask.Type.BOOKMARK;
        String name = mAttendee.getName();
        BookmarkAttendeeTask.INSTANCE.bookmarkAttendee(mAttendee.getID(), type, "", mEventID, new BookmarkAttendeeTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> response) {
                // On success the new state is written both to the shown profile and to
                // AttendeeDAO, so the stored copy matches when the screen opens again.
                mAttendee.setBookmarkStatus(type.toStatusString());
                AttendeeDAO.getInstance().setBookmarkedStatus(mEventID, mAttendee.getID(), type.toStatusString());
                broadcastUpdate(getString(type == BookmarkAttendeeTask.Type.BOOKMARK ? R.string.succeed_to_bookmark
                        : R.string.succeed_to_unbookmark, name), UpdateType.Success);
                showBookmark();
            }

            @Override
            public void onFailure(@Nullable String errorMsg, @Nullable String errorType) {
                broadcastBackendFailure(errorMsg, errorType);
            }
        });
    }

    @Override
    public void showFillOutContactInfoPopup() {
        // Marks the popup as shown before leaving for the contact info page.
        EventUtil.setHaveShownFillOutContactInfoPopup(true);
        ActivityAction.goToMyContactInfo(this, mEventID);
    }

    @Override
    public void onPreviewFileClicked(@NonNull String id, @NonNull String fileUrl, @NonNull String fileName, @NonNull FilesUtil.FileCategory fileCategory) {
        startActivity(WebViewActivity.build(this, fileUrl, fileName, false, true));
    }
}
