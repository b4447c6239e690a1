package personrouter

import android.content.Context

/** The person screens, opened from [context]. */
class PersonRouter(val context: Context)
