/*
 * Constraint block that pins the element's start to the parent's start with no margin and puts its
 * top 4dp below the given horizontal anchor.
 */
package app.companydetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class BottomAnchorConstraintLambda(
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        val parentStart = constrainScope.parent.start
        constrainScope.start.linkTo(parentStart)
        constrainScope.top.linkTo(this.anchor, 4.dp)
    }

}
