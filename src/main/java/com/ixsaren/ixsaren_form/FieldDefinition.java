/*
 * Describes one form field as a fluent builder holding display texts, a Type that chooses the kind
 * of field, a FieldConstraints object, autocomplete data and optional callbacks. Every setter
 * returns this so calls chain. The constraint setters forward to the held FieldConstraints, so
 * they act on whichever instance setConstraints last stored. Several accessors share fields: the
 * pic URL and select-people label read the label, and the time zone reads the default value. The
 * getIs predicates each compare the single stored Type.
 */
package com.ixsaren.ixsaren_form;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDateTime;

public class FieldDefinition {
    /**
     * This string represents the current value, and shows up as the main text of the field
     */
    private @NonNull String mLabel = "";
    private @NonNull String mPlaceholder = "";

    /**
     * Besides the default value, getTimeZone returns this field, so a time-zone field carries its
     * zone here.
     */
    private @NonNull String mDefaultValue = "";

    /**
     * Explanations of the field: one shown at the top, and a general one
     */
    private @NonNull String mTopExplanation = "";
    private @NonNull String mExplanation = "";

    /**
     * The warning label to display for this form group.
     */
    private @NonNull String mWarning = "";

    /**
     * This string represents the message to display if validation fails.
     */
    private @NonNull String mValidation = "";

    /**
     * Type of field:
     */
    enum Type {
        /**
         * Each constant has one getIs predicate below. A newly added constant leaves every
         * existing predicate false until a predicate is written for it.
         */
        TextInput, EmailInput, URLInput, PhoneInput, PasswordInput,
        TextArea,
        Date, Time,
        AutocompleteTextInput,
        Toggle,
        Rate,
        Pic,
        SelectBtn,
        ButtonChooser,
        TimeZoneSpinner,
        Spinner,
        Duration,
        Checkbox
    }
    /**
     * Defaults to TextInput, so getIsTextInputField is true until setType is called.
     */
    private @NonNull Type mType = Type.TextInput;

    /**
     * The following variables are for form field type checkbox
     */
    private @NonNull String mCheckboxLabel = "";
    private @NonNull String mCheckboxDescription = "";
    private boolean mCheckboxChecked = false;

    /**
     * Form Field constraints
     */
    private @NonNull FieldConstraints mConstraints = new FieldConstraints();

    /**
     * Date / date-time plugins; setting one clears the other
     */
    private boolean mHasDateTimePlugin = false;
    private boolean mHasDatePlugin = false;

    // Whether to use RAW label instead of going through resources lookup
    private boolean mUseRawLabel = false;

    // Whether to show the top info of the field
    private boolean mShowTopInfo = true;

    // Allow custom padding for the forms for layout
    private @Nullable int[] mCustomPadding = null;

    /** Callbacks **/
    public interface OnToggleListener { void onToggle(@NonNull String toggleState); }
    /**
     * Each callback stays null until its setter runs. The setters also accept null, which clears a
     * registered callback.
     */
    private @Nullable OnToggleListener mToggleListener = null;

    public interface OnEditPhotoIconClicked { void onEditPhotoIconClick(); }
    private @Nullable OnEditPhotoIconClicked mEditPhotoIconClickListener = null;

    private @Nullable AdapterView.OnItemClickListener mOnAutocompletionItemClicked = null;

    public interface OnTextChanged { void onTextChanged(@NonNull String currentValue); }
    private @Nullable OnTextChanged mOnTextChanged = null;

    public interface OnSelectPeopleBtnClicked { void onSelectPeopleBtnClicked(); }
    private @Nullable OnSelectPeopleBtnClicked mOnSelectPeopleBtnClicked = null;

    public interface OnSpinnerItemSelected { void onSpinnerItemSelected(int position); }
    private @Nullable OnSpinnerItemSelected mOnSpinnerItemSelected = null;

    private @Nullable IxsarenCheckbox.OnCheckChangedListener mOnCheckedChanged = null;

    /**
     * Field's autocomplete text values
     * Storage: Text -> Value
     * Interface: getters / setters
     */
    private @NonNull Map<String, String> mValues = new HashMap<>();

    /**
     * Abstracts the details of how to get the values of the autocomplete item
     */
    private @Nullable ArrayAdapter mAutocompletionAdapter = null;

