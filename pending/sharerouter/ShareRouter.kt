package sharerouter

import android.content.Context

/** The share screens, opened from [context]. */
class ShareRouter(val context: Context)
