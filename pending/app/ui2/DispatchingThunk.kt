package app.ui2

import android.os.Bundle
import app.attendees.DorveFenViewProperty
import app.contactlist.attended.DorveFenScreenListener
import kotlin.jvm.functions.Function0 as ZeroArgFunction
import app.profile.model.ContentState
import androidx.compose.runtime.MutableState as StateHolder
import app.virtualcard3.VirtualCardSelection
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.legacy.presentation.userdetail.UserSummaryAdapter

/**
 * Runs one of several small actions, chosen by [selector], on the two captured values.
 */
class DispatchingThunk(
    private val first: Any?,
    private val selector: Int,
    private val second: Any?
) : ZeroArgFunction<Any?> {
    /**
     * selector values: 0 restores the start destination, 1 is a filter click, 2 copies a URL, and
     * any other value toggles a flag. first and second must have the types cast below, or this
     * throws ClassCastException.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> with(first as VirtualCardMainActivity) {
            // The stored current destination wins. The saved bundle is only a fallback. The result
            // is null if neither exists or the saved value is not a VirtualCardSelection.
            startDestinationStateStore.currentDestination() ?: (second as Bundle?)?.getSerializable(
                "SAVE_INSTANCE_STATE_KEY_START_DESTINATION"
            ) as? VirtualCardSelection
        }
        1 -> {
            val listShown = second as DorveFenViewProperty.ContentState.ListShown
            (first as DorveFenScreenListener).onFilterClicked(listShown.isToolTipVisible)
            Unit
        }
        2 -> {
            val url = (second as ContentState.Loaded).url()
            (first as UserSummaryAdapter.UserSummaryListener).onUrlCopy(url, false)
            Unit
        }
        else -> with(second as StateHolder<Boolean>) {
            // The wrapped action runs only when the flag goes from false to true. The flag flips
            // on every call.
            if (!value) {
                (first as ZeroArgFunction<*>).invoke()
            }
            value = !value
            Unit
        }
    }
}
