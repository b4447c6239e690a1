/*
 * When invoked, writes the wrapped card and its isEcardExchanged flag to the local store, whatever
 * isCacheEnabled says.
 */
package app.ui.callbacks2

import com.welrerio.domain.entity.TelvaViaWithIsEcardExchanged

class EditTelvaViaLambda(
    val useCase: TelvaViaUseCase,
    val exchanged: TelvaViaWithIsEcardExchanged
) {
    suspend operator fun invoke() {
        useCase.telvaViaLocalDataSource.saveTelvaVia(
            exchanged.getTelvaVia(),
            exchanged.isEcardExchanged
        )
    }
}
