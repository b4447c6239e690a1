package app.ui.model

import com.welrerio.domain.constant.TelvaViaEntryStatus

/** The label above a card row: a card still being digitized or one that could not be read says so. */
sealed interface TelvaViaItemTopLabelState {
    object None : TelvaViaItemTopLabelState

    object Processing : TelvaViaItemTopLabelState

    object Unreadable : TelvaViaItemTopLabelState

    companion object {
        fun fromEntryStatus(status: TelvaViaEntryStatus): TelvaViaItemTopLabelState = when (status) {
            TelvaViaEntryStatus.UNPROCESSED, TelvaViaEntryStatus.OCR -> Processing
            TelvaViaEntryStatus.UNREADABLE -> Unreadable
            TelvaViaEntryStatus.AVAILABLE -> None
        }
    }
}
