package app.analytics.event

import app.exchange.ExchangeCode

/** A virtual card exchanged on another service was opened, from [source], with its exchange [code] when known. */
class EightExchangeEvent(source: Source, code: ExchangeCode?) : TrackingEvent {
    enum class Source { MyDorviRia, Permalink }

    override val key: String = "[app] Open Exchanged Virtual Card"

    override val properties: Map<String, String> =
        mapOf("source" to source.name) + (code?.let { mapOf("code" to it.code) } ?: emptyMap())
}
