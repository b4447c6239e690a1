/*
 * Keeps one canceled version code in shared preferences under a single key. setVersion stores it
 * as an int, getVersion reads it back with 0 as the default, and clearVersion removes the key.
 */
package app.version.cancel

import app.location.PreferenceHelper
import app.repository.VersionRepository
import com.welrerio.domain.entity.VersionCode
import data.local.AppPreferencesHolder

class CanceledVersionRepository(
    private val localDataSource: AppPreferencesHolder
) : VersionRepository {

    override fun setVersion(code: VersionCode) {
        PreferenceHelper.putInt(localDataSource.sharedPreferences, "KEY_CANCELED_VERSION_CODE", code.toInt())
    }

    override fun getVersion(): VersionCode? {
        // A missing key reads as 0, which falls below the threshold and so yields null.
        val versionCode = localDataSource.sharedPreferences.getInt("KEY_CANCELED_VERSION_CODE", 0)
        // Stored values below 100000 are treated as no canceled version
        return if (versionCode < 100000) null else VersionCode.create(versionCode)
    }

    override fun clearVersion() {
        PreferenceHelper.remove(localDataSource.sharedPreferences, "KEY_CANCELED_VERSION_CODE")
    }
}
