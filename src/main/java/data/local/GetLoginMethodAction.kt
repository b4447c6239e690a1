/*
 * Reads the stored login method as an ordinal, falling back to the data source's default when none
 * is stored.
 */
package data.local

import com.welrerio.domain.entity.LoginMethod

class GetLoginMethodAction(
    private val loginMethodDataSource: LoginMethodLocalDataSource,
) {
    operator fun invoke(): LoginMethod {
        val loginMethodOrdinal =
            loginMethodDataSource.preferences.getInt(
                "KEY_LOGIN_METHOD",
                LoginMethodLocalDataSource.defaultLoginMethod.ordinal,
            )
        // The stored int must be a valid index into LoginMethod.entries, as written by
        // SetLoginMethodAction.
        return LoginMethod.entries[loginMethodOrdinal]
    }
}
