/*
 * Turns the picked year, month and day into a Date and passes it to the callback.
 */
package ui.dialog

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

class DatePickerListener(
    private val callback: (Date) -> Unit,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // set changes only the date fields, so the Date keeps the current time of day from
        // getInstance.
        calendar.set(year, month, day)
        val date = calendar.time
        callback.invoke(date)
    }

}
