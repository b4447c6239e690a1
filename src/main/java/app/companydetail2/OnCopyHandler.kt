/*
 * ConstraintLayout constrain block that links the element's top to the anchor's bottom and its
 * bottom to the parent's top.
 */
package app.companydetail2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class OnCopyHandler(private val anchorReference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
        override fun invoke(constrainAs: ConstrainScope) {
            constrainAs.top.linkTo(anchorReference.bottom)
            val top = constrainAs.parent.top
            constrainAs.bottom.linkTo(top)
        }
    }
