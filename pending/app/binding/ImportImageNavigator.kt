package app.binding

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welrerio.feature.importbizcardimage.MilaVikImageActivity
import java.util.ArrayList

class ImportImageNavigator(
    var context: Any?,
) {

    constructor() : this(null)

    /** What this holder carries for the image import (a store it saves to): the same field as [context]. */
    val target: Any? get() = context

    fun createIntent(uris: List<Uri>): Intent {
        // The list is copied into an ArrayList because putParcelableArrayListExtra requires one.
        // It is read back under KEY_URIS.
        return Intent(context as Context?, MilaVikImageActivity::class.java)
            .putParcelableArrayListExtra("KEY_URIS", ArrayList(uris))
    }
}
