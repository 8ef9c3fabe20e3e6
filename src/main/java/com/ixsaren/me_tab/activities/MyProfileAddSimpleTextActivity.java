/*
 * Form screen for adding, editing or deleting one web link in a profile's link list. initData
 * reads the intent extras, parses the JSON extra into mDeltaObject and picks the list stored under
 * "social", "bios" or "others". initUI then builds a one-field form, prefilled from the item at
 * the given index when editing, so initData has to run first. Saving and deleting both write a new
 * list copy back into mDeltaObject and send the whole map through AddOrEditLinkTask. One shared
 * callback either returns RESULT_OK with ITEM_UPDATED and finishes, or re-enables the form.
 */
package com.ixsaren.me_tab.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.misc.AddOrEditLinkTask;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_form.FieldValue;
import com.ixsaren.ixsaren_form.Form;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.WebUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProfileAddSimpleTextActivity extends BoostActivity implements
        Form.FormInteractionHandler {

    @Override
    protected void onStart(){
        super.onStart();
        Tracking.trackScreenView("Profile Link Detail Edit View");
    }

    /**
     * Intent extra keys a caller uses to describe the edit; initData reads each one.
     */
    public final static String EXTRA_EDIT_TYPE = "com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_edit_type";
    public final static String EXTRA_EDIT_FLAG = "com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_edit_flag";
    public final static String EXTRA_PROFILE_ID = "com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_profile_id";
    public final static String EXTRA_JSON_DATA = "com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_json_data";
    public final static String EXTRA_ITEM_INDEX = "com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_item_index";
    public final static String EXTRA_EDIT_STAGE = "com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_edit_stage";
    public final static String EXTRA_EVENT_ID = "com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_event_id";

    @NonNull private String mType = "";
    @NonNull private String mLinkType = "";
    @NonNull private String mProfileID = "";
    @NonNull private String mEditStage = "metab";
    @NonNull private String mRawExtra = "";

    /**
     * Whole parsed JSON map; only the entry under mLinkType is replaced before the map is sent as
     * the request body, and the other keys go out as received.
     */
    @Nullable private Map<String, Object> mDeltaObject = new HashMap<>();
    /**
     * List under mLinkType as loaded; save and delete work on copies, so it keeps its original
     * contents while the activity lives.
     */
    @NonNull private List<Map<String, Object>> mItemObjectList = new ArrayList<>();

    @NonNull private String mEventID = "";
    private boolean mExtraEditFlag = true;
    /**
     * Position in mItemObjectList of the edited item; every use checks it against the list size
     * first.
     */
    private int mExtraItemIndx = 0;
    /**
     * Built with this activity as its interaction handler, so submit and delete clicks arrive in
     * onFormSuccessfulSubmission and onDeleteButtonClicked.
     */
    @NonNull private Form mForm = new Form(this);

    /**
     * Result extra key the caller reads to decide whether to reload its data.
     */
    @NonNull
    public static final String ITEM_UPDATED = "item_updated";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_my_profile_add_link);
        // Order matters: initUI reads mExtraEditFlag, mItemObjectList and mType, which initData
        // fills.
        initData();
        initUI();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {
        initUIForLink();

        mForm.setSubmitButtonText(getString(R.string.save));
        // The delete button gets its text only when an existing item is being edited.
        if (mExtraEditFlag) mForm.setDeleteButtonText(getString(R.string.btn_delete));
        mForm.attach(findViewById(R.id.form_container), getLayoutInflater(), getSupportFragmentManager());

        // Touching the scroll area hides the keyboard; returning false lets the scroll view still
        // handle the touch.
        findViewById(R.id.scroll).setOnTouchListener((View v, MotionEvent event) -> {
            KeyboardUtil.hideKeyboard(this);
            return false;
        });
    }

    private void initUIForLink() {
        // linkObj is null when adding or when the index is out of range, so the field then starts
        // from the fallback value instead of a stored url.
        Map<String, Object> linkObj = mExtraEditFlag && mExtraItemIndx < mItemObjectList.size()
                ? mItemObjectList.get(mExtraItemIndx) : null;
        mForm.addURLInputField("link").setIsSingleLine(true).setIsMandatory(true)
                .setDefaultValue(ParsingUtil.safeGetStr(linkObj, "url", ""))
                .setLabel(getString(R.string.link))
                .setPlaceholder("http://www.facebook.com/john.smith");

        if (mType == null) return;
        // Title pairs the link category with edit or add mode; any type other than the two named
        // ones uses the "other" strings.
        switch (mType) {
            case "type_social":
                setPageTitle(getString(mExtraEditFlag ? R.string.edit_social_account_url : R.string.add_social_account_url));
                break;
            case "type_personal":
                setPageTitle(getString(mExtraEditFlag ? R.string.edit_personal_web_link : R.string.add_a_personal_web_link));
                break;
            default:
                setPageTitle(getString(mExtraEditFlag ? R.string.edit_other_web_url : R.string.add_other_web_url));
                break;
        }
    }

    private void initData() {
        Intent intent = getIntent();

        // If the type extra is missing, the early return below leaves mLinkType empty and
        // mItemObjectList as its initial empty list.
        mType = intent.getStringExtra(EXTRA_EDIT_TYPE);
        mExtraEditFlag = intent.getBooleanExtra(EXTRA_EDIT_FLAG, false);
        mProfileID = intent.getStringExtra(EXTRA_PROFILE_ID);
        mEditStage = intent.getStringExtra(EXTRA_EDIT_STAGE);
        mExtraItemIndx = intent.getIntExtra(EXTRA_ITEM_INDEX, 0);
        mRawExtra = intent.getStringExtra(EXTRA_JSON_DATA);
        mDeltaObject = JSONUtil.mapFromJson(mRawExtra);
        mEventID = intent.getStringExtra(EXTRA_EVENT_ID);

        if (mType == null) return;
        // Maps the screen type to the JSON key: "type_social" to "social", "type_personal" to
        // "bios", anything else to "others".
        switch (mType) {
            case "type_social":
                mLinkType = "social";
                break;
            case "type_personal":
                mLinkType = "bios";
                break;
            default:
                mLinkType = "others";
                break;
        }

        if (mDeltaObject == null) mDeltaObject = new HashMap<>();
        // An absent or unreadable JSON extra ends up as an empty map here, so the selected list
        // starts empty.
        mItemObjectList = ParsingUtil.safeGetArrayMap(mDeltaObject, mLinkType, new ArrayList<>());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the new link entry, places it in a copy of the list and sends the updated map; the
     * result arrives in addOrEditLinkTaskCallback.
     */
    public void saveLink(@NonNull Map<String, FieldValue> formFields){
        if (mDeltaObject == null) return;

        String link = formFields.get("link").getStringValue();
        // Using "http://" prefix if no prefix exists
        if (!link.startsWith("http")) {
            link = "http://" + link;
        }

        Map<String, Object> linkObj = new HashMap<>();
        linkObj.put("url", link);
        linkObj.put("type", WebUtil.getSocialLinkType(link));

        List<Map<String, Object>> linkObjList = new ArrayList<>(mItemObjectList);
        // Editing index 1 of a three-item list replaces position 1; adding inserts at position 0,
        // so a new link shows first.
        if (mExtraEditFlag && mExtraItemIndx < mItemObjectList.size()) {
            linkObjList.set(mExtraItemIndx, linkObj);
        } else {
            linkObjList.add(0, linkObj);
        }

        mDeltaObject.put(mLinkType, linkObjList);

        AddOrEditLinkTask.INSTANCE.editOrAddLink(
                mProfileID,
                mDeltaObject,
                mEditStage,
                mEventID,
                addOrEditLinkTaskCallback);
    }

    @Override
    public void onFormSuccessfulSubmission(@NonNull Map<String, FieldValue> formFields) {
        // Buttons are disabled before the request so a second tap cannot send it twice; the
        // failure callback turns them back on.
        mForm.disableSubmitBtn();
        mForm.disableDeleteButton();
        mForm.toggleSubmitBtnProgressBar(true);
        try {
            saveLink(formFields);
        } catch (Exception e) {
            // Only exceptions thrown while building or starting the request land here; a backend
            // error is handled by onFailure instead.
            e.printStackTrace();
            ToastUtil.showShortToast(this, R.string.something_went_wrong);
            mForm.enableSubmitBtn();
            mForm.enableDeleteButton();
            mForm.toggleSubmitBtnProgressBar(false);
        }
    }

    private void deleteLink() {
        // Returns without a request when the index is past the end of the list.
        if (mExtraItemIndx >= mItemObjectList.size() || mDeltaObject == null) return;
        // Like saveLink, this works on a copy, so a failed request leaves mItemObjectList
        // unchanged and a second delete removes the same item.
        List<Map<String, Object>> linkObjList = new ArrayList<>(mItemObjectList);
        // remove is given an int, so the item at that position is dropped rather than a matching
        // object.
        linkObjList.remove(mExtraItemIndx);
        mDeltaObject.put(mLinkType, linkObjList);
        AddOrEditLinkTask.INSTANCE.editOrAddLink(
                mProfileID,
                mDeltaObject,
                mEditStage,
                mEventID,
                addOrEditLinkTaskCallback);
    }

    @Override
    public void onDeleteButtonClicked(@NonNull Map<String, FieldValue> formFields) {
        // Nothing is disabled or sent until the user confirms in this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.confirm_delete_link));
        builder.setPositiveButton(R.string.btn_sure, (dialog, id) -> {
            mForm.disableSubmitBtn();
            mForm.disableDeleteButton();
            mForm.toggleDeleteBtnProgressBar(true);
            deleteLink();
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Shared by save and delete, so onFailure resets the controls of both actions.
     */
    private final AddOrEditLinkTask.Callback addOrEditLinkTaskCallback = new AddOrEditLinkTask.Callback() {
        @Override
        public void onSuccess(@NonNull Map<String, Object> responseObj) {
            Intent intent = new Intent();
            intent.putExtra(ITEM_UPDATED, true);
            setResult(RESULT_OK, intent);
            // setResult has to come before finish so the caller receives ITEM_UPDATED.
            finish();
        }

        @Override
        public void onFailure(@Nullable String code, @Nullable String message) {
            broadcastBackendFailure(code, message);
            mForm.enableSubmitBtn();
            mForm.enableDeleteButton();
            mForm.toggleSubmitBtnProgressBar(false);
            mForm.toggleDeleteBtnProgressBar(false);
        }
    };
}
