/*
 * Acts as a composable lambda that emits each slot, in list order, inside its own reusable
 * ComposeUiNode, and calls the slot with changed set to 0. When the lowest two bits of changed
 * equal 2 and the composer allows skipping, the whole group is skipped instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.compose5

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.node.ComposeUiNode

class ComposeSlotRunner(
    private val slots: List<(Composer, Int) -> Unit>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            slots.forEach {
                // Each slot is emitted inside its own reusable layout node
                val compositeKeyHash = composer.compoundKeyHash
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                // The compound key hash is written to the node only when the node is being
                // inserted or when it differs from the remembered value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                it(composer, 0)
                composer.endNode()
            }
        }
    }
}
