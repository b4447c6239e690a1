package screeninstance

/**
 * Marker interface for an instance of a screen. For example:
 *
 * object ScreenInstanceId {
 *   object HomePage : ScreenInstanceId
 *   object SomethingList : ScreenInstanceId
 * }
 *
 * Actions dispatched through a [Dispatcher] are tagged with its screen instance ID, and a
 * [ScreenInstanceEventStore] only handles actions tagged with its own ID or with
 * [DefaultScreenInstanceId].
 */
interface ScreenInstanceId {
}
