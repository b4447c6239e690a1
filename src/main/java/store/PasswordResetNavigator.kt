package store

import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * The password reset screen's navigation store, built per screen instance with the navigator's
 * defaults as its state. No action moves it on; the screen reads where it stands from [state].
 */
class PasswordResetNavigator(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    defaults: PasswordResetNavigatorDefaults,
) : BaseViewModel<PasswordResetNavigatorDefaults, Unit>(dispatcher, screenInstanceId, defaults)

/** The navigator's starting point: the screen stays where it is opened. */
enum class PasswordResetNavigatorDefaults {
    Default,
}
