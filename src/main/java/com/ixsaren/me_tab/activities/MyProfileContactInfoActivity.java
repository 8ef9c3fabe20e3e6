/*
 * Lets the user view and edit their own contact details and see the state of their scanned
 * business card. onCreate reads the intent extras, builds the views, and draws the page from the
 * profile JSON stored through EventUtil. It then calls fetchMyProfile, which saves the server
 * result to that same store and redraws. showContent chooses a card-image state from the stored
 * card status. Saving rebuilds the card detail from the inputs and runs BuildMyOwnCardTask, whose
 * callback writes the detail back to storage and finishes. Scanning goes through the camera
 * permission to CameraSurfaceActivity, and onResume uploads any pending card image with the nested
 * task.
 */
package com.ixsaren.me_tab.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bzcard.BZCardConstantSetting;
import com.ixsaren.bzcard.CameraSurfaceActivity;
import com.ixsaren.ebizcard.BuildMyOwnCardTask;
import com.ixsaren.ebizcard.BuildMyOwnCardTaskCallBack;
import com.ixsaren.event.R;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.network.FileGetter;
import com.ixsaren.me_tab.tasks.CancelTranscribeMyCardTask;
import com.ixsaren.me_tab.tasks.MyProfileTask;
import com.ixsaren.me_tab.view_models.MyQRCodeViewModel;
import com.ixsaren.misc.SaveRemoteMyCardImgTask;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.ProfileUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.IxsarenLog;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as its own callback for three things: the card build result, the camera permission result
 * and the cancel-transcription result.
 */
