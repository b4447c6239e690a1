/*
 * Resolves a single string resource with whatever Context toText receives, each time it is called.
 */
package app.contact.viewstate

import android.content.Context
import androidx.annotation.StringRes

class MessageResource(@StringRes val messageResId: Int) : MessageText {

    override fun toText(context: Context): String {
        return context.getString(messageResId)
    }
}
