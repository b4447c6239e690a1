package app.companydetail2

import geometry.offsetOf

class NestedScrollFlingConnection(
    val layoutState: a1.b2_2
) : y2.a_2 {
    // Positive deltas pass through untouched; negative ones are first handed to the state.
    override fun j0(source: Int, available: Long): Long {
        if (n2.c_2.e(available) > 0f) return 0L
        val delta = -n2.c_2.e(available)
        val consumed = layoutState.f.d(delta)
        // Example: an available y of -30 gives a delta of 30. If the state takes 20, this returns
        // (0, -20).
        return offsetOf(0f, -consumed)
    }
}
