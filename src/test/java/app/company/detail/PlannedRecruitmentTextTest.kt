/*
 * Checks that PlannedRecruitmentText maps recruitment codes to band texts from the app's
 * resources, with the text "Unknown" for codes it does not map.
 */
package app.company.detail

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlannedRecruitmentTextTest {
    private val text = PlannedRecruitmentText(ApplicationProvider.getApplicationContext<Context>().resources)

    @Test
    fun codesMapToTheirBandsAndAnythingElseIsUnknown() {
        // Code 1 gives the lowest band shown and 6 the highest. Code 7, code 8 and an empty code
        // all give "Unknown", whatever the second argument is in these cases.
        assertEquals("1 or more", text.formatPlannedRecruitments("1", "log"))
        assertEquals("100 or more", text.formatPlannedRecruitments("6", "log"))
        assertEquals("Unknown", text.formatPlannedRecruitments("7", "log"))
        assertEquals("Unknown", text.formatPlannedRecruitments("", "unexpected code"))
        assertEquals("Unknown", text.formatPlannedRecruitments("8", "unexpected code"))
    }
}
