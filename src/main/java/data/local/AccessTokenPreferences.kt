/*
 * Stores and reads one access token string in the given SharedPreferences, wrapping it as an
 * AccessToken on load.
 */
package data.local

import android.content.SharedPreferences
import com.welrerio.domain.entity.AccessToken
import app.location.PreferenceHelper

class AccessTokenPreferences(
    private val preferences: SharedPreferences
) {

    companion object {
        private const val KEY_ACCESS_TOKEN = "key.access.token"
    }

    fun loadAccessToken(): AccessToken? {
        // A missing key gives null rather than an empty token.
        return PreferenceHelper.getStringOrNull(preferences, KEY_ACCESS_TOKEN)?.let { AccessToken(it) }
    }

    fun saveAccessToken(accessToken: AccessToken) {
        PreferenceHelper.putString(preferences, KEY_ACCESS_TOKEN, accessToken.accessToken)
    }
}
