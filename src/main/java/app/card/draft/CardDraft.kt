/*
 * Serializable holder pairing a card with an editable note and an untyped list of items.
 */
package app.card.draft

import com.welrerio.domain.entity.New
import java.io.Serializable

class CardDraft(val card: New) : Serializable {
    var note = ""
    val items = arrayListOf<Any>()
}
