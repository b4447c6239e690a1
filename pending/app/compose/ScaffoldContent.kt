/*
 * Builds a screen with b5_2.a around one int state that starts at zero and is kept by the
 * composer. RememberedContent advances that state on click, and ItemContent uses it to pick the
 * element of args it shows.
 */
package app.compose

import d2.c_2
import r1.b5_2
import androidx.compose.runtime.MutableIntState as j1_2
import androidx.compose.runtime.Composer as j_2

class ScaffoldContent(
    val title: String?,
    val subtitle: String?,
    val args: Array<out Any?>
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            var remembered = composer.g()
            if (remembered == j_2.a_2.a) {
                remembered = i.a_2.n(0)
                composer.D(remembered)
            }
            // Both children get this same object, which is how clicks change the shown item.
            val cur = remembered as j1_2
            b5_2.a(null, null, null, null, null, c_2.b(958604965, RememberedContent(cur, args), composer), 0, false, null, false, null, 0f, 0L, 0L, 0L, 0L, 0L, c_2.b(57310875, ItemContent(title, subtitle, args, cur), composer), composer, 196608, 12582912, 131039)
        }
    }
}
