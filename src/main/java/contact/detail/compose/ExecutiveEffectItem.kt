/*
 * Lazy-list item that shows nothing and calls action through ExecutiveInvokeEffect each time the
 * item enters composition.
 */
package contact.detail.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

class ExecutiveEffectItem(private val action: () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LaunchedEffect(Unit) {
            ExecutiveInvokeEffect(action).invoke()
        }
    }
}
