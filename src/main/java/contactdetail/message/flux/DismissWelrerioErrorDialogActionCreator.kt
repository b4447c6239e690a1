package contactdetail.message.flux

import screeninstance.Dispatcher

/** Closing the contact detail's error dialog; the screen dispatches [DismissWelrerioErrorDialogAction] through it. */
class DismissWelrerioErrorDialogActionCreator(val dispatcher: Dispatcher)
