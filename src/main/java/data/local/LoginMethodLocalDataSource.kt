/*
 * Stores the login method as an int in the given preferences. Reads and writes go through
 * GetLoginMethodAction and SetLoginMethodAction, which use the preferences field.
 */
package data.local

import android.content.SharedPreferences
import com.welrerio.domain.entity.LoginMethod

class LoginMethodLocalDataSource(
    val preferences: SharedPreferences
) {
    fun getLoginMethod(): LoginMethod = GetLoginMethodAction(this)()

    fun saveLoginMethod(loginMethod: LoginMethod) = SetLoginMethodAction(this, loginMethod)()

    companion object {
        // Returned by getLoginMethod when nothing has been saved.
        val defaultLoginMethod = LoginMethod.EMAIL_PASSWORD
    }
}
