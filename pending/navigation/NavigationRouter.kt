package navigation

import android.content.Context

/** The app's screens, opened from [context]. */
class NavigationRouter(val context: Context)
