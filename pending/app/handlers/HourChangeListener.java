/*
 * Stores the hour chosen in a NumberPicker into the dialog's selectedHour. newVal is an index into
 * values, so it must be in range and the entry must parse as an integer; for example, values
 * {"08", "09"} with newVal 1 gives 9.
 */
package app.handlers;

import android.widget.NumberPicker;

public final class HourChangeListener implements NumberPicker.OnValueChangeListener {
    public final CustomTimePickerDialog dialog;
    public final String[] values;

    public HourChangeListener(CustomTimePickerDialog dialog, String[] values) {
        this.dialog = dialog;
        this.values = values;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        this.dialog.selectedHour = Integer.parseInt(this.values[newVal]);
    }
}
