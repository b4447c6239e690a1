/*
 * Shows an hour picker and a half-hour minute picker in a dialog and reports the chosen hour and
 * minutes to the callback when OK is pressed. The init block inflates the picker layout and sets
 * up both pickers according to mode. It then installs the view and the OK and Cancel buttons, with
 * this class as their click listener. In START mode every hour from 0 to 23 is selectable. In END
 * mode the hour picker starts at fromTime's hour, and the minute labels change with the chosen
 * hour. selectedHour and selectedMinutes start from the constructor arguments and change only
 * through the value-change listeners, so OK without touching a picker returns the initial values.
 */
package app.handlers

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.contactedit.RangeChangeListener
import app.util7.DateFormats
import com.welrerio.R
import com.welrerio.databinding.ContactDetailViewCustomTimePickerBinding
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import java.util.Calendar
import java.util.Date

/**
 * カスタムピッカーダイアログだよ
 */
class CustomTimePickerDialog(
    context: ContactEditActivity,
    private val callback: RangeChangeListener,
    fromTime: Date?,
    mode: ContactEditActivity.Mode,
    initialHour: Int,
    initialMinutes: Int
) : AlertDialog(context), DialogInterface.OnClickListener {

    /**
     * Labels 0 to 23; each label equals its index, so selectableHours[newVal].toInt() yields
     * newVal itself.
     */
    private val selectableHours = listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23").toTypedArray()
    /**
     * Six labels for minute rows 0 to 5, alternating 00 and 30; for example, row 3 reads as 30.
     */
    private val selectableMinutesShort = listOf("00", "30", "00", "30", "00", "30").toTypedArray()
    /**
     * Shown in END mode when the chosen hour is fromTime's hour and fromTime is exactly on :30, so
     * every row shows 30.
     */
    private val selectableMinutesLong = listOf("30", "30", "30", "30", "30", "30").toTypedArray()
    private var pickerBinding: ContactDetailViewCustomTimePickerBinding

    /**
     * Current selection returned by onClick.
     */
    private var selectedHour = initialHour
    private var selectedMinutes = initialMinutes

    init {
        pickerBinding = ContactDetailViewCustomTimePickerBinding.inflate(
            layoutInflater,
            null,
            false
        )
        when (mode) {
            ContactEditActivity.Mode.START -> {
                pickerBinding.hourPicker.minValue = 0
                pickerBinding.hourPicker.maxValue = selectableHours.size - 1
                pickerBinding.hourPicker.value = selectedHour
                pickerBinding.hourPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                    picker.value = newVal
                    selectedHour = selectableHours[newVal].toInt()
                }

                pickerBinding.minutesPicker.minValue = 0
                // maxValue 5 gives six rows, matching the six entries of each minute array; the
                // range is set before displayedValues because NumberPicker requires the array to
                // cover the range.
                pickerBinding.minutesPicker.maxValue = 5
                // The row comes from the minutes: 0 gives row 0 and 30 gives row 1.
                pickerBinding.minutesPicker.value = selectedMinutes / 30
                pickerBinding.minutesPicker.displayedValues = selectableMinutesShort
                pickerBinding.minutesPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                    picker.value = newVal
                    // Reads the short list whatever labels are shown; for example, row 4 yields 0
                    // and row 5 yields 30.
                    selectedMinutes = selectableMinutesShort[newVal].toInt()
                }
            }

            ContactEditActivity.Mode.END -> {
                // The earliest end hour is fromTime's hour, or 0 without a start time; if
                // fromTime's hour is 10, the rows run 10 to 23 and each picker value is the hour
                // itself.
                pickerBinding.hourPicker.minValue = if (fromTime != null) DateFormats.hourOfDay(fromTime) else 0
                pickerBinding.hourPicker.maxValue = selectableHours.size - 1
                pickerBinding.hourPicker.value = selectedHour
                pickerBinding.hourPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                    picker.value = newVal
                    selectedHour = selectableHours[newVal].toInt()

                    // 左ピッカーの選択に依存して右ピッカーの項目数（=選択可能数）を変える
                    if (fromTime != null && selectedHour == DateFormats.hourOfDay(fromTime)) {
                        // When the start minute is 30, only 30 is offered; any other start minute
                        // keeps the alternating list. For example, start 10:30 with hour 10 shows
                        // only 30.
                        pickerBinding.minutesPicker.displayedValues = if (Calendar.getInstance().apply {
                                this.time = fromTime
                            }.get(Calendar.MINUTE) != 30) {
                            selectableMinutesShort
                        } else {
                            selectableMinutesLong
                        }
                        // The row is recomputed from the stored minutes after the labels change;
                        // selectedMinutes itself is not changed here.
                        pickerBinding.minutesPicker.value = selectedMinutes / 30
                    } else {
                        // Any hour other than the start hour restores the alternating labels.
                        pickerBinding.minutesPicker.displayedValues = selectableMinutesShort
                        pickerBinding.minutesPicker.value = selectedMinutes / 30
                    }
                }

                pickerBinding.minutesPicker.minValue = 0
                pickerBinding.minutesPicker.maxValue = 5
                pickerBinding.minutesPicker.value = selectedMinutes / 30
                // The initial labels follow the same rule as the hour listener, applied to the
                // initial hour.
                pickerBinding.minutesPicker.displayedValues = if (fromTime != null && selectedHour == DateFormats.hourOfDay(fromTime)) {
                    if (Calendar.getInstance().apply {
                            this.time = fromTime
                        }.get(Calendar.MINUTE) != 30) {
                        selectableMinutesShort
                    } else {
                        selectableMinutesLong
                    }
                } else {
                    selectableMinutesShort
                }

                pickerBinding.minutesPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                    picker.value = newVal
                    // The value is read from the labels currently displayed, so the long list
                    // gives 30 on every row.
                    selectedMinutes = picker.displayedValues[newVal].toInt()
                }
            }
        }

        setView(pickerBinding.root)
        // Both buttons route to onClick below.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.common_ok_text), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.common_cancel_text), this)
    }

    /**
     * OK passes the stored hour and minutes to the callback before dismissing; Cancel only
     * dismisses, and any other button id does nothing.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                dismiss()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                callback.invoke(selectedHour, selectedMinutes)
                dismiss()
            }
        }
    }
}
