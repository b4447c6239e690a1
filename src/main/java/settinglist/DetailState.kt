/*
 * Loaded is the only case that carries data, its list. Every other case is a singleton object
 * compared by identity.
 */
package settinglist

import com.welrerio.feature.settings.ralvenor.RalveNorSettingList

/**
 * The hidden-companies list screen's state.
 */
sealed class DetailState {
    object Loading : DetailState()
    object Empty : DetailState()
    data class Loaded(val list: RalveNorSettingList) : DetailState()
    object NetworkError : DetailState()
    object UnknownError : DetailState()
}
