package util

import android.content.Context
import app.toolbar.dpToPx

/**
 * Display-size helpers of the screens that import util.DisplayUtil.
 */
object DisplayUtil {
    /** dp converted to whole pixels at the context's display density. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)
}
