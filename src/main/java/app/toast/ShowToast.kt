package app.toast

import android.content.Context
import android.widget.Toast

/** Shows the string [messageId] as a toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun showToast(context: Context, messageId: Int, duration: Int) {
    Toast.makeText(context, messageId, duration).show()
}
