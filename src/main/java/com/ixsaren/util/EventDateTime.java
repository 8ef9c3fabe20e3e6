package com.ixsaren.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

/**
 * A DateTime wrapper class that takes common event times and saves them as a LocalDateTime LDT.
 * Note a LDT does not contain any timezone info and should be viewed as a regular date/time (eg a clock on the wall).
 * We will also save the timezone for later use.
 */
public class EventDateTime {
	// the LocalDateTime stored should always be in the event timezone.
	@NonNull
	private LocalDateTime mEventDT;
	@NonNull
	private String mEventTZ;
	@NonNull
	private String mPhoneTZ;
	@NonNull
	private String mEventID;

	public EventDateTime(@NonNull String eventID) {
		mEventDT = new LocalDateTime();
		mEventTZ = "";
		mPhoneTZ = "";
		mEventID = "";
		fetchTimeZone(eventID);
	}

	// uses the phone timezone if the event is set to use local time, otherwise the event timezone
	@NonNull
	public String formatCorrectTimezone(String format) {
		if(EventUtil.shouldUseLocalTime(mEventID)) {
			return toLocalDateTimeAtPhoneTimeZone().toString(format);
		} else {
			return toLocalDateTimeAtEventTimeZone().toString(format);
		}
	}

	@NonNull
	public LocalDateTime toLocalDateTimeCorrectTimezone() {
		if(EventUtil.shouldUseLocalTime(mEventID)) {
			return toLocalDateTimeAtPhoneTimeZone();
		} else {
			return toLocalDateTimeAtEventTimeZone();
		}
	}


	// datetime: the origin date time,
	// datetimeFormat: the origin date time format.(tz not included),
	public EventDateTime(@NonNull String eventID, @NonNull String datetime, @NonNull String datetimeFormat) {
		mEventDT = new LocalDateTime();
		mEventTZ = "";
		mPhoneTZ = "";
		mEventID = "";
		fetchTimeZone(eventID);

		// A null timezone makes parse use the default zone, so the text is read as a wall-clock
		// time with no shift. If the text doesn't match the format, the stored time becomes "now".
		mEventDT = parse(datetime, datetimeFormat, null);
	}

	/**
	 * The given LocalDateTime is stored as is and is taken to already be in the event timezone.
	 */
	public EventDateTime(@NonNull String eventID, @NonNull LocalDateTime eventDT) {
		mEventDT = new LocalDateTime();
		mEventTZ = "";
		mPhoneTZ = "";
		mEventID = "";
		fetchTimeZone(eventID);
		mEventDT = eventDT;
	}


	/**
	 * This sets the event ID and both timezones together. If the event has no timezone, the phone
	 * timezone is used. Every call also resets the Joda default zone to the phone zone.
	 */
	public void fetchTimeZone(@NonNull String eventID) {
		mEventID = eventID;
		// save the eventTZ and phoneTZ
		mEventTZ = EventUtil.getTimezone(eventID);
		mPhoneTZ = TimeZone.getDefault().getID();
		if (mEventTZ.isEmpty()) {
			// set eventTZ to phoneTZ as a fallback option when we do not have the eventTZ.
			mEventTZ = mPhoneTZ;
			IxsarenLog.e("EventDateTime", "timezone information not available for event " + eventID + ". Defaulting to phone timezone: Invalid timezone might be used!");
		}
		// keep the systemTZ up-to-date
		LocalDateTimeUtil.reloadSystemTimeZone(mPhoneTZ);
	}

	@NonNull
	public static LocalDateTime parse(@NonNull String text, @NonNull String format, @Nullable String timezone) {
		DateFormat df = new SimpleDateFormat(format, Locale.US);
		if (timezone != null) {
			df.setTimeZone(TimeZone.getTimeZone(timezone));
		}
		try {
			return new LocalDateTime(df.parse(text));
		}
		catch (Exception e) {
			e.printStackTrace();
			IxsarenLog.e("EventDateTime", "invalid format provided to initialize EventDateTime. Defaulting to current time: Invalid time might be used!");
			IxsarenLog.e("EventDateTime", "datetime=" + text + ", datetimeFmt=" + format);
		}

		return new LocalDateTime();
	}

	@NonNull
	public static String format(@NonNull LocalDateTime dt, @NonNull String format, @Nullable String timezone) {
		DateFormat df = new SimpleDateFormat(format, Locale.US);
		if (timezone != null) {
			df.setTimeZone(TimeZone.getTimeZone(timezone));
		}
		return df.format(dt.toDate());
	}

	@NonNull
	public String format(@NonNull String format) {
		return format(mEventDT, format, null);
	}

