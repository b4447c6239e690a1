package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.ui.ErrorContent
import com.welrerio.R

internal class NetworkErrorItem(
    private val onRetry: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val weightModifier = p1.c(Modifier, 1.0f)

        // The network title is paired with the generic retrieve message, and the retry button
        // invokes onRetry.
        ErrorContent(
            f1.u_2.a.b(weightModifier, true),
            R.drawable.designkit_ic_warning,
            R.string.error_network_title_text,
            R.string.error_retrieve_message_text,
            R.string.error_retry_text,
            onRetry
        )
    }
}
