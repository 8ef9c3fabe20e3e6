/*
 * Shows the user's stored affiliation or education entries as a drag-sortable list, and saves a
 * new order to the backend. Entries are read from the cached profile JSON, and each is tagged with
 * its index there. The adapter works on that same list, so drops reorder the data that gets sent.
 * Adding or editing an entry opens a separate form, and its result reloads the list from the
 * cache. Leaving after a reorder asks whether to save; a successful save refreshes the cached
 * profile and finishes with a type-specific result extra.
 */
package com.ixsaren.me_tab.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.tasks.GetRecommendAttendeeListTask;
import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.ui.drag_sort_listview.DragSortListView;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.Util;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Only one list type is handled per instance, chosen by the TYPE extra; every type-dependent
 * branch below switches on mType.
 */
public class MyProfileOrgEduListActivity extends BoostActivity {
    public enum Type {
        AFF,  // Affiliation (organizations)
        EDU   // Education
    }

    /**
     * Request code checked in onActivityResult, so that only results from the single-item form
     * trigger a reload.
     */
    private static final int FORM_ACTIVITY = 1;  // edit form of single item
    @NonNull public static final String RESULT_EDU_UPDATED = "result_edu_updated";
    @NonNull public static final String RESULT_AFF_UPDATED = "result_aff_updated";
    @NonNull private static final String TYPE = "type";
    @NonNull private static final String EVENT_ID = "event_id";
    /**
     * Written into each item map by initData and sent to the backend with the items, so an entry's
     * pre-drag index travels with it after reordering.
     */
    @NonNull private final String ORIGINAL_POSITION_KEY = "original_position";
    /**
     * Falls back to "0" in initData when the cached profile has no id.
     */
    @NonNull private String mPID = "";
    @NonNull private String mEventID = "";
    @NonNull private Type mType = Type.AFF;
    private DragSortListView mListView;
    private MyAffEduListAdapter mAdapter;
    @NonNull
    private List<Map<String, Object>> mItems = new ArrayList<>();  // list of organizations / education items
    private View mProgressBar;
    /**
     * Set only by a drop; once set, back navigation prompts to save instead of finishing straight
     * away.
     */
    private boolean mUserMadeReorderFlag = false;
    /**
     * Starts true and is only ever set to true, so the result extra written by setResultAndFinish
     * is true on every exit path.
     */
    private boolean mDataUpdated = true;  // This activity may edit the content of Org / EDU. Report it in the returned intent.

    /**
     * Creates a MyProfileOrgEduListActivity instance.
     *
     * @param packageContext base context.
     * @param eventID Current event ID.
     * @param type What type of list are we modifying? (affiliation / education)
     * @return Intent to launch MyProfileOrgEduListActivity.
     */
    public static @NonNull Intent build(
            @NonNull Context packageContext,
            @NonNull String eventID,
            @NonNull Type type) {
        // The type is stored by enum name and parsed back with Type.valueOf in initData, so the
        // two must use the same constant names.
        Intent intent = new Intent(packageContext, MyProfileOrgEduListActivity.class);
        intent.putExtra(TYPE, type.name());
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports a screen view per list type on each start, including when returning from the
        // form.
        switch (mType) {
            case AFF:
                Tracking.trackScreenView("Profile Aff List View");
                break;
            case EDU:
                Tracking.trackScreenView("Profile Edu List View");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_my_profile_aff_list);

        initData();
        initUI();
    }

