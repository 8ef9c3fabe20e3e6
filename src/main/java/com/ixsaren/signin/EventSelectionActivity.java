/*
 * Reads a JSON list of events from the launching intent and shows it in a list where at most one
 * row is marked selected. The chosen event is sent to the backend before the user moves on to the
 * profile-photo upload screen. Selection lives inside each event map under "selected":
 * setSelection rewrites that flag on every item, records the chosen map and index, redraws the
 * list and then enables or disables the continue button. The skip button asks for confirmation and
 * opens the same upload screen without selecting anything.
 */
package com.ixsaren.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.profile.activities.UploadProfileImageActivity;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Display the list of events after login. User can select an event and then continue to upload profile photo.
 */
public class EventSelectionActivity extends BoostActivity {

    /**
     * Intent extra key whose value is a JSON string; its "event_list" entry holds the list of
     * event maps.
     */
    public static final String EVENT_LIST_JSON_STR = "event_list_json_str";

    //<editor-fold desc="Data and manager">
    private List<Map<String, Object>> mEventList = null;
    /**
     * The currently selected event map, read by the continue click handler; null keeps the
     * continue button disabled.
     */
    private Map<String, Object> mSelectedItemObj = null;

    //</editor-fold>

    //<editor-fold desc="UI Variables">
    EventSelectionListAdapter mAdapter = null;
    IxsarenButton mSkipBtn;
    IxsarenButton mContinueBtn;
    /**
     * Index of the selected row; -1 means nothing is selected. It is saved and restored so
     * the choice survives recreation.
     */
    private int mPos;
    //</editor-fold>

