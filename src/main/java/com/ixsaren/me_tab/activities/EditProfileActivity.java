/*
 * Shows the signed-in user's profile as a flat list of adapter items and sends each edit, add,
 * photo, frame and file action to another screen or a server task. reloadData reads the stored
 * profile JSON into mProfile, mResume and mFairFile. prepareItems turns that data into mItems, a
 * list the adapter shares, and toggleEmptyScreen then picks the list, the spinner or the error
 * view. syncWithServer and the photo, frame and file tasks refresh the stored data and then call
 * reloadData and reloadUI again. Results from child screens set per-section flags, which the back
 * handler returns to the caller as booleans.
 */
package com.ixsaren.me_tab.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableList;
import com.ixsaren.Constants;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask;
import com.ixsaren.event.R;
import com.ixsaren.event.career_fair.attendee_view.activities.EditFilesBottomMenuActivity;
import com.ixsaren.event.career_fair.attendee_view.activities.EmployerListActivity;
import com.ixsaren.event.career_fair.models.FairSettings;
import com.ixsaren.event.career_fair.network.EmployerTask;
import com.ixsaren.event.profile.activities.SelectPhotoFramesActivity;
import com.ixsaren.event.profile.tasks.ProfilePhotoFramesTask;
import com.ixsaren.event.profile.tasks.UploadProfileImageTask;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.me_tab.fragments.EditMyHeadlineFragment;
import com.ixsaren.me_tab.lists.EditProfileAdapter;
import com.ixsaren.me_tab.lists.EditProfileAdapterItem;
import com.ixsaren.me_tab.models.Interest;
import com.ixsaren.me_tab.tasks.MyProfileTask;
import com.ixsaren.me_tab.view_models.InterestsFormViewModel;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.misc.DividerItemDecoration;
import com.ixsaren.misc.TaskAfterProfileImageUpload;
import com.ixsaren.model.Network;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.FilesUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.ProfileUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.Util;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edit Profile activity of the ME tab, an editable view of the current user's profile.
 */
