/*
 * Lets one class stand in for differently typed lambdas by casting its two stored values according
 * to kind. Kinds 0 and 1 forward a string to a string callback, then either dispatch an analytics
 * event or call a no-argument callback. Any other kind constrains a layout element between two
 * references.
 */
package app.companydetail2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.analytics.event.ActionDispatcher
import app.analytics.event.NewsActionEvent

/**
 * Shared body of three callbacks; [kind] selects which one runs.
 */
class DispatchLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) :
    (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind) {
            // For kind 0, first must be a (String) -> Unit and second an ActionDispatcher. The
            // string is delivered before NewsActionEvent(0) is dispatched.
            0 -> {
                (first as (String) -> Unit).invoke(argument as String)
                (second as ActionDispatcher).dispatch(NewsActionEvent(0))
            }

            1 -> {
                (first as (String) -> Unit).invoke(argument as String)
                (second as () -> Unit).invoke()
            }

            else -> {
                val scope = argument as ConstrainScope
                // Start is pinned to first's end and end to second's end, and fillToConstraints
                // then stretches the element across that gap.
                scope.linkTo(
                    start = (first as ConstrainedLayoutReference).end,
                    end = (second as ConstrainedLayoutReference).end,
                )
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}
