/*
 * Shows AnimatedFillContent inside a full-width AnimatedVisibility that expands vertically when
 * expanded becomes true and shrinks vertically when it becomes false.
 */
package app.companydetail2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class AnimatedPanelLambda(
    val expanded: Boolean,
    val onExpand: () -> Unit,
    val onCollapse: () -> Unit,
    val offsetState: MutableState<Float>
) {
    @Composable
    operator fun invoke() {
        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier.fillMaxWidth(),
            enter = expandVertically(),
            exit = shrinkVertically(),
            content = {
                AnimatedFillContent(expanded, onExpand, onCollapse, offsetState)(this)
            }
        )
    }
}
