/*
 * Lets the user pick a start time at quarter-hour marks inside a fixed window. The end is derived
 * as start plus a duration, capped at the window end. build stores the window bounds as strings
 * and the duration as an int in the arguments, and onCreateView restores them through setTimeRange
 * before inflating the views. Tapping the start text opens a TimePickerDialog that offers only
 * allowed times. onTimeSet updates the selection and resumeSelection rewrites the four text views.
 * The save button hands the current start and end to the listener taken from the host context.
 */
package com.ixsaren.meeting_scheduler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import com.ixsaren.event.R;
import com.ixsaren.util.DateTimeFormatUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

/**
 * Time picker that allows the user to pick a starting time in 15 minutes increments.
 */

public class ManualTimePickerFragment extends Fragment implements TimePickerDialog.OnTimeSetListener {

    @NonNull private static final String START = "start";
    @NonNull private static final String END = "end";
    @NonNull private static final String DURATION = "duration";


    TimePickerListener mListener = null;
    /**
     * Window bounds; the selection must start at or after mStart.
     */
    LocalDateTime mStart = null;
    LocalDateTime mEnd = null;
    /**
     * The current selection that the save button reports, which starts equal to the window start.
     */
    LocalDateTime mCurrentStart = null;
    LocalDateTime mCurrentEnd = null;
    Integer mDuration = null;

    TextView mLabel = null;
    TextView mDurationTv = null;
    TextView mStartDateTv = null;
    TextView mEndDateTv = null;

