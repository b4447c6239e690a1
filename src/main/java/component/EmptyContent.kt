package component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.ErrorContent

/**
 * An empty state: icon, title, message and a button, laid out as [ErrorContent] lays out its
 * retryable error.
 */
@Composable
fun EmptyContent(
    modifier: Modifier,
    @DrawableRes icon: Int?,
    @StringRes title: Int? = null,
    @StringRes message: Int? = null,
    @StringRes buttonText: Int? = null,
    onClick: () -> Unit = {},
) {
    ErrorContent(modifier, icon, title, message, buttonText, onClick)
}
