/*
 * Wraps a Context to look up string resources, either plain or filled in with format arguments.
 */
package ui.recycler

import android.content.Context
import androidx.annotation.StringRes

class StringResolver(val context: Context) {
    fun getString2(@StringRes resId: Int): String = context.getString(resId)

    /**
     * Spreads value as the format arguments for the resource's string.
     */
    fun getFormattedString(@StringRes id: Int, vararg value: Any): String {
        return context.getString(id, *value)
    }
}
