package com.ixsaren.event.admin.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;

/**
 * Base screen for composing an admin announcement. Subclasses supply the texts, the visibility
 * switches and the send call, and this class handles drafts, the recipient categories, the review
 * dialog and sending. Each subclass's getContentType() keys its own cached draft, so two
 * subclasses must not return the same value.
 */
public abstract class BaseAnnouncementActivity extends BoostActivity {

	// Constants
	public static final String CURRENT_EVENT_NAME = "AnnouncementActivity.current_event_name";
	/**
	 * Intent extra keys read in getParam(). SELECTED_ITEMS carries a JSON string list, not a Java
	 * list.
	 */
	public static final String EVENT_ID = "AnnouncementActivity.event_id";
	public static final String PREPOPULATE_CONTENT = "AnnouncementActivity.prepopulate_content";
	public static final String SELECTED_ITEMS = "selected_items";

	// UI
	protected TextView tvNetwork = null;
	/**
	 * Holds one inflated announcement_category_item row per recipient category. Its children are
	 * re-read by label text when saving state, restoring and collecting data.
	 */
	protected LinearLayout llCategory = null;
	protected EditText etTitle = null;
	protected EditText etContent = null;
	protected TextView tvSave = null, tvSent = null;
	protected ProgressBar mProgresssBar = null;
	protected RelativeLayout rlInst = null;
	protected TextView tvViewDetail = null;
	protected LinearLayout llSendOptions = null;
	protected RadioGroup rgSendOptions = null;
	protected View recvComponent = null;			// Whole component that contains all recipient checkboxes
	protected TextView tvAdminsOnly = null;
	protected LinearLayout llRecipients = null;
	protected TextView tvRecipients = null;
	protected LinearLayout llRoundTableMessageHost = null;
	protected TextView tvRoundTableHostRecipient = null;	// Shows who receives the round table host message
	protected RadioGroup rgRoundTableRecipients = null;		// Radio buttons choosing the round table recipients
	protected TextView tvRoundTableMessageHostsHeader = null;
	protected RadioButton rbAbsentHosts = null, rbAllHosts = null;
	protected TextView tvContent = null;
	protected TextView tvContentRequired = null;
	protected TextView tvTitleRequired = null;


	// Params
	private Map<String, Object> mDraftObject = null;
	/**
	 * Maps each category name to its attendee count, which is shown only when
	 * shouldIncludeAttendeesCount() is true.
	 */
	private Map<String, Object> mCategoryObject = null;
	protected String mEventID = null;
	protected String mCurrEventName = "";
	private String mPrepopulateContent = "";
	@Nullable
	protected List<String> mSelectedItemsList = null;
	private String richInstUrl = "";

	// Whenever we change the layout, we also restore the selected items.
	// Keep track of the selected items here so we can restore sessions.
	// Set in onRestoreInstanceState()
	private ArrayList<String> mRestoreSelectedCategories = null;

	// ================================================================================================
	/**
	 * Child classes will determine all UIs below customizeDefaultUI()
	 */
	// ================================================================================================
	abstract String getViewTitle();

	/**
	 * Determine where the data will be stored within the event storage
	 * Must be different from each other among different announcement child classes
	 */
	abstract String getContentType();

	/**
	 * Rewrite the default save button and footer
	 */
	abstract boolean shouldShowSaveBtn();
	abstract String getFooterText();

	/**
	 * Rewrite the default text content when the user does not have a draft
	 */
	abstract String getDefaultTitle();
	abstract String getDefaultText();


	/**
	 * Whether to show or hide fields in the UI
	 */
	abstract boolean shouldShowSendOptions();
	abstract boolean shouldShowRecipientsComponent();
	abstract boolean shouldIncludeAttendeesCount();

	/**
	 * Adjust any view styles after views are initialized
	 */
	abstract void customizeDefaultUI();

	/**
	 * Send message when sent button is pressed.
	 * If you do not need the footer, override getFooterText() and return empty string. It will
	 * automatically be invisible.
	 * @param title 	see review dialog
	 * @param msg		see review dialog
	 * @param recipients	see review dialog
	 * @param sendOption	tag of the selected send option
	 * @param currentEventID Current event ID.
	 * @return			Retrofit instance. It is automatically enqueued
	 */
	abstract Call<ResponseBody> sendMessage(String title, String msg, JSONArray recipients, String sendOption, String currentEventID);

