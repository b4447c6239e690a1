/*
 * Holds receipt limits and expired terms as integer lists; as a plain class it compares by
 * identity.
 */
package com.welrerio.domain.entity.virtualcard

class VirtualCardLimitation(
    val receiptLimits: List<Int>,
    val expiredTerms: List<Int>,
)
