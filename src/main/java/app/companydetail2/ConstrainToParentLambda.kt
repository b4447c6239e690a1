package app.companydetail2

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentLambda : Function1<ConstrainScope, Unit> {

    /**
     * Links top and start to the parent's top and start respectively.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.top.linkTo(parent.top)
        constrainScope.start.linkTo(parent.start)
    }
}
