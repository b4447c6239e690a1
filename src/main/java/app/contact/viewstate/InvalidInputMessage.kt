/*
 * Joins a header string with field error entries into one message text.
 */
package app.contact.viewstate

import android.content.Context
import androidx.annotation.StringRes
import com.welrerio.R

class InvalidInputMessage(val errors: ArrayList<FieldError>) : MessageText {

    /**
     * Each error adds a blank line, its title resource, a line break and the formatter's output;
     * with no errors only the header is returned.
     */
    override fun toText(context: Context): String {
        return StringBuilder().apply {
            append(context.getString(R.string.contact_edit_invalid_error_text))
            for (error in errors) {
                append("\n\n")
                append(context.getString(error.messageResId))
                append("\n")
                append(error.messageFormatter(context))
            }
        }.toString()
    }

    class FieldError(@StringRes val messageResId: Int, val messageFormatter: (Context) -> String)
}
