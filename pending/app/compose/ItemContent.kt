/*
 * Lays out one padded item and renders a single element of args through DetailState.render. It
 * first folds the padding check into a dirty mask from changed. It then either calls composer.w()
 * or builds a layout node in a fixed order: a padded modifier and measure policy, the node start
 * between composer.s() and composer.v() or composer.A(), properties set through s3_2.a, the
 * content, and finally composer.I().
 */
package app.compose

import app.signout.k_2
import f1.m1_2
import v1.j1_2
import androidx.compose.runtime.Composer as j_2
import v1.q3_2
import v1.s3_2

class ItemContent(
    val tag: String?,
    val label: String?,
    val args: Array<out Any?>,
    val state: j1_2
) : (m1_2, j_2, Int) -> Unit {
    override fun invoke(padding: m1_2, composer: j_2, changed: Int) {
        // The padding bit is only computed when the 6 bits of changed are still zero; for example,
        // changed=0 with J returning false gives dirty=2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.J(padding)) 4 else 2) else changed
        // With mask 0x13, dirty=18 means the padding bit is 2 and bit 1 is clear.
        if ((dirty and 0x13) == 18 && composer.t()) {
            composer.w()
        } else {
            val modifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.ui.f_2.a_2.a, padding)
            val measurePolicy = f1.i_2.e(h2.b_2.a_2.a, false)
            val keyHash = composer.E()
            val localMap = composer.z()
            val materialized = androidx.compose.ui.e_2.c(modifier, composer)
            val factory = f3.g_2.a_2.b_7
            if (composer.u() == null) {
                q3_2.b()
            }
            composer.s()
            if (composer.n()) {
                composer.v(factory)
            } else {
                composer.A()
            }
            s3_2.a(f3.g_2.a_2.f, measurePolicy, composer)
            s3_2.a(f3.g_2.a_2.e_4, localMap, composer)
            val setKeyHash = f3.g_2.a_2.g
            if (composer.n() || composer.g() != keyHash) {
                k_2.b(keyHash, composer, keyHash, setKeyHash)
            }
            s3_2.a(f3.g_2.a_2.d_4, materialized, composer)
            val formatArgs = arrayOfNulls<Any?>(1)
            // Only the element at position state.i() is shown, so that value must be a valid index
            // into args.
            formatArgs[0] = args[state.i()]
            DetailState.render(tag, label, composer, formatArgs)
            composer.I()
        }
    }
}
