/*
 * Callbacks invoked by call history rows: colleague and person taps pass their entry, while detail
 * and header taps pass nothing.
 */
package app.callhistory.model

import app.calllog.model.CallHistory
import app.calllog.model.CallHistoryType

interface CallHistoryListener {
    fun onColleagueItemClicked(userCallHistory: CallHistory.UserCallHistory)
    fun onPersonItemClicked(personCallHistory: CallHistory.TelvaViaCallHistory)
    fun onDetailClicked()
    fun onHeaderClicked()
    fun onWithheldItemClicked(item: String?, callType: CallHistoryType?)
}