    //<editor-fold desc="Override Methods">
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the screen view is tracked each time the activity becomes
        // visible, not only on creation.
        Tracking.trackScreenView("Event Selection View");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_selection);
        hideToolbar();

        // initData must run first because initUI builds the adapter from mEventList, which
        // initData guarantees is non-null.
        initData();
        initUI();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Position
        outState.putInt("pos", mPos);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // On recreation initData re-parses the intent and initUI's setSelection(-1) clears every
        // flag, so calling setSelection with a saved index of 2 flips row 2 from false to true and
        // selects it again; a saved -1 matches no row and leaves everything cleared.
        if (savedInstanceState.containsKey("pos")){
            mPos = savedInstanceState.getInt("pos");
            setSelection(mPos);
        }
    }
    //</editor-fold>

    //<editor-fold desc="Utility Methods">

    private void initData() {
        try {
            // Any failure here, such as a missing extra, malformed JSON or an "event_list" value
            // that is not a list, is caught and printed, leaving mEventList null.
            mEventList = (List<Map<String, Object>>) JSONUtil.mapFromJson(getIntent().getStringExtra(EVENT_LIST_JSON_STR)).get("event_list");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Falls back to an empty list so the adapter and the loop in setSelection never see null.
        if (mEventList == null){
            mEventList = new ArrayList<>();
        }
    }

    private void initUI() {
        ListView listView = findViewById(R.id.list_event);
        mContinueBtn = findViewById(R.id.text_continue_btn);
        mSkipBtn = findViewById(R.id.skip_btn);

        // List view
        mAdapter = new EventSelectionListAdapter(mEventList);
        listView.setAdapter(mAdapter);
        // Because setSelection flips the tapped row's flag, tapping the selected row a second time
        // deselects it and disables continue.
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            setSelection(position);

        });

        // Cancel without selecting an event
        mSkipBtn.setOnClickListener(view -> {
            // The positive button opens the upload screen without saving an event or calling the
            // backend; the negative button only closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.confirm_no_event)
                    .setPositiveButton(R.string.i_m_sure, (dialog, which) -> startActivity(UploadProfileImageActivity.Companion.buildForSignup(this)))
                    .setNegativeButton(R.string.no_wanna_select, (dialog, which) -> dialog.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
        });

        // Clears any "selected" flags that came in with the JSON and sets the continue button's
        // initial state.
        setSelection(-1);
    }

    /**
     * Replaces the continue listener on every call, so the button is clickable only while
     * mSelectedItemObj is set.
     */
    private void toggleContinueBtn(){
        if (mSelectedItemObj != null){
            mContinueBtn.setIsEnabled(true);
            mContinueBtn.setOnClickListener(view -> {
                // A missing or empty "eventid" makes the tap do nothing at all.
                String eventId = ParsingUtil.safeGetStr(mSelectedItemObj, "eventid", "");
                if (!eventId.isEmpty() && mContinueBtn != null) {
                    // Shows the busy state, then stores the selected map locally before the
                    // backend request, so the local copy is written whatever the request returns.
                    mContinueBtn.setIsUpdating(true);

                    // Save event info to local
                    EventUtil.setMatchedEventObjDuringSignup(mSelectedItemObj);

                    // Select this event
                    SelectEventTask.INSTANCE.selectEventAfterSignUp(eventId, new SelectEventTask.Callback() {
                        @Override
                        public void onSuccess(@NonNull Map<String, ?> response) {
                            mContinueBtn.setIsUpdating(false);
                            Intent intent = UploadProfileImageActivity.Companion.buildForSignup(EventSelectionActivity.this);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(@Nullable String msg, @Nullable String backendCode) {
                            mContinueBtn.setIsUpdating(false);
                            // After the failure is reported, the flow still continues to the
                            // upload screen, exactly as on success.
                            broadcastBackendFailure(msg, backendCode);
                            // Even if selecting this event fails, still proceed to the next step
                            Intent intent = UploadProfileImageActivity.Companion.buildForSignup(EventSelectionActivity.this);
                            startActivity(intent);
                        }
                    });
                    // Tracked as soon as the request is started, not when it completes.
                    Tracking.GATrackOnboard("select_event_continue", "");
                }
            });
        } else {
            mContinueBtn.setIsEnabled(false);
            mContinueBtn.setOnClickListener(null);
        }
    }

    /**
     * For example, with row 1 selected, setSelection(1) flips it to false and leaves
     * mSelectedItemObj null and mPos -1. setSelection(2) instead clears row 1, sets row 2 to true
     * and records it with mPos 2. Any index outside the list clears every row.
     */
    private void setSelection(int pos){
        mSelectedItemObj = null;
        mPos = -1;
        int i = 0;
        for (Map<String, Object> item: mEventList){
            if (i == pos){
                boolean selected = ParsingUtil.safeGetBool(item, "selected", false);
                // If the item was selected, now we should unselect it
                // If the item was unselected, now we should select it
                item.put("selected", !selected);
                // Record the selected item object
                if (!selected) {
                    mSelectedItemObj = item;
                    mPos = pos;
                }
            } else {
                item.put("selected", false);
            }
            i++;
        }
        // The adapter shares the mutated maps, so this refresh redraws every row's activated
        // state; the button state is then derived from the new selection.
        mAdapter.notifyDataSetChanged();
        toggleContinueBtn();
    }
    //</editor-fold>

    //<editor-fold desc="Listview adapter">
    public class EventSelectionListAdapter extends ArrayAdapter<Map<String, Object>> {

        /**
         * The same list instance as mEventList, so flag changes made by setSelection are seen here
         * without copying.
         */
        private final List<Map<String, Object>> values;

        public EventSelectionListAdapter(List<Map<String, Object>> values) {
            super(EventSelectionActivity.this, R.layout.event_selection_list_item, values);
            this.values = values;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Reuses recycled row views and inflates a new one only when none is offered.
            if (convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.event_selection_list_item, parent, false);
            }

            Map<String, Object> item = values.get(position);
            // Each field is cast to String; a non-string value would throw, while a missing key
            // yields null text.
            String subject = (String) item.get("name");
            String logoUrl = (String) item.get("logo");
            String location = (String) item.get("location");
            String dateStr = (String) item.get("date_str");

            View root = convertView.findViewById(R.id.root);
            ImageView logo = convertView.findViewById(R.id.image_logo);
            TextView subjectTxt = convertView.findViewById(R.id.text_subject);
            TextView location_txt = convertView.findViewById(R.id.text_event_location);
            TextView datetxt = convertView.findViewById(R.id.text_event_date);

            // Basic text
            subjectTxt.setText(subject);
            location_txt.setText(location);
            datetxt.setText(dateStr);
            // Logo
            UIUtil.setImageView(EventSelectionActivity.this, logoUrl, R.drawable.brand_photos, logo);
            // States
            boolean activated = false;
            // The containsKey check covers items without a flag; a present value is assumed to be
            // a Boolean.
            if (item.containsKey("selected") && (boolean) item.get("selected")){
                activated = true;
            }
            // The activated state on the row root is what gives the selected row its distinct
            // look.
            root.setActivated(activated);

            return convertView;
        }
    }
    //</editor-fold>

}
