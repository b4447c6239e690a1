/*
 * Packs two unrelated one-argument callbacks into one class: kind 0 treats the argument as a popup
 * content size and the target as a PopupLayout, and any other kind resolves an Element through a
 * Resolver target.
 */
package app.layout2

import androidx.compose.ui.unit.IntSize
import element.Element
import resolver.Resolver

class PopupSizeLambda(
    val kind: Int,
    val target: Any,
) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        // kind selects which of the callbacks sharing this class runs
        return when (kind) {
            0 -> {
                val popupSize = p1 as IntSize
                val popupLayout = target as PopupLayout
                // The size is stored before updatePosition, so the position calculation sees it.
                popupLayout.popupContentSize = popupSize
                popupLayout.updatePosition()
                Unit
            }
            else -> {
                val f = p1 as Element
                (target as Resolver).resolve(f)
            }
        }
    }
}
