package dalvero

import androidx.lifecycle.ViewModel
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceId

/**
 * The new-password screen's own view model, held by the screen. It keeps only the screen instance's id, which the
 * stores made for the screen are keyed by, so that it outlives a configuration change.
 */
class ResetViewModel : ViewModel() {
    val parameter: ScreenInstanceId = ScopeHolder.ActivityScope()
}
