/*
 * Analytics event contract: a key, string properties, and a tracker filter that accepts every
 * tracker by default.
 */
package app.analytics.event

interface TrackingEvent {
    /** イベントの種別 */
    val key: String

    /**
     * イベントのプロパティ
     */
    val properties: Map<String, String>

    /**
     * このイベントを処理できるか判定する（既定では全てのトラッカーで処理する）
     */
    fun accepts(tracker: Tracker): Boolean = true
}
