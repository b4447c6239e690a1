/*
 * Lazy-list item that fills the list's viewport and shows ErrorRetrieveContent, forwarding onClick
 * to it.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.ErrorRetrieveContent

internal class ActionHintItem(
    private val onClick: () -> Unit
): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // fillParentMaxSize is available only on LazyItemScope, hence with(p1); unbounded
        // wrapContentHeight then lets taller content keep its own height.
        val weightModifier = with(p1) { Modifier.fillParentMaxSize() }

        ErrorRetrieveContent(
            weightModifier.wrapContentHeight(unbounded = true),
            onClick
        )
    }
}
