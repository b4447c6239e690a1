/*
 * Holds one Android Context, exposed read-only as the context property.
 */
package data.local

import android.content.Context

class AppContextHolder(val context: Context)
