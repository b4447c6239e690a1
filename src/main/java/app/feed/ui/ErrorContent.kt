/*
 * Builds error screens from one centered column with an optional icon, title, message and retry
 * button, each drawn only when its resource ID is given. The retry, maintenance and unknown-error
 * variants fill in a fixed warning icon and fixed strings and pass onRetry through. The overload
 * that takes an image and a description shows neither a title nor a button.
 */
package app.feed.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.lambda.Button as ActionButton
import androidx.compose.foundation.Image
import com.welrerio.R
import app.theme.AppColors as Colors
import app.theme.TextStyles

/**
 * リトライ可能エラー
 */
@Composable
fun ErrorRetrieveContent(modifier: Modifier, onRetry: () -> Unit) {
    // Shows all four parts: warning icon, title, message and a retry button.
    ErrorContent(
        modifier = modifier,
        icon = R.drawable.designkit_ic_warning,
        title = R.string.error_retrieve_title_text,
        message = R.string.error_retrieve_message_text,
        retryText = R.string.error_retry_text,
        onRetry = onRetry
    )
}

/**
 * エラー表示 (画像と説明のみ、リトライなし)
 */
@Composable
fun ErrorRetrieveContent(modifier: Modifier, @DrawableRes image: Int, @StringRes description: Int) {
    // Without retryText, onRetry keeps its empty default and no button is drawn.
    ErrorContent(modifier = modifier, icon = image, message = description)
}

@Composable
fun ErrorContent(
    modifier: Modifier,
    @DrawableRes icon: Int?,
    @StringRes title: Int? = null,
    @StringRes message: Int? = null,
    @StringRes retryText: Int? = null,
    onRetry: () -> Unit = {},
) {
    // The 24dp horizontal padding is chained after the caller's modifier, so it insets the content
    // within the caller's bounds.
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative, with no content description, and is 40dp square.
        icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                colorFilter = ColorFilter.tint(Colors.textSecondary)
            )
        }
        // Each optional block puts its own spacer before its content, so a missing block leaves no
        // gap; without an icon the title still begins with 12dp of space.
        title?.let {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(it),
                style = TextStyles.title.copy(color = Colors.textSecondary, textAlign = TextAlign.Center)
            )
        }
        // The message comes 4dp below whatever precedes it, centered like the title.
        message?.let {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(it),
                style = TextStyles.body.copy(color = Colors.textSecondary, textAlign = TextAlign.Center)
            )
        }
        // The button appears only when retryText is set; an onRetry passed alone draws nothing.
        retryText?.let {
            Spacer(modifier = Modifier.height(16.dp))
            ActionButton(
                onRetry,
                stringResource(it)
            )
        }
    }
}

/**
 * メンテナンスエラー
 */
@Composable
fun MaintenanceErrorContent(modifier: Modifier, onRetry: () -> Unit) {
    // Same layout as the retry variant, but with the maintenance title and message.
    ErrorContent(
        modifier = modifier,
        icon = R.drawable.designkit_ic_warning,
        title = R.string.error_maintenance_title_text,
        message = R.string.error_maintenance_message_text,
        retryText = R.string.error_retry_text,
        onRetry = onRetry
    )
}

/**
 * 不明なエラー処理
 */
@Composable
fun UnknownErrorContent(modifier: Modifier, onRetry: () -> Unit) {
    // No message is passed, so this shows only the icon, the title and the retry button.
    ErrorContent(
        modifier = modifier,
        icon = R.drawable.designkit_ic_warning,
        title = R.string.common_error_unknown,
        retryText = R.string.error_retry_text,
        onRetry = onRetry
    )
}
