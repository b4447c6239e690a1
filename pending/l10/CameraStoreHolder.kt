package l10

import androidx.datastore.preferences.protobuf.n_2
import app.dispatch3.Dispatcher

/**
 * Simple wrapper to hold [Dispatcher] instance.
 */
internal class CameraStoreHolder(
    val store: Dispatcher,
) : n_2(0)