    /**
     * Setters
     */
    public FieldDefinition setLabel(@NonNull String label) {
        // Writes the same field that setPic fills and that getPicUrl and getSelectPeopleBtnLabel
        // return, so for pic or select-people fields a later setLabel or setPic replaces the
        // other's value.
        mLabel = label;
        return this;
    }

    public FieldDefinition setPlaceholder(@NonNull String placeholder) {
        mPlaceholder = placeholder;
        return this;
    }

    public FieldDefinition setDefaultValue(@NonNull String defaultValue) {
        mDefaultValue = defaultValue;
        return this;
    }

    public FieldDefinition setTopExplanation(@NonNull String explanation) {
        mTopExplanation = explanation;
        return this;
    }

    public FieldDefinition setExplanation(@NonNull String explanation) {
        mExplanation = explanation;
        return this;
    }

    public FieldDefinition setWarning(@NonNull String warning) {
        mWarning = warning;
        return this;
    }

    public FieldDefinition setValidation(@NonNull String validation) {
        mValidation = validation;
        return this;
    }

    public FieldDefinition setConstraints(@NonNull FieldConstraints constraints) {
        // Replaces the held instance rather than merging. For example, setMinLength(5) followed by
        // setConstraints(other) leaves the min length at whatever other holds. The object is
        // stored, not copied, so one FieldConstraints passed to two definitions is changed by the
        // forwarding setters of either.
        mConstraints = constraints;
        return this;
    }

    public FieldDefinition setType(@NonNull Type type) {
        // Changing the type switches which single getIs predicate is true, and every other field
        // keeps its value.
        mType = type;
        return this;
    }

    /**
     * Form Field type checkbox related setters
     */
    public FieldDefinition setCheckboxLabel(@NonNull String checkboxLabel) {
        mCheckboxLabel = checkboxLabel;
        return this;
    }

    public FieldDefinition setCheckboxDescription(@NonNull String checkboxDescription) {
        mCheckboxDescription = checkboxDescription;
        return this;
    }

    public FieldDefinition setCheckboxChecked(boolean checkboxChecked) {
        mCheckboxChecked = checkboxChecked;
        return this;
    }

    public FieldDefinition setCustomPadding(@Nullable int[] padding) {
        // Keeps the caller's array itself, and its length is not checked here, so later writes to
        // that array show through getCustomPadding.
        mCustomPadding = padding;
        return this;
    }

    public FieldDefinition setHasDateTimePlugin(boolean hasDateTimePlugin) {
        mHasDateTimePlugin = hasDateTimePlugin;
        // The other flag is cleared whatever the argument, so setHasDateTimePlugin(true) followed
        // by setHasDatePlugin(false) leaves both flags false.
        mHasDatePlugin = false;
        return this;
    }

    public FieldDefinition setHasDatePlugin(boolean hasDatePlugin) {
        mHasDatePlugin = hasDatePlugin;
        mHasDateTimePlugin = false;
        return this;
    }

    public FieldDefinition setUseRawLabel(boolean use) {
        mUseRawLabel = use;
        return this;
    }

    public FieldDefinition setShowTopInfo(boolean show) {
        mShowTopInfo = show;
        return this;
    }

    /**
     * Wrap Constraints-related setters
     */
    public FieldDefinition setMinLength(int minLength) {
        // These wrappers write into the current mConstraints, so a later setConstraints call
        // discards what they set. Set the constraints object first, then use the wrappers.
        mConstraints.setMinLength(minLength);
        return this;
    }

    public FieldDefinition setMaxLength(int maxLength) {
        mConstraints.setMaxLength(maxLength);
        return this;
    }

    public FieldDefinition setIsMandatory(boolean isMandatory) {
        mConstraints.setIsMandatory(isMandatory);
        return this;
    }

    public FieldDefinition setIsOptional(boolean isOptional) {
        mConstraints.setIsOptional(isOptional);
        return this;
    }

    public FieldDefinition setIsSingleLine(boolean isSingleLine) {
        mConstraints.setIsSingleLine(isSingleLine);
        return this;
    }

    public FieldDefinition setIsEnabled(boolean isEnabled) {
        mConstraints.setIsEnabled(isEnabled);
        return this;
    }

    public FieldDefinition setDateFormat(@NonNull String dateFormat) {
        mConstraints.setDateFormat(dateFormat);
        return this;
    }

    public FieldDefinition setTimeFormat(@NonNull String timeFormat) {
        mConstraints.setTimeFormat(timeFormat);
        return this;
    }

