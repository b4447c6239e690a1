package app.ui.callbacks2

import com.welrerio.domain.entity.TelvaViaWithIsEcardExchanged

class EditInputtingTelvaViaLambda(
    val useCase: TelvaViaUseCase,
    val exchanged: TelvaViaWithIsEcardExchanged
) {
    suspend operator fun invoke() {
        // This is the same cache write as EditTelvaViaLambda, and isCacheEnabled is not consulted
        // here either.
        useCase.telvaViaLocalDataSource.saveTelvaVia(
            exchanged.getTelvaVia(),
            exchanged.isEcardExchanged
        )
    }
}
