/*
 * Inflates ErrorEpoxyModel's layout and binds the model to the view. It checks that the retry
 * button runs the click listener the host creates, and that after unbind a click no longer reaches
 * it.
 */
package errorview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.welrerio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorEpoxyModelTest {

    @Test
    fun retryButtonRunsTheHostsListener() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The theme is set before inflation so the layout's theme attributes can resolve.
        context.setTheme(R.style.AppTheme)
        var retries = 0
        val host = object : ErrorEpoxyClickListener {
            override fun createNavigationClickListener(): View.OnClickListener =
                View.OnClickListener { retries++ }
        }
        // The host creates the retry listener, and each click it receives raises the retries
        // count.
        val model = ErrorEpoxyModel().id(-2).epoxyClickListener(host)
        val view = LayoutInflater.from(context).inflate(model.layout, null, false)

        model.bind(view)
        view.findViewById<View>(R.id.retry).performClick()
        assertEquals(1, retries)

        // After unbind, a second click leaves the count at 1.
        model.unbind(view)
        view.findViewById<View>(R.id.retry).performClick()
        assertEquals(1, retries)
    }
}
