package app.companysearch2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.util2.ComposeUtils
import r1.n8_2
import app.theme.AppColors
import app.theme.TextStyles as AppTypography

class DetailSearchButton(
    val onDetailSearchClick: () -> Unit
) : (v1.j_2, Int) -> Unit {

    override fun invoke(composer: v1.j_2, flags: Int) {
        if ((flags and 0x3) == 0x2 && composer.t()) {
            composer.w()
        } else {
            val text = ComposeUtils.getStringRes(R.string.simple_search_toolbar_detail_search, composer)
            // Keeps body typography but recolours it to secondaryText; every other style field
            // stays at its default.
            val style = o3.g0_2.a(
                AppTypography.body,
                AppColors.secondaryText,
                0L,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777214
            )
            // This end padding sits outside clickable, so the margin is not tappable. The 4dp
            // padding added after clickable lies inside it and enlarges the touch area.
            val modifier = Modifier.padding(end = 16.dp)
            composer.K(-1786811405)
            val changed = composer.J(onDetailSearchClick)
            var clickHandler = composer.g()
            // The lambda is remembered and replaced only when onDetailSearchClick changes or
            // nothing is cached yet.
            if (changed || clickHandler == v1.j_2.a_2.a) {
                clickHandler = { onDetailSearchClick() }
                composer.D(clickHandler)
            }
            composer.C()
            @Suppress("UNCHECKED_CAST")
            n8_2.b(
                text,
                modifier.clickable(onClick = clickHandler as () -> Unit).padding(4.dp),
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
                0,
                null,
                style,
                composer,
                0,
                0,
                65532
            )
        }
    }
}
