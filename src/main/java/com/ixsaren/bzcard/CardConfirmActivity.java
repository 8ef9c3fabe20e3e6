/*
 * Reads the card ID, the retake flag and an earlier note from intent extras, previews the locally
 * saved photo, and shows the note editor only when a note exists or the user taps add note. Done
 * saves the `Bizcard` row (creating it if needed) in the "process" state with placeholder texts,
 * then starts `UploadBZCardTask` with that single photo and the trimmed note, and closes the
 * screen right away. The upload result comes back through `uploadBZCardCallBackFunc`. Cancel
 * removes the local folder only for a fresh capture.
 */
package com.ixsaren.bzcard;

import android.os.Bundle;
import android.view.View;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bzcard.models.Bizcard;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ActivityCardConfirmBinding;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Collections;

/**
 * Shows the photo just taken in single mode with an optional note. Done uploads it and lists the
 * card as being processed; cancel drops a new capture.
 */
public class CardConfirmActivity extends BoostActivity implements UploadBZCardCallBack {
    /**
     * Intent extra keys shared by the card ID, the note and the retake flag.
     */
    private static final String CURRENT_CARD_ID = "com.ixsaren.bzcard.CardConfirmActivity.current_card_id";
    private static final String CURRENT_CARD_NOTE = "com.ixsaren.bzcard.CardConfirmActivity.current_card_note";
    private static final String CURRENT_RETAKE_FLAG = "com.ixsaren.bzcard.CardConfirmActivity.current_retake_flag";

    private ActivityCardConfirmBinding binding;
    private String mCardID;
    private boolean mRetakeFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideToolbar();

        mCardID = getIntent().getStringExtra(CURRENT_CARD_ID);
        mRetakeFlag = getIntent().getBooleanExtra(CURRENT_RETAKE_FLAG, false);
        String note = getIntent().getStringExtra(CURRENT_CARD_NOTE);

        File cardFile = BZCardConstantSetting.getLocalOriginalCardImage(this, mCardID);
        if (cardFile != null && cardFile.exists()) {
            // `NO_CACHE` skips Picasso's memory cache, so a new photo saved at the same path is
            // not hidden behind an older cached bitmap.
            Picasso.get().load(cardFile).memoryPolicy(MemoryPolicy.NO_CACHE).into(binding.imageCard);
        }

        // Null and empty notes both count as no note, which shows the add button instead of the
        // editor.
        boolean hasNote = note != null && !note.isEmpty();
        binding.editNote.setText(hasNote ? note : "");
        binding.componentNote.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        binding.addNote.setVisibility(hasNote ? View.GONE : View.VISIBLE);
        // Tapping add note swaps the button for the editor and focuses it.
        binding.addNote.setOnClickListener(v -> {
            binding.addNote.setVisibility(View.GONE);
            binding.componentNote.setVisibility(View.VISIBLE);
            binding.editNote.requestFocus();
        });
        binding.textCancel.setOnClickListener(v -> cancel());
        binding.textDone.setOnClickListener(v -> confirm());
    }

    private void cancel() {
        // A new capture is thrown away; a retaken card keeps its earlier photo on the server.
        if (!mRetakeFlag && mCardID != null) {
            BZCardConstantSetting.removeLocalDir(this, mCardID);
        }
        finish();
    }

    private void confirm() {
        // Without a card ID there is nothing to save or upload.
        if (mCardID == null) {
            finish();
            return;
        }
        File cardFile = BZCardConstantSetting.getLocalOriginalCardImage(this, mCardID);
        Bizcard card = BizcardDAO.getInstance().selectCardByID(mCardID);
        // A card not yet in the local table is created as a "scan" card so it can be listed while
        // it is being processed.
        if (card == null) {
            card = new Bizcard();
            card.setBizcardCardID(mCardID);
            card.setBizcardSource("scan");
        }
        card.setBizcardStatus("process");
        // The picture is the local file path, so the list adapters load it from disk because it
        // does not start with http.
        card.setBizcardPic(cardFile.getAbsolutePath());
        card.setBizcardRemainTime(getString(R.string.just_a_few_moments));
        card.setBizcardMsgBody(getString(R.string.just_a_few_moments));
        card.setBizcardMsgTitle(getString(R.string.transcribing));
        // Saved before the upload starts, so the in-progress list can show the card at once.
        card.save();

        String note = binding.editNote.getText().toString().trim();
        // The task holds the context and this callback only weakly and calls back only while both
        // are still reachable; the thread-pool executor lets several uploads run side by side.
        new UploadBZCardTask(getApplicationContext(), this, Collections.singletonList(cardFile), mCardID, note)
                .executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        finish();
    }

    @Override
    public void uploadBZCardCallBackFunc(boolean success, String cardID, File file) {
        // Only failure is reported here; on success the task itself refreshes the card list.
        if (!success) {
            broadcastUpdate(getString(R.string.network_failed_msg), UpdateType.Warning);
        }
    }
}
