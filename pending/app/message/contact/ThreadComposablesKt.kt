/*
 * Draws the message-thread screen: ThreadScreen reads the store's state as a
 * MessageThreadViewProperty, keeps the list scroll state, and hands both to ThreadContent, which
 * lays out a Scaffold with a top bar and body. Each item the event flow emits scrolls the list
 * back to its first item, but only while the lifecycle is at least STARTED. DateHeader draws a
 * centered day label, and ThreadRow draws a clickable title with an optional count badge and an
 * arrow.
 */
@file:JvmName("ThreadComposablesKt")

package app.message.contact

import app.support.MessageThreadEvent
import app.support.observeState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import bh0.collectState
import com.welrerio.R
import com.welrerio.feature.message.messagethread.MessageThreadUiAction
import kotlinx.coroutines.launch
import n70.MessageThreadStore
import app.chat.history.BadgeState
import app.chat.history.MessageState
import app.chat.history.MessageThreadViewProperty
import app.chat.history.ThreadTitle
import app.theme.AppColors
import app.theme.TextStyles

@Composable
fun DateHeader(modifier: Modifier, day: MessageState.RelativeDay) {
    // Today and Yesterday use string resources; any other day shows its date string as given.
    Text(
        when (day) {
            MessageState.RelativeDay.Today -> stringResource(R.string.message_date_header_today)
            MessageState.RelativeDay.Yesterday -> stringResource(R.string.message_date_header_yesterday)
            is MessageState.RelativeDay.OtherDay -> day.date
        },
        modifier,
        textAlign = TextAlign.Center,
        style = TextStyles.caption.copy(color = AppColors.textSecondary)
    )
}

@Composable
fun ThreadScreen(
    modifier: Modifier,
    store: MessageThreadStore,
    event: MessageThreadEvent,
    onCallback: (MessageThreadUiAction) -> Unit
) {
    // The state is read here and passed down as a plain value, so the children never touch the
    // store.
    val property: MessageThreadViewProperty = collectState(observeState(store.state)).value
    val listState: LazyListState = rememberLazyListState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on event, so a new event object restarts collection and leaving composition cancels
    // it; repeatOnLifecycle stops collecting when the owner drops below STARTED and starts again
    // on return, so nothing is collected while stopped.
    LaunchedEffect(event) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            event.collect {
                // Launching the scroll keeps collect from suspending on the animation, so a later
                // emission is not held up by a running scroll.
                coroutineScope.launch { listState.animateScrollToItem(0) }
            }
        }
    }
    ThreadContent(
        modifier = modifier,
        viewProperty = property,
        event = event,
        listState = listState,
        onCallback = onCallback
    )
}

@Composable
fun ThreadContent(
    modifier: Modifier,
    viewProperty: MessageThreadViewProperty,
    event: MessageThreadEvent,
    listState: LazyListState,
    onCallback: (MessageThreadUiAction) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            ThreadTopBar(
                viewProperty = viewProperty,
                onCallback = onCallback
            )
        },
        backgroundColor = AppColors.background,
    ) { paddingValues ->

        ThreadBody(
            viewProperty = viewProperty,
            event = event,
            listState = listState,
            onCallback = onCallback
        )
    }
}

@Composable
fun ThreadRow(title: ThreadTitle, onClick: () -> Unit) {
    /*
     * 送信先
     * ユーザーネーム
     * 次に移動する用の次ボタン
     */
    when (title) {
        is ThreadTitle.Shown -> {
            // Only a Shown title draws anything; Hidden leaves this slot empty.
            Row(
                modifier = Modifier.clickable { onClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets a long name shrink and end in an ellipsis on one
                // line, so the badge and arrow stay visible.
                Text(
                    title.displayName,
                    modifier = Modifier.weight(1F, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.body
                )
                // The member count appears only for BadgeState.Shown, and its count is already a
                // string.
                when (val badge = title.joiningUserCount) {
                    is BadgeState.Shown -> {
                        Text(
                            badge.count,
                            modifier = Modifier,
                            style = TextStyles.body
                        )

                    }

                    is BadgeState.Hidden -> Unit
                }
                // The arrow is decorative, so it has no content description.
                Image(
                    painterResource(id = R.drawable.designkit_ic_arrow_right),
                    contentDescription = null
                )
            }
        }

        is ThreadTitle.Hidden -> Unit
    }


}
