/*
 * Builds and serializes the airport ride-share part of a form. setUpRideSharingForm adds a
 * direction toggle, an airport autocomplete, a date and a time field, and limits the date to a
 * week either side of the agenda. Changing the toggle swaps the date and time placeholders.
 * Airport choices come from loadAirportCodes, which fills the code map given to the airport field,
 * or from loadFullAirportList, which loads a fuller map in the background and puts it into the
 * field on the UI thread. formatRequestData and prepareTmpBody read the same four values into a
 * request map or a text summary.
 */
package com.ixsaren.bulletin_board.utils;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.models.containers.Agenda;
import com.ixsaren.agenda.models.containers.AgendaDay;
import com.ixsaren.bulletin_board.lists.Airports;
import com.ixsaren.bulletin_board.models.special_info.RideShareSpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_form.Field;
import com.ixsaren.ixsaren_form.FieldValue;
import com.ixsaren.ixsaren_form.Form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

public class AirPortRideShareForm {
    @NonNull
    private Activity mContext;
    @Nullable
    private Agenda mAgenda;
    @NonNull
    private Form mForm;

    /**
     * Each airport code maps to itself; setUpRideSharingForm passes this map to the airport field.
     */
    @NonNull
    private Map<String, String> mAirportCodes = new HashMap<>();
    /**
     * Replaced on a background thread by loadFullAirportList and then read on the UI thread.
     */
    @NonNull
    private Map<String, String> mAirports = new HashMap<>();

    public AirPortRideShareForm(@NonNull Activity context, @Nullable Agenda agenda, @NonNull Form form) {
        mContext = context;
        mAgenda  = agenda;
        mForm    = form;
    }

    public void setUpRideSharingForm() {
        Map<String, String> values = new LinkedHashMap<>();
        // Keys are the shown labels and values the stored "from" and "to"; the LinkedHashMap keeps
        // "from" first.
        values.put(mContext.getString(R.string.from_airport), "from");
        values.put(mContext.getString(R.string.to_airport), "to");

        // With no agenda or no days, min and max stay null. Example: days from the 10th to the
        // 12th of a month give a min of the 3rd and a max of the 19th.
        List<AgendaDay> days = (mAgenda== null)? new ArrayList<>() : mAgenda.getDays();
        LocalDateTime min = days.isEmpty()? null : days.get(0).getDate().minusDays(7);
        LocalDateTime max = days.isEmpty()? null : days.get(days.size()-1).getDate().plusDays(7);
        LocalDateTime selectedDate = (mAgenda == null)? null : EventUtil.getCarpoolSelectedDay(mAgenda.getEventID());

        mForm.addToggleField("direction").setShowTopInfo(false).setValues(values).setToggle(value -> {
            try {
                Field directionField = mForm.getFields().get("direction");
                if (directionField!=null) {
                    // Any exception in this callback, including a null direction making the switch
                    // throw, is caught and printed below, so the toggle never propagates an error.
                    RideShareSpecialInfo.Direction direction = RideShareSpecialInfo.Direction.fromString(directionField.getValue().getStringValue());
                    Field dateField = mForm.getFields().get("date");
                    if (dateField!=null) {
                        switch (direction) {
                            case From:
                                dateField.getDefinition().setPlaceholder(mContext.getString(R.string.placeholder_date_airport_rideshare_from));
                                break;
                            case To:
                                dateField.getDefinition().setPlaceholder(mContext.getString(R.string.placeholder_date_airport_rideshare_to));
                                break;
                        }
                        // The field is reloaded after the definition changes so that the new
                        // placeholder is applied.
                        dateField.reloadUI();
                    }
                    Field timeField = mForm.getFields().get("time");
                    if (timeField!=null) {
                        switch (direction) {
                            case From:
                                timeField.getDefinition().setPlaceholder(mContext.getString(R.string.placeholder_time_airport_rideshare_from));
                                break;
                            case To:
                                timeField.getDefinition().setPlaceholder(mContext.getString(R.string.placeholder_time_airport_rideshare_to));
                                break;
                        }
                        timeField.reloadUI();
                    }
                }

            } catch (Exception e) {
               e.printStackTrace();
            }
        });
        mForm.addAutoCompleteField("airport").setLabel(mContext.getString(R.string.airport)).setPlaceholder(mContext.getString(R.string.airport_hint)).setIsMandatory(true).setIsSingleLine(true).setValues(mAirportCodes);
        // The date starts with the "from" placeholders. Its default is the event's selected
        // carpool day in the same "MMM. d, yyyy" pattern, or "" when safeGet falls back.
        mForm.addDateField("date").setLabel(mContext.getString(R.string.label_date_airport_rideshare)).setPlaceholder(mContext.getString(R.string.placeholder_date_airport_rideshare_from)).setDateFormat("MMM. d, yyyy").setIsMandatory(true).setIsSingleLine(true).setMinDate(min).setMaxDate(max)
                .setDefaultValue(ParsingUtil.safeGet(LocalDateTimeUtil.format(selectedDate, "MMM. d, yyyy"), ""));
        mForm.addTimeField("time").setLabel(mContext.getString(R.string.label_time_airport_rideshare)).setPlaceholder(mContext.getString(R.string.placeholder_time_airport_rideshare_from)).setTimeFormat("h:mm a").setIsMandatory(true).setIsSingleLine(true);
    }

