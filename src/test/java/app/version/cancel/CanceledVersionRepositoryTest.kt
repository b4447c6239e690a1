/*
 * Saves and reads a declined version code through CanceledVersionRepository over a private
 * preferences file. It checks that clearing the code, or storing one below 100000, reads back as
 * null.
 */
package app.version.cancel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.welrerio.domain.entity.VersionCode
import data.local.AppPreferencesHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The in-app update version the user declined, kept in the app's preferences. */
@RunWith(RobolectricTestRunner::class)
class CanceledVersionRepositoryTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("canceled_version_test", Context.MODE_PRIVATE)
    private val repository = CanceledVersionRepository(AppPreferencesHolder(preferences))

    @Before
    fun clear() {
        // The file is cleared before each test so a code saved by another test cannot carry over;
        // commit writes synchronously.
        preferences.edit().clear().commit()
    }

    @Test
    fun aDeclinedVersionIsRememberedUntilCleared() {
        assertNull(repository.getVersion())

        repository.setVersion(VersionCode.create(305002))
        // getVersion turns the stored value back into a VersionCode, and toInt gives the same
        // number that was set.
        assertEquals(305002, repository.getVersion()?.toInt())

        repository.clearVersion()
        assertNull(repository.getVersion())
    }

    @Test
    fun storedCodesBelowTheFirstMajorVersionCountAsNone() {
        repository.setVersion(VersionCode.create(99999))
        assertNull(repository.getVersion())

        // A stored 100000 reads back and reports major version 1.
        repository.setVersion(VersionCode.create(100000))
        assertEquals(1, repository.getVersion()?.majorVersion())
    }
}
