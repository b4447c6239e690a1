/*
 * Builds dialog and screen tracking events, each with a single string property, through three
 * public constructors that differ by argument type. Here variant and event are public properties,
 * so callers can read which constructor built an instance.
 */
package app.analytics.event

import com.google.common.collect.ImmutableMap
import com.welrerio.domain.entity.WelrerioOrganizationCode

class DialogEvent private constructor(
    val variant: Int,
    val event: ParameterizedEvent
) : TrackingEvent {
    constructor(
        welrerioOrganizationCode: WelrerioOrganizationCode
    ) : this(
        variant = 2,
        event = ParameterizedEvent(
            key = "[app] Tap Person on Executive List",
            map = ImmutableMap.of("welrerioOrganizationCode", welrerioOrganizationCode.value)
        )
    )

    /**
     * A null reason is still recorded, as the string "null", because toString on a nullable
     * receiver never returns null.
     */
    constructor(
        reason: String?
    ) : this(
        variant = 1,
        event = ParameterizedEvent(
            key = "[app] Show limit reached dialog when digitize telvavia by LEAN account",
            map = ImmutableMap.of("reason", reason.toString())
        )
    )

    /**
     * The reported value is the argument as given, so isShowAgain = true is sent as "true".
     */
    constructor(
        isShowAgain: Boolean
    ) : this(
        variant = 0,
        event = ParameterizedEvent(
            key = "[app] Done Scan For Trees Dialog",
            map = ImmutableMap.of("isShowAgain", isShowAgain.toString())
        )
    )

    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = this.event.map
    override val key: String get() = this.event.key

}
