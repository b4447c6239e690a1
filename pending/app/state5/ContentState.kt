package app.state5

import app.company.detail2.InfoRowState
import option.Option

/**
 * Either the content rows are shown, each row optional, or the section is hidden and has no rows.
 */
sealed interface ContentState {
    data class ScreenStateHolder(
        val correspondentBankNames: Option<InfoRowState>,
        val suppliers: Option<InfoRowState>,
        val salesDestinations: Option<InfoRowState>
    ) : ContentState {
        /**
         * The string reports the name ContentShown, not ScreenStateHolder.
         */
        override fun toString(): String =
            "ContentShown(correspondentBankNames=$correspondentBankNames, suppliers=$suppliers, salesDestinations=$salesDestinations)"
    }

    object ContentHidden : ContentState
}
