package app.location

import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentActivity

fun shareText(activity: FragmentActivity?, text: String) {
    // A null activity makes this do nothing, so callers get no error.
    activity ?: return
    ShareCompat.IntentBuilder(activity).setText(text).setType("text/plain")
            .startChooser()
}