    public void loadAirportCodes() {
        List<String> airportCodes = Airports.getAirportsCodes();
        for (String code : airportCodes) {
            mAirportCodes.put(code, code);
        }
    }

    public void loadFullAirportList() {
        // The file load runs off the UI thread; if it yields an empty map, the field keeps its
        // current values.
        AsyncTask.execute(() -> {
            mAirports = Airports.loadAirportsList(mContext);
            if (mAirports.isEmpty()) return;

            mContext.runOnUiThread(() -> {
                Field airportField = mForm.getFields().get("airport");
                if (airportField==null) return;

                String airportValue = airportField.getRawValue();
                // A non-empty current value that matches an entry's value, ignoring case, is
                // swapped for that entry's key, so the default points at the new map's entry; an
                // unmatched value is kept as is.
                if (!airportValue.isEmpty()) {
                    // Replace the current value with the key of the matching airport entry
                    for (Map.Entry<String, String> entry : mAirports.entrySet()) {
                        if (entry.getValue().toUpperCase().equalsIgnoreCase(airportValue.toUpperCase())) {
                            airportValue = entry.getKey();
                            break;
                        }
                    }
                }
                airportField.getDefinition().setDefaultValue(airportValue).setValues(mAirports);
                airportField.reloadUI();
            });
        });
    }

    @NonNull
    public Map<String, Object> formatRequestData(@NonNull Map<String, FieldValue> rawValues) {
        // The map must hold all four keys; a missing one makes get return null and the call
        // throws.
        String direction = rawValues.get("direction").getStringValue();
        String airport = rawValues.get("airport").getStringValue();
        // A missing date or time falls back to the current moment. Example: day 3 of month 7 at
        // 14:05 gives "07/03/<year> 2:05 PM".
        LocalDateTime date = ParsingUtil.safeGet(rawValues.get("date").getLocalDateTimeValue(), new LocalDateTime());
        LocalDateTime time = ParsingUtil.safeGet(rawValues.get("time").getLocalDateTimeValue(), new LocalDateTime());
        String fullDate =   ParsingUtil.safeGet(LocalDateTimeUtil.format(date, "MM/dd/yyyy"), "")+ " "+
                            ParsingUtil.safeGet(LocalDateTimeUtil.format(time, "h:mm a"), "");

        Map<String, Object> data = new HashMap<>();
        data.put("airport", airport);
        data.put("direction", direction);
        data.put("date", fullDate);

        return data;
    }

    /**
     * Builds a text block such as "Carpool:\nDirection: to X\nDate: 07/03/<year> 2:05 PM" from the
     * same values that formatRequestData uses.
     */
    @NonNull
    public String prepareTmpBody(@NonNull Map<String, FieldValue> rawValues) {
        String direction = rawValues.get("direction").getStringValue();
        String airport = rawValues.get("airport").getStringValue();
        LocalDateTime date = ParsingUtil.safeGet(rawValues.get("date").getLocalDateTimeValue(), new LocalDateTime());
        LocalDateTime time = ParsingUtil.safeGet(rawValues.get("time").getLocalDateTimeValue(), new LocalDateTime());
        String fullDate =   ParsingUtil.safeGet(LocalDateTimeUtil.format(date, "MM/dd/yyyy"), "")+ " "+
                            ParsingUtil.safeGet(LocalDateTimeUtil.format(time, "h:mm a"), "");

        String tmpBody = "Carpool:\n";
        // The direction line is written only when both direction and airport are non-empty.
        if (!direction.isEmpty() && !airport.isEmpty()) {
            tmpBody+= "Direction: " + direction + " " + airport;
        }
        // fullDate always contains at least the joining space, so this Date line is always
        // appended.
        if (!fullDate.isEmpty()) {
            tmpBody+= "\nDate: " + fullDate;
        }
        return tmpBody;
    }
}
