/*
 * Shows progress for a given uri, or hides it without one.
 */
package js

import android.net.Uri

sealed interface ProgressEvent {
    data class ProgressShown(
        val uri: Uri,
    ) : ProgressEvent

    object ProgressHidden : ProgressEvent
}
