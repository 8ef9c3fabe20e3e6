/*
 * Edits one note and saves it through one of two endpoints, chosen by the note type extra.
 * onCreate fills the header from a JSON profile and prefills the editor with the existing note.
 * The Save menu item calls save, which posts the trimmed text. On success, save returns that text
 * in NOTE_CONTENT on the launching intent and finishes. mIsSaving blocks a second post while one
 * is in flight.
 */
package com.ixsaren.event;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.databinding.ActivityNoteEditBinding;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Edits the private note on a contact: type 4 is a business-card note (by card id), type 5 a
 * bookmark note (by the attendee's profile id in the event). Save returns RESULT_OK.
 */
public class NoteEditActivity extends BoostActivity {

    /**
     * Keys are prefixed with the class name so they don't clash with other extras on a reused
     * intent.
     */
    private static final String NOTE_CONTENT = "NoteEditActivity.note_content";
    private static final String NOTE_TYPE = "NoteEditActivity.note_type";
    private static final String CARD_ID = "NoteEditActivity.card_id";
    private static final String NOTE_JSON_INFO = "NoteEditActivity.note_json_info";
    private static final String NOTE_EVENT_ID = "NoteEditActivity.note_event_id";
    /**
     * Any other type value, including 0 when the extra is missing, takes the card path in save.
     */
    private static final int TYPE_BOOKMARK = 5;

    private ActivityNoteEditBinding binding;
    /**
     * Replaced only when the JSON extra parses to a non-null map. Otherwise the header fields read
     * "" from this empty map.
     */
    private Map<String, Object> mProfile = new HashMap<>();
    private boolean mIsSaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoteEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPageTitle("Note");
        Map<String, Object> info = JSONUtil.mapFromJson(getIntent().getStringExtra(NOTE_JSON_INFO));
        if (info != null) mProfile = info;
        binding.tvTitle.setText(ParsingUtil.safeGetStr(mProfile, "name", ""));
        binding.tvContent.setText(ParsingUtil.safeGetStr(mProfile, "title", ""));
        String pic = ParsingUtil.safeGetStr(mProfile, "pic", "");
        if (!pic.isEmpty()) Glide.with(this).load(pic).into(binding.ivProf);
        String note = ParsingUtil.safeGet(getIntent().getStringExtra(NOTE_CONTENT), "");
        binding.etContent.setText(note);
        // Puts the cursor after the existing text.
        binding.etContent.setSelection(note.length());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Tracking.trackScreenView("Note Edit View");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id that onOptionsItemSelected checks.
        menu.add(Menu.NONE, 1, Menu.NONE, "Save").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == 1) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        // Both callbacks reset the flag, so a failed save can be retried.
        if (mIsSaving) return;
        mIsSaving = true;
        // An empty result after trimming is still posted.
        String note = binding.etContent.getText().toString().trim();
        // Only the bookmark request uses the event id.
        String eventID = ParsingUtil.safeGet(getIntent().getStringExtra(NOTE_EVENT_ID), "");
        Call<ResponseBody> call;
        if (getIntent().getIntExtra(NOTE_TYPE, 0) == TYPE_BOOKMARK) {
            // Bookmark notes are keyed by the profile's "id". Card notes are keyed by the CARD_ID
            // extra instead.
            call = RetrofitService.getInterface().postEventNote(ParsingUtil.safeGetStr(mProfile, "id", ""), eventID,
                    "bookmark", note, RetrofitService.composeRequestParams());
        } else {
            call = RetrofitService.getInterface().postBZCardNote(ParsingUtil.safeGet(getIntent().getStringExtra(CARD_ID), ""),
                    "card", note, RetrofitService.composeRequestParams());
        }
        call.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                mIsSaving = false;
                // The launching intent is sent back with NOTE_CONTENT replaced, so its other
                // extras, such as type and card id, return to the caller too.
                setResult(RESULT_OK, getIntent().putExtra(NOTE_CONTENT, note));
                finish();
            }

            @Override
            public void onFailure() {
                mIsSaving = false;
                // The screen stays open with the text intact.
                broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
            }
        });
    }
}
