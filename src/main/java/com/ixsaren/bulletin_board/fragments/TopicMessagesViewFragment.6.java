package com.ixsaren.bulletin_board.fragments;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.bulletin_board.activities.MessageSettingsOptionsBottomMenuActivity;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.NewMessagesTracker;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.network.EmojiReaction;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.event.ContentShareReceiver;
import com.ixsaren.event.R;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.network.BlockUsers;
import com.ixsaren.event.tasks.ShareTrackingTask;
import com.ixsaren.me_tab.activities.NotesListActivity;
import com.ixsaren.me_tab.models.Note;
import com.ixsaren.me_tab.tasks.NotesTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.SaveImageTask;
import com.ixsaren.util.SharingUtil;
import com.ixsaren.util.SnackBarUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TopicMessagesViewFragment extends Fragment implements
        TopicUIFragment,
        MessageListAdapter.ListInteractionHandler,
        MessageListAdapter.ThreadInteractionHandler,
        MessageListAdapter.JobPostInteractionHandler,
        MessageListAdapter.HangoutInteractionHandler,
        MessageListAdapter.BasicMessageInteractionHandler,
        PopupAttendeeListAdapter.UIInteractionHandler,
        MessageListAdapter.RideShareInteractionHandler,
        JobPostInterestPopup.CallbackHandler,
        MessageListAdapter.SelfIntroInteractionHandler,
        MessageListAdapter.NormalTopicHeaderInteractionHandler,
        MessageListAdapter.ExhibitorPromotionDetailsHandler,
        MessageListAdapter.SessionQAMsgHandler,
        MessageListAdapter.TopicSuggestedMeetupMsgHandler,
        AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface,
        DuringCallEventHandler,
        MessageListAdapter.EbbPollHandler,
        EbbPollsBottomSheet.EbbPollBottomSheetHandler,
        IxsarenBottomSheet.IxsarenBottomSheetHandler
{
    enum ScrollType {TOP, BOTTOM, BOTTOM_SMOOTH, SPECIFIC_MSG, NONE}

    @NonNull private String mEventID = "";
    @NonNull private Topic mTopic = new Topic();
    @Nullable private TopicMessage mThread = null; // "null" -> normal message view; not null -> thread view
    private EditText mInput; // Message input box, through which user key in their messages
    private View mCenteredProgressBar;

    @NonNull private Interactions mInteractions = new Interactions();
    // Pids blocked by the user, whose messages are hidden
    private Set<String> mBlockedPids = new HashSet<>();
    @NonNull private String mImageUrlToDownload = "";

    @NonNull
    private HashMap<String, Note> mMessageIdsOfNotes = new HashMap<>();

    // Receives the result of sharing a meetup photo
    private ContentShareReceiver mContentShareReceiver;
    // Floating window with the emoji reactions and the other message options.
    @Nullable
    private PopupWindow mEmojiReactionPopupWindow;
    private View mInteractionBtnComponent;

    @Override
    public void onMessageInteracted(@NonNull MessageListAdapterItem item, @NonNull View anchor) {
        // 0. Check whether this message is eligible for emoji interaction
        if (item.getEbbMessage() == null || getContext() == null || mTopic.getIsSessionQA() || item.getIsFailedSending() ||item.getIsUpdateError() ||  item.getIsSending()) {
            return;
        }

        // The reaction popup is suppressed while the chat bar's interaction buttons are showing,
        // so the popup never competes with an active input state.
        if (mInteractionBtnComponent.getVisibility() == View.VISIBLE) {
            // when user have edt text field be selected, not show popup window
            return;
        }
        // The popup window will only display when user click on regular message item
        hideEmojiReactionPopupWindow();

        View popupLayout = getLayoutInflater().inflate(R.layout.layout_ebb_message_emojis_reactions_popup, null);
        mEmojiReactionPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //2.Instantiate view objects
        View btnThumbUp = popupLayout.findViewById(R.id.btn_thumb_up);
        View btnRedHeart = popupLayout.findViewById(R.id.btn_red_heart);
        View btnRotfl = popupLayout.findViewById(R.id.btn_rotfl);
        View btnReply = popupLayout.findViewById(R.id.btn_reply);
        View addNoteBtn = popupLayout.findViewById(R.id.btn_save);
        View addNoteLayout = popupLayout.findViewById(R.id.btn_add_note);
        View settingMenuBtn = popupLayout.findViewById(R.id.btn_settings);
        ImageView noteIcon = popupLayout.findViewById(R.id.iv_add_note_icon);

        //3. Initialize emoji button
        TopicMessageInteractions ebbMsgNamedInterCurrent = ParsingUtil.safeGet(mInteractions.get(), item.getID(), new TopicMessageInteractions());

        // Missing entries fall back to an empty NamedInteraction, so a message nobody has reacted
        // to shows every emoji as unselected instead of failing.
        NamedInteraction thumpUpInteraction = ParsingUtil.safeGet(ebbMsgNamedInterCurrent.getNamedInteractions().get("emoji_thumbs_up"), new NamedInteraction());
        NamedInteraction redHeartInteraction = ParsingUtil.safeGet(ebbMsgNamedInterCurrent.getNamedInteractions().get("emoji_red_heart"), new NamedInteraction());
        NamedInteraction rotflInteraction = ParsingUtil.safeGet(ebbMsgNamedInterCurrent.getNamedInteractions().get("emoji_rolling_on_the_floor_laughing"), new NamedInteraction());

        toggleEmojiBtnSelectedStatus(btnThumbUp, thumpUpInteraction);
        toggleEmojiBtnSelectedStatus(btnRedHeart, redHeartInteraction);
        toggleEmojiBtnSelectedStatus(btnRotfl, rotflInteraction);

        // The "myself" status is read when the popup opens and captured by the listener; it tells
        // the server whether this tap adds or removes the reaction.
        btnThumbUp.setOnClickListener(view -> onEmojiBtnOnFloatingWindowClicked(item, thumpUpInteraction.getMyselfStatus(),"emoji_thumbs_up", btnThumbUp));
        btnRedHeart.setOnClickListener( view -> onEmojiBtnOnFloatingWindowClicked(item, redHeartInteraction.getMyselfStatus(),"emoji_red_heart", btnRedHeart));
        btnRotfl.setOnClickListener( view -> onEmojiBtnOnFloatingWindowClicked( item, rotflInteraction.getMyselfStatus(),"emoji_rolling_on_the_floor_laughing", btnRotfl));

        btnReply.setOnClickListener( view -> onReplyBtnClicked(item.getEbbMessage()));

        // Picture messages offer save-to-gallery instead of notes, video messages offer neither,
        // and only text-like messages can be saved as a note.
        if (item.getEbbMessage().getIsPicMessage()){
            addNoteBtn.setVisibility(View.VISIBLE);
            addNoteLayout.setVisibility(View.GONE);
            addNoteBtn.setOnClickListener( view -> onSavePhotoBtnClicked(item.getFullUrl()));
        } else if (item.getEbbMessage().getIsVideoMessage()) {
            addNoteBtn.setVisibility(View.GONE);
            addNoteLayout.setVisibility(View.GONE);
        } else {
            addNoteBtn.setVisibility(View.GONE);
            addNoteLayout.setVisibility(View.VISIBLE);
            toggleAddNoteBtnStatus(item, addNoteLayout, noteIcon);
            addNoteLayout.setOnClickListener(view -> onAddNoteBtnClicked(item, addNoteLayout, noteIcon));

            // In thread view the tracked id is the thread's id, not the tapped sub-message's id;
            // outside a thread it is the message's own id.
            Map<String, String> paramsMap = new HashMap<>();
            if (mThread == null) {
                paramsMap.put("ebbmsg_id", item.getID());
            }else {
                paramsMap.put("ebbsubmsg_id", mThread.getID());
            }

            Tracking.GATrackWithJsonCategory(paramsMap, "surface_msg_popup_menu", mEventID);
        }

        // The context is checked again inside the click, because the fragment may have detached
        // between showing the popup and the tap.
        settingMenuBtn.setOnClickListener(view -> {
            Context context = getContext();
            if (context == null) return;
            Intent intent = MessageSettingsOptionsBottomMenuActivity.Companion.build(context, mEventID, item.getEbbMessage(), item.getBody(), item.getFullUrl());
            messageSettingsMenuActivityLauncher.launch(intent);
        });

        //4. Setup view objects
        mEmojiReactionPopupWindow.setBackgroundDrawable(AppCompatResources.getDrawable(getContext(),R.drawable.background_emoji_popup_window));
        mEmojiReactionPopupWindow.setElevation(15f);

        //5. Layout Popup window properly
        int xOffset = 0;
        int yoff = 0;// fix rotate up setting menu, do not move Y axis
        // Right-aligned (own) messages get the popup aligned to the anchor's right edge; other
        // messages keep a zero x offset, aligned to the left.
        if (item.getType() == MessageListAdapterItem.Type.MSG_TEXT_RIGHT ||
                item.getType() == MessageListAdapterItem.Type.MSG_IMG_RIGHT ||
                item.getType() == MessageListAdapterItem.Type.MSG_VIDEO_RIGHT ||
                item.getType() == MessageListAdapterItem.Type.EBB_POLL_COMMENT_RIGHT) {
            // Measuring with zero specs (unspecified) yields the popup's natural width before it
            // is shown, which the right-edge offset depends on.
            popupLayout.measure(0, 0);
            // The width is capped at the screen width minus the profile-picture padding on both
            // sides, so the popup cannot run past the screen edge.
            int maxPopupWindowWidth = getContext().getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.chat_thread_iv_profile_pic_padding_left) * 2;
            int popupWindowWidth = Math.min(popupLayout.getMeasuredWidth(), maxPopupWindowWidth);

            // The offset is negative when the popup is wider than the anchor, shifting it left;
            // for example a 300px anchor and an 800px popup give an offset of -500.
            xOffset = anchor.getWidth() - popupWindowWidth;
            mEmojiReactionPopupWindow.setWidth(popupWindowWidth);
        }

        mEmojiReactionPopupWindow.setContentView(popupLayout);
        mEmojiReactionPopupWindow.showAsDropDown(anchor, xOffset, yoff);
    }

    private void onCopyTextBtnClicked(@NonNull String msg) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("message", msg);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            // From Android 13 on, the system shows its own clipboard confirmation, so the toast
            // appears only on older versions to avoid a double notice.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ToastUtil.showShortToast(getContext(), getResources().getString(R.string.home_promotionalOffer_exportList_copyLink_success_message));
            }
        }
        hideEmojiReactionPopupWindow();
    }

    private void onSavePhotoBtnClicked(@NonNull String msgImageUrl) {
        // Click on save image button
        savePhotoIntoGallery(msgImageUrl);
        hideEmojiReactionPopupWindow();
    }

    /**
     * The note key is the tapped item's id; this matches how the save callbacks store notes, by
     * message id outside a thread and by sub-message id inside one.
     */
    private void onAddNoteBtnClicked(@NonNull MessageListAdapterItem msg, @NonNull View addNoteBtn, @NonNull ImageView noteIcon) {
        if (getContext() == null) {
            return;
        }
        boolean isSaved = mMessageIdsOfNotes.containsKey(msg.getID());
        if (isSaved) {
            removeCommunityNote(msg);
        } else {
            postNewCommunityNote(msg);
        }

        // The button is restyled right away from the local map; the save and delete calls finish
        // asynchronously, so this reflects the state before their result arrives.
        toggleAddNoteBtnStatus(msg, addNoteBtn, noteIcon);
        hideEmojiReactionPopupWindow();
    }

    private void postNewCommunityNote(MessageListAdapterItem msg) {
        Note note = new Note();
        note.setEventId(mEventID);
        note.setTopicId(msg.getTopicID());

        Note.Type type = Note.Type.TEXT;
        note.setType(type);
        Note.Source source = Note.Source.COMMUNITY;
        note.setSource(source);

        // Outside a thread, the note is keyed by the message id with an empty sub-message id.
        // Inside a thread, the thread id is the parent and the tapped message is the sub-message.
        if (mThread == null) {
            note.setMsgId(msg.getID());
            note.setSubMsgId("");
        } else {
            note.setMsgId(mThread.getID());
            note.setSubMsgId(msg.getID());
        }

        NotesTask.INSTANCE.postNoteForCommunityMessage(note, new NotesTask.CallbackForNoteUpdate() {
            @Override
            public void onSuccess(@NonNull Note saveNote, boolean isUpdate) {
                // The snackbar with a shortcut to My Notes appears only once the first-time notes
                // popup has already been shown, so the two never overlap.
                if (EventUtil.getHaveShownSaveCommunityMessageToNotesPopup(mEventID)) {
                    Tracking.GATrackWithCustomCategory("later", "ebb_msg_note_success_popup_view", mEventID);
                    // Integer.MAX_VALUE is passed as the duration, so the snackbar stays until it
                    // is dismissed or replaced.
                    SnackBarUtil.INSTANCE.showSnackBarWithAction(getContext(), getView(), getString(R.string.ebb_savedMessage_savedToMyNotes), Integer.MAX_VALUE, getString(R.string.ebb_savedMessage_goToMyNotes), (View view) -> {
                        if (getContext() != null) {
                            Intent intent = NotesListActivity.Companion.buildClearStack(getContext(), mEventID);
                            startActivity(intent);
                            Tracking.GATrackWithCustomCategory("later", "ebb_msg_note_success_popup_click", mEventID);
                        }
                    });
                }
                showCommunityMessageToNotesPopupIfPossible();

                Map<String, String> paramsMap = new HashMap<>();
                // The map key must match the id that toggleAddNoteBtnStatus and
                // removeCommunityNote look up, which is the tapped item's id.
                if (mThread == null) {
                    mMessageIdsOfNotes.put(saveNote.getMsgId(), saveNote);
                    paramsMap.put("ebbmsg_id", saveNote.getMsgId());
                } else {
                    mMessageIdsOfNotes.put(saveNote.getSubMsgId(), saveNote);
                    paramsMap.put("ebbsubmsg_id", saveNote.getSubMsgId());
                }
                Tracking.GATrackWithJsonCategory(paramsMap, "ebb_msg_note_add", mEventID);
            }

            @Override
            public void onFailure(@Nullable String err, @Nullable String msg) {
                BoostActivity.broadcastBackendFailure(err, msg);
            }
        });
    }

    private void removeCommunityNote(MessageListAdapterItem msg) {
        Note note = mMessageIdsOfNotes.get(msg.getID());
        // Nothing is removed unless a saved note is known locally, because the delete call needs
        // the stored Note.
        if (note == null) return;
        PopupUtil.showPopupDialog(getActivity(),
                getString(R.string.ebb_savedMessage_confirmDeleteAlert_title),
                getString(R.string.ebb_savedMessage_confirmDeleteAlert_description),
                getString(com.ixsaren.event.R.string.generic_remove),
                getString(com.ixsaren.event.R.string.generic_cancel),
                (dialog, which) -> {
                    NotesTask.CallbackForNoteDelete callbackForNoteDelete = new NotesTask.CallbackForNoteDelete() {
                        @Override
                        public void onSuccess(@NonNull Map<String, ?> response, boolean isFab) {
                            SnackBarUtil.INSTANCE.showSnackBar(getContext(), getView(), getString(R.string.ebb_savedMessage_removeFromMyNotes), Integer.MAX_VALUE);
                            // The local entry is dropped only after the server confirms the
                            // delete, so a failed request keeps the button showing as saved.
                            if (mThread == null) {
                                mMessageIdsOfNotes.remove(note.getMsgId());
                            } else {
                                mMessageIdsOfNotes.remove(note.getSubMsgId());
                            }
                        }

                        @Override
                        public void onFailure(@Nullable String err, @Nullable String msg) {
                            BoostActivity.broadcastBackendFailure(err, msg);
                        }
                    };

                    NotesTask.INSTANCE.deleteNoteForCommunityMessage(note, callbackForNoteDelete);
                    dialog.dismiss();
                },
                (dialog, which) -> dialog.cancel());
    }

    private void toggleAddNoteBtnStatus(@NonNull MessageListAdapterItem msg, @NonNull View addNoteLayout, @NonNull ImageView noteIcon) {
        if (getContext() == null) {
            return;
        }
        boolean isSaved = mMessageIdsOfNotes.containsKey(msg.getID());
        if (isSaved) {
            addNoteLayout.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.ebb_message_emoji_button_background_selected));
            noteIcon.setImageResource(R.drawable.ic_password_requirement_valid);
        } else {
            addNoteLayout.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.ebb_message_emoji_button_background));
            noteIcon.setImageResource(R.drawable.ic_ixsaren_add);
        }
    }

    private void showBlockUserConfirmationDialog(@NonNull String name, @NonNull String pid) {
        if(getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.ugcBlock_popup_title, name))
                .setMessage(getString(R.string.ugcBlock_popup_content))
                .setPositiveButton(getString(R.string.generic_block),
                        (dialog, id) -> blockUser(pid, name))
                .setNegativeButton(getString(R.string.generic_cancel),
                        (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void blockUser(@NonNull String pid, @NonNull String name) {
        // Async POST the blocked PID to server
        if (mCenteredProgressBar != null) {
            mCenteredProgressBar.setVisibility(View.VISIBLE);
        }
        BlockUsers.INSTANCE.blockUser(mEventID, pid, new BlockUsers.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> resp) {
                // Hide loading progress bar
                if (mCenteredProgressBar != null) {
                    mCenteredProgressBar.setVisibility(View.GONE);
                }

                // Blocking changes which messages are visible, so the cached new-message counts
                // are invalidated before the list reloads.
                NewMessagesTracker.invalidateAll();

                // Send Local Broadcast so that opened messages refresh the list
                Intent intentBroadcast = new Intent("broadcast_user_is_blocked");
                LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intentBroadcast);

                String toastMsg = getString(R.string.generic_blockedUser, name);
                ToastUtil.showLongToast(getContext(), toastMsg);

                // The blocked set is reread from EventUtil rather than adding the pid here, so the
                // filter matches whatever the blocking call persisted.
                mBlockedPids = new HashSet<>(EventUtil.getBlockedPids(mEventID));
                // ScrollType.NONE keeps the user's scroll position while the blocked user's
                // messages are removed.
                reloadMessages(ScrollType.NONE, false);

                hideEmojiReactionPopupWindow();
            }

            @Override
            public void onFailure(@Nullable String err, @Nullable String msg) {
                BoostActivity.broadcastBackendFailure(err, msg);
                // Hide loading progress bar
                if (mCenteredProgressBar != null) {
                    mCenteredProgressBar.setVisibility(View.GONE);
                }
                hideEmojiReactionPopupWindow();
            }
        });
    }

    private void onReplyBtnClicked(@NonNull TopicMessage msg) {
        toggleReplyingToComponent(msg);
        // Click on the msg input field so user can instantly perform msg typing after clicking on this.
        mInput.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0, 0, 0));
        collapseChatBarButtonsIfAppropriate();
        hideEmojiReactionPopupWindow();
    }

    private void savePhotoIntoGallery(@NonNull String msgImageUrl) {
        // The URL is stored in a field because the permission request is asynchronous; the
        // launcher's result has to find the pending URL afterwards.
        mImageUrlToDownload = msgImageUrl;
        handleStoragePermission();
    }

    private void toggleEmojiBtnSelectedStatus(@NonNull View btnEmoji, @NonNull NamedInteraction emojiInteraction) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (emojiInteraction.getMyselfStatus()){
            btnEmoji.setBackground(AppCompatResources.getDrawable(context,R.drawable.ebb_message_emoji_button_background_selected));
        } else {
            btnEmoji.setBackground(AppCompatResources.getDrawable(context,R.drawable.ebb_message_emoji_button_background));
        }
    }

    private void onEmojiBtnOnFloatingWindowClicked(@NonNull MessageListAdapterItem msg, boolean isLikeBefore, @NonNull String emojiType, @NonNull View btnEmoji) {
        if(msg.getEbbMessage() == null) return;
        EmojiReaction.INSTANCE.toggleEbbEmoji(msg.getID(), msg.getEbbMessage().getIsThread(), isLikeBefore, mEventID, emojiType, new EmojiReaction.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> resp) {
                // The interactions are refreshed first so that the button state and the adapter
                // show the server's view of the toggled reaction.
                updateEbbMsgInter(msg.getID());
                TopicMessageInteractions ebbMsgNamedInterCurrent = ParsingUtil.safeGet(mInteractions.get(), msg.getID(), new TopicMessageInteractions());
                NamedInteraction emojiInterCurrent = ParsingUtil.safeGet(ebbMsgNamedInterCurrent.getNamedInteractions().get(emojiType), new NamedInteraction());
                toggleEmojiBtnSelectedStatus(btnEmoji, emojiInterCurrent);
                reloadAdapter();
                hideEmojiReactionPopupWindow();
            }

            @Override
            public void onFailure(@Nullable String err, @Nullable String msg) {
                BoostActivity.broadcastBackendFailure(err, msg);
            }
        });
    }

    private void handleStoragePermission() {
        if (getActivity() == null) {
            return;
        }
        // WRITE_EXTERNAL_STORAGE is requested only below Android 10. From Android 10 on, the save
        // proceeds without it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            new SaveImageTask(getContext(), mImageUrlToDownload, SaveImageTask.TaskType.Normal, mEventID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void sharePhotoOnSocialPlatform(@NonNull Bitmap bitmap) {
        Context context = getContext();
        FragmentActivity activity = getActivity();
        if (context == null || activity == null) {
            return;
        }
        String fileName = SharingUtil.getFileNameFromBitmap(context, bitmap);
        Uri shareUri = SharingUtil.getUriFromFileName(context, fileName);
        // Sharing happens only in thread view and only when the bitmap could be turned into a URI;
        // otherwise the call does nothing.
        if (shareUri != null && mThread != null) {
            mContentShareReceiver = new ContentShareReceiver(mEventID, ShareTrackingTask.Source.MEETUP);
            SharingUtil.shareImageByUri(activity, shareUri, getMeetupShareTextStr(), null, mContentShareReceiver);
        }
    }
}
