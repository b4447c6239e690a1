package inboxmodel

import app.pribevo.model.CardListState
import app.pribevo.model.PribeVoItem
import app.pribevo.model.PribeVoState
import app.pribevo.model.ScrollCommand
import candidate.CandidateItem
import candidate.CandidateList
import candidate.CandidateSelection

/** The suggestions page of the suggested card screen. */
sealed interface SuggestionPage {

    /** The page shown with [state]; [pageCount] is the pager's page count. */
    data class Shown(val state: ScreenState, val pageCount: Int) : SuggestionPage {

        companion object {
            /**
             * The page for the store's content: a loading list is Initial; a loaded one gives its
             * cards (and a last, empty page), the current position, and the scroll still to make.
             */
            fun of(content: PribeVoState.Content): Shown =
                when (val list = content.listState) {
                    CardListState.Loading -> Shown(ScreenState.Initial, 0)
                    is CardListState.Loaded -> {
                        val cards = CandidateList(
                            list.items.list.map { toCandidateItem(it, list.isActionEnabled) } + CandidateItem.Empty
                        )
                        Shown(
                            ScreenState.Loaded(
                                cards = cards,
                                currentPage = list.currentPosition,
                                isEditable = list.isActionEnabled,
                                isIndicatorVisible = list.currentPosition < list.totalCount,
                                isPagerVisible = list.currentPosition >= list.totalCount,
                                pageCount = list.totalCount,
                                autoScrollSelection = when (val command = list.scrollCommand) {
                                    ScrollCommand.None -> CandidateSelection.Empty
                                    ScrollCommand.Next -> CandidateSelection.Card(list.currentPosition + 1)
                                    is ScrollCommand.ScrollTo -> CandidateSelection.Card(command.index)
                                },
                                isAutoScrollEnabled = list.isSwipeEnabled,
                            ),
                            cards.items.size,
                        )
                    }
                }

            // The store's cards carry no country code or share flag: they are shown unset.
            private fun toCandidateItem(item: PribeVoItem, isActionEnabled: Boolean): CandidateItem =
                when (item) {
                    is PribeVoItem.Standard -> CandidateItem.StandardCandidateItem(
                        item.id, item.organizationCode, item.companyName, item.lastName, item.firstName,
                        item.departmentName, item.title, item.email, item.memo, null, item.tel, item.mobile,
                        item.fax, item.address, item.tags, false, isActionEnabled,
                    )
                    is PribeVoItem.TakenIn -> CandidateItem.TakenInCandidateItem(
                        item.id, item.organizationCode, item.companyName, item.lastName, item.firstName,
                        item.departmentName, item.title, item.email, item.memo, null, item.mobile, item.tel,
                        item.fax, item.address, item.tags, false,
                    )
                    is PribeVoItem.Deleted -> CandidateItem.RemovedCandidateItem(
                        item.id, item.organizationCode, item.companyName, item.lastName, item.firstName,
                        item.departmentName, item.title, item.email, item.memo, null, item.tel, item.mobile,
                        item.fax, item.address, item.tags, false,
                    )
                    is PribeVoItem.NeverShowAgain -> CandidateItem.NeverShownAgainCandidateItem(
                        item.id, item.organizationCode, item.companyName, item.lastName, item.firstName,
                        item.departmentName, item.title, item.email, item.memo, null, item.tel, item.mobile,
                        item.fax, item.address, item.tags, false,
                    )
                }
        }
    }
}
