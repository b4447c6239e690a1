package app.companydetail2

import androidx.compose.runtime.MutableState

/**
 * lastClickTime is owned by the caller, so every instance sharing that state shares one throttle
 * window.
 */
internal class ThrottledClickAction3(
    private val action: () -> Unit,
    private val lastClickTime: MutableState<Long>
) {
    operator fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Clicks within 500 ms of the last accepted one are ignored.
        if (currentTime - lastClickTime.value >= 500L) {
            lastClickTime.value = currentTime
            action.invoke()
        }
    }
}
