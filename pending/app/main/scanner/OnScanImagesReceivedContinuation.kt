/*
 * Holds the state to resume onScanImagesReceived; invoking it stores the incoming result, sets the
 * sign bit of label and returns presenter.onScanImagesReceived(null, false).
 */
package app.main.scanner

class OnScanImagesReceivedContinuation(private val presenter: MainPresenter) {
    var savedPresenter: MainPresenter? = null
    lateinit var images: List<*>
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    // Re-enters onScanImagesReceived with the result of the last suspension
    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return presenter.onScanImagesReceived(null, false)
    }
}
