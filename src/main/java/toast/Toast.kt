package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the string [resId] in a toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun Context.toast(@StringRes resId: Int, duration: Int) {
    Toast.makeText(this, resId, duration).show()
}
