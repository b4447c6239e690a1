package app.companydetail

import i4.a0_2
import i4.e_2
import i4.f_2
import i4.h_2
import i4.t_2

/**
 * Body matches ChainConstraintLambda2: 16f on the d link, 0f on e.
 */
class ChainConstraintLambda(
    val startAnchor: h_2.b_2,
    val target: f_2
) : (e_2) -> Unit {

    override fun invoke(constrainScope: e_2) {
        a0_2.a(constrainScope.d, this.startAnchor, 16.0f, 4)
        t_2.b(constrainScope.e, this.target.e, 0.0f, 6)
    }

}
