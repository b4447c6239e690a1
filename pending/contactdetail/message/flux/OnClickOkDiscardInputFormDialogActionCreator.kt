package contactdetail.message.flux

import screeninstance.Dispatcher

/**
 * OK on the discard-input dialog; the screen reads the shown dialog's thread from [store] and
 * dispatches [OnClickOkDiscardInputFormDialogAction] for it.
 */
class OnClickOkDiscardInputFormDialogActionCreator(
    val dispatcher: Dispatcher,
    val store: ContactMessageThreadListStore,
)
