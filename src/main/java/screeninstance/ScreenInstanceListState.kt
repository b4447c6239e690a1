package screeninstance

/**
 * A [FluxStore] of a list, keyed by a [screeninstance.ScreenInstanceId].
 */
abstract class ScreenInstanceListState<T : Any?>
(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<List<T>>(dispatcher, screenInstanceId)
