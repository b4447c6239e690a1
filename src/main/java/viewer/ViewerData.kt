package viewer

/**
 * What a viewer screen shows: its content, a progress bar, or a message at the top (notice or
 * alert) or at the bottom. ViewerBinding derives each view's visibility from the subtype.
 */
sealed class ViewerData {

    object Loading : ViewerData()

    object Content : ViewerData()

    object TopNotice : ViewerData()

    object TopAlert : ViewerData()

    object BottomNotice : ViewerData()
}
