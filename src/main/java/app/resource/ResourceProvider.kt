package app.resource

import android.content.Context
import androidx.annotation.StringRes

/**
 * Reads strings from the application's resources for view models and validators that hold no
 * view of their own.
 */
class ResourceProvider(val context: Context) {

    private val resources = context.resources

    fun getString(@StringRes resId: Int): String = resources.getString(resId)

    /**
     * The args are spread into the resource format, e.g. "%1$s is invalid" with "URL" gives
     * "URL is invalid".
     */
    fun getFormattedString(@StringRes resId: Int, vararg args: Any): String = resources.getString(resId, *args)
}
