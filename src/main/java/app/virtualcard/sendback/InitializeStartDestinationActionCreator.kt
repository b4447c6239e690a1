/*
 * Chooses which VirtualCardSelection the flow starts on, based on the launch mode, and publishes
 * it through InitializeStartDestinationAction: Loading first, then Success with the chosen
 * destination. Most modes map straight to a fixed selection, some carrying the mode's own id.
 * ListLaunch is the only mode that reads the pending-view flag and the terms state, and
 * DradeNorVirtualCardUnregistered is the only one that fetches the card list.
 * StartDestinationStore receives both actions and turns API failures from this creator into Idle,
 * Failed or Error.
 */
package app.virtualcard.sendback

import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import results.CandidateRequestState
import app.virtualcard3.VirtualCardSelection
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.router.VirtualCardModuleRouter.LaunchMode
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

internal class InitializeStartDestinationActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val virtualCardRepository: VirtualCardRepository,
    private val launchMode: LaunchMode,
) : ScreenInstanceApiActionCreator0() {
    override suspend fun createActions() {
        // This is dispatched before the suspending lookups, so the store holds Loading while they
        // run.
        dispatcher.dispatch(InitializeStartDestinationAction(ViewerData.Loading))

        // Both lookups run before the mode is checked, so every launch mode waits on them even
        // though only ListLaunch reads their results. If either lookup throws, Success is never
        // dispatched.
        val pendingViewStart = virtualCardRepository.getVirtualCardPendingViewStart()
        val virtualCardTerm = virtualCardRepository.getVirtualCardTerms()
        val virtualCardStartDestination = when (val mode = launchMode) {
            is LaunchMode.ListLaunch -> {
                // A pending view takes precedence over the terms state, whatever that state is.
                if (pendingViewStart) {
                    // 共有待ち表示可能
                    VirtualCardSelection.Pending
                } else {
                    when (virtualCardTerm) {
                        is CandidateRequestState.NotFound -> VirtualCardSelection.Completed
                        is CandidateRequestState.Found -> {
                            // This is an exhaustive when expression, so a new TelvaViaEntryStatus
                            // entry fails compilation here instead of falling through.
                            when (virtualCardTerm.entry.entryStatus) {
                                // 處理完了
                                TelvaViaEntryStatus.AVAILABLE -> VirtualCardSelection.Completed
                                // 判読不可
                                TelvaViaEntryStatus.UNREADABLE -> VirtualCardSelection.Completed
                                // Entries that are unprocessed or in OCR give Unknown, while
                                // AVAILABLE, UNREADABLE and a NotFound term all give Completed.
                                TelvaViaEntryStatus.UNPROCESSED -> VirtualCardSelection.Unknown
                                TelvaViaEntryStatus.OCR -> VirtualCardSelection.Unknown
                            }
                        }
                    }
                }
            }

            is LaunchMode.HomeLaunch -> VirtualCardSelection.None

            is LaunchMode.UserLaunch -> VirtualCardSelection.ColleagueVirtualCard(mode.userId)

            is LaunchMode.RegisterDirectly -> VirtualCardSelection.TelvaViaSelected(mode.telvaViaId)

            is LaunchMode.QRCodeDirectly -> VirtualCardSelection.QrCodeCard(mode.virtualCardId)

            is LaunchMode.ExchangeHistoryDirectly -> VirtualCardSelection.OutgoingHistory(mode.outgoingHistoryId)

            is LaunchMode.ManualLaunch -> VirtualCardSelection.Cancelled

            is LaunchMode.ScanLaunch -> VirtualCardSelection.Reset

            is LaunchMode.DradeNorVirtualCardUnregistered -> {
                val virtualCardList = virtualCardRepository.getVirtualCardList()

                // Only a null list yields Empty; a non-null list, even one with no items, yields
                // Loading.
                if (virtualCardList == null) VirtualCardSelection.Empty else VirtualCardSelection.Loading
            }
        }

        dispatcher.dispatch(
            InitializeStartDestinationAction(
                ViewerData.Success(
                    virtualCardStartDestination,
                ),
            ),
        )
    }
}
