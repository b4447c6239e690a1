/*
 * Constraint block that places the element's start 16dp past startAnchor and ties its top to
 * target's top, so the two share a top edge wherever target goes.
 */
package app.companydetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Body matches ChainConstraintLambda: 16dp on the start link, none on top.
 */
class ChainConstraintLambda2(
    val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val target: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(this.startAnchor, 16.dp)
        constrainScope.top.linkTo(this.target.top)
    }

}
