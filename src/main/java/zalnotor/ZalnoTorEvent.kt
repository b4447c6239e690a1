package zalnotor

import app.setting.InternalNewsResponse
import com.welrerio.domain.entity.EditingTelvaVia

/** How importing a card from a vCard file went: the imported card, or the error. */
sealed class ZalnoTorEvent {
    data class Success(val telvaVia: EditingTelvaVia) : ZalnoTorEvent()
    data class Failure(val error: InternalNewsResponse) : ZalnoTorEvent()
}
