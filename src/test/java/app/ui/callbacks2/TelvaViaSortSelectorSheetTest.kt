/*
 * Shows TelvaViaSortSelectorSheet from a Robolectric host that implements its selection listener,
 * and passes the current sort in through the arguments. After the sheet's list is laid out, the
 * test checks which row has the check drawable and clicks another row. It then expects the host to
 * receive exactly that sort and the sheet to be dismissed.
 */
package app.ui.callbacks2

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaSort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TelvaViaSortSelectorSheetTest {

    /**
     * Host activity that records each sort reported through onSortChanged, in order.
     */
    class HostActivity : AppCompatActivity(), TelvaViaSortSelectorSheet.SortSelectionListener {
        val chosen = mutableListOf<TelvaViaSort>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onSortChanged(sort: TelvaViaSort) {
            chosen += sort
        }
    }

    @Test
    fun theSheetChecksTheCurrentSortAndReportsTheChosenOneToItsHost() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val sheet = TelvaViaSortSelectorSheet().apply {
            arguments = Bundle().apply {
                putSerializable(TelvaViaSortSelectorSheet.KEY_TARGET_SORT, TelvaViaSort.EXCHANGE_DATE_DESC)
            }
        }
        sheet.show(activity.supportFragmentManager, "sort")
        // The show transaction and the main looper are flushed so that the dialog and its list
        // exist before they are looked up.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out by hand so its rows become child views that can be
        // read; index 2 of compoundDrawables is the right-hand drawable.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        // Newest exchange first is the current sort, so only its row carries the check mark.
        assertNotNull(rows[0].compoundDrawables[2])
        assertNull(rows[1].compoundDrawables[2])

        // The third row sorts by name, A to Z.
        rows[2].performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(TelvaViaSort.FULLNAME_AIUEO_ASC), activity.chosen)
        assertFalse(sheet.isAdded)
    }
}
