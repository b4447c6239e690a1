/*
 * Runs NavigateToMapHelper in a Robolectric activity for an address that has no coordinates, and
 * collects every intent the helper passes to its callback.
 */
package app.toolbar

import android.content.Intent
import androidx.activity.ComponentActivity
import com.welrerio.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigateToMapHelperTest {

    @Test
    fun addressWithoutCoordinatesOpensTheMapAppWithTheEncodedAddress() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val intents = mutableListOf<Intent>()

        // navigate is a suspend call, so runBlocking waits for it to finish before the intents are
        // checked.
        runBlocking { NavigateToMapHelper(activity).navigate(activity, "1-2 Main St", intents::add) }

        assertEquals(Intent.ACTION_VIEW, intents.single().action)
        // The address is form-encoded into the geo query, with spaces becoming plus signs and 0,0
        // as the point, and a from parameter follows it.
        assertEquals("geo:0,0?q=1-2+Main+St&from=exampleapp", intents.single().dataString)
    }
}
