/*
 * Composable body whose work is chosen by kind: kind 0 renders first and second through
 * DetailState.render with the array in third, and any other kind hands all three fields to d2_2.a.
 */
package app.compose

import app.ui3.d2_2
import app.ui3.n1_2
import androidx.compose.runtime.Composer as j_2

class ContentSlot(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if (kind == 0) {
            if ((changed and 3) == 2 && composer.t()) {
                composer.w()
            } else {
                val formatArgs = third as Array<*>
                // The copy gives render a new array instead of the one held in third.
                DetailState.render(first as String?, second as String?, composer, formatArgs.copyOf(formatArgs.size))
            }
        } else {
            if ((changed and 3) == 2 && composer.t()) {
                composer.w()
            } else {
                d2_2.a(first as androidx.compose.ui.platform.a_2, second as n1_2, third as d2.a_2, composer, 0)
            }
        }
    }
}
