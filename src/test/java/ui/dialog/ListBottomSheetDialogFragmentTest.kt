/*
 * Shows the list bottom sheet in a test host activity and checks what it renders and how a choice
 * reaches the host. The show helper passes two call actions and a header text in the fragment's
 * arguments. It then commits the show transaction and idles the main looper so the dialog and its
 * list are built. After a selection the sheet is dismissed, and the host's listener is called only
 * after a delay, which the second test measures on the paused main looper.
 */
package ui.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.IntentExtras
import app.navigation2.TelvaViaAction
import com.welrerio.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ListBottomSheetDialogFragmentTest {

    /**
     * The host implements the sheet's listener interface so the sheet can call it, and each
     * callback is recorded as a tag and value pair.
     */
    class HostActivity : AppCompatActivity(), ListBottomSheetDialogFragment.OnBottomSheetItemSelectedListener {
        val selections = mutableListOf<Pair<String, String>>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the AppCompat activity and the sheet
            // resolve their theme attributes from the app style.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onMenuItemSelected(itemValue: String, tag: String) {
            selections += tag to itemValue
        }
    }

    private fun show(activity: HostActivity, header: String?): ListBottomSheetDialogFragment {
        val sheet = ListBottomSheetDialogFragment()
        val bundle = Bundle()
        // Items go under key.items and the header under key.header.text.
        IntentExtras.putList(
            bundle,
            "key.items",
            listOf(
                TelvaViaAction.MobileCallAction("090-1111-2222", "tag.mobile", null),
                TelvaViaAction.TelCallAction("03-1111-2222", "tag.tel", "Office"),
            ),
        )
        // The header may be null or blank; the second test passes a single space.
        bundle.putString("key.header.text", header)
        sheet.arguments = bundle
        sheet.show(activity.supportFragmentManager, "sheet")
        // Runs the show transaction at once, and the idle after it lets the dialog finish building
        // its views.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return sheet
    }

    @Test
    fun theSheetListsTheHandedInActionsAndShowsANonBlankHeader() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        val sheet = show(activity, "Call")

        val dialog = sheet.requireDialog()
        // One row for each handed-in action, so two.
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        val header = dialog.findViewById<TextView>(R.id.header_title)
        assertEquals("Call", header.text.toString())
        assertEquals(View.VISIBLE, header.visibility)
    }

    @Test
    fun aSelectionClosesTheSheetAndReachesTheHostOnlyAfterTheDelay() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val sheet = show(activity, " ")

        sheet.onItemSelected("tag.tel", "03-1111-2222")
        // After 100 ms the delayed callback has not yet reached the host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(activity.selections.isEmpty())

        // By 250 ms in total the callback has run, so the delay lies between 100 and 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        // Running pending transactions lets the dismissal complete, after which the sheet is no
        // longer added.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(listOf("tag.tel" to "03-1111-2222"), activity.selections)
        assertFalse(sheet.isAdded)
    }
}
