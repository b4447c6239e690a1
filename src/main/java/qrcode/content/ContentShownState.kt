/*
 * States of shown content: a list of item events, or an empty, refreshing, hidden or dismissed
 * marker.
 */
package qrcode.content

sealed interface ContentShownState {
    data class ContentShown(
        val items: List<ContentItemEvent>,
    ) : ContentShownState

    object ContentEmpty : ContentShownState

    object ContentRefreshing : ContentShownState

    object ContentHidden : ContentShownState

    object ContentDismissed : ContentShownState
}
