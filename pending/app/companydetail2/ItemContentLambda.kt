/*
 * Lazy-list item content that ignores its LazyItemScope and renders PlaceholderList with the held
 * state.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.graphics.color.j0_2

class ItemContentLambda(
    private val state: j0_2
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        PlaceholderList(itemState = state)
    }
}
