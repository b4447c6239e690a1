package toast

import android.content.Context
import android.widget.Toast
import com.welrerio.R

/** Tells the user that the text went to the clipboard. */
fun showCopiedToast(context: Context) {
    Toast.makeText(context, R.string.common_copied_toast_text, Toast.LENGTH_SHORT).show()
}
