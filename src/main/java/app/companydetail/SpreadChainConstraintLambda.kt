package app.companydetail

import i4.a0_2
import i4.e_2
import i4.f_2
import i4.s_2

/**
 * Body matches SpreadChainConstraintLambda2. d follows startTarget.f with 4f and f meets the
 * parent's f with 0f.
 */
class SpreadChainConstraintLambda(
    val startTarget: f_2,
    val endTarget: f_2
) : (e_2) -> Unit {

    override fun invoke(constrainScope: e_2) {
        a0_2.a(
            constrainScope.d,
            this.startTarget.f,
            4.0f,
            4
        )
        val parentEnd = constrainScope.c.f
        a0_2.a(
            constrainScope.f,
            parentEnd,
            0.0f,
            6
        )
        constrainScope.c(
            s_2(
                null,
                "spread"
            )
        )
        // The remaining links both come from endTarget, its e and g, with 0f each.
        val endTarget = this.endTarget
        val bottom = endTarget.g
        e_2.a(
            constrainScope,
            endTarget.e,
            bottom, 0.0f, 0.0f, 60
        )
    }

}
