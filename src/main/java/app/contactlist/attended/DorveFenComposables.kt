/*
 * Reusable composable lambdas for the contact list screen: a divider spacer and an empty-state row
 * for lazy list items, a set of decorative drawable icons, and a preview that renders DorveFen in
 * its Loading state with every listener callback doing nothing. The two item lambdas take
 * LazyItemScope as receiver, so they can only be invoked inside an item block of a lazy list. As
 * top-level vals, each lambda is created once and the same instance is reused wherever it is
 * passed. The preview passes a fresh MutableSharedFlow as the scroll-to-top source, and nothing
 * emits to it there.
 */
package app.contactlist.attended

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.attendees.DorveFenViewProperty
import app.feed.ui.Divider
import app.feed.ui.ErrorContent
import com.welrerio.R
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Divider with a 16dp margin on every side; padding comes before fillMaxWidth, so the line fills
 * only the width left inside those margins.
 */
internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Divider(modifier = Modifier.padding(16.dp).fillMaxWidth())
}

/**
 * Empty-state row built from the contact-list-empty strings; minHeight of 48dp sets a floor while
 * still letting the content grow taller.
 */
internal val emptyStateItem: @Composable LazyItemScope.() -> Unit = {
    ErrorContent(
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp),
        icon = R.drawable.ic_contact,
        title = R.string.contact_list_empty_title,
        message = R.string.contact_list_empty_message,
    )
}

/**
 * contentDescription is null, so accessibility services treat the image as decorative and skip it.
 */
private val contactAddIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.main_contactlist_ic_contact_add),
        contentDescription = null,
    )
}

/**
 * Decorative image, drawn in the drawable's own colors without tinting.
 */
private val visitGoingIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.main_contactlist_ic_visit_going),
        contentDescription = null,
    )
}

/**
 * Decorative image, drawn at the drawable's intrinsic size.
 */
private val visitComingIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.main_contactlist_ic_visit_coming),
        contentDescription = null,
    )
}

/**
 * Unlike the other images, forced to 44dp whatever the drawable's intrinsic size.
 */
private val onlineMeetingIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.main_contactlist_ic_action_button_online_meeting),
        contentDescription = null,
        modifier = Modifier.size(44.dp)
    )
}

/**
 * Uses Icon rather than Image, so the drawable is tinted with the current content color instead of
 * keeping its own colors.
 */
private val filterIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.designkit_ic_filter),
        contentDescription = null,
    )
}

/** Preview content with no-op callbacks. */
private val dorveFenPreview: @Composable () -> Unit = {
    DorveFen(
        contentState = DorveFenViewProperty.ContentState.Loading,
        listener = DorveFenScreenListener(
            onCreateNewClicked = {},
            onVisitGoingClicked = {},
            onVisitComingClicked = {},
            onOnlineMeetingClicked = {},
            onContactClicked = {},
            onDraftContactClicked = {},
            onFilterClicked = {},
            onRetryClick = {},
            onPagingRetryClick = {},
            onReachedToLastItem = {},
            onPullRefresh = {},
            filterBottomSheetShown = {},
            filterBottomSheetHidden = {},
            onTooltipClicked = {},
            onLearnMoreClicked = {},
            onCreateContactClicked = {},
            onLikeReactionClicked = {},
        ),
        scrollToTopEvent = MutableSharedFlow(),
    )
}
