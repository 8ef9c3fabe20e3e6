/*
 * Holds the validation and display rules of one form field as a mutable fluent builder. Each
 * setter stores its argument and returns the same instance so calls chain, and each getter returns
 * the stored value unchanged. The mandatory and optional accessors are two views of one flag, and
 * the date-time format setter writes both format fields.
 */
package com.ixsaren.ixsaren_form;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.LocalDateTime;

/**
 * This class stores the constraints and rules of a FormField.
 */
public class FieldConstraints {
    /**
     * Defaults for the two format fields. In standard pattern letters they give a full month name,
     * a two-digit day and a four-digit year, and a 12-hour time with an AM/PM marker.
     */
    private final static String DATE_FMT = "MMMM dd, yyyy";
    private final static String TIME_FMT = "h:mm a";

    /**
     * Both lengths start at 0 and the setters accept any int; nothing in this class compares one
     * length with the other.
     */
    private int mMaxLength = 0;
    private int mMinLength = 0;
    /**
     * Not mandatory by default, so a new field counts as optional.
     */
    private boolean mIsMandatory = false;
    private boolean mIsSingleLine = false;
    /**
     * Fields start enabled, while every other flag here starts false.
     */
    private boolean mIsEnabled = true;
    private @NonNull String mDateFmt = DATE_FMT;
    private @NonNull String mTimeFmt = TIME_FMT;
    /**
     * Both bounds start null, and neither setter checks one against the other.
     */
    private @Nullable LocalDateTime mMinDate = null;
    private @Nullable LocalDateTime mMaxDate = null;

    /**
     * Autocompletion related
     */
    private boolean mAllowAutocompletionFreeText = false;

    /**
     * Whether to allow this field to be empty if some other field is empty
     * Example:
     * -- allowing the end_date to be empty if the start_date is empty
     */
    private @Nullable String mAllowEmptyIfOtherFieldEmpty = null;

    public FieldConstraints setMinLength(int minLength) {
        mMinLength = minLength;
        return this;
    }

    public FieldConstraints setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        return this;
    }

    public FieldConstraints setIsMandatory(boolean isMandatory) {
        mIsMandatory = isMandatory;
        return this;
    }

    /**
     * Optional is stored as the negation of mandatory, so setIsOptional(true) equals
     * setIsMandatory(false), and whichever of the two runs last wins.
     */
    public FieldConstraints setIsOptional(boolean isOptional) {
        mIsMandatory = !isOptional;
        return this;
    }

    public FieldConstraints setIsSingleLine(boolean isSingleLine) {
        mIsSingleLine = isSingleLine;
        return this;
    }

    public FieldConstraints setIsEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
        return this;
    }

    public FieldConstraints setDateFormat(@NonNull String dateFormat) {
        mDateFmt = dateFormat;
        return this;
    }

    public FieldConstraints setTimeFormat(@NonNull String timeFormat) {
        mTimeFmt = timeFormat;
        return this;
    }

    public FieldConstraints setDateTimeFormat(@NonNull String dateTimeFormat) {
        // Overwrites both formats, so call it before setDateFormat or setTimeFormat if one half
        // should then differ. Called after them, it erases their values.
        mDateFmt = dateTimeFormat;
        mTimeFmt = dateTimeFormat;
        return this;
    }

    public FieldConstraints setMinDate(@Nullable LocalDateTime minDate) {
        mMinDate = minDate;
        return this;
    }

    public FieldConstraints setMaxDate(@Nullable LocalDateTime maxDate) {
        mMaxDate = maxDate;
        return this;
    }

    public FieldConstraints setAllowEmptyIfOtherFieldEmpty(@Nullable String allowEmptyIfOtherFieldEmpty) {
        mAllowEmptyIfOtherFieldEmpty = allowEmptyIfOtherFieldEmpty;
        return this;
    }

    /**
     * Autocompletion related interface
     */
    public FieldConstraints setAllowAutocompletionFreeText(boolean allow) {
        mAllowAutocompletionFreeText = allow;
        return this;
    }

    public int getMinLength() {
        return mMinLength;
    }

    public int getMaxLength() {
        return mMaxLength;
    }

    public boolean getIsMandatory() {
        return mIsMandatory;
    }

    public boolean getIsOptional() {
        return !mIsMandatory;
    }

    public boolean getIsSingleLine() {
        return mIsSingleLine;
    }

    public boolean getIsEnabled() {
        return mIsEnabled;
    }

    public @NonNull String getDateFormat() {
        return mDateFmt;
    }

    public @NonNull String getTimeFormat() {
        return mTimeFmt;
    }

    public @Nullable LocalDateTime getMinDate() {
        return mMinDate;
    }

    public @Nullable LocalDateTime getMaxDate() {
        return mMaxDate;
    }

    public @Nullable String getAllowEmptyIfOtherFieldEmpty() {
        return mAllowEmptyIfOtherFieldEmpty;
    }

    /**
     * Autocompletion related interface
     */
    public boolean getAllowAutocompletionFreeText() {
        return mAllowAutocompletionFreeText;
    }
}
