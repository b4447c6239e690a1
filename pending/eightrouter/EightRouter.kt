package eightrouter

import android.content.Context

/** The other service's screens, opened from [context]. */
class EightRouter(val context: Context)
