package data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox tutorial counts as unread until closing it stores the flag that the inbox reads. */
@RunWith(RobolectricTestRunner::class)
class InboxTutorialFlagTest {
    @Test
    fun closingTheTutorialMarksItRead() = runBlocking {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("inbox", Context.MODE_PRIVATE)
        val read = GetTutorialReadFlag(SharedPreferenceHolder(prefs))
        assertFalse(read())
        SharedPreferencesHolder(prefs).storeTutorialReadFlag()
        assertTrue(read())
    }
}
