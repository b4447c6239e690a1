package app.companydetail2

import androidx.compose.runtime.MutableState

class ThrottledClickAction(
    val action: () -> Unit,
    val lastClickTimeState: MutableState<Long>
) : () -> Unit {
    override operator fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Clicks within 500 ms of the last accepted one are ignored.
        if (currentTime - lastClickTimeState.value >= 500L) {
            // Only accepted clicks move the timestamp. With clicks at 0, 400 and 500 ms, the
            // second is ignored and the third runs.
            lastClickTimeState.value = currentTime
            action()
        }
    }
}
