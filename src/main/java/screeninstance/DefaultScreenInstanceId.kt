/*
 * Shared ID for global actions; every event store handles actions carrying it.
 */
package screeninstance

object DefaultScreenInstanceId : ScreenInstanceId
