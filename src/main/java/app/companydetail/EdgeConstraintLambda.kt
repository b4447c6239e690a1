package app.companydetail

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Singleton with no state: links start and top to the parent's start and top, with no margins.
 */
object EdgeConstraintLambda : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        val parentStart = parent.start
        constrainScope.start.linkTo(parentStart)
        val parentTop = parent.top
        constrainScope.top.linkTo(parentTop)
    }

}