    /**
     * Runs in onCreate and again after the form returns, each time rebuilding mItems from the
     * cached profile rather than from the current on-screen order. Without the TYPE extra nothing
     * is loaded and the list stays empty.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent.getStringExtra(TYPE) != null) {
            mType = Type.valueOf(intent.getStringExtra(TYPE));
            mEventID = intent.getStringExtra(EVENT_ID);

            String myProfileStr = EventUtil.getMyProfileDetailStr();
            Map<String, Object> myProfile = JSONUtil.mapFromJson(myProfileStr);
            // A missing or non-map "profile" entry yields an empty map, so the id and item lookups
            // below fall back to their defaults.
            Map<String, Object> profileDetail = ParsingUtil.safeGetMap(myProfile, "profile", new HashMap<>());
            mPID = ParsingUtil.safeGetStr(profileDetail, "id", "0");
            switch (mType) {
                case AFF:
                    mItems = ParsingUtil.safeGetArrayMap(profileDetail, "org", new ArrayList<>());
                    break;
                case EDU:
                    mItems = ParsingUtil.safeGetArrayMap(profileDetail, "edu", new ArrayList<>());
                    break;
            }

            // Keep track of the original position so that we can later remember which item was
            // dragged to where and send that information to backend.
            for (int i = 0; i < mItems.size(); i ++) {
                // Example: cached entries A, B, C get positions 0, 1, 2. After A is dragged to the
                // end, the list is B(1), C(2), A(0), and these indices still identify each entry's
                // slot in the stored profile.
                mItems.get(i).put(ORIGINAL_POSITION_KEY, i);
            }
        }
    }

    private void initUI() {
        mListView = findViewById(R.id.list_aff);
        mProgressBar = findViewById(R.id.progress_bar);
        IxsarenButton compAdd = findViewById(R.id.component_add);
        // The add button opens the form in add mode; the 0 passed here is ignored because isEdit
        // is false.
        compAdd.setOnClickListener(v -> editSingleItem(false, 0));

        switch (mType) {
            case AFF:
                compAdd.setLabel(getString(R.string.add_an_affiliation));
                setPageTitle(getString(R.string.affiliations));
                break;
            case EDU:
                compAdd.setLabel(getString(R.string.add_school));
                setPageTitle(getString(R.string.education));
                break;
        }
        // Must run after mListView is found, because it attaches the adapter and drop listener to
        // that view.
        showListContent();

        final MyProfileOrgEduListActivity activity = this;
        // Registered with this activity as lifecycle owner; the toolbar home button is routed here
        // too, so both exits share the save prompt.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // If user makes changes to the list order, we ask if they want to save it. If
                // they don't, we don't save them.
                if (mUserMadeReorderFlag) {
                    AlertDialog.Builder b = new AlertDialog.Builder(activity);
                    b.setMessage(R.string.ask_save_reorder)
                            .setPositiveButton(R.string.save, (dialog, id) -> {
                                // The dialog closes immediately, but the activity only finishes
                                // when the save succeeds; on failure it stays open with the
                                // reorder flag still set.
                                editOrAddOrg();
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.continue_without_saving, (dialog, id) -> {
                                dialog.cancel();
                                MyProfileOrgEduListActivity.this.setResultAndFinish();
                            });

                    AlertDialog alert = b.create();
                    alert.show();
                } else {
                    MyProfileOrgEduListActivity.this.setResultAndFinish();
                }
            }
        });
    }

    /**
     * Maps the list type onto the form's own type enum and opens the form. The edit path passes
     * the item's original index, which refers to the cached profile order, not the row shown.
     */
    private void editSingleItem(boolean isEdit, int position) {
        AffEduFormActivity.Type formType = AffEduFormActivity.Type.AFF;
        switch (mType) {
            case AFF:
                formType = AffEduFormActivity.Type.AFF;
                break;
            case EDU:
                formType = AffEduFormActivity.Type.EDU;
                break;
        }
        startActivityForResult(
                isEdit ? AffEduFormActivity.build(this, mEventID, formType, position, "metab") :
                        AffEduFormActivity.build(this, mEventID, formType, "metab"),
                FORM_ACTIVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled forms and other request codes leave the list untouched.
        if (requestCode != FORM_ACTIVITY || resultCode != RESULT_OK) return;
        initData();
        // A new adapter is needed because initData replaced mItems with a fresh list, and the old
        // adapter still holds the previous one.
        showListContent();
        mDataUpdated = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    public class MyAffEduListAdapter extends ArrayAdapter<Map<String, Object>> {
        private List<Map<String, Object>> mValues;
        /**
         * Shared by all rows; it is set when a drag handle is touched and cleared by the next
         * row-level touch.
         */
        private boolean isDragEvent = false;

        private class ViewHolder {
            TextView tvName;
            TextView tvTitle;
            TextView tvTime;
            ImageView ivEdit;
            View ivDrag;
            View root;
            ViewHolder(@NonNull View v) {
                root = v;
                tvName = v.findViewById(R.id.text_name);
                tvTitle = v.findViewById(R.id.text_title);
                tvTime = v.findViewById(R.id.text_time);
                ivEdit = v.findViewById(R.id.img_edit);
                ivDrag = v.findViewById(R.id.img_drag);
            }
        }

        MyAffEduListAdapter(@NonNull Context context, int resource, @NonNull List<Map<String, Object>> items) {
            super(context, resource, items);
            mValues = items;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public @NonNull View getView(int position,
                                     View convertView,
                                     @NonNull ViewGroup parent) {
            View rowView = convertView;
            ViewHolder viewHolder;
            // Recycled rows reuse their holder; a view without a ViewHolder tag is treated as new
            // and inflated.
            if (rowView != null && rowView.getTag() instanceof ViewHolder) {
                viewHolder = (ViewHolder) rowView.getTag();
            } else {
                rowView = getLayoutInflater().inflate(R.layout.my_profile_aff_list_item, parent, false);
                viewHolder = new ViewHolder(rowView);
                rowView.setTag(viewHolder);
            }

            switch (mType) {
                case AFF -> bindAffData(viewHolder, position);
                case EDU -> bindEduData(viewHolder, position);
            }
            return rowView;
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindEduData(@NonNull ViewHolder viewHolder, int position) {
            Map<String, Object> edu = mValues.get(position);
            String degree = ParsingUtil.safeGetStr(edu, "degree", "");
            String m = ParsingUtil.safeGetStr(edu, "major", "");
            // Example: degree "BSc" with major "Physics" gives "BSc, Physics"; with no degree the
            // title is "Physics"; with no major it is "BSc".
            String title = degree;
            if (!m.isEmpty()) {
                title = degree.isEmpty() ? m : degree + ", " + m;
            }
            viewHolder.tvName.setText(ParsingUtil.safeGetStr(edu, "name", ""));
            viewHolder.tvTitle.setText(title);
            bindData(viewHolder, position);
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindAffData(@NonNull ViewHolder viewHolder, int position) {
            Map<String, Object> affiliation = mValues.get(position);
            viewHolder.tvName.setText(ParsingUtil.safeGetStr(affiliation, "name", ""));
            viewHolder.tvTitle.setText(ParsingUtil.safeGetStr(affiliation, "pos", ""));
            bindData(viewHolder, position);
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindData(@NonNull ViewHolder viewHolder, int position) {
            // Shared by both item types: fills the date line and wires the edit and drag touch
            // handling for the row.
            Map<String, Object> data = mValues.get(position);
            int originalPosition = ParsingUtil.safeGetInt(data, ORIGINAL_POSITION_KEY, 0);
            String start = Util.formatRandomTimeString(MyProfileOrgEduListActivity.this, ParsingUtil.safeGetStr(data, "sd", ""));
            String end = Util.formatRandomTimeString(MyProfileOrgEduListActivity.this, ParsingUtil.safeGetStr(data, "ed", ""));
            // A null from the formatter is treated like a missing date.
            if (start == null) start = "";
            if (end == null) end = "";
            if (start.isEmpty() && end.isEmpty()) {
                viewHolder.tvTime.setVisibility(View.GONE);
            } else {
                String time;
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                if (start.isEmpty() || end.isEmpty()) {
                    // Example: only a start of "2019" gives "from 2019", only an end gives "to
                    // 2021", and both give "2019 - 2021". With neither date the row hides the
                    // line.
                    time = (start.isEmpty() ? "to " + end : "from " + start);
                } else {
                    time = start + " - " + end;
                }
                viewHolder.tvTime.setText(time);
            }

            // Captures the original index so the form edits the matching cached entry even after
            // the row has moved.
            viewHolder.ivEdit.setOnClickListener(v -> editSingleItem(true, originalPosition));
            // If any item is swipped before, the whole list can be dragged again. Manually
            // disable it when swiping ends.
            viewHolder.ivDrag.setOnTouchListener((v, event) -> {
                // Returning false leaves the event unconsumed, so the row's own touch listener
                // sees it next and DragSortListView can begin a drag.
                mListView.setDragEnabled(true);
                isDragEvent = true;
                return false;
            });
            // If it's an item swipe event, then do nothing. This is because we need to both set
            // "setDragEnabled(true)" or "false", depending on dragging ended or not, and manually
            // set "true" at the beginning, but not at the end (no opposite way to re-enable it).
            // This one catches all these edge cases.
            viewHolder.root.setOnTouchListener((v, event) -> {
                if (isDragEvent) {
                    isDragEvent = false;
                    return false;
                }
                // Any touch that did not start on the handle turns dragging off, so only the
                // handle can start a reorder.
                mListView.setDragEnabled(false);
                return false;
            });
        }
    }

    /**
     * Moves the dropped item from its old index to its new one in the backing list and marks the
     * order as changed. Example: dropping index 0 at 2 on [A, B, C] removes A to give [B, C], then
     * inserts it at 2 to give [B, C, A].
     */
    private final DragSortListView.DropListener onDrop =
            (from, to) -> {
                Map<String, Object> item = mAdapter.getItem(from);
                mAdapter.remove(item);
                mAdapter.insert(item, to);
                mAdapter.notifyDataSetChanged();
                mUserMadeReorderFlag = true;
            };

    private void showListContent() {
        mAdapter = new MyAffEduListAdapter(this, R.layout.my_profile_aff_list_item, mItems);
        mListView.setDropListener(onDrop);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // The toolbar home button goes through the back dispatcher so the save prompt is applied
        // there as well.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the full current list, in display order and with the original-position keys, for the
     * active type. The progress bar stays visible until the request fails or the activity
     * finishes.
     */
    public void editOrAddOrg() {
        mProgressBar.setVisibility(View.VISIBLE);
        Call<ResponseBody> call = null;
        switch (mType) {
            case AFF:
                call = RetrofitService.getInterface().profileEditAffiliation(mPID,
                        JSONUtil.stringFromObject(mItems), "metab", mEventID, RetrofitService.composeRequestParams());
                break;
            case EDU:
                call = RetrofitService.getInterface().profileEditEducation(mPID,
                        JSONUtil.stringFromObject(mItems), "metab", mEventID, RetrofitService.composeRequestParams());
                break;
        }
        // Neither switch branch leaves call null for the two defined types; the guard stops
        // enqueue from running on a null call.
        if (call == null) return;

        call.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                // Replaces only the "profile" entry in the cached JSON with the server's copy.
                // Other cached keys are kept, and an unreadable cache starts as an empty map.
                if (response.containsKey("profile")) {
                    String myProfileStr = EventUtil.getMyProfileDetailStr();
                    Map<String, Object> myProfile = JSONUtil.mapFromJson(myProfileStr);
                    if (myProfile == null) {
                        myProfile = new HashMap<>();
                    }
                    myProfile.put("profile", ParsingUtil.safeGetMap(response, "profile", new HashMap<>()));
                    EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(myProfile));
                }
                // Recommendations are processed only when an event ID is known.
                if (response.containsKey("recommendations") && !mEventID.isEmpty()) {
                    Map<String, Object> recommendations = ParsingUtil.safeGetMap(response, "recommendations", new HashMap<>());
                    GetRecommendAttendeeListTask.processRecommendations(mEventID, recommendations);
                }
                mDataUpdated = true;
                // The activity finishes before the success message is broadcast; the broadcast
                // call comes after finish is requested.
                setResultAndFinish();
                broadcastUpdate(getString(R.string.saved_successfully), BoostActivity.UpdateType.Success);
            }

            @Override
            public void onFailure() {
                // The list and the reorder flag are left as they are, so the user can try saving
                // again or leave without saving.
                broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Finishes with RESULT_OK on every path, putting the update flag under the key for the current
     * type so the caller can tell which section to refresh.
     */
    private void setResultAndFinish() {
        Intent result = new Intent();
        switch (mType) {
            case AFF:
                result.putExtra(RESULT_AFF_UPDATED, mDataUpdated);
                break;
            case EDU:
                result.putExtra(RESULT_EDU_UPDATED, mDataUpdated);
                break;
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
