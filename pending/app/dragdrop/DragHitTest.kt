/*
 * Tests whether a point lies inside a drag target's laid-out rectangle, and returns false when
 * d.I0().m_3 or node.P.m_3 is false.
 */
package app.dragdrop

import f3.k_2

object DragHitTest {

    fun isPointInNode(d: DragTarget, offset: Long): Boolean {
        if (!d.I0().m_3) {
            return false
        }

        val node = k_2.f(d).y.b
        if (!node.P.m_3) {
            return false
        }

        // 上位32ビットが幅、下位32ビットが高さ
        val its = node.c_4
        val position = node.O(0L)
        val left = n2.c_2.d(position)
        val top = n2.c_2.e(position)

        // Edges are inclusive: left 10 and top 20 with width 100 and height 50 give right 110 and
        // bottom 70, so the point (110, 70) counts as inside.
        val right = left + (its shr 32).toInt()
        val bottom = top + (its and 0xffffffffL).toInt()

        val x = n2.c_2.d(offset)
        if (left <= x && x <= right) {
            val y = n2.c_2.e(offset)
            return top <= y && y <= bottom
        }
        return false
    }
}
