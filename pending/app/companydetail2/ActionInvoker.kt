/*
 * Defers one call: the stored target is cast back to a callback type chosen by kind and handed the
 * stored param, so one no-argument lambda type can stand in for three different callbacks.
 */
package app.companydetail2

import app.companydetail.ui.GaldaRiaState
import app.home.feed.InAppPromotionHolder
import app.promotion2.PromotionViewProperty

/**
 * 種別に応じて、保持したコールバックに保持した引数を渡して呼び出します。
 */
class ActionInvoker(
    val target: Any,
    val kind: Int,
    val param: Any
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kinds 0 and 1 call target as a one-argument function; any other kind, negatives
        // included, treats target as a promotion holder whose listener gets a secondary action.
        when (kind) {
            0 -> {
                (target as (GaldaRiaState.ListShown) -> Unit).invoke(param as GaldaRiaState.ListShown)
            }

            1 -> {
                (target as (String) -> Unit).invoke(param as String)
            }

            else -> {
                (target as InAppPromotionHolder).inAppPromotionOnClickListener
                    .onSecondaryAction(param as PromotionViewProperty.InAppPromotionViewProperty)
            }
        }
    }
}
