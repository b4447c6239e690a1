/*
 * Keeps the virtual card exchange history as a list of display items and rebuilds it from
 * dispatched actions. Paged fetch states add month headers, received rows and sent rows, with at
 * most one Loading or Error footer at the end. Send-back states and send-back errors patch a
 * single received row in place. Every change copies the current list, edits the copy and publishes
 * it with setValue. A send-back Loading must be handled before its BadRequest error, because the
 * error branch finds the row by the id remembered from Loading.
 */
package app.virtualcard.sendback

import com.welrerio.R
import com.welrerio.domain.entity.IncomingHistoryId
import com.welrerio.domain.entity.virtualcard.ExchangeHistoryType
import com.welrerio.domain.entity.virtualcard.VirtualCardOldestExchangeWithPerson
import app.util7.formatDateTime
import app.util7.formatYearMonth
import event.Action
import screeninstance.ActivityScope
import screeninstance.Dispatcher
import screeninstance.FluxStore
import action.ErrorAction
import com.welrerio.flux.core.network.ApiErrorPayload
import virtualcard.exchangehistory.ExchangeHistoryItem
import virtualcard.exchangehistory.ExchangeHistoryItemMapper
import java.util.Calendar

class VirtualCardHistoryStore(
    dispatcher: Dispatcher,
    scope: ActivityScope,
    private val exchangeItemMapper: ExchangeHistoryItemMapper
) : FluxStore<List<ExchangeHistoryItem>>(dispatcher, scope) {

    // Remembered so that a rejected send-back can be marked on the matching item.
    private var incomingHistoryId: IncomingHistoryId? = null

    /**
     * Starts observers off with an empty list before any page has been fetched.
     */
    init {
        setValue(emptyList())
    }

    override fun handleAction(action: Action) {
        when (action) {
            is ExchangeHistoriesAction -> {
                when (val state = action.state) {
                    is ContactsState.Loading -> {
                        // The first page replaces the whole list. Later pages keep it, drop a
                        // trailing Error footer, and add one Loading footer, which is not added
                        // again if it is already last.
                        if (state.pageNumber.isFirst) {
                            setValue(emptyList())
                        } else {
                            // For example, a failed page leaves [Sent, Error], and requesting that
                            // page again turns it into [Sent, Loading].
                            val newList = currentItems()
                            if (newList.lastOrNull() == ExchangeHistoryItem.Error) {
                                newList.removeAt(newList.lastIndex)
                            }
                            if (newList.lastOrNull() != ExchangeHistoryItem.Loading) {
                                newList.add(ExchangeHistoryItem.Loading)
                            }
                            setValue(newList)
                        }
                    }
                    is ContactsState.Success -> {
                        // The spinner footer is removed before rows are appended, so new rows
                        // follow the last real item rather than the spinner.
                        val newList = currentItems().apply {
                            if (lastOrNull() == ExchangeHistoryItem.Loading) {
                                removeAt(lastIndex)
                            }
                        }
                        val monthlyExchanges = state.fetchedResult.monthlyExchanges
                        val outgoingHistoryId = state.outgoingHistoryId
                        // The last month header already in the list; a new header is added only for a different month.
                        val lastMonthHeader =
                            newList.toMutableList().findLast { it is ExchangeHistoryItem.MonthHeader } as? ExchangeHistoryItem.MonthHeader
                        // Numbering continues from the last item's index, or from 0 on an empty
                        // list. Because of the pre-increment, the first new item on an empty list
                        // gets 1.
                        var itemIndex = newList.lastOrNull()?.index ?: 0
                        // For each month, the date is set to day 1 before the year and zero-based
                        // month are set, so a current day such as the 31st cannot spill into the
                        // next month. Month 3 becomes Calendar.MONTH 2, which is March.
                        monthlyExchanges.forEach { monthlyExchange ->
                            val date = Calendar.getInstance().apply {
                                set(Calendar.DAY_OF_MONTH, 1)
                                set(Calendar.YEAR, monthlyExchange.year)
                                set(Calendar.MONTH, monthlyExchange.month - 1)
                            }.time
                            // The header is compared by its formatted label. If the list already
                            // ends with the March header and the first fetched month is March, no
                            // second March header is added.
                            if (lastMonthHeader?.label != date.formatYearMonth()) {
                                newList.add(
                                    ExchangeHistoryItem.MonthHeader(
                                        ++itemIndex, date.formatYearMonth()
                                    )
                                )
                            }
                            // Each exchange becomes one row whose label text is resolved here from
                            // string resources. The row is then placed under the month header just
                            // handled.
                            val exchangeHistory =
                                monthlyExchange
                                    .exchanges
                                    .map { exchange: VirtualCardOldestExchangeWithPerson ->
                                        val personName =
                                            exchange.personInfo?.personName?.toString()
                                        val companyName = exchange.personInfo?.companyName
                                        val resources =
                                            exchangeItemMapper.context.resources
                                        when (exchange.exchangeType) {
                                            ExchangeHistoryType.INCOMING -> {
                                                // A received row must have an incoming history id.
                                                // If it has none, the exception stops the whole
                                                // update, and setValue below is never reached.
                                                ExchangeHistoryItem.Received(
                                                    ++itemIndex,
                                                    exchange.personInfo?.personId,
                                                    exchange.personInfo?.telvaViaId,
                                                    exchange.incomingHistoryId
                                                        ?: throw IllegalStateException("incoming id is null, in spite of the item is incoming history"),
                                                    exchange.outgoingHistoryId,
                                                    exchange.date.formatDateTime(),
                                                    when {
                                                        // The label depends on which names are present. With
                                                        // both names it uses company then person. With only
                                                        // a person name "A" it uses the no-company string
                                                        // with "A". With only a company it uses the no-name
                                                        // string. With neither it uses the string that takes
                                                        // no arguments.
                                                        personName.isNullOrEmpty().not() &&
                                                            companyName.isNullOrEmpty()
                                                            .not() -> resources.getString(
                                                            R.string.virtual_card_history_received_card_from,
                                                            companyName,
                                                            personName
                                                        )

                                                        personName.isNullOrEmpty().not() -> {
                                                            resources.getString(
                                                                R.string.virtual_card_history_received_card_from_no_company,
                                                                personName
                                                            )
                                                        }

                                                        companyName.isNullOrEmpty()
                                                            .not() -> {
                                                            resources.getString(
                                                                R.string.virtual_card_history_received_card_from_no_name,
                                                                companyName
                                                            )
                                                        }

                                                        else -> resources.getString(
                                                            R.string.virtual_card_history_received_card_from_no_name_no_company
                                                        )
                                                    },
                                                    exchange.exchangedEachOther,
                                                    exchange.canSendBack
                                                )
                                            }
                                            ExchangeHistoryType.OUTGOING -> {
                                                // A sent row must have an outgoing history id. Its
                                                // final flag is true only on the initial load, for
                                                // the exchange whose outgoing id equals the state's
                                                // outgoingHistoryId as a string.
                                                ExchangeHistoryItem.Outgoing(
                                                    ++itemIndex,
                                                    exchange.personInfo?.personId,
                                                    exchange.personInfo?.telvaViaId,
                                                    exchange.outgoingHistoryId
                                                        ?: throw IllegalStateException("outgoing id is null, in spite of the item is outgoing history"),
                                                    exchange.date.formatDateTime(),
                                                    if (exchange.exchangedEachOther) {
                                                        // A mutual exchange with a digitized contact gets
                                                        // the same four-way name choice as received rows.
                                                        // Otherwise, including when isDigitized is null, it
                                                        // gets the unprocessed text.
                                                        if (exchange.personInfo
                                                                ?.isDigitized == true
                                                        ) {
                                                            if (personName.isNullOrEmpty()
                                                                    .not() && companyName.isNullOrEmpty()
                                                                    .not()
                                                            ) {
                                                                resources.getString(
                                                                    R.string.virtual_card_history_sent_card_to,
                                                                    companyName,
                                                                    personName
                                                                )
                                                            } else if (personName.isNullOrEmpty()
                                                                    .not()
                                                            ) {
                                                                resources.getString(
                                                                    R.string.virtual_card_history_sent_card_to_no_company,
                                                                    personName
                                                                )
                                                            } else if (companyName.isNullOrEmpty()
                                                                    .not()
                                                            ) {
                                                                resources.getString(
                                                                    R.string.virtual_card_history_sent_card_to_no_name,
                                                                    companyName
                                                                )
                                                            } else {
                                                                resources.getString(
                                                                    R.string.virtual_card_history_sent_card_to_no_name_no_company
                                                                )
                                                            }
                                                        } else {
                                                            resources.getString(
                                                                R.string.virtual_card_history_sent_card_to_unprocessed
                                                            )
                                                        }
                                                    } else {
                                                        // Sent cards that were never exchanged back all
                                                        // share one text, whatever names are known.
                                                        resources.getString(
                                                            R.string.virtual_card_history_sent_and_not_returned
                                                        )
                                                    },
                                                    exchange.exchangedEachOther,
                                                    state.isInitialLoad && exchange.outgoingHistoryId == outgoingHistoryId.toString()
                                                )
                                            }
                                        }
                                    }
                            // Rows are appended after any header added above, so each month's rows
                            // directly follow their header.
                            newList.addAll(exchangeHistory)
                        }
                        // The list is published once, after all months have been appended.
                        setValue(newList)
                    }
                    is ContactsState.Error -> {
                    }
                }
            }
            is SendBackAction -> {
                // Only Loading and Success touch the store: Loading records the id, and Success
                // updates the row.
                when (val payload = action.payload) {
                    is SendBackState.Loading -> {
                        // Stored here so that a later BadRequest error, handled in the ErrorAction
                        // branch, can find the row.
                        incomingHistoryId = payload.incomingHistoryId
                    }
                    is SendBackState.Success -> {
                        // Finds the first received row with the sent-back id. If there is no
                        // match, the index is -1, getOrNull returns null, and the list is left
                        // unpublished.
                        val newList = currentItems()
                        val index =
                            newList.indexOfFirst {
                                (it as? ExchangeHistoryItem.Received)?.incomingHistoryId == payload.incomingHistoryId.value
                            }
                        (newList.getOrNull(index) as? ExchangeHistoryItem.Received)?.run {
                            // The matching row is replaced with a copy marked as exchanged in both
                            // directions, and the new list is published.
                            newList[index] = copy(exchangedEachOther = true)
                            setValue(newList)
                        }
                    }
                    // These states leave the list unchanged.
                    SendBackState.Done,
                    SendBackState.Idle,
                    is SendBackState.Error -> {
                    }
                }
            }
            is ErrorAction -> {
                // Which branch runs depends on the payload's from value, which identifies the
                // action creator that failed.
                with(action.payload) {
                    when {
                        from is VirtualCardExchangeHistoriesFetchActionCreator -> {
                            // A fetch failure swaps a trailing Loading footer for one Error footer
                            // and never adds a second one. For example, [Sent, Loading] becomes
                            // [Sent, Error].
                            val newList = currentItems()
                            if (newList.lastOrNull() == ExchangeHistoryItem.Loading) {
                                newList.removeAt(newList.lastIndex)
                            }
                            if (newList.lastOrNull() != ExchangeHistoryItem.Error) {
                                newList.add(ExchangeHistoryItem.Error)
                            }
                            setValue(newList)
                        }
                        from is VirtualCardSendBackActionCreator && this is ApiErrorPayload.BadRequestError -> {
                            // The row is looked up by the id remembered from the send-back
                            // Loading. If that id is null or no row has it, nothing is published.
                            val newList = currentItems()
                            val index =
                                newList.indexOfFirst {
                                    (it as? ExchangeHistoryItem.Received)?.incomingHistoryId == incomingHistoryId?.value
                                }
                            (newList.getOrNull(index) as? ExchangeHistoryItem.Received)?.run {
                                // After a BadRequest, the row stops offering send-back by setting
                                // canSendBack to false.
                                newList[index] = copy(canSendBack = false)
                                setValue(newList)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a mutable copy of the published list, or an empty list when no value is set. Callers
     * edit the copy and publish it with setValue, never changing the list observers already hold.
     */
    private fun currentItems(): ArrayList<ExchangeHistoryItem> {
        return ArrayList(liveData.value ?: emptyList())
    }
}
