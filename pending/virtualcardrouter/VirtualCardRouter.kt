package virtualcardrouter

import android.content.Context

/** The virtual card screens, opened from [context]. */
class VirtualCardRouter(val context: Context)
