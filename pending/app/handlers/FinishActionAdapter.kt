package app.handlers

import androidx.compose.ui.focus.b_2
import com.welrerio.feature.contactdetail.MellaFenActivity
import m2.d0_2

class FinishActionAdapter(
    val kind: Int,
    private val receiver: Any
) : () -> Unit {

    override fun invoke() {
        // Kind 0 needs a MellaFenActivity receiver and every other kind a b_2; a mismatch
        // throws ClassCastException.
        when (kind) {
            0 -> (receiver as MellaFenActivity).finish()
            else -> {
                val target = receiver as b_2
                if (target.f.K1() == d0_2.Inactive) {
                    target.c.invoke()
                }
            }
        }
    }
}
