/*
 * Holds an Android Context so it can be passed as one value.
 */
package app.context

import android.content.Context

class AppContextHolder(
    val context: Context
)
