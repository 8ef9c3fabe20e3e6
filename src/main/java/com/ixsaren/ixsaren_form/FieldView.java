/*
 * Wraps one inflated form-field layout and switches it between field kinds: free text with
 * autocomplete, a two-option toggle, a star rating, a picture, a people button, a row of chooser
 * buttons, a timezone spinner, an options spinner and a checkbox. The constructor stores the
 * handler, and then setView must look up every child view by id and wire the text input's focus
 * and text listeners. Until setView runs, every view field is null, and each method returns early
 * or yields an empty default. Each show method for a kind hides the other kinds' containers before
 * revealing its own, so the most recent call decides what is visible. User actions flow out
 * through UIInteractionHandler, and values are read back with the get methods.
 */
package com.ixsaren.ixsaren_form;

import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.Map;
import java.util.TimeZone;

public class FieldView {
    // Interface to handle the events from the user and forward them to the handler.
    public interface UIInteractionHandler {
        /**
         * Called by the input's focus listener with the new focus state, and with true by the
         * click listeners that setFocusableInTouchModeOnly installs.
         */
        void onInputFocusChanged(boolean isFocused);
        /**
         * Receives the whole current text, not the changed range.
         */
        void onInputValueChanged(@NonNull String content);
        /**
         * Receives the zero-based spinner position, which follows the iteration order of the
         * options map given to showSpinner.
         */
        void onSpinnerItemSelected(int selectedIndex);
        /**
         * Receives the text of the clicked toggle button, read at click time.
         */
        void onToggle(@NonNull String value);
        /**
         * Fired by the click listener that showSelectPeopleBtn installs.
         */
        void onSelectPeopleBtnClicked();
        /**
         * Fired by the click listener that showEditPhotoIcon installs.
         */
        void onEditPhotoIconClicked();
        /**
         * Fired by the click listener that showDatetimePlugin installs.
         */
        void onDatetimePluginClicked();
    }

    /**
     * Set once in the constructor; every listener this class installs forwards to it.
     */
    @NonNull
    private UIInteractionHandler mHandler;

    /**
     * Every view field below is filled by setView from the view passed to it, and stays null if
     * the layout lacks that id; each method tests the fields it uses before touching them.
     */
    @Nullable
    private View mRoot;
    /**
     * Kept disabled except inside clearFocus, where it briefly takes focus away from the input.
     */
    @Nullable
    private View mDummyView;
    @Nullable
    private TextView mTvLabel;
    @Nullable
    private AutoCompleteTextView mEtInput;
    @Nullable
    private TextView mTvMandatory;
    @Nullable
    private TextView mTvMaxChar;
    @Nullable
    private TextView mTvTopExplanation;
    @Nullable
    private TextView mTvExplanation;
    @Nullable
    private LinearLayout mLlWarning;
    @Nullable
    private TextView mTvWarning;
    @Nullable
    private LinearLayout mLlValidation;
    @Nullable
    private TextView mTvValidation;
    @Nullable
    private View mTopInfo;
    @Nullable
    private View mToggleComponent;
    @Nullable
    private RadioButton mToggleLeft;
    @Nullable
    private RadioButton mToggleRight;
    @Nullable
    private RatingBar mRatingBar;
    @Nullable
    private View mPicComponent;
    @Nullable
    private ImageView mPic;
    @Nullable
    private View mEditProfileIcon;
    @Nullable
    private View mSelectPeopleBtn;
    @Nullable
    private TextView mTvSelectPeopleLabel;
    @Nullable
    private LinearLayout mButtonChooserLayout;
    @Nullable
    private LinearLayout mLlTimezoneSpinner;
    @Nullable
    private Spinner mTimezoneSpinner;
    @Nullable
    private LinearLayout mLlSpinner;
    @Nullable
    private Spinner mSpinner;
    @Nullable
    private IxsarenCheckbox mCheckbox;
    @Nullable
    private View mDatetimePlugin;

    public FieldView(@NonNull UIInteractionHandler handler) {
        mHandler = handler;
    }