    public FieldDefinition setDateTimeFormat(@NonNull String dateTimeFormat) {
        // Sets both the date and time formats of the held constraints to the same pattern.
        mConstraints.setDateTimeFormat(dateTimeFormat);
        return this;
    }

    public FieldDefinition setMinDate(@Nullable LocalDateTime minDate) {
        mConstraints.setMinDate(minDate);
        return this;
    }

    public FieldDefinition setMaxDate(@Nullable LocalDateTime maxDate) {
        mConstraints.setMaxDate(maxDate);
        return this;
    }

    /**
     * Wrap Constraints-related for autocompletion
     */
    public FieldDefinition setAllowAutocompletionFreeText(boolean allowFreeText) {
        mConstraints.setAllowAutocompletionFreeText(allowFreeText);
        return this;
    }

    public FieldDefinition setAllowEmptyIfOtherFieldEmpty(@Nullable String allowEmptyIfOtherFieldEmpty) {
        mConstraints.setAllowEmptyIfOtherFieldEmpty(allowEmptyIfOtherFieldEmpty);
        return this;
    }

    public FieldDefinition setValues(@NonNull Map<String, String> values) {
        // Stores the map itself, keyed by display text with the value as map value, which is the
        // same shape AutoCompleteAdapter's constructor takes. Later changes to the caller's map
        // are visible through getValues.
        mValues = values;
        return this;
    }

    public FieldDefinition setAutocompletionAdapter(@NonNull ArrayAdapter autocompletionAdapter) {
        // The setter takes a raw ArrayAdapter and rejects null by annotation. The getter is
        // nullable because the field stays null until this setter is called.
        mAutocompletionAdapter = autocompletionAdapter;
        return this;
    }

    public FieldDefinition setOnAutocompletionItemClicked(@Nullable AdapterView.OnItemClickListener onItemClicked) {
        mOnAutocompletionItemClicked = onItemClicked;
        return this;
    }

    public FieldDefinition setOnAutocompletionTextChangedCallback(@Nullable OnTextChanged callback) {
        // Stored in mOnTextChanged and read back with getOnTextChanged; the setter's name is its
        // only tie to autocompletion.
        mOnTextChanged = callback;
        return this;
    }

    /**
     * Registers the toggle callback, which receives the toggle state as a string.
     */
    public FieldDefinition setToggle(@Nullable OnToggleListener toggleListener) {
        mToggleListener = toggleListener;
        return this;
    }

    public FieldDefinition setEditPhotoIconClicked(@Nullable OnEditPhotoIconClicked listener) {
        mEditPhotoIconClickListener = listener;
        return this;
    }

    public FieldDefinition setSelectPeopleBtnClicked(@Nullable OnSelectPeopleBtnClicked listener) {
        mOnSelectPeopleBtnClicked = listener;
        return this;
    }

    public FieldDefinition setOnSpinnerItemSelected(@Nullable OnSpinnerItemSelected listener) {
        mOnSpinnerItemSelected = listener;
        return this;
    }

    public FieldDefinition setOnCheckedChanged(@Nullable IxsarenCheckbox.OnCheckChangedListener listener) {
        mOnCheckedChanged = listener;
        return this;
    }

    /**
     * These are syntactic sugars over the setLabel function because they map conceptually to specific
     * form features. Though they all essentially use label under the hood.
     */
    public FieldDefinition setPic(@NonNull String picUrl) { mLabel = picUrl; return this; }
    /**
     * Set only through setEventOrThreadID and read only through getEventOrThreadID; nothing else
     * in this class uses it.
     */
    private @Nullable String eventOrThreadID = null;
    public FieldDefinition setEventOrThreadID(@Nullable String id) { eventOrThreadID = id; return this; }

    /**
    * Getters
     */
    public @NonNull String getLabel() {
        // Returns the label exactly as stored. The raw-label flag travels separately and is not
        // applied here.
        return mLabel;
    }

    public @NonNull String getPlaceholder() {
        return mPlaceholder;
    }

    public @NonNull String getTopExplanation() {
        return mTopExplanation;
    }

    public @NonNull String getExplanation() {
        return mExplanation;
    }

    public @NonNull String getWarning() {
        return mWarning;
    }

    public @NonNull String getValidation() {
        return mValidation;
    }

    public @NonNull FieldConstraints getConstraints() {
        return mConstraints;
    }

    public @NonNull Type getType() {
        return mType;
    }

    /**
     * Form Field type checkbox related getters
     */
    public @NonNull String getCheckboxLabel() {
        return mCheckboxLabel;
    }

