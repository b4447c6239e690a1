/*
 * Checks the box Rect2 gives for each orientation within a 200 by 100 frame, and that center
 * rounds down.
 */
package scan.detection

import org.junit.Assert.assertEquals
import org.junit.Test

class Rect2Test {

    private val box = Rect2(10, 20, 30, 60)

    @Test
    fun rotationMapsTheBoxIntoTheTurnedFrame() {
        assertEquals(box, box.rotate(200, 100, Orientation.PORTRAIT))
        assertEquals(Rect2(40, 10, 80, 30), box.rotate(200, 100, Orientation.LANDSCAPE))
        assertEquals(Rect2(170, 40, 190, 80), box.rotate(200, 100, Orientation.REVERSE_PORTRAIT))
        assertEquals(Rect2(20, 170, 60, 190), box.rotate(200, 100, Orientation.REVERSE_LANDSCAPE))
    }

    @Test
    fun centerRoundsTheHalfSizeDown() {
        // The halves of 3 and 1 round down to 1 and 0.
        assertEquals(Point2(1, 0), Rect2(0, 0, 3, 1).center)
    }
}