	/**
	 * dayString must be "yyyy-MM-dd". Text that doesn't parse gives false instead of an exception.
	 */
	public boolean isOfDay(@NonNull String dayString) {
		LocalDateTime date = LocalDateTimeUtil.parse(dayString, "yyyy-MM-dd");
		if(date == null){
			return false;
		}
		return isOfDay(date);
	}


	public boolean isOfDay(@NonNull EventDateTime dt) {
		return isOfDay(dt.mEventDT);
	}

	/**
	 * Only the year and day-of-year are compared, so time of day is ignored. For example,
	 * 2024-03-05 08:00 and 2024-03-05 23:59 match.
	 */
	public boolean isOfDay(@NonNull LocalDateTime date) {
		LocalDateTime selfDate = toLocalDateTimeAtEventTimeZone();
		return (date.getYear() == selfDate.getYear()) && (date.getDayOfYear() == selfDate.getDayOfYear());
	}

	@NonNull
	public String getEventTimeZone() {
		return mEventTZ;
	}

	@NonNull
	public String getPhoneTimeZone() {
		return mPhoneTZ;
	}

	public long getUnixTimeStampUsingPhoneTimeZone(){
		return this.toLocalDateTimeAtPhoneTimeZone().toDate().getTime();
	}

	/**
	 * The raw event-zone wall-clock values are compared, so both objects should be in the same
	 * event timezone.
	 */
	public boolean isBefore(@NonNull EventDateTime dt) {
		return mEventDT.isBefore(dt.mEventDT);
	}

	public boolean isAfter(@NonNull EventDateTime dt) {
		return mEventDT.isAfter(dt.mEventDT);
	}

	/**
	 * Each with/plus/minus method returns a new instance for the same event. The instance it's
	 * called on is not changed.
	 */
	@NonNull
	public EventDateTime plusMinutes(int numMinutes) {
		return new EventDateTime(mEventID, mEventDT.plusMinutes(numMinutes));
	}

	@NonNull
	public EventDateTime minusMinutes(int numMinutes) {
		return new EventDateTime(mEventID, mEventDT.minusMinutes(numMinutes));
	}

	@NonNull
	public EventDateTime plusHours(int numHours) {
		return new EventDateTime(mEventID, mEventDT.plusHours(numHours));
	}

	@NonNull
	public EventDateTime minusHours(int numHours) {
		return new EventDateTime(mEventID, mEventDT.minusHours(numHours));
	}

	@NonNull
	public LocalDateTime toLocalDateTimeAtEventTimeZone() {
		return mEventDT;
	}

	@NonNull
	public EventDateTime withDayOfMonth(int day) {
		LocalDateTime dt = toLocalDateTimeAtEventTimeZone();
		return new EventDateTime(mEventID, dt.withDayOfMonth(day));
	}

	/**
	 * The stored time is written out with no zone, then parsed as event-zone wall time, which
	 * moves it into the phone zone. For example, 10:00 in New York becomes 07:00 on a Los Angeles
	 * phone.
	 */
	@NonNull
	public LocalDateTime toLocalDateTimeAtPhoneTimeZone() {
		String dateTimeString = this.format("yyyy-MM-dd HH:mm:ss");
		//parse with event time zone first,then we can have a right local date time with the event time zone
		return EventDateTime.parse(dateTimeString, "yyyy-MM-dd HH:mm:ss", mEventTZ);
	}


	@NonNull
	public EventDateTime withYear(int year) {
		return new EventDateTime(mEventID, mEventDT.withYear(year));
	}


	@NonNull
	public EventDateTime withMontOfYear(int monthOfYear) {
		LocalDateTime dt = toLocalDateTimeAtEventTimeZone();
		return new EventDateTime(mEventID, dt.withMonthOfYear(monthOfYear));
	}

	@NonNull
	public EventDateTime withHourOfDay(int hourOfDay) {
		LocalDateTime dt = toLocalDateTimeAtEventTimeZone();
		return new EventDateTime(mEventID, dt.withHourOfDay(hourOfDay));
	}

	@NonNull
	public EventDateTime withMinuteOfHour(int minuteOfHour) {
		LocalDateTime dt = toLocalDateTimeAtEventTimeZone();
		return new EventDateTime(mEventID, dt.withMinuteOfHour(minuteOfHour));
	}

	@NonNull
	public String getEventID() {
		return mEventID;
	}

	/**
	 * Returns seconds, not milliseconds, unlike getUnixTimeStampUsingPhoneTimeZone.
	 */
	public long getUnixTimeStampUsingUTC() {
		LocalDateTime dt = this.toLocalDateTimeAtPhoneTimeZone();
		DateTime dt_local = dt.toDateTime(DateTimeZone.forID(TimeZone.getDefault().getID()));
		DateTime dt_utc = dt_local.toDateTime(DateTimeZone.UTC);
		return dt_utc.getMillis() / 1000;
	}
}
