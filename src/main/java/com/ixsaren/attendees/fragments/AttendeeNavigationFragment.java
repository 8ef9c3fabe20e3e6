/*
 * Hosts the attendee browsing screen for one event: a row of chip buttons, one per BrowsingType,
 * picks which child fragment fills fragment_container. onCreateView reads the arguments in
 * initData, then initUI shows either the main content or, when the user's visibility setting is
 * off, a panel whose button turns visibility on and redraws. Chips are rebuilt on the UI thread
 * after a background thread counts categories, and a local broadcast from GetAttendeeListTask can
 * later append the Category chip. Choosing a chip, by tap or by the see-more activity's result,
 * runs toggleSelection, which restyles every chip, scrolls the chosen one toward the centre and
 * replaces the child fragment. Non-admins also get a QR scan menu action gated on camera
 * permission.
 */
package com.ixsaren.attendees.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.google.android.material.chip.ChipGroup;
import com.skydoves.balloon.ArrowOrientation;
import com.ixsaren.attendees.activities.AttendeeSeeMoreBrowsingTypeActivity;
import com.ixsaren.attendees.models.AttendeeCategoriesDAO;
import com.ixsaren.attendees.models.AttendeeRecommendDAO;
import com.ixsaren.attendees.network.Visibility;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bzcard.ContactQRCodeScanActivity;
import com.ixsaren.bzcard.view_models.ContactQRCodeScanViewModel;
import com.ixsaren.event.R;
import com.ixsaren.group.activities.ToolbarActivity;
import com.ixsaren.me_tab.activities.MyQRCodeFragment;
import com.ixsaren.me_tab.view_models.MyQRCodeViewModel;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PermissionsUtil;
import com.ixsaren.util.ToolTipUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttendeeNavigationFragment extends Fragment {
    /**
     * Passed to startActivityForResult for the see-more screen and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_SEE_MORE_ACTIVITY = 1;

    /**
     * Argument keys read by initData; the BROWSING_TYPE value must be the exact name() of a
     * BrowsingType constant, e.g. "Recommended".
     */
    @NonNull public static final String EVENT_ID = "event_id";
    @NonNull public static final String BROWSING_TYPE = "browsing_type";

    /**
     * Empty until initData runs; used as the key for every DAO, EventUtil and tracking call, so
     * calls made before onCreateView use "".
     */
    @NonNull private String mEventID = "";
    /**
     * The selected chip; compared with each chip's tag in toggleSelection and in the chip click
     * listener.
     */
    @NonNull private BrowsingType mCurrentBrowsingType = BrowsingType.All;

    /**
     * Static, so one list is shared by every instance and by getAttendeeBrowsingTypesList; each
     * initData replaces it, and its order is the order chips are drawn in.
     */
    @NonNull
    private static List<BrowsingType> mBrowsingTypesList = new ArrayList<>();

    @Nullable private HorizontalScrollView mBrowsingTypesScroll;
    @Nullable private ChipGroup mBrowsingTypesChipGroup;
    /**
     * Set only when the Recommended chip is built in addBrowsingTypeFlexboxItem; stay null before
     * that, which makes showCoachmark and toggleRecommendedReddot return early.
     */
    @Nullable private IxsarenNotificationBadge mRecommendedReddot;
    @Nullable private TextView mTvSeeMore;

    @Nullable private IxsarenButton mGoVisibleButton;
    @Nullable private View mInvisibleComponent;
    @Nullable private View mMainComponent;
    @Nullable private View mRecommendedTab;

    // Var for QR Code scan
    private ActivityResultLauncher<String> requestPermissionLauncher;

    /**
     * True shows the main content and chips; false shows the invisible-settings panel instead.
     * Loaded per event in initData and set true after a successful go-visible call.
     */
    private boolean mVisibility = true;

    public AttendeeNavigationFragment() {}

    /**
     * Finds chips by the BrowsingType tag that addBrowsingTypeFlexboxItem puts on each inner
     * button; returns false while the chip group is not yet inflated.
     */
    private boolean isCategoryTabAdded() {
        if (mBrowsingTypesChipGroup == null) {
            return false;
        }

        for (int i = 0; i < mBrowsingTypesChipGroup.getChildCount(); i++) {
            View cur_view = mBrowsingTypesChipGroup.getChildAt(i);
            View btn = cur_view.findViewById(R.id.button);
            BrowsingType type = (BrowsingType) btn.getTag();
            if (type == BrowsingType.Category) {
                return true;
            }
        }

        return false;
    }

    // Notified when the attendee list task finishes loading
    private final BroadcastReceiver getAllAttendeesLoadedReceiver = new BroadcastReceiver() {
        // Registered in onStart and unregistered in onStop, so broadcasts sent while the fragment
        // is stopped never reach onAllAttendeesLoaded.
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            if(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT.equalsIgnoreCase(action)){
                onAllAttendeesLoaded(intent);
            }
        }
    };

    /**
     * Only a successful, fully loaded attendee list for this fragment's event goes on; a broadcast
     * for another event, a failure, or a partial load returns here.
     */
    private void onAllAttendeesLoaded(Intent intent) {
        if(!
                (mEventID.equals(intent.getStringExtra(GetAttendeeListTask.EVENT_ID))
                &&
                intent.getBooleanExtra(GetAttendeeListTask.SUCCESS, false)
                &&
                intent.getBooleanExtra(GetAttendeeListTask.IS_ALL_ATTENDEES_LOADED, false))
        ){
            return;
        }

        // Check if we want to add category tab
        new Thread(() -> {
            // Counted on a worker thread because the DAO read runs off the UI thread here and in
            // initBrowsingTypesListUI.
            int numCategory = AttendeeCategoriesDAO
                    .getInstance()
                    .getCategoriesBreakdown(mEventID)
                    .size();

            // Skip UI part if fragment is being destroyed
            if (getActivity() == null) {
                // requireActivity throws IllegalStateException when the fragment is detached, so a
                // null activity ends the work here.
                return;
            }

            requireActivity().runOnUiThread(() -> {
                // The check runs on the UI thread, after any chip rebuild, so repeated broadcasts
                // do not add a second Category chip. The threshold matches
                // initBrowsingTypesListUI: two or more categories, e.g. one category adds nothing.
                // The chip is appended after existing chips and toggleSelection is not called, so
                // it keeps the outline styling until the next selection change.
                if (!isCategoryTabAdded()) {
                    if (numCategory > 1) {
                        addBrowsingTypeFlexboxItem(BrowsingType.Category);
                    }
                }
            });
        }).start();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Admins get no scan icon, the same rule that leaves QRCode out of mBrowsingTypesList in
        // initData.
        boolean isAdmin = EventUtil.getIsAdmin(mEventID);

        if (!isAdmin) {
            inflater.inflate(R.menu.menu_qr_code_scan, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.action_qr_code_scan) {
            // The tracking event below is logged on every tap, whatever the permission outcome.
            requestCameraPermission();
            Tracking.GATrackWithCustomCategory(
                    ContactQRCodeScanViewModel.Source.ATTENDEES_QR_ICON.toTrackingCategory(),
                    "scan_attendee_qr_code_click",
                    mEventID);

            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    private void requestCameraPermission() {
        // Nothing happens unless the fragment is attached and its activity is neither finishing
        // nor destroyed.
        if (getActivity() != null && this.isAdded() && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startQRCodeScanActivity();
            } else {
                // The outcome arrives in the callback registered in onCreate, which opens the
                // scanner or shows the denial dialog.
                requestPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        }
    }

    private void startQRCodeScanActivity() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The ATTENDEES_QR_ICON source is passed to the scan screen and also used as the tracking
        // category in onOptionsItemSelected.
        Intent intent = ContactQRCodeScanActivity.Companion.build(
                context,
                mEventID,
                ContactQRCodeScanViewModel.Source.ATTENDEES_QR_ICON
        );
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires registration before the fragment is STARTED, which is
        // why the launcher is created here and not when the menu item is tapped. The callback
        // repeats the activity checks because the result can arrive after the activity begins
        // finishing.
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        if (isGranted) {
                            startQRCodeScanActivity();
                        } else {
                            PermissionsUtil.INSTANCE.showYouDeniedPermissionsDialog(getActivity(),
                                    Manifest.permission.CAMERA,
                                    getString(R.string.generic_camera),
                                    "QR scanning",
                                    null);
                        }
                    }
                }
        );

        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_attendee_navigation,
                container,
                false);

        // Order matters: initUI calls reloadUI, which reads mVisibility, mEventID and
        // mBrowsingTypesList, all filled in by initData.
        initData();
        initActionBar();
        initUI(rootView);

        return rootView;
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            mEventID = ParsingUtil.safeGet(args.getString(EVENT_ID), "");

            String browsingTypeStr = ParsingUtil.safeGet(args.getString(BROWSING_TYPE),
                    BrowsingType.All.name());
            // valueOf is case-sensitive and throws IllegalArgumentException for any string that is
            // not a constant name.
            mCurrentBrowsingType = BrowsingType.valueOf(browsingTypeStr);
            // Removing the key makes the initial type one-shot: a later onCreateView on this
            // instance finds no value and falls back to the All default passed to safeGet.
            args.remove(BROWSING_TYPE);
        }

        // Category is always listed but drawn only when at least two categories exist; QRCode is
        // appended last, for non-admins only.
        mBrowsingTypesList = new ArrayList<>(Arrays.asList(
                BrowsingType.All,
                BrowsingType.Recommended,
                BrowsingType.Bookmarked,
                BrowsingType.Category));

        if (!EventUtil.getIsAdmin(mEventID)) {
            mBrowsingTypesList.add(BrowsingType.QRCode);
        }

        mVisibility = EventUtil.getVisibleSettingForEvent(mEventID);
    }

    private void initUI(@NonNull View rootView) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        mBrowsingTypesScroll = rootView.findViewById(R.id.browsing_types_scroll);
        mBrowsingTypesChipGroup = rootView.findViewById(R.id.browsing_types_list);
        mInvisibleComponent = rootView.findViewById(R.id.invisible_settings);
        mMainComponent = rootView.findViewById(R.id.main_content);
        mTvSeeMore = rootView.findViewById(R.id.tv_see_more);

        // Add underline
        SpannableString content = new SpannableString(getString(R.string.tv_see_more));
        // Underlines the whole string, from index 0 to its length, with no span flags.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        if (mTvSeeMore != null) {
            mTvSeeMore.setText(content);
            mTvSeeMore.setOnClickListener(v -> {
                Context ctx = getContext();
                if (ctx == null) {
                    return;
                }

                // The current type is passed so the see-more screen gets it; a chosen type comes
                // back through onActivityResult with REQUEST_CODE_SEE_MORE_ACTIVITY.
                startActivityForResult(
                        AttendeeSeeMoreBrowsingTypeActivity.build(
                                ctx,
                                mEventID,
                                mCurrentBrowsingType
                        ),
                        REQUEST_CODE_SEE_MORE_ACTIVITY);
            });
        }

        mGoVisibleButton = rootView.findViewById(R.id.go_visible_btn);
        mGoVisibleButton.setOnClickListener(v -> {
            if (mGoVisibleButton != null) {
                // The button stays in its updating state until one of the callbacks below clears
                // it.
                mGoVisibleButton.setIsUpdating(true);
            }
            Visibility.setVisibilityStatus(
                    true,
                    new Visibility.Callback() {
                        @Override
                        public void onSuccess() {
                            mGoVisibleButton.setIsUpdating(false);
                            // Setting the flag before reloadUI makes the redraw swap the panels
                            // and build the chip row.
                            mVisibility = true;
                            reloadUI();
                        }

                        @Override
                        public void onFailure() {
                            mGoVisibleButton.setIsUpdating(false);
                        }
                    }
            );
        });

        // Draw UI
        reloadUI();
    }

    /**
     * Chips are built only in the visible state; the hidden state leaves fragment_container as it
     * is.
     */
    private void reloadUI() {
        if (mMainComponent == null || mInvisibleComponent == null) {
            return;
        }

        if (mVisibility) {
            mMainComponent.setVisibility(View.VISIBLE);
            mInvisibleComponent.setVisibility(View.GONE);
            initBrowsingTypesListUI();
        } else {
            mMainComponent.setVisibility(View.GONE);
            mInvisibleComponent.setVisibility(View.VISIBLE);
        }
    }

    private void initBrowsingTypesListUI() {
        if (mBrowsingTypesChipGroup == null) {
            return;
        }

        // The count is read off the UI thread, then the row is rebuilt. removeAllViews clears it
        // first, so calling this again, e.g. after going visible, does not duplicate chips. If the
        // current type is Category but fewer than two categories exist, no chip matches and
        // toggleSelection loads no child fragment.
        new Thread(() -> {
            // Check if we want to add category
            int numCategory = AttendeeCategoriesDAO.getInstance().getCategoriesBreakdown(mEventID).size();

            // Skip UI part if fragment is being destroyed
            if (getActivity() == null || !isAdded() || mBrowsingTypesChipGroup == null) {
                return;
            }

            requireActivity().runOnUiThread(() -> {
                mBrowsingTypesChipGroup.removeAllViews();

                // Add items
                for(BrowsingType browsingType : mBrowsingTypesList) {
                    boolean shouldAdd;

                    if (browsingType != BrowsingType.Category) {
                        // All browsingType except Category
                        shouldAdd = true;
                    } else {
                        // Category
                        shouldAdd = numCategory >= 2;
                    }

                    if (shouldAdd) {
                        addBrowsingTypeFlexboxItem(browsingType);
                    }
                }

                // Styles the chips and loads the child fragment for mCurrentBrowsingType through
                // selectButton.
                toggleSelection();

                // Must follow the adds, because mRecommendedReddot is assigned when the
                // Recommended chip is built.
                toggleRecommendedReddot();
            });
        }).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = getContext();
        if (context == null) {
            return;
        }

        // For handling the category part
        IntentFilter filter = new IntentFilter();
        // LocalBroadcastManager delivers only broadcasts sent within this app process.
        filter.addAction(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT);
        LocalBroadcastManager.getInstance(context).registerReceiver(
                getAllAttendeesLoadedReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();

        Context context = getContext();
        if (context == null) {
            return;
        }

        // Pairs with the registration in onStart so the receiver is not left registered while the
        // fragment is stopped.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(getAllAttendeesLoadedReceiver);
    }

    private void initActionBar(){
        FragmentActivity activity = getActivity();
        // The title is set only when the host is a ToolbarActivity; other hosts keep their own
        // title.
        if(activity instanceof ToolbarActivity){
            ((ToolbarActivity)activity).setPageTitle(getString(R.string.navigation_tab_attendees));
        }
    }

    /***********************************************************************************************
     * Browsing Types' buttons control
     **********************************************************************************************/
    private void addBrowsingTypeFlexboxItem(@NonNull BrowsingType browsingType) {
        // The chip is inflated with attachToRoot false and added only at the end, after its tag,
        // label, outline and click listener are set. The tag is what isCategoryTabAdded and
        // toggleSelection read back.
        if (mBrowsingTypesChipGroup == null || !isAdded() || getActivity() == null) {
            return;
        }

        View btnContainer = getLayoutInflater().inflate(
                R.layout.attendee_browsing_type_button,
                mBrowsingTypesChipGroup,
                false);
        View button = btnContainer.findViewById(R.id.button);
        TextView buttonTitle = btnContainer.findViewById(R.id.label);
        IxsarenNotificationBadge notificationBadge =
                btnContainer.findViewById(R.id.notif_badge);

        // Uses the enum's toString, so QRCode is labelled "QR code" while the other constants show
        // their names.
        buttonTitle.setText(browsingType.toString());
        button.setTag(browsingType);
        UIUtil.applyStrokeRawColor(
                button,
                getResources().getDimensionPixelSize(R.dimen.ixsaren_button_outline),
                getResources().getColor(R.color.interactive_50, null),
                android.R.id.background);

        if (browsingType.equals(BrowsingType.Recommended)) {
            mRecommendedTab = button;
            mRecommendedReddot = notificationBadge;
        }

        button.setOnClickListener(v -> {
            // Tapping the chip that is already selected does not restyle or reload the child
            // fragment. The tracking event below is still logged on every tap of Recommended,
            // repeat taps included.
            boolean needRedraw = mCurrentBrowsingType != browsingType;

            mCurrentBrowsingType = browsingType;
            if (needRedraw) {
                toggleSelection();
            }

            // Send browsing tab click tracking event
            if (mCurrentBrowsingType == BrowsingType.Recommended) {
                Tracking.GATrackRecommendation(
                        "click_recommendation_tab",
                        mEventID);
            }
        });

        mBrowsingTypesChipGroup.addView(btnContainer);
    }

    /**
     * Does nothing until the Recommended chip exists. post defers the tooltip until the chip's
     * view has run its queued layout, so it anchors to a measured position. The final lambda given
     * to showToolTip sets the event's attendees-coachmark flag to false.
     */
    public void showCoachmark() {
        if (getActivity() == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (mRecommendedTab == null) {
            return;
        }
        mRecommendedTab.post(() -> {
            Context ctx = getContext();
            if (ctx == null) {
                return;
            }

            ToolTipUtil.INSTANCE.showToolTip(ctx,
                    ctx.getString(R.string.find_attendees_similar_to_you),
                    ctx.getColor(R.color.white),
                    null,
                    ctx.getColor(R.color.white),
                    ctx.getColor(R.color.ixsaren_danger),
                    ArrowOrientation.TOP,
                    null,
                    mRecommendedTab,
                    () -> EventUtil.setShouldShowAttendeesCoachmark(mEventID, false));
        });
    }

    /**
     * Reads the unread recommendation count off the UI thread; e.g. 3 shows the badge labelled
     * "3", and 0 or less hides it.
     */
    public void toggleRecommendedReddot() {
        if (mRecommendedReddot == null) {
            return;
        }

        new Thread(() -> {
            int unreadCount = AttendeeRecommendDAO.getInstance().selectTotalCountUnread(mEventID);
            if (getActivity() == null) {
                return;
            }

            requireActivity().runOnUiThread(() -> {
                if (unreadCount > 0) {
                    mRecommendedReddot.setVisibility(View.VISIBLE);
                    mRecommendedReddot.setLabel(Integer.toString(unreadCount));
                } else {
                    mRecommendedReddot.setVisibility(View.GONE);
                }
            });
        }).start();
    }

    /**
     * Each chip's tag is compared with mCurrentBrowsingType. The matching chip is filled and
     * scrolled into view, and through selectButton its child fragment replaces the current one, so
     * one call makes one replace when a chip matches.
     */
    private void toggleSelection() {
        if (mBrowsingTypesChipGroup == null) {
            return;
        }

        for (int i = 0; i < mBrowsingTypesChipGroup.getChildCount(); i++) {
            View itemContainer = mBrowsingTypesChipGroup.getChildAt(i);
            View button = itemContainer.findViewById(R.id.button);
            TextView buttonTitle = itemContainer.findViewById(R.id.label);
            BrowsingType btnBrowsingType = (BrowsingType) button.getTag();

            if (mCurrentBrowsingType.equals(btnBrowsingType)) {
                selectButton(button, buttonTitle);
                scrollToItem(itemContainer);
            } else {
                unselectButton(button, buttonTitle);
            }
        }

        // Dismiss the keyboard when page changes
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtil.hideKeyboard(activity);
        }
    }

    /**
     * Centres the chip in the window: scrollX = left − half the window width + half the chip
     * width. E.g. left 600, right 800, window 1080 gives 600 − 540 + 100 = 160. A negative result
     * for chips near the start is clamped to 0 by the scroll view.
     */
    private void scrollToItem(View item) {
        if (getActivity() == null || mBrowsingTypesScroll == null) {
            return;
        }

        WindowMetrics windowMetrics = WindowMetricsCalculator.getOrCreate().
                computeCurrentWindowMetrics(requireActivity());
        int itemLeft = item.getLeft();
        int itemRight = item.getRight();
        int midWidth = windowMetrics.getBounds().width() / 2;
        int scrollX = itemLeft - midWidth + ((itemRight - itemLeft) / 2);
        mBrowsingTypesScroll.smoothScrollTo(scrollX, 0);
    }

    /**
     * Maps each of the five BrowsingType constants to the child fragment that fills
     * fragment_container.
     */
    private void loadBrowsingTypeFragment() {
        if (getActivity() == null) {
            return;
        }

        switch (mCurrentBrowsingType) {
            case All:
                openAttendeeListFragment(AttendeeListFragment.NavigationType.ALL);
                break;

            case Recommended:
                openFiltersListFragment(AttendeeFiltersListFragment.FilteringType.RECOMMENDATIONS);
                break;

            case Bookmarked:
                openAttendeeListFragment(AttendeeListFragment.NavigationType.BOOKMARKED);
                break;

            case Category:
                openFiltersListFragment(AttendeeFiltersListFragment.FilteringType.CATEGORIES);
                break;

            case QRCode:
                openMyQRCodeFragment();
                break;
        }
    }

    private void openAttendeeListFragment(@NonNull AttendeeListFragment.NavigationType browsingType) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // Fill in the correct flags
        boolean searchingEnabled = browsingType == AttendeeListFragment.NavigationType.ALL;

        Fragment listFragment = AttendeeListFragment
                .build(
                        mEventID,
                        browsingType,
                        searchingEnabled);
        fragmentTransaction.replace(R.id.fragment_container, listFragment);
        // commitAllowingStateLoss does not throw when called after onSaveInstanceState, for
        // example from a late background callback. The replace may then be lost if the state is
        // restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void openFiltersListFragment(@NonNull AttendeeFiltersListFragment.FilteringType filteringType) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment filtersFragment = AttendeeFiltersListFragment
                .build(
                        mEventID,
                        filteringType);
        fragmentTransaction.replace(R.id.fragment_container, filtersFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Uses the same container and commit style as the list fragments, tagged with the
     * ATTENDEES_BROWSE source.
     */
    private void openMyQRCodeFragment() {
        getChildFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.fragment_container,
                        MyQRCodeFragment.Companion.build(
                                mEventID,
                                MyQRCodeViewModel.Source.ATTENDEES_BROWSE
                        )
                )
                .commitAllowingStateLoss();
    }

    /**
     * Besides the filled styling with white text, this is where a selection loads its child
     * fragment, so every caller of toggleSelection triggers a fragment replace.
     */
    private void selectButton(@Nullable View button, @Nullable TextView buttonTitle) {
        if (button == null || buttonTitle == null) {
            return;
        }

        UIUtil.applyTextColor(buttonTitle, R.color.white);
        UIUtil.applySolidRawColor(button,
                getResources().getColor(R.color.interactive_50, null),
                android.R.id.background);

        loadBrowsingTypeFragment();
    }

    /**
     * Undoes selectButton's styling with a white fill and black text; it does not touch fragments.
     */
    private void unselectButton(@Nullable View button, @Nullable TextView buttonTitle) {
        if (button == null || buttonTitle == null) {
            return;
        }

        UIUtil.applyTextColor(buttonTitle, R.color.black);
        UIUtil.applySolidRawColor(button,
                getResources().getColor(R.color.white, null),
                android.R.id.background);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results keep the current selection.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SEE_MORE_ACTIVITY:
                // The see-more screen returns the choice as a serialized BrowsingType under this
                // key; a missing extra is ignored, and a present one reselects and reloads via
                // toggleSelection.
                BrowsingType bT = (BrowsingType) data.getSerializableExtra("attendee_browsing_type");
                if (bT != null) {
                    mCurrentBrowsingType = bT;
                    toggleSelection();
                }
        }
    }

    /***********************************************************************************************
     * Helper Methods and Getters
     **********************************************************************************************/
    @NonNull
    public static List<BrowsingType> getAttendeeBrowsingTypesList() {
        // Returns the static list from the most recent initData, with an empty list passed as the
        // fallback.
        return ParsingUtil.safeGet(mBrowsingTypesList, new ArrayList<>());
    }

    /***********************************************************************************************
     * Enums
     **********************************************************************************************/
    public enum BrowsingType {
        /**
         * These names are the strings the BROWSING_TYPE argument accepts through valueOf; chip
         * order comes from mBrowsingTypesList, not from this declaration order.
         */
        All, Recommended, Bookmarked, Category, QRCode;

        @Override
        @NonNull
        public String toString() {
            // Only the chip label changes; name() stays "QRCode", so valueOf and the argument
            // strings are unaffected.
            return this == QRCode
                    ? "QR code"
                    : super.toString();
        }
    }
}
