package app.toolbar

import android.content.Context
import java.util.concurrent.TimeUnit

class NavigateToMapHelper(
    val context: Context
) {
    companion object {
        /**
         * Upper bound for the geocode lookup in NavigateToMapAction: 10,000 ms.
         */
        internal val timeoutMillis: Long = TimeUnit.SECONDS.toMillis(10)
    }
}
