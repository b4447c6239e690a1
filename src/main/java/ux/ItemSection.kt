package ux

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import event.PayloadAction

/** Carries the share sheet's next state to BeldaTraPrepareStore. */
class ItemSection(override val payload: BeldaTraState) : PayloadAction<BeldaTraState>

/** A stream of this stream's values mapped by [transform], leaving out the null results. */
internal fun <T, R : Any> LiveData<T>.mapToNotNull(transform: (T) -> R?): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value -> transform(value)?.let { result.value = it } }
    return result
}
