package app.location

import android.content.Context
import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentActivity

fun shareText(activity: FragmentActivity?, text: String) {
    // A null activity makes this do nothing, so callers get no error.
    activity ?: return
    ShareCompat.IntentBuilder(activity).setText(text).setType("text/plain")
            .startChooser()
}

/** Opens the share chooser for [text] from any context (the company detail screen's form). */
fun Context.shareText(text: String) {
    ShareCompat.IntentBuilder(this).setText(text).setType("text/plain")
            .startChooser()
}