public class MyProfileContactInfoActivity extends BoostActivity
        implements BuildMyOwnCardTaskCallBack,
                   ActivityCompat.OnRequestPermissionsResultCallback,
                   CancelTranscribeMyCardTask.Callback {
    private static final String                 TAG                            = "MyProfileContactInfo";
    /**
     * Intent extra keys written by build() and read back in onCreate.
     */
    public  static final String                 EVENT_ID                       = "event_id";
    public  static final String                 ADD_MY_PROFILE_INFO_SRC        = "add_my_profile_info_src";

    /**
     * Set true in onResume and false in onPause. The broadcast receiver reads it so that a
     * card-update broadcast only triggers a refetch while this page is in front.
     */
    public static boolean          isMyContactInfoForeground = false;
    /**
     * Static, so its value is shared by every instance. Only fetchMyProfile's success path clears
     * it, so after a failed fetch it stays set and the next successful fetch still stores the
     * image.
     */
    private static boolean         haveStoreRemoteCardImgFlag  = false; // when set, grab my card image after the getMyProfile task

    // Local Constants
    private static final int       MENU_ITEM_ID_SAVE          = 10;

    // Local Variables
    private boolean                mPageRefreshedFlag          = false;
    private IxsarenButton            scanBtnTextView;
    private IxsarenInputText         mobileEditText;
    private IxsarenInputText         phoneEditText;
    private IxsarenInputText         emailEditText;
    private IxsarenInputText         faxEditText;
    private IxsarenInputText         addrEditText;
    private IxsarenInputText         linkedinEditText;
    /**
     * Order matters: setImeOptions gives the last entry the Done action and all the others Next,
     * and enableEditableFields walks the same list.
     */
    private List<IxsarenInputText>   editTextFields;

    /**
     * Filled by prepareBasicInfo from the profile map. If it ends up null or empty there, the
     * activity shows a toast and finishes.
     */
    private String          profileID                  = null;
    /**
     * Read from EventUtil, or generated and saved when absent. It is sent to BuildMyOwnCardTask
     * and the camera, and written into the stored card after a successful save.
     */
    private String          myCardID                   = null;

    // userInfoObj holds the "contact" map used to prefill the input fields
    private Map<String, Object>    userInfoObj                = null;
    /**
     * Empty string when the extra is missing. It is passed to tracking, image loading and the QR
     * code screen.
     */
    private String                 mEventId                   = "";
    /**
     * Defaults to "my_card_src_me_tab" in onCreate. That value picks the page title and shows the
     * QR code row. Any other value makes scanMyCard finish this page and makes a successful save
     * set the scan-success flag.
     */
    private String                 mAddMyProfInfoSrc          = null;

    // Card option component - introduce corner image
    private LinearLayout scanIndicatorComponent = null;
    private TextView cardStatusTextView = null;
    /**
     * Its visible text decides what a tap does: the listener in showContent matches "cancel" or
     * "try" in the lowercased label. Changing the labels set in setProcessImageComponent or
     * setNeedRetakeImageComponent changes the behaviour.
     */
    private TextView cardOptionTextView = null;
    /**
     * Shown only in the need-retake state; a tap switches to manual entry.
     */
    private TextView enterOptionTextView = null;

    /**
     * May be absent from the layout, so hideSaveButton and showSaveButton null-check it.
     */
    @Nullable
    private CardView cvButtons = null;
    /**
     * Built by createOrEditMyCardInfo and read again in BuildMyOwnCardTaskCallBackFunc. It must
     * survive between the save starting and the task's callback.
     */
    private Map<String, Object> mDetailObj = null;
    /**
     * First entry of the card's "pics" list. It is used only when there is no local image and no
     * thumb id.
     */
    private String mCardImgUrl = null;
    /**
     * Never null; "" means there is no thumb. A non-empty value takes precedence over mCardImgUrl
     * when loading the remote image.
     */
    @NonNull
    private String mCardThumbID = "";
    /**
     * Assigned true only by prepareBasicInfo when the card has a "detail" key and never reset
     * afterwards. While it is false, showContent always takes the editable-fields branch.
     */
    private boolean mHasCardDetailFlag = false;
    /**
     * Copied from the card's "status" key. It picks the branch in showContent and decides in
     * scanMyCard whether the confirmed image is stored first.
     */
    private String mCardStatus = null;


    private ImageView mCardImgView = null;


    private Map<String, Object> mProfileObj = null;
    /**
     * prepareBasicInfo reads the stored profile into these two maps only while they are null. Once
     * fetchMyProfile or the cancel callback has set them, even to an empty map, the stored copy is
     * not used for them.
     */
    private Map<String, Object> mCardObj = null;

    private Menu    menu = null; // reference to actionbar menu passed in
    /**
     * Records a hide request made before onCreateOptionsMenu has supplied the menu; that method
     * applies the request and then clears the flag.
     */
    private boolean mHideSaveBtnFailedFlag = false;

    private IxsarenHorizontalProgressBar mProgressBar;


    /**
     * Reacts only to "broadcast_update_my_card", only while the page is in the foreground, and at
     * most once per resume, because mPageRefreshedFlag is reset only in onPause.
     */
    private final BroadcastReceiver myCardInfoReadyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Copies the static flag once so that the condition below reads one value.
            boolean enterForegroundFlag = isMyContactInfoForeground;

            if ( "broadcast_update_my_card".equalsIgnoreCase(intent.getAction())
                    && enterForegroundFlag
                    && !mPageRefreshedFlag ) {
                // Set before the fetch so that further broadcasts arriving during the same resume
                // do not start duplicate fetches.
                mPageRefreshedFlag = true;
                // Step 1: show progress while refreshing
                mProgressBar.setVisibility(View.VISIBLE);
                // Step 2: send getMyProfile task
                haveStoreRemoteCardImgFlag = true;
                // The static flag set just above must already be true here, because the success
                // callback reads it to decide whether to store the remote card image.
                fetchMyProfile();
            }
        }
    };

    /**
     * Builds the launch intent. onCreate substitutes defaults for either extra if it is missing.
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventId, @NonNull String addMyProfileInfoSrc) {
        Intent intent = new Intent(context, MyProfileContactInfoActivity.class);
        intent.putExtra(EVENT_ID, eventId);
        intent.putExtra(ADD_MY_PROFILE_INFO_SRC, addMyProfileInfoSrc);
        return intent;
    }

    /**
     * The receiver is registered here and unregistered in onStop, so broadcasts are received only
     * between those two calls. It also acts only between onResume and onPause, because of the
     * foreground flag.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Tracking.trackScreenView("Profile Edit Contact Info View");
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcast_update_my_card");
        LocalBroadcastManager.getInstance(this).registerReceiver(myCardInfoReadyReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myCardInfoReadyReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the page opens, even though it is full of input
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Get passed event_id
        mEventId = ParsingUtil.safeGet(getIntent().getStringExtra(EVENT_ID), "");

        // The source must be read before populateUIComponents, which uses it to show or hide the
        // QR code row.
        mAddMyProfInfoSrc = ParsingUtil.safeGet(getIntent().getStringExtra(ADD_MY_PROFILE_INFO_SRC), "my_card_src_me_tab");
        if ( "my_card_src_me_tab".equalsIgnoreCase(mAddMyProfInfoSrc) ) {
            setPageTitle(this.getResources().getString(R.string.myContactInfo_page_title));
        } else {
            setPageTitle(this.getResources().getString(R.string.myContactInfo_fillOut_page_title));
        }

        // Order is required: the views must exist before showContent fills them. Stored data is
        // drawn first, and fetchMyProfile then refreshes it from the server.
        populateUIComponents();
        showContent();
        fetchMyProfile();

        // Scan biz card option
        scanBtnTextView.setOnClickListener(v -> {
            requestCameraPermission();

            Tracking.GATrackWithCustomCategory("contact_info", "scan_own_business_card", mEventId);
        });

        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Update mProfileObj and mCardObj
     */
    private void fetchMyProfile() {

        // Shows progress and requests the profile. On success it saves the whole result as the
        // stored profile JSON, which showContent reads back through prepareBasicInfo.
        mProgressBar.setVisibility(View.VISIBLE);
        // Keeps a reference to the activity, because inside the anonymous callback "this" is the
        // callback.
        MyProfileContactInfoActivity act = this;

        MyProfileTask.INSTANCE.getMyProfile("", new MyProfileTask.Callback() {
            @Override
            public void onSuccess(@NotNull Map<String, Object> resultObj) {
                mProgressBar.setVisibility(View.GONE);

                // read latest contact data
                mProfileObj = ParsingUtil.safeGetMap(resultObj, "profile", new HashMap<>());
                // Assigned before showContent runs, so prepareBasicInfo keeps these fresh maps
                // instead of the copies parsed from storage.
                mCardObj = ParsingUtil.safeGetMap(resultObj, "card", new HashMap<>());

                // update local storage mCardObj
                String jsonProfileInfo = JSONUtil.stringFromObject(resultObj);
                EventUtil.saveMyProfileDetailStr(jsonProfileInfo);

                if ( haveStoreRemoteCardImgFlag ) {
                    // Step 3: store the remote card image locally, then reset the flag
                    haveStoreRemoteCardImgFlag = false;

                    // card_pic_info.full_id is preferred and passed as the task's third argument.
                    // Otherwise the first "pics" URL is passed as the second. Example: full_id ""
                    // and pics ["a", "b"] stores "a"; with no pics at all, nothing is stored.
                    Map<String, Object> cardPicInfoObj = ParsingUtil.safeGetMap(mCardObj, "card_pic_info", new HashMap<>());
                    String wholeCardFullUrl = ParsingUtil.safeGetStr(cardPicInfoObj, "full_id", "");
                    if (! wholeCardFullUrl.isEmpty() ) {
                        new SaveRemoteMyCardImgTask(act, null, wholeCardFullUrl).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        List<String> remoteImgUrlArray = ParsingUtil.safeGetArray(mCardObj, "pics", new ArrayList<>());
                        if ( remoteImgUrlArray.size() > 0 ) {
                            String firstImgUrl = remoteImgUrlArray.get(0);
                            new SaveRemoteMyCardImgTask(act, firstImgUrl, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }

                // Redraw page with latest data
                if ( ! "process".equalsIgnoreCase(mCardStatus) ) {
                    // mCardStatus still holds the value from the previous prepareBasicInfo call,
                    // not the one just fetched. So a page already showing "process" is not redrawn
                    // here, although the new data is saved.
                    showContent();
                }
            }

            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {
                // Only hides progress. The page keeps its current data and the store-image flag
                // stays as it was.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    // Initialize basic UI elements: edit text, save/cancel buttons
    private void populateUIComponents() {
        // Must run first; every findViewById below depends on this layout.
        setContentView(R.layout.edit_my_profile_add_contact);

        LinearLayout llQRCode = findViewById(R.id.ll_qrcode);
        IxsarenButton btnQRCode = findViewById(R.id.btn_view_my_qr_code);
        IxsarenButton saveButton = findViewById(R.id.btn_save);
        IxsarenButton cancelButton = findViewById(R.id.btn_cancel);

        phoneEditText = findViewById(R.id.edit_phone_num);
        mobileEditText = findViewById(R.id.edit_phone_mobile);
        emailEditText = findViewById(R.id.edit_email);
        faxEditText = findViewById(R.id.edit_fax_num);
        addrEditText = findViewById(R.id.edit_addr);
        linkedinEditText = findViewById(R.id.edit_linkedin);

        // Corner card option component
        scanIndicatorComponent = findViewById(R.id.component_indicator);
        scanBtnTextView = findViewById(R.id.text_scan_btn);
        cardStatusTextView = findViewById(R.id.text_card_status);
        cardOptionTextView = findViewById(R.id.text_scan_option);
        mCardImgView = findViewById(R.id.image_card);
        enterOptionTextView = findViewById(R.id.manual_enter_option);

        cvButtons = findViewById(R.id.cv_buttons);

        mProgressBar = findViewById(R.id.progress_bar);

        // The QR code row appears only for the me-tab source.
        if ("my_card_src_me_tab".equalsIgnoreCase(mAddMyProfInfoSrc)) {
            llQRCode.setVisibility(View.VISIBLE);
        } else {
            llQRCode.setVisibility(View.GONE);
        }

        llQRCode.setOnClickListener(view -> startCheckMyQRCode());
        // The button forwards to the row's click, so both share the same handler.
        btnQRCode.setOnClickListener(view -> llQRCode.performClick());

        saveButton.setOnClickListener(view -> onSaveButtonClicked());

        cancelButton.setOnClickListener(v -> finish());

        // Tab order for the keyboard: phone, mobile, email, fax, address, LinkedIn.
        editTextFields = Arrays.asList(phoneEditText, mobileEditText, emailEditText, faxEditText, addrEditText, linkedinEditText);
        setImeOptions();
    }


    /**
     * Set appropriate next/done IME options to each edit text based on position
     */
    private void setImeOptions() {
        // With the six fields, indexes 0 to 4 get Next and index 5 (LinkedIn) gets Done.
        for (int i = 0; i < editTextFields.size(); i++) {
            IxsarenInputText editText = editTextFields.get(i);
            // "Done" for last item, "Next" for all other items
            int imeOption = (i == editTextFields.size() - 1) ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT;
            editText.getAccessor().setImeOption(imeOption);
        }
    }




    /**
     * Derives the page's state from the stored profile JSON. If nothing is stored, all fields keep
     * their previous values. The card and profile maps are taken from storage only while they are
     * still null.
     */
    private void prepareBasicInfo() {
        String jsonMyProfile = EventUtil.getMyProfileDetailStr();
        if ( jsonMyProfile != null) {
            Map<String, Object> myProfile = JSONUtil.mapFromJson(jsonMyProfile);
            if ( myProfile != null && myProfile.containsKey("card") ) {
                if ( mCardObj == null ) {
                    // Skipped when a fetch or the cancel callback has already set mCardObj.
                    mCardObj = (Map<String, Object>) myProfile.get("card");
                }
                IxsarenLog.d(TAG, " local mCardObj: " + mCardObj);

                // Prepare userInfoObj for populate text edits
                this.userInfoObj = ProfileUtil.getPersonalContactInfoObj(mCardObj);

                // Get some card status for card option component
                Map<String, Object> cardPicInfoObj = ParsingUtil.safeGetMap(mCardObj, "card_pic_info", new HashMap<>());
                // Becomes "" when card_pic_info or thumb_id is missing.
                this.mCardThumbID = ParsingUtil.safeGetStr(cardPicInfoObj, "thumb_id", "");

                // If the card has no "pics" key, the previous mCardImgUrl is kept; only an empty
                // or null list resets it to null. The "status" check below likewise keeps the old
                // status when the key is absent.
                if ( mCardObj.containsKey("pics") ) {
                    List<String> urlArray = (List<String>) mCardObj.get("pics");
                    if ( urlArray != null && urlArray.size() > 0 ) {
                        this.mCardImgUrl = urlArray.get(0);
                    } else {
                        this.mCardImgUrl = null;
                    }
                }
                if ( mCardObj.containsKey("status") ) {
                    this.mCardStatus = (String) mCardObj.get("status");
                }
                if ( mCardObj.containsKey("detail") ) {
                    mHasCardDetailFlag = true;
                }
            } // end: if ( myProfile != null && myProfile.containsKey("card"))

            if ( myProfile != null && myProfile.containsKey("profile")) {
                if ( mProfileObj == null ) {
                    mProfileObj = (Map<String, Object>) myProfile.get("profile");
                }

                // "0" is passed as the default for a missing id. If the stored JSON has no
                // "profile" key, profileID keeps its earlier value, which is null the first time.
                this.profileID = ParsingUtil.safeGetPreventingTypeInconsistencies(mProfileObj, "id", "0");
            }

            // Graceful handle: incomplete myProfile data
            if ( this.profileID == null || this.profileID.length() == 0 ) {
                // finish() does not stop this method, so the calling showContent still runs to the
                // end after the toast.
                ToastUtil.showShortToast(this, "Profile id cannot be null");
                finish();
            }
        }

    }

    /**
     * Shows or hides all six input fields together.
     */
    private void setContactInfoComponentVisibility(boolean isShowFlag) {
        if (isShowFlag) {
            phoneEditText.setVisibility(View.VISIBLE);
            mobileEditText.setVisibility(View.VISIBLE);
            emailEditText.setVisibility(View.VISIBLE);
            faxEditText.setVisibility(View.VISIBLE);
            addrEditText.setVisibility(View.VISIBLE);
            linkedinEditText.setVisibility(View.VISIBLE);
        } else {
            phoneEditText.setVisibility(View.GONE);
            mobileEditText.setVisibility(View.GONE);
            emailEditText.setVisibility(View.GONE);
            faxEditText.setVisibility(View.GONE);
            addrEditText.setVisibility(View.GONE);
            linkedinEditText.setVisibility(View.GONE);
        }
    }
    /**
     * Each of the four state methods sets all five card views explicitly, so switching states
     * never leaves a view from the previous state showing. This empty state shows only the scan
     * indicator.
     */
    private void setEmptyImageComponent() {
        scanIndicatorComponent.setVisibility(View.VISIBLE);
        mCardImgView.setVisibility(View.GONE);
        cardStatusTextView.setVisibility(View.GONE);
        cardOptionTextView.setVisibility(View.GONE);
        enterOptionTextView.setVisibility(View.GONE);
    }
    private void setNormalImageComponent(){
        mCardImgView.setVisibility(View.VISIBLE);

        scanIndicatorComponent.setVisibility(View.VISIBLE);
        cardStatusTextView.setVisibility(View.VISIBLE);
        cardStatusTextView.setText("Last card transcribed:");
        cardOptionTextView.setVisibility(View.GONE);
        enterOptionTextView.setVisibility(View.GONE);

    }

    private void setProcessImageComponent(){
        mCardImgView.setVisibility(View.VISIBLE);

        scanIndicatorComponent.setVisibility(View.GONE);
        cardStatusTextView.setVisibility(View.VISIBLE);
        cardStatusTextView.setText("Scanning card\u2026");
        cardOptionTextView.setVisibility(View.VISIBLE);
        // The listener in showContent matches "cancel" in this text to start the cancel task.
        cardOptionTextView.setText("Cancel transcribing");
        enterOptionTextView.setVisibility(View.GONE);
    }
    private void setNeedRetakeImageComponent(String msg_body){
        mCardImgView.setVisibility(View.VISIBLE);

        scanIndicatorComponent.setVisibility(View.GONE);
        cardStatusTextView.setVisibility(View.VISIBLE);
        cardStatusTextView.setText(msg_body);
        cardOptionTextView.setVisibility(View.VISIBLE);
        // The listener in showContent matches "try" in this text to restart the camera flow.
        cardOptionTextView.setText("Try Again");
        enterOptionTextView.setVisibility(View.VISIBLE);
    }


    // Fill in the contact information from stored data
    private void showContent() {

        // Always reads the latest locally stored profile
        prepareBasicInfo();

        // Prefill the inputText with existing user information
        if (userInfoObj != null && userInfoObj.containsKey("contact")) {
            // Each field is written only when its key is present, so a field whose key is absent
            // keeps the text it already had.
            Map contactInfo = (Map) userInfoObj.get("contact");
            if (contactInfo != null) {
                if (contactInfo.containsKey("phone")) {
                    phoneEditText.getAccessor().setText((String) contactInfo.get("phone"));
                }

                if (contactInfo.containsKey("mobile")) {
                    mobileEditText.getAccessor().setText((String) contactInfo.get("mobile"));
                }

                if (contactInfo.containsKey("email")) {
                    emailEditText.getAccessor().setText((String) contactInfo.get("email"));
                }

                if (contactInfo.containsKey("fax")) {
                    faxEditText.getAccessor().setText((String) contactInfo.get("fax"));
                }

                if (contactInfo.containsKey("addr")) {
                    addrEditText.getAccessor().setText((String) contactInfo.get("addr"));
                }

                if (contactInfo.containsKey("linkedin")) {
                    linkedinEditText.getAccessor().setText((String) contactInfo.get("linkedin"));
                }
            }
        } else {
            // Used only when there is no contact map: the account email is prefilled if it is
            // non-empty.
            String myEmail = EventUtil.getEmail();
            if ( !myEmail.isEmpty() ) {
                emailEditText.getAccessor().setText(myEmail);
            }
        }

        // Set field visibility and display card img
        try {
            // Checked in order. Status "empty" or no card detail: editable fields. "need_retake":
            // message and local image. "process" or "upload": scanning state. Anything else, such
            // as "normal": fields plus an image if one exists. A card in "process" without
            // "detail" therefore still shows the editable fields.
            if ("empty".equalsIgnoreCase(mCardStatus) || (! mHasCardDetailFlag)) {
                setContactInfoComponentVisibility(true);
                setEmptyImageComponent();
                showSaveButton();
            } else if ("need_retake".equalsIgnoreCase(mCardStatus)) /* need_retake */ {
                setContactInfoComponentVisibility(false);

                // Default text used when the card carries no msg_body.
                String msg_body = "Your card was not transcribed successfully because the photo is not clear.";
                try {
                    if ( mCardObj != null && mCardObj.containsKey("msg_body") ) {
                        msg_body = (String) mCardObj.get("msg_body");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setNeedRetakeImageComponent(msg_body);
                // Shows the local file from getMyCardImgFilePath. If that file is missing, the
                // image view keeps whatever it showed before.
                showLocalCardImg(false);
                hideSaveButton();
            } else if ("process".equalsIgnoreCase(mCardStatus) || "upload".equalsIgnoreCase(mCardStatus)) /* process */ {
                setContactInfoComponentVisibility(false);

                setProcessImageComponent();
                renderCardImageFromUrlOrID();
                hideSaveButton();
            } else {
                setContactInfoComponentVisibility(true);

                // mCardThumbID is never null, so only its emptiness is tested. Example: status
                // "normal" with url null and thumb "" shows the empty-image state.
                if ( mCardImgUrl == null && mCardThumbID.isEmpty() ) {
                    setEmptyImageComponent();
                } else {
                    setNormalImageComponent();
                    renderCardImageFromUrlOrID();
                }
                showSaveButton();
            }
        } catch (Exception e) {
            // A failure while setting a state is only printed, so the click listeners below are
            // still attached.
            e.printStackTrace();
        }

        // Set on every showContent call, each time replacing the previous listener.
        cardOptionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels without "cancel" or "try" make a tap do nothing.
                String viewName = cardOptionTextView.getText().toString().trim().toLowerCase();
                if ( viewName.contains("cancel") ) {
                    // The activity is passed twice; because it implements the task's Callback, the
                    // result arrives in onCancelTranscribeMyCardTaskResult.
                    new CancelTranscribeMyCardTask(MyProfileContactInfoActivity.this, MyProfileContactInfoActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if ( viewName.contains("try") ) {
                    requestCameraPermission();
                }
            }
        });

        enterOptionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to manual entry at once, before the cancel task finishes; the cancel
                // callback then redraws the page from the result.
                setContactInfoComponentVisibility(true);
                setEmptyImageComponent();

                new CancelTranscribeMyCardTask(MyProfileContactInfoActivity.this, MyProfileContactInfoActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Returns true once a Picasso load has been requested for an existing file. The load itself is
     * asynchronous, so a decode failure shows the error drawable and the method still returns
     * true. Skipping the memory cache rereads the file each time, so a newer image at the same
     * path is shown.
     */
    private boolean showLocalCardImg(boolean showConfirmedRetakeImg) {
        boolean showLocalImgSuccessFlag = false;
        try {
            String localCardImgFilePath;
            // true selects the confirmed-image path; the callers here pass false.
            if ( showConfirmedRetakeImg ) {
                localCardImgFilePath = BZCardConstantSetting.getMyConfirmedCardImgFilePath(this);
            } else {
                localCardImgFilePath = BZCardConstantSetting.getMyCardImgFilePath(this);
            }
            if ( localCardImgFilePath !=null && localCardImgFilePath.length() > 0 ) {
                File localCardImgFile = new File(localCardImgFilePath);
                if ( localCardImgFile.exists() ) {
                    Picasso.get().load(localCardImgFile)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .placeholder(R.drawable.bz_card_sample)
                            .error(R.drawable.bz_card_sample)
                            .into(mCardImgView);

                    showLocalImgSuccessFlag = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return showLocalImgSuccessFlag;
    }

    /**
     * Switches every field in editTextFields between Normal and Disabled.
     */
    private void enableEditableFields(boolean enable) {
        final IxsarenInputText.Status toStatus = enable ? IxsarenInputText.Status.Normal : IxsarenInputText.Status.Disabled;

        for ( IxsarenInputText editText: editTextFields) {
            editText.getAccessor().setStatus(toStatus);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        isMyContactInfoForeground = true;

        IxsarenLog.d(TAG, "onResume. card status: " + ProfileUtil.getMyCardStatus() + " , url: " + mCardImgUrl);

        // Upload the local card image if it still needs uploading
        if ( BZCardConstantSetting.getInstance().getMycardNeedUploadFlag() ) {
            // A card photo is still waiting to be uploaded: the scanning state is shown and the
            // upload starts. The task itself clears the need-upload flag only on success.
            setContactInfoComponentVisibility(false);

            setProcessImageComponent();
            hideSaveButton();
            renderCardImageFromUrlOrID();

            try {
                String localCardImgFilePath = BZCardConstantSetting.getMyCardImgFilePath(this);
                if ( localCardImgFilePath !=null && localCardImgFilePath.length() > 0 ) {
                    File localCardImg = new File(localCardImgFilePath);
                    if ( localCardImg.exists() ) {

                        // The task reports nothing back to this activity; on success it only
                        // updates flags and the stored profile.
                        new UploadMyBZCardFromMoreTabTask(localCardImg).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clearing mPageRefreshedFlag lets the next resume accept one more broadcast-driven refresh.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isMyContactInfoForeground = false;
        mPageRefreshedFlag = false;

    }

    /**
     * Adds the Save action. A hide requested earlier through hideSaveButton is applied here,
     * because the menu did not exist when it was requested.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem saveMenuItem = menu.add(Menu.NONE, MENU_ITEM_ID_SAVE, 10, "Save");
        saveMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        // Get the reference from paramter passed in, when it is recreated.
        this.menu = menu;
        if ( mHideSaveBtnFailedFlag ) {
            menu.findItem(MENU_ITEM_ID_SAVE).setVisible(false);
            mHideSaveBtnFailedFlag = false;
        }

        return true;
    }

    /**
     * Also hides the bottom button card, which showSaveButton shows again. The bottom card has no
     * deferred path before the menu exists.
     */
    private void hideSaveButton() {
        // Before onCreateOptionsMenu runs, menu is null, so the hide is recorded and applied when
        // the menu is created.
        if (menu != null) {
            menu.findItem(MENU_ITEM_ID_SAVE).setVisible(false);
        } else {
            mHideSaveBtnFailedFlag = true;
        }

        if ( cvButtons != null ) {
            cvButtons.setVisibility(View.GONE);
        }
    }
    /**
     * Without a menu there is nothing to defer: the item is created visible by
     * onCreateOptionsMenu.
     */
    private void showSaveButton() {
        if (menu != null) {
            menu.findItem(MENU_ITEM_ID_SAVE).setVisible(true);
        }
        if ( cvButtons != null ) {
            cvButtons.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The save result is returned directly as the menu-handled flag.
            case MENU_ITEM_ID_SAVE: return onSaveButtonClicked();
            case android.R.id.home: finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false only when phone, mobile and email are all blank after trimming. For example,
     * phone "  ", mobile "" and email "" show the error dialog. Otherwise it returns true, even if
     * no stored card is found and nothing is saved.
     */
    private boolean onSaveButtonClicked() {
        // Get info entered and validate phone and email
        final String phoneNumber = phoneEditText.getAccessor().getText().trim();
        final String mobileNumber = mobileEditText.getAccessor().getText().trim();
        final String email = emailEditText.getAccessor().getText().trim();

        // Validate: have at least one phone or email filled out
        if ( mobileNumber.isEmpty() && phoneNumber.isEmpty() && email.isEmpty() ) {
            PopupUtil.showMessageDialog(this, "", this.getString(R.string.myContactInfo_atLeastOneNumberOrEmail_error), this.getString(R.string.generic_ok), null);
            return false;
        }

        String jsonMyProfile = EventUtil.getMyProfileDetailStr();
        if ( jsonMyProfile != null && !jsonMyProfile.isEmpty() ) {
            Map<String, Object> myProfile = JSONUtil.mapFromJson(jsonMyProfile);
            if ( myProfile != null && myProfile.containsKey("card")) {
                Map<String, Object> cardObj = ParsingUtil.safeGetMap(myProfile, "card", new HashMap<>());
                createOrEditMyCardInfo(cardObj);

            }
        }

        return true;
    }

    /**
     * Rebuilds the card detail from the input fields and saves it as my card
     */
    private void createOrEditMyCardInfo(Map<String, Object> cardObj) {
        // Returns without saving and without any message.
        if ( cardObj == null ) {
            // Graceful handle: no myCardObj, do nothing
            return;
        }

        // All six inputs are read again here; only phone, mobile and email were read during
        // validation.
        final String phoneNumber = phoneEditText.getAccessor().getText().trim();
        final String mobileNumber = mobileEditText.getAccessor().getText().trim();
        final String email = emailEditText.getAccessor().getText().trim();
        final String fax = faxEditText.getAccessor().getText().trim();
        final String address = addrEditText.getAccessor().getText().trim();
        final String linkedin = linkedinEditText.getAccessor().getText().trim();

        try {
            if ( cardObj.containsKey("detail") ) {
                // The cast keeps the same map object, so the removal below changes the detail map
                // inside cardObj.
                mDetailObj = (Map<String, Object>) cardObj.get("detail");
                // The contact fields are removed first, so they are built only from the current
                // inputs and their old values are dropped. Other detail fields are kept.
                mDetailObj.keySet().removeAll(Arrays.asList("phone", "phone_mobile", "email", "phone_fax", "addr", "linkedin"));
            } else {
                mDetailObj = new HashMap<>();
            }

            // phone. always use first phone as main phone
            if ( mDetailObj.containsKey("phone") ) {
                List<Map<String, Object>> phone3DObj = (List<Map<String, Object>>) mDetailObj.get("phone");
                if ( phone3DObj != null && phone3DObj.size() > 0 ) {
                    Map<String, Object> phone1dObj = phone3DObj.get(0);
                    phone1dObj.put("value", phoneNumber);
                } else {
                    phone3DObj = new ArrayList<>();
                    Map<String, Object> phone1dObj = new HashMap<>();
                    phone1dObj.put("value", phoneNumber);
                    phone1dObj.put("need_edit", "no");
                    phone3DObj.add(phone1dObj);
                    mDetailObj.put("phone", phone3DObj);
                }
            } else {
                // Phone is always written as a one-entry list, even with an empty value. Example:
                // phone "" and mobile "555" give phone [{value: "", need_edit: "no"}] and
                // phone_mobile [{value: "555", need_edit: "no"}].
                List<Map<String, Object>> phone3DObj = new ArrayList<>();
                Map<String, Object> phone1dObj = new HashMap<>();
                phone1dObj.put("value", phoneNumber);
                phone1dObj.put("need_edit", "no");
                phone3DObj.add(phone1dObj);
                mDetailObj.put("phone", phone3DObj);
            }

            // mobile
            if ( mobileNumber.length() > 0 ) {
                // Mobile is written only when non-empty, so clearing the mobile field leaves no
                // phone_mobile key. Fax, address and LinkedIn follow the same rule.
                if ( mDetailObj.containsKey("phone_mobile") ) {
                    List<Map<String, Object>> mobile3DObj = (List<Map<String, Object>>) mDetailObj.get("phone_mobile");
                    if ( mobile3DObj != null && mobile3DObj.size() > 0 ) {
                        Map<String, Object> mobile1dObj = mobile3DObj.get(0);
                        mobile1dObj.put("value", mobileNumber);
                    } else {
                        mobile3DObj = new ArrayList<>();
                        Map<String, Object> mobile1dObj = new HashMap<>();
                        mobile1dObj.put("value", mobileNumber);
                        mobile1dObj.put("need_edit", "no");
                        mobile3DObj.add(mobile1dObj);
                        mDetailObj.put("phone_mobile", mobile3DObj);
                    }
                } else {
                    List<Map<String, Object>> mobile3DObj = new ArrayList<>();
                    Map<String, Object> mobile1dObj = new HashMap<>();
                    mobile1dObj.put("value", mobileNumber);
                    mobile1dObj.put("need_edit", "no");
                    mobile3DObj.add(mobile1dObj);
                    mDetailObj.put("phone_mobile", mobile3DObj);
                }
            }
            // email
            if ( mDetailObj.containsKey("email") ) {
                List<Map<String, Object>> email2DObj = (List<Map<String, Object>>) mDetailObj.get("email");
                if ( email2DObj != null && email2DObj.size() > 0 ) {
                    Map<String, Object> email1dObj = email2DObj.get(0);
                    email1dObj.put("value", email);
                }
            }

            // Email is always replaced with a single entry, even when empty, because validation
            // allows an empty email when a phone number is filled.
            Map<String, Object> email1dObj = new HashMap<>();
            email1dObj.put("value", email);
            email1dObj.put("need_edit", "no");
            List<Map<String, Object>> email2DObj = new ArrayList<>();
            email2DObj.add(email1dObj);
            mDetailObj.put("email", email2DObj);

            // fax
            if ( fax.length() > 0 ) {
                if ( mDetailObj.containsKey("phone_fax") ) {
                    List<Map<String, Object>> fax3DObj = (List<Map<String, Object>>) mDetailObj.get("phone_fax");
                    if ( fax3DObj != null && fax3DObj.size() > 0 ) {
                        Map<String, Object> fax1dObj = fax3DObj.get(0);
                        fax1dObj.put("value", fax);
                    } else {
                        fax3DObj = new ArrayList<>();
                        Map<String, Object> fax1dObj = new HashMap<>();
                        fax1dObj.put("value", fax);
                        fax1dObj.put("need_edit", "no");
                        // Add the object into 2D object directly as the data structure is a 2D array
                        fax3DObj.add(fax1dObj);
                        mDetailObj.put("phone_fax", fax3DObj);
                    }
                } else {
                    List<Map<String, Object>> fax3DObj = new ArrayList<>();
                    Map<String, Object> fax1dObj = new HashMap<>();
                    fax1dObj.put("value", fax);
                    fax1dObj.put("need_edit", "no");
                    fax3DObj.add(fax1dObj);
                    mDetailObj.put("phone_fax", fax3DObj);
                }
            }

            // address
            if ( address.length() > 0 ) {
                // Address and LinkedIn are stored as a single map, unlike phone, mobile, email and
                // fax, which are lists of maps.
                Map<String, Object> addr1dObj = new HashMap<>();
                addr1dObj.put("value", address);
                addr1dObj.put("need_edit", "no");
                mDetailObj.put("addr", addr1dObj);
            }

            // linkedin
            if ( linkedin.length() > 0 ) {
                Map<String, Object> linkedin1dObj = new HashMap<>();
                linkedin1dObj.put("value", linkedin);
                linkedin1dObj.put("need_edit", "no");
                mDetailObj.put("linkedin", linkedin1dObj);
            }

            /* part 3: create or edit logic */
            // First part: store my card ID: generate unique ID: myCardID
            myCardID = EventUtil.getMyBizCardID();
            // Reuses the stored card id. Otherwise a new one is generated and saved so later saves
            // and scans use the same id.
            if ( myCardID == null || myCardID.isEmpty() ) {
                myCardID = BZCardConstantSetting.generateCardID();
                EventUtil.saveMyBizCardID(myCardID);
            }

            // Create or edit my card info
            mProgressBar.setVisibility(View.VISIBLE);
            // The detail is sent as JSON, and the task reports back through
            // BuildMyOwnCardTaskCallBackFunc. mDetailObj is kept for that callback.
            new BuildMyOwnCardTask(this, myCardID, JSONUtil.stringFromObject(mDetailObj))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // Any failure while building the detail stops the save with only a printed stack
            // trace; no task runs and no message is shown.
            e.printStackTrace();
        }
    }
    /*
     * Guidelines: after callback, we have brand new mCardObj.
     */
    @Override
    public void onCancelTranscribeMyCardTaskResult(Map<String, Object> resultObj) {
        // The toast does not return: the maps are still replaced, with defaults for missing keys,
        // and the page is redrawn.
        if ( resultObj == null || !resultObj.containsKey("card") ) {
            ToastUtil.showLongToast(this, R.string.network_failed_msg);
        }

        mProfileObj = ParsingUtil.safeGetMap(resultObj, "profile", new HashMap<>());
        mCardObj = ParsingUtil.safeGetMap(resultObj, "card", new HashMap<>());

        // prepareBasicInfo keeps the maps just assigned, so the page reflects the task result
        // rather than the stored copy.
        showContent();

        enableEditableFields(true);
    }

    // save the newly built bizCard
    @Override
    public void BuildMyOwnCardTaskCallBackFunc(Map<String, Object> result) {
        mProgressBar.setVisibility(View.GONE);

        try {
            // Only result "success" counts. Any other path (another result, a stored profile
            // without "card", or an exception) ends in the failure toast below. Example:
            // {"result": "fail"} shows msg_save_fail and the page stays open.
            if ( result != null && "success".equalsIgnoreCase((String)result.get("result"))) {

                ToastUtil.showShortToast(this, R.string.msg_save_success);

                // A null map here would throw at containsKey, which is caught and ends in the
                // failure toast.
                Map<String, Object> myProfileObj = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
                if ( myProfileObj.containsKey("card") ) {
                    Map<String, Object> myCardObj = (Map<String, Object>) myProfileObj.get("card");

                    // set contact info into detail, update id, update card status
                    myCardObj.put("detail", mDetailObj);
                    myCardObj.put("id", myCardID);
                    // Status "normal" makes the next showContent take its last branch, with fields
                    // visible and the normal image.
                    myCardObj.put("status", "normal");

                    // done regardless of source
                    EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(myProfileObj));

                    // Only the non-me-tab flow marks the card scan as successful.
                    if ( !"my_card_src_me_tab".equalsIgnoreCase(mAddMyProfInfoSrc) ) {
                        BZCardConstantSetting.getInstance().setScanMyCardSuccessFlag(true);
                    }


                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ToastUtil.showShortToast(this, R.string.msg_save_fail);
    }

    private void startCheckMyQRCode() {
        // Opens the QR code screen only when an encrypted QR code is stored; otherwise a toast is
        // shown.
        if (!EventUtil.getEncryptedQRCode().isEmpty()) {
            // Go to my qr code popup window
            startActivity(
                    MyQRCodeActivity.Companion.build(
                            this,
                            mEventId,
                            MyQRCodeViewModel.Source.CONTACT_INFO
                    )
            );
        } else {
            String msg = "QR code is not set yet";
            ToastUtil.showShortToast(this, msg);
        }
    }

    private void scanMyCard() {

        // Clears the shared scan state before a new card scan starts.
        BZCardConstantSetting.getInstance().clear(this);
        myCardID = EventUtil.getMyBizCardID();
        if ( myCardID == null || myCardID.isEmpty() ) {
            myCardID = BZCardConstantSetting.generateCardID();
            EventUtil.saveMyBizCardID(myCardID);
        }

        BZCardConstantSetting.getInstance().setScanMyCardSrc(mAddMyProfInfoSrc);
        // For these four statuses the current card image is stored as the confirmed one before the
        // camera opens.
        if ("normal".equalsIgnoreCase(mCardStatus) ||
                "curated".equalsIgnoreCase(mCardStatus) ||
                "new".equalsIgnoreCase(mCardStatus) ||
                "verified".equalsIgnoreCase(mCardStatus) ) {
            BZCardConstantSetting.getInstance().localStoreConfirmedWholeCardImage(this);
        }

        // Outside the me-tab flow, this page finishes first. finish() only schedules the close, so
        // the camera activity below is still started.
        if (!"my_card_src_me_tab".equalsIgnoreCase(BZCardConstantSetting.getInstance().getScanMyCardSrc()) ) {
            finish();
        }

        // Tells the take photo process that it's a scan my card flow
        BZCardConstantSetting.getInstance().setScanMyCardFlag(true);
        // The camera receives the retake source, the retake flag and the card id through these
        // extras.
        Intent intent = new Intent(this, CameraSurfaceActivity.class);
        intent.putExtra("com.ixsaren.bzcard.CameraSurfaceActivity.retake_card_source", "retake_card_src_my_card");
        intent.putExtra("com.ixsaren.bzcard.CameraSurfaceActivity.retake_card_flag", true);
        intent.putExtra("com.ixsaren.bzcard.CameraSurfaceActivity.retake_card_id", myCardID);
        startActivity(intent);
    }

    /**
     * Scans at once if the camera permission is already granted. Otherwise it asks, using request
     * code 0, which onRequestPermissionsResult matches.
     */
    void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            scanMyCard();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // Scans only when exactly one result is present and it is granted. An empty array, as
            // from a cancelled request, shows the denial toast.
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanMyCard();
            } else {
                // Permission denied
                ToastUtil.showShortToast(this, R.string.permission_denied);
            }
        }
    }


    /**
     * Tries the local card file first. Then the thumb id through FileGetter, and then the first
     * pics URL. If none is available, the image view is left unchanged.
     */
    private void renderCardImageFromUrlOrID() {
        if ( !showLocalCardImg(false) ) {
            // fetch from getMyProfile, if failed, maintain what it is showing now
            MyProfileContactInfoActivity ctx = this;

            if ( ! mCardThumbID.isEmpty() ) {
                FileGetter.INSTANCE.getS3File(
                        this,
                        mCardThumbID,
                        new FileGetter.Callback() {
                            @Override
                            public void onSuccess(@androidx.annotation.Nullable Uri uri, boolean isCached) {
                                // A null uri falls back to the sample card drawable, as a failure
                                // does.
                                UIUtil.setImageView(ctx, (uri != null) ? uri.toString() : null, R.drawable.bz_card_sample, mCardImgView, mEventId);
                            }

                            @Override
                            public void onFailure(@androidx.annotation.Nullable String errorCode, @androidx.annotation.Nullable String errorMessage) {
                                UIUtil.setImageView(ctx, null, R.drawable.bz_card_sample, mCardImgView, mEventId);
                            }
                        }
                );
            } else if ( mCardImgUrl != null && !mCardImgUrl.isEmpty() ) {
                UIUtil.setImageView(ctx, mCardImgUrl, R.drawable.bz_card_sample, mCardImgView, mEventId);
            }
        }
    }

    /**
     * Static, so it holds no reference to the activity; its post-upload work uses the application
     * context.
     */
    public static class UploadMyBZCardFromMoreTabTask extends AsyncTask<Void, Integer, Map<String, Object>> {
        private final File localCardImg;
        private final String cardID;

        public UploadMyBZCardFromMoreTabTask(File localCardImg) {
            this.localCardImg = localCardImg;

            // The card id is read once, when the task is constructed, not when it runs.
            cardID = EventUtil.getMyBizCardID();
        }

        @Override
        protected Map<String, Object> doInBackground(Void... params) {
            try {
                // Uploads as multipart: the card id part, the image as "file0", and the composed
                // common parameters. Any exception makes the task return null.
                return IxsarenApiResponseHandler.parseResponse(RetrofitService.getInterface().uploadMyBizCard(
                        RetrofitService.getPartParam(cardID),
                        RetrofitService.getFileParam("file0", localCardImg),
                        RetrofitService.composePartMapParams()
                ).execute(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, Object> result) {
            try {
                // Upload flags are cleared only on success; any other result leaves the
                // need-upload flag set, so a later onResume tries again.
                if ( result != null && "success".equalsIgnoreCase((String) result.get("result"))) {
                    // successfully uploaded: reset upload flags and store the confirmed card image
                    BZCardConstantSetting.getInstance().setMyCardNeedUploadFlag(false);
                    BZCardConstantSetting.getInstance().setScanMyCardFlag(false);
                    BZCardConstantSetting.getInstance().localStoreConfirmedWholeCardImage(IxsarenApplication.getAppContext());

                    // update myProfileDetailStr
                    if ( result.containsKey("card") ) {
                        // Replaces the whole stored profile JSON with the response, but only when
                        // the response contains "card".
                        EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(result));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
