package app.companydetail2

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentLambda : Function1<ConstrainScope, Unit> {

    /**
     * Links e and d to the parent's e and d respectively.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.e.linkTo(parent.e)
        constrainScope.d.linkTo(parent.d)
    }
}