    public @NonNull String getCheckboxDescription() {
        return mCheckboxDescription;
    }

    public boolean getCheckboxChecked() {
        return mCheckboxChecked;
    }

    public @NonNull String getDefaultValue() {
        return mDefaultValue;
    }

    /**
     * At most one of this and getHasDatePlugin can be true, since each plugin setter clears the
     * other flag.
     */
    public boolean getHasDateTimePlugin() {
        return mHasDateTimePlugin;
    }

    public boolean getHasDatePlugin() {
        return mHasDatePlugin;
    }

    public boolean getUseRawLabel() {
        return mUseRawLabel;
    }

    public boolean getShowTopInfo() { return mShowTopInfo; }

    public @Nullable int[] getCustomPadding() { return mCustomPadding; }

    public @NonNull Map<String, String> getValues() {
        // Returns the stored map itself, so callers that modify it change this definition's
        // values.
        return mValues;
    }

    public @Nullable ArrayAdapter getAutocompletionAdapter() {
        return mAutocompletionAdapter;
    }

    public @Nullable AdapterView.OnItemClickListener getOnAutocompletionItemClicked() {
        return mOnAutocompletionItemClicked;
    }

    /**
     * Returns the callback stored by setOnAutocompletionTextChangedCallback, or null if none was
     * set.
     */
    public @Nullable OnTextChanged getOnTextChanged() {
        return mOnTextChanged;
    }

    public @Nullable OnToggleListener getToggleListener() { return mToggleListener; }

    public @Nullable OnEditPhotoIconClicked getEditPhotoIconClickListener() { return mEditPhotoIconClickListener; }

    public @Nullable OnSelectPeopleBtnClicked getOnSelectPeopleBtnClickListener() { return mOnSelectPeopleBtnClicked; }

    public @Nullable OnSpinnerItemSelected getOnSpinnerItemSelectedListener() { return mOnSpinnerItemSelected; }

    public @Nullable IxsarenCheckbox.OnCheckChangedListener getOnCheckedChangedListener() { return mOnCheckedChanged; }

    /**
     * Marked nullable, but it returns mLabel, which starts as an empty string and is set only
     * through non-null setters.
     */
    public @Nullable String getPicUrl() { return mLabel; }

    /**
     * Reads the same field as getLabel and getPicUrl.
     */
    public @Nullable String getSelectPeopleBtnLabel() { return mLabel; }

    /**
     * Reads mDefaultValue, so setDefaultValue is how a time-zone field gets its zone.
     */
    public @Nullable String getTimeZone() { return mDefaultValue; }

    public @Nullable String getEventOrThreadID() { return eventOrThreadID; }

    /**
     * Only one of these will be true:
     */
    public boolean getIsTextInputField() {
        // Each predicate below compares mType with one constant, so at most one of them is true
        // for a given definition.
        return mType == Type.TextInput;
    }

    public boolean getIsEmailInputField() {
        return mType == Type.EmailInput;
    }

    public boolean getIsURLInputField() {
        return mType == Type.URLInput;
    }

    public boolean getIsPhoneInputField() {
        return mType == Type.PhoneInput;
    }

    public boolean getIsPasswordInputField() { return mType == Type.PasswordInput; }

    public boolean getIsTextAreaField() {
        return mType == Type.TextArea;
    }

    public boolean getIsDateField() {
        return mType == Type.Date;
    }

    public boolean getIsTimeField() {
        return mType == Type.Time;
    }

    public boolean getIsAutoCompleteTextInputField() {
        return mType == Type.AutocompleteTextInput;
    }

    public boolean getIsToggleField() {
        return mType == Type.Toggle;
    }

    public boolean getIsRatingField() { return mType == Type.Rate; }

    public boolean getIsPicField() { return mType == Type.Pic; }

    public boolean getIsSelectPeopleBtnField() { return mType == Type.SelectBtn; }

    public boolean getIsButtonChooser() { return mType == Type.ButtonChooser; }

    public boolean getIsTimeZoneSpinner() { return mType == Type.TimeZoneSpinner; }

    public boolean getIsSpinner() { return mType == Type.Spinner; }

    public boolean getIsDurationField() { return mType == Type.Duration; }

    /**
     * The checkbox label, description and checked state are stored apart from mLabel, and setType
     * leaves them unchanged.
     */
    public boolean getIsCheckbox() { return mType == Type.Checkbox; }
}
