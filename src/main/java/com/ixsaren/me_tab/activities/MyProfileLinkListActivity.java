/*
 * Shows one category of profile links as a drag-sortable list, read from the locally stored
 * profile JSON. The add button and each row's edit icon open MyProfileAddSimpleTextActivity,
 * passing the whole "urlclass" map as JSON. When that screen returns ITEM_UPDATED, the list is
 * rebuilt from the local profile. Dragging reorders the adapter's list in place, which is the same
 * list object held inside urlclassLinkObj, and sets mUserMadeReorderFlag. On back, a set flag
 * prompts the user to save the whole urlclass map through AddOrEditLinkTask. LINKS_UPDATED in the
 * result reports whether any change reached the backend.
 */
package com.ixsaren.me_tab.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.misc.AddOrEditLinkTask;
import com.ixsaren.ui.drag_sort_listview.DragSortListView;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.WebUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProfileLinkListActivity extends BoostActivity{

    @Override
    protected void onStart(){
        super.onStart();
        Tracking.trackScreenView("Profile Link List View");
    }

    /**
     * Intent extra keys read in onCreate: the link category, the edit stage sent with reorder
     * saves, and the event id.
     */
    public final static String USER_PROFILE_EDIT_TYPE = "com.ixsaren.event.MyProfileLinkListActivity.user_profile_edit_type";
    public final static String USER_PROFILE_EDIT_STAGE = "com.ixsaren.event.MyProfileLinkListActivity.user_profile_edit_stage";
    public final static String USER_PROFILE_EVENT_ID = "com.ixsaren.event.MyProfileLinkListActivity.user_profile_event_id";
    public static final String LINKS_UPDATED = "links_updated";
    public static final int REQUEST_CODE_FORM = 1;

    /**
     * Filled by showListContent from the profile's "id"; stays null if the profile has none.
     */
    private String profileID = null;

    private View mProgressBar = null;
    private DragSortListView linkListView = null;
    private MyLinkListAdapter mLinkAdapter = null;
    private List<Map<String, Object>> mLinkList = null;
    /**
     * The profile's "urlclass" map; it holds all link categories and is both sent on reorder save
     * and passed to the edit form.
     */
    private Map<String, Object> urlclassLinkObj = null;
    private Map<String, Object> allProfileObj = null;

    private String mProfEditType = null;
    private String mProfEditStage = null;

    /**
     * Set only after a backend change succeeds, either through the form result or a reorder save;
     * setResultAndFinish reports it.
     */
    private boolean mDataUpdated = false;
    @NonNull private String mEventID = "";

    private boolean mUserMadeReorderFlag = false; // True if user dragged items to reorder in the list

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_my_profile_aff_list);

        mProfEditType = getIntent().getStringExtra(USER_PROFILE_EDIT_TYPE);
        mProfEditStage = getIntent().getStringExtra(USER_PROFILE_EDIT_STAGE);
        mEventID = getIntent().getStringExtra(USER_PROFILE_EVENT_ID);

        linkListView = findViewById(R.id.list_aff);
        mProgressBar = findViewById(R.id.progress_bar);

        IxsarenButton button = findViewById(R.id.component_add);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false flag means add mode; the form ignores the index when the flag is false.
                editSingleLink(false, 0);
            }
        });

        // Picks title and button label by category; an unrecognised type keeps the layout's
        // defaults.
        if("type_social".equalsIgnoreCase(mProfEditType)) {
            setPageTitle(getString(R.string.social_profile_links));
            button.setLabel(getString(R.string.add_social_account_url));
        } else if("type_personal".equalsIgnoreCase(mProfEditType)) {
            setPageTitle(getString(R.string.personal_web_links));
            button.setLabel(getString(R.string.add_a_personal_web_link));
        } else if("type_other".equalsIgnoreCase(mProfEditType)) {
            setPageTitle(getString(R.string.other_web_presence));
            button.setLabel(getString(R.string.add_other_web_url));
        }

        showListContent();

        // Intercept backbutton
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mUserMadeReorderFlag) { // Ask user about save
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MyProfileLinkListActivity.this);

                    dialogBuilder.setMessage(R.string.ask_save_reorder)
                            // Positive button
                            .setPositiveButton(R.string.save, (dialog, which) -> {
                                mProgressBar.setVisibility(View.VISIBLE);
                                // Sends urlclassLinkObj, whose category list the drag handler has
                                // already reordered in place.
                                AddOrEditLinkTask.INSTANCE.editOrAddLink(
                                        profileID,
                                        urlclassLinkObj,
                                        mProfEditStage,
                                        mEventID,
                                        new AddOrEditLinkTask.Callback() {
                                            @Override
                                            public void onSuccess(@NonNull Map<String, Object> responseObj) {
                                                // Set before setResultAndFinish so the result
                                                // reports LINKS_UPDATED as true.
                                                mDataUpdated = true;
                                                setResultAndFinish();

                                                mProgressBar.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onFailure(@Nullable String code, @Nullable String message) {
                                                // On failure the screen stays open with the reorder
                                                // flag still set, so the next back press asks again.
                                                broadcastBackendFailure(code, message);
                                                mProgressBar.setVisibility(View.GONE);
                                            }
                                        }
                                );
                                dialog.dismiss();
                            })

                            // Negative button
                            .setNegativeButton(R.string.continue_without_saving, (dialog, which) -> {
                                dialog.cancel();
                                // Leaves without sending the new order; LINKS_UPDATED still
                                // reflects any earlier form save.
                                setResultAndFinish();
                            });
                    AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                } else {
                    setResultAndFinish();
                }
            }
        });
    }

    private void editSingleLink(boolean flag, int indx){
        Intent intent = new Intent(this, MyProfileAddSimpleTextActivity.class);
        intent.putExtra(MyProfileAddSimpleTextActivity.EXTRA_EDIT_FLAG, flag);
        intent.putExtra(MyProfileAddSimpleTextActivity.EXTRA_EDIT_TYPE, mProfEditType);

        // The whole map is passed so the form can replace just its own category and send the rest
        // back unchanged.
        String extraJson = urlclassLinkObj != null ? JSONUtil.stringFromObject(urlclassLinkObj) : null;
        intent.putExtra(MyProfileAddSimpleTextActivity.EXTRA_JSON_DATA, extraJson);
        intent.putExtra(MyProfileAddSimpleTextActivity.EXTRA_PROFILE_ID, profileID);
        intent.putExtra(MyProfileAddSimpleTextActivity.EXTRA_ITEM_INDEX, indx);
        intent.putExtra(MyProfileAddSimpleTextActivity.EXTRA_EDIT_STAGE, "metab");
        intent.putExtra(MyProfileAddSimpleTextActivity.EXTRA_EVENT_ID, mEventID);
        startActivityForResult(intent, REQUEST_CODE_FORM);

        // After coming back here, the updated data is read from the local profile so we can
        // display it instead
    }

    /**
     * Reloads from the stored profile string and builds a fresh adapter each time it runs, so list
     * edits made by the form show after return.
     */
    private void showListContent(){

        allProfileObj = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());

        if (allProfileObj != null && allProfileObj.containsKey("profile")) {
            Map<String, Object> profile = (Map) allProfileObj.get("profile");

            Map<String, Object> urlclass = ParsingUtil.safeGetMap(profile, "urlclass", null);
            if(urlclass != null){
                // Without a "urlclass" entry, an earlier map is kept, or an empty one is created,
                // so later code has a map to send and serialize.
                urlclassLinkObj = urlclass;
            } else if(urlclassLinkObj == null) {
                urlclassLinkObj = new HashMap<>();;
            }

            // Category keys match the form's mapping: social, bios, others; if the key is missing
            // or urlclass is null, mLinkList keeps its previous value.
            if("type_social".equalsIgnoreCase(mProfEditType)){
                if(urlclass != null) {
                    mLinkList = (List<Map<String, Object>>) urlclass.get("social");
                }
            } else if("type_personal".equalsIgnoreCase(mProfEditType)) {
                if(urlclass != null) {
                    mLinkList = (List<Map<String, Object>>) urlclass.get("bios");
                }
            } else if("type_other".equalsIgnoreCase(mProfEditType)) {
                if(urlclass != null) {
                    mLinkList = (List<Map<String, Object>>) urlclass.get("others");
                }
            }

            // With no list for the category no adapter is set, so the list shows nothing.
            if(mLinkList != null){
                mLinkAdapter = new MyLinkListAdapter(this, R.layout.my_profile_link_list_item, mLinkList);

                linkListView.setDropListener(onDrop);
                linkListView.setAdapter(mLinkAdapter);
            }

            // The "0" passed here is the fallback value for the id lookup.
            if(profile.containsKey("id")){
                profileID = ParsingUtil.safeGetPreventingTypeInconsistencies(profile,"id", "0");
            }
        }
    }

    /**
     * ArrayAdapter keeps the list it is given, and mValues refers to that same list, so adapter
     * remove and insert calls change what getView reads.
     */
    public class MyLinkListAdapter extends ArrayAdapter<Map<String, Object>> {

        private List<Map<String, Object>> mValues;

        public MyLinkListAdapter(Context context, int textViewResourceId, List<Map<String, Object>> objects){
            super(context, textViewResourceId, objects);
            mValues = objects;
        }

        @NonNull
        @Override
        public View getView(final int finalPosition, View convertView, @NonNull ViewGroup parent) {
            View v = convertView;

            if(v == null){
                LayoutInflater vi;
                vi = getLayoutInflater();
                v = vi.inflate(R.layout.my_profile_link_list_item, parent, false);
            }

            Map<String, Object> item = mValues.get(finalPosition);
            TextView linkText = v.findViewById(R.id.text_link);
            ImageView editIcon = v.findViewById(R.id.img_edit);
            ImageView logoView = v.findViewById(R.id.img_logo);

            // A missing or non-string url is logged, and the row keeps whatever text and icon it
            // last had.
            try {
                String url = (String) item.get("url");
                linkText.setText(url);

                // Only the social category shows a site logo, chosen from the url by WebUtil.
                if(mProfEditType != null && "type_social".equalsIgnoreCase(mProfEditType)) {
                    try {
                        logoView.setImageDrawable(ResourcesCompat.getDrawable(
                                getResources(),
                                WebUtil.getSocialLinkIcon(url),
                                null
                        ));
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finalPosition is the row's current index, so editing after a reorder targets
                    // the item now shown there.
                    editSingleLink(true, finalPosition);
                }
            });

            View drag = v.findViewById(R.id.img_drag);
            // A touch on the handle turns dragging on and sets isDragEvent, so the row's listener
            // then clears the flag instead of turning dragging off.
            drag.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    linkListView.setDragEnabled(true);
                    isDragEvent = true;
                    return false;
                }
            });
            // Any other touch on the row turns dragging off, so only the handle starts a drag;
            // returning false keeps row clicks working.
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // This is to disable drag drop but not disabling the click event for edit profile
                    if (isDragEvent) { // Drag event, don't disable dragdrop, clear the drag flag
                        isDragEvent = false;
                        return false;
                    }
                    linkListView.setDragEnabled(false); // Not drag event, disable dragdrop
                    return false;
                }
            });
            return v;
        }
        /**
         * One flag for the whole adapter, shared by every row.
         */
        private boolean isDragEvent = false;
    }

    /**
     * Moves the dropped item in the adapter's list, which is the urlclass category list. Example:
     * from 0 to 2 on [A,B,C] removes A to give [B,C], then inserts at 2 to give [B,C,A].
     */
    private final DragSortListView.DropListener onDrop = new DragSortListView.DropListener(){

        @Override
        public void drop(int from, int to){
            Map<String, Object> item = mLinkAdapter.getItem(from);

            mLinkAdapter.notifyDataSetChanged();
            mLinkAdapter.remove(item);
            mLinkAdapter.insert(item, to);

            mUserMadeReorderFlag = true;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends home through the back dispatcher so unsaved reordering triggers the same
            // prompt.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setResultAndFinish(){
        Intent intent = new Intent();
        intent.putExtra(LINKS_UPDATED, mDataUpdated);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled form, such as one closed with back, leaves the list as it is.
        if(resultCode != RESULT_OK) return;

        switch (requestCode){
            case REQUEST_CODE_FORM:
                // The form sets ITEM_UPDATED only after a successful save or delete; the list is
                // then reread from the local profile.
                boolean isUpdated = data.getBooleanExtra(MyProfileAddSimpleTextActivity.ITEM_UPDATED,false);
                if(isUpdated){
                    mDataUpdated = true;
                    showListContent();
                }
                break;
        }
    }
}
