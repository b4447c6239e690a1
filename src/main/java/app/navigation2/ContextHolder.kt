package app.navigation2

import android.content.Context

/**
 * The held Context stays reachable for as long as this holder does.
 */
class ContextHolder (val context: Context)
