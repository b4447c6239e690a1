/*
 * Holds one Context, which may be null.
 */
package app.camera

import android.content.Context

class ContextHolder(
    val context: Context?
)
