package app.companysearch2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import r1.m3_2

class ToolbarActionButton(
    val onClick: () -> Unit
) : (v1.j_2, Int) -> Unit {

    override fun invoke(composer: v1.j_2, flags: Int) {
        // Skips work when flags show unchanged inputs and the composer allows skipping.
        if ((flags and 0x3) == 0x2 && composer.t()) {
            composer.w()
        } else {
            composer.K(-1786845771)
            val changed = composer.J(onClick)
            var clickHandler = composer.g()
            // The click lambda is cached in composition and replaced only when onClick changes or
            // nothing is cached yet.
            if (changed || clickHandler == v1.j_2.a_2.a) {
                clickHandler = { onClick() }
                composer.D(clickHandler)
            }
            composer.C()
            @Suppress("UNCHECKED_CAST")
            m3_2.a(
                clickHandler as () -> Unit,
                Modifier.padding(start = 16.dp),
                false,
                null,
                AppBarIcons.backIcon,
                composer,
                24624,
                12
            )
        }
    }
}
