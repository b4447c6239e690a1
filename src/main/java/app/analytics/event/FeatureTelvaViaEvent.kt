/*
 * Sealed family of analytics events for card search, card taps and feature detail. Each subclass
 * builds one EventWithProperties, a key string plus a string-to-string property map, in its
 * constructor. Every TrackingEvent member is delegated to that object.
 */
package app.analytics.event

/**
 * 名刺検索・名刺タップ・機能詳細に関するイベント
 */
sealed class FeatureTelvaViaEvent(
    event: EventWithProperties
) : TrackingEvent by event {


    /**
     * TelvaViaSimpleSearchの終了に紐づくもの
     * @param has 名刺結果が1件以上あるかどうか
     * @param targetTelvaViaTab 名刺を表示するタブ
     */
    class TelvaViaSimpleSearchTab(has: Boolean, targetTelvaViaTab: TelvaViaTab): FeatureTelvaViaEvent(
        event = EventWithProperties(
            "[app] Complete TelvaVia Search on TelvaViaSimpleSearch of CompanyDB",
            buildMap {
                /**
                 * The property name differs from the parameter name. The Boolean is sent as the
                 * text "true" or "false".
                 */
                put("hasSolbeRexResults", has.toString())
                put("targetTelvaViaTab", targetTelvaViaTab.value)
            }
        )
    )

    /**
     * 人物詳細の名刺タップ（人物情報タブ）
     */
    class PersonDetail: FeatureTelvaViaEvent(
        event = EventWithProperties(
            "[app] Tap TelvaVia on Person Detail",
            mapOf("tab" to "Person Info")
        )
    )

    /**
     * The featureType string is passed through unchanged as the only property.
     */
    class FeatureDetail(featureType: String): FeatureTelvaViaEvent(
        event =  EventWithProperties(
            "[app] Tap Routing Feature Button on Feature Detail",
            mapOf("featureType" to featureType)
        )
    )
}
