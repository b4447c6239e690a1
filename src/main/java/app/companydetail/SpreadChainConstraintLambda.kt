package app.companydetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Body matches SpreadChainConstraintLambda2. start follows startTarget's end with 4dp and end
 * meets the parent's end with no margin.
 */
class SpreadChainConstraintLambda(
    val startTarget: ConstrainedLayoutReference,
    val endTarget: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(this.startTarget.end, 4.dp)
        val parentEnd = constrainScope.parent.end
        constrainScope.end.linkTo(parentEnd)
        constrainScope.width = Dimension.fillToConstraints
        // The remaining links both come from endTarget, its top and bottom, with no margins.
        val endTarget = this.endTarget
        val bottom = endTarget.bottom
        constrainScope.linkTo(endTarget.top, bottom)
    }

}
