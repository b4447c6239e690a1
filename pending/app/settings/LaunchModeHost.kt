package app.settings

import androidx.fragment.app.Fragment

/**
 * A screen opened in one of its launch modes, given as the "KEY_LAUNCH_MODE" argument; without one
 * it opens in [LaunchMode.DEFAULT].
 */
abstract class LaunchModeHost : Fragment() {

    enum class LaunchMode {
        DEFAULT,
    }
}
