package app.companydetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Body matches ChainConstraintLambda2: 16f on the d link, 0f on e.
 */
class ChainConstraintLambda(
    val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val target: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(this.startAnchor, 16.dp)
        constrainScope.top.linkTo(this.target.top)
    }

}
