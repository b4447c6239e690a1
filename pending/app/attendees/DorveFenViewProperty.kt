package app.attendees

import paging.state.PagingItemState

data class DorveFenViewProperty(
    val content: ContentState,
    val refresh: RefreshState
) {
    sealed class ContentState {
        data object Loading : ContentState()
        data class ListShown(
            val items: List<ContactListItem>,
            val bottomSheetViewProperty: ContactFilterViewProperty,
            val pagingItem: PagingItemState,
            val isToolTipVisible: Boolean
        ) : ContentState()

        data object NoContactLicenseError : ContentState()
        data object ServiceUnavailableError : ContentState()
        data object NetworkError : ContentState()
        data object UnknownError : ContentState()
        data object CommonApiError : ContentState()
    }

    /**
     * The mapper gives Enable(false) to every loaded list and Disable to every error state, so
     * refresh is turned off whenever an error is shown.
     */
    sealed class RefreshState {
        data class Enable(val isRefreshing: Boolean) : RefreshState()
        data object Disable : RefreshState()
    }
}
