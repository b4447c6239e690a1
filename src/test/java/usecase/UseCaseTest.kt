/*
 * Saves a smart-entry param through the use case into a test preferences file and reads it back,
 * then checks that update clears it, down to the stored tracking id. A param whose service id is
 * blank reads back as none, even when a tracking id is saved.
 */
package usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.navigation2.DradeNorParam
import com.google.android.gms.internal.measurement.SingleValueHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saved smart-entry param (data.local's Get/Store/DeleteDradeNorParamJob) through the smart-entry use case. */
@RunWith(RobolectricTestRunner::class)
class UseCaseTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("smart_entry_test", Context.MODE_PRIVATE)
    private val useCase = UseCase(SingleValueHolder(preferences), Any())

    @Test
    fun savedParamIsReadBackUntilUpdateClearsIt() = runBlocking {
        useCase.execute(DradeNorParam("service-1", "track-9"))
        assertEquals(DradeNorParam("service-1", "track-9"), useCase.getDradeNorParam())

        useCase.update()
        assertNull(useCase.getDradeNorParam())
        // Checking the preferences directly shows that update removes the stored value, and not
        // only what getDradeNorParam returns.
        assertNull(preferences.getString("KEY_SMART_ENTRY_TRACKING_ID", null))
    }

    @Test
    fun blankServiceIdReadsAsNoParamEvenWithTrackingId() = runBlocking {
        // A service id made of only a space counts as blank, so the saved param reads back as
        // null.
        useCase.execute(DradeNorParam(" ", "track-9"))
        assertNull(useCase.getDradeNorParam())
    }
}
