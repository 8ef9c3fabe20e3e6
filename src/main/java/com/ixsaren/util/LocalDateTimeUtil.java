package com.ixsaren.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormatterBuilder;

/**
 * Helpers for parsing and formatting LocalDateTime (ie joda-time)
 */
public class LocalDateTimeUtil {

	/**
	 * Reloads the system default timezone using TimeZone.getDefault().getID()
	 */
	public static void reloadSystemTimeZone()
	{
		// Uses the current JVM default timezone as the Joda default.
		reloadSystemTimeZone(TimeZone.getDefault().getID());
	}

	/**
	 * Reloads the system default timezone
	 * @param timezoneID String of which timezone to use (ie America/Los_Angeles, UTC, etc.)
	 */
	public static void reloadSystemTimeZone(@NonNull String timezoneID)
	{
		// An unknown timezone ID is reported to Crashlytics, and the previous Joda default is
		// kept.
		try
		{
			DateTimeZone.setDefault(DateTimeZone.forID(timezoneID));
		}
		catch (Exception e)
		{
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * Parses the text string to a LocalDateTime based on the format.
	 * Will return null if parsing was not successful.
	 * @param text Text to be parsed into a LocalDateTime
	 * @param format joda-time pattern, common ones include "MMMM d, yyyy" or "MMMM d" or "m h:mm a"
	 * @return LocalDateTime object that the text represents
	 */
	@Nullable
	public static LocalDateTime parse(@Nullable String text, @NonNull String format)
	{
		// Null text or text that doesn't match returns null instead of throwing. The US locale is
		// used so English month names parse on any device.
		if (text == null)
			return null;

		LocalDateTime result;
		try
		{
			result = LocalDateTime.parse(text, new DateTimeFormatterBuilder().appendPattern(format).toFormatter().withLocale(Locale.US));
		}
		catch (Exception e)
		{
			result = null;
		}
		return result;
	}

	/**
	 * Formats the given LocalDateTime into a String based on the given format.
	 * @param time Time to be converted into a String
	 * @param format SimpleDateFormat pattern
	 * @return String representing the time in the correct format
	 */
	@Nullable
	public static String format(@Nullable LocalDateTime time, @NonNull String format)
	{
		// The conversion uses the JVM default timezone, and the pattern follows SimpleDateFormat
		// rules, not joda-time rules.
		if (time == null)
			return null;
		return format(time.toDate(), format);
	}

	/**
	 * Formats the given date into a String based on the given format.
	 * @param date Date to be converted into a String
	 * @param format SimpleDateFormat pattern, common ones include "d MMMM yyyy" or "h:mm a"
	 * @return String representing the time in the correct format
	 */
	@Nullable
	public static String format(@Nullable Date date, @NonNull String format)
	{
		return format(date, format, Locale.US);
	}

	/**
	 * Formats the given date into a String based on the given format.
	 * @param date Date to be converted into a String
	 * @param format SimpleDateFormat pattern, common ones include "d MMMM yyyy" or "h:mm a"
	 * @param locale Locale
	 * @return String representing the time in the correct format
	 */
	@Nullable
	public static String format(@Nullable Date date, @NonNull String format, Locale locale)
	{
		if (date == null)
			return null;

		DateFormat dateFormat = new SimpleDateFormat(format, locale);
		return dateFormat.format(date);
	}

	/**
	 * Parse the given text to a time using the inputFormat, and then formats the parsed time
	 * into a String based on the outputFormat.
	 * @param text Text to be parsed
	 * @param inputFormat joda-time pattern used for parsing.
	 * @param outputFormat SimpleDateFormat pattern used for formatting.
	 * @return Parsed and formatted string. Returns null if parse fails.
	 */
	@Nullable
	public static String parseAndFormat(@Nullable String text, @NonNull String inputFormat, @NonNull String outputFormat)
	{
		// The input uses a joda-time pattern and the output a SimpleDateFormat pattern. A failed
		// parse returns null.
		return format(parse(text, inputFormat), outputFormat);
	}

	/**
	 * Converts the given LocalDateTime to string denoting the time in seconds since January 1, 1970.
	 * @param localDateTime The local date time to convert.
	 * @param timeZoneId String of which timezone to use (ie America/Los_Angeles, UTC, etc.)
	 * @return A string denoting the time in seconds since January 1, 1970, based on the given timezone.
	 */
	@NonNull
	public static String localDateTimeToUnixTimestampString(@NonNull LocalDateTime localDateTime, @NonNull String timeZoneId) {
		// The conversion uses integer division, so milliseconds are dropped: 1700000000999 ms
		// becomes "1700000000". A bad zone ID falls back to the device time zone.
		String result;
		try
		{
			DateTimeZone timeZone = TimezoneConversionUtil.INSTANCE.getDateTimeZone(timeZoneId);
			DateTime localAsUtc = localDateTime.toDateTime(DateTimeZone.UTC);
			result = String.valueOf(timeZone.convertLocalToUTC(localAsUtc.getMillis(), false) / 1000);
		}
		catch (Exception e)
		{
			FirebaseCrashlytics.getInstance().recordException(e);
			result = String.valueOf(new LocalDateTime().toDateTime().getMillis()  / 1000);
		}
		return result;
	}

}
