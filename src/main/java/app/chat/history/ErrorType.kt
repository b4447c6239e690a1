package app.chat.history

/**
 * The confirmation or error dialog the message thread shows (ErrorDialogState.Shown), one per
 * thread alert that HistoryItemsMapper maps.
 */
enum class ErrorType {
    CONFIRM_TO_REMOVE_CONTACT,
    CONFIRM_TO_DELETE_MESSAGE_THREAD,
    CONFIRM_TO_EDIT_OTHER,
    CONFIRM_TO_DELETE_MESSAGE,
    CONFIRM_TO_CANCEL_EDITING,
    CONFIRM_TO_BACK_SCREEN,
    OVER_MENTIONED_COUNT_ERROR,
    UNSUPPORTED_INLINE_MENTION_MESSAGE_ERROR,
    TOO_MANY_REACTION_ERROR,
}

/** The same dialogs under the name ErrorDialogState gives them. */
typealias DisplayType = ErrorType
