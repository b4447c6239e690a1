/*
 * Binds a SimpleEpoxyController holding a SubHeaderEpoxyModel and a LoadingIndicatorModel to a
 * RecyclerView in a Robolectric activity. It checks that each model uses its own layout as its
 * view type and that the header row shows its title.
 */
package app.ui.common

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.welrerio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class SubHeaderEpoxyModelTest {

    @Test
    fun controllerShowsTheSubHeaderAndProgressRows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val controller = SimpleEpoxyController()
        list.adapter = controller.adapter

        val header = SubHeaderEpoxyModel().apply { titleText = "Today" }
        // Each model gets its own id, 1 and 2, before setModels is called.
        header.id(1L)
        val progress = LoadingIndicatorModel()
        progress.id(2L)
        controller.setModels(listOf(header, progress))
        // The main looper is idled so that any posted model build finishes before the adapter is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)

        assertEquals(2, controller.adapter.itemCount)
        assertEquals(R.layout.item_sub_header_epoxy, controller.adapter.getItemViewType(0))
        assertEquals(R.layout.item_progress_epoxy, controller.adapter.getItemViewType(1))
        // The title is read from the first child of the header row's view group.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        assertEquals("Today", (row.getChildAt(0) as TextView).text.toString())
    }
}
