package app.setting

import app.callbacks.IntPriorityQueue
import app.callbacks.subscribeWithHandlers
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks2.TelvaViaUseCase
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.legacy.presentation.setting.UnreadableBizCardsActivity
import search.UserSearchItem
import settings.prefix.CallSettingsRepository

/**
 * The unreadable cards screen's presenter: loads the signed-in user's cards that could not be read
 * into the screen's list. A failed load shows the error row with its retry.
 */
class UnreadableBizCardsHost(
    val activity: UnreadableBizCardsActivity,
    private val telvaViaUseCase: TelvaViaUseCase,
    /** The service setting that hides unreadable cards in the card lists. */
    val callSettingsRepository: CallSettingsRepository,
    private val errorHandler: ApiErrorMessageHandler,
    private val forceLogoutHandler: ForceLogoutHandler,
) {
    val disposables = IntPriorityQueue()

    fun load() {
        val userId = telvaViaUseCase.meLocalDataSource.getMeNonNull().user.id
        val request = telvaViaUseCase.search(
            UserSearchItem(userId), "", 0, TelvaViaSort.EXCHANGE_DATE_DESC, arrayOf(TelvaViaEntryStatus.UNREADABLE),
        )
        val subscription = request.subscribeWithHandlers(
            errorHandler,
            forceLogoutHandler,
            onApiError = { error -> error != null && CallbackDispatcher(10, this).invoke(error) as Boolean },
            onNext = { result -> activity.adapter.setCards(result.items) },
        )
        disposables.register(subscription)
    }

    /** [load] under the name the retry callbacks call. */
    fun reload() = load()

    /** The error row's retry: loads the cards again. */
    fun onRetryButtonClick() = load()
}
