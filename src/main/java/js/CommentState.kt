package js

/**
 * What the contact detail screen's comment section shows; the binding shows the view of the
 * current case and hides the others.
 */
sealed class CommentState {
    /** The contact is loading: the progress bar. */
    object LoadingState : CommentState()

    /** The contact has loaded: the comment input. */
    object SuccessState : CommentState()

    /** Nothing to show yet: the empty message. */
    object EmptyState : CommentState()

    /** The company has the contact feature turned off: the notice, whose button sends a message instead. */
    object NoticeState : CommentState()

    /** The load failed: the error message. */
    object ErrorState : CommentState()
}
