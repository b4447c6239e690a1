package app.search.state

import androidx.lifecycle.MediatorLiveData

/** Sets the merged flag to true when either source flag is true. */
class CombinedLambda(
    private val mediator: MediatorLiveData<Boolean>,
    private val holder: SearchLiveDataHolder
) : (Any?) -> Unit {
    /**
     * A null value on either side counts as false. The first flag is read at its current value.
     */
    override fun invoke(value: Any?) {
        val isSecondEnabled = value as Boolean?
        val isFirstEnabled = holder.firstLiveData.value as Boolean?
        mediator.value = isFirstEnabled == true || isSecondEnabled == true
    }
}
