package app.information

/**
 * Exposes the presenter's refresh as a callback that takes no arguments.
 */
internal class ReceiverInvoker(private val _receiver: InformationDetailPresenter) : () -> Unit {
    override fun invoke() {
        _receiver.loadInformation()
    }
}
