/*
 * Replacement for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView), written from the
 * app's calls: a wheel for each field setType turns on (year 1900-2100, month, day, hours, minutes,
 * seconds), starting at setDate's date (else now); confirm gives the date to OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        boolean[] type = options.type;
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker wheel = addWheel();
            wheel.setMinValue(i == 0 ? 1900 : (i == 1 || i == 2) ? 1 : 0);
            wheel.setMaxValue(i == 0 ? 2100 : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59);
            wheel.setOnValueChangedListener(onChange);
            wheels[i] = wheel;
            addLabel(LABELS[i]);
        }
        applyDate();
    }

    /** Moves the wheels to this date. */
    public void setDate(Calendar calendar) {
        if (calendar != null) {
            date.setTimeInMillis(calendar.getTimeInMillis());
        }
        applyDate();
    }

    private void applyDate() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheels[i].setValue(Math.max(wheels[i].getMinValue(), Math.min(value, wheels[i].getMaxValue())));
            }
        }
        updateDayRange();
    }

    private void updateDayRange() {
        if (wheels[2] == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0] != null ? wheels[0].getValue() : date.get(Calendar.YEAR),
                wheels[1] != null ? wheels[1].getValue() - 1 : date.get(Calendar.MONTH), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels[2].getMaxValue() != max) {
            wheels[2].setMaxValue(max);
        }
    }

    /** The chosen date: the shown fields from the wheels, the others from the set date. */
    private Date getTime() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            } else if (i != 2) {
                c.set(FIELDS[i], date.get(FIELDS[i]));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }

    @Override
    void submit() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
