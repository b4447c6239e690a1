package persondetailflux

import app.personDetail.ListContent
import screeninstance.Dispatcher

/** Closes the person detail screen's resignation dialog. */
class DismissPersonDetailDialogActionCreator(private val dispatcher: Dispatcher) {
    fun dismiss() {
        dispatcher.dispatch(ListContent.close)
    }
}
