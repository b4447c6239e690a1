package app.common

import android.app.Activity
import android.content.Intent

/** Shares plain text (a person's card as text, a link) through the system share sheet. */
class TextShareHelper {
    /** Nothing happens without an activity, such as from a detached sheet. */
    fun share(activity: Activity?, text: String) {
        activity ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
