/*
 * Supplies l3_2.a with the shared ComposableSingletons content and an IndexAdvancer as click
 * handler, so each click moves state on to the next element of args.
 */
package app.compose

import r1.l3_2
import androidx.compose.runtime.MutableIntState as j1_2
import androidx.compose.runtime.Composer as j_2

class RememberedContent(
    val state: j1_2,
    val args: Array<out Any?>
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val content = ComposableSingletons.buttonContent
            val argsChanged = composer.l(args)
            var onClick = composer.g()
            // Reuse the remembered click handler unless the args changed.
            if (argsChanged || onClick == j_2.a_2.a) {
                onClick = IndexAdvancer(state, args)
                composer.D(onClick)
            }
            // The handler is cast to Function0 because the value from composer.g() has no static
            // function type.
            l3_2.a(content, onClick as Function0<*>, null, null, null, null, 0L, 0L, null, composer, 6, 508)
        }
    }
}
