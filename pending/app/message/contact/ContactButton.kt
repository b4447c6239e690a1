/*
 * Passes the modifier, a shape from l1.g_2.b(4f), DesignColors.surface and a ContactDetailContent
 * built from contactButton to r1.u0_2.a, unless the check below takes the w() path instead. On
 * both paths, a non-null result of V() then gets a ComposeBranchLambda holding changed, the
 * modifier and contactButton.
 */
package app.message.contact

import androidx.compose.ui.Modifier
import app.compose3.ComposeBranchLambda
import designkit.DesignColors
import messagemodel.MessageContent

public fun ContactButton(
    modifier: Modifier,
    contactButton: MessageContent.ContactButton,
    composer: v1.j_2,
    changed: Int,
) {
    val restartComposer: v1.k_2 = composer.q(1806345023)
    var changedInt: Int
    if ((changed and 6) == 0) {
        changedInt = (if (restartComposer.J(modifier)) 4 else 2) or changed
    } else {
        changedInt = changed
    }
    if ((changed and 0x30) == 0) {
        changedInt = changedInt or if (restartComposer.l(contactButton)) 32 else 16
    }
    // Worked case: changed = 0 with J false and l false gives 2 or 16 = 18, and 18 and 0x13 = 18,
    // so the draw is bypassed only when t() is also true.
    if ((changedInt and 0x13) == 18 && restartComposer.t()) {
        restartComposer.w()
    } else {
        val surfaceColor: Long = DesignColors.surface
        r1.u0_2.a(
            modifier,
            l1.g_2.b(4f),
            surfaceColor,
            0.0f,
            d2.c_2.b(-508835806, ContactDetailContent(contactButton), restartComposer),
            restartComposer,
            (changedInt and 0xe) or 0x180000,
            56,
        )
    }
    val endRestartGroup: v1.d2_2? = restartComposer.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = ComposeBranchLambda(changed, 1, modifier, contactButton)
    }
}
