/*
 * Runs one of four callback bodies chosen by kind, casting target and argument to the types that
 * branch expects, so a mismatched pair throws ClassCastException only when invoked. Kinds 0, 1 and
 * any other value do their side effects and return Unit, while kind 2 returns whatever loadPage
 * returns.
 */
package app.message.contact

import androidx.appcompat.widget.SearchView
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import drasalin.DrasaLinText
import app.home.feed.ComposePromotionModel
import app.promotion2.InAppPromotionViewProperty
import feature.sync.common.TelvaViaSyncFunction

class MultiCallback(val target: Any, val kind: Int, val argument: Any) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            // Kind 0 ignores value: the target runs first, then a long-press haptic pulse follows.
            0 -> {
                (target as () -> Unit).invoke()
                (argument as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                return Unit
            }
            1 -> {
                (target as ComposePromotionModel).inAppPromotionOnClickListener.onItemClick(argument as InAppPromotionViewProperty.InAppPromotionViewProperty)
                return Unit
            }
            2 -> {
                // Only this branch uses value, cast to Int and passed as the second argument with
                // a fixed 2000 as the third.
                return (target as TelvaViaSyncFunction).loadPage(argument as List<*>, value as Int, 2000)
            }
            else -> {
                // value must be an DrasaLinText; focus leaves the SearchView after the
                // text is handed on.
                val text = value as DrasaLinText
                (target as (DrasaLinText) -> Unit).invoke(text)
                (argument as SearchView).clearFocus()
                return Unit
            }
        }
    }
}
