/*
 * Every tap calls the screen's onClose(), exactly as CloseClickListener does.
 */
package app.home.virtualcard

import android.view.View
import app.home.McScreen

class DismissClickListener(private val mainMcFragment: McScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        mainMcFragment.onClose()
    }
}
