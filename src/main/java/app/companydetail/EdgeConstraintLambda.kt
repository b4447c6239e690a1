package app.companydetail

import i4.a0_2
import i4.e_2
import i4.t_2

/**
 * Singleton with no state: links d and e to the parent's d and e, both with 0f.
 */
object EdgeConstraintLambda : (e_2) -> Unit {

    override fun invoke(constrainScope: e_2) {
        val parent = constrainScope.c
        val parentStart = parent.d
        a0_2.a(constrainScope.d, parentStart, 0.0f, 6)
        val parentTop = parent.e
        t_2.b(constrainScope.e, parentTop, 0.0f, 6)
    }

}
