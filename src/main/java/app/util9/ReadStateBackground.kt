package app.util9

import android.view.View
import androidx.core.content.ContextCompat
import com.welrerio.R

/**
 * A notification row's background by its read flag: white once read, light blue while unread.
 */
object CareerMapper {
    @JvmStatic
    fun setBackgroundForState(model: Any, view: View, read: Boolean) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, if (read) R.color.white else R.color.blue_ebf5fd))
    }

    @JvmStatic
    fun updateReadState(model: Any, view: View, read: Boolean) = setBackgroundForState(model, view, read)
}
