/*
 * Stores the minute chosen in a NumberPicker into the dialog's selectedMinute. newVal indexes
 * values, so it must be in range and the entry must parse as an integer; for example, values
 * {"00", "30"} with newVal 1 gives 30.
 */
package app.handlers;

import android.widget.NumberPicker;

public final class MinuteChangeListener implements NumberPicker.OnValueChangeListener {
    public final CustomTimePickerDialog dialog;
    public final String[] values;

    public MinuteChangeListener(CustomTimePickerDialog dialog, String[] values) {
        this.dialog = dialog;
        this.values = values;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        this.dialog.selectedMinute = Integer.parseInt(this.values[newVal]);
    }
}
