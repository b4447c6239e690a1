package screeninstance

import event.Action
import event.ApiClient

/**
 * Publishes [Action]s on the underlying [ApiClient], wrapped in a [ScreenInstanceAction] tagged
 * either with this dispatcher's [ScreenInstanceId] or with [DefaultScreenInstanceId], so that every
 * listening [ScreenInstanceEventStore] can decide whether the action is addressed to it.
 */
class Dispatcher(
    val dispatcher: ApiClient,
    val screenInstanceId: ScreenInstanceId,
) {

    /** [dispatch] under the name the payload-carrying creators use. */
    fun dispatchPayload(action: Action) = dispatch(action)

    /**
     * Only stores holding this exact ID instance handle it, because stores compare IDs by
     * reference.
     */
    fun dispatch(action: Action) {
        val wrapper = ScreenInstanceAction(
            original = action,
            screenInstanceId = screenInstanceId,
        )
        dispatcher.publish(wrapper)
    }

    /**
     * Every listening store handles this, regardless of its own ID.
     */
    fun dispatchGlobal(action: Action) {
        val wrapper = ScreenInstanceAction(
            original = action,
            screenInstanceId = DefaultScreenInstanceId,
        )
        dispatcher.publish(wrapper)
    }
}
