/*
 * Copies the picked minute into the dialog's selectedMinute by parsing the entry of values at
 * index newVal. An index out of range or a non-numeric entry throws; for example, values {"00",
 * "15"} with newVal 0 gives 0.
 */
package app.handlers;

import android.widget.NumberPicker;

public final class MinuteSelectListener implements NumberPicker.OnValueChangeListener {
    public final CustomTimePickerDialog dialog;
    public final String[] values;

    public MinuteSelectListener(CustomTimePickerDialog dialog, String[] values) {
        this.dialog = dialog;
        this.values = values;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        this.dialog.selectedMinute = Integer.parseInt(this.values[newVal]);
    }
}
