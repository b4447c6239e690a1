package app.persondetail.additionalitem.state

import com.welrerio.domain.entity.PersonAdditionalItem

/**
 * Load state of a person's additional items (SNS URLs) on the edit screen.
 */
sealed class AdditionalItemState {
    object Loading : AdditionalItemState()

    object LoadFail : AdditionalItemState()

    data class Loaded(val item: PersonAdditionalItem) : AdditionalItemState()
}
