/*
 * Pairs the allowed receive-count and expiration option lists, each with a flag for administrator
 * restriction.
 */
package com.welrerio.domain.entity.virtualcard

class UrlAccessLimitation(
    val maxReceivingCounts: MaxReceivingCount,
    val expirations: Expiration
) {

    class MaxReceivingCount(val counts: List<Int>, val restrictedByAdmin: Boolean)

    class Expiration(val expirations: List<Int>, val restrictedByAdmin: Boolean)
}
