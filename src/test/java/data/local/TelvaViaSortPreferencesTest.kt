/*
 * Checks TelvaViaSortPreferences: with nothing saved the sort is EXCHANGE_DATE_DESC, and a saved
 * sort is read back. Each call to preferences() builds a new instance over the same file, so the
 * read-back does not depend on in-memory state.
 */
package data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.welrerio.domain.constant.TelvaViaSort
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card list's sort choice is kept between launches; exchange date, newest first, until one is chosen. */
@RunWith(RobolectricTestRunner::class)
class TelvaViaSortPreferencesTest {
    private fun preferences() = TelvaViaSortPreferences(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("sort-test", Context.MODE_PRIVATE)
    )

    @Test
    fun savedSortIsReadBackByANewInstance() {
        assertEquals(TelvaViaSort.EXCHANGE_DATE_DESC, preferences().loadTelvaViaSort())
        // Any sort other than the default is chosen, so the saved value is distinguishable from
        // it.
        val other = TelvaViaSort.entries.first { it != TelvaViaSort.EXCHANGE_DATE_DESC }
        preferences().save(other)
        assertEquals(other, preferences().loadTelvaViaSort())
    }
}
