/*
 * Lists the ways the person detail screen can start. Each case carries only the ids or keys its
 * first load needs, and Invalid carries nothing.
 */
package com.welrerio.legacy.presentation.persondetail

import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.TelvaViaId

/** The person detail screen's first load, as its start arguments decide it. */
sealed class InitializeType {
    data class TelvaVia(val telvaViaId: TelvaViaId) : InitializeType()
    /**
     * The card id may be null here, while the person id is required.
     */
    data class Person(val telvaViaId: TelvaViaId?, val personId: PersonId) : InitializeType()
    data class WelrerioVirtualCard(val args: UnknownTelvaViaKey.VirtualCardKey) : InitializeType()
    data class EightVirtualCard(val args: VirtualCardTokenType.Eight) : InitializeType()
    data class ReceivedTelvaVia(val telvaViaId: TelvaViaId) : InitializeType()
    object Invalid : InitializeType()
}
