package screeninstance

import event.Action

/**
 * An [Action] wrapper associated with a [screeninstance.ScreenInstanceId].
 */
internal class ScreenInstanceAction(
    val original: Action,
    val screenInstanceId: ScreenInstanceId,
) : Action
