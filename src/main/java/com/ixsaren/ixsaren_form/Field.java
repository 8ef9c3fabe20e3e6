/*
 * Turns a FieldDefinition into one form input shown through a FieldView, and carries the user's
 * actions back out. configureForView binds the Android view, fragment manager and context, then
 * reloadUI pushes every definition setting into the view and picks one widget kind. Taps on date,
 * time and duration inputs open picker dialogs, guarded by a shared flag that the pick, cancel and
 * dismiss callbacks clear. The picked values are written back into the input as text. getValue
 * returns a typed FieldValue, getRawValue returns the displayed text, and validate checks that
 * text and flags errors. Durations are shown as hour and minute text while their value is kept in
 * seconds.
 */
package com.ixsaren.ixsaren_form;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

/**
 * The class is the handler that the view and both picker dialogs call back into, and each callback
 * reads the definition's kind flags to decide what to do.
 */
public class Field implements FieldView.UIInteractionHandler,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Starts as a new empty definition, and getDefinition hands out this same object, so callers
     * fill it in place before configureForView or reloadUI run.
     */
    @NonNull private FieldDefinition    mDefinition = new FieldDefinition();
    /**
     * Built with this field as its UIInteractionHandler, so input, toggle, spinner and button
     * events arrive at the on... methods below; it has no Android view until configureForView
     * calls setView.
     */
    @NonNull private FieldView          mView = new FieldView(this);
    /**
     * Only the picker dialogs need it; null is allowed, but then a picker logs an error instead of
     * showing.
     */
    @Nullable private FragmentManager   mFragmentManager = null;
    /**
     * Taken from the bound view; while it is null the duration conversions return an empty string
     * and validation shows no toast messages.
     */
    @Nullable private Context           mContext = null;
    /**
     * Set when a picker opens and cleared on date or time set, cancel or dismiss, so a second
     * focus or click does not stack another dialog.
     */
    private boolean                     mPickerDisplayed = false;
    /**
     * Duration value as decimal seconds text, e.g. "5400" for 1 hour 30 minutes, while the input
     * shows hour and minute text; empty when unset or unparsable.
     */
    private @NonNull String             mDurationInSeconds = "";/** keep the value in seconds */

    //////////////////////////////
    //         Getters          //
    //////////////////////////////

    @NonNull
    public FieldDefinition getDefinition() {
        return mDefinition;
    }

    @NonNull
    public FieldView getView() {
        return mView;
    }

    //////////////////////////////
    //         Business         //
    //////////////////////////////
    public Field() {}

    /**
     * Treats the field as not the last one, so a single-line input gets the Next IME action rather
     * than Done.
     */
    public void reloadUI() {
        reloadUI(false);
    }
    
    /**
     * Binds the UI according to the current definition.
     * Assumes the view has already been configured.
     */
    public void reloadUI(boolean isLastItem) {

        // Title
        mView.bindLabel(mDefinition.getUseRawLabel() ? mDefinition.getLabel() : mDefinition.getLabel() + ": ");

        // Placeholder
        mView.bindPlaceholder(mDefinition.getPlaceholder());

        // Mandatory indicator
        if (mDefinition.getConstraints().getIsMandatory()) {
            mView.showMandatory();
        } else {
            mView.hideMandatory();
        }

        // Max char indicator
        if (mDefinition.getConstraints().getMaxLength() > 0) {
            // A maximum of zero or less means no limit, so the counter is hidden; the same > 0
            // test guards the length checks in onInputValueChanged and validate.
            mView.showMaxChar(mDefinition.getConstraints().getMaxLength());
        } else {
            mView.hideMaxChar();
        }

        // Lines and IME action
        if (!mDefinition.getIsTextAreaField()) {
            // Text areas skip this block; their line count and multi-line setting come from the
            // input-type branch below.
            boolean singleLine = mDefinition.getConstraints().getIsSingleLine();
            mView.setMinNbLines(1);
            mView.setIsSingleLine(singleLine);

            // Only single-line inputs get an IME action: Done when this is the last item, Next
            // otherwise.
            if (singleLine && isLastItem) {
                mView.enableDoneAction();
            } else if (singleLine) {
                mView.enableNextAction();
            }
        }

        // Input type
        if (mDefinition.getIsEmailInputField() || mDefinition.getIsURLInputField()) {
            // URL fields share the email keyboard variation here; the URL format itself is checked
            // in validate.
            mView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (mDefinition.getIsPhoneInputField()) {
            mView.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (mDefinition.getIsPasswordInputField()) {
            // The text class is combined with the password variation. The text is
            // masked with hideTextContent below.
            mView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (mDefinition.getIsDateField() || mDefinition.getIsTimeField() || mDefinition.getIsDurationField()) {
            // Date, time and duration inputs take no typed text; they stay focusable in touch mode
            // so that a tap gives focus, which onInputFocusChanged turns into a picker.
            mView.setInputType(InputType.TYPE_NULL);
            mView.setFocusableInTouchModeOnly();
        } else if (mDefinition.getIsTextAreaField()) {
            // Text areas get autocorrect and multi-line input with at least five lines, set here
            // because the line block above skipped them.
            mView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            mView.setMinNbLines(5);
            mView.setIsSingleLine(false);
        } else {
            mView.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Password char or clear text
        if (mDefinition.getIsPasswordInputField()) {
            mView.hideTextContent();
        } else {
            mView.showTextContent();
        }

        // Top explanation
        if (!mDefinition.getTopExplanation().isEmpty()) {
            // Each optional text in this and the next blocks is shown only when non-empty, and an
            // empty string hides its view.
            mView.showTopExplanation(mDefinition.getTopExplanation());
        } else {
            mView.hideTopExplanation();
        }

        // Explanation
        if (!mDefinition.getExplanation().isEmpty()) {
            mView.showExplanation(mDefinition.getExplanation());
        } else {
            mView.hideExplanation();
        }

        // warning
        if (!mDefinition.getWarning().isEmpty()) {
            mView.showWarning(mDefinition.getWarning());
        } else {
            mView.hideWarning();
        }

        // Validation
        if (!mDefinition.getValidation().isEmpty()) {
            mView.showValidation(mDefinition.getValidation());
        } else {
            mView.hideValidation();
        }

        // Datetime plugin
        if (mDefinition.getHasDateTimePlugin() || mDefinition.getHasDatePlugin()) {
            // The calendar button serves both the date-only and the date-plus-time plugin; the
            // button opens the date picker, and onDateSet chains the time picker only for the
            // datetime plugin.
            mView.showDatetimePlugin();
        } else {
            mView.hideDatetimePlugin();
        }

        // top info
        if (mDefinition.getShowTopInfo()) {
            mView.showTopInfo();
        } else {
            mView.hideTopInfo();
        }

        // Custom padding
        if (mDefinition.getCustomPadding() != null) {
            // With no custom padding the view's padding is left as it is.
            mView.setCustomPadding(mDefinition.getCustomPadding());
        }


        /**
         * Field types display
         */
        // 0) AutoCompleteTextInputField
        if (mDefinition.getIsAutoCompleteTextInputField()) {
            // With an adapter, the definition's item click listener is wired too; otherwise the
            // values map is passed in, whose keys getValue and validate treat as the allowed
            // entries.
            if (mDefinition.getAutocompletionAdapter() != null) {
                mView.setAutoCompleteAdapter(mDefinition.getAutocompletionAdapter());
                mView.setOnAutocompletionItemClikListener(mDefinition.getOnAutocompletionItemClicked());
            } else {
                mView.setAutoCompleteValues(mDefinition.getValues());
            }
        }

        // 1) toggle
        if (mDefinition.getIsToggleField()) {
            // Widget kinds below form one chain, so a definition with several kind flags shows
            // only the first match; the autocomplete block above is separate. The first two keys
            // of the values map, in its iteration order, become the toggle labels, and a missing
            // key becomes "".
            Iterator<String> values = mDefinition.getValues().keySet().iterator();
            String firstCase = values.hasNext() ? values.next() : "";
            String secondCase = values.hasNext() ? values.next() : "";
            mView.showToggle(firstCase, secondCase);
            // The default is applied only when non-empty, so an empty default keeps the view's
            // current toggle state.
            if (!mDefinition.getDefaultValue().isEmpty()) {
                mView.setToggleValue(mDefinition.getDefaultValue());
            }
        } else if (mDefinition.getIsRatingField()) {
            // 2) rating
            mView.showRating();
            if (!mDefinition.getDefaultValue().isEmpty()) {
                mView.setRatingValue(mDefinition.getDefaultValue());
            }
        } else if (mDefinition.getIsPicField()) {
            // 3) pic field
            String picUrl = mDefinition.getPicUrl();
            // The picture gets the definition's URL and id, and the edit icon appears only while
            // the field is enabled; getValue returns this URL unchanged.
            String imageId = mDefinition.getEventOrThreadID();
            mView.setPic(picUrl, imageId);
            mView.showPic();
            if (mDefinition.getConstraints().getIsEnabled()) {
                mView.showEditPhotoIcon();
            }
        } else if (mDefinition.getIsSelectPeopleBtnField()) {
            // 3) Select people btn
            String buttonLabel = mDefinition.getSelectPeopleBtnLabel();
            mView.bindSelectPeopleBtnLabel(buttonLabel);
            mView.showSelectPeopleBtn();
        } else if (mDefinition.getIsButtonChooser()) {
            // 4) button chooser field
            mView.showButtonChooser(mDefinition.getValues());
            if (!mDefinition.getDefaultValue().isEmpty()) {
                mView.setButtonChooserValue(mDefinition.getDefaultValue());
            }
        } else if (mDefinition.getIsTimeZoneSpinner()) {
            // 5) timezone spinner dropdown
            mView.showTimezoneSpinner(mDefinition.getTimeZone());
        } else if (mDefinition.getIsSpinner()) {
            // 6) spinner
            mView.showSpinner(mDefinition.getValues(), mDefinition.getDefaultValue());
        } else if (mDefinition.getIsDurationField()) {
            // 7) duration
            mView.showInput();

            // The default is read as seconds and shown as hours and minutes, e.g. "5400" shows an
            // hour count of 1 and a minute count of 30.
            if (!mDefinition.getDefaultValue().isEmpty()) {
                mView.setInputContent(secondsToDurationStr(mDefinition.getDefaultValue()));
            }

            // Stored even when empty, so getValue returns this default until a picker choice or
            // setRawValue replaces it.
            mDurationInSeconds = mDefinition.getDefaultValue(); /** keep the raw value in seconds */
        } else if (mDefinition.getIsCheckbox()) {
            // The checkbox takes its label, description, checked state and change listener
            // straight from the definition.
            mView.showCheckbox(
                    mDefinition.getCheckboxLabel(), mDefinition.getCheckboxDescription(),
                    mDefinition.getCheckboxChecked(), mDefinition.getOnCheckedChangedListener()
            );
        } else {
            // Default
            mView.showInput();

            // The default input shows the default text only when it is non-empty, leaving any
            // existing content otherwise.
            if (!mDefinition.getDefaultValue().isEmpty()) {
                mView.setInputContent(mDefinition.getDefaultValue());
            }
        }

        // Enabled
        mView.setEnabled(mDefinition.getConstraints().getIsEnabled());
    }

    /**
     * Reverses the displayed duration text by splitting on single spaces and reading token 0 as
     * hours and token 2 as minutes, e.g. tokens "2", x, "15" give 2*3600 + 15*60 = 8100. Returns
     * "" for empty text and while no context is bound.
     */
    private @NonNull String durationStrToSeconds (@NonNull String durationStr) {
        if (durationStr.isEmpty() || mContext == null) return "";
        String[] itemList = durationStr.split(" ");
        int hour = 0;
        int minute = 0;

        // Text with fewer than three tokens throws an index exception, and any number that fails
        // to parse throws too; both are caught and give "".
        try {
            hour = Integer.parseInt(itemList[0]);
            minute = Integer.parseInt(itemList[2]);
        } catch (Exception e) {
            return "";
        }

        return String.valueOf(hour * 3600 + minute * 60);
    }

    /**
     * Splits seconds into whole hours and leftover minutes and drops leftover seconds, e.g. "3725"
     * gives 1 hour and 2 minutes. Hours do not wrap at 24, so "90000" gives 25 hours. Empty or
     * unparsable input, or no context, gives "".
     */
    private @NonNull String secondsToDurationStr (@NonNull String seconds) {
        if (seconds.isEmpty() || mContext == null) return "";
        long durationInSeconds = 0;

        try {
            durationInSeconds = Long.parseLong(seconds);
        } catch (Exception e) {
            return "";
        }

        int hour = (int) (durationInSeconds / 60 / 60);
        int minute = (int) (durationInSeconds / 60 % 60);

        // Each count is passed twice: once to choose the plural form and once as the format
        // argument.
        return mContext.getResources().getQuantityString(R.plurals.num_of_hour, hour, hour) + " "
                + mContext.getResources().getQuantityString(R.plurals.num_of_minute, minute, minute);
    }

    /**
     * Binds a view to the Field.
     */
    public void configureForView(@NonNull View view,
                                 @Nullable FragmentManager fragmentManager,
                                 boolean isLastItem) {
        // The view and context must be set before reloadUI, because reloadUI writes into the view
        // and duration formatting needs the context.
        mView.setView(view);
        mFragmentManager = fragmentManager;
        mContext = view.getContext();
        reloadUI(isLastItem);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                     Date time picker                                       //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /** Set up and show the datepicker dialog */
    private void displayDatePicker() {
        // Guard to prevent double pickers
        if (mPickerDisplayed) {
            return;
        } else {
            mPickerDisplayed = true;
        }

        // The starting date is the current value clamped to the limits, e.g. a value of March 1
        // with a minimum of March 10 opens on March 10.
        LocalDateTime minTime = mDefinition.getConstraints().getMinDate();
        LocalDateTime maxTime = mDefinition.getConstraints().getMaxDate();
        LocalDateTime dateToBind = getLocalDateTimeValue();
        if (minTime != null && dateToBind.isBefore(minTime)) {
            dateToBind = minTime;
        } else if (maxTime != null && dateToBind.isAfter(maxTime)) {
            dateToBind = maxTime;
        }

        // Joda months run 1 to 12 and the picker's run 0 to 11, hence the minus one here and the
        // plus one in onDateSet.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                Field.this,
                dateToBind.getYear(),
                dateToBind.getMonthOfYear() - 1,
                dateToBind.getDayOfMonth()
        );

        // Supports cancellation / dismissal with these methods
        datePickerDialog.setOnCancelListener(this);
        // Both listeners clear mPickerDisplayed, so the guard lets a picker open again once this
        // dialog goes away.
        datePickerDialog.setOnDismissListener(this);

        if (minTime != null) {
            // The Calendar starts from the current moment, so only day, month and year are
            // replaced and the time of day is the current one.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, minTime.getDayOfMonth());
            cal.set(Calendar.MONTH, minTime.getMonthOfYear() - 1);
            cal.set(Calendar.YEAR, minTime.getYear());
            datePickerDialog.setMinDate(cal);
        }

        if (maxTime != null) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, maxTime.getDayOfMonth());
            cal.set(Calendar.MONTH, maxTime.getMonthOfYear() - 1);
            cal.set(Calendar.YEAR, maxTime.getYear());
            datePickerDialog.setMaxDate(cal);
        }

        if (mFragmentManager != null) {
            datePickerDialog.show(mFragmentManager, "Datepickerdialog");
        } else {
            Log.e("Form::Field", "A non-null fragment manager is required if your form contains date, " +
                    "time or datetime fields.");
        }
    }

    /** Set up and show the timepicker dialog */
    private void displayTimePicker() {
        // Guard to prevent double pickers
        if (mPickerDisplayed) {
            return;
        } else {
            mPickerDisplayed = true;
        }

        // Opens on the field's current hour and minute; the final false asks the picker for
        // 12-hour mode.
        LocalDateTime dateToBindWithTime = getLocalDateTimeValue();
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(Field.this,
                dateToBindWithTime.hourOfDay().get(),
                dateToBindWithTime.minuteOfHour().get(),
                0, // don't support seconds
                false);

        timePickerDialog.enableSeconds(false);

        // Supports cancellation / dismissal with these methods
        timePickerDialog.setOnCancelListener(this);
        timePickerDialog.setOnDismissListener(this);

        // Set up time, currently one every 15 min
        List<Timepoint> times = new ArrayList<Timepoint>();
        // Builds 24 × 4 = 96 times at :00, :15, :30 and :45 from 00:00 to 23:45, so the picker
        // snaps to quarter hours.
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 60; j = j + 15) {
                times.add(new Timepoint(i, j, 0));
            }
        }
        timePickerDialog.setSelectableTimes(times.toArray(new Timepoint[0]));

        if (mFragmentManager != null) {
            timePickerDialog.show(mFragmentManager, "Timepickerdialog");
        } else {
            Log.e("Form::Field", "A non-null fragment manager is required if your form contains date, " +
                    "time or datetime fields.");
        }
    }

    /** Set up and show the DURATION timepicker dialog */
    private void displayDurationPicker() {
        // Guard to prevent double pickers
        if (mPickerDisplayed) {
            return;
        } else {
            mPickerDisplayed = true;
        }

        LocalDateTime dateToBindWithTime = getLocalDateTimeValue();
        // Always opens at 0:00 in 24-hour mode, whatever the stored duration; with the
        // quarter-hour list below, picks range from 0 to 23 h 45 min.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(Field.this,
                0,
                0,
                0, // don't support seconds
                true);

        timePickerDialog.enableSeconds(false);

        // Supports cancellation / dismissal with these methods
        timePickerDialog.setOnCancelListener(this);
        timePickerDialog.setOnDismissListener(this);

        // Set up time, currently one every 15 min
        List<Timepoint> times = new ArrayList<Timepoint>();
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 60; j = j + 15) {
                times.add(new Timepoint(i, j, 0));
            }
        }
        timePickerDialog.setSelectableTimes(times.toArray(new Timepoint[0]));

        if (mFragmentManager != null) {
            timePickerDialog.show(mFragmentManager, "Timepickerdialog");
        } else {
            Log.e("Form::Field", "A non-null fragment manager is required if your form contains date, " +
                    "time or datetime fields.");
        }
    }

    /**
     * The empty check for date and time comes first, because stringToDate and stringToTime would
     * otherwise turn empty input into the current time.
     */
    @NonNull
    public FieldValue getValue() {
        if ((mDefinition.getIsDateField() || mDefinition.getIsTimeField()) && mView.getInputContent().isEmpty()) {
            // An empty date or time field yields a null date value
            return FieldValue.createLocalDateTimeValue(null);
        } else if (mDefinition.getIsDateField()) {
            // A date string that does not match the date format becomes the current date and time
            // through stringToDate's fallback, not null.
            return FieldValue.createLocalDateTimeValue(stringToDate(mView.getInputContent()));
        } else if (mDefinition.getIsTimeField()) {
            return FieldValue.createLocalDateTimeValue(stringToTime(mView.getInputContent()));
        } else if (mDefinition.getIsAutoCompleteTextInputField() && !mDefinition.getConstraints().getAllowAutocompletionFreeText()) {
            // Return the pre-defined value
            return FieldValue.createStringValue(mDefinition.getValues().get(mView.getInputContent()));
        } else if (mDefinition.getIsToggleField()) {
            // The toggle shows map keys, and the value is the map entry for the shown key, so a
            // key not in the map yields null from the lookup.
            return FieldValue.createStringValue(mDefinition.getValues().get(mView.getToggleValue()));
        } else if (mDefinition.getIsRatingField()) {
            return FieldValue.createStringValue(String.valueOf(mView.getRatingValue()));
        } else if (mDefinition.getIsPicField()) {
            // The picture value comes from the definition, not from anything the view holds.
            return FieldValue.createStringValue(mDefinition.getPicUrl());
        } else if (mDefinition.getIsButtonChooser()) {
            return FieldValue.createStringValue(mView.getButtonChooserValue());
        } else if (mDefinition.getIsTimeZoneSpinner()) {
            return FieldValue.createStringValue(mView.getTimeZoneSpinnerValue());
        } else if (mDefinition.getIsSpinner()) {
            return FieldValue.createStringValue(mView.getSpinnerValue());
        } else if (mDefinition.getIsCheckbox()) {
            return FieldValue.createBooleanValue(mView.getCheckboxChecked());
        } else if (mDefinition.getIsDurationField()) {
            // Returns the seconds text, not the hour and minute text shown in the input.
            return FieldValue.createStringValue(mDurationInSeconds);
        } else {
            // Every other kind, text areas and email, phone, URL and password inputs included,
            // returns the input text as it is.
            return FieldValue.createStringValue(mView.getInputContent());
        }
    }

    /**
     * Return a LocalDateTime object with a date set if a valid date is set. Otherwise current
     * date/time is used.
     */
    @NonNull
    private LocalDateTime getLocalDateTimeValue() {
        // Starts from now, and the empty catch keeps that value whenever reading the field throws.
        // Plugin fields hold text in the date format and are parsed directly; other fields go
        // through getValue.
        LocalDateTime localDateTimeValue = new LocalDateTime();
        try {
            if (mDefinition.getHasDateTimePlugin() || mDefinition.getHasDatePlugin()) {
                localDateTimeValue = stringToDate(getValue().getStringValue());
            } else {
                localDateTimeValue = getValue().getLocalDateTimeValueOrNow();
            }
        } catch (Exception e) {/** Ignore */}

        return localDateTimeValue;
    }

    //////////////////////////////
    //           UI             //
    //////////////////////////////
    @Override
    public void onInputFocusChanged(boolean hasFocus) {
        // Only gaining focus matters; losing it does nothing.
        if (!hasFocus) {
            return;
        }

        // Picker kinds drop focus right after opening, so the next tap gains focus again and fires
        // this callback once more.
        if (mDefinition.getIsDateField()) {
            displayDatePicker();
            mView.clearFocus();
        } else if (mDefinition.getIsTimeField()) {
            displayTimePicker();
            mView.clearFocus();
        } else if (mDefinition.getIsDurationField()) {
            displayDurationPicker();
            mView.clearFocus();
        } else {
            mView.displayNormalInput();
        }

    }

    /**
     * Called when the text input content changes.
     */
    @Override
    public void onInputValueChanged(@NonNull String value) {
        // Too-long text is flagged but not cut, e.g. with a limit of 10 an eleventh character
        // turns the input to error style and deleting it turns it back.
        if (mDefinition.getConstraints().getMaxLength() > 0) {
            if (value.length() > mDefinition.getConstraints().getMaxLength()) {
                // too long!
                mView.displayErroredInput();
            } else {
                mView.displayNormalInput();
            }
        }

        // TextInput fields call back
        if (mDefinition.getIsTextInputField() && mDefinition.getOnTextChanged() != null) {
            // Text input fields and date fields both forward each change to the same text-changed
            // listener when one is set.
            mDefinition.getOnTextChanged().onTextChanged(value);
        }
        // Date field call back
        if (mDefinition.getIsDateField() && mDefinition.getOnTextChanged() != null) {
            mDefinition.getOnTextChanged().onTextChanged(value);
        }
    }

    @Override
    public void onDatetimePluginClicked() {
        // Opens the date picker for both plugin kinds; the datetime plugin moves on to the time
        // picker from onDateSet.
        displayDatePicker();
    }

    @Override
    public void onToggle(@NonNull String toggleValue) {
        // The toggle reports its shown label, which is turned into its mapped value; when the
        // label is not a key the listener is not called.
        if (mDefinition.getToggleListener() != null) {
            // Convert the displayed value to type and fire the callback
            String type = mDefinition.getValues().get(toggleValue);
            if (type != null) {
                mDefinition.getToggleListener().onToggle(type);
            }
        }
    }

    @Override
    public void onEditPhotoIconClicked() {
        // The click is forwarded only when the definition has an edit-photo listener, and is
        // dropped otherwise.
        if (mDefinition.getEditPhotoIconClickListener() != null) {
            mDefinition.getEditPhotoIconClickListener().onEditPhotoIconClick();
        }
    }

    @Override
    public void onSelectPeopleBtnClicked() {
        // As with the photo icon, the button click is forwarded only to a listener that is set.
        if (mDefinition.getOnSelectPeopleBtnClickListener()!= null) {
            mDefinition.getOnSelectPeopleBtnClickListener().onSelectPeopleBtnClicked();
        }
    }

    @Override
    public void onSpinnerItemSelected(int position) {
        // The position from the view is passed on unchanged.
        if (mDefinition.getOnSpinnerItemSelectedListener() != null) {
            mDefinition.getOnSpinnerItemSelectedListener().onSpinnerItemSelected(position);
        }
    }

    // DATE callback  set desired date/time object from callback
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // Starts from the current value so its time of day survives, then replaces year, month and
        // day; month 0 with day 15 gives January 15. Joda clamps the day when a month change makes
        // it invalid, so a current Jan 31 with a pick of Feb 10 passes through Feb 28 and ends on
        // Feb 10.
        LocalDateTime chosenDate = getLocalDateTimeValue().withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
        mView.setInputContent(dateToString(chosenDate));
        // Cleared before the time step, or the guard in displayTimePicker would return at once.
        mPickerDisplayed = false;

        // Show second step if plugin
        if (mDefinition.getHasDateTimePlugin()) {
            displayTimePicker();
        }
    }

    // TIME callback  set desired date/time object from callback
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Time fields format the pick as a clock time. The time step chained from a datetime
        // plugin keeps the chosen date. Every other caller of this callback is a duration.
        if (mDefinition.getIsTimeField()) {
            // Time fields keep the date part of the current value and write only the new hour and
            // minute, formatted with the time format.
            LocalDateTime chosenDate = getLocalDateTimeValue().withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            mView.setInputContent(timeToString(chosenDate));
        } else if (mDefinition.getHasDateTimePlugin()) {
            // For the datetime plugin, the date just chosen is read back from the input, given the
            // picked hour and minute, and written in the date format.
            LocalDateTime chosenDate = getLocalDateTimeValue().withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            mView.setInputContent(dateToString(chosenDate));
        } else {
            if (mContext != null) {
                // The picked hour and minute become duration text and seconds, e.g. 1 and 45 give
                // 3600 + 2700 = 6300. Without a context neither the text nor the seconds change.
                String durationStr = mContext.getResources().getQuantityString(R.plurals.num_of_hour, hourOfDay, hourOfDay) + " "
                        + mContext.getResources().getQuantityString(R.plurals.num_of_minute, minute, minute);
                mView.setInputContent(durationStr);
                mDurationInSeconds = String.valueOf(hourOfDay * 3600L + minute * 60L);
            }
        }

        // Cleared on every branch, so the guard opens again after any pick.
        mPickerDisplayed = false;
    }

    // Some utility functions
    @NonNull
    private String dateToString(@NonNull LocalDateTime dateTime) {
        // Formats through java.util.Date with Locale.US, so names and digits do not follow the
        // device locale and match the Locale.US parsers below.
        DateFormat dateFormat = new SimpleDateFormat(mDefinition.getConstraints().getDateFormat(), Locale.US);
        return dateFormat.format(dateTime.toDate());
    }

    @NonNull
    private String timeToString(@NonNull LocalDateTime dateTime) {
        DateFormat timeFormat = new SimpleDateFormat(mDefinition.getConstraints().getTimeFormat(), Locale.US);
        return timeFormat.format(dateTime.toDate());
    }

    @NonNull
    private LocalDateTime stringToDate(@NonNull String dateTime) {
        try {
            // Parses with Joda using the same pattern string that dateToString gives
            // SimpleDateFormat; any failure, including a pattern Joda rejects, yields the current
            // date and time instead of an exception.
            DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendPattern(
                    mDefinition.getConstraints().getDateFormat()).toFormatter().withLocale(Locale.US);
            return LocalDateTime.parse(dateTime, formatter);
        } catch (Exception e) {
            return new LocalDateTime();
        }
    }

    @NonNull
    private LocalDateTime stringToTime(@NonNull String dateTime) {
        // Same as stringToDate but with the time pattern; unparsable text yields the current date
        // and time.
        try {
            DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendPattern(
                    mDefinition.getConstraints().getTimeFormat()).toFormatter().withLocale(Locale.US);
            return LocalDateTime.parse(dateTime, formatter);
        } catch (Exception e) {
            return new LocalDateTime();
        }
    }

    /**
     * @param siblingFields   The other fields in the current form. Could be used to access other
     *                        field values in case validation depend on other field values.
     * @return                Is the current content valid?
     */
    public boolean validate(@NonNull Map<String, Field> siblingFields) {
        // Spinners are checked on their selected value, and a read that throws leaves val as "";
        // every other kind is checked on its trimmed input text.
        String val = "";
        if (mDefinition.getIsTimeZoneSpinner()) {
            try {
                val = FieldValue.createStringValue(mView.getTimeZoneSpinnerValue()).getStringValue();
            }catch (Exception e) {}
        } else if (mDefinition.getIsSpinner()) {
            try {
                val = FieldValue.createStringValue(mView.getSpinnerValue()).getStringValue();
            }catch (Exception e) {}
        } else {
            val = mView.getInputContent().trim();
        }

        // Checks run in a fixed order, and the first failure shows a toast when a context is
        // bound, marks the input errored and returns false; e.g. with a minimum of 3, "ab" fails
        // here before the mandatory check.
        if (mDefinition.getConstraints().getMinLength() > 0
                && val.length() < mDefinition.getConstraints().getMinLength()) {
            if (mContext != null) {
                ToastUtil.showShortToast(mContext, mContext.getString(
                    R.string.validation_too_short, mDefinition.getLabel()));
            }
            mView.displayErroredInput();
            return false;
        }

        // Unlike the live check in onInputValueChanged, this rejects the value; the length is
        // measured after trimming.
        if (mDefinition.getConstraints().getMaxLength() > 0
                && val.length() > mDefinition.getConstraints().getMaxLength()) {
            if (mContext != null) {
                ToastUtil.showShortToast(mContext, String.format(
                    mContext.getString(R.string.validation_too_long), mDefinition.getLabel()));
            }
            mView.displayErroredInput();
            return false;
        }

        // Case of fields that allow to be empty if other field is empty
        String allowEmptyPref = mDefinition.getConstraints().getAllowEmptyIfOtherFieldEmpty();
        // An empty value passes at once when the sibling named by this constraint has empty raw
        // text, skipping the mandatory and format checks; if that key is not in the map, checking
        // goes on.
        if (allowEmptyPref != null && val.isEmpty()) {
            Field otherField =  siblingFields.get(allowEmptyPref);
            if (otherField != null && otherField.getRawValue().isEmpty()) {
                return true;
            }
        }

        // Only an empty trimmed value fails here, so whitespace alone counts as empty.
        if (mDefinition.getConstraints().getIsMandatory() && val.isEmpty()) {
            if (mContext != null) {
                ToastUtil.showShortToast(mContext, String.format(
                    mContext.getString(R.string.validation_mandatory), mDefinition.getLabel()));
            }
            mView.displayErroredInput();
            return false;
        }

        // The trimmed text must equal a key exactly; an empty optional value also fails here
        // unless "" is a key.
        if (mDefinition.getIsAutoCompleteTextInputField() && !mDefinition.getConstraints().getAllowAutocompletionFreeText()
                && !mDefinition.getValues().containsKey(val)) {
            if (mContext != null) {
                ToastUtil.showShortToast(mContext, String.format(
                    mContext.getString(R.string.validation_should_be_in_suggestions), mDefinition.getLabel()));
            }
            mView.displayErroredInput();
            return false;
        }

        // Email and URL formats are checked only on non-empty text, so optional empty fields pass.
        if (mDefinition.getIsEmailInputField() && !val.isEmpty()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(val).matches()) {
                if (mContext != null) {
                    ToastUtil.showShortToast(mContext, R.string.invalid_email);
                }
                mView.displayErroredInput();
                return false;
            }
        }

        if (mDefinition.getIsURLInputField() && !val.isEmpty()) {
            if (!isValidURL(val)) {
                if (mContext != null) {
                    ToastUtil.showShortToast(mContext, R.string.invalid_url);
                }
                mView.displayErroredInput();
                return false;
            }
        }

        // Here means the contents are valid
        mView.displayNormalInput();
        // Reaching this point clears any error styling left by an earlier failed check.
        return true;
    }

    private boolean isValidURL(@Nullable String url) {
        // Null fails; otherwise Android's web URL pattern must match the whole string.
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    // Callback for cancellation of dialog
    @Override
    public void onCancel(DialogInterface dialog) {
        // Either dialog callback clears the guard, so the next focus or click can open a picker.
        mPickerDisplayed = false;
    }

    // Callback for dismissal of dialog
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the flag twice when a dialog both cancels and dismisses leaves the same state.
        mPickerDisplayed = false;
    }

    /**
     * Returns the raw value of a field, that is the value entered or displayed by the user.
     * In case of STYLE_DROPDOWN fields, it is the text that is displayed by the field, that
     * is selected from the possible values. Note that this is different from how the getValue method
     * returns values (it returns the exact type given in the dropdown values, not the hashmap key).
     * @return   The raw displayed value.
     */
    @NonNull
    public String getRawValue() {
        // Rating gives its number as text and the toggle its shown label rather than the mapped
        // value; everything not listed, durations included, gives the input text, so validate's
        // sibling check sees hour and minute text.
        if (mDefinition.getIsRatingField()) {
            return String.valueOf(mView.getRatingValue());
        } else if (mDefinition.getIsToggleField()) {
            return mView.getToggleValue();
        } else if (mDefinition.getIsTimeZoneSpinner()) {
            return mView.getTimeZoneSpinnerValue();
        } else {
            return mView.getInputContent();
        }
    }

    /**
     * Sets field's raw value.
     * @param newValue   new value to be displayed.
     */
    public void setRawValue(@Nullable String newValue) {
        // Null is treated as empty text.
        if (newValue == null) {
            newValue = "";
        }

        if (mDefinition.getIsRatingField()) {
            mView.setRatingValue(newValue);
        } else if (mDefinition.getIsToggleField()) {
            mView.setToggleValue(newValue);
        } else if (mDefinition.getIsTimeZoneSpinner()) {
            mView.setTimeZoneSpinnerValue(newValue);
        } else if (mDefinition.getIsDurationField()) {
            // Expects the displayed duration form; seconds come from tokens 0 and 2, e.g. tokens
            // "2", x, "15" give "8100", and unparsable text leaves the seconds "".
            mView.setInputContent(newValue);
            mDurationInSeconds = durationStrToSeconds(newValue);
        } else {
            // Every other kind, spinners and checkboxes included, takes the text as input content.
            mView.setInputContent(newValue);
        }
    }
}
