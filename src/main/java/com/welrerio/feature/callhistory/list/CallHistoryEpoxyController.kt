/*
 * Turns a CallHistoryState into Epoxy list rows: each list item becomes one model, and call rows
 * pick their model type by the kind of call history they hold. Sub-header rows are reported as
 * sticky headers, and a spacer row is always appended at the end.
 */
package com.welrerio.feature.callhistory.list

import app.calllog.model.CallHistory
import app.calllog.model.CallHistoryState
import app.calllog.model.ListItem
import app.callhistory.model.CallHistoryListener
import app.callhistory.model.ColleagueCallHistoryEpoxyModel
import app.callhistory.model.PersonCallHistoryEpoxyModel
import app.callhistory.model.SimpleCallHistoryEpoxyModel
import app.callhistory.model.WithheldCallHistoryEpoxyModel
import calllog.CallLogEmptyEpoxyModel
import calllog.SpaceForFabEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel
import app.ui.common.LoadingIndicatorModel
import listcommon.SubHeaderEpoxyModel

internal class CallHistoryEpoxyController(
    private val clickListener: CallHistoryListener,
    private val onRetryListener: ErrorEpoxyClickListener
) : TypedEpoxyController<CallHistoryState>() {

    /**
     * Sticky status is read from the model now at the position, so every SubHeaderEpoxyModel stays
     * pinned while its section scrolls.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position) is SubHeaderEpoxyModel
    }

    /**
     * Called by Epoxy with the data last set; null data or null items build only the trailing
     * spacer.
     */
    override fun buildModels(data: CallHistoryState?) {
        val clickListener = clickListener
        val onRetryListener = onRetryListener
        data?.items?.forEach { item ->
            when (item) {
                is ListItem.CallHistoryItem -> {
                    with(item) {
                        // isDividerTopVisible and callHistory come from the item through with;
                        // each call row takes its callId as id, so call rows need distinct callIds
                        // for Epoxy to diff them.
                        val isDividerTopVisible = isDividerTopVisible
                        when (callHistory) {
                            is CallHistory.TelvaViaCallHistory -> {
                                PersonCallHistoryEpoxyModel()
                                    .setItemId(callHistory.callId)
                                    .personCallHistory(callHistory)
                                    .listener(clickListener)
                                    .showDivider(isDividerTopVisible)
                                    .addTo(this@CallHistoryEpoxyController)
                            }
                            is CallHistory.UserCallHistory -> {
                                ColleagueCallHistoryEpoxyModel()
                                    .setItemId(callHistory.callId)
                                    .colleagueCallHistory(callHistory)
                                    .listener(clickListener)
                                    .showDivider(isDividerTopVisible)
                                    .addTo(this@CallHistoryEpoxyController)
                            }
                            is CallHistory.TelephoneCallHistory -> {
                                SimpleCallHistoryEpoxyModel()
                                    .setItemId(callHistory.callId)
                                    .simpleCallHistory(callHistory)
                                    .listener(clickListener)
                                    .showDivider(isDividerTopVisible)
                                    .addTo(this@CallHistoryEpoxyController)
                            }
                            is CallHistory.UnknownCallHistory -> {
                                // Withheld calls get no listener, so clicks on their rows are not
                                // passed to clickListener.
                                WithheldCallHistoryEpoxyModel()
                                    .setItemId(callHistory.callId)
                                    .showDivider(isDividerTopVisible)
                                    .withheldCallHistory(callHistory)
                                    .addTo(this@CallHistoryEpoxyController)
                            }
                        }
                    }
                }
                is ListItem.DividerItem -> {
                    // Every item of this kind gets the same ID_ERROR id, and every loading item
                    // gets ID_PROGRESS, so the list should hold at most one of each.
                    ErrorEpoxyModel()
                        .setItemId(ID_ERROR)
                        .retryListener(onRetryListener)
                        .addTo(this@CallHistoryEpoxyController)
                }
                is ListItem.LoadingItem -> {
                    LoadingIndicatorModel()
                        .setItemId(ID_PROGRESS)
                        .addTo(this@CallHistoryEpoxyController)
                }
                is ListItem.SubHeaderItem -> {
                    // The sub-header id comes from its title, so two sections with the same title
                    // would share an id.
                    SubHeaderEpoxyModel()
                        .setItemId(item.title)
                        .displayText(item.displayText)
                        .addTo(this@CallHistoryEpoxyController)
                }
                is ListItem.EmptyItem -> {
                    // The empty-state row uses the same clickListener as the call rows.
                    CallLogEmptyEpoxyModel()
                        .setDefaultItemId()
                        .listener(clickListener)
                        .addTo(this@CallHistoryEpoxyController)
                }
            }
        }
        // Added after the loop whatever the data, so the list always ends with this spacer, even
        // when empty.
        SpaceForFabEpoxyModel()
            .setDefaultItemId()
            .addTo(this@CallHistoryEpoxyController)
    }

    companion object {
        /**
         * Fixed ids for the single error and loading rows.
         */
        private const val ID_ERROR = -4L
        private const val ID_PROGRESS = -3L
        private const val ID_SHORTCUT_PROMOTION = -2L
        private const val ID_SPACE_FOR_FAB = -1L
    }
}
