package contactdetail

import app.navigation2.ContactCategoryInfo
import js.CommentState

/**
 * Where the contact detail screen stands with its contact. [ErrorState] carries the contact once it
 * has loaded (its menus and its attachment download act on it); [NotFoundState] means the contact
 * is gone.
 */
sealed class ContactDetailState {
    object LoadedState : ContactDetailState()

    object LoadingState : ContactDetailState()

    object SuccessState : ContactDetailState()

    object EmptyState : ContactDetailState()

    data class ErrorState(val detail: ContactCategoryInfo) : ContactDetailState()

    object NotFoundState : ContactDetailState()

    /**
     * What the screen's comment section shows for this state, case by case under the same name; a
     * loaded contact takes the comment input and a contact not found the error message.
     */
    val commentState: CommentState
        get() = when (this) {
            LoadedState, SuccessState -> CommentState.SuccessState
            LoadingState -> CommentState.LoadingState
            EmptyState -> CommentState.EmptyState
            is ErrorState, NotFoundState -> CommentState.ErrorState
        }
}
