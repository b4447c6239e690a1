package handlers

import app.message.model.MessageSelectionTarget
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity

/**
 * Reads the selection target a share screen was opened with: the person share screen's target
 * stands under "key.contact", where the share-by-message screen puts it.
 */
class SelectionTargetProvider(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? =
        (target as BeldaTraActivity).intent.getSerializableExtra("key.contact") as MessageSelectionTarget
}