    public static @NonNull ManualTimePickerFragment build(@NonNull LocalDateTime start,
                                                          @NonNull LocalDateTime end,
                                                          int duration) {
        Bundle args = new Bundle();
        args.putString(START, ParsingUtil.timeToString(start));
        args.putString(END, ParsingUtil.timeToString(end));
        args.putInt(DURATION, duration);

        ManualTimePickerFragment newFragment = new ManualTimePickerFragment();
        newFragment.setArguments(args);

        return newFragment;
    }
    ////////////////////
    // Initialization
    ////////////////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TimePickerListener){
            setListener((TimePickerListener) context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setListener(null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manual_time_picker, container, false);

        initData();
        initUI(view);

        // setTimeRange ran inside initData before the text views existed, so the texts are filled
        // here once initUI has found them.
        resumeSelection();

        return view;
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            setTimeRange(ParsingUtil.stringToTime(args.getString(START, null)),
                    ParsingUtil.stringToTime(args.getString(END)),
                    args.getInt(DURATION));
        }
        // Fallbacks for fields still null, which happens when there are no arguments: 15 minutes,
        // the current time, and start plus duration.
        if (mDuration == null) {
            mDuration = 15;
        }
        if (mStart == null) {
            mStart = new LocalDateTime();
        }
        if (mEnd == null) {
            mEnd = mStart.plusMinutes(mDuration);
        }
    }

    private void initUI(View view) {
        mStartDateTv = view.findViewById(R.id.start_date_tv);
        mStartDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartDateClicked();
            }
        });
        mEndDateTv = view.findViewById(R.id.end_date_tv);

        View saveBtn = view.findViewById(R.id.save_btn);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) {
                    mListener.onTimeSelected(mCurrentStart, mCurrentEnd);
                }
            }
        });

        mLabel = view.findViewById(R.id.time_picker_label);
        mDurationTv = view.findViewById(R.id.time_picker_duration);
    }

    //////////////////////////////////////
    // Date Picker Listener and callback
    //////////////////////////////////////

    private void onStartDateClicked() {
        // The upper bound is the window end minus the duration, so any chosen start leaves room
        // for the full duration, e.g. window 9:00–11:00 with 30 minutes gives a latest start of
        // 10:30.
        openPicker(mCurrentStart, mStart, mEnd.minusMinutes(mDuration), "start");
    }

    private void openPicker(LocalDateTime currentTime, LocalDateTime min, LocalDateTime max, String tag) {
        // The dialog opens on the current start's hour and minute, with seconds 0, not in 24-hour
        // mode.
        TimePickerDialog datePickerDialog = TimePickerDialog.newInstance(this,
                currentTime.hourOfDay().get(), currentTime.minuteOfHour().get(), 0, false);
        List<Timepoint> timePointList = new ArrayList<>();

        // Only hours of day are compared, so if the max hour is below the min hour, as for a
        // window crossing midnight, no times are added.
        for(int i = min.getHourOfDay(); i <= max.getHourOfDay(); i++) {
            // Candidates are the quarter-hour marks 0, 15, 30 and 45.
            for(int j = 0; j < 60; j += 15) {
                // Example: min 9:20 and max 10:30 yield 9:30, 9:45, 10:00, 10:15 and 10:30; min
                // 9:10 and max 9:40 in the same hour yield 9:15 and 9:30.
                if(i == min.getHourOfDay() || i == max.getHourOfDay()) {
                    // min hour only:
                    // Only the ones which are after or equal to start time will be added.
                    if(i == min.getHourOfDay() && i != max.getHourOfDay() && j < min.getMinuteOfHour()) {
                        continue;
                    }
                    // max hour only:
                    // Only the ones which are before or equal to end time will be added.
                    if(i == max.getHourOfDay() && i != min.getHourOfDay() && j > max.getMinuteOfHour()) {
                        continue;
                    }
                    // the hour is both min hour and max hour.
                    // Only the ones which are after or equal to start time and before or equal to end time will be added.
                    if(i == min.getHourOfDay() && i == max.getHourOfDay() && (j < min.getMinuteOfHour() || j > max.getMinuteOfHour())) {
                        continue;
                    }
                }
                timePointList.add(new Timepoint(i,j,0));
            }
        }

        Timepoint[] timePointArray = new Timepoint[timePointList.size()];
        timePointArray = timePointList.toArray(timePointArray);
        // The dialog lets the user choose only the times in this array.
        datePickerDialog.setSelectableTimes(timePointArray);
        datePickerDialog.enableSeconds(false);
        // When the fragment has no activity, the dialog is not shown and the tap does nothing.
        if (getActivity() != null) {
            datePickerDialog.show(getActivity().getSupportFragmentManager(), tag);
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Changing the current start moves the current end by the duration as well.
        // If the end is after the end limit, the current end will still be the end limit
        if(view.getTag().equals("start")) {
            // Only hour and minute change, so the date of the current start is kept; e.g. picking
            // 9:45 with a 30-minute duration makes the end 9:15 later, at 10:15.
            mCurrentStart = mCurrentStart.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            mCurrentEnd = mCurrentStart.plusMinutes(mDuration);
            if(mCurrentEnd.isAfter(mEnd)) {
                mCurrentEnd = mEnd;
            }
        } else {
            // Any other tag replaces the end's hour and minute directly, with no cap against the
            // window.
            mCurrentEnd = mCurrentEnd.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
        }
        resumeSelection();
    }

    //////////////////////
    // Setters & getters
    //////////////////////

    public void setListener(TimePickerListener listener) {
        this.mListener = listener;
    }

    /**
     * Resets the selection to the earliest slot, e.g. start 9:00 with duration 45 gives 9:00–9:45;
     * start and duration must be non-null because plusMinutes is called on start with the
     * duration.
     */
    public void setTimeRange(LocalDateTime start, LocalDateTime end, Integer duration) {
        this.mStart = start;
        this.mEnd = end;
        mDuration = duration;
        mCurrentStart = start;
        mCurrentEnd = start.plusMinutes(duration);
        resumeSelection();
    }

    /**
     * Each view is null-checked so this can run from setTimeRange before the views exist; the call
     * in onCreateView then fills them.
     */
    public void resumeSelection() {
        if (mStartDateTv != null) {
            mStartDateTv.setText(timeToString(mCurrentStart));
        }

        if (mEndDateTv != null) {
            mEndDateTv.setText(timeToString(mCurrentEnd));
        }

        if (mLabel != null) {
            mLabel.setText(timeToString(mStart, mEnd));
        }

        if (mDurationTv != null) {
            mDurationTv.setText(String.format(getString(R.string.label_duration_with_val), mDuration));
        }
    }

    private static String timeToString(LocalDateTime start, LocalDateTime end) {
        // Shown when either window bound is missing.
        if (start == null || end == null) {
            return "unknown";
        }
        DateTimeFormatUtil formatUtil = new DateTimeFormatUtil();
        // Formats the window as its date with weekday followed by a start-to-end time range.
        return formatUtil.withDate(start)
                .withWeekDays()
                .fromTime(start)
                .toTime(end)
                .build();
    }

    private static String timeToString(LocalDateTime time) {
        DateTimeFormatUtil formatUtil = new DateTimeFormatUtil();
        return formatUtil.withTime(time)
                .build();
    }

    /**
     * Receives the current start and end when save is tapped.
     */
    interface TimePickerListener {
        void onTimeSelected(LocalDateTime start, LocalDateTime end);
    }
}
