/*
 * Lays out RecyclerViews with a LinearLayoutManager and asks SpacingItemDecoration for the offsets
 * of each attached child. It expects a 12 dp gap after every item except the last: on the bottom
 * for vertical lists and on the right for horizontal ones.
 */
package app.ui.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpacingItemDecorationTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a list of count plain 50 by 50 pixel views and lays it out at exactly 1000 by 1000.
     * Three items take only 150 pixels, so every child is attached.
     */
    private fun laidOutList(orientation: Int, count: Int): RecyclerView {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, orientation, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(50, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = count
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        return list
    }

    /**
     * A fresh decoration and a fresh RecyclerView.State are used for each child, and each empty
     * Rect ends up holding only what getItemOffsets wrote.
     */
    private fun offsets(list: RecyclerView): List<Rect> = (0 until list.childCount).map { index ->
        Rect().also { SpacingItemDecoration().getItemOffsets(it, list.getChildAt(index), list, RecyclerView.State()) }
    }

    @Test
    fun verticalListSpacesEveryItemButTheLastBelowIt() {
        // The expected gap is 12 dp rounded to pixels; for example, a density of 1.0 gives 12 and
        // a density of 2.0 gives 24.
        val spacing = Math.round(12 * context.resources.displayMetrics.density)
        val rects = offsets(laidOutList(LinearLayoutManager.VERTICAL, 3))

        assertEquals(listOf(spacing, spacing, 0), rects.map { it.bottom })
        assertEquals(listOf(0, 0, 0), rects.map { it.right })
    }

    @Test
    fun horizontalListSpacesEveryItemButTheLastToItsRight() {
        val spacing = Math.round(12 * context.resources.displayMetrics.density)

        assertEquals(listOf(spacing, spacing, 0), offsets(laidOutList(LinearLayoutManager.HORIZONTAL, 3)).map { it.right })
        // A lone item is both first and last, so it gets no spacing.
        assertEquals(listOf(0), offsets(laidOutList(LinearLayoutManager.HORIZONTAL, 1)).map { it.right })
    }
}
