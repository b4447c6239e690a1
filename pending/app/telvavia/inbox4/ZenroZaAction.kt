/*
 * Runs one of four deferred actions chosen by an integer kind, casting the untyped target and
 * payload to the types that kind expects, so a wrong pairing fails with ClassCastException only
 * when invoked; every branch returns Unit whatever the target returns.
 */
package app.telvavia.inbox4

import app.analytics.event.AnalyticsTracker
import app.analytics.event.AppAction
import app.analytics.event.AppActionEvent
import candidate.TranscriptionSuggestionState
import app.telvavia.candidates.PrireTroFragment
import app.promotion2.ZenroZaCandidateViewProperty
import org.json.JSONObject
import java.util.LinkedHashMap

class ZenroZaAction(
    // レシーバ
    private val target: Any?,
    /**
     * 0: 文字起こし候補をレシーバへ渡す
     * 1: 文字列をレシーバへ渡す
     * 2: 候補の表示を計測してリスナーへ通知する
     * それ以外: プロパティを計測クライアントへ登録する
     */
    private val kind: Int,
    // 引数
    private val payload: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kind 0 unpacks a shown suggestion's target id and rollback state and passes both to a
        // two-argument function target.
        0 -> {
            val state = payload as TranscriptionSuggestionState.Shown
            val targetId = state.targetId
            val rollbackState = state.rollbackState
            (target as (Any?, Any?) -> Any?)(targetId, rollbackState)
            Unit
        }
        1 -> {
            (target as (String) -> Any?)(payload as String)
            Unit
        }
        // Kind 2 first records the count as an analytics action, then notifies the fragment's
        // click listener.
        2 -> {
            val target = target as PrireTroFragment
            val property = payload as ZenroZaCandidateViewProperty.Count
            target.tracker.track(AppActionEvent(AppAction.MailSignaturePromotion(property.count)))
            target.zenroZaCandidateOnClickListener.onNewsClicked()
            Unit
        }
        else -> {
            val client = (target as AnalyticsTracker).client
            val properties = payload as LinkedHashMap<*, *>
            // An opted-out client gets nothing registered; otherwise the map is turned into a
            // JSONObject of super properties.
            if (!client.hasOptedOut()) {
                try {
                    client.registerSuperProperties(JSONObject(properties))
                } catch (e: NullPointerException) {
                    // キーに null を含む場合は登録しない
                }
            }
            Unit
        }
    }
}
