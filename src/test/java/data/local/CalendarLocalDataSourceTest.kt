/*
 * Exercises CalendarLocalDataSource through small command and query objects, each built with the
 * source and run by invoking it. The source gets two separate preference files, one for app-wide
 * settings and one for per-user settings. This lets the tests check which file a flag is written
 * to.
 */
package data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calendar settings that the schedule picker keeps in the app's and the user's preferences. */
@RunWith(RobolectricTestRunner::class)
class CalendarLocalDataSourceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val source = CalendarLocalDataSource(
        context.getSharedPreferences("calendar-app", Context.MODE_PRIVATE),
        context.getSharedPreferences("calendar-user", Context.MODE_PRIVATE),
        context,
    )

    @Test
    fun storedCalendarIdsAreReadBackSkippingEmptyPiecesAndGoneOnceRemoved() = runBlocking {
        // Ids are stored as one comma-separated string. The empty piece between the two commas is
        // dropped when parsing, so "3,,7" reads back as {3, 7}.
        source.storeReadableCalendarIds("3,,7")
        assertEquals(setOf(3L, 7L), source.loadReadableCalendarIds())

        RemoveReadableCalendarsSetting(source)()
        assertEquals(emptySet<Long>(), source.loadReadableCalendarIds())
    }

    @Test
    fun theAppealFlagIsKeptInAppPreferencesAndTheLoadedFlagInUserPreferences() = runBlocking {
        SetIsAppealLoadCalendarClosed(source)()
        SetHaveEverLoadedCalendarToSelect(source)()
        assertTrue(IsAppealLoadCalendarClosedQuery(source)())
        assertTrue(EverLoadedCalendarQuery(source)())
        // The appeal flag was written to the app file, so the user file must have no key for it.
        assertFalse(source.userPreferences.contains(SetIsAppealLoadCalendarClosed.KEY_IS_APPEAL_LOAD_CALENDAR_CLOSED))

        RemoveAppealLoadCalendarClosed(source)()
        assertFalse(IsAppealLoadCalendarClosedQuery(source)())
    }
}
