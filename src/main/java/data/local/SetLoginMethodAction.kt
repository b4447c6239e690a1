/*
 * Saves the login method's ordinal under KEY_LOGIN_METHOD, the key that GetLoginMethodAction
 * reads.
 */
package data.local

import com.welrerio.domain.entity.LoginMethod
import util.putInt

class SetLoginMethodAction(
    private val loginMethodDataSource: LoginMethodLocalDataSource,
    private val method: LoginMethod,
) {
    operator fun invoke() {
        // If the LoginMethod entries are reordered, stored ordinals map to different methods.
        loginMethodDataSource.preferences.putInt("KEY_LOGIN_METHOD", method.ordinal)
    }
}
