/*
 * Defines two composable lambdas for a pager: a padded content block and a top bar that hosts it.
 * The top bar checks whether its state argument changed, skips recomposition when it can, and
 * otherwise passes the state and the content lambda to y5_2.b.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import r1.b6_2
import r1.n6_2
import r1.s5_2
import r1.y5_2
import app.theme.ColorPalette

/**
 * Each page's body is 12 dp of padding plus ColorPalette.color04, with an inner lambda built from
 * CompanyInformationSectionItemBinding(data).
 */
internal val pagerContentLambda = d2.a_2(155591369, false) { data: s5_2, composer: Composer, _: Int ->
    n6_2.a(
        Modifier.padding(12.dp),
        null,
        false,
        null,
        ColorPalette.color04,
        0L,
        0f,
        d2.c_2.b(-1054742686, CompanyInformationSectionItemBinding(data), composer),
        composer,
        12582918,
        110
    )
}

internal val pagerTopBarLambda = d2.a_2(405327228, false) { state: b6_2, composer: Composer, changed0: Int ->
    var changed = changed0
    // When the caller has not yet recorded whether state changed, the composer is asked, and the
    // answer is stored as 4 for changed or 2 for unchanged.
    if ((changed and 0x6) == 0) {
        changed = changed or (if (composer.changed(state)) 4 else 2)
    }

    // Пропуск, если входные данные не изменились
    val shouldSkip = (changed and 0x13) == 18
    // The skip needs bits 2 and 16 set and bit 1 clear, so that (changed and 0x13) equals 18.
    if (shouldSkip && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Only the state's change bits are forwarded, with fixed extra flags added.
        y5_2.b(
            state,
            null,
            pagerContentLambda,
            composer,
            (changed and 0xe) or 0x180,
            2
        )
    }
}
