/*
 * Models the entries of a candidate list as a sealed hierarchy. A contact-record interface is
 * extended by one that adds a display overlay and a control flag, with four data classes for item
 * states and an empty marker. Standard items have no overlay and take the control flag from the
 * caller. Removed and never-shown-again items fix their overlay and always report the control as
 * disabled. Taken-in items hold only the record.
 */
package candidate

import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.domain.entity.Tag
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

/**
 * The direct subtypes are Candidate and Empty, so a when on a CandidateItem is exhaustive with one
 * branch for each.
 */
sealed interface CandidateItem {
    /**
     * Each class in this file takes lastName before firstName in its constructor, so positional
     * calls must follow the class order, not this declaration order.
     */
    interface Candidate: CandidateItem {
        val id: TranscriptionSuggestedTelvaViaId
        val soc: WelrerioOrganizationCode?
        val companyName: String?
        val firstName: String?
        val lastName: String?
        val department: String?
        val title: String?
        val email: String?
        val tel: String?
        val mobile: String?
        val countryCode: TelvaViaCountryCodeSpecified?
        val fax: String?
        val address: Address?
        val tags: List<Tag>
        val memo: String?
        val isShared: Boolean
    }

    /**
     * TakenInCandidateItem implements only Candidate, so a Candidate must be checked for this type
     * before overlay or isControlEnabled can be read.
     */
    interface OverlayCandidateItem: Candidate {
        val overlay: ItemOverlay
        /**
         * Only StandardCandidateItem lets the caller set this; the removed and never-shown-again
         * classes return false from a getter.
         */
        val isControlEnabled: Boolean
    }

    /**
     * isControlEnabled is a primary-constructor value, so two items that differ only in that flag
     * are not equal, and copy can change it.
     */
    data class StandardCandidateItem(
        override val id: TranscriptionSuggestedTelvaViaId,
        override val soc: WelrerioOrganizationCode?,
        override val companyName: String?,
        override val lastName: String?,
        override val firstName: String?,
        override val department: String?,
        override val title: String?,
        override val email: String?,
        override val memo: String?,
        override val countryCode: TelvaViaCountryCodeSpecified?,
        override val tel: String?,
        override val mobile: String?,
        override val fax: String?,
        override val address: Address?,
        override val tags: List<Tag>,
        override val isShared: Boolean,
        override val isControlEnabled: Boolean,
    ) : OverlayCandidateItem {
        // Leaves memo and country code unset and enables the control.
        constructor(
            id: TranscriptionSuggestedTelvaViaId,
            soc: WelrerioOrganizationCode?,
            companyName: String?,
            lastName: String?,
            firstName: String?,
            department: String?,
            title: String?,
            email: String?,
            tel: String?,
            mobile: String?,
            fax: String?,
            address: Address?,
            tags: List<Tag>,
            shared: Boolean,
        ): this(
            id,
            soc,
            companyName,
            lastName,
            firstName,
            department,
            title,
            email,
            null,
            null,
            tel,
            mobile,
            fax,
            address,
            tags,
            shared,
            true
        )

        /**
         * This is declared in the class body, so the generated equals, hashCode, toString and copy
         * leave it out; it is NONE for every instance.
         */
        override val overlay: ItemOverlay = ItemOverlay.NONE
    }

    /**
     * Here mobile comes before tel, while the other classes take tel first, so a positional call
     * stores its first phone argument as mobile.
     */
    data class TakenInCandidateItem(
        override val id: TranscriptionSuggestedTelvaViaId,
        override val soc: WelrerioOrganizationCode?,
        override val companyName: String?,
        override val lastName: String?,
        override val firstName: String?,
        override val department: String?,
        override val title: String?,
        override val email: String?,
        override val memo: String?,
        override val countryCode: TelvaViaCountryCodeSpecified?,
        override val mobile: String?,
        override val tel: String?,
        override val fax: String?,
        override val address: Address?,
        override val tags: List<Tag>,
        override val isShared: Boolean
    ) : Candidate

    data class RemovedCandidateItem(
        override val id: TranscriptionSuggestedTelvaViaId,
        override val soc: WelrerioOrganizationCode?,
        override val companyName: String?,
        override val lastName: String?,
        override val firstName: String?,
        override val department: String?,
        override val title: String?,
        override val email: String?,
        override val memo: String?,
        override val countryCode: TelvaViaCountryCodeSpecified?,
        override val tel: String?,
        override val mobile: String?,
        override val fax: String?,
        override val address: Address?,
        override val tags: List<Tag>,
        override val isShared: Boolean
    ) : OverlayCandidateItem {
        override val overlay: ItemOverlay = ItemOverlay.REMOVED_ITEM_OVERLAY
        /**
         * As a getter, this gives false on every access and is not compared by equals.
         */
        override val isControlEnabled: Boolean
            get() = false
    }

    /**
     * Only the sixteen constructor values take part in equality. An instance with the same data as
     * a RemovedCandidateItem is still not equal to it, because generated equals also requires the
     * same class.
     */
    data class NeverShownAgainCandidateItem(
        override val id: TranscriptionSuggestedTelvaViaId,
        override val soc: WelrerioOrganizationCode?,
        override val companyName: String?,
        override val lastName: String?,
        override val firstName: String?,
        override val department: String?,
        override val title: String?,
        override val email: String?,
        override val memo: String?,
        override val countryCode: TelvaViaCountryCodeSpecified?,
        override val tel: String?,
        override val mobile: String?,
        override val fax: String?,
        override val address: Address?,
        override val tags: List<Tag>,
        override val isShared: Boolean
    ) : OverlayCandidateItem {
        override val overlay: ItemOverlay = ItemOverlay.NEVER_SHOWN_AGAIN_ITEM_OVERLAY
        override val isControlEnabled: Boolean
            get() = false

        // Leaves memo and country code unset.
        constructor(
            id: TranscriptionSuggestedTelvaViaId,
            soc: WelrerioOrganizationCode?,
            companyName: String?,
            lastName: String?,
            firstName: String?,
            department: String?,
            title: String?,
            email: String?,
            tel: String?,
            mobile: String?,
            fax: String?,
            address: Address?,
            tags: List<Tag>,
            shared: Boolean,
        ): this(
            id,
            soc,
            companyName,
            lastName,
            firstName,
            department,
            title,
            email,
            null,
            null,
            tel,
            mobile,
            fax,
            address,
            tags,
            shared,
        )
    }

    /**
     * This carries no candidate data and is not a Candidate, so it has no id or overlay; as an
     * object, every use is the same single instance.
     */
    object Empty: CandidateItem
}
