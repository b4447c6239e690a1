package app.ui.compose

import kotlin.jvm.functions.Function1 as OneArgFunction
import state.StateHolder

// Kind 0 runs the tap handler when it is enabled; any other kind appends the
// holder's current entry to the given list and reports whether it did so.
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : OneArgFunction<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // target must be a TapHandlerNode for kind 0.
                val node = target as TapHandlerNode
                // Disabled handlers are skipped, but Unit is still returned.
                if (node.enabled) {
                    node.onTap.invoke()
                }
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as MutableList<Any?>
                val holder = target as StateHolder
                val added: Boolean
                if (holder.currentEntry() != null) {
                    val entry = holder.currentEntry()!!
                    list.add(entry.value)
                    added = true
                } else {
                    added = false
                }
                return added
            }
        }
    }
}
