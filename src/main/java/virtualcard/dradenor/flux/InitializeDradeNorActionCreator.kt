package virtualcard.dradenor.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.navigation2.DradeNorParam
import app.repository.VirtualCardRepository
import flux.Dispatcher
import flux.QueryChangedActionCreator
import usecase.UseCase
import results.CardRefreshResult as RefreshResult
import registrationstate.RegistrationState
/**
 * Smart Entryの初期化アクションクリエイター。
 * 引数に与えられたSmartEntryParamもしくはURLRepositoryが保持するSmartEntryParamので初期化を実施する。
 *
 * 引数がnullでURLRepositoryもSmartEntryParamを持たない場合、
 * もしくはVirtualCardの更新に失敗した場合はReadyイベントをdispatchしない。
 *
 * @param dispatcher dispatcher
 * @param urlRepository SmartEntryのURL取得で利用
 * @param virtualCardRepository VirtualCardの更新で利用
 */
internal class InitializeDradeNorActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    private val urlRepository: UseCase,
    private val virtualCardRepository: VirtualCardRepository,
) : QueryChangedActionCreator<DradeNorParam?>() {

    /**
     * A non-null param takes priority and goes straight to Done, without refreshing the virtual
     * card.
     */
    override suspend fun createActions(param: DradeNorParam?) {
        when {
            param != null -> {
                dispatcher.dispatch(DradeNorAction(RegistrationState.VirtualCardRegistrationStarted(param)))
            }
            // With no param given, Ready is sent only when the repository holds a param and the
            // card refresh gives the card.
            urlRepository.getDradeNorParam() != null -> {
                when (virtualCardRepository.refreshVirtualCard()) {
                    is RefreshResult.WithUrl, is RefreshResult.WithId -> {
                        dispatcher.dispatch(DradeNorAction(RegistrationState.Ready))
                    }
                    // Forbidden, Processing and Available send nothing, so the state stays as it was.
                    RefreshResult.Forbidden, is RefreshResult.Processing, RefreshResult.Available -> { /* no-op */ }
                }
            }
            else -> { /* no-op */ }
        }
    }
}
