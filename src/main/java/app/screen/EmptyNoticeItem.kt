package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.ui.UnknownErrorContent

internal class EmptyNoticeItem(
    private val onClick: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val weightModifier = p1.c(Modifier, 1.0f)

        // Draws the unknown error content, with onClick forwarded unchanged as its only action.
        UnknownErrorContent(
            f1.u_2.a.b(weightModifier, true),
            onClick
        )
    }

}
