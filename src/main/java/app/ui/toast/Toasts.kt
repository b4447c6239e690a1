package app.ui.toast

import android.content.Context
import android.widget.Toast

/**
 * Short messages the screens show as toasts.
 */
object Toasts {
    fun show(context: Context, message: String?, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }
}
