/*
 * Decides whether located items spread more horizontally than vertically, by summing the gaps
 * between neighbours in list order.
 */
package app.geometry

import androidx.compose.ui.geometry.Offset
import layout.LocatedItem
import kotlin.math.abs

object ClusterChecker {

    fun isClustered(itemList: ArrayList<LocatedItem>): Boolean {
        if (itemList.size < 2) return true

        // Absolute distance between each pair of neighbouring items
        val offsets = itemList.zipWithNext { now, next ->
            val dx = now.placement.position.x - next.placement.position.x
            val dy = now.placement.position.y - next.placement.position.y
            Offset(abs(dx), abs(dy))
        }

        val sum = offsets.reduce { accum, next -> accum + next }

        // For example, positions (0,0), (10,2) and (20,1) give gaps summing to (20,3). Since 3 <
        // 20, the result is true, and equal sums give false.
        return sum.y < sum.x
    }
}