    // Get all the views from the layout.
    public void setView(@NonNull View root) {
        // findViewById also matches the view it is called on, so the passed view may itself carry
        // R.id.root.
        mRoot = root.findViewById(R.id.root);
        mTvLabel = root.findViewById(R.id.tv_label);
        mDummyView = root.findViewById(R.id.dummy_view);
        mEtInput = root.findViewById(R.id.et_input);
        mTvMandatory = root.findViewById(R.id.tv_mandatory);
        mTvMaxChar = root.findViewById(R.id.tv_max_char);
        mTvTopExplanation = root.findViewById(R.id.tv_top_explanation);
        mTvExplanation = root.findViewById(R.id.explanation);
        mLlWarning = root.findViewById(R.id.ll_warning);
        mTvWarning = root.findViewById(R.id.tv_warning);
        mLlValidation = root.findViewById(R.id.ll_validation);
        mTvValidation = root.findViewById(R.id.tv_validation);
        mDatetimePlugin = root.findViewById(R.id.datetime_plugin);
        mTopInfo = root.findViewById(R.id.top_info);
        mToggleComponent = root.findViewById(R.id.toggle);
        mToggleLeft = root.findViewById(R.id.toggle_left);
        mToggleRight = root.findViewById(R.id.toggle_right);
        mRatingBar = root.findViewById(R.id.ratingbar);
        mPicComponent = root.findViewById(R.id.rl_pic);
        mPic = root.findViewById(R.id.iv_pic);
        mEditProfileIcon = root.findViewById(R.id.iv_camera);
        mSelectPeopleBtn = root.findViewById(R.id.btn_select_people);
        mTvSelectPeopleLabel = root.findViewById(R.id.tv_select_people);
        mButtonChooserLayout = root.findViewById(R.id.button_chooser);
        mLlTimezoneSpinner = root.findViewById(R.id.ll_timezone_spinner);
        mTimezoneSpinner = root.findViewById(R.id.timezone_spinner);
        mLlSpinner = root.findViewById(R.id.ll_spinner);
        mSpinner = root.findViewById(R.id.spinner);
        mCheckbox = root.findViewById(R.id.checkbox);

        // Disabled from the start so the dummy view does not take focus by itself; clearFocus
        // enables it only around its own focus request.
        if (mDummyView != null){
            mDummyView.setEnabled(false);
        }

        if (mEtInput != null) {
            // Each gain and each loss of focus on the input is reported to the handler.
            mEtInput.setOnFocusChangeListener((v, hasFocus) -> {
                mHandler.onInputFocusChanged(hasFocus);
            });
            mEtInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires on every change, including programmatic ones made through
                    // setInputContent, and passes the full text after the change.
                    mHandler.onInputValueChanged(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    // Make the datetime plugin visible and enable the plugin.
    public void showDatetimePlugin(){
        if (mDatetimePlugin == null) return;
        mDatetimePlugin.setVisibility(View.VISIBLE);
        // Each call installs a new click listener, replacing any earlier one.
        mDatetimePlugin.setOnClickListener(v -> {
            mHandler.onDatetimePluginClicked();
        });
    }

    // Make the datetime plugin invisible.
    public void hideDatetimePlugin(){
        if (mDatetimePlugin == null) return;
        mDatetimePlugin.setVisibility(View.GONE);
    }

    public void bindLabel(@NonNull String content){
        if (mTvLabel == null) return;
        mTvLabel.setText(content);
    }

    public void bindSelectPeopleBtnLabel(@Nullable String label){
        // A null label keeps whatever text the label already shows.
        if (mTvSelectPeopleLabel == null || label == null) return;
        mTvSelectPeopleLabel.setText(label);
    }

    public void bindPlaceholder(@NonNull String content){
        if (mEtInput == null) return;
        mEtInput.setHint(content);
    }

    public void showTopExplanation(@NonNull String content){
        if (mTvTopExplanation == null) return;
        mTvTopExplanation.setText(content);
        mTvTopExplanation.setVisibility(View.VISIBLE);
    }

    public void hideTopExplanation(){
        if (mTvTopExplanation == null) return;
        mTvTopExplanation.setVisibility(View.GONE);
    }

    public void showExplanation(@NonNull String content){
        if (mTvExplanation == null) return;
        mTvExplanation.setText(content);
        mTvExplanation.setVisibility(View.VISIBLE);
    }

    public void hideExplanation(){
        if (mTvExplanation == null) return;
        mTvExplanation.setVisibility(View.GONE);
    }

    public void showWarning(@NonNull String warning){
        // Both the text view and its container must exist; otherwise the warning is neither set
        // nor shown.
        if (mLlWarning == null || mTvWarning == null) return;
        mTvWarning.setText(warning);
        mLlWarning.setVisibility(View.VISIBLE);
    }

    public void hideWarning(){
        if (mLlWarning == null) return;
        mLlWarning.setVisibility(View.GONE);
    }

    public void showValidation(@NonNull String warning){
        if (mLlValidation == null || mTvValidation == null) return;
        mTvValidation.setText(warning);
        mLlValidation.setVisibility(View.VISIBLE);
    }

    public void hideValidation(){
        if (mLlValidation == null) return;
        mLlValidation.setVisibility(View.GONE);
    }

    public void showMandatory(){
        if (mTvMandatory == null) return;
        mTvMandatory.setVisibility(View.VISIBLE);
    }

    public void hideMandatory(){
        if (mTvMandatory == null) return;
        mTvMandatory.setVisibility(View.GONE);
    }

    public void hideMaxChar(){
        if (mTvMaxChar == null) return;
        mTvMaxChar.setVisibility(View.GONE);
    }

    public void showMaxChar(int maxChar){
        if (mTvMaxChar == null) return;
        mTvMaxChar.setVisibility(View.VISIBLE);
        // R.string.max_char serves as a format string with maxChar as its single argument, so for
        // maxChar 50 its placeholder is filled with 50.
        mTvMaxChar.setText(String.format(mTvMaxChar.getContext().getString(R.string.max_char), maxChar));
    }

    public void setMinNbLines(int minLine){
        if (mEtInput == null) return;
        mEtInput.setMinLines(minLine);
    }

    public void setIsSingleLine(boolean singleLine){
        if (mEtInput == null) return;
        mEtInput.setSingleLine(singleLine);
        // Horizontal padding is always 12dp. Vertical padding is 12dp for multi-line input and
        // 10dp for single-line input, so a single-line field loses 4dp of height in total.
        int normalPadding = UIUtil.dpToPixel(mEtInput.getContext(), 10);
        int largePadding = UIUtil.dpToPixel(mEtInput.getContext(), 12);
        if (!singleLine) {
            mEtInput.setPadding(largePadding, largePadding, largePadding, largePadding);
        } else {
            mEtInput.setPadding(largePadding, normalPadding, largePadding, normalPadding);
        }
    }

    public void enableNextAction(){
        if (mEtInput == null) return;
        // Makes the keyboard action key move to the next field; enableDoneAction makes it finish
        // instead, and the last call wins.
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    public void enableDoneAction(){
        if (mEtInput == null) return;
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public void setInputType(int inputType){
        if (mEtInput == null) return;
        // The value is a combination of android.text.InputType flags, passed through unchanged.
        mEtInput.setInputType(inputType);
    }

    public void displayErroredInput(){
        // The input and the spinner are restyled together, and nothing changes unless both were
        // found in the layout.
        if (mEtInput == null || mSpinner == null) return;
        mEtInput.setBackgroundResource(R.drawable.thin_border_round_rectangle_raw_red);
        mSpinner.setBackgroundResource(R.drawable.thin_border_round_rectangle_raw_red);
    }

    public void displayNormalInput(){
        if (mEtInput == null || mSpinner == null) return;
        // Unlike the error style, the normal style depends on focus: the border is blue while the
        // input has focus and gray otherwise; the spinner always returns to gray.
        if (mEtInput.isFocused()) {
            mEtInput.setBackgroundResource(R.drawable.thin_border_round_rectangle_raw_blue);
        } else{
            mEtInput.setBackgroundResource(R.drawable.thin_border_round_rectangle_gray);
        }
        mSpinner.setBackgroundResource(R.drawable.thin_border_round_rectangle_gray);
    }

    public void setInputContent(@Nullable String content){
        if (mEtInput == null) return;
        // A null content shows an empty field, and the text watcher from setView reports the new
        // text to the handler.
        mEtInput.setText(content);
    }

    @NonNull
    public String getInputContent(){
        if (mEtInput == null) return "";
        return mEtInput.getText().toString();
    }

    @NonNull
    public String getToggleValue() {
        // Empty when any of the three toggle views is missing.
        if (mToggleComponent == null || mToggleLeft == null || mToggleRight == null) return "";
        // If the left button is not checked, the right text is returned without testing whether
        // the right button is checked.
        if (mToggleLeft.isChecked()) {
            return mToggleLeft.getText().toString();
        } else {
            return mToggleRight.getText().toString();
        }
    }

    public void setToggleValue(@NonNull String value) {
        if (mToggleComponent == null || mToggleLeft == null || mToggleRight == null) return;

        // Only an exact match with the left button's text checks it; any other value, including
        // one that matches neither option, checks the right button.
        if (mToggleLeft.getText().toString().equals(value)){
            mToggleLeft.setChecked(true);
        } else {
            mToggleRight.setChecked(true);
        }
    }

    public float getRatingValue(){
        // Returns 0 when there is no rating bar, the same as an empty rating.
        if (mRatingBar == null) return 0;
        return mRatingBar.getRating();
    }

    public void setRatingValue(@NonNull String rating){
        if (mRatingBar == null) return;
        // The rating arrives as text: "3.5" sets three and a half stars, while text that does not
        // parse as a float throws, is caught here and leaves the current rating unchanged.
        try {
            mRatingBar.setRating(Float.parseFloat(rating));
        } catch (Exception e){
        }
    }

    public void showPic() {
        // Hides every other kind, including the top info row, before showing the picture
        // container.
        if (mEtInput != null) mEtInput.setVisibility(View.GONE);
        if (mTopInfo != null) mTopInfo.setVisibility(View.GONE);
        if (mRatingBar != null) mRatingBar.setVisibility(View.GONE);
        if (mToggleComponent != null) mToggleComponent.setVisibility(View.GONE);
        if (mSelectPeopleBtn != null) mSelectPeopleBtn.setVisibility(View.GONE);
        if (mButtonChooserLayout != null) mButtonChooserLayout.setVisibility(View.GONE);
        if (mLlTimezoneSpinner != null) mLlTimezoneSpinner.setVisibility(View.GONE);
        if (mLlSpinner != null) mLlSpinner.setVisibility(View.GONE);
        if (mCheckbox != null) mCheckbox.setVisibility(View.GONE);
        if (mPicComponent == null) return;
        mPicComponent.setVisibility(View.VISIBLE);
    }

    public void hidePic() {
        if (mPicComponent != null) mPicComponent.setVisibility(View.GONE);
    }

    public void showEditPhotoIcon() {
        // Showing the edit icon also hides the checkbox; each call replaces the icon's click
        // listener.
        if (mCheckbox != null) mCheckbox.setVisibility(View.GONE);
        if (mEditProfileIcon == null) return;
        mEditProfileIcon.setVisibility(View.VISIBLE);
        mEditProfileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.onEditPhotoIconClicked();
            }
        });
    }

    public void showSelectPeopleBtn() {
        // Hides all other kinds and the top info row; the button is shown and forwards clicks only
        // if it exists in the layout.
        if (mEtInput != null) mEtInput.setVisibility(View.GONE);
        if (mTopInfo != null) mTopInfo.setVisibility(View.GONE);
        if (mRatingBar != null) mRatingBar.setVisibility(View.GONE);
        if (mToggleComponent != null) mToggleComponent.setVisibility(View.GONE);
        if (mPicComponent != null) mPicComponent.setVisibility(View.GONE);
        if (mButtonChooserLayout != null) mButtonChooserLayout.setVisibility(View.GONE);
        if (mLlTimezoneSpinner != null) mLlTimezoneSpinner.setVisibility(View.GONE);
        if (mLlSpinner != null) mLlSpinner.setVisibility(View.GONE);
        if (mCheckbox != null) mCheckbox.setVisibility(View.GONE);
        if (mSelectPeopleBtn == null) return;
        mSelectPeopleBtn.setVisibility(View.VISIBLE);
        mSelectPeopleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.onSelectPeopleBtnClicked();
            }
        });
    }

    // Make the input focusable, also in touch mode.
    public void setFocusableInTouchModeOnly(){
        if (mEtInput == null) return;
        mEtInput.setFocusable(true);
        mEtInput.setFocusableInTouchMode(true);
        // A tap on the field (its label or its input) opens its picker, as focusing the input does.
        if (mRoot != null) mRoot.setOnClickListener(v -> mHandler.onInputFocusChanged(true));
        mEtInput.setOnClickListener(v -> mHandler.onInputFocusChanged(true));
    }

    // Clear focus from the input.
    public void clearFocus(){
        if (mDummyView == null) return;
        // The dummy view is enabled only around its focus request and then returned to the
        // disabled state that setView gave it.
        mDummyView.setEnabled(true);
        mDummyView.requestFocus();
        mDummyView.setEnabled(false);
    }

    public void setEnabled(boolean enabled){
        // All input widgets share one enabled state; the checkbox is switched through its status
        // rather than through setEnabled.
        if (mEtInput != null) mEtInput.setEnabled(enabled);
        if (mSpinner != null) mSpinner.setEnabled(enabled);
        if (mTimezoneSpinner != null) mTimezoneSpinner.setEnabled(enabled);
        if (mSelectPeopleBtn != null) mSelectPeopleBtn.setEnabled(enabled);
        if (mCheckbox != null) {
            if (enabled) {
                mCheckbox.getAccessor().setStatus(IxsarenCheckbox.Status.Normal);
            } else {
                mCheckbox.getAccessor().setStatus(IxsarenCheckbox.Status.Disabled);
            }
        }
    }

    public void showTopInfo(){
        if (mTopInfo == null) return;
        mTopInfo.setVisibility(View.VISIBLE);
    }

    public void hideTopInfo(){
        if (mTopInfo == null) return;
        mTopInfo.setVisibility(View.GONE);
    }

    public void showToggle(@NonNull String optionLeft, @NonNull String optionRight){
        // Hides every other kind but leaves the top info row as it is.
        if (mEtInput != null) mEtInput.setVisibility(View.GONE);
        if (mRatingBar != null) mRatingBar.setVisibility(View.GONE);
        if (mPicComponent != null) mPicComponent.setVisibility(View.GONE);
        if (mSelectPeopleBtn != null) mSelectPeopleBtn.setVisibility(View.GONE);
        if (mButtonChooserLayout != null) mButtonChooserLayout.setVisibility(View.GONE);
        if (mLlTimezoneSpinner != null) mLlTimezoneSpinner.setVisibility(View.GONE);
        if (mLlSpinner != null) mLlSpinner.setVisibility(View.GONE);
        if (mCheckbox != null) mCheckbox.setVisibility(View.GONE);
        if (mToggleComponent == null || mToggleLeft == null || mToggleRight == null) return;
        mToggleComponent.setVisibility(View.VISIBLE);
        mToggleLeft.setText(optionLeft);
        // The left option is checked each time the toggle is shown, so getToggleValue returns
        // optionLeft until the user picks the other option.
        mToggleLeft.setChecked(true);
        mToggleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at click time, so it is the text set by the latest showToggle
                // call.
                mHandler.onToggle(mToggleLeft.getText().toString());
            }
        });
        mToggleRight.setText(optionRight);
        mToggleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.onToggle(mToggleRight.getText().toString());
            }
        });
    }

    public void showRating(){
        // Leaves the top info row untouched, as showToggle does.
        if (mEtInput != null) mEtInput.setVisibility(View.GONE);
        if (mToggleComponent != null) mToggleComponent.setVisibility(View.GONE);
        if (mPicComponent != null) mPicComponent.setVisibility(View.GONE);
        if (mSelectPeopleBtn != null) mSelectPeopleBtn.setVisibility(View.GONE);
        if (mButtonChooserLayout != null) mButtonChooserLayout.setVisibility(View.GONE);
        if (mLlTimezoneSpinner != null) mLlTimezoneSpinner.setVisibility(View.GONE);
        if (mLlSpinner != null) mLlSpinner.setVisibility(View.GONE);
        if (mCheckbox != null) mCheckbox.setVisibility(View.GONE);
        if (mRatingBar == null) return;
        mRatingBar.setVisibility(View.VISIBLE);
        // Change star color
        int color = mRatingBar.getContext().getResources().getColor(R.color.ixsaren_50,null);
        // The cast needs the progress drawable to be a LayerDrawable with at least three layers;
        // all three layers get the same ixsaren_50 color.
        LayerDrawable stars = (LayerDrawable) mRatingBar.getProgressDrawable();
        DrawableCompat.setTint(stars.getDrawable(2), color);
        DrawableCompat.setTint(stars.getDrawable(1), color);
        DrawableCompat.setTint(stars.getDrawable(0), color);
    }

    public void showInput(){
        // Brings the text input back after another kind was shown; it does not change the top info
        // row, which showPic, showSelectPeopleBtn and showCheckbox hide.
        if (mEtInput != null) mEtInput.setVisibility(View.VISIBLE);
        if (mToggleComponent != null) mToggleComponent.setVisibility(View.GONE);
        if (mRatingBar != null) mRatingBar.setVisibility(View.GONE);
        if (mPicComponent != null) mPicComponent.setVisibility(View.GONE);
        if (mSelectPeopleBtn != null) mSelectPeopleBtn.setVisibility(View.GONE);
        if (mButtonChooserLayout != null) mButtonChooserLayout.setVisibility(View.GONE);
        if (mLlTimezoneSpinner != null) mLlTimezoneSpinner.setVisibility(View.GONE);
        if (mLlSpinner != null) mLlSpinner.setVisibility(View.GONE);
        if (mCheckbox != null) mCheckbox.setVisibility(View.GONE);
    }

    public void setCustomPadding(@NonNull int[] padding){
        if (mRoot == null) return;
        // padding holds left, top, right and bottom in dp, in that order, and must have at least
        // four entries; for example {16, 8, 16, 8} gives 16dp at the sides and 8dp at top and
        // bottom, converted to pixels.
        int left = UIUtil.dpToPixel(mRoot.getContext(), padding[0]);
        int top = UIUtil.dpToPixel(mRoot.getContext(), padding[1]);
        int right = UIUtil.dpToPixel(mRoot.getContext(), padding[2]);
        int bottom = UIUtil.dpToPixel(mRoot.getContext(), padding[3]);
        mRoot.setPadding(left, top, right, bottom);
    }

    public void setAutoCompleteValues(@NonNull Map<String, String> values){
        if (mEtInput == null) return;
        // Builds an AutoCompleteAdapter from the map with the platform's one-line dropdown row,
        // replacing any earlier adapter, including one set through setAutoCompleteAdapter.
        mEtInput.setAdapter(new AutoCompleteAdapter(mEtInput.getContext(),
                android.R.layout.simple_dropdown_item_1line, values));
    }

    public void setAutoCompleteAdapter(@NonNull ArrayAdapter adapter) {
        if (mEtInput == null) return;
        mEtInput.setAdapter(adapter);
    }

    public void hideTextContent(){
        if (mEtInput == null) return;
        // Masks the typed characters; showTextContent removes the transformation so they show
        // again.
        mEtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public void showTextContent(){
        if (mEtInput == null) return;
        mEtInput.setTransformationMethod(null);
    }

    public void setPic(@Nullable String img, @Nullable String name){
        if (mPic == null) return;
        // The image and name are passed to UIUtil unchanged, and either may be null.
        UIUtil.setProfileImageView(mPic.getContext(), img, mPic, name);
    }

    public void setOnAutocompletionItemClikListener(@Nullable AdapterView.OnItemClickListener listener) {
        if (mEtInput == null) return;
        mEtInput.setOnItemClickListener(listener);
    }

    public void showButtonChooser(@NonNull Map<String, String> options){
        // Hides the other kinds but leaves the top info row untouched.
        if (mEtInput != null) mEtInput.setVisibility(View.GONE);
        if (mToggleComponent != null) mToggleComponent.setVisibility(View.GONE);
        if (mRatingBar != null) mRatingBar.setVisibility(View.GONE);
        if (mPicComponent != null) mPicComponent.setVisibility(View.GONE);
        if (mSelectPeopleBtn != null) mSelectPeopleBtn.setVisibility(View.GONE);
        if (mLlTimezoneSpinner != null) mLlTimezoneSpinner.setVisibility(View.GONE);
        if (mLlSpinner != null) mLlSpinner.setVisibility(View.GONE);
        if (mCheckbox != null) mCheckbox.setVisibility(View.GONE);
        if (mButtonChooserLayout == null) return;
        mButtonChooserLayout.setVisibility(View.VISIBLE);
        // Earlier buttons are removed first, so repeated calls rebuild the row instead of
        // appending to it; an empty map leaves the row visible but empty.
        mButtonChooserLayout.removeAllViews();

        if (options.isEmpty()) return;
        LayoutInflater inflater = LayoutInflater.from(mButtonChooserLayout.getContext());
        if (inflater == null) return;
        // One outlined button is added per entry, in the map's iteration order, with the key as
        // its label and the value as its tag. With {"Yes"="y", "No"="n"}, a tap on Yes calls
        // setButtonChooserValue("y").
        for (Map.Entry<String, String> option : options.entrySet()){
            View view = inflater.inflate(R.layout.button_chooser, mButtonChooserLayout, false);
            IxsarenButton btn = view.findViewById(R.id.btn);
            btn.setLabel(option.getKey());
            btn.setTag(option.getValue());
            btn.setStyle(IxsarenButton.Style.Outlined);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks only restyle the buttons and do not notify the handler, so the choice
                    // is read back through getButtonChooserValue.
                    setButtonChooserValue((String) btn.getTag());
                }
            });
            mButtonChooserLayout.addView(view);
        }
    }

    public void setButtonChooserValue(@NonNull String value){
        if (mButtonChooserLayout == null) return;
        for (int i = 0; i < mButtonChooserLayout.getChildCount(); i++){
            IxsarenButton btn = mButtonChooserLayout.getChildAt(i).findViewById(R.id.btn);
            // Every button whose tag differs from value is reset to outlined, so at most one
            // button can be contained at once. Each child is expected to contain a IxsarenButton
            // with a non-null tag.
            if (!btn.getTag().equals(value)){
                btn.setStyle(IxsarenButton.Style.Outlined);
            } else {
                // The matching button flips its style: outlined becomes contained and contained
                // goes back to outlined, so a second tap on the chosen option clears the choice.
                if (btn.getStyle() == IxsarenButton.Style.Outlined) {
                    btn.setStyle(IxsarenButton.Style.Contained);
                } else {
                    btn.setStyle(IxsarenButton.Style.Outlined);
                }
            }
        }
    }

    @NonNull
    public String getButtonChooserValue(){
        if (mButtonChooserLayout == null) return "";
        // Returns the tag of the first contained button, or "" when none is contained. In the
        // example above, one tap on Yes gives "y" and a second tap gives "".
        for (int i = 0; i < mButtonChooserLayout.getChildCount(); i++){
            IxsarenButton btn = mButtonChooserLayout.getChildAt(i).findViewById(R.id.btn);
            if (btn.getStyle() == IxsarenButton.Style.Contained){
                return (String) btn.getTag();
            }
        }
        return "";
    }

    public void showTimezoneSpinner(@Nullable String timezoneId) {
        // Hides the other kinds but leaves the top info row untouched.
        if (mEtInput != null) mEtInput.setVisibility(View.GONE);
        if (mToggleComponent != null) mToggleComponent.setVisibility(View.GONE);
        if (mRatingBar != null) mRatingBar.setVisibility(View.GONE);
        if (mPicComponent != null) mPicComponent.setVisibility(View.GONE);
        if (mSelectPeopleBtn != null) mSelectPeopleBtn.setVisibility(View.GONE);
        if (mButtonChooserLayout != null) mButtonChooserLayout.setVisibility(View.GONE);
        if (mLlSpinner != null) mLlSpinner.setVisibility(View.GONE);
        if (mCheckbox != null) mCheckbox.setVisibility(View.GONE);
        if (mLlTimezoneSpinner == null || mTimezoneSpinner == null) return;
        mLlTimezoneSpinner.setVisibility(View.VISIBLE);

        // Offers every zone id that the Java runtime knows, in the order TimeZone returns them.
        String[] ids = TimeZone.getAvailableIDs();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mTimezoneSpinner.getContext(),
                android.R.layout.simple_spinner_dropdown_item, ids);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTimezoneSpinner.setAdapter(adapter);

        String defaultId = TimeZone.getDefault().getID();
        // A null or empty id falls back to the device's default zone id.
        if (timezoneId == null || timezoneId.isEmpty()) {
            timezoneId = defaultId;
        }

        // Find index to select
        for (int i = 0; i < adapter.getCount(); i++){
            // When no id matches, no selection is made here and the spinner keeps the selection it
            // had after the adapter was set.
            if (adapter.getItem(i).equals(timezoneId)){
                mTimezoneSpinner.setSelection(i);
                break;
            }
        }
    }

    @NonNull
    public String getTimeZoneSpinnerValue(){
        // Returns the selected zone id, or "" when there is no spinner or nothing is selected.
        if (mTimezoneSpinner == null || mTimezoneSpinner.getSelectedItem() == null) return "";
        return mTimezoneSpinner.getSelectedItem().toString();
    }

    public void setTimeZoneSpinnerValue(@NonNull String value){
        if (mTimezoneSpinner == null || mTimezoneSpinner.getAdapter() == null) return;
        // Selects the first entry equal to value, and an unknown id leaves the selection
        // unchanged; the adapter check means this only has effect after showTimezoneSpinner has
        // set an adapter.
        for (int i = 0; i < mTimezoneSpinner.getAdapter().getCount(); i++){
            if (mTimezoneSpinner.getAdapter().getItem(i).equals(value)){
                mTimezoneSpinner.setSelection(i);
                break;
            }
        }
    }

    public void showSpinner(@NonNull Map<String, String> options, @NonNull String value) {
        // Hides the other kinds but leaves the top info row untouched.
        if (mEtInput != null) mEtInput.setVisibility(View.GONE);
        if (mToggleComponent != null) mToggleComponent.setVisibility(View.GONE);
        if (mRatingBar != null) mRatingBar.setVisibility(View.GONE);
        if (mPicComponent != null) mPicComponent.setVisibility(View.GONE);
        if (mSelectPeopleBtn != null) mSelectPeopleBtn.setVisibility(View.GONE);
        if (mButtonChooserLayout != null) mButtonChooserLayout.setVisibility(View.GONE);
        if (mLlTimezoneSpinner != null) mLlTimezoneSpinner.setVisibility(View.GONE);
        if (mCheckbox != null) mCheckbox.setVisibility(View.GONE);
        if (mLlSpinner == null || mSpinner == null) return;
        mLlSpinner.setVisibility(View.VISIBLE);

        // Only the map's values are shown, in its iteration order, and the keys are not kept, so a
        // caller maps a position back to a key by iterating the same map in the same order.
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(mSpinner.getContext(),
                android.R.layout.simple_spinner_dropdown_item, options.values().toArray());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);

        // Find index to select
        for (int i = 0; i < adapter.getCount(); i++){
            // value is compared with the displayed values, not the keys, and false asks the
            // spinner not to animate the jump; when nothing matches, the spinner keeps the
            // selection it had after the adapter was set.
            if (adapter.getItem(i) != null && adapter.getItem(i).equals(value)){
                mSpinner.setSelection(i, false);
                break;
            }
        }

        // The listener is attached after the initial selection is set and reports only positions;
        // getSpinnerValue gives the displayed value.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mHandler.onSpinnerItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @NonNull
    public String getSpinnerValue(){
        // Returns the selected displayed value as text, or "" when there is no spinner or nothing
        // is selected.
        if (mSpinner == null || mSpinner.getSelectedItem() == null) return "";
        return mSpinner.getSelectedItem().toString();
    }

    public void showCheckbox(@Nullable String label, @Nullable String rtf, boolean isChecked,
                             @Nullable IxsarenCheckbox.OnCheckChangedListener listener){
        // Hides every other kind and the top info row.
        if (mEtInput != null) mEtInput.setVisibility(View.GONE);
        if (mTopInfo != null) mTopInfo.setVisibility(View.GONE);
        if (mToggleComponent != null) mToggleComponent.setVisibility(View.GONE);
        if (mRatingBar != null) mRatingBar.setVisibility(View.GONE);
        if (mPicComponent != null) mPicComponent.setVisibility(View.GONE);
        if (mSelectPeopleBtn != null) mSelectPeopleBtn.setVisibility(View.GONE);
        if (mButtonChooserLayout != null) mButtonChooserLayout.setVisibility(View.GONE);
        if (mLlTimezoneSpinner != null) mLlTimezoneSpinner.setVisibility(View.GONE);
        if (mLlSpinner != null) mLlSpinner.setVisibility(View.GONE);
        if (mCheckbox == null) return;
        mCheckbox.setVisibility(View.VISIBLE);

        // A null label or description leaves the checkbox's current one in place, while the
        // checked state and the listener are always passed on, null included.
        if (label != null) {
            mCheckbox.getAccessor().setLabel(label);
        }
        if (rtf != null){
            mCheckbox.getAccessor().setDescription(rtf);
        }
        mCheckbox.getAccessor().setChecked(isChecked);
        mCheckbox.getAccessor().setOnCheckedChange(listener);
    }

    public boolean getCheckboxChecked(){
        // False when the layout has no checkbox.
        if (mCheckbox == null) return false;
        return mCheckbox.getAccessor().getChecked();
    }
}
