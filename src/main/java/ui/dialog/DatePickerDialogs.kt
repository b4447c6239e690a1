/*
 * Opens platform DatePickerDialogs set to a given Date's year, month and day. The picked day
 * reaches a Date callback through DatePickerListener. showDatePicker applies optional lower and
 * upper bounds. showUnsureDatePicker caps the range at the present moment and adds a neutral
 * button that hands the same callback to UnsureClickListener.
 */
package ui.dialog

import android.app.DatePickerDialog
import android.content.DialogInterface
import app.base.BaseActivity
import com.welrerio.R
import java.util.Calendar
import java.util.Date

object DatePickerDialogs {

    fun showDatePicker(context: BaseActivity,
                       listener: (Date) -> Unit,
                       currentValue: Date,
                       minimumDate: Date?,
                       maximumDate: Date?) {
        val dialogListener = DatePickerListener(listener)
        val value = Calendar.getInstance()
        value.time = currentValue
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no adjustment is made.
        val dialog = DatePickerDialog(context,
            dialogListener,
            value.get(Calendar.YEAR),
            value.get(Calendar.MONTH),
            value.get(Calendar.DAY_OF_MONTH))
        // A null bound leaves the picker's default range on that side.
        if (minimumDate != null) {
            dialog.datePicker.minDate = minimumDate.time
        }
        if (maximumDate != null) {
            dialog.datePicker.maxDate = maximumDate.time
        }
        dialog.show()
    }

    fun showUnsureDatePicker(context: BaseActivity, listener: (Date) -> Unit, currentValue: Date) {
        val dialogListener = DatePickerListener(listener)
        val calendar = Calendar.getInstance()
        calendar.time = currentValue
        val dialog = DatePickerDialog(context,
            dialogListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))

        // The cap is the moment the dialog opens, so no later day can be picked.
        dialog.datePicker.maxDate = Date().time

        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.common_unsure_text), UnsureClickListener(listener))
        dialog.show()
    }

}
