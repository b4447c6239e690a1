package app.settings

import androidx.lifecycle.MutableLiveData

/**
 * A setting's on/off switch: checked holds whether it is on.
 */
class SettingToggle(initial: Boolean = false) {
    val checked = MutableLiveData(initial)
}
