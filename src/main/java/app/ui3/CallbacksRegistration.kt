package app.ui3

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

/**
 * What [ContextCallback] returns for the registered [callbacks]: disposing it unregisters them
 * from the application context of [context], where they were registered.
 */
class CallbacksRegistration(
    private val context: Context,
    private val kind: Int,
    private val callbacks: ComponentCallbacks,
) : DisposableEffectResult {

    override fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(callbacks)
    }
}
