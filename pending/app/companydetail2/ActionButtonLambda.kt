/*
 * Composable callable that fills a LazyColumn from a ConfirmActionHandler content block.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import virtualcard4.ConfirmActionHandler
import app.graphics.color.j0_2

class ActionButtonLambda(
    private val state: j0_2
) {
    @Composable
    operator fun invoke() {
        // Keyed on state, so the content block is rebuilt only when state changes.
        LazyColumn(content = remember(state) { ConfirmActionHandler(3, state) })
    }
}
