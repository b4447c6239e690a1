package ui.dialog

import android.content.DialogInterface
import java.util.Date

/**
 * The date picker's "unsure" button: the callback gets the epoch (`Date(0)`) for a date that isn't known.
 */
class UnsureClickListener(
    private val callback: (Date) -> Unit,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback.invoke(Date(0))
    }

}
