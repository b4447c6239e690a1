/*
 * Listener for the hour picker that also reconfigures the minute picker and writes both selected
 * values into the dialog. newVal indexes hourValues, whose entries must parse as integers. The
 * minute picker is read from the loader's minutePicker field and must be a NumberPicker. In every
 * branch the hour is stored last, after the minute has been set.
 */
package app.handlers;

import android.widget.NumberPicker;

import app.databinding2.TwilioLibraryLoader;
import app.util7.DateFormats;

import java.util.Calendar;
import java.util.Date;

public final class TimePickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final String[] hourValues;
    public final Date date;
    public final TwilioLibraryLoader twilioLibraryLoader;
    public final String[] halfHourMinuteValues;
    public final CustomTimePickerDialog dialog;
    public final String[] minuteValues;

    public TimePickerChangeListener(String[] hourValues, Date date, TwilioLibraryLoader twilioLibraryLoader, String[] halfHourMinuteValues, CustomTimePickerDialog dialog, String[] minuteValues) {
        this.hourValues = hourValues;
        this.date = date;
        this.twilioLibraryLoader = twilioLibraryLoader;
        this.halfHourMinuteValues = halfHourMinuteValues;
        this.dialog = dialog;
        this.minuteValues = minuteValues;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        String[] hourValues = this.hourValues;
        TwilioLibraryLoader twilioLibraryLoader = this.twilioLibraryLoader;
        Date date = this.date;
        NumberPicker minutePicker = (NumberPicker) twilioLibraryLoader.minutePicker;
        CustomTimePickerDialog customTimePickerDialog = this.dialog;
        String[] minuteValues;
        // On the hour of the given date, a date at half past offers only the half-hour minute values.
        if (date != null && Integer.parseInt(hourValues[newVal]) == DateFormats.hourOfDay(date)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Field 12 is Calendar.MINUTE, so only an exact half past matches. In that case
            // selectedMinute is fixed at 30, whatever position the minute picker is in.
            if (calendar.get(12) == 30) {
                minutePicker.setDisplayedValues(this.halfHourMinuteValues);
                customTimePickerDialog.selectedMinute = 30;
            } else {
                minuteValues = this.minuteValues;
                minutePicker.setDisplayedValues(minuteValues);
                customTimePickerDialog.selectedMinute = Integer.parseInt(minuteValues[minutePicker.getValue()]);
            }
        } else {
            // This branch runs when date is null or the hour differs; the branch above does the
            // same for a matching hour that is not at half past. The full minute list is shown and
            // the minute is re-read from the picker's current index, which must stay within
            // minuteValues; for example, index 2 in {"00", "15", "30"} gives 30.
            minuteValues = this.minuteValues;
            minutePicker.setDisplayedValues(minuteValues);
            customTimePickerDialog.selectedMinute = Integer.parseInt(minuteValues[minutePicker.getValue()]);
        }
        customTimePickerDialog.selectedHour = Integer.parseInt(hourValues[newVal]);
    }
}
