/*
 * Menu item listener that drops clicks arriving within intervalMillis of the last accepted one,
 * keeping that time in a shared Ref.
 */
package app.toolbar

import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import kotlin.jvm.internal.Ref

class DebouncedMenuItemClickListener(
    private val lastClickRef: Ref.LongRef,
    private val intervalMillis: Int,
    private val onItemClick: (MenuItem) -> Unit,
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Example: with an interval of 500 and a last click at 1000, a click at 1400 is ignored,
        // while one at 1500 runs.
        if (now - lastClickRef.element >= intervalMillis) {
            onItemClick(menuItem)
            lastClickRef.element = now
        }
        return true
    }
}
