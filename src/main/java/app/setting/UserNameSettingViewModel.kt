package app.setting

import androidx.lifecycle.ViewModel

/**
 * Holds the name typed on the user name setting screen.
 */
class UserNameSettingViewModel : ViewModel() {
    var input: String = ""

    /** A name must hold more than blanks. */
    fun isInputValid(): Boolean = input.isNotBlank()

    /** The name to store, without surrounding blanks. */
    fun inputUserName(): String = input.trim()
}
