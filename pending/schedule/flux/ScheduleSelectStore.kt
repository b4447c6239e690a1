package schedule.flux

import action.Action
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import model.ScheduleItems

internal class ScheduleSelectStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<ScheduleItems>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) = when (action) {
        is SetScheduleAction -> applyPayload(action)
        is SelectTargetAction -> when (val state = state) {
            // A selection that arrives before any schedule has been set is dropped.
            null -> Unit
            else -> {
                val target = action.payload
                ScheduleItems(
                    items = state.items.map { item ->
                        when {
                            // The matching date is selected and every other selected item is
                            // cleared, so at most one item stays selected; if no date matches,
                            // none is selected.
                            item.date == target -> item.copy(selected = true)
                            item.selected -> item.copy(selected = false)
                            else -> item
                        }
                    }
                ).let { updateState(it) }
            }
        }

        else -> Unit
    }
}
