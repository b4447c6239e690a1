/*
 * Keeps the finance info state. Payload actions replace the whole state, while toggle actions
 * rebuild the section list with one section's expanded flag flipped and carry the footer over
 * unchanged.
 */
package app.finance.format

import actions.Action
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId

class FinanceInfoStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<FinanceInfoState>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        when (action) {
            is PayloadHolder -> {
                // A payload item becomes Updated; an empty item resets the state to Empty and
                // discards any expanded flags.
                when (val item = action.payload) {
                    is ItemState.PayloadItemState -> updateState(FinanceInfoState.Updated(item.payload))
                    is ItemState.EmptyItemState -> updateState(FinanceInfoState.Empty)
                }
            }
            is ToggleSectionAction -> {
                val value = state
                // Toggles that arrive before any Updated state exists are dropped, not queued.
                if (value !is FinanceInfoState.Updated) return

                val item = action.payload.item
                val viewProperty = value.viewProperty
                val sections = viewProperty.sections.map { section ->
                    if (item.section == section.section) {
                        // Sections match by section alone, and the replacement is built from the
                        // action's item: if that item carried isExpanded = false, the section
                        // becomes expanded and takes the action's children.
                        FinanceInfoSectionItem(
                            isExpanded = !item.isExpanded,
                            children = item.children,
                            section = item.section,
                        )
                    } else {
                        section
                    }
                }

                updateState(
                    FinanceInfoState.Updated(
                        FinanceInfoViewProperty(
                            sections = sections,
                            footerItem = viewProperty.footerItem,
                        ),
                    ),
                )
            }
        }
    }
}
