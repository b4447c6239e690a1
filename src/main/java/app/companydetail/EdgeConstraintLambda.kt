package app.companydetail

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Singleton with no state: links d and e to the parent's d and e, both with 0f.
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
