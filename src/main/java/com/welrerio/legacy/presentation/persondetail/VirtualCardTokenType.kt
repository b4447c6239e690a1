package com.welrerio.legacy.presentation.persondetail

import persondetailui.DorviRiaToken

/** Which service's card the person detail screen was opened to take in. */
sealed class VirtualCardTokenType {
    data class Eight(val token: DorviRiaToken) : VirtualCardTokenType()
    data class Welrerio(val key: UnknownTelvaViaKey.VirtualCardKey) : VirtualCardTokenType()
}
