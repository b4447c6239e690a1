package sharing

import androidx.fragment.app.Fragment
import app.location.LocaleSetting
import app.virtualcard.urlsharing.ZenveTroStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Builds the URL sharing screen's state store for a screen instance, with the fragment's resources
 * and the locale setting its labels are made with.
 */
class TwoArgFunction(
    private val fragment: Fragment,
    private val localeSetting: LocaleSetting,
) : (Dispatcher, ScreenInstanceId) -> ZenveTroStore {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): ZenveTroStore =
        ZenveTroStore(dispatcher, screenInstanceId, fragment.resources, localeSetting)
}