	/**
	 * Manually close the activity (set whatever extras/results, and finish() it) or do anything
	 * @param restResult 	When the send_message function is enqueued, this is the returned JSON
	 */
	abstract void onAnnouncementSent(@NonNull Map<String, Object> restResult);

	// ================================================================================================
	/**
	 * Initialization
	 */
	// ================================================================================================
	@Override
	protected void onStart() {
		super.onStart();
		Tracking.trackScreenView("Admin Announcement View");
	}

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_announcement);
		setPageTitle(getViewTitle());
		// The order matters. getParam() must run before initUI(), which reads mPrepopulateContent.
		// initUI() must run before initData(), because updateUI() writes into the views found
		// there. customizeDefaultUI() runs before any data is loaded.
		getParam();
		initUI();
		customizeDefaultUI();
		initData();
	}

	/**
	 * Initialize all params
	 */
	private void getParam() {
		Intent intent = getIntent();
		// getStringExtra returns null when an extra is absent, so these fields can be null despite
		// their "" initial values.
		mCurrEventName	= intent.getStringExtra(CURRENT_EVENT_NAME);
		mEventID = intent.getStringExtra(EVENT_ID);
		mPrepopulateContent = intent.getStringExtra(PREPOPULATE_CONTENT);
		// The result may be null, which is why the field is @Nullable.
		mSelectedItemsList = JSONUtil.stringListFromJson(intent.getStringExtra(SELECTED_ITEMS));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Clears the network error banner each time the screen comes back, so a failure shows only
		// until the next resume.
		tvNetwork.setVisibility(View.GONE);
	}

	/**
	 * Handle the screen being paused from a rotation. Functionally, the activity
	 * is the same - however, the same UI needs to be regenerated after the rotation
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Save values of any checked categories
		// Only category names are saved, not row positions, because the rows are rebuilt from a
		// HashMap whose order is not fixed.
		outState.putStringArrayList("selected_categories", getCheckedCategories(false));
	}
	
	@Override 
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// The key must match the one written in onSaveInstanceState().
		if (savedInstanceState != null && savedInstanceState.containsKey("selected_categories")) {
			mRestoreSelectedCategories = savedInstanceState.getStringArrayList("selected_categories");
			// This may run before the categories have loaded. The list is kept in the field so
			// that updateUI() can apply it again after the rows are built.
			restoreCategories();
		}
	}

	/**
	 * Restore all categories based on what is checked in mRestoreSelectedCategories
	 */
	private void restoreCategories() {
		// Checks boxes only and never unchecks them. Categories missing from the saved list keep
		// their current state.
		if (mRestoreSelectedCategories != null) {
			for(int i = 0; i < llCategory.getChildCount(); i++) {
				View view = llCategory.getChildAt(i);
				CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
				TextView tvCategory = (TextView) view.findViewById(R.id.tv_category);
				String categoryName = tvCategory.getText().toString().trim();

				categoryName = stripAttendeesCount(categoryName);

				for (String selectedCategoryName : mRestoreSelectedCategories) {
					// The saved names have had the count suffix removed, so the label is stripped
					// the same way before comparing. For example, "Staff (12)" matches "Staff".
					if (categoryName.equals(selectedCategoryName)) {
						checkBox.setChecked(true);
						break;
					}
				}
			}
		}
	}

	/**
	 * Remove the attendee count suffix from a category label when counts are shown
	 */
	private String stripAttendeesCount(String label) {
		if (!shouldIncludeAttendeesCount()) {
			return label;
		}
		int endIndex = label.lastIndexOf('(');
		return endIndex < 0 ? label : label.substring(0, endIndex).trim();
	}

	/**
	 * Names of the checked category rows, in row order, each with its count suffix stripped
	 * @param skipDisabled Whether checked rows whose check box is disabled are left out
	 */
	private ArrayList<String> getCheckedCategories(boolean skipDisabled) {
		ArrayList<String> checkedCategories = new ArrayList<>();
		for (int i = 0; i < llCategory.getChildCount(); i++) {
			View row = llCategory.getChildAt(i);
			CheckBox rowCheckBox = (CheckBox) row.findViewById(R.id.check_box);
			if (rowCheckBox.isChecked() && (!skipDisabled || rowCheckBox.isEnabled())) {
				TextView rowLabel = (TextView) row.findViewById(R.id.tv_category);
				// Strips the count suffix so that the name matches the bare key. For example,
				// "Staff (12)" becomes "Staff". The cut happens at the last '(' in the label, as
				// the category name itself might contain ( ).
				checkedCategories.add(stripAttendeesCount(rowLabel.getText().toString().trim()));
			}
		}
		return checkedCategories;
	}

	/**
	 * What to do when the top left menu button is pressed
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) { 
			case android.R.id.home: 
				finish();
		} 
		// Home finishes the activity but still falls through to the superclass handler.
		return super.onOptionsItemSelected(item);
	}

	// ================================================================================================
	/**
	 * Other UI functions
	 */
	// ================================================================================================
	/**
	 * Update all UI based on any given data in this activity
	 */
	private void updateUI() {
		try {
			// Generate all categories UI
			if(mCategoryObject != null){
				// The rows are rebuilt from scratch each time data arrives from the cache or the
				// server, so the checked state is kept first and restoreCategories() below
				// reapplies it.
				if (llCategory.getChildCount() > 0) {
					mRestoreSelectedCategories = getCheckedCategories(true);
				}
				llCategory.removeAllViews();
				// Dynamically generate category list
				for (Map.Entry<String, Object> entry: mCategoryObject.entrySet()) {
					String categoryCount = String.valueOf(entry.getValue());
					// Create a row
					View view = getLayoutInflater().inflate(R.layout.announcement_category_item, null);
					// The label becomes "name (count)" when counts are shown, and just "name"
					// otherwise. The variable ends up holding the label, not the count.
					if (shouldIncludeAttendeesCount())
						categoryCount = entry.getKey() + " (" + categoryCount + ")";
					else
						categoryCount = entry.getKey();
					// Label
					TextView tv = (TextView) view.findViewById(R.id.tv_category);
					tv.setText(categoryCount);
					// Check box
					final CheckBox cb = (CheckBox) view.findViewById(R.id.check_box);
					// With exactly one category, it is checked and locked, so the user always has
					// a recipient and cannot clear it.
					if (mCategoryObject.entrySet().size() == 1) {
						cb.setChecked(true);
						cb.setEnabled(false);
					}
					// On click: either enable or disable the category
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Locked rows ignore taps, which keeps the single-category selection
							// in place.
							if (cb.isEnabled() == false) {
								return;
							}
							if (cb.isChecked()) {
								cb.setChecked(false);
							} else{
								cb.setChecked(true);
							}
						}
					});
					// Add the created row
					llCategory.addView(view);
				}
			}
			// Restore the selected categories by rotation
			restoreCategories();

			// If there is a draft, update all corresponding fields
			if(mDraftObject != null){
				// An empty title or content in the draft leaves the current field text untouched.
				if(mDraftObject.containsKey("title")){
					String title = (String)mDraftObject.get("title");
					if(title != null && title.length() > 0){
						etTitle.setText(title);
					}
				}
				if(mDraftObject.containsKey("content")){
					String content = (String)mDraftObject.get("content");
					if(content != null && content.length() > 0){
						etContent.setText(content);
					}
				}
			}
			// If no draft is saved in this announcement yet, we use the default text
			if(mDraftObject == null || (etTitle.getText().length() == 0 && etContent.getText().length() == 0)){
				String defaultTitle = getDefaultTitle();
				if(defaultTitle != null && defaultTitle.length() > 0) {
					etTitle.setText(defaultTitle);
				}
				String defaultText = getDefaultText();
				if(defaultText != null && defaultText.length() > 0) {
					etContent.setText(defaultText);
				}
			}

		}catch(Exception e){
			// Any exception while building the UI is logged only, so the screen stays up in a
			// partly filled state.
			e.printStackTrace();
		}
	}

	private void showNetworkError(String errMsg){
		tvNetwork.setVisibility(View.VISIBLE);
		mProgresssBar.setVisibility(View.GONE);
		// Only show a toast error when having a specific message
		if(errMsg != null) {
			ToastUtil.showLongToast(this, errMsg);
		}
	}

	// ================================================================================================
	/**
	 * Backend functions
	 */
	// ================================================================================================
	/*
	 * get categories from server 
	 */
	private void initData(){
		// Load cached data from the corresponding event
		String detailsStr = EventUtil.getAnnouncementDetail(mEventID, getContentType());
		// Use cache if one is available, otherwise show loading title bar
		if(detailsStr != null && detailsStr.length() > 0) {
			// Cached data is shown at once, and the server response below replaces it when it
			// arrives. The spinner shows only when there is no cache.
			Map<String,Object> detail = JSONUtil.mapFromJson(detailsStr);
			mDraftObject = ParsingUtil.safeGetMap(detail, "draft", new HashMap<>());
			mCategoryObject = ParsingUtil.safeGetMap(detail, "categories", new HashMap<>());
			updateUI();
			mProgresssBar.setVisibility(View.GONE);
		} else {
			mProgresssBar.setVisibility(View.VISIBLE);
		}

		// Then load the latest announcement draft and recipient categories
		RetrofitService.getInterface().getAnnouncementCategories(
				mEventID,
				RetrofitService.composeRequestParams()
		).enqueue(new IxsarenApiResponseHandler() {
			@Override
			public void onSuccess(@NonNull Map<String, Object> response) {
				mProgresssBar.setVisibility(View.GONE);
				// Each field is replaced only when the response contains its key, so the cached
				// values survive partial responses.
				if (response.containsKey("draft")) {
					mDraftObject = ParsingUtil.safeGetMap(response, "draft", new HashMap<>());
				}
				if (response.containsKey("categories")) {
					mCategoryObject = ParsingUtil.safeGetMap(response,
							"categories",
							new HashMap<>()
					);
				}
				if(response.containsKey("rich_url")) {
					richInstUrl = ParsingUtil.safeGetStr(response, "rich_url", "");
				}
				// For the "meeting_spaces" content type, this list overrides "categories". It must
				// stay after the categories assignment for that reason.
				if (response.containsKey("meeting_spaces_attendees")
						&& getContentType().equals("meeting_spaces")) {
					mCategoryObject = ParsingUtil.safeGetMap(
							response,
							"meeting_spaces_attendees",
							new HashMap<>()
					);
				}

				// Skips touching the views when the response arrives after the activity started
				// finishing.
				if (!isFinishing()) {
					updateUI();
				}
			}

			@Override
			public void onFailure() {
				showNetworkError(null);
			}
		});
	}

	/**
	 * What action to do when the save/send button is pressed
	 * @param isSend Whether to send or save
	 */
	private void collectData(boolean isSend) {
		// Collects the checked category names without count suffixes, in row order, as
		// onSaveInstanceState() saves them.
		JSONArray categoriesChecked = new JSONArray(getCheckedCategories(false));

		// Collect other parts of the data
		String title = etTitle.getText().toString().trim();
		String content = etContent.getText().toString().trim();
		// Expects a checked radio button in rgSendOptions even when the send options are hidden,
		// since its tag and text are always read.
		RadioButton rbChecked = (RadioButton) findViewById(rgSendOptions.getCheckedRadioButtonId());
		String sendOption = (String)rbChecked.getTag();
		String sendOptionText = rbChecked.getText().toString();
		
		// Validation order for sending: title, then content, then at least one recipient. Only the
		// first failure is toasted. Recipients are required only when the recipient component is
		// shown.
		if(isSend){
			if(title.isEmpty()){
				ToastUtil.showLongToast(this, R.string.title_cannot_be_empty);
				return;
			}
			if(content.isEmpty()){
				ToastUtil.showLongToast(this, R.string.content_cannot_be_empty);
				return;
			}
			// Don't show recipient error if there is no recipient component shown
			if(categoriesChecked.length() == 0
					&& shouldShowRecipientsComponent()){
				ToastUtil.showLongToast(this, R.string.please_choose_recipient);
				return;
			}
			// Ok, now show dialog for review
			showReviewDialog(title, content, categoriesChecked, sendOption, sendOptionText);

		}else{			
			// Construct the updated draft
			if(mDraftObject == null) {
				// The existing draft map is reused, so any extra keys it had from the server are
				// kept in the saved copy.
				mDraftObject = new HashMap<>();
			}

			mDraftObject.put("title", title);
			mDraftObject.put("content", content);
			
			// Construct out the whole updated content object
			Map<String, Object> saveData = new HashMap<>();
			saveData.put("draft", mDraftObject);
			if(mCategoryObject != null) {
				saveData.put("categories", mCategoryObject);
			}
			// Save to event folder
			EventUtil.setAnnouncementDetail(
					mEventID,
					getContentType(),
					JSONUtil.stringFromObject(saveData)
			);
			
			// Restores the blue style that the click handler greyed out, as a sign that the save
			// finished.
			tvSave.setBackground(ResourcesCompat.getDrawable(
					getResources(),
					R.drawable.border_round_rectangle_blue,
					null)
			);
			tvSave.setTextColor(getResources().getColor(
					R.color.new_ixsaren_blue,
					null)
			);
			ToastUtil.showLongToast(
					this,
					R.string.saved_successfully
			);
		}
	}
	
	/**
	 * Popup dialog for the user to review the announcement draft
	 * @param categoriesChecked list of categories the user has specified
	 * @param sendOption        tag of the selected send option
	 * @param sendOptionText    human readable string of the sending option
	 */
	private void showReviewDialog(String title, String msg, JSONArray categoriesChecked, String sendOption, String sendOptionText){
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.popup_dialog_announcement_review, null);
		RelativeLayout rlTitle = (RelativeLayout) view.findViewById(R.id.rlTitle);
		TextView tvTitle = (TextView) view.findViewById(R.id.text_title);
		TextView tvEvent = (TextView) view.findViewById(R.id.tv_event);
		TextView tvRecipients = (TextView) view.findViewById(R.id.tv_recipient);
		TextView tvTitleSubject = (TextView) view.findViewById(R.id.tv_title);
		TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
		TextView tvNegative = (TextView) view.findViewById(R.id.btn_negative);
		TextView tvPositive = (TextView) view.findViewById(R.id.btn_positive);
		TextView tvSendOption = (TextView) view.findViewById(R.id.tv_send_option);
		LinearLayout llSendOptions = (LinearLayout) view.findViewById(R.id.send_options);
		View recvComponents = view.findViewById(R.id.recipients_components);

		// Set header text
		tvTitle.setText(R.string.review);
		rlTitle.setBackgroundColor(getResources().getColor(R.color.special_light_blue, null));

		// Only fill in the review fields when there is a message
		if(msg != null && !msg.isEmpty()) {
			// Create category text
			StringBuilder sb = new StringBuilder(categoriesChecked.toString());
			try {
				for (int i = 0; i < categoriesChecked.length(); i++) {
					String cat = (String) categoriesChecked.get(i);
					if(i == 0) {
						sb = new StringBuilder(cat);
					}else {
						sb.append(",  ");
						sb.append(cat);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This must match the recipients check in collectData(), so that the dialog hides the
			// recipients just as the form did.
			if(!shouldShowRecipientsComponent()) {
				recvComponents.setVisibility(View.GONE);
			}
			// Set the event name, category, title, and content
			tvEvent.setText(mCurrEventName);
			tvRecipients.setText(sb.toString());
			tvTitleSubject.setText(title);
			tvContent.setText(msg);

			// Set the send option
			tvSendOption.setText(sendOptionText);
		}
		if(!shouldShowSendOptions()) {
			llSendOptions.setVisibility(View.GONE);
		}

		// Create
		bld.setView(view);
		bld.setCancelable(true);
		AlertDialog ad = bld.create();
		
		tvPositive.setText(R.string.send);
		tvPositive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Close dialog
				ad.dismiss();

				// Greys the send button while the request is in flight. Both callbacks set it back
				// to blue.
				tvSent.setBackground(ResourcesCompat.getDrawable(
						getResources(),
						R.drawable.shape_round_rectangle_bg_gray,
						null)
				);
				// Show a progress dialog while sending
				final ProgressDialog pd = new ProgressDialog(BaseAnnouncementActivity.this);
				pd.setMessage(getString(R.string.sending));
				pd.show();

				// Subject to be overriden in child class
				Call<ResponseBody> call = sendMessage(
						title,
						msg,
						categoriesChecked,
						sendOption,
						mEventID
				);

				call.enqueue(new IxsarenApiResponseHandler() {
					@Override
					public void onSuccess(@NonNull Map<String,Object> restResult) {
						PopupUtil.dismissDialog(pd);
						tvSent.setBackground(ResourcesCompat.getDrawable(
								getResources(),
								R.drawable.ixsaren_blue_action_btn,
								null)
						);
						// Show a toast based on the current action
						String msg = ParsingUtil.safeGetStr(restResult, "msg", getString(R.string.sent_successfully));
						ToastUtil.showLongToast(BaseAnnouncementActivity.this, msg);

						tvNetwork.setVisibility(View.GONE);
						// Callback to the child activity
						onAnnouncementSent(restResult);
						setResult(Activity.RESULT_OK);
						finish();
					}

					@Override
					public void onFailure() {
						PopupUtil.dismissDialog(pd);
						tvSent.setBackground(ResourcesCompat.getDrawable(
								getResources(),
								R.drawable.ixsaren_blue_action_btn,
								null)
						);
						// Report the backend failure
						BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
					}
				});
			}
		});
		tvNegative.setOnClickListener(v -> ad.dismiss());

		ad.show();
	}	
	
	// ================================================================================================
	/**
	 * Initializes the UI
	 */
	// ================================================================================================
	private void initUI() {
		// Find UI
		tvNetwork = (TextView) findViewById(R.id.text_network);
		llCategory = (LinearLayout) findViewById(R.id.ll_recipient);
		etTitle = (EditText) findViewById(R.id.et_title);
		etContent = (EditText) findViewById(R.id.et_content);
		tvSave = (TextView) findViewById(R.id.btn_save);
		tvSent = (TextView) findViewById(R.id.btn_send);
		mProgresssBar = (ProgressBar) findViewById(R.id.progress_bar);
		rlInst = (RelativeLayout) findViewById(R.id.rl_inst);
		tvViewDetail = findViewById(R.id.tv_view_detail);
		llSendOptions = findViewById(R.id.send_options);
		rgSendOptions = findViewById(R.id.send_options_radio_group);
		recvComponent = findViewById(R.id.recipients_components);
		tvAdminsOnly = findViewById(R.id.tv_admins_only);
		llRecipients = findViewById(R.id.ll_recipients);
		tvRecipients = findViewById(R.id.tv_recipients);
		llRoundTableMessageHost = findViewById(R.id.ll_round_table_message_host);
		tvRoundTableHostRecipient = findViewById(R.id.tv_round_table_host_recipient);
		rgRoundTableRecipients = findViewById(R.id.rg_round_table_recipients);
		rbAbsentHosts = findViewById(R.id.rb_absent_hosts);
		rbAllHosts = findViewById(R.id.rb_all_hosts);
		tvContent = findViewById(R.id.tv_content);
		tvContentRequired = findViewById(R.id.tv_content_required);
		tvTitleRequired = findViewById(R.id.tv_title_required);
		tvRoundTableMessageHostsHeader = findViewById(R.id.tv_round_table_message_host_header);
		TextView tvFooter = findViewById(R.id.tv_additional_footer);
		// Set footer
		if(getFooterText() != null && !getFooterText().isEmpty()) {
			tvFooter.setText(getFooterText());
		} else {
			tvFooter.setVisibility(View.GONE);
		}

		if (shouldShowSaveBtn()) {
			tvSave.setVisibility(View.VISIBLE);
		} else {
			tvSave.setVisibility(View.GONE);
		}

		if(!shouldShowSendOptions()) {
			llSendOptions.setVisibility(View.GONE);
		}
		if(!shouldShowRecipientsComponent()) {
			recvComponent.setVisibility(View.GONE);
		}
		// Set button behaviors
		tvSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Greyed until collectData(false) finishes the save and sets it back to blue.
				tvSave.setBackground(ResourcesCompat.getDrawable(
						getResources(),
						R.drawable.border_round_rectangle_gray,
						null)
				);
				tvSave.setTextColor(getResources().getColor(
						R.color.gray,
						null)
				);
				collectData(false);
			}
		});
		tvSent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				collectData(true);
			}
		});

		// Update content if param is set
		if(mPrepopulateContent != null && mPrepopulateContent.length() > 0) {
			// Prepopulated content is set before any data loads, and updateUI() may later replace
			// it with draft or default text.
			etContent.setText(mPrepopulateContent);
		}
		tvViewDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try{
					// Check richInstUrl available
					if(richInstUrl == null || richInstUrl.isEmpty()) {
						return;
					}
					Intent intent = WebViewActivity.build(
							BaseAnnouncementActivity.this,
							richInstUrl,
							mEventID
					);
					startActivity(intent);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});

		// Hide keyboard when scrolling
		findViewById(R.id.scroll_view).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				KeyboardUtil.hideKeyboard(BaseAnnouncementActivity.this);
				// Returning false lets the scroll view still handle the touch, so scrolling works
				// while the keyboard is dismissed.
				return false;
			}
		});
	}
}
