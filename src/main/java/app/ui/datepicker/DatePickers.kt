package app.ui.datepicker

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Date

/**
 * The date picker the edit screens open for a card's exchange date.
 */
object DatePickers {

    /**
     * Opens on [date] (today when null); the picked day, at midnight, goes to [onDateSet].
     */
    fun show(context: Context, onDateSet: (Date) -> Unit, date: Date?) {
        val calendar = Calendar.getInstance().apply { time = date ?: Date() }
        DatePickerDialog(
            context,
            { _, year, month, day ->
                onDateSet(Calendar.getInstance().apply { set(year, month, day, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.time)
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
        ).show()
    }
}
