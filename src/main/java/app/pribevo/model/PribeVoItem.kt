/*
 * Models a page of the suggested-card list as one of four card classes that share the CardItem
 * fields. The class itself is the card's state, and Deleted and NeverShowAgain also share
 * RemovedItem. withState moves a card between classes by copying every field into the class for
 * the target state, so a state change never edits a field.
 */
package app.pribevo.model

import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.Tag
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import com.welrerio.domain.entity.WelrerioOrganizationCode
import java.util.Date

/** One page of the suggested card list. */
sealed interface PribeVoItem {

    /** A suggested card, in the state its class names. */
    sealed interface CardItem : PribeVoItem {
        /**
         * Identifies the suggested card; FailureState.Failed refers to cards by it.
         */
        val id: TranscriptionSuggestedTelvaViaId
        val organizationCode: WelrerioOrganizationCode?
        val companyName: String?
        val lastName: String?
        val firstName: String?
        val departmentName: String?
        val title: String?
        val email: String?
        val tel: String?
        val mobile: String?
        val fax: String?
        val address: Address?
        val tags: List<Tag>
        /**
         * Carried over unchanged by withState, like every other field.
         */
        val isEdited: Boolean
        /**
         * Defaults to null in each class except Deleted, where it must be passed.
         */
        val exchangedAt: Date?
        val memo: String?
    }

    /** A card the user removed from the list (deleted, or never to be shown again). */
    sealed interface RemovedItem : CardItem

    /**
     * Standard, TakenIn and NeverShowAgain take the fields in the same order and default
     * exchangedAt and memo to null.
     */
    data class Standard(
        override val id: TranscriptionSuggestedTelvaViaId,
        override val organizationCode: WelrerioOrganizationCode?,
        override val companyName: String?,
        override val lastName: String?,
        override val firstName: String?,
        override val departmentName: String?,
        override val title: String?,
        override val email: String?,
        override val tel: String?,
        override val mobile: String?,
        override val fax: String?,
        override val address: Address?,
        override val tags: List<Tag>,
        override val isEdited: Boolean,
        override val exchangedAt: Date? = null,
        override val memo: String? = null,
    ) : CardItem

    /**
     * TakenIn differs from Standard only by its class, which stands for the taken-in state.
     */
    data class TakenIn(
        override val id: TranscriptionSuggestedTelvaViaId,
        override val organizationCode: WelrerioOrganizationCode?,
        override val companyName: String?,
        override val lastName: String?,
        override val firstName: String?,
        override val departmentName: String?,
        override val title: String?,
        override val email: String?,
        override val tel: String?,
        override val mobile: String?,
        override val fax: String?,
        override val address: Address?,
        override val tags: List<Tag>,
        override val isEdited: Boolean,
        override val exchangedAt: Date? = null,
        override val memo: String? = null,
    ) : CardItem

    /**
     * Unlike the other classes, Deleted takes exchangedAt and memo right after email and has no
     * defaults, so positional calls must follow this order.
     */
    data class Deleted(
        override val id: TranscriptionSuggestedTelvaViaId,
        override val organizationCode: WelrerioOrganizationCode?,
        override val companyName: String?,
        override val lastName: String?,
        override val firstName: String?,
        override val departmentName: String?,
        override val title: String?,
        override val email: String?,
        override val exchangedAt: Date?,
        override val memo: String?,
        override val tel: String?,
        override val mobile: String?,
        override val fax: String?,
        override val address: Address?,
        override val tags: List<Tag>,
        override val isEdited: Boolean,
    ) : RemovedItem

    data class NeverShowAgain(
        override val id: TranscriptionSuggestedTelvaViaId,
        override val organizationCode: WelrerioOrganizationCode?,
        override val companyName: String?,
        override val lastName: String?,
        override val firstName: String?,
        override val departmentName: String?,
        override val title: String?,
        override val email: String?,
        override val tel: String?,
        override val mobile: String?,
        override val fax: String?,
        override val address: Address?,
        override val tags: List<Tag>,
        override val isEdited: Boolean,
        override val exchangedAt: Date? = null,
        override val memo: String? = null,
    ) : RemovedItem
}

/** The same card in the item class of [state]; the edited fields, tags and memo go along. */
fun PribeVoItem.CardItem.withState(state: CardItemState): PribeVoItem.CardItem = when (state) {
    // Each branch lists the fields positionally in its class's constructor order. The when has no
    // else, so every CardItemState value needs a branch here.
    CardItemState.STANDARD -> PribeVoItem.Standard(
        id, organizationCode, companyName, lastName, firstName, departmentName, title, email,
        tel, mobile, fax, address, tags, isEdited, exchangedAt, memo,
    )
    CardItemState.TAKEN_IN -> PribeVoItem.TakenIn(
        id, organizationCode, companyName, lastName, firstName, departmentName, title, email,
        tel, mobile, fax, address, tags, isEdited, exchangedAt, memo,
    )
    // Here exchangedAt and memo come right after email to match Deleted's order. The order used by
    // the other branches would not type-check, since a Date would land where a String is expected.
    CardItemState.REMOVED -> PribeVoItem.Deleted(
        id, organizationCode, companyName, lastName, firstName, departmentName, title, email,
        exchangedAt, memo, tel, mobile, fax, address, tags, isEdited,
    )
    // The NEVER_SHOWN_AGAIN state maps to NeverShowAgain, the second RemovedItem class.
    CardItemState.NEVER_SHOWN_AGAIN -> PribeVoItem.NeverShowAgain(
        id, organizationCode, companyName, lastName, firstName, departmentName, title, email,
        tel, mobile, fax, address, tags, isEdited, exchangedAt, memo,
    )
}
