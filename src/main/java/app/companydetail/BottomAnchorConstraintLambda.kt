package app.companydetail

import i4.a0_2
import i4.e_2
import i4.h_2
import i4.t_2

class BottomAnchorConstraintLambda(
    val anchor: h_2.a_2
) : (e_2) -> Unit {

    /**
     * Starts at the parent's d with 0f; e is linked to the given anchor with 4f.
     */
    override fun invoke(constrainScope: e_2) {
        val parentStart = constrainScope.c.d
        a0_2.a(constrainScope.d,
            parentStart,
            0.0f,
            6
        )
        t_2.b(constrainScope.e, this.anchor, 4.0f, 4)
    }

}
