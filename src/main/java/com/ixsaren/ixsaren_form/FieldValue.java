/*
 * Wraps one form value tagged as boolean, string or Joda LocalDateTime. The three factories fix
 * the tag, and each getter checks it before casting, so asking for the wrong kind throws.
 */
package com.ixsaren.ixsaren_form;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.LocalDateTime;

import lombok.SneakyThrows;

public class FieldValue {
    enum Type {
        Boolean,
        String,
        LocalDateTime
    }

    private @Nullable Object mValue;
    private @NonNull Type mType;

    private FieldValue(@Nullable Object value, @NonNull Type type) {
        mValue = value;
        mType = type;
    }

    public static @NonNull FieldValue createBooleanValue(boolean value) {
        return new FieldValue(value, Type.Boolean);
    }

    public static @NonNull FieldValue createStringValue(@Nullable String value) { return new FieldValue(value, Type.String); }

    public static @NonNull FieldValue createLocalDateTimeValue(@Nullable LocalDateTime value) { return new FieldValue(value, Type.LocalDateTime); }

    /**
     * Lombok's SneakyThrows lets the checked Exception escape without a throws clause. The getter
     * requires both the Boolean tag and an actual Boolean value.
     */
    @SneakyThrows
    public boolean getBooleanValue() { if (mType == Type.Boolean && mValue instanceof Boolean) return (Boolean) mValue; throw new Exception("value is not of type boolean"); }
    /**
     * A null string value comes back as an empty string rather than null.
     */
    @SneakyThrows
    public @NonNull String getStringValue() { if (mType != Type.String) throw new Exception("value is not of type string"); return mValue instanceof String ? (String) mValue : ""; }
    /**
     * Returns null when the value was created with null.
     */
    @SneakyThrows
    public @Nullable LocalDateTime getLocalDateTimeValue() { if (mType != Type.LocalDateTime) throw new Exception("value is not of type localdatetime"); return (LocalDateTime) mValue; }
    /**
     * A null value yields the current local date-time, created anew on each call.
     */
    public @NonNull LocalDateTime getLocalDateTimeValueOrNow() throws Exception { if (mType != Type.LocalDateTime) throw new Exception("value is not of type localdatetime"); return mValue instanceof LocalDateTime ? (LocalDateTime) mValue : new LocalDateTime(); }
}
