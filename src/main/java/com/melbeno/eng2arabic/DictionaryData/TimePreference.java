/*
 * Keeps a time of day as one int, minutes after midnight, in the preference store, and edits it
 * through a TimePicker dialog. The dialog view is created first, filled from minutesOfDay when it
 * is bound, and read back when it closes. A new value is saved only if the user confirms and the
 * change listener accepts it.
 */
package com.melbeno.eng2arabic.DictionaryData;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

public class TimePreference extends DialogPreference {
    /**
     * Holds the value as hours * 60 + minutes, so values from the picker stay between 0 and 1439.
     * For example, 450 means 7:30.
     */
    public int minutesOfDay;
    public TimePicker timePicker;

    public TimePreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TimePreference(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void onBindDialogView(View v)
    {
        super.onBindDialogView(v);
        // The picker follows the device's 12- or 24-hour setting.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        // setHour and setMinute exist from API 23. Older versions use setCurrentHour and
        // setCurrentMinute with the same values, for example 450 gives 7 and 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(minutesOfDay / 60);
            timePicker.setMinute(minutesOfDay % 60);
        }
        else {
            timePicker.setCurrentHour(minutesOfDay / 60);
            timePicker.setCurrentMinute(minutesOfDay % 60);
        }
    }

    @Override
    public View onCreateDialogView()
    {
        timePicker = new TimePicker(getContext());
        return timePicker;
    }

    @Override
    public void onDialogClosed(boolean positiveResult)
    {
        super.onDialogClosed(positiveResult);

        // A cancelled dialog leaves minutesOfDay and the stored value untouched.
        if (positiveResult) {
            int minutesAfterMidnight;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                minutesAfterMidnight = (timePicker.getHour() * 60) + timePicker.getMinute();
            }

            else {
                minutesAfterMidnight = (timePicker.getCurrentHour() * 60) + timePicker.getCurrentMinute();
            }

            // A listener that returns false vetoes the change, so nothing is stored or updated.
            if (callChangeListener(minutesAfterMidnight)) {
                minutesOfDay = minutesAfterMidnight;
                persistInt(minutesAfterMidnight);
                notifyChanged();
            }
        }
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index)
    {
        // Falls back to 420, that is 7:00, when the defaultValue attribute gives no integer.
        return a.getInt(index, 420);
    }

    @Override
    public void onSetInitialValue(boolean restoreValue, Object defaultValue)
    {
        super.onSetInitialValue(restoreValue, defaultValue);
        // When restoring, the current field is the fallback if nothing is stored yet. Otherwise
        // the default is cast to Integer, as produced by onGetDefaultValue. The value is then
        // stored right away, so later reads see it.
        minutesOfDay = restoreValue ? this.getPersistedInt(minutesOfDay) : (Integer) defaultValue;
        persistInt(minutesOfDay);
        notifyChanged();
    }
}
