package virtualcard.exchangehistory

import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.TelvaViaId

/**
 * One row of the virtual card exchange history: a month header, a received or an outgoing
 * exchange, or the list's loading or error footer. index numbers the rows in list order. A sent card's row gives its
 * binding its text, date, whether it opens and whether it is highlighted ([Tracker.ExchangeHistoryItem]).
 */
sealed class ExchangeHistoryItem(
    title: String? = null,
    date: String? = null,
    enabled: Boolean = false,
    highlighted: Boolean = false,
) : Tracker.ExchangeHistoryItem(title, date, enabled, highlighted) {
    abstract val index: Int

    /** The row's Epoxy id: its index, which no other row of the list has. */
    val id: Long get() = index.toLong()

    /** A header row: its [title] is what the header's binding shows. */
    sealed class Header(override val index: Int, @JvmField val title: String) : ExchangeHistoryItem(title)

    data class MonthHeader(override val index: Int, val label: String) : Header(index, label)

    data class Received(
        override val index: Int,
        val personId: PersonId?,
        val telvaViaId: TelvaViaId?,
        val incomingHistoryId: String,
        val outgoingHistoryId: String?,
        val date: String,
        val text: String,
        val exchangedEachOther: Boolean,
        val canSendBack: Boolean,
    ) : ExchangeHistoryItem()

    data class Outgoing(
        override val index: Int,
        val personId: PersonId?,
        val telvaViaId: TelvaViaId?,
        val outgoingHistoryId: String,
        val date: String,
        val text: String,
        val exchangedEachOther: Boolean,
        val highlighted: Boolean,
    ) : ExchangeHistoryItem(text, date, exchangedEachOther, highlighted) {
        /** Only a card that came back can be opened; a sent card left unanswered has no person to show. */
        val clickable: Boolean get() = exchangedEachOther
    }

    /** The footer while the next page loads. */
    object Loading : ExchangeHistoryItem() {
        override val index: Int = -1
    }

    /** The footer after a page failed to load. */
    object Error : ExchangeHistoryItem() {
        override val index: Int = -2
    }
}
