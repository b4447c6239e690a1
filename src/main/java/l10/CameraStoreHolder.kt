package l10


import app.dispatch3.Dispatcher

/**
 * Simple wrapper to hold [Dispatcher] instance.
 */
internal class CameraStoreHolder(
    val store: Dispatcher,
) {
    /** The held dispatcher under the name the camera fragment reads. */
    val dispatcher: Dispatcher get() = store
}