public class EditProfileActivity extends BoostActivity
        implements TaskAfterProfileImageUpload,
        EditProfileAdapter.InteractionHandler {

    /**
     * Result extra keys written by the back handler, each with a boolean value;
     * RESULT_PROFILE_UPDATED is the OR of the other nine. onActivityResult also reads the EDU,
     * AFF, INTERESTS, LOC and NAME keys from child screens' results, so those screens have to
     * report under these same names.
     */
    @NonNull public static final String RESULT_PROFILE_UPDATED = "result_profile_updated";
    @NonNull public static final String RESULT_INTERESTS_UPDATED = "result_interests_updated";
    @NonNull public static final String RESULT_AFF_UPDATED = "result_aff_updated";
    @NonNull public static final String RESULT_EDU_UPDATED = "result_edu_updated";
    @NonNull public static final String RESULT_LOC_UPDATED = "result_loc_updated";
    @NonNull public static final String RESULT_NAME_UPDATED = "result_name_updated";
    @NonNull public static final String RESULT_LINKS_UPDATED = "result_links_updated";
    @NonNull public static final String RESULT_ABOUT_UPDATED = "result_about_updated";
    @NonNull public static final String RESULT_PIC_UPDATED = "result_pic_updated";
    @NonNull public static final String RESULT_FILE_UPDATED = "result_file_updated";

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so each value
     * must stay distinct. Some launch paths share a code: the ORG and EDU lists both use
     * REQUEST_CODE_AFF_EDU_LIST, and the three link lists use REQUEST_CODE_LINKS_LIST. That is why
     * those result branches read every flag the shared screen can report. File editing and file
     * picking use ActivityResultLaunchers instead.
     */
    public static final int REQUEST_CODE_PHOTO = 1;
    public static final int REQUEST_CODE_AFF_EDU_FORM = 2;
    public static final int REQUEST_CODE_AFF_EDU_LIST = 3;
    public static final int REQUEST_CODE_INTERESTS = 4;
    public static final int REQUEST_CODE_HEADLINE = 5;
    public static final int REQUEST_CODE_LINKS_FORM = 6;
    public static final int REQUEST_CODE_LINKS_LIST = 7;
    public static final int REQUEST_CODE_ADD_FRAME = 8;
    public static final int REQUEST_CODE_ABOUT = 9;

    /**
     * Intent extra keys shared by the build methods and initData. DISPLAY_MODE holds the enum's
     * name() so DisplayMode.valueOf can restore it.
     */
    @NonNull private static final String EVENT_ID = "event_id";
    @NonNull private static final String DISPLAY_MODE = "display_mode";

    /***********/
    /* Layouts */
    /***********/
    private RecyclerView mDetailListView;
    /**
     * Shown only by toggleEmptyScreen, when the profile map is empty and no sync is running; its
     * retry view starts syncWithServer again.
     */
    private View mNetworkError;
    /**
     * Full-screen spinner for the first load; it is visible only while the profile map is empty
     * and a sync is in progress.
     */
    private ProgressBar mProgressBar;
    /**
     * Thin bar shown while a frame is added or deleted and while the photo is removed; it is
     * hidden again in both the success and failure callbacks of those calls.
     */
    private IxsarenHorizontalProgressBar mTopProgressBar;

    /**************/
    /* List stuff */
    /**************/
    private static final int MAX_CHILD_SHOW = 2;
    /**
     * Created in initUI over mItems. It redraws only when reloadAdapter notifies it, so any change
     * to mItems has to go through prepareItems or be followed by a notify.
     */
    private EditProfileAdapter mAdapter;

    /****************/
    /* Result flags */
    /****************/
    private boolean mAffUpdated = false;
    /**
     * Per-section change flags. They start false and are only ever set to true: child results are
     * ORed in, and the photo and file paths assign true. The back handler reads them once to build
     * the result Intent.
     */
    private boolean mEduUpdated = false;
    private boolean mLocUpdated = false;
    private boolean mInterestsUpdated = false;
    private boolean mLinksUpdated = false;
    private boolean mAboutUpdated = false;
    private boolean mNameUpdated = false;
    private boolean mPicUpdated = false;
    private boolean mFileUpdated = false;
    /**
     * The "profile" object taken from the stored profile detail JSON and replaced on every
     * reloadData. An empty map means no profile is available yet, which toggleEmptyScreen shows as
     * loading or as the network error.
     */
    @NonNull private Map<String, Object> mProfile = new HashMap<>(); // User profile data
    /**
     * Profile id read from mProfile's "id", falling back to "0"; it is passed to the image upload
     * task and to the add-text form.
     */
    @NonNull private String mPID = "";

    // The current user's resume and fair file, to know if they have uploaded one.
    @NonNull private Map<String, Object> mResume = new HashMap<>();
    /**
     * Both file maps are refreshed in reloadData. Their "public" entry is the baseline that
     * editFileLauncher compares against to detect a visibility change. mFairFile's "type" also
     * picks the fair-file section title.
     */
    @NonNull private Map<String, Object> mFairFile = new HashMap<>();

    /**
     * Category the file picker was opened for. onAddFileClicked sets it before launching
     * chooseFileLauncher, because that launcher's callback receives only the picker result. The
     * callback ignores results while this is null.
     */
    @Nullable private FilesUtil.FileCategory mFileCategoryCurrentlySelecting = null;

    /**
     * Stays empty unless the launching Intent carried EVENT_ID. With no event id, no frames are
     * loaded or synced, the resume row gets false for its event flag, file editing gets canEdit
     * false, and picked files upload without the visibility dialog.
     */
    @NonNull private String mEventID = "";
    /**
     * Set by the caller through build; onEditFullProfileBtnClicked later switches it to STANDARD
     * in place.
     */
    @NonNull private DisplayMode mDisplayMode = DisplayMode.STANDARD;

    /**************/
    /* Data Stuff */
    /**************/
    private boolean mIsSyncing = false;
    // Photo frame editor
    @NonNull private List<Map<String, Object>> mFrames = new ArrayList<>();
    // Whether a file update request is in progress
    private boolean mFileUpdating = false;

    /**
     * Final so that the adapter, which receives this list in initUI, always sees the same
     * instance; prepareItems clears and refills it instead of replacing it.
     */
    @NonNull private final List<EditProfileAdapterItem> mItems = new ArrayList<>();
    // Whether a section is expanded or collapsed. collapse means only showing up to 2 elements
    @NonNull private Map<EditProfileAdapterItem.Category, Boolean> mExpanded = new HashMap<>();

    // This activity can be launched in two modes: STANDARD and SIMPLIFIED. SIMPLIFIED mode
    // renders fewer items than the STANDARD mode.
    public enum DisplayMode {
        /**
         * STANDARD builds the header and every section. SIMPLIFIED builds only interests,
         * affiliation, education, location and an edit-full-profile button.
         */
        STANDARD, SIMPLIFIED;
    }

    /*********************/
    /* Companion Methods */
    /*********************/
    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID,
                               @NonNull DisplayMode displayMode) {
        // Stores the mode by name so initData can turn it back with DisplayMode.valueOf.
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra(DISPLAY_MODE, displayMode.name());
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull DisplayMode displayMode) {
        // Same as the other build but without EVENT_ID, so the activity runs with an empty event
        // id and none of the event-only behaviour.
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra(DISPLAY_MODE, displayMode.name());
        return intent;
    }

    /*************/
    /* Lifecycle */
    /*************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // initData must run before initUI: it fills mEventID, which the adapter receives when it
        // is constructed, and it loads the stored profile so the first reloadUI has data to show.
        initData();
        initUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the back dispatcher so it ends in the same callback
        // that returns the update flags; every menu item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    private void initUI() {
        // The adapter gets this activity as its InteractionHandler, along with the live mItems
        // list that prepareItems refills.
        mAdapter = new EditProfileAdapter(this, getLayoutInflater(), this, mItems, mEventID);
        mDetailListView = findViewById(R.id.list_detail);
        mDetailListView.setLayoutManager(new LinearLayoutManager(this));
        mDetailListView.setAdapter(mAdapter);
        mDetailListView.addItemDecoration(new DividerItemDecoration(this, R.color.neutral_70));

        mProgressBar = findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(View.GONE);

        mTopProgressBar = findViewById(R.id.top_progress_bar);
        mTopProgressBar.setVisibility(View.GONE);
        mNetworkError = findViewById(R.id.ll_network_instr);
        mNetworkError.setVisibility(View.GONE);
        View retry = findViewById(R.id.tv_retry);
        // Retry starts a sync first so that reloadUI sees mIsSyncing true and shows the spinner
        // instead of the error view. If a sync is already running, syncWithServer returns at once
        // and the spinner still shows.
        retry.setOnClickListener(view -> {
            syncWithServer();
            reloadUI();
        });

        // First render with whatever data initData loaded from storage; onResume renders again
        // straight after.
        reloadUI();

        // Intercept back button. Return a set of results telling the caller which parts of the
        // profile were updated.
        this.getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // The callback is registered as enabled and finishes the activity itself,
                        // so system back never falls through to the default handling. The caller
                        // always gets RESULT_OK, even when nothing changed, and has to read the
                        // individual flags.
                        Intent data = new Intent();
                        data.putExtra(RESULT_INTERESTS_UPDATED, mInterestsUpdated);
                        data.putExtra(RESULT_AFF_UPDATED, mAffUpdated);
                        data.putExtra(RESULT_EDU_UPDATED, mEduUpdated);
                        data.putExtra(RESULT_LOC_UPDATED, mLocUpdated);
                        data.putExtra(RESULT_NAME_UPDATED, mNameUpdated);
                        data.putExtra(RESULT_LINKS_UPDATED, mLinksUpdated);
                        data.putExtra(RESULT_ABOUT_UPDATED, mAboutUpdated);
                        data.putExtra(RESULT_PIC_UPDATED, mPicUpdated);
                        data.putExtra(RESULT_FILE_UPDATED, mFileUpdated);
                        // Example: if only a new photo was chosen, mPicUpdated alone is true, so
                        // RESULT_PIC_UPDATED and RESULT_PROFILE_UPDATED come back true and the
                        // other eight false.
                        boolean profileUpdated = mInterestsUpdated ||
                                mAffUpdated ||
                                mEduUpdated ||
                                mLocUpdated ||
                                mNameUpdated ||
                                mLinksUpdated ||
                                mAboutUpdated ||
                                mPicUpdated ||
                                mFileUpdated;
                        data.putExtra(RESULT_PROFILE_UPDATED, profileUpdated);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracking.trackScreenView("My Profile View");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads local storage every time the screen returns to the foreground, picking up
        // changes to the stored profile and file data made while it was paused, with no server
        // round trip.
        reloadData();
        reloadUI();
    }

    /********************/
    /* Data load/update */
    /********************/
    private void initData() {
        Intent data = getIntent();
        if (data.hasExtra(EVENT_ID)) {
            mEventID = data.getStringExtra(EVENT_ID);
        }
        if (data.hasExtra(DISPLAY_MODE)) {
            // valueOf throws IllegalArgumentException for a name that is not a DisplayMode
            // constant; build always writes a valid name().
            mDisplayMode = DisplayMode.valueOf(data.getStringExtra(DISPLAY_MODE));
        }

        if (!mEventID.isEmpty()) {
            // Frames come from local event data, so mFrames stays empty when there is no event,
            // and the header is then told no frames are available.
            mFrames = EventUtil.getProfilePhotoFrames(mEventID);
        }

        // Local data is loaded first so the screen can render at once; the server sync then
        // refreshes it through its callbacks.
        reloadData();

        syncWithServer();
    }

    private void reloadData() {
        // Parses the cached profile detail JSON. A missing "profile" object leaves mProfile as a
        // new empty map, which makes toggleEmptyScreen show the spinner or the error view.
        Map<String, Object> data = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
        mProfile = ParsingUtil.safeGetMap(data, "profile", new HashMap<>());
        // mResume and mFairFile below are re-read on the same call, so the profile and file data
        // stay consistent after every reload.
        mPID = ParsingUtil.safeGetPreventingTypeInconsistencies(mProfile, "id", "0");
        mResume = ProfileUtil.getCurrentUserResume();
        mFairFile = ProfileUtil.getCurrentUserFairFile();
    }

    // Sync with server for the latest data
    private void syncWithServer() {
        // The flag stops profile fetches from overlapping when retry is tapped or a sync is
        // requested again; both callbacks clear it. The frame request below is not guarded by this
        // flag.
        if (mIsSyncing) return;
        mIsSyncing = true;
        MyProfileTask.INSTANCE.getMyProfile(mEventID, new MyProfileTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> data) {
                mIsSyncing = false;
                // The success data is not used directly; the screen re-reads from EventUtil
                // through reloadData before rendering.
                reloadData();
                reloadUI();
            }

            @Override
            public void onFailure(@Nullable String failureToastMsg,
                                  @Nullable String failureLogMsg) {
                // On failure only the UI is refreshed. With mIsSyncing now false, an empty profile
                // moves from the spinner to the error view.
                mIsSyncing = false;
                reloadUI();
            }
        });

        // Also sync photo frames
        if (!mEventID.isEmpty()) {
            // On success, frames are re-read from EventUtil rather than from output. Failure is
            // ignored, so the previous mFrames stays in place.
            ProfilePhotoFramesTask.INSTANCE.getPhotoFrames(mEventID, new ProfilePhotoFramesTask.Callback() {
                @Override
                public void onSuccess(@NonNull Map<String, Object> output) {
                    mFrames = EventUtil.getProfilePhotoFrames(mEventID);
                    reloadUI();
                }
                @Override
                public void onFailure(@Nullable String failureToastMsg,
                                      @Nullable String failureLogMsg) { }
            });
        }
    }

    /**************/
    /* UI Updates */
    /**************/
    private void reloadUI() {
        // The order matters: items are rebuilt and the adapter notified before the code chooses
        // which of the list, spinner and error view is visible.
        prepareItems();
        toggleEmptyScreen();
    }

    private void toggleEmptyScreen() {
        // All three views are hidden first, and exactly one is then made visible. Any profile data
        // shows the list, even during a sync. Without data, a running sync shows the spinner;
        // otherwise the error view with retry appears.
        mDetailListView.setVisibility(View.GONE);
        mNetworkError.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);

        if (!mProfile.isEmpty()) {
            mDetailListView.setVisibility(View.VISIBLE);
            return;
        }

        if (mIsSyncing) {
            mProgressBar.setVisibility(View.VISIBLE);
            return;
        }

        mNetworkError.setVisibility(View.VISIBLE);
    }

    // Based on the profile data, prepare the final output to show on the screen in the "items" list
    private void prepareItems() {
        // Rebuilt from scratch on every call, so the order of the add calls below is the display
        // order. Expansion state lives separately in mExpanded and survives the rebuild.
        mItems.clear();
        switch (mDisplayMode){
            case STANDARD:
                addHeader();
                addOrg();
                addEdu();
                addInterests();
                addLoc();

                // Show the current user's resume and fair file, if they should have one
                addResume();
                addFairFile();

                addAbout();
                addSocial();
                addPersonal();
                addOther();
                break;
            // SIMPLIFIED lists interests first and leaves out the header, files, about and link
            // sections. Its last row switches the screen to STANDARD.
            case SIMPLIFIED:
                addInterests();
                addOrg();
                addEdu();
                addLoc();
                addEditFullProfile();
                break;
        }

        reloadAdapter();
    }

    private void reloadAdapter() {
        // mAdapter is null until initUI has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /***********************/
    /* Prepare data in MAP */
    /***********************/
    private void addInterests() {
        // get list of interests
        Map<String, Object> profile = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
        // Interests are read from the stored JSON string rather than from mProfile; after
        // reloadData both hold the same stored profile.
        Map<String, Object> profileData = ParsingUtil.safeGetMap(profile, "profile", new HashMap<>());
        List<Map<String, Object>> interests =
                ParsingUtil.safeGetArrayMap(profileData, "interests", new ArrayList<>());

        // get string of interests
        StringBuilder displayInterests = new StringBuilder();
        // Builds one comma-separated line from the interest names and skips empty ones. For
        // example, the names "Art", "" and "Music" give "Art, Music". If every name is empty, the
        // section counts as empty.
        for (Map<String, Object> json : interests) {
            Interest interest = new Interest();
            interest.deserialize(json);
            if (interest.getName().isEmpty()) continue;
            if (displayInterests.length() > 0) {
                displayInterests.append(", ");
            }
            displayInterests.append(interest.getName());
        }

        // Add the info to items list
        EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.INTERESTS;
        EditProfileAdapterItem item = new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.SECTION,
                category,
                getString(R.string.attendeeProfile_interests));
        // The edit button appears only when there is something to edit. An empty section instead
        // gets an ADD_BTN row, and the method returns.
        item.setSectionHasEditBtn(!displayInterests.toString().isEmpty());
        mItems.add(item);

        if (displayInterests.toString().isEmpty()) {
            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ADD_BTN,
                    category,
                    getString(R.string.attendeeProfile_add_interest)));
            return;
        }

        // All interests go into a single ITEM row that holds one string.
        List<String> data = new ArrayList<>();
        data.add(displayInterests.toString());
        mItems.add(new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.ITEM, category, data));
    }

    private void addLoc() {
        // Location is the "loc" field inside the profile's "headline" object, again read from the
        // stored JSON. An empty or missing value gives an add button instead of a row.
        Map<String, Object> profile = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
        Map<String, Object> profileData = ParsingUtil.safeGetMap(profile, "profile", new HashMap<>());
        Map<String, Object> headline = ParsingUtil.safeGetMap(profileData, "headline", new HashMap<>());
        String loc = ParsingUtil.safeGetStr(headline, "loc", "");

        // Add data to item list
        EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.LOC;
        EditProfileAdapterItem item = new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.SECTION,
                category,
                getString(R.string.generic_location));
        item.setSectionHasEditBtn(!loc.isEmpty());
        mItems.add(item);

        if (loc.isEmpty()) {
            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ADD_BTN,
                    category,
                    getString(R.string.attendeeProfile_add_location)));
            return;
        }

        List<String> data = new ArrayList<>();
        data.add(loc);
        mItems.add(new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.ITEM, category, data));
    }

    /**
     * Adds a fixed-title resume section, but only for users that ProfileUtil says should have one.
     * The section edit button is always off. The file row is built from mResume, a flag that is
     * true only with an event id, and mFileUpdating.
     */
    private void addResume() {
        // Users who shouldn't have a resume don't see this section
        if (!ProfileUtil.getShouldCurrentUserHaveResume()) {
            return;
        }

        // Section title is always fixed, "Resume"
        EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.RESUME;
        EditProfileAdapterItem item = new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.SECTION,
                category,
                getString(R.string.careerFair_application_resume));
        item.setSectionHasEditBtn(false);
        mItems.add(item);

        mItems.add(new EditProfileAdapterItem(category, mResume, !mEventID.isEmpty(), mFileUpdating));
    }

    private void addFairFile() {
        // Users who shouldn't have a fair file don't see this section
        if (!ProfileUtil.getShouldCurrentUserHaveFairFile()) {
            return;
        }

        // The fair file's "type" string picks the section title, and a file with no type is
        // treated as RESUME. Unlike addResume, the row's third argument here is always true.
        FairSettings.DocumentType fileType = FairSettings.DocumentType.Companion.fromString(
                ParsingUtil.safeGet(mFairFile, "type", FairSettings.DocumentType.RESUME.toString())
        );

        // Section title depends on the document type
        EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.FAIR_FILE;
        EditProfileAdapterItem item = new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.SECTION,
                category,
                fileType.toTitleCase());
        item.setSectionHasEditBtn(false);
        mItems.add(item);

        mItems.add(new EditProfileAdapterItem(category, mFairFile, true, mFileUpdating));
    }

    private void addEditFullProfile() {
        mItems.add(new EditProfileAdapterItem(EditProfileAdapterItem.ViewType.EDIT_FULL_PROFILE_BTN));
    }

    private void addHeader() {
        // The header row carries the whole profile map plus whether this event offers any photo
        // frames.
        mItems.add(new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.HEADER, mProfile, !mFrames.isEmpty()));
    }

    /**
     * Collects the about rows in a local list first, because the section header goes before them
     * and needs to know whether any bio or answer exists. showAddBtn becomes false as soon as the
     * bio or any custom answer is non-empty, and that turns the section edit button on.
     */
    private void addAbout() {
        List<EditProfileAdapterItem> data = new ArrayList<>();
        boolean showAddBtn = true;

        // The bio is misc.bio_detail, trimmed, so a bio of only whitespace counts as empty.
        String aboutMe = ParsingUtil.safeGetStr(
                ParsingUtil.safeGetMap(mProfile, "misc", new HashMap<>()),
                "bio_detail", "")
                .trim();
        // An empty bio still shows its title row, followed by an add-biography button.
        if (aboutMe.isEmpty()) {
            List<String> content = ImmutableList.of(getString(R.string.attendeeProfile_bio));
            EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.ABOUT;
            data.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ITEM, category, content));
            data.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ADD_BTN,
                    category,
                    getString(R.string.attendeeProfile_add_biography)));
        } else {
            List<String> content = ImmutableList.of(
                    getString(R.string.attendeeProfile_bio),
                    aboutMe
            );
            data.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ITEM,
                    EditProfileAdapterItem.Category.ABOUT,
                    content));
            showAddBtn = false;
        }

        // Custom questions come from "additional_attendee_fields". Each has a "title" and an
        // "answers" list joined with ", ", so answers "A" and "B" show as "A, B". An empty list
        // gives an empty answer, so that question shows with an add-response button.
        List<Map<String, Object>> customQuestions =
                ParsingUtil.safeGetArrayMap(mProfile, "additional_attendee_fields", new ArrayList<>());
        for (Map<String, Object> q : customQuestions) {
            String question = ParsingUtil.safeGetStr(q, "title", "").trim();
            String answer = String.join(", ",
                    ParsingUtil.safeGetArray(q, "answers", new ArrayList<>())).trim();
            if (answer.isEmpty()) {
                List<String> content = ImmutableList.of(question);
                EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.ABOUT;
                data.add(new EditProfileAdapterItem(
                        EditProfileAdapterItem.ViewType.ITEM, category, content));
                data.add(new EditProfileAdapterItem(
                        EditProfileAdapterItem.ViewType.ADD_BTN,
                        category,
                        getString(R.string.attendeeProfile_add_response)));
            } else {
                List<String> content = ImmutableList.of(question, answer);
                data.add(new EditProfileAdapterItem(
                        EditProfileAdapterItem.ViewType.ITEM,
                        EditProfileAdapterItem.Category.ABOUT,
                        content));
                showAddBtn = false;
            }
        }

        // Example: an empty bio and two questions, one answered, give the header with its edit
        // button, the bio title, add-biography, the answered question row, the unanswered question
        // title and add-response.
        EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.ABOUT;
        EditProfileAdapterItem item = new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.SECTION,
                category,
                getString(R.string.attendeeProfile_sectionName_about));
        item.setSectionHasEditBtn(!showAddBtn);
        mItems.add(item);

        mItems.addAll(data);
    }

    private void addOrg() {
        List<Map<String, Object>> orgList =
                ParsingUtil.safeGetArrayMap(mProfile, "org", new ArrayList<>());

        // The show more will display only 2 maximum children. Based on this var we determine if
        // we are done expanding them or not. This will be used to determine if we need to add
        // "show more" button.
        boolean showMore = true;

        EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.ORG;
        EditProfileAdapterItem item = new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.SECTION,
                category,
                getString(R.string.attendeeProfile_affiliation));
        item.setSectionHasEditBtn(!orgList.isEmpty());
        mItems.add(item);

        if (orgList.isEmpty()) {
            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ADD_BTN,
                    category,
                    getString(R.string.attendeeProfile_add_affiliation)));
            return;
        }

        // Go through the formatting for each of the org.
        int i = 0;
        // A category with no mExpanded entry counts as collapsed. While collapsed, the loop stops
        // on reaching the third entry, where i equals MAX_CHILD_SHOW, and records that a see-more
        // row is needed.
        boolean sectionIsExpanded = ParsingUtil.safeGet(mExpanded.get(category), false);
        for (Map<String, Object> org : orgList) {
            // Example: five collapsed orgs add entries 0 and 1, the check fires at i = 2, and the
            // see-more label shows 5 - 2 = 3. With exactly two orgs the loop ends before i reaches
            // 2, so there is no see-more row. Expanded sections show every entry.
            if (i == MAX_CHILD_SHOW && !sectionIsExpanded) {
                showMore = false;
                break;
            }

            String orgName = ParsingUtil.safeGetStr(org, "name", "");
            String orgPos = ParsingUtil.safeGetStr(org, "pos", "");
            String orgURL = ParsingUtil.safeGetStr(org, "url", "");

            // sd and ed are year-month strings converted to full month-year text; a null result
            // from the conversion is treated as empty.
            String orgFromDate = Util.getFullMonthYearFromYearMonthString(
                    this, ParsingUtil.safeGetStr(org, "sd", ""));
            String orgToDate = Util.getFullMonthYearFromYearMonthString(
                    this, ParsingUtil.safeGetStr(org, "ed", ""));

            if (orgFromDate == null) orgFromDate = "";
            if (orgToDate == null) orgToDate = "";
            String orgDateStr = "";
            // Date text: both dates give "start - end", only a start gives "from start", only an
            // end gives "to end", and neither gives no date line.
            if (!orgFromDate.isEmpty() && !orgToDate.isEmpty()) {
                orgDateStr = orgFromDate + " - " + orgToDate;
            } else if (!orgFromDate.isEmpty()) {
                orgDateStr = "from " + orgFromDate;
            } else if (!orgToDate.isEmpty()) {
                orgDateStr = "to " + orgToDate;
            }

            // Content always starts with the name; the position and date lines are added only when
            // non-empty, so a row has one to three lines.
            List<String> content = new ArrayList<>();
            content.add(orgName);

            if (!orgPos.isEmpty()) {
                content.add(orgPos);
            }

            if (!orgDateStr.isEmpty()) {
                content.add(orgDateStr);
            }

            // Each row carries the org's url. onItemClicked opens that url, or builds a search
            // when it is empty.
            mItems.add(new EditProfileAdapterItem(
                            EditProfileAdapterItem.ViewType.BACKGROUND_ITEM,
                            EditProfileAdapterItem.Category.ORG,
                            content, null, orgURL));

            i++;
        }

        // Added only when the loop was cut short; the count is the number of entries not shown.
        if (!showMore) {
            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.MORE_BTN,
                    EditProfileAdapterItem.Category.ORG,
                    getString(R.string.generic_seeNMore, orgList.size() - MAX_CHILD_SHOW)));
        }
    }

    /**
     * Works the same way as addOrg but adds major and degree lines. Here the sd and ed strings are
     * shown as stored, without month-year conversion.
     */
    private void addEdu() {
        List<Map<String, Object>> eduList =
                ParsingUtil.safeGetArrayMap(mProfile, "edu", new ArrayList<>());

        // The show more will display only 2 maximum children. Based on this var we determine if
        // we are done expanding them or not. This will be used to determine if we need to add
        // "show more" button.
        boolean showMore = true;

        EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.EDU;
        EditProfileAdapterItem item = new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.SECTION,
                category,
                getString(R.string.attendeeProfile_education));
        item.setSectionHasEditBtn(!eduList.isEmpty());
        mItems.add(item);

        if (eduList.isEmpty()) {
            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ADD_BTN,
                    category,
                    getString(R.string.attendeeProfile_add_education)));
            return;
        }

        // Go through the formatting for each of the edu.
        int i = 0;
        // Collapsed sections stop at MAX_CHILD_SHOW entries, exactly as in addOrg, and share its
        // see-more count of total minus two.
        boolean sectionIsExpanded = ParsingUtil.safeGet(mExpanded.get(category), false);
        for (Map<String, Object> org : eduList) {
            if (i == MAX_CHILD_SHOW && !sectionIsExpanded) {
                showMore = false;
                break;
            }

            String orgName = ParsingUtil.safeGetStr(org, "name", "");
            String orgMajor = ParsingUtil.safeGetStr(org, "major", "");
            String orgDegree = ParsingUtil.safeGetStr(org, "degree", "");
            String orgURL = ParsingUtil.safeGetStr(org, "url", "");

            String orgFromDate = ParsingUtil.safeGetStr(org, "sd", "");
            String orgToDate = ParsingUtil.safeGetStr(org, "ed", "");
            String orgDateStr = "";
            if (!orgFromDate.isEmpty() && !orgToDate.isEmpty()) {
                orgDateStr = orgFromDate + " - " + orgToDate;
            } else if (!orgFromDate.isEmpty()) {
                orgDateStr = "from " + orgFromDate;
            } else if (!orgToDate.isEmpty()) {
                orgDateStr = "to " + orgToDate;
            }

            List<String> content = new ArrayList<>();
            content.add(orgName);

            // Content order is name, major, degree, date text; every line but the name is
            // optional, so a row has one to four lines.
            if (!orgMajor.isEmpty()) {
                content.add(orgMajor);
            }
            if (!orgDegree.isEmpty()) {
                content.add(orgDegree);
            }
            if (!orgDateStr.isEmpty()) {
                content.add(orgDateStr);
            }

            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.BACKGROUND_ITEM,
                    EditProfileAdapterItem.Category.EDU,
                    content, null, orgURL));

            i++;
        }

        if (!showMore) {
            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.MORE_BTN,
                    EditProfileAdapterItem.Category.EDU,
                    getString(R.string.generic_seeNMore, eduList.size() - MAX_CHILD_SHOW)));
        }
    }

    /**
     * Social links live in urlclass.social. Entries without a url or a type are skipped, but the
     * section counts as non-empty from the list size alone. A list made only of such entries gives
     * a header with an edit button and no rows.
     */
    private void addSocial() {
        Map<String, Object> urlclass = ParsingUtil.safeGetMap(mProfile, "urlclass", new HashMap<>());
        List<Map<String, Object>> socialList = ParsingUtil.safeGetArrayMap(urlclass, "social", new ArrayList<>());

        EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.SOCIAL;
        EditProfileAdapterItem item = new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.SECTION,
                category,
                getString(R.string.attendeeProfile_social_profile));
        item.setSectionHasEditBtn(!socialList.isEmpty());
        mItems.add(item);

        if (socialList.isEmpty()) {
            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ADD_BTN,
                    category,
                    getString(R.string.attendeeProfile_add_social_profile)));
            return;
        }

        // Add social network data
        for (Map<String, Object> social : socialList) {
            String url = ParsingUtil.safeGetStr(social, "url", "");

            String networkType = ParsingUtil.safeGetStr(social, "type", "");
            if (url.isEmpty() || networkType.isEmpty()) continue;

            // A type equal to "Google" in any letter case gets "+" appended, so "google" is shown
            // as "google+".
            if (networkType.equalsIgnoreCase("Google")) {
                networkType = networkType + "+";
            }

            // The row label is the network type and the link is the url.
            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ITEM,
                    EditProfileAdapterItem.Category.SOCIAL,
                    networkType, url));
        }
    }

    /**
     * Personal pages come from urlclass.bios. The url serves as both label and link, and blank
     * urls are skipped just as in addSocial.
     */
    private void addPersonal() {
        Map<String, Object> urlclass = ParsingUtil.safeGetMap(mProfile, "urlclass", new HashMap<>());
        List<Map<String, Object>> personalList = ParsingUtil.safeGetArrayMap(urlclass, "bios", new ArrayList<>());

        EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.PERSONAL;
        EditProfileAdapterItem item = new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.SECTION,
                category,
                getString(R.string.attendeeProfile_personal_pages));
        item.setSectionHasEditBtn(!personalList.isEmpty());
        mItems.add(item);

        if (personalList.isEmpty()) {
            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ADD_BTN,
                    category,
                    getString(R.string.attendeeProfile_add_personal_page)));
            return;
        }

        // Add personal pages data
        for (Map<String, Object> personalPage : personalList) {
            String url = ParsingUtil.safeGetStr(personalPage, "url", "");
            if (url.isEmpty()) continue;

            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ITEM,
                    EditProfileAdapterItem.Category.PERSONAL,
                    url, url));
        }
    }

    /**
     * Same layout as addPersonal, built over urlclass.others.
     */
    private void addOther() {
        Map<String, Object> urlclass = ParsingUtil.safeGetMap(mProfile, "urlclass", new HashMap<>());
        List<Map<String, Object>> OtherList = ParsingUtil.safeGetArrayMap(urlclass, "others", new ArrayList<>());

        EditProfileAdapterItem.Category category = EditProfileAdapterItem.Category.OTHER;
        EditProfileAdapterItem item = new EditProfileAdapterItem(
                EditProfileAdapterItem.ViewType.SECTION,
                category,
                getString(R.string.attendeeProfile_other_web_presence));
        item.setSectionHasEditBtn(!OtherList.isEmpty());
        mItems.add(item);

        if (OtherList.isEmpty()) {
            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ADD_BTN,
                    category,
                    getString(R.string.attendeeProfile_add_other_web_presence)));
            return;
        }

        // Add other pages data
        for (Map<String, Object> otherPage : OtherList) {
            String url = ParsingUtil.safeGetStr(otherPage, "url", "");
            if (url.isEmpty()) continue;

            mItems.add(new EditProfileAdapterItem(
                    EditProfileAdapterItem.ViewType.ITEM,
                    EditProfileAdapterItem.Category.OTHER,
                    url, url));
        }
    }

    /**********************/
    /* Communicate tasks */
    /*********************/
    private void fetchPrivateMessages() {
        // Called after each picture or frame change. The cached login-user message info, the batch
        // keys and the frequency-controller entry for the private-message path are all reset
        // before GetPrivateMessageTask runs, so the fetch starts from cleared state.
        MsgUtil.cleanLoginUserInfo();
        BatchUtil.resetAllPMTsKeys();
        FrequencyControllerInterceptor.reset("/message/get_private_messages/");
        GetPrivateMessageTask.execute();
    }

    /**********************/
    /* Activity results */
    /*********************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen changes no flags and starts no upload.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PHOTO: {
                if (data == null) return;
                // The picture flag is set as soon as the picker returns OK, before any upload or
                // deletion finishes.
                mPicUpdated = true;
                // If user chose to delete it, delete.
                if (data.getBooleanExtra("should_delete", false)) {
                    // Deletion still goes through the confirmation dialog before
                    // removeProfilePhoto runs.
                    onDeleteProfilePicClicked();
                    return;
                }
                // If user chose to upload a new photo, upload the selected photo to server.
                boolean newPhotoAdded = data.getBooleanExtra("did_select_photo", false);
                String selectedFrameId = data.getStringExtra("frame_id");
                if (selectedFrameId == null) {
                    selectedFrameId = "";
                }

                // No new photo selected, only update the frame
                if (!newPhotoAdded) {
                    // With no new photo, only the frame choice is applied; an empty frame id
                    // removes an existing frame.
                    onFrameUploaded(selectedFrameId);
                    return;
                }

                // Upload the newly selected photo
                String mediaPathString = data.getStringExtra("media_path");
                // media_path is a JSON list of strings. Only the first path is uploaded, and a
                // missing or empty list ends the handling without a message.
                if (mediaPathString == null) return;
                List<String> paths = JSONUtil.stringListFromJson(mediaPathString);
                if ((paths == null) || (paths.isEmpty())) return;
                onPhotoUploaded(paths.get(0), selectedFrameId);
                break;
            }
            case REQUEST_CODE_AFF_EDU_FORM: {
                // Child screens report through their own flags. ORing means a change from an
                // earlier visit is not cleared by a later visit that changed nothing.
                mEduUpdated = (mEduUpdated || data.getBooleanExtra(RESULT_EDU_UPDATED, false));
                mAffUpdated = (mAffUpdated || data.getBooleanExtra(RESULT_AFF_UPDATED, false));
                break;
            }
            case REQUEST_CODE_AFF_EDU_LIST: {
                mEduUpdated = (mEduUpdated || data.getBooleanExtra(RESULT_EDU_UPDATED, false));
                mAffUpdated = (mAffUpdated || data.getBooleanExtra(RESULT_AFF_UPDATED, false));
                break;
            }
            case REQUEST_CODE_INTERESTS: {
                mInterestsUpdated = (mInterestsUpdated || data.getBooleanExtra(RESULT_INTERESTS_UPDATED, false));
                break;
            }
            case REQUEST_CODE_HEADLINE: {
                mLocUpdated = mLocUpdated || data.getBooleanExtra(RESULT_LOC_UPDATED, false);
                mNameUpdated = mNameUpdated || data.getBooleanExtra(RESULT_NAME_UPDATED, false);
                break;
            }
            case REQUEST_CODE_LINKS_FORM: {
                // The add form reports "item_updated" and the list screen reports "links_updated";
                // both feed the single links flag.
                mLinksUpdated = mLinksUpdated || data.getBooleanExtra("item_updated", false);
                break;
            }
            case REQUEST_CODE_LINKS_LIST: {
                mLinksUpdated = mLinksUpdated || data.getBooleanExtra("links_updated", false);
                break;
            }
            case REQUEST_CODE_ABOUT: {
                mAboutUpdated = mAboutUpdated ||
                        data.getBooleanExtra("about_updated", false);
                break;
            }
            // A returned frame id is applied through onFrameUploaded, while a result without an id
            // ends the handling.
            case REQUEST_CODE_ADD_FRAME: {
                mPicUpdated = true;
                String selectedFrameId = data.getStringExtra("result_selected_frame_id");
                if (selectedFrameId == null) return;
                onFrameUploaded(selectedFrameId);
                break;
            }
        }
    }

    // Upload the selected photo to the server
    private void onPhotoUploaded(@Nullable String localPhotoPath, @NonNull String selectedFrameId) {
        // An empty or missing local path shows a toast and uploads nothing.
        if ((localPhotoPath == null) || (localPhotoPath.isEmpty())) {
            ToastUtil.showLongToast(this, R.string.pic_not_selected);
            return;
        }
        // Path of the saved framed picture, only when a frame was selected
        String savedFramedPicPath = "";
        // When a frame was chosen, the most recently saved framed picture path goes along with the
        // original file; otherwise an empty path is passed.
        if (!selectedFrameId.isEmpty()) {
            savedFramedPicPath = EventUtil.getMostRecentSavedFramedProfilePicturePath();
        }

        File pic = new File(localPhotoPath);
        // Runs on AsyncTask's thread-pool executor, so it does not queue behind other AsyncTasks
        // on the default serial executor.
        new UploadProfileImageTask(
                this, this, mPID,
                pic, "metab",
                mEventID, selectedFrameId, savedFramedPicPath)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Add the selected frame, or remove the current one when no frame is selected
    private void onFrameUploaded(@NonNull String selectedFrameId) {
        // An empty id means no frame is chosen; a non-empty id means that frame should be added.
        if (!selectedFrameId.isEmpty()) {
            // When users pick a frame to add, grab the saved file path
            String savedFramedPicPath = EventUtil.getMostRecentSavedFramedProfilePicturePath();
            // With no saved framed picture there is nothing to send, so the method returns without
            // a request or a progress bar.
            if (savedFramedPicPath.isEmpty()) return;

            mTopProgressBar.setVisibility(View.VISIBLE);
            // Both outcomes hide the top bar. Success refreshes messages and re-renders from
            // stored data; failure passes the server's messages to broadcastBackendFailure.
            ProfilePhotoFramesTask.INSTANCE.addPhotoFrame(mEventID, selectedFrameId,
                    ProfilePhotoFramesTask.Source.EditFrame, savedFramedPicPath,
                    new ProfilePhotoFramesTask.Callback() {
                        @Override
                        public void onSuccess(@NonNull Map<String, Object> output) {
                            mTopProgressBar.setVisibility(View.GONE);
                            fetchPrivateMessages();
                            reloadData();
                            reloadUI();
                        }
                        @Override
                        public void onFailure(@Nullable String failureToastMsg,
                                              @Nullable String failureLogMsg) {
                            mTopProgressBar.setVisibility(View.GONE);
                            broadcastBackendFailure(failureToastMsg, failureLogMsg);
                        }
                    });

        } else if (profileHasFrame()) {
            mTopProgressBar.setVisibility(View.VISIBLE);
            // Reached with an empty frame id only when the profile has a frame; with no frame and
            // no id the method does nothing.
            ProfilePhotoFramesTask.INSTANCE.deletePhotoFrame(mEventID, new ProfilePhotoFramesTask.Callback() {
                @Override
                public void onSuccess(@NonNull Map<String, Object> output) {
                    mTopProgressBar.setVisibility(View.GONE);
                    fetchPrivateMessages();
                    reloadData();
                    reloadUI();
                }
                @Override
                public void onFailure(@Nullable String failureToastMsg, @Nullable String failureLogMsg) {
                    mTopProgressBar.setVisibility(View.GONE);
                    broadcastBackendFailure(failureToastMsg, failureLogMsg);
                }
            });
        }
    }

    /**
     * A non-empty original_pic is taken to mean a frame is applied. removeProfilePhoto clears it,
     * and the picture screens start from original_pic in preference to pic.
     */
    private boolean profileHasFrame() {
        String originalPic = ParsingUtil.safeGetStr(mProfile, "original_pic", "");
        return !originalPic.isEmpty();
    }

    // Callback after upload to server, called from upload task class
    @Override
    public void postProfileImageUploadCallback(String message) {
        // The message argument is not used; the screen only refreshes messages and re-renders from
        // the reloaded stored data.
        fetchPrivateMessages();
        reloadData();
        reloadUI();
    }

    /**
     * Removes the photo on the server and mirrors the result locally, without a full reloadData.
     */
    protected void removeProfilePhoto() {
        mTopProgressBar.setVisibility(View.VISIBLE);
        RetrofitService.getInterface().removeProfilePhoto(
                RetrofitService.composeRequestParams()
        ).enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> jsonMap) {
                mTopProgressBar.setVisibility(View.GONE);
                // The server returns the replacement picture url in pic_url; if it is absent, an
                // empty string is stored.
                String picUrl = ParsingUtil.safeGetStr(jsonMap, "pic_url", "");
                // Update locally
                Map<String, Object> rawData =
                        JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
                // The stored JSON and the in-memory mProfile are both updated. addInterests and
                // addLoc read the stored string, while the header and other sections read
                // mProfile, and reloadData is not called here.
                Map<String, Object> profileData = ParsingUtil.safeGetMap(
                        rawData, "profile", new HashMap<>()
                );
                profileData.put("pic", picUrl);
                profileData.put("original_pic", "");
                EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(rawData));
                mProfile.put("pic", picUrl);
                mProfile.put("original_pic", "");
                fetchPrivateMessages();
                reloadUI();
            }

            @Override
            public void onFailure() {
                // Failure only hides the bar; no message is shown and no data changes.
                mTopProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /******************************/
    /* ProfileAdapter Interaction */
    /******************************/
    @Override
    public void onChangeProfilePicBtnClicked() {
        String pic = ParsingUtil.safeGetStr(mProfile, "pic", "");
        String originalPic = ParsingUtil.safeGetStr(mProfile, "original_pic", "");
        String fullPicId = ParsingUtil.safeGetStr(mProfile, "full_pic_id", "");
        // The picker starts from the unframed original when one exists, and from the current pic
        // otherwise.
        String initialPicToDisplay = originalPic.isEmpty() ? pic : originalPic;

        // The flags passed are: frames are available, a frame is applied, and the current pic is
        // non-empty and its url does not contain the app's own host.
        Intent intent = PhotoPickerActivity.Companion.buildForEditProfile(
                this,
                mEventID,
                !mFrames.isEmpty(),
                profileHasFrame(),
                (!pic.isEmpty()) && (!pic.contains(Constants.getIxsarenHost())),
                initialPicToDisplay,
                fullPicId);
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    @Override
    public void onDeleteProfilePicClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.confirm_delete_profile_pic)
                .setPositiveButton(R.string.btn_sure, (dialogInterface, which) -> {
                    removeProfilePhoto();
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.btn_cancel, (dialogInterface, which) ->
                        dialogInterface.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onEditProfileButtonClicked() {
        // The header's edit button opens the headline editor on the name field. Location uses the
        // same screen through the LOC field, so both share REQUEST_CODE_HEADLINE and its name and
        // location flags.
        Intent intent = EditMyHeadlineActivity.build(this,
                mEventID,
                EditMyHeadlineFragment.HeadlineField.NAME);
        startActivityForResult(intent, REQUEST_CODE_HEADLINE);
    }

    @Override
    public void onSectionEditButtonClicked(@NonNull EditProfileAdapterItem item) {
        // Categories with no case here, such as RESUME and FAIR_FILE, do nothing; their sections
        // are built with the edit button off.
        switch (item.getCategory()) {
            case ORG: {
                Intent intent = MyProfileOrgEduListActivity.build(this,
                        mEventID,
                        MyProfileOrgEduListActivity.Type.AFF);
                startActivityForResult(intent, REQUEST_CODE_AFF_EDU_LIST);
                break;
            }
            case EDU: {
                Intent intent = MyProfileOrgEduListActivity.build(this,
                        mEventID,
                        MyProfileOrgEduListActivity.Type.EDU);
                startActivityForResult(intent, REQUEST_CODE_AFF_EDU_LIST);
                break;
            }
            case ABOUT: {
                // The current trimmed bio is passed so the form opens with it filled in.
                Map<String, Object> misc = ParsingUtil.safeGetMap(mProfile, "misc", new HashMap<>());
                String currentBio = ParsingUtil.safeGetStr(misc, "bio_detail", "").trim();
                Intent intent = ProfileAboutFormActivity.Companion.build(
                        this, mEventID, currentBio);
                startActivityForResult(intent, REQUEST_CODE_ABOUT);
                break;
            }
            case OTHER: {
                // The three link sections open the same list screen and differ only in the
                // edit-type extra.
                Intent intent = new Intent(this, MyProfileLinkListActivity.class);
                intent.putExtra("com.ixsaren.event.MyProfileLinkListActivity.user_profile_edit_type",
                        "type_other");
                intent.putExtra("com.ixsaren.event.MyProfileLinkListActivity.user_profile_edit_stage", "metab");
                intent.putExtra("com.ixsaren.event.MyProfileLinkListActivity.user_profile_event_id", mEventID);
                startActivityForResult(intent, REQUEST_CODE_LINKS_LIST);
                break;
            }
            case SOCIAL: {
                Intent intent = new Intent(this, MyProfileLinkListActivity.class);
                intent.putExtra("com.ixsaren.event.MyProfileLinkListActivity.user_profile_edit_type",
                        "type_social");
                intent.putExtra("com.ixsaren.event.MyProfileLinkListActivity.user_profile_edit_stage", "metab");
                intent.putExtra("com.ixsaren.event.MyProfileLinkListActivity.user_profile_event_id", mEventID);
                startActivityForResult(intent, REQUEST_CODE_LINKS_LIST);
                break;
            }
            case PERSONAL: {
                Intent intent = new Intent(this, MyProfileLinkListActivity.class);
                intent.putExtra("com.ixsaren.event.MyProfileLinkListActivity.user_profile_edit_type",
                        "type_personal");
                intent.putExtra("com.ixsaren.event.MyProfileLinkListActivity.user_profile_edit_stage", "metab");
                intent.putExtra("com.ixsaren.event.MyProfileLinkListActivity.user_profile_event_id", mEventID);
                startActivityForResult(intent, REQUEST_CODE_LINKS_LIST);
                break;
            }
            case LOC: {
                Intent intent = EditMyHeadlineActivity.build(this,
                        mEventID,
                        EditMyHeadlineFragment.HeadlineField.LOC);
                startActivityForResult(intent, REQUEST_CODE_HEADLINE);
                break;
            }
            case INTERESTS: {
                Intent intent = InterestsFormActivity.Companion.build(
                        this,
                        mEventID,
                        InterestsFormViewModel.Source.EDIT_PROFILE
                );
                startActivityForResult(intent, REQUEST_CODE_INTERESTS);
                break;
            }
        }
    }

    @Override
    public void onItemClicked(@NonNull EditProfileAdapterItem item) {
        // The url is chosen in this order. The item's own url comes first. Failing that, a search
        // is built for the label, then from the first content line, which ORG and EDU wrap in a
        // describe template. If none applies, nothing opens.
        String url = item.getURL();
        String label = item.getLabel();
        List<String> content = item.getContent();
        if (url.isEmpty() && !label.isEmpty()) {
            url = "https://www.google.com/search?num=10&q=" + Network.encodeURL(label);
        } else if (url.isEmpty() && !content.isEmpty() && !content.get(0).isEmpty()) {
            String escapedContent;
            switch (item.getCategory()) {
                case ORG:
                    escapedContent = Network.encodeURL(
                            getString(
                                    R.string.describeInSearch_describeTheOrganization,
                                    content.get(0)));
                    break;
                case EDU:
                    escapedContent = Network.encodeURL(
                            getString(R.string.generic_describe, content.get(0)));
                    break;
                default:
                    escapedContent = Network.encodeURL(content.get(0));
            }
            url = "https://www.google.com/search?num=10&q=" + escapedContent;
        } else if (url.isEmpty()) {
            return;
        }

        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // Every url, including the search fallback, opens in the in-app WebViewActivity.
        Intent intent = WebViewActivity.build(this, url);
        startActivity(intent);
    }

    @Override
    public void onAddButtonClicked(@NonNull EditProfileAdapterItem item) {
        // This add-text intent is launched only for the three link categories, each of which adds
        // its edit type. It sends edit flag false, empty JSON data and item index 0. The other
        // categories build their own intents and never use it.
        Intent intent = new Intent(this, MyProfileAddSimpleTextActivity.class);
        intent.putExtra("com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_edit_flag", false);
        intent.putExtra("com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_json_data", "");
        intent.putExtra("com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_profile_id", mPID);
        intent.putExtra("com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_item_index", 0);
        intent.putExtra("com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_edit_stage", "metab");
        intent.putExtra("com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_event_id", mEventID);
        switch (item.getCategory()) {
            case ORG: {
                // Adding an affiliation or an education opens the single-entry form rather than
                // the list, so its result arrives under REQUEST_CODE_AFF_EDU_FORM.
                Intent orgAddIntent = AffEduFormActivity.build(
                        this, mEventID, AffEduFormActivity.Type.AFF, "metab");
                startActivityForResult(orgAddIntent, REQUEST_CODE_AFF_EDU_FORM);
                break;
            }
            case EDU: {
                Intent eduAddIntent = AffEduFormActivity.build(
                        this, mEventID, AffEduFormActivity.Type.EDU, "metab");
                startActivityForResult(eduAddIntent, REQUEST_CODE_AFF_EDU_FORM);
                break;
            }
            case ABOUT: {
                Map<String, Object> misc = ParsingUtil.safeGetMap(mProfile, "misc", new HashMap<>());
                String currentBio = ParsingUtil.safeGetStr(misc, "bio_detail", "").trim();
                Intent bioAddIntent = ProfileAboutFormActivity.Companion.build(
                        this, mEventID, currentBio);
                startActivityForResult(bioAddIntent, REQUEST_CODE_ABOUT);
                break;
            }
            case OTHER: {
                intent.putExtra("com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_edit_type",
                        "type_other");
                startActivityForResult(intent, REQUEST_CODE_LINKS_FORM);
                break;
            }
            case SOCIAL: {
                intent.putExtra("com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_edit_type",
                        "type_social");
                startActivityForResult(intent, REQUEST_CODE_LINKS_FORM);
                break;
            }
            case PERSONAL: {
                intent.putExtra("com.ixsaren.event.profile.MyProfileAddSimpleTextActivity.extra_edit_type",
                        "type_personal");
                startActivityForResult(intent, REQUEST_CODE_LINKS_FORM);
                break;
            }
            case LOC: {
                Intent locIntent = EditMyHeadlineActivity.build(
                        this, mEventID, EditMyHeadlineFragment.HeadlineField.LOC);
                startActivityForResult(locIntent, REQUEST_CODE_HEADLINE);
                break;
            }
            case INTERESTS: {
                Intent interestsIntent = InterestsFormActivity.Companion.build(
                        this,
                        mEventID,
                        InterestsFormViewModel.Source.EDIT_PROFILE
                );
                startActivityForResult(interestsIntent, REQUEST_CODE_INTERESTS);
                break;
            }
        }
    }

    @Override
    public void onSeeMoreButtonClicked(@NonNull EditProfileAdapterItem item) {
        // Toggles the category's expansion, starting from collapsed when there is no entry. Once a
        // section is expanded, addOrg and addEdu add no see-more row, so it stays expanded for as
        // long as this activity instance lives.
        mExpanded.put(item.getCategory(), !ParsingUtil.safeGet(mExpanded.get(item.getCategory()), false));
        reloadUI();
    }

    @Override
    public void onImportFromSocialNetworksClicked() {
        Intent intent = new Intent(this, ImportSocialMediaActivity.class);
        startActivity(intent);
    }

    @Override
    public void onEditFullProfileBtnClicked() {
        // Switches to STANDARD in memory only and re-renders; no data is reloaded.
        mDisplayMode = DisplayMode.STANDARD;
        reloadUI();
    }

    @Override
    public void onAddFrameClicked() {
        // Frame selection starts from the unframed picture when there is one, as in
        // onChangeProfilePicBtnClicked.
        String pic = ParsingUtil.safeGetStr(mProfile, "pic", "");
        String originalPic = ParsingUtil.safeGetStr(mProfile, "original_pic", "");
        String fullPicId = ParsingUtil.safeGetStr(mProfile, "full_pic_id", "");
        String initialPicToDisplay = originalPic.isEmpty() ? pic : originalPic;
        Intent intent = SelectPhotoFramesActivity.Companion.build(this,
                mEventID,
                SelectPhotoFramesActivity.EntryPoint.EditFrame,
                initialPicToDisplay,
                fullPicId,
                "",
                "");
        // The chosen frame id comes back as result_selected_frame_id in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_ADD_FRAME);
    }

    @Override
    public void onEditFileClicked(@NonNull EditProfileAdapterItem item) {
        // The file map supplies the id, url, name and public flag, and a missing "public" counts
        // as not visible. The bottom menu's result goes to editFileLauncher rather than to
        // onActivityResult.
        Map<String, Object> itemData = item.getFile();
        String fileId = ParsingUtil.safeGetStr(itemData, "file_id", "");
        String url = ParsingUtil.safeGetStr(itemData, "url", "");
        String name = ParsingUtil.safeGetStr(itemData, "filename", "");
        boolean isFileVisibleToPublic = ParsingUtil.stringToBool(
                ParsingUtil.safeGetStr(itemData, "public", "no")
        );
        boolean canEdit = !mEventID.isEmpty();
        Intent intent = EditFilesBottomMenuActivity.Companion.build(
                this,
                mEventID,
                item.getCategory().toFileCategory(),
                fileId,
                url,
                name,
                isFileVisibleToPublic,
                canEdit);
        editFileLauncher.launch(intent);
    }

    @Override
    public void onAddFileClicked(@NonNull FilesUtil.FileCategory category) {
        mFileCategoryCurrentlySelecting = category;
        Intent intent = new Intent();
        // The picker is limited to openable PDF content, matching the fixed "pdf" extension that
        // chooseFileLauncher records.
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        chooseFileLauncher.launch(intent);
    }

    /**
     * The retry action reopens the file picker for the same category. An oversized file passes
     * showRetry false, while upload failures pass true.
     */
    private void openFileFailedToUploadDialog(boolean showRetry, @NonNull FilesUtil.FileCategory category) {
        PopupUtil.showFileFailedToUploadDialog(
                this,
                10,
                showRetry,
                () -> onAddFileClicked(category)
        );
    }

    /**
     * The user's choice is written into fileJson as "public" "yes" or "no", replacing the "no" set
     * when the file was picked, before the upload starts.
     */
    private void openFileVisibilityDialog(Map<String, Object> fileJson,
                                          @NonNull FilesUtil.FileCategory category) {
        PopupUtil.showFileVisibilityDialog(
                this,
                this.getLayoutInflater(),
                category,
                true,
                false,
                isVisibleToPublic -> {
                    if (isVisibleToPublic) {
                        fileJson.put("public", "yes");
                    } else {
                        fileJson.put("public", "no");
                    }
                    uploadFileToServer(fileJson, category);
                }
        );
    }

    /**
     * On success the file flag is set and the screen re-renders from reloaded storage.
     */
    private void uploadFileToServer(Map<String, Object> fileMap,
                                    @NonNull FilesUtil.FileCategory category) {
        EmployerListActivity.Companion.uploadFileToServer(
                this,
                mEventID,
                fileMap,
                category,
                new EmployerListActivity.CallbackWithErrorMap() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> json) {
                        mFileUpdated = true;
                        reloadData();
                        reloadUI();
                    }
                    @Override
                    public void onFailure(@Nullable String failureToastMsg,
                                          @Nullable String failureLogMsg, @Nullable Map<String, ?> errorMap) {
                        // Only an error map whose code is "upload_failed" shows the server's own
                        // warning title and text with a try-again button. Any other failure,
                        // including one with no error map, shows the generic failed-upload dialog
                        // with retry.
                        if (errorMap != null) {
                            String code = ParsingUtil.safeGetStr((Map) errorMap, "code", "");
                            if (code.equals("upload_failed")) {
                                // Show the server's warning with an option to try again
                                Map<String, Object> data = ParsingUtil.safeGetMap(
                                        (Map<String, Object>) errorMap, "data", new HashMap<>());
                                String title = ParsingUtil.safeGetStr(data, "warning_title", "");
                                String content = ParsingUtil.safeGetStr(data, "warning_content", "");
                                PopupUtil.showPopupDialog(EditProfileActivity.this,
                                        title,
                                        content,
                                        getString(R.string.generic_tryAgain),
                                        getString(R.string.generic_cancel),
                                        (dialog, which) -> onAddFileClicked(category),
                                        (dialog, which) -> dialog.dismiss()
                                );
                                return;
                            }
                        }
                        openFileFailedToUploadDialog(true, category);
                    }
                }
        );
    }

    /************************/
    /* Activity launchers */
    /*********************/
    private final ActivityResultLauncher<Intent> editFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Registered as a field initializer, which runs during construction and so meets
                // the AndroidX rule that registration happen before the activity is started. A
                // cancelled menu or a missing Intent changes nothing.
                if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                    return;
                }
                Intent data = result.getData();
                // The category name must match a FileCategory constant, since valueOf throws
                // otherwise.
                FilesUtil.FileCategory category = FilesUtil.FileCategory.valueOf(
                        data.getStringExtra("file_category"));
                boolean isFileVisibleToPublic = data.getBooleanExtra(
                        "is_file_visible_to_public", false);
                boolean shouldDeleteFile = data.getBooleanExtra(
                        "should_delete", false);

                // Visibility of the file before editing
                boolean originallyVisibleToPublic = false;
                // The baseline visibility comes from the file map loaded before editing. OTHER has
                // no stored map, so its baseline stays false.
                switch (category) {
                    case RESUME:
                        originallyVisibleToPublic = ParsingUtil.stringToBool(
                                ParsingUtil.safeGetStr(mResume, "public", "no"));
                        break;
                    case FAIR_FILE:
                        originallyVisibleToPublic = ParsingUtil.stringToBool(
                                ParsingUtil.safeGetStr(mFairFile, "public", "no"));
                        break;
                    case OTHER:
                        break;
                }

                // Callback used for deletions. Both outcomes clear mFileUpdating; success also
                // marks the file changed and reloads.
                EmployerTask.Callback callback = new EmployerTask.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> output) {
                        mFileUpdating = false;
                        mFileUpdated = true;
                        reloadData();
                        reloadUI();
                    }
                    @Override
                    public void onFailure(@Nullable String failureToastMsg, @Nullable String failureLogMsg) {
                        mFileUpdating = false;
                        reloadUI();
                        broadcastBackendFailure(failureToastMsg, failureLogMsg);
                    }
                };

                // Callback used for visibility changes; on success it also confirms the new state
                // in a toast. For the fair file, the toast text uses the document type in sentence
                // case, read from mFairFile after reloadData.
                EmployerTask.CallbackWithErrorMap callbackWithErrorMap = new EmployerTask.CallbackWithErrorMap() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> output) {
                        mFileUpdating = false;
                        mFileUpdated = true;
                        reloadData();
                        reloadUI();

                        switch (category) {
                            case RESUME:
                                ToastUtil.showCheckMarkToast(
                                        EditProfileActivity.this,
                                        getString(isFileVisibleToPublic ? R.string.resume_visible_toast : R.string.resume_hidden_toast)
                                );
                                break;
                            case FAIR_FILE:
                                FairSettings.DocumentType fileType = FairSettings.DocumentType.Companion.fromString(
                                        ParsingUtil.safeGet(mFairFile, "type", FairSettings.DocumentType.RESUME.toString())
                                );
                                ToastUtil.showCheckMarkToast(
                                        EditProfileActivity.this,
                                        isFileVisibleToPublic ?
                                                getString(R.string.file_visible_toast, fileType.toSentenceCase()) :
                                                getString(R.string.file_hidden_toast, fileType.toSentenceCase())
                                );
                                break;
                            case OTHER:
                                break;
                        }
                    }
                    @Override
                    public void onFailure(@Nullable String failureToastMsg, @Nullable String failureLogMsg, @Nullable Map<String, ?> errorMap) {
                        mFileUpdating = false;
                        reloadUI();
                        broadcastBackendFailure(failureToastMsg, failureLogMsg);
                    }
                };

                // Delete resume/fair file
                if (shouldDeleteFile) {
                    // A deletion takes precedence over any visibility change returned in the same
                    // result. mFileUpdating is set and the list redrawn before the request, so the
                    // file row is built with the in-progress flag.
                    mFileUpdating = true;
                    reloadUI();
                    switch (category) {
                        case RESUME: EmployerTask.INSTANCE.removeResume(callback); break;
                        case FAIR_FILE: EmployerTask.INSTANCE.removeFairFile(mEventID, callback); break;
                        case OTHER: mFileUpdating = false; break;
                    }
                    // User changed resume/CV visibility
                } else if (isFileVisibleToPublic != originallyVisibleToPublic) {
                    // Example: a resume stored with "public" "no" that comes back with
                    // is_file_visible_to_public true differs from its baseline, so
                    // updateResumeVisibility is called with true. An unchanged value sends
                    // nothing.
                    mFileUpdating = true;
                    reloadUI();
                    switch (category) {
                        case RESUME:
                            EmployerTask.INSTANCE.updateResumeVisibility(mEventID, isFileVisibleToPublic, callbackWithErrorMap);
                            break;
                        case FAIR_FILE:
                            EmployerTask.INSTANCE.updateFairFileVisibility(mEventID, isFileVisibleToPublic, callbackWithErrorMap);
                            break;
                        case OTHER:
                            mFileUpdating = false;
                            break;
                    }
                }
            }
    );

    private final ActivityResultLauncher<Intent> chooseFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Ignores cancelled picks and any result that arrives with no pending category.
                if (result.getResultCode() != RESULT_OK ||
                        result.getData() == null ||
                        mFileCategoryCurrentlySelecting == null) {
                    return;
                }
                Uri fileURI = result.getData().getData();
                if (fileURI == null) return;
                // A file whose reported size is above 10,000,000 is refused before any upload and
                // gets the failure dialog without retry.
                if (FilesUtil.INSTANCE.getFileSizeFromContentUri(this, fileURI) >
                        10000000L) {
                    openFileFailedToUploadDialog(false, mFileCategoryCurrentlySelecting);
                    return;
                }

                // Only PDFs are picked for upload
                Map<String, Object> fileToUpload = new HashMap<>();
                // The map records the file by its content URI string, plus its display name, a
                // fixed "pdf" extension and "public" "no".
                fileToUpload.put("url", fileURI.toString());
                fileToUpload.put("public", "no"); // intially it is not public
                fileToUpload.put("filename", FilesUtil.INSTANCE.getFileNameFromUri(this, fileURI));
                fileToUpload.put("ext", "pdf");

                // Without an event, upload the file directly; otherwise ask for its visibility first
                if (mEventID.isEmpty()) {
                    // With no event, the file is uploaded with public "no"; with an event, the
                    // visibility dialog sets "public" first and then uploads.
                    uploadFileToServer(fileToUpload, mFileCategoryCurrentlySelecting);
                } else {
                    openFileVisibilityDialog(fileToUpload, mFileCategoryCurrentlySelecting);
                }
            }
    );
}
