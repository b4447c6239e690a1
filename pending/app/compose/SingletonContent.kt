/*
 * Composable body that calls n8_2.d with null and zero arguments only, unless the changed bits
 * allow the call to be skipped.
 */
package app.compose

import r1.n8_2
import androidx.compose.runtime.Composer as j_2

object SingletonContent : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // For example, changed=6 gives 6 and 3 = 2, so a skipping composer jumps to the group end
        // without calling n8_2.d.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            n8_2.d(
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                6,
                0
            )
        }
    }
}
